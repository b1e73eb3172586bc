// stand-in for Play services' DataHolder
package com.pelverio.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class DataHolder extends zza {
    /**
     * Null, unlike the real creator.
     */
    public static final Parcelable.Creator<DataHolder> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
