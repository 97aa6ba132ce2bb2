/*
 * Shows a still, zoomed-in map centred on the coordinates passed in the intent, with a pin view
 * over it. onCreate converts the coordinates, freezes the map at that point and hooks up tap
 * handling. The lifecycle overrides forward each event to the MapView. finish always reports
 * RESULT_OK and plays a slide-out animation.
 */
package fm.jihua.here.ui.posts;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;

/**
 * Shows a post's location tag on a map over the list. Extras "lat" and "lon" are WGS-84; any tap
 * closes the screen with RESULT_OK, so the caller can remove its dim overlay.
 */
public class LocationTagMapActivity extends BaseActivity {
    MapView mMapView;
    ImageView mIvLocationPin;
    BaiduMap baiduMap;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before setContentView inflates the MapView in the
        // layout.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_location_tag_map);
        mMapView = (MapView) findViewById(R.id.mapview);
        mIvLocationPin = (ImageView) findViewById(R.id.iv_location_pin);

        // A missing extra falls back to 0, so the map then centres on the converted point (0, 0).
        double lat = getIntent().getDoubleExtra("lat", 0d);
        double lon = getIntent().getDoubleExtra("lon", 0d);
        // Baidu maps draw in their own coordinate system, so the GPS (WGS-84) point is converted
        // before it is used as the map target.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lon));
        LatLng target = converter.convert();

        baiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        // With every gesture off, the map cannot be panned or zoomed away from the tagged spot.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        baiduMap.setBuildingsEnabled(false);
        MapStatus mapStatus = new MapStatus.Builder().target(target).zoom(18.0f).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // The map view takes the touches that land on it, so taps there reach this click listener;
        // onTouchEvent only sees touches that no view consumed.
        baiduMap.setOnMapClickListener(new MapClickFinishListener(this));

        gestureDetector = new GestureDetector(this, new TapFinishGestureListener(this));
        // Posted, so the runnable runs later on the UI thread instead of during onCreate.
        mIvLocationPin.post(new LocationPinShowRunnable(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still valid.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Set before super.finish so the result reaches the caller. The back key also goes through
        // finish, so the caller gets RESULT_OK on every exit path.
        setResult(RESULT_OK);
        super.finish();
        // Called after finish: no enter animation for the screen underneath, and this screen
        // slides out downward.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
