/*
 * Shows a post's image. When its width is fixed, its height comes from the attached Image's
 * proportions, or is half the width in list mode. In list mode, onDraw paints a bitmap drawable
 * itself through a BitmapShader, scaled to cover the view and clipped to a rectangle with 2 dp
 * rounded corners. Outside list mode, or for other drawables, ImageView draws as usual. setImage
 * and setIsPostList take effect at the next measure, and setImageDrawable keeps the shader in step
 * with the current bitmap.
 */
package fm.jihua.here.ui.posts.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import fm.jihua.here.http.api.Image;
import fm.jihua.here.utils.DisplayUtils;

/**
 * 显示用Image
 */
public class PostImageView extends ImageView {
    private static final String className = PostImageView.class.getName();

    private Image image;

    private BitmapShader shader;
    private boolean isPostList;

    /**
     * In dp; onDraw converts it to pixels through DisplayUtils.dpToPx on each draw.
     */
    private int cornerRadius = 2;

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    /**
     * Set in onSizeChanged to cover the whole view; onDraw fills it with the rounded image.
     */
    private RectF rect;

    public PostImageView(Context context) {
        this(context, null);
    }

    public PostImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Anti-aliasing smooths the rounded corner edges that onDraw draws with this paint.
        paint.setAntiAlias(true);
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setIsPostList(boolean isPostList) {
        this.isPostList = isPostList;
    }

    /**
     * 宽度固定且高度不限时,按图片比例确定高度(列表中高度为宽度的一半)
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an Image there are no proportions to use, so ImageView measures as usual.
        if (image == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // This only takes over when the width is fixed and the height is unlimited, as inside a
        // vertical scroll. Any other pair of modes falls through to ImageView.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.UNSPECIFIED) {
            if (!isPostList) {
                // Example: a width of 600 and an 800 by 400 image give 600 × 0.5 = 300. The float
                // cast keeps integer division from truncating the ratio to 0.
                int height = (int) (widthSize * ((float) image.height / image.width));

                int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

                // super.onMeasure with the fixed height spec sets the final measured size,
                // replacing the one set just above.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
            } else {
                int imageRatio = 2;
                // Example: a width of 600 gives a height of 300, whatever the image's own
                // proportions.
                int height = widthSize / imageRatio;

                int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

                super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // CLAMP repeats the edge pixels beyond the bitmap's bounds. Only bitmap drawables
            // replace the shader. Any other drawable leaves the old shader in place, and onDraw
            // doesn't use it because it checks the drawable type first.
            shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
    }

    @Override public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override protected void onDraw(Canvas canvas) {
        if (!isPostList) {
            super.onDraw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Nothing is drawn while the view has no size.
        if (getWidth() == 0 || getHeight() == 0) { return; }
        if (drawable instanceof BitmapDrawable && shader != null) {
            float scale;
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // A bitmap at least as large as the view in both directions is drawn unscaled, so only
            // its top-left part shows. Otherwise the larger of the two ratios makes it cover the
            // view. Example: a 300 by 150 view and a 200 by 200 bitmap give max(1.5, 0.75) = 1.5,
            // so the bitmap is drawn 300 by 300 and its lower half is cut off.
            if (b.getWidth() >= getWidth() && b.getHeight() >= getHeight()) {
                scale = 1f;
            } else {
                float scale1 = 1f * getWidth() / b.getWidth();
                float scale2 = 1f * getHeight() / b.getHeight();
                scale = Math.max(scale1, scale2);
            }
            matrix.setScale(scale, scale);

            // The local matrix scales from the origin, so the image stays anchored at the view's
            // top-left corner.
            shader.setLocalMatrix(matrix);

            paint.setShader(shader);

            canvas.drawRoundRect(this.rect, DisplayUtils.dpToPx(cornerRadius), DisplayUtils.dpToPx(cornerRadius), paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change, so the rounded rectangle matches the current bounds.
        this.rect = new RectF(0, 0, w, h);
    }
}
