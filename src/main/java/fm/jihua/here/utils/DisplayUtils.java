/*
 * Static helpers for the UI layer, holding no state besides a log tag: dp conversion, system bar
 * sizes looked up by platform resource name, soft keyboard control, text measures, drawable spans
 * on strings, an MD5 hex digest, package and network queries, launcher shortcuts and forwarding of
 * errors to Logger. Resource lookups that find nothing return 0 or false rather than throwing.
 */
package fm.jihua.here.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import fm.jihua.here.R;
import fm.jihua.here.ui.widget.CenteredImageSpan;

public class DisplayUtils {

    private static final String TAG = "DisplayUtils";

    public static int dpToPx(double dp) {
        // Rounds half up, since the value is positive: 5dp at density 1.5 gives 7.5 + 0.5,
        // truncated to 8.
        return (int) (dpToPxFloat(dp) + 0.5f);
    }

    public static int dp(double dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFloat(double dp) {
        // Uses the system resources' density, so it needs no Context.
        return (float) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such resource, and the size then falls
        // back to 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // Reads the platform's own flag; false when the flag resource does not exist.
        return id > 0 && resources.getBoolean(id);
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because showSoftInput works on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static int getTextLength(String text) {
        // Counts code points, so a character outside the Basic Multilingual Plane, stored as two
        // chars, counts once.
        return text.codePointCount(0, text.length());
    }

    public static int getByteLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each char below 0x80 counts 1 and any other counts 2, so "aé" gives 3 and each half
            // of a surrogate pair adds 2.
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }

    public static int getTextWidth(String text) {
        return getByteLength(text);
    }

    public static CharSequence formatTopicName(Context context, String name) {
        // The appended space is the slot that the image span replaces, at index name.length().
        SpannableString spannable = new SpannableString(name + " ");
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_redpoint_red);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannable.setSpan(new CenteredImageSpan(drawable), name.length(), name.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable formatHtml(Context context, String content) {
        return new SpannableString(Html.fromHtml(content));
    }

    public static Spannable formatWithStatus(Context context, String content, int status) {
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(content));
        builder.append(" ");
        // The span covers only the status digits appended after the space: content "hi" with
        // status 3 gives "hi 3" with the span on "3".
        int start = builder.length();
        builder.append(String.valueOf(status));
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_redpoint_red);
        builder.setSpan(new CountDrawableSpan(drawable), start, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String digest(String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so for non-ASCII text the hash depends on
        // it.
        byte[] bytes = messageDigest.digest(text.getBytes());
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0 to 255, so byte -1 prints as "ff";
            // the 16 MD5 bytes give 32 hex characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static String toFileName(String text) throws NoSuchAlgorithmException {
        // The hex digest holds only 0-9 and a-f, so it can be used as a file name.
        return digest(text);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logException(e);
            return "";
        }
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static boolean hasShortcut(Context context) {
        String title = context.getString(R.string.app_name);
        Uri uri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");
        Cursor cursor = null;
        try {
            // Looks for a launcher favorite titled with the app name; any failure, including a
            // missing provider, reads as false, and the cursor is closed in finally.
            cursor = context.getContentResolver().query(uri, new String[]{"title"}, "title=?",
                    new String[]{title}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            logException(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void addShortcut(Activity activity, Class<?> target, String name, int iconResId) {
        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setClass(activity, target);
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // The "duplicate" extra set to false asks the launcher not to add a second copy.
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, iconResId));
        activity.sendBroadcast(intent);
    }

    public static void logException(Exception e) {
        Logger.logException(e);
    }

    public static void handleException(Exception e) {
        Logger.logException(e);
    }

    public static void showException(Exception e) {
        // Logs under this class's tag with the exception message, while logException and
        // handleException pass the exception to Logger.logException.
        Logger.logError(TAG, e.getMessage(), e);
    }

    public static void logThrowable(Throwable t) {
        Logger.logError(TAG, t.getMessage(), t);
    }

    public static void reportError(Throwable t) {
        Logger.logError(TAG, t.getMessage(), t);
    }
}
