/*
 * Binds SyncMobileInputActivity's toolbar, number field, hint text and next step text through
 * ButterKnife, and sets a click listener on the next step view. unbind resets the four fields to
 * null.
 */
package fm.jihua.here.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.jihua.here.R;

public class SyncMobileInputActivity$$ViewBinder<T extends SyncMobileInputActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id fails binding at findRequiredView with the quoted description.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
        target.mEtPhoneNumber = finder.<EditText>castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_phone_number_hint, "field 'mTvPhoneNumberHint'");
        target.mTvPhoneNumberHint = finder.<TextView>castView(view, R.id.tv_phone_number_hint, "field 'mTvPhoneNumberHint'");
        // The next step view is both a field and a click target. SyncMobileInputNextClickListener
        // is given this binder and the target, and is attached to the view just found, before the
        // shared variable is reused.
        view = finder.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onNextClick'");
        target.mTvNextStep = finder.<TextView>castView(view, R.id.tv_next_step, "field 'mTvNextStep'");
        view.setOnClickListener(new SyncMobileInputNextClickListener(this, target));
    }

    @Override
    public void unbind(final T target) {

        target.mToolbar = null;
        target.mEtPhoneNumber = null;
        target.mTvPhoneNumberHint = null;
        target.mTvNextStep = null;
    }

}
