/*
 * Handles the single-post detail request for PostCommentsActivity, hiding the progress bar in
 * either case. On success, posts is replaced by just the returned post, the pager is set up and
 * shown, and its adapter is notified. On failure, posts is emptied, the load error and reload
 * button appear, and the API error is shown.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.view.View;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.PostDetailResult;

class PostDetailCallback extends BaseCallback<PostDetailResult> {
    final PostCommentsActivity activity;

    PostDetailCallback(PostCommentsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override public void onResult(ApiResult<PostDetailResult> apiResult) {
        activity.mPbContent.setVisibility(View.GONE);
        if (apiResult.isSuccess()) {
            activity.posts.clear();
            activity.posts.add(apiResult.getData().post);
            activity.setupViewPager();
            activity.mViewpager.setVisibility(View.VISIBLE);
            activity.mViewpager.getAdapter().notifyDataSetChanged();
        } else {
            activity.posts.clear();
            activity.showLoadError();
            activity.mTvReload.setVisibility(View.VISIBLE);
            apiResult.showError(activity);
        }
    }
}
