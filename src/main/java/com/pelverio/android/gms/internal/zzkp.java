/*
 * Client-side proxy for the mobile ads setting manager: each method packs its arguments into a
 * parcel and passes it to the inherited b with a fixed code, and none returns a value. The codes
 * are 1 for b(), 2 for the float, 3 for the single string, 4 for the boolean, 5 for wrapper plus
 * string and 6 for string plus wrapper.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzkp extends zzed implements zzkn {
    zzkp(IBinder iBinder) {
        super(iBinder, "com.pelverio.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void a(float volume) {
        Parcel obtainAndWriteInterfaceToken = q_();
        obtainAndWriteInterfaceToken.writeFloat(volume);
        b(2, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void a(IObjectWrapper appContext, String applicationCode) {
        Parcel obtainAndWriteInterfaceToken = q_();
        xm.a(obtainAndWriteInterfaceToken, appContext);
        obtainAndWriteInterfaceToken.writeString(applicationCode);
        b(5, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void a(String name) {
        Parcel obtainAndWriteInterfaceToken = q_();
        obtainAndWriteInterfaceToken.writeString(name);
        b(3, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void a(String libraryName, IObjectWrapper libraryInstance) {
        Parcel obtainAndWriteInterfaceToken = q_();
        // The argument order is the reverse of code 5, with the string first; a parcel is read in
        // sequence, so the receiver for code 6 must read the string before the wrapper.
        obtainAndWriteInterfaceToken.writeString(libraryName);
        xm.a(obtainAndWriteInterfaceToken, libraryInstance);
        b(6, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void a(boolean muted) {
        Parcel obtainAndWriteInterfaceToken = q_();
        xm.a(obtainAndWriteInterfaceToken, muted);
        b(4, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void b() {
        b(1, q_());
    }
}
