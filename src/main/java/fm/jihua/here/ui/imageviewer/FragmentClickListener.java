/*
 * Handles a click on the save action by asking the fragment to save its image, logging the error
 * and showing a server-error toast if saving throws NoSuchAlgorithmException, and then dismissing
 * the fragment's action sheet.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.View;

import java.security.NoSuchAlgorithmException;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.ToastUtils;

class FragmentClickListener implements View.OnClickListener {
    final ImageViewerFragment fragment;

    FragmentClickListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.saveImage();
        } catch (NoSuchAlgorithmException e) {
            DisplayUtils.logException(e);
            ToastUtils.showShortToast(fragment.getActivity(), R.string.server_error);
        }
        // Runs after both a successful save and the caught failure, so the sheet closes in either
        // case.
        fragment.actionSheet.dismiss();
    }
}
