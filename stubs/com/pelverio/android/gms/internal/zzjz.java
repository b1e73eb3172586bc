// stand-in for Play services' IAdManager (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;
import com.pelverio.android.gms.dynamic.IObjectWrapper;

public interface zzjz extends IInterface {
    void A();

    String a();

    void a(zzadd listener);

    void a(zziv size);

    void a(zzjl listener);

    void a(zzjo listener);

    void a(zzke listener);

    void a(zzkk listener);

    void a(zzky config);

    void a(zzlx options);

    void a(zznh listener);

    void a(zzxg listener);

    void a(zzxo listener, String productId);

    void a(String value);

    void a(boolean value);

    boolean a(zzir request);

    void b(boolean value);

    void f();

    zziv h();

    boolean i();

    void j();

    void k();

    String k_();

    void l();

    void m();

    IObjectWrapper m_();

    boolean n();

    zzks o();

    String x();

    zzke y();

    zzjo z();
}
