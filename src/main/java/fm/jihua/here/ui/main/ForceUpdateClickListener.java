package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForceUpdateClickListener extends DebouncingOnClickListener {

    final ForceUpdateActivity$$ViewBinder binder;
    final ForceUpdateActivity activity;

    ForceUpdateClickListener(ForceUpdateActivity$$ViewBinder binder, ForceUpdateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onUpdateClick();
    }
}
