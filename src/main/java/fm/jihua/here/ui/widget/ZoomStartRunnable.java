/*
 * Sets SpringZoomImageView's spring target to 0, which SpringScaleListener maps to a scale of 1.
 */
package fm.jihua.here.ui.widget;

class ZoomStartRunnable implements Runnable {

    final SpringZoomImageView zoomView;

    ZoomStartRunnable(SpringZoomImageView zoomView){
        this.zoomView = zoomView;
    }

    @Override
    public void run() {
        // 让弹簧回到初始值
        this.zoomView.spring.setEndValue(0);
    }
}
