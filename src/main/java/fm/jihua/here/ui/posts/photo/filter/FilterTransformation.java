/*
 * Maps a filter index to a GPUImage filter and applies it to a bitmap. The same class serves the
 * Picasso thumbnails in the filter list and the full-size render in PhotoProcessTask. Index 0, and
 * any index without a case, means no filter. key gives each index its own Picasso cache entry.
 */
package fm.jihua.here.ui.posts.photo.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * The photo filters by index (0 is the original photo, one entry per analytics_image_filters item),
 * and a Picasso transformation that applies one of them to a thumbnail.
 */
public class FilterTransformation implements Transformation {

    /**
     * The array's length sets how many filters the list shows. Position i holds the name of
     * createFilter's case i; position 0 has no case and means the unfiltered photo.
     */
    public static final String[] FILTER_NAMES = {"原图", "黑白", "怀旧", "浓郁", "鲜艳", "明亮", "暗角", "清晰", "单色", "暖阳"};

    private final Context context;
    private final int index;

    public FilterTransformation(Context context, int index) {
        // Only the application context is kept, so this object is not tied to an activity's
        // lifetime.
        this.context = context.getApplicationContext();
        this.index = index;
    }

    /**
     * Returns null for the original photo (index 0 or out of range).
     */
    public static GPUImageFilter createFilter(Context context, int index) {
        // For example, index 5 yields a brightness filter at 0.12, and index 10 or -1 falls to
        // null.
        switch (index) {
            case 1:
                return new GPUImageGrayscaleFilter();
            case 2:
                return new GPUImageSepiaFilter(0.8f);
            case 3:
                return new GPUImageContrastFilter(1.4f);
            case 4:
                return new GPUImageSaturationFilter(1.6f);
            case 5:
                return new GPUImageBrightnessFilter(0.12f);
            case 6:
                return new GPUImageVignetteFilter();
            case 7:
                return new GPUImageSharpenFilter(1.0f);
            case 8:
                return new GPUImageMonochromeFilter();
            case 9:
                return new GPUImageWhiteBalanceFilter(6500.0f, 0.0f);
            default:
                return null;
        }
    }

    public static int getFilterCount() {
        return FILTER_NAMES.length;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        GPUImageFilter filter = createFilter(context, index);
        if (filter == null) {
            // Returning the same bitmap tells Picasso nothing changed, so the source must not be
            // recycled here.
            return source;
        }
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(filter);
        Bitmap result = gpuImage.getBitmapWithFilterApplied(source);
        // Under Picasso's transformation contract, the source is recycled only when a different
        // bitmap is returned; recycling a returned source would break its user.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The key must differ per index so that cached thumbnails of different filters do not
        // collide.
        return "filter_" + index;
    }
}
