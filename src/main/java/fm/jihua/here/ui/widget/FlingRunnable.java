/*
 * Steps OverScrollView's scroller once per animation frame, scrolls to its current y, and reposts
 * until the scroller finishes.
 */
package fm.jihua.here.ui.widget;

class FlingRunnable implements Runnable {

    final OverScrollView view;

    FlingRunnable(OverScrollView view){
        this.view = view;
    }

    @Override
    public void run() {
        view.scroller.computeScrollOffset();
        view.scrollTo(0, view.scroller.getCurrY());

        if (!view.scroller.isFinished()) {
            //不停地推自己
            view.postOnAnimation(this);
        }
    }
}
