// stand-in for Play services' Feature parcel (obfuscated name)
package com.pelverio.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class zzc extends zza {
    public static final Parcelable.Creator<zzc> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
