/*
 * Forwards taps on the photo view, with their coordinates, to the fragment's tapListener when one
 * is set; otherwise the tap is dropped.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;

class ViewTapListener implements OnViewTapListener {
    final ImageViewerFragment fragment;

    ViewTapListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (fragment.tapListener != null) {
            fragment.tapListener.onViewTap(view, x, y);
        }
    }
}
