/*
 * Relays a post-creation result to the caller's callback, if present, and afterwards removes
 * requestKey from the client's pendingRequests. Because BaseCallback sends both outcomes to
 * onResult, a failed post clears its key too.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.http.api.CreatePostResult;

class CreatePostCallback extends BaseCallback<CreatePostResult> {
    final HereApiClient requestManager;
    final BaseCallback<CreatePostResult> callback;
    final String requestKey;

    CreatePostCallback(HereApiClient requestManager, Context context, BaseCallback<CreatePostResult> callback, String requestKey) {
        super(context);
        this.requestManager = requestManager;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void onResult(ApiResult<CreatePostResult> result) {
        if (callback != null) {
            callback.onResult(result);
        }
        // Runs last, after the caller's callback has seen the result.
        requestManager.pendingRequests.remove(requestKey);
    }
}
