// stand-in for Play services' ResolveAccountResponse parcel (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.ConnectionResult;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

/**
 * Stores none of its constructor arguments and writes nothing when parcelled.
 */
public class zzbr extends zza {
    public static final Parcelable.Creator<zzbr> CREATOR = new zzbs();

    zzbr(int version, IBinder accessor, ConnectionResult result, boolean saveDefaultAccount, boolean fromCrossClientAuth) { }

    public void writeToParcel(Parcel p, int flags) { }
}
