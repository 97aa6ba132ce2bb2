/*
 * Records where an ImageView's picture sits on screen, so a viewer can animate from that
 * rectangle, and carries it with the image's URIs through an Intent as a Parcelable. The view
 * constructor sizes the rectangle in one of three ways: by whether a drawable is set, whether its
 * intrinsic size is known, and whether the scale type is FIT_XY. writeToParcel and
 * ImageInfoCreator.readInfo must handle the fields in the same order.
 */
package fm.jihua.here.ui.imageviewer;

import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

public class ImageInfo implements Parcelable {

    /**
     * Screen-space rectangle of the visible image in pixels; left and top include the view's
     * on-screen location.
     */
    public int left, top, width, height;
    public Uri largeUri, originalUri;
    public ImageView.ScaleType scaleType;

    public ImageInfo() {
    }

    public ImageInfo(ImageView view) {
        this();
        scaleType = view.getScaleType();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Without a drawable, the rectangle is the view's padded content box.
        if (view.getDrawable() == null) {
            left = location[0] + view.getPaddingLeft();
            top = location[1] + view.getPaddingTop();
            width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        } else {
            int dwidth = view.getDrawable().getBounds().width();
            int dheight = view.getDrawable().getBounds().height();
            int iwidth = view.getDrawable().getIntrinsicWidth();
            int iheight = view.getDrawable().getIntrinsicHeight();
            int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
            // Where this flag is used, the intrinsic sizes are positive, so it is true only when
            // the content box exactly equals the drawable's intrinsic size.
            boolean fitXY = (iwidth < 0 || width == iwidth) && (iheight < 0 || height == iheight);
            if (iwidth > 0 && iheight > 0 && ImageView.ScaleType.FIT_XY != view.getScaleType()) {
                if (fitXY) {
                    this.width = iwidth;
                    this.height = iheight;
                    // Centres the image in the content box: a 320x220 view with 10 px padding and
                    // a 300x200 drawable gives this.width 300 < 320, so dx = (300 - 300) / 2 + 10
                    // = 10.
                    int dx = this.width < view.getWidth() ? (int) ((width - this.width) / 2f)
                            + view.getPaddingLeft() : 0;
                    int dy = this.height < view.getHeight() ?
                            (int) (((height - this.height) / 2f) + view.getPaddingTop()) : 0;
                    this.left = dx + location[0];
                    this.top = location[1] + dy;
                } else {
                    // Otherwise the shown size comes from the matrix scale entries values[0] and
                    // values[4]; dleft and dtop hold the scaled width and height, e.g. 600x400
                    // bounds at scale 0.5 give 300x200, and in a 300x300 unpadded box dy = (300 -
                    // 200) / 2 = 50.
                    Matrix matrix = view.getImageMatrix();
                    float[] values = new float[10];
                    matrix.getValues(values);
                    float scaleX = values[0];
                    float scaleY = values[4];
                    int dleft = (int) (dwidth * scaleX);
                    int dtop = (int) (dheight * scaleY);
                    int dx = dwidth * scaleX < view.getWidth() ?
                            (int) ((width - dwidth * scaleX) / 2f)
                                    + view.getPaddingLeft() : 0;
                    int dy = dheight * scaleY < view.getHeight() ?
                            (int) (((height - dheight * scaleY) / 2f + view
                                    .getPaddingTop())) : 0;
                    this.left = dx + location[0];
                    this.top = location[1] + dy;
                    this.width = dleft;
                    this.height = dtop;
                }
            } else {
                // auto fit
                this.width = width;
                this.height = height;
                // FIT_XY or an unknown intrinsic size: the whole content box is used, placed at
                // the view's unpadded screen location.
                this.left = location[0];
                this.top = location[1];
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order ImageInfoCreator.readInfo reads back.
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeParcelable(largeUri, flags);
        dest.writeParcelable(originalUri, flags);
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new ImageInfoCreator();
}
