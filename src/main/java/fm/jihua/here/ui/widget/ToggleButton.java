/*
 * Keeps a boolean state and a spring whose end value follows it; the spring listener is attached
 * only while the view is in a window, so spring motion reaches the drawing fields only then.
 * onSizeChanged derives the geometry from the view size and replays the current spring value, and
 * onDraw paints track, off region and thumb from those fields. The checked-change listener hears
 * of a toggle at once, before the animation ends.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * A switch drawn as a rounded track with a round thumb. Each toggle() moves a Rebound spring between
 * 0 (off) and 1 (on); ToggleSpringListener maps its value to the thumb position, the width of the
 * light off region and the track colour.
 */
public class ToggleButton extends View {

    private final Spring spring = SpringSystem.create().createSpring();
    private final ToggleSpringListener springListener = new ToggleSpringListener(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnCheckedChangeListener listener;
    private boolean toggleOn = false;

    int onColor = Color.parseColor("#4ebb7f");
    int offColor = Color.parseColor("#dadbda");
    int currentColor = offColor;
    private final int offRegionColor = Color.WHITE;
    private final int thumbColor = Color.WHITE;
    private final int borderWidth = 2;

    private float radius;
    private float centerY;
    private float endX;
    private float thumbSize;
    /**
     * Left package-visible so other code in this package can write them; onDraw reads them on each
     * frame.
     */
    float thumbX;
    float thumbMinX;
    float thumbMaxX;
    float offRegionWidth;
    float offRegionMaxWidth;

    public ToggleButton(Context context) {
        super(context);
        init();
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        setOnClickListener(new ToggleClickListener(this));
    }

    public void setOnToggleChanged(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the state, starts the spring towards it and tells the listener.
     */
    public void toggle() {
        toggleOn = !toggleOn;
        spring.setEndValue(toggleOn ? 1 : 0);
        if (listener != null) {
            listener.onCheckedChanged(toggleOn);
        }
    }

    int clamp(int value, int low, int high) {
        return Math.min(Math.max(value, low), high);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal on detach, so a detached view leaves no listener on the spring.
        spring.addListener(springListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spring.removeListener(springListener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 100 by 60 view: radius 30, centerY 30, endX 70, thumb centre from 32 to 68,
        // thumbSize 52, which also caps the off region width.
        radius = Math.min(w, h) * 0.5f;
        centerY = h * 0.5f;
        endX = w - radius;
        thumbMinX = radius + borderWidth;
        thumbMaxX = endX - borderWidth;
        thumbSize = h - 4 * borderWidth;
        offRegionMaxWidth = thumbSize;
        // Places the thumb, off region and colour for the spring's current value.
        springListener.onSpringUpdate(spring);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(currentColor);
        // A corner radius of half the shorter side makes the track ends semicircular.
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (offRegionWidth > 0) {
            float half = offRegionWidth * 0.5f;
            // The off region is a pill from the thumb centre to endX, as tall as its width, with
            // ends rounded by half that width.
            rect.set(thumbX - half, centerY - half, endX + half, centerY + half);
            paint.setColor(offRegionColor);
            canvas.drawRoundRect(rect, half, half, paint);
        }

        float thumbRadius = thumbSize * 0.5f;
        // A corner radius equal to half the side draws the thumb as a circle.
        rect.set(thumbX - thumbRadius, centerY - thumbRadius, thumbX + thumbRadius, centerY + thumbRadius);
        paint.setColor(thumbColor);
        canvas.drawRoundRect(rect, thumbRadius, thumbRadius, paint);
    }
}
