/*
 * Decodes, rotates and saves Android bitmaps through static helpers that keep no state between
 * calls. decodeSampledBitmap first reads only the image bounds and uses computeScaledSize to get a
 * target size that keeps the aspect ratio. It then picks a power-of-two sample size so the
 * full-resolution pixels are not loaded, and can finish with an exact rescale. readExifRotation
 * and rotateBitmap turn a photo's EXIF orientation into an upright bitmap, and saveBitmap writes
 * the result to a file.
 */
package fm.jihua.here.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import fm.jihua.here.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * Replaces any existing file at the path. Every exception is printed and swallowed, so a
     * caller cannot tell from this method whether the image was written.
     */
    public static void saveBitmap(Bitmap b, String targetFileName, Bitmap.CompressFormat format, int quality) {
        try {
            File targetFile = new File(targetFileName);
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(targetFile, true);
            try {
                b.compress(format, quality, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress throws.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight, boolean strict) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With no bounds at all, the whole image is decoded, using RGB_565 at two bytes per
            // pixel instead of the default four.
            if (maxWidth == 0 && maxHeight == 0) {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(path, options);
            } else {
                // This decode only fills outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                // The argument order is swapped for the height so each call bounds its own
                // dimension. Example: a 4000x3000 image with bounds 1000x1000 gives 1000 wide and
                // 750 high, calculateSampleSize then returns 4, and the decoder yields 1000x750
                // directly.
                int actualWidth = computeScaledSize(maxWidth, maxHeight, outWidth, outHeight);
                int actualHeight = computeScaledSize(maxHeight, maxWidth, outHeight, outWidth);
                options.inJustDecodeBounds = false;
                options.inSampleSize = calculateSampleSize(outWidth, outHeight, actualWidth, actualHeight);
                Bitmap preScaled = BitmapFactory.decodeFile(path, options);
                // Sampling only divides by powers of two, so the decoded bitmap can still exceed
                // the target; strict mode rescales to the exact size and recycles the
                // intermediate.
                if (strict && preScaled != null && (preScaled.getWidth() > actualWidth || preScaled.getHeight() > actualHeight)) {
                    bitmap = Bitmap.createScaledBitmap(preScaled, actualWidth, actualHeight, true);
                    preScaled.recycle();
                } else {
                    bitmap = preScaled;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        } catch (OutOfMemoryError e) {
            Logger.logVerbose(e.getMessage());
        }
        return bitmap;
    }

    /**
     * inJustDecodeBounds = false时调用
     */
    private static int calculateSampleSize(int oWidth, int oHeight, int actualWidth, int actualHeight) {
        // Returns the largest power of two not above the smaller of the two shrink ratios, and
        // never less than 1, so the decoded image is not smaller than the target. Example: ratios
        // 4.0 and 4.0 give 4; ratios 3.2 and 5.0 give 2.
        double wThreshold = (double) oWidth / actualWidth;
        double hThreshold = (double) oHeight / actualHeight;
        double threshold = Math.min(wThreshold, hThreshold);
        float base = 1.0f;
        while (base * 2 <= threshold) {
            base *= 2;
        }
        float sampleSize = base;
        return (int) sampleSize;
    }

    /**
     * Computes one output dimension: the first bound limits this dimension, the second limits the
     * other, and a zero bound means unconstrained. With both bounds given, the first bound is used
     * unless the other dimension would then pass the second, e.g. 3000 against 4000 with bounds
     * 1000 and 1000 gives 1000 / 1.333 = 750.
     */
    public static int computeScaledSize(int maxImageSize, int maxImageSize2, int originalWidth, int originalHeight) {
        int newSize;
        if (maxImageSize == 0 && maxImageSize2 == 0) {
            newSize = originalWidth;
        } else if (maxImageSize == 0) {
            // Only the other dimension is bounded, so this one follows the aspect ratio.
            newSize = (int) ((double) maxImageSize2 / originalHeight * originalWidth);
        } else if (maxImageSize2 == 0) {
            newSize = maxImageSize;
        } else {
            double ratio = (double) originalHeight / originalWidth;
            newSize = maxImageSize;
            if (newSize * ratio > maxImageSize2) {
                newSize = (int) (maxImageSize2 / ratio);
            }
        }
        return newSize;
    }

    /**
     * Returns the clockwise degrees needed to turn the image upright: EXIF orientations 3, 6 and 8
     * map to 180, 90 and 270. Any other value, a missing tag or an unreadable file gives 0.
     */
    public static int readExifRotation(String imagePath) {
        int rotation = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            Logger.logException(e);
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case 3:
                        rotation = 180;
                        break;
                    case 6:
                        rotation = 90;
                        break;
                    case 8:
                        rotation = 270;
                        break;
                }
            }
        }
        return rotation;
    }

    /**
     * Returns a new rotated bitmap, or null when memory runs out; the input bitmap is not recycled
     * here.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        Bitmap result = null;
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return result;
    }
}
