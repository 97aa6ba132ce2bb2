/*
 * Maps spring values 0 to 1 onto a uniform scale of 1 to 3 for SpringZoomImageView, so a value of
 * 0.5 scales to 2.
 */
package fm.jihua.here.ui.widget;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

class SpringScaleListener extends SimpleSpringListener {

    final SpringZoomImageView zoomView;

    SpringScaleListener(SpringZoomImageView zoomView){
        this.zoomView = zoomView;
    }

    @Override
    public void onSpringUpdate(Spring iSpring) {
        // The mapping is linear and unclamped, so overshoot goes past 1 to 3.
        float mappedValue = (float) SpringUtil.mapValueFromRangeToRange(iSpring.getCurrentValue(), 0, 1, 1, 3);
        zoomView.setScaleX(mappedValue);
        zoomView.setScaleY(mappedValue);
    }
}
