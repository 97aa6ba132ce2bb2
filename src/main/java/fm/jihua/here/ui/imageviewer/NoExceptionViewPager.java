/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the superclass, logs
 * it and lets the event pass on.
 */
package fm.jihua.here.ui.imageviewer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoExceptionViewPager extends ViewPager {

    public NoExceptionViewPager(Context context) {
        super(context);
    }

    public NoExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean handled = false;
        try {
            handled = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return handled;
    }
}
