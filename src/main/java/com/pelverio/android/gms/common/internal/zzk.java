/*
 * Relays the post-init callback once to the stored s, adding the constructor's id. The
 * account-validation callback is only logged.
 */
package com.pelverio.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public final class zzk extends zzav {
    private s a;
    private final int b;

    public zzk(s connectionCallbacks, int id) {
        this.a = connectionCallbacks;
        this.b = id;
    }

    @Override
    public final void a(int i, Bundle bundle) {
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
    }

    @Override
    public final void a(int i, IBinder iBinder, Bundle bundle) {
        // The target is cleared after the first call, so a second call fails this check.
        o.a(this.a, "onPostInitComplete can be called only once per call to getRemoteService");
        // Forwarding comes before clearing, so if the forward throws, the target stays set and a
        // retry still passes the check.
        this.a.a(i, iBinder, bundle, this.b);
        this.a = null;
    }
}
