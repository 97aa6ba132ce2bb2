/*
 * Scrolls the tag list to its first row; it is posted to the list view so it runs after the
 * pending data change.
 */
package fm.jihua.here.ui.posts;

class ScrollToTopRunnable
  implements Runnable
{
  final LocationTagsCallback callback;

  ScrollToTopRunnable(LocationTagsCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    this.callback.activity.mListView.setSelection(0);
  }
}
