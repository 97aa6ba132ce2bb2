/*
 * Click listener for one picture in AddPictureAdapter; it hands its fixed path to the adapter's
 * listener. The tap is dropped when no listener is set.
 */
package fm.jihua.here.ui.posts.photo;

import android.view.View;

class PictureClickListener implements View.OnClickListener {

    final String path;
    final AddPictureAdapter adapter;

    PictureClickListener(AddPictureAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.listener) {
            adapter.listener.onPathReceived(path);
        }
    }

}
