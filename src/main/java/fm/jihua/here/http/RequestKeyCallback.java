/*
 * Wraps a plain Retrofit callback so that after either outcome the request key is removed from the
 * client's pendingRequests and the removal is logged. The delegate runs first, so it still sees
 * the key as pending.
 */
package fm.jihua.here.http;

import fm.jihua.here.utils.Logger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RequestKeyCallback<T> implements Callback<T> {


    final HereApiClient requestManager;

    private final Callback<T> callback;
    private final String requestKey;

    /**
     * callback is taken as a raw type and must be non-null, because both outcomes call it without
     * a check.
     */
    public RequestKeyCallback(HereApiClient requestManager, Callback callback, String requestKey) {
        this.requestManager = requestManager;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void success(T t, Response response) {
        callback.success(t, response);
        requestManager.pendingRequests.remove(requestKey);
        Logger.logTagged(HereApiClient.TAG, "remove request key: " + requestKey);
    }

    @Override
    public void failure(RetrofitError error) {
        callback.failure(error);
        requestManager.pendingRequests.remove(requestKey);
        Logger.logTagged(HereApiClient.TAG, "remove request key: " + requestKey);
    }
}
