/*
 * Builds a per-device identifier from the Android ID, the telephony device ID, the SIM serial and
 * the Wi-Fi MAC address. Each value falls back to "unknown" when empty. The four values are
 * concatenated and hashed through DisplayUtils.digest. If that gives no result, a UUID is
 * assembled from the four strings' hash codes instead.
 */
package fm.jihua.here.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Returns the raw telephony device ID with no fallback or exception handling.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager telephonyManger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManger.getDeviceId();
    }

    public static String getDeviceUniqueId(Context context) {
        String androidId = "unknown";
        String deviceId = "unknown";
        String simSerialNumber = "unknown";
        String mac = "unknown";

        // A single try covers all four lookups. If one throws, for example a SecurityException
        // from a missing permission, the lookups after it are skipped and those values stay
        // "unknown".
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = "unknown";
            }
            Logger.logTagged("DevicesUtils", "androidId: " + androidId);

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "unknown";
            }
            Logger.logTagged("DevicesUtils", "deviceId: " + deviceId);

            simSerialNumber = telephonyManager.getSimSerialNumber();
            if (TextUtils.isEmpty(simSerialNumber)) {
                simSerialNumber = "unknown";
            }
            Logger.logTagged("DevicesUtils", "simSerialNumber: " + simSerialNumber);

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo winInfo = wifiManager.getConnectionInfo();
            mac = winInfo.getMacAddress();
            Logger.logTagged("DevicesUtils", "mac: " + mac);
            if (TextUtils.isEmpty(mac)) {
                mac = "unknown";
            }
        } catch (Exception e) {
            DisplayUtils.handleException(e);
        }

        String uniqueId = null;
        try {
            // The concatenation order is androidId, mac, deviceId, then simSerialNumber; changing
            // it changes every derived ID.
            uniqueId = DisplayUtils.digest(androidId + mac + deviceId + simSerialNumber);
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(e);
        }
        // This branch runs when digest returns null or empty, not only when it throws.
        if (TextUtils.isEmpty(uniqueId)) {
            // For the high half, androidId's hash is shifted into the upper 32 bits and ORed with
            // mac's hash. deviceId and simSerialNumber form the low half the same way.
            // String.hashCode is deterministic, so equal inputs always give the same UUID.
            long androidIdLong = (long) androidId.hashCode() << 32;
            long macLong = mac.hashCode();
            long mostSigBits = androidIdLong | macLong;

            long deviceIdLong = (long) deviceId.hashCode() << 32;
            long simSerialNumberLong = simSerialNumber.hashCode();
            long leastSigBits = deviceIdLong | simSerialNumberLong;

            uniqueId = new UUID(mostSigBits, leastSigBits).toString();
            Logger.logTagged("DevicesUtils", uniqueId);
        }
        return uniqueId;
    }
}
