/*
 * Handles the server's reply to a post deletion by posting a delete PostChangeEvent for the
 * fragment's post and closing the hosting activity.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;

import fm.jihua.here.event.ActionType;
import fm.jihua.here.event.PostChangeEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BaseResult;

class DeletePostCallback extends BaseCallback<BaseResult> {
    final PostActionListener listener;

    DeletePostCallback(PostActionListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult<BaseResult> result) {
        // This runs for every result, so the event is posted and the screen closes even when the
        // server reports failure.
        de.greenrobot.event.EventBus.getDefault().post(new PostChangeEvent(listener.fragment.post, ActionType.delete, null, 0));
        listener.fragment.getActivity().finish();
    }
}
