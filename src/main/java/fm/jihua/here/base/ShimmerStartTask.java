package fm.jihua.here.base;

/**
 * Posted 4000 ms after a message to stop the shimmer that the message started; removed when
 * another message arrives or on hide.
 */
class ShimmerStartTask implements Runnable {
    final BaseActivity activity;

    ShimmerStartTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shimmerAnimator.cancel();
    }
}
