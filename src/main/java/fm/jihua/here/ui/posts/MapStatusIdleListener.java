/*
 * Serves as the map's first status listener. It forwards status changes to the activity and, after
 * the first finished change, refreshes the list and replaces itself with MapStatusChangeListener.
 */
package fm.jihua.here.ui.posts;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;

class MapStatusIdleListener
  implements OnMapStatusChangeListener
{
  final ChooseLocationTagActivity activity;

  MapStatusIdleListener(ChooseLocationTagActivity activity)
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
    this.activity.loadMoreAdapter.notifyDataSetChanged();
    // Because of this swap, the first settle never runs the distance check or starts a reverse
    // geocode.
    this.activity.baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this.activity));
  }

  @Override
  public void onMapStatusChangeStart(MapStatus mapStatus)
  {
  }
}
