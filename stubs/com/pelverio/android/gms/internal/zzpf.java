// stand-in for Play services' INativeContentAd (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;
import com.pelverio.android.gms.dynamic.IObjectWrapper;
import java.util.List;

public interface zzpf extends IInterface {
    IObjectWrapper h();

    String a();

    List b();

    String c();

    zzos d();

    String e();

    String f();

    Bundle i();

    void j();

    zzks g();

    void a(Bundle click);

    boolean b(Bundle impression);

    void c(Bundle touch);
}
