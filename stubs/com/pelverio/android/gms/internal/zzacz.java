// stand-in for Play services' IRewardedVideoAd stub (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public abstract class zzacz extends zzee {
    public abstract void a();

    public abstract void a(IObjectWrapper context);

    public abstract void a(zzadd listener);

    public abstract void a(zzadj request);

    public abstract void a(String userId);

    public abstract void a(boolean immersive);

    public abstract void b(IObjectWrapper context);

    public abstract boolean b();

    public abstract void c();

    public abstract void c(IObjectWrapper context);

    public abstract void d();

    public abstract void e();

    public abstract String f();
}
