package com.pelverio.android.gms.internal;

import android.os.IInterface;

import com.pelverio.android.gms.common.api.Status;
import com.pelverio.android.gms.safetynet.SafeBrowsingData;
import com.pelverio.android.gms.safetynet.zza;
import com.pelverio.android.gms.safetynet.zzd;
import com.pelverio.android.gms.safetynet.zzf;

/**
 * Callback interface with ten methods. Each delivers a Status, sometimes together with a result
 * object or a boolean; the exception is a(String), which carries only a string. zzcrx maps each
 * binder transaction code to one of these methods, and zzcrz passes an implementation to the
 * service as the first argument of its only call.
 */
public abstract interface zzcrw extends IInterface {
    public abstract void a(Status status);

    public abstract void a(Status status,
                           SafeBrowsingData safeBrowsingData);

    public abstract void a(Status status,
                           zza data);

    public abstract void a(Status status,
                           zzd data);

    public abstract void a(Status status,
                           zzf data);

    public abstract void a(Status status,
                           boolean value);

    /**
     * The only callback with no Status; zzcrx calls it for transaction code 2.
     */
    public abstract void a(String str);

    public abstract void b(Status status,
                           boolean value);

    public abstract void c(Status status,
                           boolean value);

    public abstract void d(Status status,
                           boolean value);
}
