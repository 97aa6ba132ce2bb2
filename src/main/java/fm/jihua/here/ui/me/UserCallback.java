/*
 * Request callback tied to a MeFragment. On success it only calls updateViews and never reads the
 * returned data itself; on failure this method does nothing.
 */
package fm.jihua.here.ui.me;

import android.content.Context;

import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.UserResult;

class UserCallback extends BaseCallback<UserResult> {
    final MeFragment fragment;

    UserCallback(MeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<UserResult> result) {
        if (result.isSuccess()) {
            fragment.updateViews();
        }
    }
}
