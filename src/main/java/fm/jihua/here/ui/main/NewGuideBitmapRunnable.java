/*
 * Runnable posted to the guide background view. When it runs, it builds a scaled, right-cropped
 * bitmap at the view's current size and sets it as the view's image.
 */
package fm.jihua.here.ui.main;

import android.graphics.Bitmap;

class NewGuideBitmapRunnable implements java.lang.Runnable {

    final NewGuideActivity activity;

    NewGuideBitmapRunnable(NewGuideActivity pNewGuideActivity) {
        activity = pNewGuideActivity;
    }

    @Override
    public void run() {
        Bitmap bitmap = activity.applyScrollDelta(activity.mIvBg.getWidth(), activity.mIvBg.getHeight());
        activity.mIvBg.setImageBitmap(bitmap);
    }
}
