/*
 * Relative layout that reports soft keyboard show and hide to an optional listener by comparing
 * its height between measure passes.
 */
package fm.jihua.here.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import fm.jihua.here.utils.Logger;

public class ResizeLayout extends RelativeLayout {

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnPageSwitchListener softKeyboardListener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the last measured height with the new spec before super.onMeasure replaces it:
        // 1800 to 1100 calls onShow, the reverse onHide, equal heights nothing. On the first pass
        // the old height is 0, so any positive height calls onHide.
        if (softKeyboardListener != null) {
            int oldL = getMeasuredHeight();
            int newL = MeasureSpec.getSize(heightMeasureSpec);

            Logger.logTagged(this.getClass().getName(), "oldSpec: " + oldL + ", newSpec: " + newL);
            if (oldL > newL) {
                softKeyboardListener.onShow();
            } else if (oldL < newL) {
                softKeyboardListener.onHide();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnSoftKeyboardListener(OnPageSwitchListener listener) {
        this.softKeyboardListener = listener;
    }
}
