/*
 * Converts frame indices into millisecond offsets at a given frame rate, counted either from the
 * first frame or back from the last.
 */
package fm.jihua.here.utils;

public class FrameTiming {

    public static long getFrameTime(final int frameNumber, int vSyncInterpolatorFps) {
        // Frames are 1-based. At 60 fps, frame 1 is 0 ms and frame 4 is (1000/60) × 3 = 50 ms.
        return (long)(1000.0 / vSyncInterpolatorFps * (frameNumber - 1));
    }

    public static long getFrameTimeFromEnd(int frameNumber, int frameCount, int vSyncInterpolatorFps) {
        // Anchor 18 selects the branch that adds two extra frame intervals.
        return getFrameTimeWithAnchor(frameNumber, frameCount, vSyncInterpolatorFps, 18);
    }

     public static long getFrameTimeWithAnchor(int frameNumber, int frameCount,
                                               int vSyncInterpolatorFps, int anchorTime) {
        final double fpsTime = (1000.0 / vSyncInterpolatorFps);
        // Example with 10 frames at 50 fps and frame 5: 20 × (10 − 5 − 1) = 80 ms. Anchor 17 or 34
        // adds 20 to give 100, anchor 18 adds 40 to give 120, and any other anchor leaves 80.
        double frameTime = fpsTime * (frameCount - frameNumber - 1);
        switch (anchorTime) {
            case 17:
            case 34:
                frameTime += fpsTime;
                break;
            case 18:
                frameTime += fpsTime * 2;
                break;
            default:
                break;
        }
        return (long)frameTime;
    }
}
