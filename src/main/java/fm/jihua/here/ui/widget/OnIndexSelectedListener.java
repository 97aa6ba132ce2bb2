package fm.jihua.here.ui.widget;

/**
 * Receives the position of the chosen action sheet item.
 */
public interface OnIndexSelectedListener {
	/**
     * This method will be invoked when a menu item is selected.
     *
     * @param index the position of the menu item that was clicked.
     */
    void onIndexSelected(int index);
}
