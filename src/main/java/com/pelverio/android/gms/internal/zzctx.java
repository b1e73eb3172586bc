package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.ConnectionResult;
import com.pelverio.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.pelverio.android.gms.common.internal.zzbr;

/**
 * Response holding an int, a ConnectionResult and a zzbr. It is written to a parcel as fields 1 to
 * 3 and rebuilt by zzcty; a() and b() return the last two. new zzctx(code) goes through the
 * private constructor and ends with a=1, a ConnectionResult built from 8 and null, and a null
 * zzbr.
 */
public final class zzctx extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzctx> CREATOR = new zzcty();
    private int a;
    private final ConnectionResult b;
    private final zzbr c;

    public zzctx(int code) {
        this(new ConnectionResult(8, null), null);
    }

    zzctx(int value, ConnectionResult connectionResult, zzbr response) {
        this.a = value;
        this.b = connectionResult;
        this.c = response;
    }

    private zzctx(ConnectionResult connectionResult, zzbr response) {
        this(1, connectionResult, null);
    }

    public final ConnectionResult a() {
        return this.b;
    }

    /**
     * Null for any object made by the public constructor. The three-argument constructor, which
     * zzcty uses, is the only one that stores a given zzbr.
     */
    public final zzbr b() {
        return this.c;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, this.a);
        SafeParcelWriter.a(parcel, 2, this.b, flags, false);
        SafeParcelWriter.a(parcel, 3, this.c, flags, false);
        SafeParcelWriter.a(parcel, start);
    }
}
