/*
 * Callback for an item index being selected or scrolled to.
 */
package fm.jihua.here.ui.widget;

public interface OnItemSelectionListener {
    void onItemSelected(int index);

    void onItemScrolled(int index);
}
