/*
 * Receives the name-color list from the first fetch, started by UserNameEditView.loadNameColors.
 * On success it caches the list on the view, fills the color dialog and posts a RefreshEvent on
 * the default EventBus. A failed result changes nothing here.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;

import fm.jihua.here.event.RefreshEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.Color;

import java.util.ArrayList;

class NameColorsCallback extends BaseCallback<ArrayList<Color>> {
    final UserNameEditView view;

    NameColorsCallback(UserNameEditView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onResult(ApiResult<ArrayList<Color>> result) {
        if (result.isSuccess()) {
            view.colors = result.getData();
            // populateColorDialog does nothing unless the dialog is showing, so a fetch that
            // finishes while the dialog is closed only caches the list.
            view.populateColorDialog();
            de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent());
        }
    }
}
