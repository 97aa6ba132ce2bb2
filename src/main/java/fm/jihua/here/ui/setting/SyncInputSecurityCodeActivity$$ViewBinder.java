/*
 * Binds SyncInputSecurityCodeActivity's toolbar, input field, resend text, hint text, next step
 * text and prefix text, and attaches click listeners to the resend and next step views. unbind
 * nulls all six fields.
 */
package fm.jihua.here.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class SyncInputSecurityCodeActivity$$ViewBinder<T extends SyncInputSecurityCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
        target.mEtPhoneNumber = finder.<EditText>castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
        // The resend view is both a field and a click target. Its ResendCodeClickListener, built
        // with this binder and the target, is set right after the cast, on the same view variable.
        view = finder.findRequiredView(source, R.id.tv_sent_again, "field 'mTvSentAgain' and method 'onSentAgainClick'");
        target.mTvSentAgain = finder.<TextView>castView(view, R.id.tv_sent_again, "field 'mTvSentAgain'");
        view.setOnClickListener(new ResendCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_phone_number_hint, "field 'mTvPhoneNumberHint'");
        target.mTvPhoneNumberHint = finder.<TextView>castView(view, R.id.tv_phone_number_hint, "field 'mTvPhoneNumberHint'");
        // Likewise, the next step view gets NextClickListener, so the view variable must still
        // point at this lookup when the listener is set.
        view = finder.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onNextClick'");
        target.mTvNextStep = finder.<TextView>castView(view, R.id.tv_next_step, "field 'mTvNextStep'");
        view.setOnClickListener(new NextClickListener(this, target));
        // As with every lookup here, a missing id fails binding with the quoted description.
        view = finder.findRequiredView(source, R.id.tv_prefix, "field 'mTvPrefix'");
        target.mTvPrefix = finder.<TextView>castView(view, R.id.tv_prefix, "field 'mTvPrefix'");
    }

    @Override
    public void unbind(final T target) {

        target.mToolbar = null;
        target.mEtPhoneNumber = null;
        target.mTvSentAgain = null;
        target.mTvPhoneNumberHint = null;
        target.mTvNextStep = null;
        target.mTvPrefix = null;
    }

}
