/*
 * Forwards a path to AddPhotoPop's callback as onPathSelected, and does nothing while pop.callback
 * is null.
 */
package fm.jihua.here.ui.posts.photo;

class PhotoPathForwarder implements PathCallback {
  final AddPhotoPop pop;

  PhotoPathForwarder(AddPhotoPop pop) {
    this.pop = pop;
  }

  @Override
  public void onPathReceived(String path) {
    if(null != pop.callback) pop.callback.onPathSelected(path);
  }
}
