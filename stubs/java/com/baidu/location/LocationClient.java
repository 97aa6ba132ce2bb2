// Stand-in for the Baidu location SDK (not served by any registry here): a device whose position is the system property here.location = "lat,lon[,radius]" (WGS-84); fixes (161) or, with none set, failures (167) reach the listeners on the main thread in the option's coordinate type (gcj02, bd09ll).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            deliver.run();
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
        handler.removeCallbacks(deliver);
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(deliver);
        return 0;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        location.coorType = option.getCoorType();
        String setting = System.getProperty("here.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            location.radius = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 30f;
            LatLng point = new LatLng(lat, lon);
            String coorType = option.getCoorType() == null ? "gcj02" : option.getCoorType();
            if (coorType.startsWith("bd09")) {
                point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
            } else if (coorType.equals("gcj02")) {
                point = wgs84ToGcj02(point);
            }
            location.latitude = point.latitude;
            location.longitude = point.longitude;
            location.locType = BDLocation.TypeNetWorkLocation;
        } catch (RuntimeException e) {
            location.locType = BDLocation.TypeServerError;
        }
        return location;
    }

    private static LatLng wgs84ToGcj02(LatLng wgs) {
        double lat = wgs.latitude, lon = wgs.longitude;
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return wgs;
        }
        double a = 6378245.0, ee = 0.00669342162296594323;
        double x = lon - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        dLat += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        dLat += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLat += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        dLon += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        dLon += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLon += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(lat + dLat, lon + dLon);
    }
}
