/*
 * Debounced click listener that the guide view binder attaches to the start layout. Any click
 * calls the activity's onClickStart, which opens the location dialog.
 */
package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewGuideClickListener extends DebouncingOnClickListener {

    final NewGuideActivity$$ViewBinder binder;
    final NewGuideActivity activity;

    NewGuideClickListener(NewGuideActivity$$ViewBinder bind, NewGuideActivity targe) {
        super();
        binder = bind;
        activity = targe;
    }

    @Override public void doClick(
            View pView) {
        activity.onClickStart();
    }
}
