/*
 * Wraps the outcome of one Retrofit call as either data or a RetrofitError, and turns the error
 * into text for the user. The message comes from the server's ErrorResult body when its error
 * field is non-empty; otherwise it is a localized string chosen by the error kind. showError shows
 * that text as a toast.
 */
package fm.jihua.here.http;

import android.content.Context;
import android.text.TextUtils;

import fm.jihua.here.R;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.api.ErrorResult;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.ToastUtils;

import retrofit.RetrofitError;

public class ApiResult<T> {
    private final T data;
    private final RetrofitError error;

    public ApiResult(T data, RetrofitError error) {
        this.data = data;
        this.error = error;
    }

    /**
     * A call that succeeded but returned no body counts as failed here. getErrorMessage then
     * returns null because error is null, so showError shows nothing.
     */
    public boolean isSuccess() {
        return error == null && data != null;
    }

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        String errorMessage = null;
        ErrorResult errorResult = null;
        if (error != null) {
            try {
                // Reading the body as ErrorResult can throw, for example when the body has another
                // shape. The exception is logged and the kind-based text is used instead.
                errorResult =  (ErrorResult) error.getBodyAs(ErrorResult.class);
            } catch (Exception e) {
                DisplayUtils.logException(e);
            }
            if (errorResult != null && !TextUtils.isEmpty(errorResult.error)) {
                errorMessage = errorResult.error;
            } else {
                errorMessage = messageForKind(error.getKind());
            }
        }
        return errorMessage;
    }


    /**
     * Parses the body again, separately from getErrorMessage, and returns null unless the server
     * sent a non-empty type field; there is no kind-based fallback.
     */
    public String getErrorType() {
        String errorMessage = null;
        ErrorResult errorResult = null;
        if (error != null) {
            try {
                errorResult =  (ErrorResult) error.getBodyAs(ErrorResult.class);
            } catch (Exception e) {
                DisplayUtils.logException(e);
            }
            if (errorResult != null && !TextUtils.isEmpty(errorResult.type)) {
                errorMessage = errorResult.type;
            }
        }
        return errorMessage;
    }

    public static String messageForKind(RetrofitError.Kind kind) {
        String errorMessage = null;
        // Strings are read through the application singleton, so no caller Context is needed to
        // build the message.
        switch (kind) {
            case NETWORK:
                errorMessage = HereApp.getInstance().getString(R.string.error_network_connection);
                break;
            case CONVERSION:
                errorMessage = HereApp.getInstance().getString(R.string.error_parsing_data);
                break;
            case HTTP:
                errorMessage = HereApp.getInstance().getString(R.string.error_service);
                break;
            case UNEXPECTED:
                errorMessage = HereApp.getInstance().getString(R.string.error_unexpected);
                break;
        }
        return errorMessage;
    }

    public void showError(Context context) {
        String message = getErrorMessage();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(context, message);
        }
    }
}
