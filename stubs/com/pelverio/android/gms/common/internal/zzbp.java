// stand-in for Play services' sign-in request parcel (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class zzbp extends zza {
    public static final Parcelable.Creator<zzbp> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
