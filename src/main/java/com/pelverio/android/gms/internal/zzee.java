package com.pelverio.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzee extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    // Passes system transactions to Binder; otherwise checks the interface token and leaves dispatch to the subclass.
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is 0xFFFFFF, Binder's last user transaction code.
        if (code > 16777215)
            return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
