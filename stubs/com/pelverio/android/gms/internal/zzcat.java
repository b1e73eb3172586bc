// stand-in for Play services' GASS request parcel (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class zzcat extends zza {
    public zzcat(String packageName, String adUnit) { }

    public void writeToParcel(Parcel p, int flags) { }
}
