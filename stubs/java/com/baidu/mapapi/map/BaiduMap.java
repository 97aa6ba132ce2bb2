// Stand-in for the Baidu map SDK (not served by any registry here): the map model behind MapView; keeps status, location data and listeners, and tells the status listener start, change, finish (on the main thread) when the status is set or animated.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12.0f);
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapClickListener clickListener;
    private boolean destroyed;

    BaiduMap(MapView view) {
        projection = new Projection(this, view);
    }

    /**
     * This setter and the my-location, buildings and location configuration setters below do
     * nothing in this stub, while the real map changes what it draws.
     */
    public void setMapType(int mapType) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Unlike the real map, which animates over time, this applies the update at once and reports
     * start, change and finish together, as setMapStatus does.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        handler.post(new Runnable() {
            @Override
            public void run() {
                statusChangeStart();
                statusChange();
                statusChangeFinish();
            }
        });
    }

    void moveTo(LatLng target) {
        mapStatus = new MapStatus.Builder(mapStatus).target(target).build();
    }

    void statusChangeStart() {
        if (!destroyed && statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(mapStatus);
        }
    }

    void statusChange() {
        if (!destroyed && statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(mapStatus);
        }
    }

    void statusChangeFinish() {
        if (!destroyed && statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    void click(LatLng point) {
        if (!destroyed && clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
