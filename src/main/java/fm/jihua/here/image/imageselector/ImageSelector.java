/*
 * Drives picking one image from the gallery picker or the camera and returns a size-bounded file
 * path through SelectionCallback. launchSelector and openCamera start activities with request
 * codes 4097 and 4098. The host activity must pass its onActivityResult to handleActivityResult
 * and its saved-state bundle to saveState and restoreState. Gallery and camera images are
 * compressed through ImageCompressor, and ScaleCallback delivers the outcome; camera shots with
 * filterImage set go to PhotoProcessActivity (code 4099) first, and its output is passed on
 * uncompressed.
 */
package fm.jihua.here.image.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.image.compress.ImageCompressor;
import fm.jihua.here.ui.posts.photo.PhotoProcessActivity;
import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageSelector {
    static final String TAG = ImageSelector.class.getName();
    private final Activity activity;
    private SelectionCallback callback;
    /**
     * Where the camera app writes the photo; it is needed again when the result comes back,
     * possibly in a recreated activity.
     */
    private File tempFile;
    /**
     * Default bounds, used for the picker extras, the photo editor and compression.
     */
    private int maxWidth = 1000;
    private int maxHeight = 1000;
    private boolean filterImage = false;

    public ImageSelector(Activity activity) {
        this.activity = activity;
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setFilterImage(boolean filter) {
        this.filterImage = filter;
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    public void launchSelector() {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);
        // Only one image can be chosen, which is why handleActivityResult uses just the first
        // returned path.
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("filter_image", filterImage);
        intent.putExtra("max_width", maxWidth);
        intent.putExtra("max_height", maxHeight);
        activity.startActivityForResult(intent, 4097);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app handles image capture, so the user gets a toast
        // instead of a failed launch.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            tempFile = FileUtils.createImageFile(activity, ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            activity.startActivityForResult(intent, 4098);
        } else {
            ToastUtils.showShortToast(activity, R.string.error_camera_not_available);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        String returnedPath = null;
        // Result codes other than OK and CANCELED, and unknown request codes, produce no callback.
        if (requestCode == 4097) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result without paths leaves returnedPath null, and handleResult then
                // reports none with a null path.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    returnedPath = paths.get(0);
                    Logger.logTagged(TAG, "select image : " + returnedPath);
                }
                handleResult(ResultCode.none, ImageSource.photo, returnedPath);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.logTagged(TAG, "select image : cancel");
                handleResult(ResultCode.cancel, ImageSource.photo, returnedPath);
            }
        } else if (requestCode == 4098) {
            if (resultCode == Activity.RESULT_OK) {
                // Relies on tempFile having been set by openCamera or by restoreState after
                // recreation.
                if (filterImage) {
                    Logger.logTagged(TAG, "camera start edit: " + tempFile.getPath());
                    startEdit(false, tempFile.getPath(), true);
                } else {
                    Logger.logTagged(TAG, "camera get image: " + tempFile.getPath());
                    handleResult(ResultCode.none, ImageSource.camera, tempFile.getPath());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.logTagged(TAG, "camera : cancel");
                handleResult(ResultCode.cancel, ImageSource.camera, returnedPath);
            }
        } else if (requestCode == 4099) {
            if (resultCode == Activity.RESULT_OK) {
                String resultFile = data.getStringExtra("photo_file");
                Logger.logTagged(TAG, "edit: " + resultFile);
                handleResult(ResultCode.none, ImageSource.edit, resultFile);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.logTagged(TAG, "edit: cancel ");
                handleResult(ResultCode.cancel, ImageSource.edit, returnedPath);
            }
        }
    }

    /**
     * Keeps the camera output path across activity recreation while the camera app is in front.
     */
    public void saveState(Bundle outState) {
        if (tempFile != null) {
            outState.putString("temp_file_path", tempFile.getPath());
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        String path = savedInstanceState.getString("temp_file_path");
        if (!TextUtils.isEmpty(path)) {
            tempFile = new File(path);
        }
    }

    private void handleResult(ResultCode code, ImageSource from, String target) {
        // Only a success with a path goes on to compression or pass-through. Edited output is not
        // compressed again because PhotoProcessActivity received the same bounds.
        if (code == ResultCode.none && !TextUtils.isEmpty(target)) {
            if (from != ImageSource.edit) {
                Logger.logTagged(TAG, "handleResult from : " + from + ", path:" + target);
                // Compression is asynchronous: the callback fires later from ScaleCallback,
                // possibly with compressError. The camera flag is passed as the suggested
                // argument.
                ImageCompressor.compressImage(activity, target, maxWidth, maxHeight, (from == ImageSource.camera), new ScaleCallback(this, from));
            } else { //edit完成了的忽略掉
                Logger.logTagged(TAG, "handleResult from edit: " + target);
                notifyCallback(code, target);
            }
        } else { //可能是取消
            notifyCallback(code, target);
        }
    }

    public void startEdit(boolean goEdit, String filePath, boolean fromCamera) {
        Logger.logTagged(TAG, "startPhotoEdit : " + filePath);
        PhotoProcessActivity.start(activity, 4099, filePath, maxWidth, maxHeight, fromCamera, goEdit);
    }

    /**
     * Package-private so ScaleCallback can report compression results; with no callback set, the
     * result is dropped.
     */
    void notifyCallback(ResultCode code, String target) {
        if (callback != null) {
            callback.onSelected(code, target);
        }
    }
}
