package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Base class for client-side binder proxies; it holds the remote IBinder and the interface
 * descriptor. q_() starts a data parcel with the descriptor's token, and subclasses add arguments
 * and send it with one of three calls. b() waits for the reply and then discards it. c() sends
 * one-way with flag 1 and has no reply. a() returns the reply for the caller to read and recycle.
 * All three recycle the data parcel, and rethrow lets a checked RemoteException escape methods
 * that do not declare it.
 */
public class zzed implements IInterface {
    private final IBinder a;
    private final String b;

    protected zzed(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }

    protected final void b(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.a.transact(code, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply, so
                // remote failures surface here, after which the finally block recycles both
                // parcels.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final void c(int code, Parcel data) {
        try {
            try {
                // Flag 1 makes the call one-way, so it returns without waiting and there is no
                // reply to check.
                this.a.transact(code, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final Parcel a(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.a.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                // data is recycled on every path, so callers must not reuse it after this call.
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final Parcel q_() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.b);
        return data;
    }

    // Rethrows any throwable, including the checked RemoteException, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
