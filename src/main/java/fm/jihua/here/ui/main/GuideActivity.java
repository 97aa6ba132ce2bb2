/*
 * Runs an intro screen. resetViews hides a set of images and labels, then playIntroAnimations
 * fades and scales them back in one coordinated AnimatorSet. It also spins the mIvHere image into
 * place, counts a number up, fades in the start text, and starts a repeating Timer. All timings
 * are frame numbers that FrameTiming converts using a rate argument of 24. Three helper factories
 * turn a frame range plus a signed power into an animator with a matching interpolator. Tapping
 * the start text opens a dialog, and the Timer is cancelled both on reset and on destroy.
 */
package fm.jihua.here.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.ui.widget.GrowNumberView;
import fm.jihua.here.ui.widget.SquareRelativeLayout;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.FrameTiming;

import java.util.Timer;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {

    /**
     * Filled by the component in onCreate, not by view binding, so it is null before that call;
     * onDestroy guards against null for this reason.
     */
    @Inject
    BaiduLocator locationClient;

    /**
     * Thirteen image pieces. resetViews hides some by both scale and alpha and others by alpha
     * only, and playIntroAnimations gives each an animator that brings it back.
     */
    @Bind(R.id.iv_start_01)
    ImageView mIvStart01;
    @Bind(R.id.iv_start_02)
    ImageView mIvStart02;
    @Bind(R.id.iv_start_03)
    ImageView mIvStart03;
    @Bind(R.id.iv_start_04)
    ImageView mIvStart04;
    @Bind(R.id.iv_start_05)
    ImageView mIvStart05;
    @Bind(R.id.iv_start_06)
    ImageView mIvStart06;
    @Bind(R.id.iv_start_07)
    ImageView mIvStart07;
    @Bind(R.id.iv_start_08)
    ImageView mIvStart08;
    @Bind(R.id.iv_start_09)
    ImageView mIvStart09;
    @Bind(R.id.iv_start_10)
    ImageView mIvStart10;
    @Bind(R.id.iv_start_11)
    ImageView mIvStart11;
    @Bind(R.id.iv_start_12)
    ImageView mIvStart12;
    @Bind(R.id.iv_start_13)
    ImageView mIvStart13;
    @Bind(R.id.iv_here)
    ImageView mIvHere;

    @Bind(R.id.layout_pic)
    SquareRelativeLayout mLayoutPic;
    @Bind(R.id.tv_start_here)
    TextView mTvStartHere;
    @Bind(R.id.iv_pic_bg)
    ImageView mIvPicBg;
    @Bind(R.id.tv_posts_count)
    TextView mTvPostsCount;
    @Bind(R.id.tv_start_location)
    TextView mTvStartLocation;
    @Bind(R.id.number_view)
    GrowNumberView mNumberView;

    /**
     * Set at the end of playIntroAnimations. It is kept so loadDimensions and onDestroy can cancel
     * it, because java.util.Timer keeps running its task on its own background thread until
     * cancelled.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView, since every lookup is required. It must also precede
        // loadDimensions, whose resetViews touches the bound views.
        ButterKnife.bind(this);

        ComponentProvider.getComponent().inject(this);
        loadDimensions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unregisterListener();
        }
        // Cancelling stops the background thread, so the scheduled task does not keep firing after
        // the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Any earlier timer is stopped first, so a second run cannot leave two repeating tasks. The
     * views then return to their hidden state. Finally a GuideLayoutRunnable is posted on
     * mLayoutPic with a 200 ms delay, so it runs later on the UI thread rather than inside
     * onCreate.
     */
    private void loadDimensions() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        resetViews();

        mLayoutPic.postDelayed(new GuideLayoutRunnable(this), 200);
    }

    /**
     * Images zeroed in scale here (the background plus 01, 06, 08, 09 and 11) are exactly the ones
     * later handled by createImageFadeAnimator, which restores scale 1 together with alpha. The
     * start text is disabled, so it ignores taps while it is still transparent.
     */
    private void resetViews() {
        mIvHere.setVisibility(View.INVISIBLE);
        hideImageView(mIvPicBg, true, true);
        hideImageView(mIvStart01, true, true);
        hideImageView(mIvStart02, false, true);
        hideImageView(mIvStart03, false, true);
        hideImageView(mIvStart04, false, true);
        hideImageView(mIvStart05, false, true);
        hideImageView(mIvStart06, true, true);
        hideImageView(mIvStart07, false, true);
        hideImageView(mIvStart08, true, true);
        hideImageView(mIvStart09, true, true);
        hideImageView(mIvStart10, false, true);
        hideImageView(mIvStart11, true, true);
        hideImageView(mIvStart12, false, true);
        hideImageView(mIvStart13, false, true);
        mTvPostsCount.setAlpha(0.f);
        mTvStartLocation.setAlpha(0.f);

        mTvStartHere.setAlpha(0.f);
        mTvStartHere.setEnabled(false);

        // minutes elapsed since a fixed start time
        long minutes = (long) ((System.currentTimeMillis() - 1425139200000L) / 60000.0);
        // The millisecond difference is divided by 60000.0 and truncated by the cast, so 150000 ms
        // gives 2.5 and then 2. The value is set while the view is hidden, and animateTo is called
        // later in playIntroAnimations.
        mNumberView.setNumber(minutes);
        mNumberView.setVisibility(View.INVISIBLE);
    }

    /**
     * Every animator is started at once, so each piece's start frame alone decides when it
     * appears. Not private, so code outside this class can start the intro. After the set starts,
     * the number count and the repeating timer are started too.
     */
    final void playIntroAnimations() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator pic = createImageFadeAnimator(mIvPicBg, 1, 9, 1.f);
        ObjectAnimator start01 = createImageFadeAnimator(mIvStart01, 4, 11, 0.6f);
        ObjectAnimator start02 = createFadeAnimator(mIvStart02, 18, 33, 0.48f);
        ObjectAnimator start03 = createFadeAnimator(mIvStart03, 8, 24, -0.3f);
        // mIvStart04 gets a two-leg scale. First it moves toward 1.1 over frames 12 to 21 with a
        // decelerating curve, alongside its fade. Then it returns to 1 over frames 21 to 25, where
        // power -0.76 becomes AccelerateInterpolator(0.76). The result is a brief swell before it
        // settles.
        ObjectAnimator start04_scale = createImageScaleAnimator(mIvStart04, 1.1f, 0.76f, 12, 21, 18);
        ObjectAnimator start04 = createAlphaAnimator(mIvStart04, 1.f, 0.76f, 12, 21, 18);
        ObjectAnimator start04_scale2 = createImageScaleAnimator(mIvStart04, 1.f, -0.76f, 21, 25, 34);
        ObjectAnimator start05 = createFadeAnimator(mIvStart05, 15, 28, 0.49f);
        ObjectAnimator start06 = createImageFadeAnimator(mIvStart06, 5, 11, 0.21f);
        ObjectAnimator start07 = createFadeAnimator(mIvStart07, 9, 21, -0.4f);
        ObjectAnimator start08 = createImageFadeAnimator(mIvStart08, 7, 19, -0.1f);
        ObjectAnimator start09 = createImageFadeAnimator(mIvStart09, 16, 27, 0.57f);
        ObjectAnimator start10 = createFadeAnimator(mIvStart10, 13, 31, 0.33f);
        ObjectAnimator start11 = createImageFadeAnimator(mIvStart11, 21, 29, 1.f);
        // mIvStart12 and mIvStart13 follow the same two-leg pattern with first targets 1.4 and
        // 1.34, so they swell further before the second leg brings them to 1 and 1 respectively.
        ObjectAnimator start12_scale = createImageScaleAnimator(mIvStart12, 1.4f, -0.64f, 25, 34, 18);
        ObjectAnimator start12 = createAlphaAnimator(mIvStart12, 1.f, -0.64f, 25, 34, 18);
        ObjectAnimator start12_scale2 = createImageScaleAnimator(mIvStart12, 1.f, 0.6f, 34, 39, 34);
        ObjectAnimator start13_scale = createImageScaleAnimator(mIvStart13, 1.34f, 0.86f, 32, 43, 18);
        ObjectAnimator start13 = createAlphaAnimator(mIvStart13, 1.f, 0.86f, 32, 43, 18);
        ObjectAnimator start13_scale2 = createImageScaleAnimator(mIvStart13, 1.f, -0.94f, 43, 47, 34);

        // With one value per property, each animates from the view's current value to 0
        // translationX and -720 degrees, two full counter-clockwise turns. The overshoot curve
        // with tension 1.3 carries it slightly past its resting point before it settles.
        PropertyValuesHolder x = PropertyValuesHolder.ofFloat("translationX", 0.0f);
        PropertyValuesHolder r = PropertyValuesHolder.ofFloat("rotation", -720.0f);
        ObjectAnimator here = ObjectAnimator.ofPropertyValuesHolder(mIvHere, x, r);
        here.setDuration(FrameTiming.getFrameTimeFromEnd(51, 64, 24));
        here.setInterpolator(new OvershootInterpolator(1.3f));
        here.setStartDelay(FrameTiming.getFrameTime(51, 24));

        // These labels are not ImageViews, so createAlphaAnimator animates their float alpha to 1;
        // power 0 selects a linear curve.
        ObjectAnimator postsCount = createFadeAnimator(mTvPostsCount, 71, 82, 0.f);
        ObjectAnimator startLocation = createFadeAnimator(mTvStartLocation, 71, 82, 0.f);
        ObjectAnimator startHere = createFadeAnimator(mTvStartHere, 97, 109, 0.f);

        // playTogether starts every listed animator at the same moment, and their start delays
        // produce the staggering. An animator left out of this list is never started.
        animatorSet.playTogether(pic, start01, start02, start03, start04, start04_scale, start04_scale2,
                start05, start06, start07, start08, start09, start10, start11, start12, start12_scale,
                start12_scale2, start13, start13_scale, start13_scale2, here, postsCount, startLocation, startHere);

        animatorSet.addListener(new StartButtonEnableListener(this));
        animatorSet.start();

        // The count uses the same frame scheme: it is delayed to frame 90 and spans frames 90 to
        // 102, while the set is already running.
        mNumberView.animateTo(FrameTiming.getFrameTime(90, 24),
                FrameTiming.getFrameTimeFromEnd(90, 102, 24));

        // GuideTimerTask runs on the Timer's background thread, first after the frame-120 delay
        // and then every 3000 ms until cancelled.
        timer = new Timer();
        timer.schedule(new GuideTimerTask(this), FrameTiming.getFrameTime(120, 24), 3000);
    }

    /**
     * On API 16 and above, setImageAlpha clears the image alpha, matching the imageAlpha property
     * the fade animators target there. On older versions the view alpha is cleared instead,
     * matching their alpha fallback.
     */
    private void hideImageView(ImageView view, boolean scale, boolean alpha) {
        if (scale) {
            view.setScaleX(0.0f);
            view.setScaleY(0.0f);
        }
        if (alpha) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setImageAlpha(0);
            } else {
                view.setAlpha(0);
            }
        }
    }

    /**
     * @param power The interpolator factor; positive decelerates, negative accelerates, zero is linear.
     */
    private ObjectAnimator createFadeAnimator(Object view, int startFrame, int endFrame, float power) {
        // Every plain fade uses anchor frame 18 and a target of 1.0, which means fully opaque, or
        // 255 when image alpha is animated.
        return createAlphaAnimator(view, 1.0f, power, startFrame, endFrame, 18);
    }

    /**
     * @param power The interpolator factor; positive decelerates, otherwise accelerates.
     */
    private ObjectAnimator createImageFadeAnimator(ImageView view, int startFrame, int endFrame, float power) {
        // Picks the same alpha property that hideImageView cleared, so this fade ends at 255 on
        // the property that was set to 0.
        String prop = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? "imageAlpha" : "alpha";

        PropertyValuesHolder imageSX = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
        PropertyValuesHolder imageSY = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
        PropertyValuesHolder imageAlpha = PropertyValuesHolder.ofInt(prop, 255);
        ObjectAnimator start01 = ObjectAnimator.ofPropertyValuesHolder(view, imageSX, imageSY, imageAlpha);
        start01.setDuration(FrameTiming.getFrameTimeWithAnchor(startFrame, endFrame,
                24, 18));
        start01.setStartDelay(FrameTiming.getFrameTime(startFrame, 24));
        // A power of -0.1, for example, yields AccelerateInterpolator(0.1). Zero also takes the
        // accelerate branch here, whereas createAlphaAnimator maps zero to linear.
        if (power > 0) {
            start01.setInterpolator(new DecelerateInterpolator(power));
        } else {
            start01.setInterpolator(new AccelerateInterpolator(0.f - power));
        }
        return start01;
    }

    /**
     * original is the scale the animation ends at. The start frame sets the delay, and start, end
     * and anchorFrame together set the duration. Power follows the sign rule of the fade helpers;
     * for example, 0.6 gives DecelerateInterpolator(0.6).
     */
    private ObjectAnimator createImageScaleAnimator(ImageView view, float original, float power,
                                                    int start, int end, int anchorFrame) {
        PropertyValuesHolder sx = PropertyValuesHolder.ofFloat("scaleX", original);
        PropertyValuesHolder sy = PropertyValuesHolder.ofFloat("scaleY", original);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, sx, sy);
        anim.setDuration(FrameTiming.getFrameTimeWithAnchor(start, end,
                24, anchorFrame));
        anim.setStartDelay(FrameTiming.getFrameTime(start, 24));
        if (power > 0) {
            anim.setInterpolator(new DecelerateInterpolator(power));
        } else {
            anim.setInterpolator(new AccelerateInterpolator(0.f - power));
        }
        return anim;
    }

    /**
     * max is the target opacity from 0 to 1. For an ImageView on API 16 and above it is scaled
     * into the 0 to 255 imageAlpha range, so 0.5 would give 127 after the int cast. Other views,
     * and all views on older versions, animate the float alpha directly.
     */
    private ObjectAnimator createAlphaAnimator(Object view, float max, float power,
                                               int start, int end, int anchorFrame) {
        PropertyValuesHolder prop;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (view instanceof ImageView) {
                prop = PropertyValuesHolder.ofInt("imageAlpha", (int)(max * 255));
            } else {
                prop = PropertyValuesHolder.ofFloat("alpha", max);
            }
        } else {
            prop = PropertyValuesHolder.ofFloat("alpha", max);
        }
        ObjectAnimator start04 = ObjectAnimator.ofPropertyValuesHolder(view, prop);
        start04.setDuration(FrameTiming.getFrameTimeWithAnchor(start, end,
                24, anchorFrame));
        start04.setStartDelay(FrameTiming.getFrameTime(start, 24));
        // Zero gives a linear curve, a positive power decelerates with that factor, and a negative
        // one accelerates with its absolute value; for example, -0.64 becomes
        // AccelerateInterpolator(0.64).
        if (power == 0) {
            start04.setInterpolator(new LinearInterpolator());
        } else if (power > 0) {
            start04.setInterpolator(new DecelerateInterpolator(power));
        } else {
            start04.setInterpolator(new AccelerateInterpolator(0.f - power));
        }
        return start04;
    }

    /**
     * Only reachable once the start text has been enabled, since resetViews disables it. The
     * dialog shows guide_desc, and its cancel and OK buttons get listeners built with this
     * activity.
     */
    @OnClick(R.id.tv_start_here)
    void onClickStart() {
        AlertBuilder builder = new AlertBuilder(this);
        builder.setMessage(R.string.guide_desc);
        builder.setCancelButton(new LocationCancelClickListener(this));
        builder.setOkButton(new LocationAgreeClickListener(this));
        builder.showDialog();
    }

    /**
     * Every finish, whatever triggers it, records the first_location exit event after the activity
     * has been marked as finishing.
     */
    @Override
    public void finish() {
        super.finish();
        AnalyticsHelper.trackEvent(this, "first_location", "exit");
    }
}
