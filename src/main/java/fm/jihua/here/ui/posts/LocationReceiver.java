/*
 * Receives location fixes for ChooseLocationTagActivity. Every successful fix moves the map's
 * my-location marker. Only the first fix also seeds currentLatLng and initialLatLng, centers the
 * map and starts the reverse geocode that fills the tag list.
 */
package fm.jihua.here.ui.posts;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import fm.jihua.here.utils.Logger;

class LocationReceiver
  implements BDLocationListener
{
  final ChooseLocationTagActivity activity;

  LocationReceiver(ChooseLocationTagActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location)
  {
    // 61 = GPS fix, 161 = network fix, 66 = offline fix (ignored)
    int i = location.getLocType();
    if ((i != 61) && (i != 161))
    {
      if (i != 66)
        Logger.logTagged(ChooseLocationTagActivity.TAG, "location failed");
    }
    else
    {
      Logger.logTagged(ChooseLocationTagActivity.TAG, "location success");
      LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
      MyLocationData.Builder builder = new MyLocationData.Builder().latitude(latLng.latitude).longitude(latLng.longitude);
      this.activity.baiduMap.setMyLocationData(builder.build());
      // firstLoad is cleared first, so later fixes only update the marker and never recenter the
      // map or reload the tags.
      if (this.activity.firstLoad)
      {
        this.activity.firstLoad = false;
        // Both coordinates start out equal, so MapStatusChangeListener measures later map moves
        // against this first fix.
        this.activity.currentLatLng = latLng;
        this.activity.initialLatLng = latLng;
        Logger.logTagged(ChooseLocationTagActivity.TAG, "first location");
        this.activity.moveToMyLocation();
        this.activity.reverseGeocode(latLng);
      }
    }
  }
}
