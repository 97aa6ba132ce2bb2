/*
 * Carries out the post menu's actions for one fragment. On completion it deletes or reports the
 * post, depending on the flag fixed at construction, with replies going to DeletePostCallback or
 * ReportPostCallback. On a chosen share target it shares the post with a location name.
 */
package fm.jihua.here.ui.posts;

import android.text.TextUtils;

import fm.jihua.here.post.ShareTarget;
import fm.jihua.here.utils.ShareHelper;

class PostActionListener implements PostCallback {

    final PostCommentsFragment fragment;
    final boolean delete;

    PostActionListener(PostCommentsFragment fragment, boolean delete) {
        this.fragment = fragment;
        this.delete = delete;
    }

    @Override
    public void onCompleted() {
        if (delete) {
            fragment.apiClient.getService().deletePost(fragment.post.id, new DeletePostCallback(this, fragment.getActivity()));
        } else {
            // A report sends the post's type value along with its id.
            fragment.apiClient.report(fragment.post.getType().getValue(), fragment.post.id,
                    new ReportPostCallback(this, fragment.getActivity()));
        }
    }

    @Override
    public void onResult(ShareTarget shareTarget) {
        // The name comes from the post's topic first, then its key location, and falls back to the
        // fragment's locationName when both are missing or give an empty name.
        String locationName = null;
        if (fragment.post != null) {
            if (fragment.post.topic != null) {
                locationName = fragment.post.topic.name;
            } else if (fragment.post.keyLocation != null) {
                locationName = fragment.post.keyLocation.name;
            }
        }
        if (TextUtils.isEmpty(locationName)) {
            locationName = fragment.locationName;
        }
        ShareHelper.getInstance().sharePost(fragment.getActivity(), fragment.post, locationName, shareTarget);
    }
}
