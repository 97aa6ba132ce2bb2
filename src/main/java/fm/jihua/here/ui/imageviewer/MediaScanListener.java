/*
 * Receives the media scanner's completion callback for a scanned file; it keeps a fragment
 * reference but takes no action when the scan completes.
 */
package fm.jihua.here.ui.imageviewer;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageViewerFragment fragment;

    MediaScanListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
