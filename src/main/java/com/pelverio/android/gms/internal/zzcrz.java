package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client proxy for zzcry. a() writes, in order, the callbacks, the first string, the int array,
 * the int and the second string after the interface token. It then sends transaction code 3
 * through zzed.b, which waits for the reply and rethrows any exception written into it. The
 * receiving side must read the values in this same order.
 */
public final class zzcrz extends zzed implements
        zzcry {
    zzcrz(IBinder binder) {
        super(binder, "com.pelverio.android.gms.safetynet.internal.ISafetyNetService");
    }

    @Override
    public final void a(
            zzcrw callbacks, String firstString,
            int[] intArray, int intValue, String secondString) {
        Parcel data = q_();
        xm.a(data, callbacks);
        data.writeString(firstString);
        data.writeIntArray(intArray);
        data.writeInt(intValue);
        data.writeString(secondString);
        b(3, data);
    }
}
