package fm.jihua.here.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SpringZoomImageView extends ImageView {

    private final com.facebook.rebound.BaseSpringSystem springSystem = com.facebook.rebound.SpringSystem.create();
    private final SpringScaleListener springListener = new SpringScaleListener(this);
    com.facebook.rebound.Spring spring;

    public SpringZoomImageView(Context context) {
        super(context);
        initSpring();
    }

    public SpringZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpring();
    }

    public SpringZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpring();
    }

    /**
     * This is 1 from Jelly Bean on and 3 below it. It multiplies the second argument to
     * SpringConfig.fromOrigamiTensionAndFriction, giving 7 or 21.
     */
    private int speedFactor = 1;
    private void initSpring() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            speedFactor = 1;
        } else {
            speedFactor = 3;
        }

        spring = springSystem.createSpring();
        spring.setSpringConfig(com.facebook.rebound.SpringConfig.fromOrigamiTensionAndFriction(40, 7 * speedFactor));
    }

    /**
     * springListener is added to spring on attach and removed from it on detach, which keeps the pair
     * tied to the window lifecycle.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spring.addListener(springListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.removeListener(springListener);
    }

    /**
     * ZoomStartRunnable runs 50 ms after spring.setEndValue(1.0).
     */
    public void bounceBack() {
        spring.setEndValue(1.0);
        postDelayed(new ZoomStartRunnable(this), 50L);
    }
}
