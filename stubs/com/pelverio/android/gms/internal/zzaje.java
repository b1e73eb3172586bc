// stand-in for Play services' VersionInfoParcel (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

/**
 * CREATOR is null and nothing is parcelled here.
 */
public class zzaje extends zza {
    public static final Parcelable.Creator<zzaje> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
