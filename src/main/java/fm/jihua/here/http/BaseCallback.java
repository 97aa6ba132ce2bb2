/*
 * Turns Retrofit's separate success and failure calls into one onResult call carrying an
 * ApiResult, so subclasses handle both outcomes in one place. Exceptions thrown from onResult are
 * logged and swallowed rather than passed back to Retrofit.
 */
package fm.jihua.here.http;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.utils.DisplayUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    private final Context context;

    public BaseCallback(Context context){
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void success(T t, Response response) {
        try {
            ApiResult<T> result = new ApiResult<>(t, null);
            // onResult runs before the notice is considered, so if it throws, the notice below is
            // never shown.
            onResult(result);
            // A server notice appears only when the body is a BaseResult with a non-empty notice
            // and the context is a BaseActivity; any other context gets no notice.
            if (context != null && t != null && t instanceof BaseResult && context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                BaseResult baseResult = (BaseResult) t;
                if (!TextUtils.isEmpty(baseResult.notice))
                    activity.showShimmerMessage(baseResult.notice);
            }
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        try {
            ApiResult<T> result = new ApiResult<>(null, error);
            onResult(result);
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
    }

    public abstract void onResult(ApiResult<T> result);
}
