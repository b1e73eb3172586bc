// stand-in for Play services' INativeAppInstallAd proxy (obfuscated name): returns nothing
package com.pelverio.android.gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import com.pelverio.android.gms.dynamic.IObjectWrapper;
import java.util.List;

/**
 * Makes no binder calls: each getter yields null, zero or false.
 */
public class zzpd extends zzed implements zzpb {
    zzpd(IBinder binder) { super(binder, null); }

    public String a() { return null; }

    public List b() { return null; }

    public String c() { return null; }

    public zzos d() { return null; }

    public String e() { return null; }

    public double f() { return 0; }

    public String g() { return null; }

    public String h() { return null; }

    public zzks i() { return null; }

    public IObjectWrapper j() { return null; }

    public Bundle n() { return null; }

    public void p() { }

    public void a(Bundle click) { }

    public boolean b(Bundle impression) { return false; }

    public void c(Bundle touch) { }
}
