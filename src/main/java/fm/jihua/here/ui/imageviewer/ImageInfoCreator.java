package fm.jihua.here.ui.imageviewer;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ImageInfo by reading fields in exactly the order writeToParcel writes them.
 */
final class ImageInfoCreator implements Parcelable.Creator {

    /**
     * Create a new instance of the Parcelable class, instantiating it from the
     * given Parcel whose data had previously been written by
     * {@link fm.jihua.here.ui.imageviewer.ImageInfo#writeToParcel(Parcel, int)}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readInfo(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public Object[] newArray(int size) {
        return newInfoArray(size);
    }

    public ImageInfo readInfo(final Parcel parcel) {
        ImageInfo info = new ImageInfo();
        info.left = parcel.readInt();
        info.top = parcel.readInt();
        info.width = parcel.readInt();
        info.height = parcel.readInt();
        // Uri's class loader is used for the nested Parcelables. A null URI written out comes back
        // as null.
        info.largeUri = parcel.readParcelable(Uri.class.getClassLoader());
        info.originalUri = parcel.readParcelable(Uri.class.getClassLoader());
        return info;
    }


    public ImageInfo[] newInfoArray(int size) {
        return new ImageInfo[size];
    }

}
