/*
 * Shifts coordinates between the BD-09, GCJ-02 and WGS-84 datums. delta adds an offset computed
 * from sine-and-polynomial series around latitude 35, longitude 105, converted from metres to
 * degrees with the ellipsoid's radii of curvature. gcj02ToWgs84 subtracts that offset taken at the
 * input point, a one-step approximate inverse, and bd09ToWgs84 chains the BD-09 step with it.
 * Points outside a rough latitude-longitude box get no offset.
 */
package fm.jihua.here.geo;

/**
 * Transform between WGS84/Google/BD09
 */
public class CoordTransform {
    public static double pi = 3.1415926535897932384626;
    /**
     * Ellipsoid semi-major axis in metres; eccentricity is used below as the squared eccentricity
     * in 1 - e² sin² φ.
     */
    public static double earthRadius = 6378245.0;
    public static double eccentricity = 0.00669342162296594323;

    public static Coordinate gcj02ToWgs84(double lat,double lon) {
        Coordinate d = delta(lat, lon);
        // With offset d at point p, the result is p - d, that is 2p minus delta(p); outside the
        // box delta returns p, so the point comes back unchanged.
        return new Coordinate(lat * 2 - d.getLatitude(), lon * 2 - d.getLongitude());
    }

    public static Coordinate bd09ToGcj02(double bd_lat, double bd_lon) {
        // Removes the fixed BD-09 shift, then slightly corrects the polar radius and angle before
        // converting back to x and y.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new Coordinate(gg_lat, gg_lng);
    }

    public static Coordinate bd09ToWgs84(double lat,double lon){
        Coordinate gc = bd09ToGcj02(lat, lon);
        return gcj02ToWgs84(gc.getLatitude(),gc.getLongitude());
    }

    public static boolean outOfChina(double lat, double lng) {
        // True outside longitude 72.004 to 137.8347 or latitude 0.8293 to 55.8271; for example,
        // (40, 10) is outside because 10 is below 72.004.
        return (lng < 72.004 || lng > 137.8347) || ((lat < 0.8293 || lat > 55.8271));
    }

    public static Coordinate delta(double lat,double lng){
        if (outOfChina(lat, lng)){
            return new Coordinate(lat,lng);
        }else {
            double dLat = transformLat(lng - 105.0, lat - 35.0);
            double dLng = transformLng(lng - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * pi;
            double magic = Math.sin(radLat);
            magic = 1 - eccentricity * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // Turns the metre offsets into degrees: latitude by the meridian radius a(1-e²)/(1-e²
            // sin² φ)^1.5, longitude by the parallel radius a cos φ / sqrt(1-e² sin² φ).
            dLat = (dLat * 180.0) / ((earthRadius * (1 - eccentricity)) / (magic * sqrtMagic) * pi);
            dLng = (dLng * 180.0) / (earthRadius / sqrtMagic * Math.cos(radLat) * pi);
            return new Coordinate(lat + dLat, lng + dLng);
        }
    }
    /**
     * x and y are longitude minus 105 and latitude minus 35; the result is a latitude offset in
     * metres before delta scales it.
     */
    public static double transformLat(double x,double y){
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }
    public static double transformLng(double x, double y){
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }
}
