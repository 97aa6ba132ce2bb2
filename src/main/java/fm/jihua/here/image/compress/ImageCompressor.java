/*
 * Scales large photos down to size bounds and saves them as JPEG in an output directory. compress
 * wraps a request in a new CompressTask, which calls buildOutputPath and compressFile on a worker
 * thread and hands the results to resultListener. compressImage is a one-call entry point that
 * wires a PathCallback through PathCallbackAdapter. compressFile decodes with an integer sample
 * size, rescales to the exact bounds if needed, then applies the EXIF rotation before writing.
 */
package fm.jihua.here.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import fm.jihua.here.image.ImageUtils;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.Logger;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class ImageCompressor {

    private static final String TAG = ImageCompressor.class.getName();
    /**
     * Package-private so CompressTask can read them when it delivers results and progress.
     */
    ResultListener resultListener;
    ProgressListener progressListener;

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /**
     * Each call starts a new task for a single request; results arrive later on the main thread.
     */
    public void compress(CompressRequest request) {
        CompressTask task = new CompressTask(this);
        task.execute(request);
    }

    public static boolean compressFile(String sourceFile, String resultFile, int maxWidth, int maxHeight) {
        Logger.logTagged(TAG, "max size: " + sourceFile + ", " + maxWidth + ", " + maxHeight);
        BitmapFactory.Options bcOptions = new BitmapFactory.Options();
        bcOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFile, bcOptions);
        int width = bcOptions.outWidth;
        int height = bcOptions.outHeight;
        Logger.logTagged(TAG, "image file size: " + sourceFile + ", " + width + ", " + height);
        // Returning false for an image already smaller than both bounds makes CompressTask copy
        // the original instead.
        if (width < maxWidth && height < maxHeight) {
            return false;
        }
        int newHeight;
        int newWidth;
        int calculateSize;
        // Compares width/maxWidth with height/maxHeight by cross-multiplying, so the side that
        // exceeds its bound the most sets the scale. Example: 4000x3000 with 2000x2000 bounds lets
        // width win, giving a target of 2000x1500 and a sample size of 2.
        if (width * maxHeight > maxWidth * height) {
            newHeight = (int) ((double) (maxWidth * height) / width);
            newWidth = maxWidth;
            // The cast truncates, so a ratio of 1.5 gives sample size 1 and the image is decoded
            // at full size before the exact rescale below.
            calculateSize = (int) ((double) width / maxWidth);
        } else {
            newWidth = (int) ((double) (maxHeight * width) / height);
            newHeight = maxHeight;
            calculateSize = (int) ((double) height / maxHeight);
        }
        Logger.logTagged(TAG, "compress info: " + sourceFile + ", " + newWidth + ", " + newHeight + ", sample size " + calculateSize);
        bcOptions.inJustDecodeBounds = false;
        bcOptions.inSampleSize = calculateSize;
        Bitmap wholeBitmap = null;
        try {
            //这里OOM很正常
            wholeBitmap = BitmapFactory.decodeFile(sourceFile, bcOptions);
        } catch (OutOfMemoryError e) {
            Logger.logVerbose(e.getMessage());
        }

        // A null bitmap means the decode failed or ran out of memory; the caller then copies the
        // original file.
        if (wholeBitmap == null) {
            return false;
        }

        Logger.logTagged(TAG, "before scale: " + sourceFile + ", " + wholeBitmap.getWidth() + ", " + wholeBitmap.getHeight());

        Bitmap scaledBmp;
        if (wholeBitmap.getWidth() <= maxWidth && wholeBitmap.getHeight() <= maxHeight) {
            scaledBmp = wholeBitmap;
        } else {
            scaledBmp = Bitmap.createScaledBitmap(wholeBitmap, newWidth, newHeight, true);
            wholeBitmap.recycle();
        }

        Logger.logTagged(TAG, "after scale: " + sourceFile + ", " + scaledBmp.getWidth() + ", " + scaledBmp.getHeight());

        // Rotation comes after scaling, so the bounds apply to the stored pixel orientation and
        // the rotation works on the smaller bitmap.
        int rotation = ImageUtils.readExifRotation(sourceFile);
        if (rotation != 0) {
            Bitmap rotatedBitmap = ImageUtils.rotateBitmap(rotation, scaledBmp);
            scaledBmp.recycle();
            scaledBmp = rotatedBitmap;
        }
        // Written at JPEG quality 100. saveBitmap swallows write errors, so true here does not
        // prove a file exists.
        ImageUtils.saveBitmap(scaledBmp, resultFile, Bitmap.CompressFormat.JPEG, 100);
        return true;
    }

    /**
     * Deletes a regular file found at the directory path and makes a directory in its place; mkdir
     * creates only the last level. The file name is the digest of the source path, so the same
     * source always maps to the same output file and overwrites it. The current time in
     * milliseconds is the fallback name.
     */
    public static String buildOutputPath(String oriFilePath, String outputDirPath) {
        File outputDir = new File(outputDirPath);
        if(outputDir.exists() && outputDir.isFile()) {
            outputDir.delete();
        }
        if (!outputDir.exists()) {
            outputDir.mkdir();
        }
        String encodedName = null;
        try {
            encodedName = DisplayUtils.digest(oriFilePath);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        String outputName;
        if (TextUtils.isEmpty(encodedName)) {
            outputName = System.currentTimeMillis() + ".jpg";
        } else {
            outputName = encodedName + ".jpg";
        }
        return outputDir.getPath() + File.separator + outputName;
    }

    public static void compressImage(Context context, String filePath, int maxWidth, int maxHeight, boolean suggested, PathCallback callback) {
        // The created file's path becomes the request's output directory path, so buildOutputPath
        // replaces any file there with a directory.
        File targetFile = FileUtils.createImageFile(context, ".jpg");
        CompressRequest bcRequest = new CompressRequest(filePath, targetFile.getPath());
        bcRequest.setMaxSize(maxWidth, maxHeight);
        bcRequest.setSkipScaling(false);
        ImageCompressor bcCompressor = new ImageCompressor();
        bcCompressor.setResultListener(new PathCallbackAdapter(callback));
        bcCompressor.compress(bcRequest);
    }
}
