/*
 * Closes the map activity on any tap of the Baidu map, whether on empty map or a point of
 * interest; returning true marks a POI tap as handled.
 */
package fm.jihua.here.ui.posts;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickFinishListener implements BaiduMap.OnMapClickListener {
    final LocationTagMapActivity activity;

    MapClickFinishListener(LocationTagMapActivity activity) {
        this.activity = activity;
    }

    @Override public void onMapClick(LatLng latLng) {
        activity.finish();
    }

    @Override public boolean onMapPoiClick(MapPoi mapPoi) {
        activity.finish();
        return true;
    }
}
