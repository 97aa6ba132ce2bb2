/*
 * Callback that receives one selected image file path as a string.
 */
package fm.jihua.here.ui.posts.photo;

public interface PathCallback {
  void onPathReceived(String path);
}
