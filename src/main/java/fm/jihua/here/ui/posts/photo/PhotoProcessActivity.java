/*
 * Lets the user edit one photo with stickers and filters. start passes the file and limits as
 * Intent extras, and onCreate reads them and compresses the file through ImageCompressor.
 * PhotoPickCallback then loads the result via PhotoLoadTarget, whose PhotoLayoutRunnable sets
 * cropRect. cropRect gates both sticker loading and sticker drawing, and onOkClick does nothing
 * until filterAdapter exists. The final render is handed to PhotoProcessTask with the selected
 * filter index.
 */
package fm.jihua.here.ui.posts.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.api.Sticker;
import fm.jihua.here.image.compress.CompressRequest;
import fm.jihua.here.image.compress.ImageCompressor;
import fm.jihua.here.image.compress.ResultListener;
import fm.jihua.here.ui.posts.photo.filter.FilterTransformation;
import fm.jihua.here.ui.posts.photo.filter.OnFilterSelectedListener;
import fm.jihua.here.ui.posts.photo.filter.PhotoFilterAdapter;
import fm.jihua.here.ui.posts.photo.sticker.OnStickerSelectListener;
import fm.jihua.here.ui.posts.photo.sticker.StickerContainerView;
import fm.jihua.here.ui.posts.photo.sticker.StickerPagerFragment;
import fm.jihua.here.utils.FileUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class PhotoProcessActivity extends BaseActivity implements  OnFilterSelectedListener , OnStickerSelectListener {

    @SuppressWarnings("unused")
    static final String TAG = PhotoProcessActivity.class.getName();

    @Bind(R.id.photo_thumbnail)GPUImageView mIvPhoto;
    @Bind(R.id.rv_imagefilter)RecyclerView mRvImageFilter;
    @Bind(R.id.pb_loading)ProgressBar mPbLoading;
    @Bind(R.id.iv_confirm)ImageView mIvConfirm;
    @Bind(R.id.iv_back)ImageView mIvBack;
    @Bind(R.id.fl_sticker)FrameLayout mFlSticker;
    @Bind(R.id.layout_sticker)FrameLayout mLayoutSticker;
    @Bind(R.id.layout_filter)FrameLayout mLayoutFilter;
    @Bind(R.id.tv_sticker)TextView mTvSticker;
    @Bind(R.id.tv_filter)TextView mTvFilter;
    @Bind(R.id.fl_sticker_container)StickerContainerView mStickerContainerView;

    /**
     * Path of the incoming file as given in the Intent; PhotoPickCallback deletes it when
     * deleteSourceFile is set.
     */
    String photoFile;
    /**
     * Picasso keeps only a weak reference to a Target, so the activity holds this one strongly
     * while the photo loads; stickerTargets does the same for sticker loads.
     */
    Target imageTarget;
    final List<Target> stickerTargets = new ArrayList<>();
    /**
     * Path of the compressed copy, set in PhotoPickCallback; it feeds both the preview and the
     * filter adapter.
     */
    String photoPath;
    /**
     * Shorter screen side in pixels, for example 1080 on a 1080x1920 screen; it bounds the preview
     * Picasso decodes.
     */
    int maxImageSize;
    PhotoFilterAdapter filterAdapter;
    /**
     * Limits passed to CompressRequest.setMaxSize; each is -1 when its extra is absent.
     */
    private int maxWidth, maxHeight;
    /**
     * Area of the image view, in view coordinates, where the fitted photo appears; it stays null
     * until PhotoLayoutRunnable runs.
     */
    RectF cropRect = null;
    /**
     * Chooses both the back icon and which finish path and exit animation onBackClick uses.
     */
    private boolean fromGallery = false;
    boolean deleteSourceFile = false;

    public PhotoProcessActivity() {
    }
    /**
     * The extra keys written here must match those read in onCreate; the activity is started for a
     * result under requestCode.
     */
    public static void start(Activity activity, int requestCode, String photoFile, int maxWidth, int maxHeight, boolean deleteSourceFile, boolean fromGallery) {
        Intent intent = new Intent(activity, PhotoProcessActivity.class);
        intent.putExtra("photo_file", photoFile);
        intent.putExtra("max_width", maxWidth);
        intent.putExtra("max_height", maxHeight);
        intent.putExtra("delete_src_file", deleteSourceFile);
        intent.putExtra("from_gallery", fromGallery);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_photo_process);
        // Binding must follow setContentView so the required views can be found.
        ButterKnife.bind(this);
        maxHeight = getIntent().getIntExtra("max_height", -1);
        maxWidth = getIntent().getIntExtra("max_width", -1);
        photoFile = getIntent().getStringExtra("photo_file");
        deleteSourceFile = getIntent().getBooleanExtra("delete_src_file", false);
        fromGallery = getIntent().getBooleanExtra("from_gallery", false);

        // The fit-and-center math in PhotoLayoutRunnable matches this scale type.
        mIvPhoto.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        if (fromGallery) {
            mIvBack.setImageResource(R.drawable.ic_video_exit);
        } else {
            mIvBack.setImageResource(R.drawable.ic_post_back_black);
        }
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        maxImageSize = Math.min(dm.widthPixels, dm.heightPixels);
        // The target must exist before loadPhoto, because PhotoPickCallback loads the compressed
        // photo into it.
        imageTarget = new PhotoLoadTarget(this);
        loadPhoto();
        setupStickerFragment();
        // Editing opens on the sticker panel.
        showTab(EditTab.sticker);
    }
    private void setupStickerFragment() {
        FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
        StickerPagerFragment stickerFragment = new StickerPagerFragment();
        transaction.add(R.id.fl_sticker, stickerFragment);
        // commitAllowingStateLoss does not throw if the state was already saved, but then the
        // added fragment can be lost.
        transaction.commitAllowingStateLoss();
    }
    /**
     * Each case selects one tab and shows only its panel, so the sticker frame and the filter list
     * are never visible together.
     */
    private void showTab (EditTab tab) {
        switch (tab) {
            case sticker:
                mLayoutSticker.setSelected(true);
                mLayoutFilter.setSelected(false);
                mFlSticker.setVisibility(View.VISIBLE);
                mRvImageFilter.setVisibility(View.GONE);
                break;
            case filter:
                mLayoutFilter.setSelected(true);
                mLayoutSticker.setSelected(false);
                mFlSticker.setVisibility(View.GONE);
                mRvImageFilter.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void loadPhoto() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The compressed copy is written into the app's image directory from FileUtils.
        CompressRequest request = new CompressRequest(photoFile, FileUtils.getImageDir(PhotoProcessActivity.this).getPath());
        request.setMaxSize(maxWidth, maxHeight);
        request.setSkipScaling(false);
        ImageCompressor compressor = new ImageCompressor();
        ResultListener compressResultListener = new PhotoPickCallback(this);
        compressor.setResultListener(compressResultListener);
        compressor.compress(request);
    }

    /**
     * When fromGallery is set, super.finish bypasses this class's finish override, so the top and
     * bottom slide animations replace the slide_up_cancel ones.
     */
    @OnClick(R.id.iv_back)
    void onBackClick() {
        if (fromGallery) {
            super.finish();
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_confirm)
    void onOkClick() {
        // Taps are ignored until compression has finished and PhotoPickCallback has created the
        // adapter.
        if (filterAdapter == null) {
            return;
        }
        mStickerContainerView.deselectAll();
        // The event name is the entry of analytics_image_filters at the selected filter index, so
        // that index must lie within the array.
        AnalyticsHelper.trackEvent(this, getResources().getStringArray(R.array.analytics_image_filters)[filterAdapter.getSelectedIndex()]);
        for (int i = 0; i < mStickerContainerView.getStickers().size(); i++) {
            // One event is tracked for each placed sticker, named by its id.
            AnalyticsHelper.trackEvent(this, mStickerContainerView.getStickers().get(i).id);
        }
        // The selected filter index is passed to PhotoProcessTask, which carries out the final
        // processing.
        new PhotoProcessTask(this).execute(filterAdapter.getSelectedIndex());
    }

    @Override
    public void onFilterSelected(int index) {
        // Stores the index and refreshes the whole list so the highlighted item moves.
        filterAdapter.setSelectedIndex(index);
        filterAdapter.notifyDataSetChanged();
        GPUImageFilter filter = FilterTransformation.createFilter(this, index);
        if (filter != null) {
            mIvPhoto.setFilter(filter);
        } else {
            // A null filter from createFilter falls back to a plain GPUImageFilter, which leaves
            // the image unfiltered.
            mIvPhoto.setFilter(new GPUImageFilter());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every ordinary finish plays the slide_up_cancel exit animation.
        overridePendingTransition(R.anim.slide_up_cancel_in, R.anim.slide_up_cancel_out);
    }

    @OnClick(R.id.layout_sticker)
    void onStickerClick() {
        showTab(EditTab.sticker);
    }

    @OnClick(R.id.layout_filter)
    void onFilterClick() {
        showTab(EditTab.filter);
    }

    /**
     * Maps view-space sticker positions onto the full-size bitmap. For example, with cropRect (0,
     * 250, 1000, 750) and a 2000-pixel-wide bitmap, photoRate is 2, deltaX is 0 and deltaY is
     * -500. Only the width sets the scale, so the height is scaled by the same factor.
     */
    void drawStickers(Bitmap finalBitmap) {
        // Before the layout pass sets cropRect, nothing is drawn.
        if (cropRect != null) {
            Canvas stickerImage = new Canvas(finalBitmap);
            float photoRate = finalBitmap.getWidth() / cropRect.width();
            float deltaX = 0 - cropRect.left * photoRate;
            float deltaY = 0 - cropRect.top * photoRate;
            mStickerContainerView.drawStickers(stickerImage, photoRate, deltaX, deltaY);
        }
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        // Stickers picked before cropRect exists are ignored; otherwise the target is kept in
        // stickerTargets so Picasso's weak reference stays alive until StickerImageTarget adds the
        // sticker.
        if (cropRect != null) {
            Target stickerTarget = new StickerImageTarget(this, sticker);
            stickerTargets.add(stickerTarget);
            Picasso.with(this).load(sticker.image.url).into(stickerTarget);
        }
    }
}
