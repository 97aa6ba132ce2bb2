/*
 * Offers a retry for locating. A tap on the bound view logs the click, shows a progress dialog and
 * asks the injected locator to locate again, passing a LocationFailedCallback that holds this
 * activity and the dialog. The locator's listener is unregistered on destroy, and every finish
 * logs an exit event.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.BaiduLocator;

import javax.inject.Inject;

public class LocationFailedActivity extends BaseActivity {

    @Inject
    BaiduLocator locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_done);
        ButterKnife.bind(this);
        ComponentProvider.getComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unregisterListener();
        }
    }

    @OnClick(R.id.tv_contact)
    void onRetryClick() {
        AnalyticsHelper.trackEvent(this, "location_failed_page", "click_retry");
        ProgressDialog dialog = new ProgressDialog(this);
        // The dialog is not cancelable, so back presses do not close it; the callback is handed
        // the dialog.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.locating));
        dialog.show();

        // The callback is set before locate, so any result from this attempt is delivered to it.
        locationClient.setCallback(new LocationFailedCallback(this, dialog));
        locationClient.locate();
    }

    @Override
    public void finish() {
        super.finish();
        AnalyticsHelper.trackEvent(this, "location_failed_page", "exit");
    }
}
