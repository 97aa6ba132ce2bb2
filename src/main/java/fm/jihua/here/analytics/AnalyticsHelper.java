/*
 * Sends app usage analytics to two services. Every event and page call goes to Umeng's
 * MobclickAgent. Zhuge receives init, flush, identify and events only when the app reports
 * analytics as enabled. The track helpers turn their arguments into a fixed event name and a
 * string label, then go through the three-argument trackEvent. That method passes the label to
 * Umeng and wraps it as a "type" property for Zhuge. Page tracking shares one static current page
 * between pageStart and pageEnd, and each Zhuge call is timed with the elapsed milliseconds logged
 * verbosely.
 */
package fm.jihua.here.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zhuge.analysis.stat.ZhugeSDK;
import com.umeng.analytics.MobclickAgent;

import fm.jihua.here.app.HereApp;
import fm.jihua.here.http.api.KeyLocation;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.http.api.User;
import fm.jihua.here.utils.Logger;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    private final static String TAG = AnalyticsHelper.class.getName();

    /**
     * The page most recently started and not yet ended, or null. It lets pageStart ignore a
     * repeated start and lets pageEnd close a page that was left open.
     */
    private static String currentPage = null;

    /**
     * This flag gates only the Zhuge calls. The Umeng calls in trackEvent, pageStart and pageEnd
     * run whether or not it is set.
     */
    public static boolean isEnabled() {
        return HereApp.getInstance().isAnalyticsEnabled();
    }

    public static void init(final Context context) {
        if (isEnabled()) {
            ZhugeSDK.getInstance().init(context.getApplicationContext());
        }
    }

    public static void flush(final Context context) {
        if (isEnabled()) {
            long start = System.currentTimeMillis();
            ZhugeSDK.getInstance().flush(context.getApplicationContext());
            long timeUsed = System.currentTimeMillis() - start;
            Logger.logVerboseTagged(TAG, "flush: " + timeUsed + "ms");
        }
    }

    /**
     * The user must be non-null, since its fields are read without a check. Only non-empty strings
     * and a non-null score are added, so a user with none of them sends an empty object under
     * user.id. If a put throws, the fields added before it are still sent.
     */
    public static void identify(final Context context, final User user) {
        if (isEnabled()) {
            long start = System.currentTimeMillis();

            JSONObject jUser = new JSONObject();
            try {
                if (!TextUtils.isEmpty(user.mobileNumber)) {
                    jUser.put("mobile", user.mobileNumber);
                }
                if (!TextUtils.isEmpty(user.deviceToken)) {
                    jUser.put("deviceToken", user.deviceToken);
                }
                if (!TextUtils.isEmpty(user.getuiId)) {
                    jUser.put("getuiId", user.getuiId);
                }
                if (user.score != null) {
                    jUser.put("score", user.score.longValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ZhugeSDK.getInstance().identify(context, user.id, jUser);
            long timeUsed = System.currentTimeMillis() - start;
            Logger.logVerboseTagged(TAG, "identify: " + timeUsed + "ms");
        }
    }

    public static void trackEvent(final Context context, final String event) {
        MobclickAgent.onEvent(context, event);
        if (isEnabled()) {
            long start = System.currentTimeMillis();
            // Zhuge gets an empty property map here, while the overload below sends the label as
            // "type".
            ZhugeSDK.getInstance().track(context, event, new LinkedHashMap());
            long timeUsed = System.currentTimeMillis() - start;
            Logger.logVerboseTagged(TAG, "onEvent: " + timeUsed + "ms");
        }
    }

    public static void trackEvent(final Context context, final String event, final String type) {
        MobclickAgent.onEvent(context, event, type);
        if (isEnabled()) {
            long start = System.currentTimeMillis();
            try {
                JSONObject data = new JSONObject();
                data.put("type", type);
                ZhugeSDK.getInstance().track(context, event, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long timeUsed = System.currentTimeMillis() - start;
            Logger.logVerboseTagged(TAG, "onEvent: " + timeUsed + "ms");
        }
    }

    /**
     * A repeated start of the same page is ignored. For example, pageStart("Feed") twice reports
     * once. A following pageStart("Detail") replaces the current page without sending an end for
     * "Feed".
     */
    public synchronized static void pageStart(final String page) {
        if (currentPage == null || !currentPage.equals(page)) {
            Logger.logTagged(TAG, "Page Start: " + page);
            MobclickAgent.onPageStart(page);
            currentPage = page;
        }
    }

    /**
     * If another page is still current, it is ended first. For example, after pageStart("A"),
     * pageEnd("B") sends onPageEnd("A") and then onPageEnd("B"). The current page is cleared in
     * every case.
     */
    public static void pageEnd(final String page) {
        if (currentPage != null && !currentPage.equals(page)) {
            MobclickAgent.onPageEnd(currentPage);
        }
        currentPage = null;
        Logger.logTagged(TAG, "Page End:   " + page);
        MobclickAgent.onPageEnd(page);
    }

    /**
     * A topic takes precedence over a key location, and isBound only matters when both are null.
     * For example, a null topic with a key location and isHot true gives "KeyLocationListHot",
     * while both null with isBound true and isHot false gives "BoundSchoolAll".
     */
    public static String buildListName(Topic topic, KeyLocation keyLocation, boolean isHot, boolean isBound) {
        StringBuilder b = new StringBuilder();

        if (topic != null) {
            b.append("TopicList");
        } else if (keyLocation != null) {
            b.append("KeyLocationList");
        } else {
            if (isBound) {
                b.append("BoundSchool");
            } else {
                b.append("MySchoolList");
            }
        }

        if (isHot) {
            b.append("Hot");
        } else {
            b.append("All");
        }

        return b.toString();
    }

    public static void trackPostList(final Context context, final Topic topic, final KeyLocation keyLocation, final boolean isHot, final boolean isBound) {
        trackEvent(context, "post_list", buildListName(topic, keyLocation, isHot, isBound));
    }

    public static void trackListShare(final Context context, final String listName) {
        trackEvent(context, "list_share", listName);
    }

    /**
     * Four labels are possible: post_up, post_down, comment_up and comment_down.
     */
    public static void trackVote(final Context context, final boolean up, final boolean postVote) {
        if (postVote) {
            trackEvent(context, "vote", up ? "post_up" : "post_down");
        } else {
            trackEvent(context, "vote", up ? "comment_up" : "comment_down");
        }
    }

    public static void trackBind(final Context context, final int result) {
        // A result of 0 maps to "enable" and 1 to "disable"; any other value is reported as
        // "bound".
        trackEvent(context, "bind", result == 0 ? "enable" : (result == 1 ? "disable" : "bound"));
    }

    public static void trackBindLocation(final Context context, final int result) {
        // A result of 0 maps to "cancel" and 1 to "success"; any other value is reported as
        // "failure".
        trackEvent(context, "bind_location", result == 0 ? "cancel" : (result == 1 ? "success" : "failure"));
    }

    public static void trackCreateButton(final Context context, final String name) {
        trackEvent(context, "create_button", name);
    }

    public static void trackPostDetails(final Context context, final String name) {
        trackEvent(context, "post_details", name);
    }

    public static void trackListSelect(final Context context, final boolean isLocal) {
        // True is sent as "local" and false as "portal".
        trackEvent(context, "list_select", isLocal ? "local" : "portal");
    }

    public static void trackSelectImage(final Context context, final String type) {
        trackEvent(context, "select_image", type);
    }

    public static void trackImageFilter(final Context context, final String filter) {
        trackEvent(context, "image_filter", filter);
    }
}
