/*
 * Parcelable request holding a version, two ints, a package name, a binder, scopes, a bundle, an
 * account and zzc entries. The public constructor fills only version 3 and the two ints. zzy
 * rebuilds full objects through the package-private constructor, which resolves an account from
 * the binder when the version is below 2. writeToParcel emits fields 1 to 8 and 10 in the same
 * numbering that zzy reads.
 */
package com.pelverio.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.api.Scope;
import com.pelverio.android.gms.common.f;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.zzc;

public final class zzx extends com.pelverio.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzx> CREATOR;
    String a;
    Account e;
    Scope[] c;
    Bundle d;
    zzc[] f_3;
    IBinder b;
    private int g;
    private int i;
    private int h;

    static {
        CREATOR = new zzy();
    }

    public zzx(int value) {
        this.g = 3;
        this.i = f.b;
        // Note the order: h is parcel field 2 and i is field 3, so this value is written as field
        // 2.
        this.h = value;
    }

    zzx(int versionCode, int firstValue, int secondValue, String packageName, IBinder binder, Scope[] scopes, Bundle bundle, Account account, zzc[] entries) {
        this.g = versionCode;
        this.h = firstValue;
        this.i = secondValue;
        // Reuse the constant instance for the common package name.
        if ("com.pelverio.android.gms".equals(packageName)) {
            this.a = "com.pelverio.android.gms";
        } else {
            this.a = packageName;
        }
        if (versionCode < 2) {
            // Older versions carry an account accessor binder instead of the account itself.
            Account resolved = null;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.pelverio.android.gms.common.internal.IAccountAccessor");
                // queryLocalInterface returns the in-process implementation when the binder has
                // one; otherwise the binder is wrapped in zzan. The result of zza.a on it becomes
                // the account, and b stays null on this path.
                zzal accessor = localInterface instanceof zzal ? (zzal) localInterface : new zzan(binder);
                resolved = zza.a(accessor);
            }
            this.e = resolved;
        } else {
            this.b = binder;
            this.e = account;
        }
        this.c = scopes;
        this.d = bundle;
        this.f_3 = entries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = c_2.a(parcel);
        c_2.a(parcel, 1, this.g);
        c_2.a(parcel, 2, this.h);
        c_2.a(parcel, 3, this.i);
        c_2.a(parcel, 4, this.a, false);
        c_2.a(parcel, 5, this.b, false);
        c_2.a(parcel, 6, this.c, flags, false);
        c_2.a(parcel, 7, this.d, false);
        c_2.a(parcel, 8, this.e, flags, false);
        c_2.a(parcel, 10, this.f_3, flags, false);
        c_2.a(parcel, header);
    }
}
