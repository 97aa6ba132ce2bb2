/*
 * Handles the topic API reply for PostsActivity. A success with a non-null topic is stored, and
 * the activity shows that topic's posts and its name as the title. Any other reply shows the error
 * state and makes the retry view reload the topic.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.TopicResult;

class TopicCallback extends BaseCallback<TopicResult> {
    final PostsActivity activity;

    TopicCallback(PostsActivity activity, Context context){super(context);this.activity=activity;}

    @Override
    public void onResult(ApiResult<TopicResult> topicResultApiResult) {
        if(topicResultApiResult.isSuccess() && topicResultApiResult.getData().topic != null) {
            activity.showLoadState(LoadState.loaded);
            // Stored before showPosts and setText, since the title reads activity.topic.
            activity.topic = topicResultApiResult.getData().topic;
            activity.showPosts(activity.topic, null);
            activity.mTvTitle.setText(activity.topic.name);
        }else {
            activity.showLoadState(LoadState.error);
            activity.mTvRetry.setOnClickListener(new RetryTopicClickListener(this));
        }
    }
}
