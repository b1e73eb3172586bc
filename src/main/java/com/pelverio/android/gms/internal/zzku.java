/*
 * Proxy side of the video controller: each zzks method sends the code that zzkt's switch
 * dispatches to the same method. Methods without a result use the inherited b. Methods with a
 * result use the inherited a, read one value from its reply and recycle the reply before
 * returning.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class zzku extends zzed implements zzks {
    zzku(IBinder iBinder) {
        super(iBinder, "com.pelverio.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void a() {
        b(1, q_());
    }

    @Override
    public final void a(zzkv callbacks) {
        Parcel obtainAndWriteInterfaceToken = q_();
        xm.a(obtainAndWriteInterfaceToken, callbacks);
        b(8, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void a(boolean mute) {
        Parcel obtainAndWriteInterfaceToken = q_();
        xm.a(obtainAndWriteInterfaceToken, mute);
        b(3, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void b() {
        b(2, q_());
    }

    /**
     * The codes do not follow letter order: c is 4, d is 5, f is 6, g is 7, e is 9 and h is 10,
     * the same as in zzkt.
     */
    @Override
    public final boolean c() {
        Parcel transactForReply = a(4, q_());
        // The value is taken out before recycle, because a recycled parcel must not be read again.
        boolean a = xm.a(transactForReply);
        transactForReply.recycle();
        return a;
    }

    @Override
    public final int d() {
        Parcel transactForReply = a(5, q_());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final float e() {
        Parcel transactForReply = a(9, q_());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float f() {
        Parcel transactForReply = a(6, q_());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float g() {
        Parcel transactForReply = a(7, q_());
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final boolean h() {
        Parcel transactForReply = a(10, q_());
        boolean a = xm.a(transactForReply);
        transactForReply.recycle();
        return a;
    }
}
