// stand-in for Play services' SafeParcelable base class (obfuscated name)
package com.pelverio.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class zza implements Parcelable {
    public int describeContents() { return 0; }
}
