package fm.jihua.here.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SpringZoomImageView extends ImageView {

    private final com.c.a.f springSystem = com.c.a.o.c();
    private final SpringScaleListener springListener = new SpringScaleListener(this);
    com.c.a.i spring;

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
     * com.c.a.l.a, giving 7 or 21.
     */
    private int speedFactor = 1;
    private void initSpring() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            speedFactor = 1;
        } else {
            speedFactor = 3;
        }

        spring = springSystem.b();
        spring.a(com.c.a.l.a(40, 7 * speedFactor));
    }

    /**
     * springListener goes to spring.a on attach and to spring.b on detach, which keeps the pair
     * tied to the window lifecycle.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spring.a(springListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.b(springListener);
    }

    /**
     * ZoomStartRunnable runs 50 ms after spring.b(1.0).
     */
    public void bounceBack() {
        spring.b(1.0);
        postDelayed(new ZoomStartRunnable(this), 50L);
    }
}
