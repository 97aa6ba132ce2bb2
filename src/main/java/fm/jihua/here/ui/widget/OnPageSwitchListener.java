/*
 * Callback pair for a page being shown or hidden.
 */
package fm.jihua.here.ui.widget;

public interface OnPageSwitchListener {
    void onShow();

    void onHide();
}
