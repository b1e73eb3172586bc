// stand-in for Play services' AdRequestParcel (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class zzir extends zza {
    public static final Parcelable.Creator<zzir> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
