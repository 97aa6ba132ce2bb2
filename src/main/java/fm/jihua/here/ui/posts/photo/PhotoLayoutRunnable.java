/*
 * Runs on the image view's queue after the photo bitmap is set. It computes where that bitmap sits
 * when fitted and centered inside the view, and stores the result as cropRect for sticker
 * placement.
 */
package fm.jihua.here.ui.posts.photo;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

class PhotoLayoutRunnable implements Runnable {
    final Bitmap bitmap;
    final PhotoLoadTarget target;

    PhotoLayoutRunnable(PhotoLoadTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        target.activity.mPbLoading.setVisibility(View.INVISIBLE);
        int picWidth, picHeight;
        // Cross-multiplied aspect check: a bitmap wider than the view fills the width. For
        // example, a 2000x1000 bitmap in a 1000x1000 view gets width 1000 and height 500.
        if (bitmap.getWidth() * target.activity.mIvPhoto.getHeight() > target.activity.mIvPhoto.getWidth() * bitmap.getHeight()) {
            picWidth = target.activity.mIvPhoto.getWidth();
            picHeight = (int) ((float) (bitmap.getHeight() * picWidth) / bitmap.getWidth());
        } else {
            picHeight = target.activity.mIvPhoto.getHeight();
            picWidth = (int) ((float) (bitmap.getWidth() * picHeight) / bitmap.getHeight());
        }
        // Centering the example above gives left 0 and top 250, so cropRect is (0, 250, 1000,
        // 750).
        int left = (int) ((target.activity.mIvPhoto.getWidth() - picWidth) / 2.0F);
        int top = (int) ((target.activity.mIvPhoto.getHeight() - picHeight) / 2.0F);
        target.activity.cropRect = new RectF(left, top, left + picWidth, top + picHeight);
        target.activity.mStickerContainerView.setViewRect(target.activity.cropRect);
    }
}
