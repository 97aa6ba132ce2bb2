/*
 * Shows an integer and, when setNewCount gets a different value, slides the text vertically while
 * the count changes partway through. setNewCount records the delta and direction and sets offset
 * to twice the view height before starting growAnimation; onDraw translates the canvas from
 * offset, applies the delta once offset reaches the height, and draws normally once offset is 0 or
 * below.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class GrowCountView extends TextView {
    private int count;
    private String lastText;
    private String displayText;
    private int pendingDelta;
    private boolean increasing;
    private Animation growAnimation = new ExpandAnimation(this);

    public GrowCountView(Context context) {
        super(context);
        initAnimation();
    }

    public GrowCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public GrowCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimation();
    }

    private void initAnimation() {
        growAnimation.setInterpolator(new DecelerateInterpolator());
        growAnimation.setDuration(400L);
    }

    /**
     * onDraw treats any value at or below 0 as no slide and clamps it to 0.
     */
    float offset;

    @Override
    protected void onDraw(Canvas canvas) {
        if (offset <= 0) {
            offset = 0;
            super.onDraw(canvas);
        } else {
            // With height 40, offset 80 gives padding 0 and offset 60 gives 20, negated to -20
            // when increasing, so the old text moves up for a rise and down for a fall.
            float padding = getHeight() * 2-offset;
            if (increasing) {
                padding = -padding;
            }

            // From offset 40 on, the delta is applied once and zeroed, and the shift by twice the
            // height brings the text in from the other side: at offset 20 a rise gives -60 + 80 =
            // 20, reaching 0 as offset reaches 0.
            if (offset <= getHeight()) {
                if (pendingDelta != 0) {
                    count += pendingDelta;
                    setText(String.valueOf(count));
                    pendingDelta = 0;
                }

                if (increasing) {
                    padding += getHeight() * 2;
                } else {
                    padding -= getHeight() * 2;
                }
            }


            canvas.save();
            canvas.translate(0, padding);
            super.onDraw(canvas);
            canvas.restore();
        }
    }


    public void setCurrentCount(int count) {
        this.count = count;
        displayText = String.valueOf(this.count);
        lastText = null;
        setText(displayText);
    }

    /**
     * Equal counts start nothing. offset comes from getHeight(), so with height 0 the count is
     * set at once, as onDraw would not slide.
     */
    public void setNewCount(int newCount) {
        if (newCount != count) {
            if (getHeight() == 0) {
                pendingDelta = 0;
                setCurrentCount(newCount);
                return;
            }
            increasing = newCount > count; // 增加
            pendingDelta = newCount - count;
            increasing = newCount > count;
            offset = getHeight() * 2;
            startAnimation(growAnimation);
        }
    }
}
