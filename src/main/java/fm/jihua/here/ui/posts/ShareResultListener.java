/*
 * Location callback that always dismisses the fragment's progress dialog first. With a location,
 * it opens the add-post screen with the fragment's topic id (null when there is no topic), the
 * flag and the label. Without a location, it shows a location error toast.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.R;
import fm.jihua.here.geo.LocationCallback;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.ToastUtils;

class ShareResultListener implements LocationCallback {
    final PostsListPagerFragment fragment;
    final boolean flag;
    final String label;

    ShareResultListener(PostsListPagerFragment fragment, boolean flag, String label) {
        this.fragment = fragment;
        this.flag = flag;
        this.label = label;
    }

    @Override
    public void onResult(boolean success, double lat, double lng) {
        fragment.progressDialog.dismiss();
        if (success) {
            Navigator.openAddPost(fragment.getActivity(), fragment.topic != null ? fragment.topic.id : null, flag, label);
        } else {
            ToastUtils.showToast(fragment.getActivity(), R.string.load_location_error);
        }
    }
}
