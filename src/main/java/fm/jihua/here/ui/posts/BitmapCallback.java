/*
 * Receives the bitmap produced once a post card has been drawn offscreen.
 */
package fm.jihua.here.ui.posts;

import android.graphics.Bitmap;

public abstract interface BitmapCallback
{
  public abstract void onBitmap(Bitmap bitmap);
}
