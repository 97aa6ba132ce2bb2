/*
 * Handles the chosen share target for one post in a HerePostsFragment list: onResult records a
 * list share, picks a source name and hands post, name and target to ShareHelper, while
 * onCompleted does nothing.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.post.ShareTarget;
import fm.jihua.here.utils.ShareHelper;

class PostShareListener implements PostCallback {
	final HerePostsFragment fragment;
	final Post post;

	PostShareListener(HerePostsFragment fragment, Post post) {
		this.fragment = fragment;
		this.post = post;
	}

	@Override
	public void onResult(ShareTarget item) {
		AnalyticsHelper.trackListShare(fragment.getActivity(), "post_list");
		// The post's topic name wins, then its key location name, and only when both are null does
		// it fall back to the fragment's name for its current type.
		String sourceName = post.topic != null ? post.topic.name : post.keyLocation != null ? post.keyLocation.name : fragment.getSourceName(fragment.type);
		ShareHelper.getInstance().sharePost(fragment.getActivity(), post, sourceName, item);
	}

	@Override
	public void onCompleted() {
	}
}
