/*
 * Holds a version code, two ints and a deprecated scope array as a parcelable. writeToParcel
 * writes them as fields 1 to 4, and the zzbu creator in CREATOR reads them back through the
 * package-private constructor.
 */
package com.pelverio.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.api.Scope;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;

public final class zzbt extends com.pelverio.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzbt> CREATOR;
    private int a;
    private final int b;
    private final int c;
    @Deprecated
    private final Scope[] d;

    static {
        CREATOR = new zzbu();
    }

    zzbt(int versionCode, int firstValue, int secondValue, Scope[] scopes) {
        this.a = versionCode;
        this.b = firstValue;
        this.c = secondValue;
        this.d = scopes;
    }

    // The scopes argument is deprecated and not stored.
    public zzbt(int firstValue, int secondValue, Scope[] scopes) {
        // Objects built here always carry version 1 and a null field 4, whatever scopes were
        // passed. Only the creator path can store a non-null array.
        this(1, firstValue, secondValue, null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = c_2.a(parcel);
        c_2.a(parcel, 1, this.a);
        c_2.a(parcel, 2, this.b);
        c_2.a(parcel, 3, this.c);
        c_2.a(parcel, 4, this.d, flags, false);
        c_2.a(parcel, header);
    }
}
