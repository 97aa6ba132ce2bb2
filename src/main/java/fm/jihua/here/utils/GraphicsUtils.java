/*
 * Reports the platform API level from a cached value and uses it to gate software-layer rendering.
 * It also queries OpenGL's maximum texture size, with a fallback, both to read the size and to
 * check whether given dimensions fit.
 */
package fm.jihua.here.utils;

import android.annotation.TargetApi;
import android.opengl.GLES10;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;

public class GraphicsUtils {
    /**
     * Zero means not yet resolved. If the reflective read fails, the cache stays 0 and the lookup
     * runs again on the next call.
     */
    private static int cachedSdkVersion = 0;

    public static int getSdkVersion() {
        if (cachedSdkVersion > 0) {
            return cachedSdkVersion;
        }

        // The string SDK field is checked for "3" first. Otherwise SDK_INT is read reflectively
        // rather than referenced directly.
        if (Build.VERSION.SDK.equalsIgnoreCase("3")) {
            cachedSdkVersion = 3;
        } else {
            try {
                Field field = Build.VERSION.class.getDeclaredField("SDK_INT");
                cachedSdkVersion = (Integer) field.get(null);
            } catch (Exception ignored) {
            }
        }

        return cachedSdkVersion;
    }

    public static boolean isSdkAtLeast(int level) {
        return getSdkVersion() >= level;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void useSoftwareLayer(View view) {
        // setLayerType exists only from Honeycomb, so earlier levels skip the call.
        if (GraphicsUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public static int getMaxTextureSize() {
        int[] textureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSize, 0);
        // If GL reports no positive size, the array keeps its initial 0 and 2000 is returned.
        return (textureSize[0] > 0) ? textureSize[0] : 2000;
    }

    public static boolean fitsMaxTexture(int width, int height) {
        int defaultMax = 2048;
        int textureWidth = defaultMax;
        int textureHeight = defaultMax;

        int[] textureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, textureSize, 0);
        if (textureSize[0] > 0) {
            textureWidth = textureSize[0];
            textureHeight = textureSize[0];
        }

        Logger.log("HardwareAccelerated max size: (" + textureWidth + ", " + textureHeight + "), origin: (" + width + ", " + height + ")");
        // The comparison is strict: with a maximum of 2048, a width of exactly 2048 does not fit.
        // The fallback here is 2048, not the 2000 that getMaxTextureSize uses.
        return (width < textureWidth) && (height < textureHeight);
    }
}
