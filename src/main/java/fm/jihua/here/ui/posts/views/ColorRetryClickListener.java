/*
 * Handles the color dialog's retry button by asking UserNameEditView to fetch the name colors
 * again.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

class ColorRetryClickListener implements View.OnClickListener {
    final UserNameEditView view;

    ColorRetryClickListener(UserNameEditView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.reloadNameColors();
    }
}
