/*
 * Loads the hereSDK native library when the class initialises; sign is implemented natively.
 */
package fm.jihua.here.utils;

public class NUtils {

    static {
        System.loadLibrary("hereSDK");
    }

    public static native String sign(String token);
}
