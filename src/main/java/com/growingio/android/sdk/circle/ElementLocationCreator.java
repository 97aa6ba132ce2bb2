/*
 * Rebuilds ElementLocation objects from a Parcel through ElementLocation's Parcel constructor, and
 * allocates typed ElementLocation arrays of a requested size.
 */
package com.growingio.android.sdk.circle;

import android.os.Parcel;
import android.os.Parcelable;

class ElementLocationCreator implements Parcelable.Creator<ElementLocation> {

    @Override
    public ElementLocation createFromParcel(Parcel in) {
        return new ElementLocation(in);
    }

    @Override
    public ElementLocation[] newArray(int size) {
        return new ElementLocation[size];
    }
}
