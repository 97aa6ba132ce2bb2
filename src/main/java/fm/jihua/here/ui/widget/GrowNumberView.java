/*
 * Draws a number as one slice of digitDrawable per digit, each slice shifted vertically by that
 * digit's value times its digitProgress entry. setNumber splits the number into digits, least
 * significant first, and resets progress to 0; onMeasure and onLayout size each digit to a
 * width-to-height ratio of 0.5454545454545454, with width capped by the text size attribute;
 * animateTo posts a GrowStartRunnable after a delay.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;

import fm.jihua.here.R;

import java.util.ArrayList;

public class GrowNumberView extends View {

    private long number;

    private float textSize = 16f;

    private int digitWidth;

    private int digitHeight;

    private int maxDigitWidth;

    private int maxDigitHeight;

    private Drawable digitDrawable;


    public GrowNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
    }

    public GrowNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, context);
    }

    /**
     * Reads attribute indices 0, 1 and 2 as drawable, text size (default 16) and start number
     * (default 0). The cap maxDigitWidth is textSize scaled by density: 16 at density 2 gives 32
     * px.
     */
    private void readAttributes(AttributeSet attrs, Context context) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GrowNumberView);

        textSize = a.getInt(1, 16);
        digitDrawable = a.getDrawable(0);

        int defaultNumber = a.getInt(2, 0);

        a.recycle();

        setNumber(defaultNumber);

        final float factor = context.getResources().getDisplayMetrics().density;
        maxDigitWidth = (int) (textSize * factor);
        maxDigitHeight = (int) (maxDigitWidth / 0.5454545454545454);
    }

    ArrayList<Long> digits;

    float[] digitProgress;

    AnimationSet animationSet;

    /**
     * The do-while keeps one digit for 0; 305 gives digits [5, 0, 3]. digitProgress gets one
     * zeroed slot per digit.
     */
    public void setNumber(long number) {
        this.number = number;

        long tempNumber = this.number;
        digits = new ArrayList<>();

        do {
            digits.add(tempNumber % 10);
            tempNumber /= 10;
        } while (tempNumber > 0);

        digitProgress = new float[digits.size()];
    }

    /**
     * time is the delay in milliseconds before the runnable, built with duration, runs.
     */
    public void animateTo(long time, long duration) {
        postDelayed(new GrowStartRunnable(this, duration), time);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Recomputes digit size from the final bounds: width 120 with three digits gives 40 per
        // digit, and with height 50 the ratio 0.8 exceeds the target, so height stays 50 and width
        // becomes 27.
        int constraintHeight = bottom - top;
        int widthPerDigit = (int) ((double) (right - left) / String.valueOf(number).length());

        if ((double) widthPerDigit / constraintHeight > 0.5454545454545454) {
            digitHeight = constraintHeight;
            digitWidth = (int) (digitHeight * 0.5454545454545454);
        } else {
            digitWidth = widthPerDigit;
            digitHeight = (int) (digitWidth / 0.5454545454545454);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int length = String.valueOf(number).length();

        // Width 300 for three digits gives 100, capped at maxDigitWidth 32, so height is 58; an
        // EXACTLY or AT_MOST height of 40 then wins, giving 40 high and 21 wide, measured as 63 by
        // 40. An UNSPECIFIED width keeps the previous digit sizes, which start at 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            digitWidth = (int) ((double) widthSize / length);
            if (digitWidth > maxDigitWidth) {
                digitWidth = maxDigitWidth;
            }
            digitHeight = (int) (digitWidth / 0.5454545454545454);

            if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
                if (digitHeight > heightSize) {
                    digitHeight = heightSize;
                    digitWidth = (int) (digitHeight * 0.5454545454545454);
                }
            }

        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Same as the EXACTLY branch: a per-digit width below the cap is kept, anything larger
            // is capped.
            digitWidth = (int) ((double) widthSize / length);
            if (digitWidth < maxDigitWidth) {

            } else {
                digitWidth = maxDigitWidth;
            }
            digitHeight = (int) (digitWidth / 0.5454545454545454);

            if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
                if (digitHeight > heightSize) {
                    digitHeight = heightSize;
                    digitWidth = (int) (digitHeight * 0.5454545454545454);
                }
            }
        }

        setMeasuredDimension(digitWidth * length, digitHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < digits.size(); ++i) {
            long digit = digits.get(i);
            // Digit 0 takes offset 10 instead of 0.
            if (digit == 0) digit = 10;

            float factor = 1;
            if (i < digitProgress.length) {
                factor = digitProgress[i];
            }
            // Digits are stored least significant first, so index 0 is drawn at the right: for
            // 305, the 5 sits at 2 × digitWidth. The bounds are 11 digit heights tall and move up
            // by digit × digitHeight × progress, so progress 0 draws every digit at top 0; with
            // digitHeight 40 and digit 3 at progress 0.5, top is -60.
            int left = (digits.size() - 1 - i) * digitWidth;
            int top = (int) (factor * (0 - (int) (digit * digitHeight)));
            int bottom = (int) (top + digitHeight * 11);
            int right = left + digitWidth;
            digitDrawable.setBounds(left, top, right, bottom);
            digitDrawable.draw(canvas);
        }
    }
}
