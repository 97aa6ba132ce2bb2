// Stand-in for the Baidu map SDK (not served by any registry here): converts GPS (WGS-84) or COMMON (GCJ-02) points to BD-09 with the app's own GCJ-02 shift (CoordTransform.delta) and the standard public BD-09 formula.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import fm.jihua.here.geo.Coordinate;
import fm.jihua.here.geo.CoordTransform;

public class CoordinateConverter {

    public enum CoordType {
        GPS, COMMON
    }

    private CoordType from = CoordType.GPS;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        LatLng gcj = from == CoordType.GPS ? wgs84ToGcj02(coord) : coord;
        return gcj02ToBd09(gcj);
    }

    /** Also used by the location stand-in, which reports GCJ-02 when asked. */
    public static LatLng wgs84ToGcj02(LatLng wgs) {
        Coordinate gcj = CoordTransform.delta(wgs.latitude, wgs.longitude);
        return new LatLng(gcj.getLatitude(), gcj.getLongitude());
    }

    private static LatLng gcj02ToBd09(LatLng gcj) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gcj.longitude, y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
