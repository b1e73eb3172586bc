// stand-in for Play services' Status
package com.pelverio.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class Status extends zza {
    public static final Parcelable.Creator<Status> CREATOR = null;
    public static final Status a = new Status(0);
    public static final Status e = new Status(8);
    private final int code;

    public Status(int code) { this.code = code; }

    public boolean c() { return code <= 0; }

    /**
     * Writes nothing; the real Status parcels itself.
     */
    public void writeToParcel(Parcel p, int flags) { }
}
