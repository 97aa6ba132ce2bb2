package fm.jihua.here.ui.widget;

import com.c.a.h;
import com.c.a.i;
import com.c.a.q;

class SpringScaleListener extends h {

    final SpringZoomImageView zoomView;

    SpringScaleListener(SpringZoomImageView zoomView){
        this.zoomView = zoomView;
    }

    @Override
    public void a(i iSpring) {
        float mappedValue = (float) q.a(iSpring.b(), 0, 1, 1, 3);
        // The same value goes to both axes, so the view always scales uniformly.
        zoomView.setScaleX(mappedValue);
        zoomView.setScaleY(mappedValue);
    }
}
