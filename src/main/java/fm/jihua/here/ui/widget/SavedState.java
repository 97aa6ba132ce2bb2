package fm.jihua.here.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.view.View;

/**
 * A view's saved state with no fields of its own; StateCreator rebuilds it from a
 * parcel.
 */
public class SavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR =
            ParcelableCompat.newCreator(new StateCreator());

    SavedState(Parcel in, ClassLoader loader) {
        super(in);
    }
}
