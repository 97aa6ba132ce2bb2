package fm.jihua.here.ui.main;

class GuideLayoutRunnable implements Runnable {

    final GuideActivity activity;

    GuideLayoutRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playIntroAnimations();
    }
}
