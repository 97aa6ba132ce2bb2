/*
 * Static file helpers for the image cache and general file work: locating and naming cache images,
 * measuring and formatting sizes, recursive delete, stream copy and MIME lookup. Each helper works
 * directly on java.io.File and holds no state.
 */
package fm.jihua.here.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtils {

    public static File getImageDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, "images");
    }

    public static File createImageFile(Context context, String suffix) {
        File dir = getImageDir(context);
        dir.mkdirs();
        // With suffix ".jpg" the name is IMG_ followed by the current milliseconds and ".jpg".
        return new File(dir, "IMG_" + System.currentTimeMillis() + suffix);
    }

    public static long getDirectorySize(File dir) {
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory, which then adds 0.
        if (files != null) {
            for (File file : files) {
                size += getDirectorySize(file);
            }
        }
        return size;
    }

    public static String formatFileSize(long size) {
        // Two decimals from 1K up: 1536 gives "1.50K" and 1048576 gives "1.00M"; below 1024 the
        // bare count is shown, such as "512B".
        DecimalFormat format = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "M";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "G";
    }

    public static void delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children are deleted first because File.delete fails on a non-empty
                    // directory.
                    delete(child);
                }
            }
        }
        file.delete();
    }

    public static boolean copyFile(File source, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at the end of the source.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            Logger.logException(e);
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
    }

    public static String getMimeType(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Unknown or missing extensions fall back to the generic binary type.
        return type != null ? type : "application/octet-stream";
    }
}
