/*
 * Shows the account's bound mobile number and lets the user change it. onCreate binds the views
 * before passing mToolbar to addTopView, and injects accountManager before reading the user.
 * Tapping change opens SyncMobileInputActivity and finishes this screen.
 */
package fm.jihua.here.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.UserManager;

public class SyncSettingActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.tv_mobile_number) TextView mTvMobileNumber;
    @Bind(R.id.tv_change_mobile_number) TextView mTvChangeMobileNumber;

    UserManager accountManager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_setting);
        ButterKnife.bind(this);
        addTopView(mToolbar);
        // Must come before getUser below, because accountManager is set only by this injection.
        ComponentProvider.getComponent().inject(this);
        User user = accountManager.getUser();
        // With no user, the number label keeps whatever text it already had.
        if (user != null) {
            mTvMobileNumber.setText(getString(R.string.sync_setting_mobile_hint, user.mobileNumber));
        }
    }

    @OnClick(R.id.tv_change_mobile_number)
    void onChangeMobileNumberClick() {
        Intent intent = new Intent(this, SyncMobileInputActivity.class);
        startActivity(intent);
        // Finishing here means that back from the input screen does not return to this one.
        finish();
    }

}
