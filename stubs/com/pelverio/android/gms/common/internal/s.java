// stand-in for Play services' BaseGmsClient (obfuscated name): never connects
package com.pelverio.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class s<T extends IInterface> {
    /**
     * Ignores all its arguments, which the real client keeps.
     */
    protected s(Context context, Looper looper, int serviceId, u callbacks, v listener, String account) { }

    protected abstract String h();

    protected abstract String i();

    protected abstract T a(IBinder binder);

    public final T q() { return null; }

    public void p_() { }

    public boolean b() { return false; }

    public boolean c() { return false; }

    public void a() { }

    void a(int code, IBinder binder, Bundle bundle, int id) { }
}
