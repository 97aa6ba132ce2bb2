/*
 * Hands reply-info results to an optional caller callback. First it writes the requesting postId
 * into the data of a successful result, so the receiver gets the post id along with the data.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.http.api.ReplyInfoResult;

class ReplyInfoCallback extends BaseCallback<ReplyInfoResult> {
    final String postId;
    final BaseCallback<ReplyInfoResult> callback;
    final HereApiClient requestManager;

    ReplyInfoCallback(HereApiClient requestManager, Context context, String postId, BaseCallback<ReplyInfoResult> callback) {
        super(context);
        this.requestManager = requestManager;
        this.postId = postId;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult<ReplyInfoResult> result) {
        if (result.isSuccess()) {
            // Only a successful result has non-null data, so failures are forwarded unchanged.
            result.getData().postId = postId;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
