package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.pelverio.android.gms.common.internal.zzbp;

/**
 * Request wrapper holding an int and a zzbp, written as fields 1 and 2 and rebuilt by zzctw
 * through the package-private constructor. The public constructor fixes the int at 1, so callers
 * supply only the zzbp. The parcel path keeps whatever int was written.
 */
public final class zzctv extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzctv> CREATOR = new zzctw();
    private int a;
    private zzbp b;

    zzctv(int value, zzbp request) {
        this.a = value;
        this.b = request;
    }

    public zzctv(zzbp request) {
        this(1, request);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, this.a);
        SafeParcelWriter.a(parcel, 2, this.b, flags, false);
        SafeParcelWriter.a(parcel, start);
    }
}
