// Stand-in for GPUImage 1.3.0's offscreen OpenGL surface (Robolectric has no EGL or OpenGL): renders nothing, and hands back a copy of the picture given to the renderer, unfiltered; the rest of GPUImage is the served AAR.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.lang.reflect.Field;
import java.util.Queue;

public class PixelBuffer {
    GLSurfaceView.Renderer mRenderer;
    int mWidth;
    int mHeight;

    public PixelBuffer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        mRenderer = renderer;
    }

    /** The picture of the renderer's pending setImageBitmap task (GPUImageRenderer keeps it for the GL thread), or a blank one. */
    public Bitmap getBitmap() {
        try {
            for (Object task : (Queue<?>) field(GPUImageRenderer.class, "mRunOnDraw").get(mRenderer)) {
                for (Field f : task.getClass().getDeclaredFields()) {
                    if (f.getType() == Bitmap.class) {
                        f.setAccessible(true);
                        return ((Bitmap) f.get(task)).copy(Bitmap.Config.ARGB_8888, false);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
    }

    public void destroy() {
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
