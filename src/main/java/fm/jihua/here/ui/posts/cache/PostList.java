/*
 * Holds the merged, paged list of posts and cards for one PostType. applyResult folds each server
 * page into items, places cards at their stated positions and drops posts whose ids were already
 * seen; page 1 resets both the id set and the list. The other methods find, insert, index and
 * remove entries in items, and getItems hands out the live list itself.
 */
package fm.jihua.here.ui.posts.cache;

import fm.jihua.here.http.api.Card;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.http.api.PostItem;
import fm.jihua.here.http.api.PostsResult;
import fm.jihua.here.ui.posts.PostType;
import fm.jihua.here.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class PostList {
	private final static String TAG = PostList.class.getName();

	private final ArrayList<PostItem> items = new ArrayList<>();
	/**
	 * Ids of posts added through applyResult; cards are never recorded, so they never count as
	 * duplicates, and insertPost does not add to this set.
	 */
	private Set<String> ids = new LinkedHashSet<>();

	/**
	 * Scratch buffer, refilled for every page in applyResult.
	 */
	private final ArrayList<PostItem> pageItems = new ArrayList<>();

	private final PostType key;

	public PostList(PostType key) {
		this.key = key;
	}

	/**
	 * The new post goes just before the first Post, so leading cards stay on top, e.g. [card,
	 * postA] becomes [card, new, postA]; with no Post present it is appended.
	 */
	public void insertPost(Post post) {
		if (items.size() != 0) {
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) instanceof Post) {
					items.add(i, post);
					return;
				}
			}
			items.add(post);
		} else
			items.add(post);
	}

	public void clear() {
		items.clear();
		ids.clear();
	}

	public Post findPost(String postId) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof Post && items.get(i).getId().equals(postId))
				return (Post) items.get(i);
		}
		return null;
	}

	public int indexOf(Post post) {
		for (int i = 0; i < items.size(); i++) {
			// Compares ids of every item, cards included, not only posts.
			if (items.get(i).getId().equals(post.id))
				return i;
		}
		return -1;
	}

	public ArrayList<Post> getPosts() {
		ArrayList<Post> results = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof Post)
				results.add((Post) items.get(i));
		}
		return results;
	}
	public ArrayList<PostItem> getItems() { return items; }

	public int size() { return items.size(); }


	public void removePost(Post post) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getId().equals(post.id))
				items.remove(i);
		}
	}

	public void applyResult(PostsResult result) {
		Logger.logTagged(TAG, "set Result:" + result.currentPage + "/" + result.totalPages);
		if (result.currentPage == 1)
			ids.clear();

		pageItems.clear();
		pageItems.addAll(result.posts);
		for (int i = 0; i < result.cards.size(); i++) {
			Card card = result.cards.get(i);
			// Cards are inserted in list order, so earlier cards shift later positions; a position
			// past the end appends instead, e.g. with 3 posts a card at position 5 lands at index
			// 3.
			if (card.position >= pageItems.size()) // when current page items is not enough.
				pageItems.add(card);
			else
				pageItems.add(card.position, card);
		}

		// remove duplicate items, while don't remove cards.
		for (int i = pageItems.size() - 1; i >= 0; i--) {
			// Walking backwards keeps the indices of unchecked entries valid after a removal.
			PostItem pageItem = pageItems.get(i);
			if (pageItem instanceof Post && ids.contains(pageItem.getId()))
				pageItems.remove(i);
		}
		for (int i = 0; i < pageItems.size(); i++) {
			if (pageItems.get(i) instanceof Post)
				ids.add(pageItems.get(i).getId());
		}

		// Items is cleared only after deduplication, and ids was already cleared for page 1, so
		// page 1 posts are never dropped as repeats of the old list.
		if (result.currentPage == 1)
			items.clear();

		items.addAll(pageItems);
	}
}
