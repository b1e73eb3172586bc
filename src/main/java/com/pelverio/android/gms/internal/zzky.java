/*
 * Parcelable wrapper for a single int, which is written as field 2 between the start and end calls
 * on c_2 and rebuilt by zzkz.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

@alz
public final class zzky extends zza {
    public static final Parcelable.Creator<zzky> CREATOR = new zzkz();
    public final int a;

    public zzky(int a) {
        this.a = a;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = c_2.a(dest);
        c_2.a(dest, 2, this.a);
        c_2.a(dest, start);
    }
}
