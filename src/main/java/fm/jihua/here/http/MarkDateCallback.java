/*
 * Saves the given date under the mark_edau preference once the server acknowledges it. A failure
 * or an empty body leaves the stored date untouched.
 */
package fm.jihua.here.http;

import android.content.Context;

import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.api.BaseResult;
import fm.jihua.here.utils.Logger;

class MarkDateCallback extends BaseCallback<BaseResult> {
    final HereApiClient requestManager;
    final String date;

    MarkDateCallback(HereApiClient requestManager, Context context, String date) {
        super(context);
        this.requestManager = requestManager;
        this.date = date;
    }

    @Override
    public void onResult(ApiResult<BaseResult> result) {
        if (result.isSuccess()) {
            // The date is written exactly as passed to the constructor.
            AppPrefs.setString("mark_edau", date);
            Logger.logTagged("mark_edau", "mard date " + date);
        }
    }
}
