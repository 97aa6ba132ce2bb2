package fm.jihua.here.ui.main;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

class SplashZoomRunnable implements Runnable {

    final SplashActivity activity;

    SplashZoomRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLayoutLocate.setScaleX(0.0f);
        activity.mLayoutLocate.setScaleY(0.0f);
        activity.mLayoutLocate.setVisibility(View.VISIBLE);
        activity.mLayoutLocate.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator());
        activity.requestLocation();
    }
}
