/*
 * Applies one page of server location tags to ChooseLocationTagActivity. It records the page, adds
 * and sorts the tags and updates the load-more footer. On page 1 it also refreshes the editable
 * tag from the map center and scrolls to the top. It then reselects initialTag if there is one,
 * and on every outcome clears initialTag and hides the progress bar.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.http.api.LocationTagsResult;

class LocationTagsCallback extends BaseCallback<LocationTagsResult>
{
  final ChooseLocationTagActivity activity;

  LocationTagsCallback(ChooseLocationTagActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult<LocationTagsResult> result)
  {
    if (result.isSuccess())
    {
      this.activity.page = result.getData().currentPage;
      this.activity.addTags(result.getData().locationTags);
      this.activity.sortTags();
      // loading is set true after the first successful result, so the empty view is attached only
      // once and never before the first page arrives.
      if (!this.activity.loading)
      {
        this.activity.mListView.setEmptyView(this.activity.mLayoutEmpty);
        this.activity.loading = true;
      }
      this.activity.loadMoreAdapter.notifyDataSetChanged();
      // When currentPage reaches totalPages, e.g. 3 of 3, the footer is hidden; otherwise it waits
      // for LoadMoreTagsListener to request page plus one.
      if (result.getData().currentPage >= result.getData().totalPages)
        this.activity.loadMoreAdapter.hideFooter();
      else
        this.activity.loadMoreAdapter.showWaiting();
      if (this.activity.page == 1)
      {
        this.activity.updateEditableTag(this.activity.getMapCenter());
        this.activity.mListView.post(new ScrollToTopRunnable(this));
      }
      // Select the tag that was chosen before, matched by id or by bid
      if ((this.activity.initialTag != null) && (!this.activity.initialTag.isEditableTag()) && ((!TextUtils.isEmpty(this.activity.initialTag.id)) || (!TextUtils.isEmpty(this.activity.initialTag.bid))))
      {
        // The first tag that matches wins; for each tag an id match is checked before a bid match,
        // and the loop index is used as the adapter's selected index.
        for (int i = 0; i < this.activity.locationTags.size(); i++)
        {
          LocationTag tag = (LocationTag)this.activity.locationTags.get(i);
          if ((!TextUtils.isEmpty(this.activity.initialTag.id)) && (this.activity.initialTag.id.equals(tag.id)))
          {
            this.activity.adapter.setSelectedIndex(i);
            break;
          }
          if ((!TextUtils.isEmpty(this.activity.initialTag.bid)) && (this.activity.initialTag.bid.equals(tag.bid)))
          {
            this.activity.adapter.setSelectedIndex(i);
            break;
          }
        }
      }
    }
    else
    {
      // On failure page is left unchanged, so the next load-more request asks for the same page
      // again.
      this.activity.loadMoreAdapter.showError();
    }
    // initialTag is cleared after the first result, success or not, so later pages never reselect
    // it.
    this.activity.initialTag = null;
    this.activity.mPbLoading.setVisibility(View.GONE);
  }
}
