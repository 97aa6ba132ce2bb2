/*
 * Called when a zoom animation finishes.
 */
package fm.jihua.here.ui.imageviewer;

public interface ZoomCallback {

    void onComplete();
}
