// stand-in for Play services' ConnectionResult
package com.pelverio.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class ConnectionResult extends zza {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = null;

    /**
     * Drops both arguments; the real class keeps them.
     */
    public ConnectionResult(int code, PendingIntent resolution) { }

    public void writeToParcel(Parcel p, int flags) { }
}
