package fm.jihua.here.ui.posts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws an already measured text card into a bitmap on a later pass of the message queue.
 */
final class ViewSnapshotRunnable
  implements Runnable
{
  final View view;
  final BitmapCallback listener;

  ViewSnapshotRunnable(View paramView, BitmapCallback paramBitmapCallback)
  {
    this.view = paramView;
    this.listener = paramBitmapCallback;
  }

  @Override
  public void run()
  {
    this.view.layout(0, 0, this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
    // Width is hard-coded to match the 720 px measure spec in createTextCard. Change both
    // together.
    Bitmap localBitmap = Bitmap.createBitmap(720, this.view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    Canvas localCanvas = new Canvas(localBitmap);
    this.view.draw(localCanvas);
    this.listener.onBitmap(localBitmap);
  }
}
