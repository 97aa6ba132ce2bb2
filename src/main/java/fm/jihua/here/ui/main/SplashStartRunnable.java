package fm.jihua.here.ui.main;

class SplashStartRunnable implements Runnable {

    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkVersionAndRoute();
    }
}
