/*
 * When the list footer asks for more location tags, asks the activity for the page after its
 * current one; LocationTagsCallback keeps page up to date.
 */
package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.widget.footer.LoadMoreListener;

class LoadMoreTagsListener
  implements LoadMoreListener
{
  final ChooseLocationTagActivity activity;

  LoadMoreTagsListener(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onLoadMore()
  {
    this.activity.loadLocationTags(1 + this.activity.page);
  }
}
