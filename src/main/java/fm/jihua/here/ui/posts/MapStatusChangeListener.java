/*
 * Tracks map moves in ChooseLocationTagActivity once the first settle has been handled. Each
 * finished move makes the map center the new initialLatLng, which the tag comparator measures
 * from. A new reverse geocode starts only when the center is more than REFRESH_DISTANCE away from
 * currentLatLng.
 */
package fm.jihua.here.ui.posts;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.utils.DistanceUtil;

import fm.jihua.here.utils.Logger;

class MapStatusChangeListener
  implements OnMapStatusChangeListener
{
  final ChooseLocationTagActivity activity;

  MapStatusChangeListener(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMapStatusChange(MapStatus mapStatus)
  {
    this.activity.onMapStatusChanged();
  }

  @Override
  public void onMapStatusChangeFinish(MapStatus mapStatus)
  {
    Logger.logTagged(ChooseLocationTagActivity.TAG, "onMapStatusChangeFinish");
    // initialLatLng is updated on every finish, even when no reload follows, so the distance order
    // follows the new center.
    this.activity.initialLatLng = this.activity.getMapCenter();
    // Only look up new places once the center has moved far enough
    if ((this.activity.currentLatLng != null) && (this.activity.initialLatLng != null) && (DistanceUtil.getDistance(this.activity.currentLatLng, this.activity.initialLatLng) > ChooseLocationTagActivity.REFRESH_DISTANCE))
    {
      // currentLatLng moves only on a reload, so several small drags add up until their total
      // distance from the last reload exceeds REFRESH_DISTANCE.
      this.activity.currentLatLng = this.activity.initialLatLng;
      this.activity.reverseGeocode(this.activity.initialLatLng);
    }
    this.activity.loadMoreAdapter.notifyDataSetChanged();
  }

  @Override
  public void onMapStatusChangeStart(MapStatus mapStatus)
  {
    Logger.logTagged(ChooseLocationTagActivity.TAG, "onMapStatusChangeStart");
  }
}
