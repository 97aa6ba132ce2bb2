// Stand-in for the Baidu map SDK (not served by any registry here): a change of map status, applied by BaiduMap.setMapStatus / animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            MapStatus.Builder builder = new MapStatus.Builder(status);
            if (status.target == null) {
                builder.target(current.target);
            }
            return builder.build();
        }
        return new MapStatus.Builder(current).target(target).build();
    }
}
