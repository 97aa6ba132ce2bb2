/*
 * Receives the zero-based index of the child chosen in a flow layout.
 */
package fm.jihua.here.ui.posts.views;

public interface OnIndexSelectedListener {
    public void onIndexSelected(int index);
}
