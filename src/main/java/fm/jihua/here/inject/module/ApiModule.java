/*
 * Dagger module whose methods build shared objects: the application and its Context, a
 * MessageRepository, the RestAdapter and the HereService made from it. The provider classes call
 * these methods; RestAdapterProvider supplies the CommonParams and HereServiceProvider supplies
 * the RestAdapter.
 */
package fm.jihua.here.inject.module;

import android.content.Context;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.http.ApiClient;
import fm.jihua.here.http.CommonParams;
import fm.jihua.here.http.HereService;

import retrofit.RestAdapter;

public class ApiModule {
    private final HereApp app;

    public ApiModule(HereApp app) {
        this.app = app;
    }

    HereApp getApp() {
        return app;
    }

    Context getContext() {
        return app;
    }

    MessageRepository getDatabase() {
        // Constructs a new repository on each call.
        return new MessageRepository(app);
    }

    RestAdapter createRestAdapter(CommonParams params) {
        ApiClient client = new ApiClient();
        // The interceptor keeps this one CommonParams and calls buildParams on it for every
        // request.
        ParamsInterceptor interceptor = new ParamsInterceptor(this, params);
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setClient(client)
                .setRequestInterceptor(interceptor)
                .setEndpoint(System.getProperty("here.api.endpoint", "https://api.example"));

        // Request and response logging is turned off.
        builder.setLogLevel(RestAdapter.LogLevel.NONE);
        return builder.build();
    }

    HereService createHereService(RestAdapter restAdapter) {
        return restAdapter.create(HereService.class);
    }
}
