// Stand-in for the Baidu map search SDK (not served by any registry here): reverse geocoding from the classpath resource pois.txt beside this class (lines uid|name|lat|lon, BD-09); answers on the main thread with the POIs within 2000 m, nearest first, at most 10.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private static final double RADIUS = 2000;
    private static final int MAX_POIS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The lookup and sort run on the calling thread and only the listener call is posted; Baidu's
     * GeoCoder sends the request to its online service and answers asynchronously.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.poiList = nearby(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static List<PoiInfo> nearby(final LatLng center) {
        List<PoiInfo> pois = new ArrayList<>();
        for (PoiInfo poi : readPois()) {
            if (DistanceUtil.getDistance(center, poi.location) <= RADIUS) {
                pois.add(poi);
            }
        }
        Collections.sort(pois, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location),
                        DistanceUtil.getDistance(center, b.location));
            }
        });
        return pois.size() > MAX_POIS ? new ArrayList<>(pois.subList(0, MAX_POIS)) : pois;
    }

    private static List<PoiInfo> readPois() {
        List<PoiInfo> pois = new ArrayList<>();
        InputStream in = GeoCoder.class.getResourceAsStream("pois.txt");
        if (in == null) {
            // A missing file throws out of reverseGeoCode, where Baidu's GeoCoder reports a failed
            // search through the result's error code.
            throw new IllegalStateException("pois.txt is not on the classpath beside " + GeoCoder.class.getName());
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\|");
                PoiInfo poi = new PoiInfo();
                poi.uid = parts[0];
                poi.name = parts[1];
                poi.location = new LatLng(Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
                pois.add(poi);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return pois;
    }
}
