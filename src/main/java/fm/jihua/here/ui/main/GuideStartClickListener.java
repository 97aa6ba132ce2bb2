package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideStartClickListener extends DebouncingOnClickListener {

    final GuideActivity$$ViewBinder binder;
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity$$ViewBinder binder, GuideActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickStart();
    }
}
