/*
 * Handles the key-location API reply for PostsActivity. A successful reply with a non-null
 * keyLocation is stored on the activity, and the activity then shows that location's posts and its
 * name as the title. Any other reply switches to the error state and makes the retry view request
 * the key location again.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.KeylocationResult;

class KeyLocationCallback extends BaseCallback<KeylocationResult> {
    final PostsActivity activity;

    KeyLocationCallback(PostsActivity activity, Context context){super(context);this.activity=activity;}

    @Override
    public void onResult(ApiResult<KeylocationResult> keyLocationResultApiResult) {
        if(keyLocationResultApiResult.isSuccess() && keyLocationResultApiResult.getData().keyLocation != null) {
            // Stored first because showPosts and the title both read activity.keyLocation.
            activity.keyLocation = keyLocationResultApiResult.getData().keyLocation;
            activity.showPosts(null, activity.keyLocation);
            activity.showLoadState(LoadState.loaded);
            activity.mTvTitle.setText(activity.keyLocation.name);
        }else {
            activity.showLoadState(LoadState.error);
            activity.mTvRetry.setOnClickListener(new RetryKeyLocationClickListener(this));
        }
    }
}
