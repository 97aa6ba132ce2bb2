/*
 * Keeps one PostList per PostType, creating it on the first request, so later calls with the same
 * key share that list and its loaded pages.
 */
package fm.jihua.here.ui.posts.cache;

import fm.jihua.here.ui.posts.PostType;

import java.util.HashMap;
import java.util.Map;

public class PostListCache {
	private final Map<PostType, PostList> entries = new HashMap<>();

	public PostList getOrCreate(PostType key) {
		PostList list = entries.get(key);
		if (list == null) {
			list = new PostList(key);
			entries.put(key, list);
		}
		return list;
	}
}
