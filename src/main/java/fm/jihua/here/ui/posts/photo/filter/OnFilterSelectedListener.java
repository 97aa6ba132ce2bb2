/*
 * Receives the filter index of a tapped thumbnail in the filter list.
 */
package fm.jihua.here.ui.posts.photo.filter;

public interface OnFilterSelectedListener {
    void onFilterSelected(int index);
}
