// stand-in for Play services' IMediaViewDelegate stub (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public abstract class zzox extends zzee {
    public abstract IObjectWrapper a(String name);

    public abstract void a();

    public abstract void a(IObjectWrapper view);

    public abstract void a(IObjectWrapper view, int value);

    public abstract void a(String name, IObjectWrapper view);
}
