// stand-in for Play services' INativeAppInstallAd (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;
import com.pelverio.android.gms.dynamic.IObjectWrapper;
import java.util.List;

public interface zzpb extends IInterface {
    String a();

    List b();

    String c();

    zzos d();

    String e();

    double f();

    String g();

    String h();

    zzks i();

    IObjectWrapper j();

    Bundle n();

    void p();

    void a(Bundle click);

    boolean b(Bundle impression);

    void c(Bundle touch);
}
