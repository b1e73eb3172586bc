package com.pelverio.android.gms.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.api.Result;
import com.pelverio.android.gms.common.api.Status;
import com.pelverio.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result object holding two ints and an Intent. It is written to a parcel as fields 1 to 3 and
 * rebuilt by zzcto. getStatus depends only on b. The public no-argument constructor goes through
 * the private one and ends with a=2, b=0 and a null Intent, so its status is Status.a.
 */
public final class zzctn extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<zzctn> CREATOR = new zzcto();
    private int a;
    private int b;
    private Intent c;

    public zzctn() {
        this(0, null);
    }

    zzctn(int first, int second, Intent intent) {
        this.a = first;
        this.b = second;
        this.c = intent;
    }

    private zzctn(int value, Intent intent) {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only b equal to 0 gives Status.a; any other value, such as 8, gives Status.e.
        if (this.b == 0)
            return Status.a;
        return Status.e;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, this.a);
        SafeParcelWriter.a(parcel, 2, this.b);
        SafeParcelWriter.a(parcel, 3, this.c, flags, false);
        SafeParcelWriter.a(parcel, start);
    }
}
