/*
 * Opens the fragment's action sheet on a long press and returns true to mark the event as
 * consumed.
 */
package fm.jihua.here.ui.imageviewer;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    final ImageViewerFragment fragment;

    LongClickListener(ImageViewerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.actionSheet.show();
        return true;
    }
}
