/*
 * Applies loader outcomes to HerePostsFragment. Success merges the result into postList, sets the
 * default empty message and finishes loading without an error. Failure toasts the message, picks
 * an empty message by error code and finishes with the error flag. A location failure clears the
 * list and shows the location error as the empty view. The host's key location is set on success
 * and reset to null after a first-page or location failure.
 */
package fm.jihua.here.ui.posts;

import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.PostsResult;
import fm.jihua.here.utils.ToastUtils;

class PostsResultCallback implements PostsView {
    final HerePostsFragment fragment;

    PostsResultCallback(HerePostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPostsLoaded(PostsResult result) {
        // Both load outcomes set refreshPending first, so it is set whether or not the load
        // succeeded.
        fragment.refreshPending = true;
        fragment.postList.applyResult(result);
        fragment.setEmptyMessage(R.drawable.ic_empty_list, fragment.loader.getTitleResId());
        // Sound is set only for page 1 and only while the list is not refreshing. APP_SOUND defaults
        // to true.
        if (!fragment.mListView.isRefreshing() && result.currentPage == 1) {
            fragment.progressHelper.playSound(1, AppPrefs.getBoolean("APP_SOUND", true));
        }
        fragment.onLoadFinished(false);
        // A key location and a host are both required; the notice is forwarded only when non-empty
        // and only together with a key location.
        if (result.keyLocation != null && fragment.host != null) {
            fragment.host.setKeyLocation(result.keyLocation);
            if (!TextUtils.isEmpty(result.notice)) {
                fragment.host.setNotice(result.notice);
            }
        }
    }

    @Override public void onLoadFailed(String message, String errorCode, int page) {
        fragment.refreshPending = true;
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(fragment.getActivity(), message);
        }
        // Only the code no_key_location switches to the no-school empty state; any other or empty
        // code uses the loader's title.
        if (!TextUtils.isEmpty(errorCode) && errorCode.equals("no_key_location")) {
            fragment.setEmptyMessage(R.drawable.ic_empty_no_school, R.string.error_no_key_location);
        } else {
            fragment.setEmptyMessage(R.drawable.ic_empty_list, fragment.loader.getTitleResId());
        }
        fragment.onLoadFinished(true);
        // Only a failed first page clears the host's key location and resets the title; failures
        // on later pages keep them.
        if (page == 1 && fragment.host != null) {
            fragment.host.setKeyLocation(null);
            if (fragment.getActivity() != null) {
                fragment.getActivity().setTitle(R.string.here);
            }
        }
    }

    @Override public void onLocationFailed() {
        ToastUtils.showToast(fragment.getActivity(), R.string.load_location_error);
        // The list is emptied before the adapter is notified below, so the empty view replaces any
        // old rows.
        fragment.postList.clear();
        // The list's onRefreshComplete() runs 100 ms later through a posted runnable.
        fragment.mListView.postDelayed(new CompleteRefreshDelayRunnable(this), 100L);
        fragment.setEmptyMessage(R.drawable.ic_empty_list, R.string.load_location_error);
        fragment.showEmptyView();
        fragment.adapter.notifyDataSetChanged();
        if (fragment.host != null) {
            fragment.host.setKeyLocation(null);
        }
    }
}
