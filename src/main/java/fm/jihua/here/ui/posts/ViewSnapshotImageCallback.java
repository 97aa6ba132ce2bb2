/*
 * Picasso callback that draws a card view into a bitmap once its image has loaded, then hands the
 * bitmap to a BitmapCallback.
 */
package fm.jihua.here.ui.posts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Callback;

import fm.jihua.here.utils.DisplayUtils;

final class ViewSnapshotImageCallback
  implements Callback
{
  final View view;
  final BitmapCallback listener;

  ViewSnapshotImageCallback(View view, BitmapCallback listener)
  {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void onSuccess()
  {
    try
    {
      this.view.setDrawingCacheEnabled(true);
      // The view is measured against a width of 720 before layout, because the inflated card has
      // no parent to size it.
      this.view.setLayoutParams(new ViewGroup.LayoutParams(720, -2));
      this.view.measure(View.MeasureSpec.makeMeasureSpec(720, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
      this.view.layout(0, 0, this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
      this.view.buildDrawingCache(true);
      // The bitmap takes the measured width and height, so it matches the laid-out card exactly.
      Bitmap bitmap = Bitmap.createBitmap(this.view.getMeasuredWidth(), this.view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      this.view.draw(canvas);
      this.listener.onBitmap(bitmap);
      return;
    }
    catch (Throwable throwable)
    {
      // Any failure, including running out of memory for the bitmap, is only logged, and the
      // listener is never called.
      DisplayUtils.logThrowable(throwable);
    }
  }

  /**
   * A failed image load produces no bitmap and no callback.
   */
  @Override
  public void onError()
  {
  }
}
