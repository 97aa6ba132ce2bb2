package fm.jihua.here.ui.main;

class Post3SlideInFromRightRunnable implements Runnable {

    final NewGuideActivity activity;

    Post3SlideInFromRightRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Post1SlideInRunnable.slideIn(activity.mLayoutPost3, 1);
    }
}
