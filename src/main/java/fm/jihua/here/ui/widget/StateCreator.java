/*
 * Parcelable creator callbacks that build a SavedState from a Parcel and class loader, and
 * SavedState arrays of a given size.
 */
package fm.jihua.here.ui.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class StateCreator implements ParcelableCompatCreatorCallbacks {

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        // Typed helpers below return SavedState directly, sparing their callers a cast.
        return createState(in, loader);
    }


    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }

    public SavedState createState(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    public SavedState[] newStateArray(int size) {
        return new SavedState[size];
    }
}
