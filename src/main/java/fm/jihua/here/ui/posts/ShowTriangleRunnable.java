/*
 * Makes mIvTriangle visible, then calls onPageScrolled with zero offset: page 0 when the newest
 * tab is selected, otherwise page 1.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

class ShowTriangleRunnable implements Runnable {
    final PostsActivity activity;

    ShowTriangleRunnable(PostsActivity activity){this.activity=activity;}

    @Override
    public void run() {
        activity.mIvTriangle.setVisibility(View.VISIBLE);
        int j;
        if(activity.mTvNewest.isSelected()) {
            j = 0;
        }else {
            j = 1;
        }
        activity.onPageScrolled(j, 0.0F, 0);
    }
}
