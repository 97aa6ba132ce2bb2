/*
 * Callback that receives the index of a page reported as selected.
 */
package fm.jihua.here.ui.imageviewer;

public interface PageSelectedListener {
    void onPageSelected(int i);
}
