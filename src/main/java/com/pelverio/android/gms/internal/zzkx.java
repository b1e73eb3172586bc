/*
 * Proxy for video lifecycle callbacks: a through d send codes 1 to 4 with no arguments, and
 * a(boolean) sends code 5 with the flag, the same codes that zzkw dispatches on.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class zzkx extends zzed implements zzkv {
    zzkx(IBinder iBinder) {
        super(iBinder, "com.pelverio.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void a() {
        b(1, q_());
    }

    @Override
    public final void a(boolean isMuted) {
        Parcel obtainAndWriteInterfaceToken = q_();
        xm.a(obtainAndWriteInterfaceToken, isMuted);
        b(5, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void b() {
        b(2, q_());
    }

    @Override
    public final void c() {
        b(3, q_());
    }

    @Override
    public final void d() {
        b(4, q_());
    }
}
