/*
 * Receives the name-color list requested by reloadNameColors while the color dialog is open.
 * Success is handled the same way as in NameColorsCallback: the list is cached, the grid is filled
 * and a RefreshEvent is posted. On failure, the dialog's spinner is swapped for the retry button
 * so the user can ask again.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.view.View;

import fm.jihua.here.R;
import fm.jihua.here.event.RefreshEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.Color;

import java.util.ArrayList;

class NameColorsRetryCallback extends BaseCallback<ArrayList<Color>> {
    final UserNameEditView view;

    NameColorsRetryCallback(UserNameEditView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onResult(ApiResult<ArrayList<Color>> result) {
        if (result.isSuccess()) {
            view.colors = result.getData();
            view.populateColorDialog();
            de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent());
        } else {
            // The dialog may be dismissed while the request is in flight. The null and showing
            // checks keep the view lookups off a dialog that is closed or was never opened.
            if (view.colorDialog != null && view.colorDialog.isShowing()) {
                view.colorDialog.findViewById(R.id.progress).setVisibility(View.GONE);
                view.colorDialog.findViewById(R.id.retry).setVisibility(View.VISIBLE);
            }
        }
    }
}
