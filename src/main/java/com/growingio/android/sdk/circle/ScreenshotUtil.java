/*
 * Captures views and activities as bitmaps and JPEG bytes sized to a 480-pixel-wide target. The
 * capture methods read static fields that init computes from an activity: status bar height,
 * screen size, scale and thumbnail thresholds. Until init runs, those fields hold -1.
 * captureActivity crops off the status bar and compresses the window, while captureScaledView
 * shrinks one view to fit the thumbnail bounds.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.utils.DisplayUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ScreenshotUtil {
  private static int statusBarHeight = -1;
  private static int screenWidth = -1;
  private static int targetWidth = -1;
  private static int screenHeight = -1;
  private static int targetHeight = -1;
  private static double scale = -1;

  private static int thresholdWidth = -1;
  private static int thresholdHeight = -1;

  private static boolean initialized = false;

  static int getStatusBarHeight() {
    return statusBarHeight;
  }

  /**
   * Reads the system status_bar_height dimension. If that resource is missing, it falls back to 24
   * dp rounded up, so a density of 2.75 gives ceil(66.0) = 66 pixels.
   */
  private static int computeStatusBarHeight(Context context) {
    Resources r = context.getResources();
    int resourceId = r.getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      return r.getDimensionPixelSize(resourceId);
    } else {
      DisplayMetrics metrics = r.getDisplayMetrics();
      return (int) Math.ceil(24.0F * metrics.density);
    }
  }

  /**
   * Draws the view into a new ARGB_8888 bitmap at its full size; the caller owns the result and
   * must recycle it.
   */
  public static Bitmap captureView(View rootView) {
    Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(),
            rootView.getHeight(),
            Bitmap.Config.ARGB_8888
    );
    Canvas canvas = new Canvas(bitmap);
    rootView.draw(canvas);
    return bitmap;
  }

  static void init(Activity activity) {
    // Runs only on the first call, so later calls keep the first activity's measurements even if
    // the screen size changes.
    if (!initialized) {
      statusBarHeight = computeStatusBarHeight(activity);
      DisplayMetrics dm = new DisplayMetrics();
      WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(dm);
      statusBarHeight = getStatusBarHeight();
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
      // scale maps the screen width to 480 pixels. For a 1080 x 1920 screen with a 72-pixel status
      // bar, scale is about 0.444, targetWidth is about 480, and targetHeight is (int)(0.444 x
      // 1848) = 821.
      scale = 480.0D / screenWidth;
      targetWidth = (int) (scale * screenWidth);
      targetHeight = (int) (scale * (screenHeight - statusBarHeight));
      initialized = true;

      // Thumbnails may be at most 100 dp tall and must be 50 dp narrower than the screen.
      thresholdHeight = DisplayUtil.dpToPx(activity, 100.0F);
      thresholdWidth = screenWidth - DisplayUtil.dpToPx(activity, 50.0F);
    }
  }

  /**
   * Scales without filtering, encodes as JPEG at quality 80, and recycles only the scaled copy, so
   * src stays with the caller.
   */
  static byte[] compressBitmap(Bitmap src, int dstWidth, int dstHeight) {
    Bitmap tmp = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
    ByteArrayOutputStream compressedOutStream = new ByteArrayOutputStream();
    tmp.compress(Bitmap.CompressFormat.JPEG, 80, compressedOutStream);
    tmp.recycle();
    byte result[] = compressedOutStream.toByteArray();
    try {
      compressedOutStream.close();
    } catch (IOException e) {
    }
    return result;
  }

  static int getScreenWidth() {
    return screenWidth;
  }

  public static Bitmap captureScaledView(View rootView) {
    Bitmap preview = captureView(rootView);
    // Uses the larger overshoot ratio so that both sides fit. With a 300 by 930 pixel limit, a
    // 1080 by 600 view gives ratios of 2.0 and 1.16 and becomes 540 by 300. Smaller views keep
    // their size. Before init, the thresholds are -1, so the ratios are negative and the size is
    // also kept.
    double heightRatio = ((double) rootView.getHeight()) / thresholdHeight;
    double widthRatio = ((double) rootView.getWidth()) / thresholdWidth;
    double scaleRatio = 1.0D;
    if (heightRatio > 1.0D || widthRatio > 1.0D) {
      scaleRatio = Math.max(heightRatio, widthRatio);
    }
    Bitmap tmp = Bitmap.createScaledBitmap(preview, (int) (rootView.getWidth() / scaleRatio),
            (int) (rootView.getHeight() / scaleRatio), true);
    preview.recycle();
    return tmp;
  }

  @TargetApi(13)
  static byte[] captureActivity(Activity activity) {
    byte result[];
    Window window = activity.getWindow();
    View decoderViewGroup = window.getDecorView();
    View rootView = decoderViewGroup.getRootView();
    // A window that has not been laid out yields an empty array instead of an exception from
    // createBitmap.
    if (rootView.getHeight() == 0 || rootView.getWidth() == 0) {
      result = new byte[0];
    } else {
      int statusBarHeight = getStatusBarHeight();
      Bitmap preview = captureView(rootView);
      // Cuts off the top statusBarHeight rows, so only the content below the status bar is
      // encoded.
      Bitmap cropped = Bitmap.createBitmap(preview, 0, statusBarHeight, preview.getWidth(), preview.getHeight() - statusBarHeight);
      int width = 480;
      // The output width is fixed at 480 and the height uses init's scale. In the 1080 x 1920
      // example, the 1848-row crop becomes 480 by 821.
      int height = (int) (ScreenshotUtil.getScale() * cropped.getHeight());
      result = ScreenshotUtil.compressBitmap(cropped, width, height);
      // Both source bitmaps are recycled here because compressBitmap frees only its own scaled
      // copy.
      cropped.recycle();
      preview.recycle();
    }
    return result;
  }

  static int getTargetWidth() {
    return targetWidth;
  }

  static int getScreenHeight() {
    return screenHeight;
  }

  static int getTargetHeight() {
    return targetHeight;
  }

  static double getScale() {
    return scale;
  }
}
