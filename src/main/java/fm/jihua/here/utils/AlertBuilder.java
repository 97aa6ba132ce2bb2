/*
 * Extends the platform dialog builder so each setter returns AlertBuilder, keeping chains typed,
 * and adds shortcuts for the app's OK and Cancel labels.
 */
package fm.jihua.here.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import fm.jihua.here.R;

public class AlertBuilder extends AlertDialog.Builder {

    public AlertBuilder(Context context) {
        super(context);
    }

    /**
     * The covariant return lets the added shortcut methods be chained after it.
     */
    @Override
    public AlertBuilder setTitle(int titleId) {
        super.setTitle(titleId);
        return this;
    }

    @Override
    public AlertBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public AlertBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    public AlertBuilder setOkButton(DialogInterface.OnClickListener listener) {
        return setPositiveButton(R.string.ok, listener);
    }

    public AlertBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        return setOkButton(listener);
    }

    public AlertBuilder setCancelButton(DialogInterface.OnClickListener listener) {
        return setNegativeButton(R.string.cancel, listener);
    }

    /**
     * A null listener still gives a working button, since the platform dialog closes itself after
     * any button click.
     */
    public AlertBuilder setCancelButton() {
        return setCancelButton(null);
    }

    /**
     * Same effect as setCancelButton(): the negative button gets the cancel label and no listener.
     */
    public AlertBuilder withCancelButton() {
        return setCancelButton(null);
    }

    public AlertDialog showDialog() {
        // Returns the shown dialog so the caller can dismiss it later.
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
