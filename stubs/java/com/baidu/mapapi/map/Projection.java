// Stand-in for the Baidu map SDK (not served by any registry here): turns a pixel of the MapView into a BD-09 point, Mercator-style around the map's centre (2^(18 - zoom) Mercator metres per pixel).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double R = 6378137.0;

    private final BaiduMap map;
    private final MapView view;

    Projection(BaiduMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double px, double py) {
        MapStatus status = map.getMapStatus();
        double metresPerPixel = Math.pow(2, 18 - status.zoom);
        double x = R * Math.toRadians(status.target.longitude)
                + (px - view.getWidth() / 2.0) * metresPerPixel;
        double y = R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(status.target.latitude) / 2))
                - (py - view.getHeight() / 2.0) * metresPerPixel;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2);
        double lon = Math.toDegrees(x / R);
        return new LatLng(lat, lon);
    }
}
