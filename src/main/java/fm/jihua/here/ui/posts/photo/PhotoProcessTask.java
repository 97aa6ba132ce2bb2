/*
 * Builds the final edited photo off the UI thread. onPreExecute shows the progress bar and
 * disables the confirm button, so a second run cannot start while one is in progress.
 * doInBackground reads photoPath and the sticker views straight from the activity, filters the
 * photo, draws the stickers and writes a JPEG. onPostExecute restores the UI, then either shows an
 * error toast or returns the result and closes the editor.
 */
package fm.jihua.here.ui.posts.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.ui.posts.photo.filter.FilterTransformation;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Renders the final photo: applies the filter at the given index, draws the stickers on top and
 * saves a JPEG. The editor then returns its path under "photo_file" and the sticker ids under
 * "stickers".
 */
class PhotoProcessTask extends AsyncTask<Integer, Void, String> {
    final PhotoProcessActivity activity;

    PhotoProcessTask(PhotoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.mPbLoading.setVisibility(View.VISIBLE);
        activity.mIvConfirm.setEnabled(false);
    }

    @Override
    protected String doInBackground(Integer... params) {
        Bitmap bitmap = BitmapFactory.decodeFile(activity.photoPath);
        // The file is unreadable or not an image; the null path leads to the error toast.
        if (bitmap == null) {
            return null;
        }
        // If the filter produces a new bitmap, FilterTransformation recycles the decoded one, so
        // only the returned reference is valid.
        bitmap = new FilterTransformation(activity, params[0]).transform(bitmap);
        // The stickers are drawn through a Canvas, which needs a mutable bitmap. An immutable
        // result is copied, and the original is recycled at once to limit peak memory.
        if (!bitmap.isMutable()) {
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
            bitmap = mutable;
        }
        activity.drawStickers(bitmap);
        File file = FileUtils.createImageFile(activity, ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The path is returned only after the finally block has recycled the bitmap and closed
            // the stream.
            return file.getPath();
        } catch (IOException e) {
            DisplayUtils.logException(e);
            return null;
        } finally {
            // Runs on success and on failure, so the full-size bitmap is freed either way.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    DisplayUtils.logException(e);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        activity.mPbLoading.setVisibility(View.INVISIBLE);
        activity.mIvConfirm.setEnabled(true);
        if (path == null) {
            ToastUtils.showShortToast(activity, R.string.error_add_image);
            return;
        }
        // The ids follow the order of the container's sticker list; an empty list is still sent.
        ArrayList<String> stickerIds = new ArrayList<>();
        for (int i = 0; i < activity.mStickerContainerView.getStickers().size(); i++) {
            stickerIds.add(activity.mStickerContainerView.getStickers().get(i).id);
        }
        Intent data = new Intent();
        data.putExtra("photo_file", path);
        data.putStringArrayListExtra("stickers", stickerIds);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
