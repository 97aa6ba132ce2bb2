package fm.jihua.here.ui.posts;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;

/**
 * Listener used until the first map move finishes. It does no distance check and starts no place
 * lookup.
 */
class MapStatusIdleListener
  implements OnMapStatusChangeListener
{
  final ChooseLocationTagActivity activity;

  MapStatusIdleListener(ChooseLocationTagActivity paramChooseLocationTagActivity)
  {
    this.activity = paramChooseLocationTagActivity;
  }

  @Override
  public void onMapStatusChange(MapStatus paramMapStatus)
  {
    this.activity.onMapStatusChanged();
  }

  @Override
  public void onMapStatusChangeFinish(MapStatus paramMapStatus)
  {
    this.activity.loadMoreAdapter.notifyDataSetChanged();
    // From here on, finished moves go through MapStatusChangeListener, which can trigger lookups.
    this.activity.baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this.activity));
  }

  @Override
  public void onMapStatusChangeStart(MapStatus paramMapStatus)
  {
  }
}
