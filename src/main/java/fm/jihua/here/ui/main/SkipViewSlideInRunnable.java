package fm.jihua.here.ui.main;

class SkipViewSlideInRunnable implements Runnable {

    final NewGuideActivity activity;

    SkipViewSlideInRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Post1SlideInRunnable.slideIn(activity.mLayoutPost2, -1);
    }
}
