/*
 * Scrolls OverScrollView to a y equal to its content view's top padding.
 */
package fm.jihua.here.ui.widget;

class ScrollToTopRunnable implements Runnable{

    final OverScrollView view;

    ScrollToTopRunnable(OverScrollView view){
        this.view = view;
    }
    @Override
    public void run() {
        view.scrollTo(0, view.contentView.getPaddingTop());
    }
}
