/*
 * Shows the user's cached position on a fixed map together with the saved key location, and lets
 * the user bind that location. onCreate uses the saved KeyLocation and its bindEnable flag to
 * decide whether the next-step button is enabled. Clicking the button opens a confirm dialog whose
 * confirm button calls bindLocation, which sends the request with a BindKeyLocationCallback that
 * handles the reply. Analytics codes record which branch was shown. The map view receives the
 * activity's resume, pause and destroy calls.
 */
package fm.jihua.here.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.base.FrameToolbarActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.LastLocationCache;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.utils.AlertBuilder;
import fm.jihua.here.utils.UserManager;

public class PortalActivity extends FrameToolbarActivity {

    @Bind(R.id.mapview)
    MapView mMapview;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.tv_next_step)
    TextView mTvNextStep;
    @Bind(R.id.tv_mulanxiaoji)
    TextView mTvKefu;
    /**
     * Read in onCreate right after the inject call, so it must be set by then; it supplies the
     * coordinates that centre the map.
     */
    LastLocationCache locationInfo;
    HereApiClient apiService;
    /**
     * BindKeyLocationCallback also uses this field to store the user returned by a successful
     * bind.
     */
    UserManager userStore;
    private BaiduMap baiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before setContentView because inflating the layout creates
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_portal);
        ComponentProvider.getComponent().inject(this);
        ButterKnife.bind(this);
        mMapview.showScaleControl(false);
        mMapview.showZoomControls(false);
        baiduMap = mMapview.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        UiSettings settings = baiduMap.getUiSettings();
        // With all gestures off, the user cannot move the map away from the shown position.
        settings.setAllGesturesEnabled(false);
        KeyLocation keyLocation = AppPrefs.getKeyLocation();
        String name = null;
        if (keyLocation != null) {
            name = getString(R.string.key_location_name, keyLocation.name);
        }
        // When no key location is saved, name stays null and the school label shows no text.
        mTvSchool.setText(name);
        LatLng sourceLatLng = new LatLng(Double.valueOf(locationInfo.getLatitude()),
                Double.valueOf(locationInfo.getLongitude()));
        // Convert the GPS position to the map's coordinate system
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        // Both the location marker and the camera target use this converted point, so the marker
        // sits at the centre of the view.
        LatLng desLatLng = converter.convert();
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(desLatLng.latitude)
                .longitude(desLatLng.longitude).build();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationData(locationData);
        baiduMap.setBuildingsEnabled(false);
        // Zoom level 18 keeps the camera close in on the converted point.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(desLatLng).zoom(18).build());
        baiduMap.setMapStatus(update);
        // Binding is offered only when a key location exists and its bindEnable flag is set;
        // otherwise the button is disabled and the second label offers support contact instead.
        if (keyLocation != null && keyLocation.bindEnable) {
            AnalyticsHelper.trackBind(this, 0);
            mTvNextStep.setEnabled(true);
            mTvNextStep.setText(R.string.next_step);
            mTvKefu.setText(R.string.not_suitable);
        } else {
            AnalyticsHelper.trackBind(this, 1);
            mTvNextStep.setEnabled(false);
            mTvNextStep.setText(R.string.bind_not_support);
            mTvKefu.setText(R.string.contact_kefu);
        }
    }

    @OnClick(R.id.tv_next_step)
    void onBindClick() {
        AlertBuilder builder = new AlertBuilder(this);
        builder.setPositiveButton(R.string.confirm, new BindConfirmListener(this));
        builder.setNegativeButton(R.string.cancel, new BindCancelListener(this));
        builder.setMessage(R.string.bind_dialog_message);
        builder.showDialog();
    }

    /**
     * The activity is passed as both the callback's target and its context; on success the
     * callback finishes this activity.
     */
    final void bindLocation() {
        apiService.getService().bindKeylocation(new BindKeyLocationCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view receives the activity's destroy call, as it does for onResume and onPause
        // below, so it follows the activity's lifecycle.
        mMapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

}
