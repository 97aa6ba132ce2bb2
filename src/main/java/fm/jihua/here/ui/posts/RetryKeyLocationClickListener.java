/*
 * Retry handler installed by KeyLocationCallback after a failure; a click requests the key
 * location again through that callback's activity.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

class RetryKeyLocationClickListener implements View.OnClickListener {
    final KeyLocationCallback callback;

    RetryKeyLocationClickListener(KeyLocationCallback callback){this.callback=callback;}

    @Override
    public void onClick(View v) {
        callback.activity.loadKeyLocation();
    }
}
