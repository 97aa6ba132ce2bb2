/*
 * Full-screen viewer paging through ImageInfo entries from the Intent. The entry image is loaded
 * with Picasso into enterTarget, which zooms it from the thumbnail's recorded rectangle and fades
 * in the background; showBitmap then hands it to the current page and reveals the pager, and a
 * failed load reveals the pager at once. Closing runs through finish: non-GIF images load into
 * exitTarget for a zoom-out, GIFs fade out.
 */
package fm.jihua.here.ui.imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.utils.AnimationUtils2;

public class ImageViewerActivity extends BaseActivity implements PageSelectedListener, uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    @Bind(R.id.bg_view) ImageView mBgImageView;
    @Bind(R.id.zoom_view) ZoomAnimationView mZoomAnimationView;
    @Bind(R.id.view_pager) ViewPager mViewPager;
    @Bind(R.id.page_index) TextView mIndexTextView;
    @Bind(R.id.root_layout) protected RelativeLayout mRootLayout;

    ArrayList<ImageInfo> imageInfos;
    /**
     * Filled by readIntentExtras; the margins become the zoom view's clip margins.
     */
    int enterPosition, topMargin = 0, bottomMargin = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // Extras are read before the margins, list size and entry position are used below; bind
        // must follow setContentView so the views exist.
        readIntentExtras();
        ButterKnife.bind(this);

        mZoomAnimationView.setVisibility(View.INVISIBLE);
        mZoomAnimationView.setClipMargins(topMargin, bottomMargin);
        // The pager stays hidden until showBitmap runs, so during entry only the zoom is visible.
        mViewPager.setVisibility(View.INVISIBLE);
        mViewPager.setAdapter(new ImagePagerAdapter(this, getSupportFragmentManager()));
        mViewPager.setCurrentItem(enterPosition, false);
        // 300 ms matches the background fade started in enterTarget.
        mZoomAnimationView.setAnimationDuration(300);
        if (imageInfos.size() > 1) {
            // The index is 1-based: entering at position 2 of 5 images shows "3/5".
            mIndexTextView.setText((enterPosition + 1) + "/" + imageInfos.size());
        } else {
            mIndexTextView.setVisibility(View.GONE);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int i) {
            }

            @Override public void onPageScrolled(int i, float v, int i1) {
            }

            @Override public void onPageSelected(int position) {
                int count = mViewPager.getAdapter().getCount();
                mIndexTextView.setText(position + 1 + "/" + count);
            }
        });
        enterTarget = new ImageLoadTarget(this) {
            @Override public void onBitmapLoaded(Bitmap bitmap, LoadedFrom loadedFrom) {
                if (bitmap != null) {
                    setStatusBarColor(getResources().getColor(R.color.primary_dark));
                    ImageInfo info = imageInfos.get(enterPosition);
                    mZoomAnimationView.setVisibility(View.VISIBLE);
                    mZoomAnimationView.zoomIn(bitmap, info.width, info.height, info.left,
                            info.top, new ZoomBitmapCallback(this, bitmap));
                    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(300);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setFillBefore(true);
                    animation.setFillAfter(true);
                    animation.setFillEnabled(true);
                    mBgImageView.setVisibility(View.VISIBLE);
                    mBgImageView.startAnimation(animation);
                }
            }

            // On failure the pager is shown with no preloaded bitmap, so the fragment's own
            // Picasso load fills the page.
            @Override public void onBitmapFailed(Drawable drawable) {
                showBitmap(null);
                mBgImageView.setVisibility(View.VISIBLE);
            }

            @Override public void onPrepareLoad(Drawable drawable) {
            }
        };
        exitTarget = new ZoomTransitionTarget(this);
    }

    /**
     * Picasso keeps only a weak reference to a Target, so these fields keep the targets alive
     * while a load is in flight.
     */
    private Target enterTarget;
    private Target exitTarget;

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImageInfo info = imageInfos.get(enterPosition);
        mBgImageView.setVisibility(View.INVISIBLE);
        // Prefers largeUri and falls back to originalUri, which must then be non-null.
        String imageUrl = info.largeUri != null ? info.largeUri.toString()
                : info.originalUri.toString();
        Picasso.with(this).load(imageUrl).into(enterTarget);
    }

    void showBitmap(Bitmap bitmap) {
        // Takes the current page's item from the adapter as an ImageViewerFragment; if its view
        // does not exist yet, setBitmap keeps the bitmap until loadImage shows it.
        ImageViewerFragment fragment = (ImageViewerFragment) mViewPager.getAdapter()
                .instantiateItem(mViewPager, mViewPager.getCurrentItem());
        fragment.setBitmap(bitmap);
        mViewPager.setVisibility(View.VISIBLE);
        mIndexTextView.setAnimation(AnimationUtils2.createPopAnimation(true));
        if (imageInfos.size() > 1) {
            mIndexTextView.setVisibility(View.VISIBLE);
        }
        // Hidden last, once the pager and index are set up, so the page takes over displaying the
        // image.
        mZoomAnimationView.setVisibility(View.INVISIBLE);
    }

    @Override public void finish() {
        ImageInfo info = imageInfos.get(mViewPager.getCurrentItem());
        // GIF images skip the zoom-out and close with a fade; only originalUri is checked, so it
        // must be non-null.
        if (info.originalUri.toString().endsWith(".gif")) {
            super.finish();
            overridePendingTransition(0, R.animator.fade_out);
        } else {
            String imageUrl = info.largeUri != null ? info.largeUri.toString()
                    : info.originalUri.toString();
            Picasso.with(this).load(imageUrl).into(exitTarget);
        }
    }

    protected void finishWithoutAnimation() {
        // Calls super.finish directly, bypassing the overridden finish so the exit load is not
        // started again.
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void readIntentExtras() {
        // The list extra must be present, since onCreate calls size() on it; missing ints default
        // to 0.
        imageInfos = getIntent().getParcelableArrayListExtra("imageview_infos");
        enterPosition = getIntent().getIntExtra("enter_position", 0);
        topMargin = getIntent().getIntExtra("top_margin", 0);
        bottomMargin = getIntent().getIntExtra("bottom_margin", 0);
    }

    @Override public void onViewTap(View view, float x, float y) {
        // Tapping a photo closes the viewer through the animated finish.
        finish();
    }

    @Override public void onPageSelected(int position) {
    }


}
