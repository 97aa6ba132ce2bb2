/*
 * Wraps the location SDK client behind a Handler. locate starts or re-triggers the client and
 * schedules message 1 as an 8-second timeout; the listener delivers the result and cancels that
 * timeout, and the single registered callback hears success or failure either way. It also fronts
 * LastLocationCache, letting callers complete a request at once from a recent cached fix. The
 * injector sets context and cache, and both must be present before locate or any cache method is
 * called.
 */
package fm.jihua.here.geo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import fm.jihua.here.analytics.AnalyticsHelper;

public class BaiduLocator extends Handler {

    /**
     * Created lazily by initClient, so it stays null until the first locate.
     */
    public LocationClient client = null;
    private BDLocationListener listener;
    /**
     * Holds only one callback; each setCallback replaces the previous one.
     */
    LocationCallback callback;
    Logger logger = new Logger();
    LastLocationCache cache;

    Context context;

    public void initClient() {
        // The client is built and its listener registered once; later calls keep the existing
        // client.
        if (client == null) {
            listener = new BaiduLocationListener(this);
            client = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
            option.setCoorType("gcj02");//返回的定位结果坐标系为gcj02
            option.setIsNeedAddress(false);//返回的定位结果不包含地址信息
            option.setOpenGps(true);//打开gps
            option.setScanSpan(100); // 设置发起定位请求的间隔时间为100ms
            client.setLocOption(option);
            client.registerLocationListener(listener);
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    public void unregisterListener() {
        if (client != null && listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void locate() {
        initClient();
        AnalyticsHelper.trackEvent(context, "request_location");
        // A running client is asked for a fresh fix. A stopped one, which the listener leaves
        // after each result, is started again.
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
        // Queued on every call. The listener removes it when a fix arrives; otherwise
        // handleMessage reports failure after 8000 ms.
        sendEmptyMessageDelayed(1, 8 * 1000);
    }

    public void stopClient() {
        if (client != null && client.isStarted()) {
            client.stop();
        }
    }

    public boolean isClientStarted() {
        return client != null && client.isStarted();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Timeout case: no fix arrived within 8 seconds, so the client is stopped and failure
            // with 0, 0 is reported. Nothing happens when no client exists.
            case 1:
                if (client != null) {
                    client.stop();
                    if (callback != null) {
                        callback.onResult(false, 0, 0);
                    }
                }
                break;
        }
    }

    public boolean tryLoadCache(LocationRequest request) {
        // hasValidLocation ensures both strings are present, not "0.0", and under 15 minutes old
        // before they are parsed. The request then completes synchronously inside this call.
        if (cache.hasValidLocation()) {
            String lat = cache.getLatitude(), lon = cache.getLongitude();
            request.complete(Double.parseDouble(lat), Double.parseDouble(lon));
            return true;
        }
        return false;
    }

    public void clearCache() {
        cache.clear();
    }

    public String getCachedLatitude() {
        return cache.getLatitude();
    }

    public String getCachedLongitude() {
        return cache.getLongitude();
    }

    public boolean hasCachedLocation() {
        return cache.hasValidLocation();
    }
}
