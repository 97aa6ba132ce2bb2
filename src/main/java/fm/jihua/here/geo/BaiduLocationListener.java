/*
 * Receives each fix from the location SDK on behalf of a BaiduLocator. It cancels the locator's
 * pending timeout, logs a summary, stops the client so that each locate yields one result, and
 * then reports. GPS, network and offline fixes count as success: their coordinates are passed
 * through CoordTransform.gcj02ToWgs84, saved to the locator's cache and sent to its callback. Any
 * other type is reported as failure with zero coordinates.
 */
package fm.jihua.here.geo;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import fm.jihua.here.analytics.AnalyticsHelper;

class BaiduLocationListener implements BDLocationListener {

    final BaiduLocator locator;

    BaiduLocationListener(BaiduLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Removes the 8-second timeout message queued by locate, so the locator does not also
        // report a failure after this result.
        locator.removeMessages(1);
        StringBuilder sb = new StringBuilder(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        // GPS fixes add speed and satellite count, network fixes add the address, and any other
        // type adds only its numeric code.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nlocType : gps");
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\nlocType : network");
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
        } else {
            sb.append("\nlocType : " + location.getLocType());
        }
        locator.logger.logInfo(sb.toString());

        // Stopping here makes each locate a single-shot request, even though the client was
        // configured with a 100 ms scan span.
        if (locator.client != null) {
            locator.client.stop();
        }

        int locType = location.getLocType();
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation) {
            AnalyticsHelper.trackEvent(locator.context, "location_success");
            if (locType == BDLocation.TypeOffLineLocation) {
                locator.logger.logDebug("offline");
            }
            locator.logger.logInfo("location success");
            // Both the cache and the callback receive the converted values, not the raw SDK
            // coordinates.
            Coordinate coordinate = CoordTransform.gcj02ToWgs84(location.getLatitude(), location.getLongitude());
            // The fix is saved before the callback runs, so a queued request handled next can be
            // served from this cache.
            locator.cache.save(coordinate.getLatitude(), coordinate.getLongitude());
            if (locator.callback != null) {
                locator.callback.onResult(true, coordinate.getLatitude(), coordinate.getLongitude());
            }
        } else {
            AnalyticsHelper.trackEvent(locator.context, "location_failed");
            locator.logger.logError("location failed, code = " + locType);
            // Failure sends 0, 0, so callers must check the success flag rather than the
            // coordinates.
            if (locator.callback != null) {
                locator.callback.onResult(false, 0, 0);
            }
        }
    }
}
