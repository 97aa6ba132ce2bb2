package fm.jihua.here.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashRetryClickListener extends DebouncingOnClickListener {

    final SplashActivity$$ViewBinder binder;
    final SplashActivity activity;

    SplashRetryClickListener(SplashActivity$$ViewBinder binder, SplashActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRetryClick();
    }
}
