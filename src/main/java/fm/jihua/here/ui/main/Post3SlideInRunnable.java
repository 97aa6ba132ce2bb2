package fm.jihua.here.ui.main;

class Post3SlideInRunnable implements Runnable {

    final NewGuideActivity activity;

    Post3SlideInRunnable(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Post1SlideInRunnable.slideIn(activity.mLayoutPost3, -1);
    }
}
