package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.common.api.Status;
import com.pelverio.android.gms.safetynet.SafeBrowsingData;
import com.pelverio.android.gms.safetynet.zza;
import com.pelverio.android.gms.safetynet.zzd;
import com.pelverio.android.gms.safetynet.zzf;

/**
 * Default zzcrw implementation in which every method throws UnsupportedOperationException.
 * zzcrx.onTransact decodes incoming transactions and calls these methods, so a subclass overrides
 * only the callbacks it expects; any other callback that arrives fails with the exception. The
 * overloads of a taking a Status, alone or with a data object or boolean, can be overridden.
 * a(String), b, c and d are final and always throw.
 */
public class zzcru extends zzcrx {
    @Override
    public void a(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(Status status,
                  SafeBrowsingData safeBrowsingData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(Status status,
                  zza data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(Status status,
                  zzd data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(Status status,
                  zzf data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void a(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void a(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(Status status, boolean value) {
        throw new UnsupportedOperationException();
    }
}
