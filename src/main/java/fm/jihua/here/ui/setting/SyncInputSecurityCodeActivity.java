/*
 * Second step of binding a mobile number: it reuses the number entry layout to take a 6-character
 * security code and validates it against the number from the mobile_number extra. It also runs a
 * resend countdown. onNextClick sends the code for validation with a callback holding the code,
 * and bindMobileNumber2 then submits the binding behind a progress dialog. updateCountdown drives
 * the resend button through messages posted to CountdownHandler.
 */
package fm.jihua.here.ui.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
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
import fm.jihua.here.http.api.GetSecurityCodeResult;
import fm.jihua.here.utils.UserManager;

public class SyncInputSecurityCodeActivity extends BaseActivity {

    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_sent_again)
    TextView mTvSentAgain;

    @Bind(R.id.tv_phone_number_hint)
    TextView mTvPhoneNumberHint;

    @Bind(R.id.tv_next_step)
    TextView mTvNextStep;

    @Bind(R.id.tv_prefix)
    TextView mTvPrefix;

    @Inject
    HereApiClient api;

    @Inject
    UserManager userManager;

    /**
     * Created in onCreate before loadDimensions posts to it; updateCountdown also schedules
     * messages through it.
     */
    private CountdownHandler handler;

    GetSecurityCodeResult securityCodeResult;

    String mobileNumber;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_sync_mobile_input);
        ButterKnife.bind(this);

        ComponentProvider.getComponent().inject(this);

        addTopView(mToolbar);

        handler = new CountdownHandler(this);

        // Read once, and null if the extra is absent. It is used for both validation and binding.
        mobileNumber = getIntent().getStringExtra("mobile_number");

        // The number entry layout is repurposed here: the hint is hidden, and the prefix and hint
        // texts are swapped for code wording.
        mTvPhoneNumberHint.setVisibility(View.INVISIBLE);
        mTvPrefix.setText(R.string.sync_security_code_description);
        mEtPhoneNumber.setHint(R.string.sync_hint_input_security_code_hint);
        // Input is capped at 6 characters; the filter cuts anything longer.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(6);
        mEtPhoneNumber.setFilters(new InputFilter[] {lengthFilter});
        mEtPhoneNumber.addTextChangedListener(new SyncInputSecurityCodeTextWatcher(this));

        mTvSentAgain.setVisibility(View.VISIBLE);
        // The resend button starts disabled.
        animateStatusBar(false);

        loadDimensions();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        mEtPhoneNumber.post(new SyncInputSecurityCodeKeyboardRunnable(this));
    }

    @OnClick(R.id.tv_next_step)
    void onNextClick() {
        String securityCode = mEtPhoneNumber.getText().toString();

        // The code is also passed to the callback, since bindMobileNumber2 needs it again after
        // validation.
        api.getService().validateSecurityCode(mobileNumber, securityCode, new GetSecurityCodeCallback(this, this, securityCode));
    }

    /**
     * Parameters arrive code first, but bindMobileNumber takes the mobile number first, so keep
     * that order when calling.
     */
    void bindMobileNumber2(String securityCode, String mobileNumber) {

        // Stored in the field so the dialog stays reachable after this method returns.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.error_submitting));

        api.getService().bindMobileNumber(mobileNumber, securityCode, new BindMobileCallback(this, this));
    }

    @OnClick(R.id.tv_sent_again)
    void onSentAgainClick() {
        // Resending needs confirmation: cancel has no listener, and only OK runs
        // ResendDialogListener.
        new AlertDialog.Builder(this)
                .setMessage(R.string.sync_resend_code)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ResendDialogListener(this))
                .create().show();
    }

    private void animateStatusBar(boolean enabled) {
        mTvSentAgain.setEnabled(enabled);
        // The enabled state and the background change together; the end background is used when
        // enabled.
        mTvSentAgain.setBackgroundResource(enabled ? R.drawable.btn_sent_again_end : R.drawable.btn_sent_again);
    }

    final void loadDimensions() {
        // Posts message code 2 to the handler; updateCountdown itself posts code 1.
        handler.sendEmptyMessage(2);
    }

    // Counts the resend button down for 60 seconds, then enables it again
    void updateCountdown(long time) {
        // time is the count already elapsed, and the remaining count is 60 - time. For example,
        // time 15 shows the ended text with (45) and posts message 1 one second later, while time
        // 60 gives 0, enables the button and posts nothing.
        long count = 60L;

        if (time <= count) {
            animateStatusBar(false);

            final long millisLeft = count - time;

            if (millisLeft == 0) {
                animateStatusBar(true);
                mTvSentAgain.setText(R.string.sync_code_ended);
            } else {
                mTvSentAgain.setText(getString(R.string.sync_code_ended) + "(" + String.valueOf(millisLeft) + ")");
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            // Any time past 60 also enables the button and schedules nothing more.
            animateStatusBar(true);
            mTvSentAgain.setText(R.string.sync_code_ended);
        }
    }

}
