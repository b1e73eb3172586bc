// stand-in for Play services' Scope
package com.pelverio.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class Scope extends zza {
    /**
     * Null, unlike the real parcelable creator.
     */
    public static final Parcelable.Creator<Scope> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
