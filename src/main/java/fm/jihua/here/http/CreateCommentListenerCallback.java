/*
 * Passes a comment-creation result on to an optional caller callback, then deletes requestKey from
 * the owning client's pendingRequests. Success and failure both arrive through onResult, so the
 * entry is removed whatever the outcome.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.http.api.CreateCommentResult;

class CreateCommentListenerCallback extends BaseCallback<CreateCommentResult> {
    final HereApiClient requestManager;
    final BaseCallback<CreateCommentResult> callback;
    final String requestKey;

    CreateCommentListenerCallback(HereApiClient requestManager, Context context, BaseCallback<CreateCommentResult> callback, String requestKey) {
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
        // The key is removed only after the delegate has finished handling the result.
        requestManager.pendingRequests.remove(requestKey);
    }
}
