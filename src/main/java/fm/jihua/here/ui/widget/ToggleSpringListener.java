/*
 * On each spring step, moves ToggleButton's thumb, resizes its off region and blends its colour
 * between off and on. It then requests a redraw with postInvalidate, which any thread may call.
 */
package fm.jihua.here.ui.widget;

import android.graphics.Color;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

class ToggleSpringListener extends SimpleSpringListener{

    final ToggleButton toggleButton;

    ToggleSpringListener(ToggleButton toggleButton){
        this.toggleButton = toggleButton;
    }

    @Override
    public void onSpringUpdate(Spring iSpring) {
        double value = iSpring.getCurrentValue();

        // Value 0 puts the thumb at thumbMinX with the off region at offRegionMaxWidth. Value 1
        // puts the thumb at thumbMaxX with the off region at 10.
        toggleButton.thumbX = (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, toggleButton.thumbMinX, toggleButton.thumbMaxX);
        toggleButton.offRegionWidth = (float) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, 10, toggleButton.offRegionMaxWidth);

        int cB = Color.blue(toggleButton.onColor);
        int cR = Color.red(toggleButton.onColor);
        int cG = Color.green(toggleButton.onColor);

        int oB = Color.blue(toggleButton.offColor);
        int oR = Color.red(toggleButton.offColor);
        int oG = Color.green(toggleButton.offColor);

        // Each channel runs from the off colour at value 0 to the on colour at value 1. For
        // example, red 200 on and 0 off gives 100 at value 0.5.
        cB = (int) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, cB, oB);
        cR = (int) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, cR, oR);
        cG = (int) SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, cG, oG);

        // Clamping stops spring overshoot beyond 0 to 1 from producing channels outside 0 to 255.
        cB = toggleButton.clamp(cB, 0, 255);
        cR = toggleButton.clamp(cR, 0, 255);
        cG = toggleButton.clamp(cG, 0, 255);

        toggleButton.currentColor = Color.rgb(cR, cG, cB);

        toggleButton.postInvalidate();
    }
}
