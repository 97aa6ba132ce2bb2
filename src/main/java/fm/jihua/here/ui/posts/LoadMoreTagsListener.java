package fm.jihua.here.ui.posts;

import fm.jihua.here.ui.widget.loadmore.OnLoadMoreListener;

/**
 * Requests the page after the last one loaded.
 */
class LoadMoreTagsListener
  implements OnLoadMoreListener
{
  final ChooseLocationTagActivity activity;

  LoadMoreTagsListener(ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.activity = paramChooseLocationTagActivity;
  }

  @Override
  public void onLoadMore()
  {
    // page is updated from the server's currentPage in LocationTagsCallback.
    this.activity.loadLocationTags(1 + this.activity.page);
  }
}
