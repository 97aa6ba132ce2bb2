package fm.jihua.here.utils;

import android.os.Build;

import java.lang.reflect.Method;

public final class SmartBarUtils {

    /**
     * Only the method's existence is checked. It is never called.
     */
    public static boolean hasSmartBar() {
        try {
            // Check whether the method exists
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            // No Smart Bar
        }
        return false;
    }
}
