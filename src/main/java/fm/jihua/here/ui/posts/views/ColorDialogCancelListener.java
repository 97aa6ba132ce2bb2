/*
 * Re-enables the name-color button when the color dialog is cancelled, which undoes the disable
 * that UserNameEditView.onAddNameColor applies before opening the dialog.
 */
package fm.jihua.here.ui.posts.views;

import android.content.DialogInterface;

class ColorDialogCancelListener implements DialogInterface.OnCancelListener {
    final UserNameEditView view;

    ColorDialogCancelListener(UserNameEditView view) {
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        view.mIvNameColor.setEnabled(true);
    }
}
