/*
 * First-run guide screen. It plays a timed slide-in of sample post cards over a background bitmap
 * scaled to fill the view, then lets the user start. onCreate binds views, schedules the
 * background and margin work, and calls loadDimensions, which fills the cards and posts the
 * animation runnables at fixed delays. The start button opens a location dialog, and its OK
 * handler drives mPresenter to locate and then leave this screen.
 */
package fm.jihua.here.ui.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.ui.posts.views.VoteLayout;

public class NewGuideActivity extends BaseActivity {

    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.layout_post_1)
    RelativeLayout mLayoutPost1;
    // Optional view: looked up manually, absent in some layouts
    RelativeLayout mLayoutPost2;
    @Bind(R.id.layout_post_3)
    RelativeLayout mLayoutPost3;
    @Bind(R.id.tv_guide_2)
    TextView mTvGuide2;
    @Bind(R.id.tv_guide_3)
    TextView mTvGuide3;

    @Bind(R.id.layout_start)
    LinearLayout mLayoutStart;

    /**
     * Locator used by the location dialog's OK handler; its listener is unregistered in onDestroy.
     */
    BaiduLocator mPresenter;

    /**
     * Set in onCreate when the layout has no layout_post_2; it chooses between the two-card and
     * three-card animation sequences.
     */
    boolean mIsPost2Missing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        ComponentProvider.getComponent().inject(this);

        // Posting delays the bitmap work until the view has been laid out, so getWidth and
        // getHeight return real sizes rather than 0.
        mIvBg.post(new NewGuideBitmapRunnable(this));

        // layout_post_2 is looked up by hand because it may be missing from the inflated layout. A
        // null result marks it missing, and mLayoutPost2 then stays null.
        View vIncludedView = findViewById(R.id.layout_post_2);
        if (vIncludedView == null) {
            mIsPost2Missing = true;
        } else {
            mIsPost2Missing = false;
            mLayoutPost2 = (RelativeLayout) findViewById(R.id.layout_post_2);
        }

        mLayoutStart.postDelayed(new GuideMarginsUpdater(this), 0);

        String guide = getString(R.string.guide_2);
        // Two leading spaces are added to the guide text before it is shown.
        guide = "  " + guide;
        mTvGuide2.setText(guide);

        loadDimensions();
    }



    /**
     * Plans the intro sequence: card 1 at 200 ms, then either card 3 at 500 ms, or card 2 at 500
     * ms and card 3 at 800 ms when card 2 exists. Guide text 3 and the vote-layout setter follow
     * at 1500 ms. Each card is filled and hidden first, so its runnable can reveal it.
     */
    public void loadDimensions() {
        // The start button is disabled while the sequence is scheduled.
        mLayoutStart.setEnabled(false);

        initPost1Guide();
        initPost3Guide();

        mLayoutPost1.postDelayed(new Post1SlideInRunnable(this), 200);
        if (mIsPost2Missing) {
            mLayoutPost3.postDelayed(new Post3SlideInRunnable(this), 500);
        } else {
            // Card 2 is filled only in this branch, because mLayoutPost2 is null when it is
            // missing.
            initPost2Guide();
            mLayoutPost2.postDelayed(new SkipViewSlideInRunnable(this), 500);
            mLayoutPost3.postDelayed(new Post3SlideInFromRightRunnable(this), 800);
        }

        // Hidden now, so the fade-in runnable at 1500 ms can reveal it.
        mTvGuide3.setVisibility(View.INVISIBLE);
        mTvGuide3.postDelayed(new GuideTextFadeInRunnable(this), 1500);
        mLayoutPost3.postDelayed(new VoteLayoutSetter(this), 1500);
    }



    /**
     * Fills the first sample card with its text, location and a vote count of 111, and hides it
     * until its slide-in runs.
     */
    public void initPost1Guide() {
        mLayoutPost1.setVisibility(View.INVISIBLE);
        TextView tvContent = (TextView) mLayoutPost1.findViewById(R.id.item_tv_content);
        tvContent.setText(R.string.lorem_ipsum_1);
        TextView tvLocation = (TextView) mLayoutPost1.findViewById(R.id.item_tv_location);
        tvLocation.setText(R.string.baidu);
        VoteLayout vlPost1 = (VoteLayout) mLayoutPost1.findViewById(R.id.vl_posts);
        vlPost1.resetVoteCount(111);
    }

    /**
     * Same as the first card but for card 2, with its own text, location and a vote count of 233.
     * It must only be called when mLayoutPost2 is not null.
     */
    public void initPost2Guide() {
        mLayoutPost2.setVisibility(View.INVISIBLE);
        TextView tvContent = (TextView) mLayoutPost2.findViewById(R.id.item_tv_content);
        tvContent.setText(R.string.lorem_ipsum_2);
        TextView tvLocation = (TextView) mLayoutPost2.findViewById(R.id.item_tv_location);
        tvLocation.setText(R.string.guide_location);
        VoteLayout vlPost2 = (VoteLayout) mLayoutPost2.findViewById(R.id.vl_posts);
        vlPost2.resetVoteCount(233);
    }

    public void initPost3Guide() {
        mLayoutPost3.setVisibility(View.INVISIBLE);
        TextView tvContent = (TextView) mLayoutPost3.findViewById(R.id.item_tv_content);
        tvContent.setText(R.string.lorem_ipsum_3);
        TextView tvLocation = (TextView) mLayoutPost3.findViewById(R.id.item_tv_location);
        // The code point is outside the 16-bit range, so Character.toChars returns a surrogate
        // pair. The string doubled gives four chars, which are passed as the format argument.
        String unicode = new String(Character.toChars(0x1F64F));
        String emoji = getString(R.string.guide_emojis, unicode + unicode);
        tvLocation.setText(emoji);
        VoteLayout vlPost3 = (VoteLayout) mLayoutPost3.findViewById(R.id.vl_posts);
        vlPost3.resetVoteCount(998);
    }




    /**
     * Decodes the guide background, scales it uniformly so it covers width by height, then keeps
     * the right-hand width by height region. Example: a 1000x1000 source for a 500x800 view gives
     * factors of 0.5 and 0.8. The code takes 0.8, giving 800x800, then crops x from 300 to 800 at
     * full height.
     */
    Bitmap applyScrollDelta(int width, int height) {
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.guide_bg_01);

        float scaleWidth = ((float) width) / src.getWidth();
        float scaleHeight = ((float) height) / src.getHeight();
        // The larger factor is used so that both scaled sides reach at least the target size,
        // which the crop below relies on.
        float currentScale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(currentScale, currentScale);

        Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);

        // Crop the right-hand part of the scaled image to the target size
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, scaledBitmap.getWidth() - width, 0,
                width, height, null, false);

        return scaledBitmap;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check before unregistering the locator's listener.
        if (mPresenter != null) {
            mPresenter.unregisterListener();
        }
    }



    /**
     * Shows the location dialog. Cancel goes to LocationCancelClickListener, and OK goes to
     * NewGuideLocationDialogListener, which starts locating.
     */
    @OnClick(R.id.layout_start)
    void onClickStart() {
        AlertBuilder ab = new AlertBuilder(this);
        ab.setMessage(R.string.location_ask);
        ab.setCancelButton(new LocationCancelClickListener(this));
        ab.setOkButton(new NewGuideLocationDialogListener(this));
        ab.showDialog();
    }



}
