/*
 * Draws an already measured view into a new bitmap and passes it to a BitmapCallback;
 * PostCardFactory posts it to the main looper for text cards.
 */
package fm.jihua.here.ui.posts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

final class ViewSnapshotRunnable
  implements Runnable
{
  final View view;
  final BitmapCallback listener;

  ViewSnapshotRunnable(View view, BitmapCallback listener)
  {
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.view.layout(0, 0, this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
    // The width is fixed at 720 to match the width the view was measured with, while the height
    // comes from that measurement.
    Bitmap bitmap = Bitmap.createBitmap(720, this.view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    this.view.draw(canvas);
    this.listener.onBitmap(bitmap);
  }
}
