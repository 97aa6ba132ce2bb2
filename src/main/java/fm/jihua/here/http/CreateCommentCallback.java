/*
 * Forwards a comment-creation result to the caller's callback, when one was given, and then
 * removes requestKey from the client's pendingRequests. BaseCallback routes both success and
 * failure here, so the key is cleared either way.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.http.api.CreateCommentResult;

class CreateCommentCallback extends BaseCallback<CreateCommentResult> {
    final HereApiClient requestManager;
    final BaseCallback<CreateCommentResult> callback;
    final String requestKey;

    CreateCommentCallback(HereApiClient requestManager, Context context, BaseCallback<CreateCommentResult> callback, String requestKey) {
        super(context);
        this.requestManager = requestManager;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void onResult(ApiResult<CreateCommentResult> result) {
        if (callback != null) {
            callback.onResult(result);
        }
        // Removal runs after the caller's callback has returned, so that callback still finds the
        // request listed as pending.
        requestManager.pendingRequests.remove(requestKey);
    }
}
