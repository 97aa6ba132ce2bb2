/*
 * OK handler for the guide's location dialog. It records agreement, shows a progress dialog that
 * cannot be cancelled, and sets a callback on the activity's locator that closes that dialog and
 * routes on the result. Only then does it call locate.
 */
package fm.jihua.here.ui.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;

class NewGuideLocationDialogListener implements DialogInterface.OnClickListener {

    final NewGuideActivity activity;

    NewGuideLocationDialogListener(NewGuideActivity pNewGuideActivity) {
        activity = pNewGuideActivity;
    }

    @Override public void onClick(
            DialogInterface pDialogInterface, int pI) {
        AnalyticsHelper.trackEvent(activity, "first_location", "agree");
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // The dialog cannot be cancelled, so only the location callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.getting_location));
        progressDialog.show();
        activity.mPresenter.setCallback(new NewGuideLocationCallback(this, progressDialog));
        activity.mPresenter.locate();
    }
}
