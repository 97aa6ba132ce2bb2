package fm.jihua.here.ui.posts;

import android.view.View;

/**
 * Runs after layout, because the pin's height is 0 before that.
 */
class ShowLocationPinRunnable
  implements Runnable
{
  final ChooseLocationTagActivity activity;

  ShowLocationPinRunnable(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // Lift the pin by half its height so its tip marks the map center
    this.activity.mIvLocationPin.setTranslationY(0.0F - this.activity.mIvLocationPin.getHeight() / 2.0F);
    this.activity.mIvLocationPin.setVisibility(View.VISIBLE);
  }
}
