/*
 * Formats how long ago a millisecond timestamp was, as whole days, hours or minutes, using
 * localized string resources.
 */
package fm.jihua.here.utils;

import fm.jihua.here.R;
import fm.jihua.here.app.HereApp;

import java.util.Calendar;

public class TimeUtils {

    public static String formatTimeAgo(long timestamp) {
        long now = Calendar.getInstance().getTimeInMillis();
        long diff = now - timestamp;
        String timeString;
        // The thresholds are strict: exactly 24 h shows as 24 hours and exactly 1 h as 60 minutes.
        // A future timestamp gives a negative diff, which shows as 1 minute.
        if (diff > 24 * 3600 * 1000) {
            int days = (int) (diff / (24 * 3600 * 1000));
            timeString = HereApp.getInstance().getString(R.string.time_day_ago, days);
        } else if (diff > 3600 * 1000) {
            int hours = (int) (diff / (3600 * 1000));
            timeString = HereApp.getInstance().getString(R.string.time_hour_ago, hours);
        } else {
            int minutes = (int) (diff / (60 * 1000));
            minutes = Math.max(1, minutes);
            timeString = HereApp.getInstance().getString(R.string.time_minute_ago, minutes);
        }
        return timeString;
    }
}
