/*
 * Handles the server reply to creating a post from AddPostsActivity. Both paths dismiss the
 * progress dialog and call animateStatusBar(true). On success it plays a sound, posts a
 * PostChangeEvent on the default EventBus, tracks an analytics event, shows a toast and schedules
 * FinishPostRunnable. On failure it only shows the server's error message, if there is one.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.event.ActionType;
import fm.jihua.here.event.PostChangeEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.CreatePostResult;
import fm.jihua.here.utils.ToastUtils;

class CreatePostCallback extends BaseCallback<CreatePostResult>
{
  final AddPostsActivity activity;

  CreatePostCallback(AddPostsActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onResult(ApiResult<CreatePostResult> result)
  {
    this.activity.progressDialog.dismiss();
    if (result.isSuccess())
    {
      // The sound flag comes from the APP_SOUND preference and defaults to true when it was never
      // set.
      this.activity.loadingHelper.playSound(1, AppPrefs.getBoolean("APP_SOUND", true));
      de.greenrobot.event.EventBus.getDefault().post(new PostChangeEvent(result.getData().post, ActionType.create, result.getData().notice, 0));
      AnalyticsHelper.trackEvent(this.activity, "submit_post", this.activity.umengParam);
      // The topic-specific message is chosen whenever the activity has a non-empty topicId.
      ToastUtils.showShortToast(this.activity, !TextUtils.isEmpty(this.activity.topicId) ? R.string.create_topic_post_success : R.string.create_post_success);
      // Finishing is deferred by 300 ms on a Handler tied to the current thread's looper instead
      // of being done inline.
      new Handler().postDelayed(new FinishPostRunnable(this), 300L);
    }
    else if (!TextUtils.isEmpty(result.getErrorMessage()))
    {
      ToastUtils.showToast(this.activity, result.getErrorMessage());
    }
    this.activity.animateStatusBar(true);
  }
}
