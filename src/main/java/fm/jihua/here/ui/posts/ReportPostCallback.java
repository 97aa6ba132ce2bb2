/*
 * Tells the user how a post report went: a short confirmation toast on success, otherwise the
 * server's error message if it has one.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.utils.ToastUtils;

class ReportPostCallback extends BaseCallback<BaseResult> {
    final PostActionListener listener;

    ReportPostCallback(PostActionListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult<BaseResult> result) {
        // A failure with an empty message shows nothing at all.
        if (result.isSuccess()) {
            ToastUtils.showShortToast(listener.fragment.getActivity(), R.string.p_reported);
        } else if (!TextUtils.isEmpty(result.getErrorMessage())) {
            ToastUtils.showToast(listener.fragment.getActivity(), result.getErrorMessage());
        }
    }
}
