/*
 * Launch screen that prepares the app and decides where to go next. onCreate colours the system
 * bars, injects, binds views, cancels any notification passed in, and resets location and
 * analytics state. onPostCreate makes sure a user exists, then either creates one through
 * SplashUserCallback or loads the user and starts mDelayedStartRunnable after 300 ms.
 * checkVersionAndRoute reads remote config and goes to forced update, the first-run guide, a
 * location prompt or direct locating. requestLocation and the retry button share the locator
 * callback.
 */
package fm.jihua.here.ui.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.umeng.analytics.MobclickAgent;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.app.HereApp;
import fm.jihua.here.app.StateHolder;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.DeviceUtils;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.NotificationUtils;
import fm.jihua.here.utils.UserManager;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.root)
    View mRootView;

    @Bind(R.id.layout_locate)
    LinearLayout mLayoutLocate;

    @Bind(R.id.iv_splash)
    ImageView mIvSplash;
    @Bind(R.id.tv_location_message)
    TextView mTvLocationMessage;
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;
    @Bind(R.id.tv_retry)
    TextView mTvRetry;

    HereApiClient mUserService;
    StateHolder mAppConfig;
    BaiduLocator mLocationManager;
    UserManager mLocationHelper;

    /**
     * Kept in a field so that onBackPressed can remove the same instance that onPostCreate posted.
     */
    Runnable mDelayedStartRunnable = new SplashStartRunnable(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bar colours are set only on Lollipop and later, where these Window methods exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_primary120));
            window.setNavigationBarColor(getResources().getColor(R.color.color_primary120));
        }
        setContentView(R.layout.activity_splash);
        ComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);

        // Only a positive id cancels a notification; a missing extra (-1) or 0 is ignored.
        int notifyId = getIntent().getIntExtra("notify_id", -1);
        if (notifyId > 0) {
            NotificationUtils.cancelNotification(this, notifyId);
        }

        loadDimensions();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationManager != null) {
            mLocationManager.unregisterListener();
        }
    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // isEmpty treats both a null token and an empty token as having no user.
        if (TextUtils.isEmpty(HereApp.getInstance().getToken())) {
            mUserService.getService().createUser(DeviceUtils.getDeviceId2(this), new SplashUserCallback(this, this));
        } else {
            mUserService.loadUser(null);
            // The next step waits 300 ms after the user load is started.
            mRootView.postDelayed(mDelayedStartRunnable, 300);
        }
    }



    @Override
    public void onBackPressed() {
        // Cancels the pending start, so leaving with Back does not still open the next screen.
        mRootView.removeCallbacks(mDelayedStartRunnable);
        super.onBackPressed();
    }



    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.pageStart("splash");
    }



    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.pageEnd("splash");
    }



    /**
     * Clears the cached location, the connected state and the stored key location, then starts
     * Crashlytics and sets up the Umeng agent.
     */
    private void loadDimensions() {
        mLocationManager.clearCache();
        mAppConfig.setConnected(false);
        AppPrefs.clearKeyLocation();
        Fabric.with(this, new Crashlytics());
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.openActivityDurationTrack(false);
    }



    final void checkVersionAndRoute() {
        //get config params
        String enableZhuge = MobclickAgent.getConfigParams(this, "enable_zhuge_io");
        Logger.logTagged("config params", "enable_zhuge_io : " + enableZhuge);
        // Only the exact string "true" enables analytics; null, empty or any other casing disables
        // it.
        if ("true".equals(enableZhuge)) {
            HereApp.getInstance().setAnalyticsEnabled(true);
        } else {
            HereApp.getInstance().setAnalyticsEnabled(false);
        }

        String minVersionCodeStr = MobclickAgent.getConfigParams(this, "min_version_code");
        int minVersionCode = 0;
        // A missing or empty value leaves the minimum at 0, so no non-negative version code
        // triggers the update gate. For example, "120" gives 120.
        if (!TextUtils.isEmpty(minVersionCodeStr)) {
            minVersionCode = Integer.parseInt(minVersionCodeStr);
        }

        //check version
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup failed, packageInfo is null and the gate is skipped. Example:
        // installed version 110 with a minimum of 120 opens ForceUpdateActivity and stops routing
        // here.
        if (packageInfo != null && packageInfo.versionCode < minVersionCode) {
            AppPrefs.setBoolean("is_stop_notification", true);
            startActivity(new Intent(SplashActivity.this, ForceUpdateActivity.class));
            finish();
            // Passing 0, 0 switches off the transition animation for this finish.
            overridePendingTransition(0, 0);
            return;
        } else {
            AppPrefs.setBoolean("is_stop_notification", false);
        }

        // The enter_app flag is cleared before opening the guide, so the guide is shown only once.
        if (AppPrefs.isEnabled("enter_app")) {
            AppPrefs.disableFlag("enter_app");
            startActivity(new Intent(SplashActivity.this, NewGuideActivity.class));
            finish();
            overridePendingTransition(0, 0);
        } else if (AppPrefs.isEnabled("user_agree_location")) {
            AnalyticsHelper.trackEvent(this, "enter_app_location", "query");
            AlertBuilder ab = new AlertBuilder(this);
            ab.setMessage(R.string.location_ask);
            ab.setCancelButton(new LocationDenyListener(this));
            ab.setOkButton(new LocationConfirmListener(this));
            ab.showDialog();
        } else {
            // Reached when neither the guide nor the prompt applies.
            delayLocationRequest();
        }
    }



    final void delayLocationRequest() {
        // Starts SplashZoomRunnable on the locate layout after a 100 ms delay.
        mLayoutLocate.postDelayed(new SplashZoomRunnable(this), 100);
    }



    final void requestLocation() {
        // The callback is set before locate is called, so the result reaches
        // LocationResultCallback.
        mLocationManager.setCallback(new LocationResultCallback(this));
        AnalyticsHelper.trackEvent(this, "enter_app_location", "request_location");
        mLocationManager.locate();
    }



    /**
     * Resets the location UI to its locating state (retry hidden, message and spinner shown), then
     * asks for a location again.
     */
    @OnClick(R.id.tv_retry)
    void onRetryClick() {
        mTvRetry.setVisibility(View.INVISIBLE);
        mTvLocationMessage.setText(R.string.location_locating);
        mPbLoading.setVisibility(View.VISIBLE);
        requestLocation();
    }



}
