/*
 * Declares the native custom template ad calls that zzpk dispatches and zzpl forwards over a
 * binder.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface zzpj extends IInterface {
    String a(String key);

    List<String> a();

    boolean a(IObjectWrapper wrapper);

    IObjectWrapper b();

    zzos b(String key);

    zzks c();

    void c(String key);

    void d();

    IObjectWrapper e();

    void f();

    String l();
}
