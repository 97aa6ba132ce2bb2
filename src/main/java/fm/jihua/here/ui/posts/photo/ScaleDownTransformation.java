/*
 * Picasso transformation that shrinks a bitmap whose longer side exceeds the GPU's maximum texture
 * size, keeping its aspect ratio; smaller bitmaps pass through unchanged.
 */
package fm.jihua.here.ui.posts.photo;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import fm.jihua.here.utils.GraphicsUtils;

public class ScaleDownTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int maxTextureSize = GraphicsUtils.getMaxTextureSize();
        Bitmap result = source;
        if (maxTextureSize < Math.max(source.getWidth(), source.getHeight())) {
            int width, height;
            if (source.getWidth() > source.getHeight()) {
                width = maxTextureSize;
                // For example, with a maximum of 4096, an 8000x6000 source becomes 4096 wide and
                // 6000*4096/8000 = 3072 high.
                height = (int) ((double) (source.getHeight() * maxTextureSize) / (double) source.getWidth());
            } else {
                height = maxTextureSize;
                width = (int) ((double) (source.getWidth() * maxTextureSize) / (double) source.getHeight());
            }
            result = Bitmap.createScaledBitmap(source, width, height, true);
            // Picasso requires the source to be recycled when a different bitmap is returned; here
            // that happens only when a scaled copy was made.
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The key is constant, so Picasso's cache does not tell this transformation apart by the
        // device's texture limit.
        return "post_detail_";
    }

}
