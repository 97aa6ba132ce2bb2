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

    /**
     * The context is ignored here, while the real client needs it to reach the device's location
     * services.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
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
        String setting = System.getProperty("here.location");
        String[] parts = setting == null ? new String[0] : setting.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            location.radius = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 30f;
            LatLng point = new LatLng(lat, lon);
            String coorType = option.getCoorType();
            if (coorType.startsWith("bd09")) {
                point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
            } else if (coorType.equals("gcj02")) {
                point = CoordinateConverter.wgs84ToGcj02(point);
            }
            location.latitude = point.latitude;
            location.longitude = point.longitude;
            location.locType = BDLocation.TypeNetWorkLocation;
        } catch (RuntimeException e) {
            location.locType = BDLocation.TypeServerError;
        }
        return location;
    }
}
