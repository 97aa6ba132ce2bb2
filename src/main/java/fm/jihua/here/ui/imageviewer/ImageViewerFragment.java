/*
 * Shows one image of the viewer in a zoomable PhotoView. The URI and page index come from the
 * arguments; a bitmap handed over through setBitmap appears at once, then the image is fetched
 * with Picasso into loadTarget. A long press opens an action sheet leading to saveImage, which
 * copies the displayed bitmap, stamps a watermark in its lower-right corner, writes a JPEG under
 * the external Pictures folder and notifies the media scanner.
 */
package fm.jihua.here.ui.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import fm.jihua.here.R;
import fm.jihua.here.base.BaseFragmentActivity;
import fm.jihua.here.image.ImageUtils;
import fm.jihua.here.ui.widget.ActionSheet;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.ToastUtils;

public class ImageViewerFragment extends BaseFragmentActivity {
    @Bind(R.id.image_viewer) PhotoView mPhotoView;
    @Bind(R.id.progress_bar) ProgressBar mProgressBar;

    int pageIndex;
    ActionSheet actionSheet;
    PageSelectedListener activityCallback;
    uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener tapListener;
    /**
     * While true, setBitmap ignores incoming bitmaps.
     */
    boolean bitmapLocked = false;

    private Uri imageUri;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before listeners are attached and loadImage touches mPhotoView.
        ButterKnife.bind(this, view);
        actionSheet = new ActionSheet(getActivity());
        actionSheet.addItem(R.string.save_photo, new FragmentClickListener(this));
        actionSheet.addCancelButton();

        imageUri = getArguments().getParcelable("image_uri");
        pageIndex = getArguments().getInt("page_index");

        mPhotoView.setOnViewTapListener(new ViewTapListener(this));
        mPhotoView.setOnLongClickListener(new LongClickListener(this));
        loadTarget = new PhotoLoadTarget(this);
        loadImage();
    }

    private Target loadTarget;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each callback is kept only if the host activity implements that interface; otherwise the
        // field stays null.
        if (activity instanceof PageSelectedListener) {
            activityCallback = (PageSelectedListener) activity;
        }
        if (activity instanceof uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener) {
            tapListener = (uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener) activity;
        }
    }

    final void saveImage() throws java.security.NoSuchAlgorithmException {
        Uri imageUri = this.imageUri;
        Drawable drawable = getImageDrawable();
        // Only a BitmapDrawable can be saved; anything else, or no image, shows the failure toast.
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            ToastUtils.showShortToast(getActivity(), R.string.save_fail);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.watermark);
        // The watermark is shrunk when, together with its 32 px right margin or 24 px bottom
        // margin, it would take more than half of the image's width or height.
        if ((watermark.getWidth() + 32) * 2 > bitmap.getWidth()
                || (watermark.getHeight() + 24) * 2 > bitmap.getHeight()) {
            int width, height;
            // Scales along the limiting side and keeps the watermark's aspect ratio: a 200x50
            // watermark on a 400x300 image gives 200*300 > 50*400, so width = (400 - 64) / 2 = 168
            // and height = 168 * 50 / 200 = 42.
            if (watermark.getWidth() * bitmap.getHeight() > watermark.getHeight()
                    * bitmap.getWidth()) {
                width = (int) ((bitmap.getWidth() - 64) / 2f);
                height = (int) (width * (watermark.getHeight() / (float) watermark.getWidth()));
            } else {
                height = (int) ((bitmap.getHeight() - 48) / 2f);
                width = (int) (height * (watermark.getWidth() / (float) watermark.getHeight()));
            }
            Bitmap newWatermark = Bitmap.createScaledBitmap(watermark, width, height, true);
            watermark.recycle();
            watermark = newWatermark;
        }
        // Drawing goes into a new ARGB_8888 bitmap, leaving the bitmap shown in the PhotoView
        // unchanged.
        Bitmap newBitmap =
                Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Placed 32 px from the right and 24 px from the bottom; with the numbers above it lands
        // at (400 - 32 - 168, 300 - 24 - 42) = (200, 234).
        canvas.drawBitmap(watermark, newBitmap.getWidth() - 32 - watermark.getWidth(),
                newBitmap.getHeight() - 24 - watermark.getHeight(), null);
        watermark.recycle();

        String fileName;
        if (this.imageUri != null) {
            fileName = DisplayUtils.toFileName(imageUri.toString()) + ".jpg";
        } else {
            fileName = System.currentTimeMillis() / 1000 + ".jpg";
        }
        String path = Environment.getExternalStorageDirectory() + "/Pictures/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        path += fileName;
        file = new File(path);
        // An existing file of the same name is deleted so the new save replaces it.
        if (file.exists()) {
            file.delete();
        }

        // JPEG quality 80; the composited bitmap is recycled right after writing.
        ImageUtils.saveBitmap(newBitmap, path, Bitmap.CompressFormat.JPEG, 80);
        newBitmap.recycle();
        notifyMediaScanner(path);
        ToastUtils.showShortToast(getActivity(), getString(R.string.save_success, path));
    }

    private void notifyMediaScanner(String path) {
        // Before KitKat the scan is requested with a MEDIA_MOUNTED broadcast for the file URI;
        // from KitKat on MediaScannerConnection scans the single path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + path));
            getActivity().sendBroadcast(intent);
        } else {
            MediaScannerConnection.scanFile(getActivity(), new String[] { path }, null,
                    new MediaScanListener(this));
        }
    }

    private Bitmap pendingBitmap = null;

    /**
     * May be called before the view exists: the bitmap waits in pendingBitmap for loadImage. A
     * null bitmap clears the pending one but leaves the current image.
     */
    public void setBitmap(Bitmap bitmap) {
        if (!bitmapLocked) {
            pendingBitmap = bitmap;
            if (mPhotoView != null && pendingBitmap != null) {
                mPhotoView.setImageBitmap(pendingBitmap);
            }
        }
    }

    public Drawable getImageDrawable() {
        return mPhotoView != null ? mPhotoView.getDrawable() : null;
    }

    private void loadImage() {
        if (imageUri != null) {
            // Loading uses noFade, so the full image replaces the preview without a cross-fade;
            // with no imageUri nothing loads.
            if (pendingBitmap != null) { // if we have a bitmap, show it first
                mPhotoView.setImageBitmap(pendingBitmap);
            }
            Picasso.with(getActivity()).load(imageUri.toString()).noFade()
                    .into(loadTarget);

        }
    }


}
