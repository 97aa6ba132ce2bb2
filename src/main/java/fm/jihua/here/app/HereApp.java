/*
 * Application singleton that wires the app's shared services. On creation it records itself as the
 * static instance, builds the dependency component and lets it fill the user manager, HTTP client
 * and message repository fields, then opens the persistence database helper. Other code reaches
 * these through getInstance and the getters, and AppPrefs depends on the instance being set. The
 * login token lives in AppPrefs, and getToken moves any token still carried on the stored user
 * into it.
 */
package fm.jihua.here.app;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import fm.jihua.here.database.MessageRepository;
import fm.jihua.here.database.PersistenceDbHelper;
import fm.jihua.here.di.component.AppComponent;
import fm.jihua.here.di.component.DaggerAppComponent;
import fm.jihua.here.inject.module.ApiModule;
import fm.jihua.here.http.JsonRequestSender;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.UserManager;

public class HereApp extends Application {

    private static HereApp instance;

    UserManager userManager;
    JsonRequestSender httpClient;
    MessageRepository database;

    private AppComponent appComponent;

    boolean debuggable;

    private IWXAPI wxApi = null;

    private boolean analyticsEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ForegroundTracker(this));
        // getInstance returns null, and AppPrefs.getPrefs fails, until this line has run.
        instance = this;
        appComponent = DaggerAppComponent.builder().applicationModule(new ApiModule(this)).build();
        // Fills the package-private userManager, httpClient and database fields; they stay null
        // until this call returns.
        appComponent.inject(this);
        PersistenceDbHelper.getInstance();
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public IWXAPI getWxApi() {
        // Created and registered on the first call, then reused by every later call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    public static HereApp getInstance() {
        return instance;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public String getToken() {
        User user = userManager.getUser();
        // One-time move: a token found on the stored user is written to prefs, removed from the
        // user, and the user is saved back, so later calls skip this branch. Example: user token
        // "abc" and prefs empty gives prefs holding "abc", a user token of null, and a return
        // value of "abc".
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            setToken(user.getToken());
            user.setToken(null);
            userManager.setUser(user);
        }
        return AppPrefs.getString(AppPrefs.KEY_TOKEN);
    }

    public JsonRequestSender getHttpClient() {
        return httpClient;
    }

    public MessageRepository getDatabase() {
        return database;
    }

    public void setToken(String token) {
        AppPrefs.setString(AppPrefs.KEY_TOKEN, token);
    }
}
