/*
 * Reports whether the device runs MIUI by checking whether any of three MIUI build properties is
 * present; if the properties cannot be loaded, the answer is false.
 */
package fm.jihua.here.utils;

import java.io.IOException;

public class MiuiUtils {

    public static boolean isMiui() {
        try {
            BuildProperties properties = BuildProperties.load();
            return properties.getProperty("ro.miui.ui.version.code", null) != null
                    || properties.getProperty("ro.miui.ui.version.name", null) != null
                    || properties.getProperty("ro.miui.internal.storage", null) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
