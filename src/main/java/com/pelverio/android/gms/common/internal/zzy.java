/*
 * Recreates a zzx from a parcel by reading field headers up to the end position. Fields 1 to 8 and
 * 10 are stored in locals by id and passed to zzx's package-private constructor, where the version
 * code decides how the binder and account are used.
 */
package com.pelverio.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.api.Scope;
import com.pelverio.android.gms.common.internal.safeparcel.a_2;
import com.pelverio.android.gms.common.zzc;

public final class zzy implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzc[] entries = null;
        int end = a_2.a(parcel);
        int secondValue = 0;
        Account account = null;
        Bundle bundle = null;
        Scope[] scopeArr = null;
        IBinder iBinder = null;
        String packageName = null;
        int firstValue = 0;
        // If field 1 is absent, versionCode stays 0. That is below 2, so zzx treats the field 5
        // binder as an account accessor and drops any field 8 account.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The id is the header's low 16 bits. There is no case 9, so a field 9 falls to the
            // default branch like any unknown id.
            switch (65535 & readInt) {
                case 1:
                    versionCode = a_2.d(parcel, readInt);
                    break;
                case 2:
                    firstValue = a_2.d(parcel, readInt);
                    break;
                case 3:
                    secondValue = a_2.d(parcel, readInt);
                    break;
                case 4:
                    packageName = a_2.j(parcel, readInt);
                    break;
                case 5:
                    iBinder = a_2.k(parcel, readInt);
                    break;
                case 6:
                    scopeArr = a_2.b(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = a_2.l(parcel, readInt);
                    break;
                case 8:
                    account = a_2.a(parcel, readInt, Account.CREATOR);
                    break;
                case 10:
                    entries = a_2.b(parcel, readInt, zzc.CREATOR);
                    break;
                default:
                    a_2.b(parcel, readInt);
                    break;
            }
        }
        a_2.y(parcel, end);
        return new zzx(versionCode, firstValue, secondValue, packageName, iBinder, scopeArr, bundle, account, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzx[size];
    }
}
