/*
 * Lets the user pick a location tag for a post from a map and a paged list of nearby tags, and
 * returns the chosen tag as the "location_tag" extra with RESULT_OK. onCreate binds views, wraps a
 * LocationTagListAdapter in a DefaultLoadMoreAdapter, and centres the map on either the cached
 * user position or a tag passed in by the caller. It also configures a LocationClient that runs
 * only between onResume and onPause. Tags are requested for the map centre, deduplicated by bid,
 * and may get a synthetic editable tag at index 0 for the centre point, which can be renamed
 * through EditLocationTagActivity. The map works in Baidu BD09 coordinates, while tag lat/lon and
 * server requests use GPS (WGS84) values, converted at each boundary.
 */
package fm.jihua.here.ui.posts;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;

import fm.jihua.here.R;
import fm.jihua.here.base.BaseActivity;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.geo.BaiduLocator;
import fm.jihua.here.geo.CoordTransform;
import fm.jihua.here.geo.Coordinate;
import fm.jihua.here.http.HereApiClient;
import fm.jihua.here.http.api.LocationTag;
import fm.jihua.here.ui.widget.footer.DefaultLoadMoreAdapter;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChooseLocationTagActivity extends BaseActivity {
    public static final String TAG = ChooseLocationTagActivity.class.getName();
    /**
     * The location request interval in milliseconds: 10 * 1000 * 60 = 600000, which is ten
     * minutes. It is passed to setScanSpan in loadDimensions.
     */
    public static int scanSpan = 10 * 1000 * 60; //10分钟
    public static int pageSize = 20;
    static final double REFRESH_DISTANCE = 50;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.map_view) MapView mMapView;
    @Bind(R.id.list_view) ListView mListView;
    @Bind(R.id.iv_location_pin) ImageView mIvLocationPin;
    @Bind(R.id.iv_my_location) ImageView mIvMyLocation;
    @Bind(R.id.pb_loading) ProgressBar mPbLoading;
    @Bind(R.id.layout_empty) View mLayoutEmpty;
    HereApiClient apiService;
    BaiduLocator userLocation;
    protected BaiduMap baiduMap;
    protected LocationClient locationClient;
    protected LocationReceiver locationListener;
    protected LatLng initialLatLng;
    protected LatLng currentLatLng;
    List<LocationTag> locationTags;
    LocationTag initialTag;
    LocationTagListAdapter adapter;
    DefaultLoadMoreAdapter loadMoreAdapter;
    private GeoCoder geoCoder;
    boolean firstLoad;
    int page;
    /**
     * Holds the bids of tags already in locationTags and is kept across pages, so a tag returned
     * again on a later page is not added twice. Tags with an empty bid bypass it.
     */
    final Set<String> seenBids;
    boolean loading;

    /**
     * Sets the state before onCreate: an empty tag list, page 1, firstLoad true (initMap clears it
     * when a tag is passed in) and not loading.
     */
    public ChooseLocationTagActivity() {
        locationTags = new ArrayList<>();
        locationListener = new LocationReceiver(this);
        firstLoad = true;
        page = 1;
        seenBids = new LinkedHashSet<>();
        loading = false;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The Baidu map SDK is initialised before setContentView inflates the layout that holds
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_choose_location_tag);
        ButterKnife.bind(this);
        ComponentProvider.getComponent().inject(this);
        addTopView(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_ab_back_mtrl_am);

        adapter = new LocationTagListAdapter();
        // locationTags is handed to the adapter here. The same list is later changed in place by
        // addTags, sortTags and the editable-tag methods.
        adapter.setItems(locationTags);

        loadMoreAdapter = new DefaultLoadMoreAdapter(adapter, new LoadMoreTagsListener(this));
        mListView.setAdapter(loadMoreAdapter);

        mListView.setOnItemClickListener(new LocationTagItemClickListener(this));
        adapter.setListener(new ShowLocationPickerListener(this));

        // initMap must follow ButterKnife.bind because it reads mMapView. loadDimensions only
        // creates the LocationClient, which is started in onResume.
        initMap();
        loadDimensions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            // The row is read from the ListView's adapter, the load-more wrapper, at the index
            // selected in the inner tag adapter. If the row is not a LocationTag, the click is
            // still consumed and the screen stays open.
            ListAdapter adapter = mListView.getAdapter();
            Object selectedItem = adapter.getItem(this.adapter.getSelectedIndex());
            if (selectedItem != null && selectedItem instanceof LocationTag) {
                Intent data = new Intent();
                data.putExtra("location_tag", ((LocationTag)selectedItem));
                setResult(RESULT_OK, data);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 is the one passed to Navigator.openEditLocationTag in
        // onAddNewLocationTagClick.
        if(resultCode == RESULT_OK && requestCode == 2) {
            // With no tags loaded, the entered name becomes a new editable tag at the returned
            // lat/lon, defaulting to 0 if missing. If the first tag is editable, it is renamed and
            // made visible. Otherwise the result changes nothing.
            if(locationTags.size() == 0) {
                LocationTag location = new LocationTag();
                location.name = intent.getStringExtra("name");
                location.lat = intent.getDoubleExtra("lat", 0d);
                location.lon = intent.getDoubleExtra("lon", 0d);
                location.setIsEditableTag(true);
                locationTags.add(location);
            } else if(locationTags.get(0).isEditableTag()){
                locationTags.get(0).name = intent.getStringExtra("name");
                locationTags.get(0).setIsVisible(true);
            }
            // The wrapper set on the ListView is notified, not the inner adapter.
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only configures the client and registers the receiver. Locating starts in onResume and stops
     * in onPause.
     */
    private void loadDimensions() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setScanSpan(scanSpan); // 设置发起定位请求的间隔时间
        option.setIsNeedAddress(false);
        locationClient.setLocOption(option);
    }

    private void initMap() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoCodeListener(this));
        //初始化地图
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false); //不显示地图上比例尺等
        mMapView.showScaleControl(false);
        // Disabling everything first leaves rotate and overlook gestures off, while scroll and
        // zoom are turned back on below.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        baiduMap.getUiSettings().setScrollGesturesEnabled(true); //允许滑动
        baiduMap.getUiSettings().setZoomGesturesEnabled(true);  //允许缩放

        BitmapDescriptor currentMarker = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_image_ring));
        // The user's position is drawn with the ring drawable in NORMAL mode, with direction
        // display enabled.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, currentMarker));

        //设置mapview高宽比例
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = mMapView.getLayoutParams();
        // The height is 0.625 of the screen width. For example, a 1080 px wide screen gives a 675
        // px high map.
        params.height = (int) (screenWidth * 0.625f);
        params.width = screenWidth;
        mMapView.setLayoutParams(params);

        baiduMap.setMyLocationEnabled(true);
        baiduMap.setBuildingsEnabled(false); // 不显示3d建筑

        // The cached position is read as GPS coordinates and converted to BD09 to line up with the
        // map. It is the my-location data until the LocationClient reports.
        LatLng cachedLatLng = convertCoordinate(Double.valueOf(userLocation.getCachedLatitude()), Double.valueOf(userLocation.getCachedLongitude()), CoordinateConverter.CoordType.GPS);
        MyLocationData.Builder locData = new MyLocationData.Builder().latitude(cachedLatLng.latitude).longitude(cachedLatLng.longitude);
        baiduMap.setMyLocationData(locData.build());
        baiduMap.setOnMapStatusChangeListener(new MapStatusIdleListener(this));
        // When the caller passes a tag, the map centres on that tag instead of the cached
        // position, and firstLoad is cleared.
        initialTag = getIntent().getParcelableExtra("location_tag");
        if(initialTag != null) {
            firstLoad = false;
        }
        if( initialTag == null) {
            currentLatLng = cachedLatLng;
            initialLatLng = cachedLatLng;
            MapStatus mapStatus = new MapStatus.Builder().target(cachedLatLng).zoom(18.0f).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(mapStatusUpdate);
        } else {
            // Uses the tag's own LatLng converted to BD09 when present; otherwise its lat/lon are
            // treated as GPS.
            LatLng centerLatLng = initialTag.getLatLng() != null ? initialTag.getLatLng().toBdLatLng() : convertCoordinate(initialTag.lat, initialTag.lon, CoordinateConverter.CoordType.GPS);
            currentLatLng = centerLatLng;
            initialLatLng = centerLatLng;
            MapStatus mapStatus = new MapStatus.Builder().target(centerLatLng).zoom(18.0f).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(mapStatusUpdate);
            // The map status was already set synchronously above. This runnable, given the same
            // centre, runs 200 ms later.
            mMapView.postDelayed(new MoveToLocationRunnable(this, centerLatLng), 200);
        }
        // post queues the runnable on the UI thread, so it runs after onCreate has returned.
        mMapView.post(new ShowLocationPinRunnable(this));
    }

    /**
     * Nothing is requested when getMapCenter returns null, i.e. before the map has a projection.
     * The centre goes to the server as WGS84 decimal strings with the page number as text.
     */
    void loadLocationTags(int pageNumber) {
        LatLng center = getMapCenter();
        if(center != null) {
            Coordinate coord = CoordTransform.bd09ToWgs84(center.latitude, center.longitude);
            mPbLoading.setVisibility(View.VISIBLE);
            apiService.getService().getLocationTags(coord.getLatitude()+"", coord.getLongitude()+"", String.valueOf(pageNumber), new LocationTagsCallback(this, this));
        }
    }

    /**
     * Appends tags in server order, and each added tag's temp index is its position at append
     * time. For example, with 20 tags present, the next one gets 20. Tags without a bid are always
     * added; tags whose bid is already in seenBids are skipped.
     */
    void addTags(List<LocationTag> result) {
        for(int i = 0; i < result.size(); i++) {
            LocationTag tag = result.get(i);
            if(TextUtils.isEmpty(tag.bid)) {
                tag.setTempIndex(locationTags.size());
                locationTags.add(tag);
            } else if(!seenBids.contains(tag.bid)){
                tag.setTempIndex(locationTags.size());
                locationTags.add(tag);
                seenBids.add(tag.bid);
            }
        }
    }

    final void sortTags() {
        if (locationTags.size() > 0) {
            // The order comes from LocationTagComparator, which is also given this activity. An
            // empty list is left alone.
            Collections.sort(locationTags, new LocationTagComparator(this));
        }
    }

    /**
     * In this class the editable tag is only inserted at index 0, so only that slot is checked.
     */
    final void removeEditableTag() {
        if (locationTags.size() != 0 && (locationTags.get(0)).isEditableTag()) {
            locationTags.remove(0);
            // Removing index 0 shifts every row up by one, so a selection of 3 becomes 2. A
            // selection of 0 stays 0 and now points at the new first tag.
            int idx = adapter.getSelectedIndex();
            if (idx > 0)
                adapter.setSelectedIndex(idx - 1);
        }
    }

    /**
     * Rebuilds the editable tag for the given BD09 centre, removing the old one first so at most
     * one exists. Nothing is added when no tags remain or the centre is null.
     */
    void updateEditableTag(LatLng centerLatLng) {
        removeEditableTag();
        if(locationTags.size() == 0 || centerLatLng == null) {
            return;
        }
        // With a passed-in tag, only that tag is put back, and only if it is itself editable. No
        // tag is made from the centre.
        if(initialTag != null) {
            if(initialTag.isEditableTag()) {
                locationTags.add(0, initialTag);
            }
        } else {
            // The tag currently first in the list is the reference for both the distance check and
            // the name.
            LocationTag nearestTag = locationTags.get(0);
            LatLng nearestTagLatLng = getTagLatLng(nearestTag);
            double distance = DistanceUtil.getDistance(nearestTagLatLng, centerLatLng);
            // DistanceUtil returns metres, so a centre within 2 m of the reference tag gets no
            // editable tag. Otherwise one is built at the centre converted back to WGS84, hidden
            // until onActivityResult renames it.
            if(distance > 2) {
                LocationTag editableTag = new LocationTag();
                Coordinate coord = CoordTransform.bd09ToWgs84(centerLatLng.latitude, centerLatLng.longitude);
                editableTag.setTempIndex(0);
                editableTag.setIsEditableTag(true);
                editableTag.lat = coord.getLatitude();
                editableTag.lon = coord.getLongitude();
                String extra = getString(R.string.location_here);
                // Appends the location_here string only once. A name N becomes N plus the suffix,
                // while a name already ending in it is kept as is.
                if(!nearestTag.name.endsWith(extra)) {
                    editableTag.name = nearestTag.name + extra;
                } else {
                    editableTag.name = nearestTag.name;
                }
                editableTag.setIsVisible(false);
                locationTags.add(0, editableTag);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: turn off the my-location layer, destroy the MapView, then release the
        // geocoder and detach the listener from the location client.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        if(geoCoder != null) {
            geoCoder.destroy();
        }
        if(locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is forwarded the activity's resume and pause. The LocationClient runs only
        // while the activity is resumed.
        mMapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Returns the BD09 coordinate under the middle pixel of the map view, or null when there is no
     * map or projection. For example, left 0 and right 1080 give x = 540.
     */
    final LatLng getMapCenter() {
        if(baiduMap != null && baiduMap.getProjection() != null){
            int exactX = (int) ((mMapView.getRight() - mMapView.getLeft()) / 2f + mMapView.getLeft());
            int exactY = (int) ((mMapView.getBottom() - mMapView.getTop()) / 2f + mMapView.getTop());
            Point mapCenterPoint = new Point(exactX, exactY); //地图中心点的像素点
            return baiduMap.getProjection().fromScreenLocation(mapCenterPoint); //返回地图中心点的经纬度坐标
        }
        return null;
    }

    /**
     * Animates at zoom 18 to the last my-location data set on the map, and does nothing if none is
     * set.
     */
    final void moveToMyLocation() {
        MyLocationData locData = baiduMap.getLocationData();
        if(locData != null) {
            animateToLocation(new LatLng(locData.latitude, locData.longitude));
        }
    }

    /**
     * Registers a fresh MapStatusIdleListener, then animates. Unlike animateToLocation, it keeps
     * the current zoom.
     */
    void moveMapTo(LatLng taLatLng) {
        baiduMap.setOnMapStatusChangeListener(new MapStatusIdleListener(this));
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(taLatLng);
        baiduMap.animateMapStatus(statusUpdate);
    }

    private void animateToLocation(LatLng targetLatLng) {
        MapStatus mapStatus = new MapStatus.Builder().target(targetLatLng).zoom(18.0f).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Converts from the given coordinate type to the BD09 coordinates the map uses. Every caller
     * in this class passes GPS.
     */
    LatLng convertCoordinate(double sourceLat, double sourceLon, CoordinateConverter.CoordType coordType) {
        LatLng latLng = new LatLng(sourceLat, sourceLon);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(coordType);
        converter.coord(latLng);
        return converter.convert();
    }

    /**
     * Shows the progress bar and starts an asynchronous reverse geocode. The result goes to the
     * ReverseGeoCodeListener registered in initMap.
     */
    void reverseGeocode(LatLng latLng) {
        mPbLoading.setVisibility(View.VISIBLE);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @OnClick(R.id.iv_my_location) void onMyLocationClick() {
        moveToMyLocation();
    }

    /**
     * Passes every current tag name, so the edit screen can reject duplicates, along with the
     * centre as WGS84. Does nothing before the map has a projection.
     */
    @OnClick(R.id.layout_add_new_location_tag) void onAddNewLocationTagClick() {
        LatLng center = getMapCenter();
        if(center != null) {
            ArrayList<String> names = new ArrayList<>();
            for(int i = 0; i < locationTags.size(); i++) {
                names.add(locationTags.get(i).name);
            }
            Coordinate coord = CoordTransform.bd09ToWgs84(center.latitude, center.longitude);
            Navigator.openEditLocationTag(ChooseLocationTagActivity.this, null, coord.getLatitude(), coord.getLongitude(), names, 2);
        }
    }

    /**
     * Applies the same rule as the initial centre in initMap: the tag's own LatLng in BD09 if
     * present, else lat/lon read as GPS.
     */
    LatLng getTagLatLng(LocationTag tag) {
        return tag.getLatLng() != null ? tag.getLatLng().toBdLatLng()
                : convertCoordinate(tag.lat, tag.lon, CoordinateConverter.CoordType.GPS);
    }

    /**
     * Selects the my-location button when the map centre is within 5 m of the my-location data,
     * and deselects it otherwise.
     */
    final void onMapStatusChanged() {
        Logger.logTagged(TAG, "onMapStatusChange");
        LatLng mapCenter = getMapCenter();
        if(mapCenter != null) {
            MyLocationData myLocationData = baiduMap.getLocationData();
            LatLng myLatLng = new LatLng(myLocationData.latitude, myLocationData.longitude);
            double distance = DistanceUtil.getDistance(myLatLng, mapCenter);
            if(distance < 5) {
                mIvMyLocation.setSelected(true);
            } else {
                mIvMyLocation.setSelected(false);
            }
        }
    }
}
