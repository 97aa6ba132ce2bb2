/*
 * Extends the QQ share listener to delete a temporary file after the base class has logged a
 * completed or cancelled share.
 */
package fm.jihua.here.utils;

import java.io.File;

class QqShareCleanupListenerD extends QqShareListener {
    final ShareHelper helper;
    final File file;

    QqShareCleanupListenerD(ShareHelper helper, File file) {
        super(helper);
        this.helper = helper;
        this.file = file;
    }

    @Override
    public void onComplete(Object o) {
        super.onComplete(o);
        // The exists check skips a file already removed. Only complete and cancel delete it, so
        // after onError the file stays on disk.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (file.exists()) {
            file.delete();
        }
    }
}
