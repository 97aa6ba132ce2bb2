/*
 * First step of binding a mobile number: the user types a number, confirms it in a dialog, and
 * SendSecurityCodeListener then receives the number. The screen closes itself when a result of
 * RESULT_OK arrives for request code 1.
 */
package fm.jihua.here.ui.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.utils.AlertBuilder;

public class SyncMobileInputActivity extends BaseActivity {

    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_phone_number_hint)
    TextView mTvPhoneNumberHint;

    @Bind(R.id.tv_next_step)
    TextView mTvNextStep;

    @Inject
    HereApiClient api;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_sync_mobile_input);
        ButterKnife.bind(this);

        ComponentProvider.getComponent().inject(this);

        addTopView(mToolbar);

        mEtPhoneNumber.addTextChangedListener(new SyncMobileInputTextWatcher(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Posted to the field rather than run directly, so it runs later on the UI thread, after
        // onPostCreate returns.
        mEtPhoneNumber.post(new SyncMobileInputKeyboardRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result or request code is ignored, and the screen stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;
            }
        }
    }

    @OnClick(R.id.tv_next_step)
    void onNextClick() {
        // Read once and final, so edits made while the dialog is open do not change the number
        // passed on.
        final String mobileNumber = mEtPhoneNumber.getText().toString();

        // The number is formatted into the message, and OK hands it to SendSecurityCodeListener.
        // The cancel button has no listener attached.
        new AlertBuilder(this).setTitle(R.string.dialog_confirm_title).setMessage(getString(R.string.info_mobile_number_send_security_code, mobileNumber)).setOkButton(new SendSecurityCodeListener(this, mobileNumber))
            .setNegativeButton(R.string.btn_cancel, null).showDialog();
    }

}
