/*
 * Deferred task that starts a reverse geocode for one fixed LatLng in ChooseLocationTagActivity,
 * which rebuilds the tag list for that point.
 */
package fm.jihua.here.ui.posts;

import com.baidu.mapapi.model.LatLng;

class MoveToLocationRunnable
  implements Runnable
{
  final ChooseLocationTagActivity activity;
  final LatLng location;

  MoveToLocationRunnable(ChooseLocationTagActivity activity, LatLng location)
  {
    this.activity = activity;
    this.location = location;
  }

  @Override
  public void run()
  {
    this.activity.reverseGeocode(this.location);
  }
}
