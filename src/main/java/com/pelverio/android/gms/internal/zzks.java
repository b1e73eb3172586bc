/*
 * Video controller contract; zzkt maps incoming codes to these methods and zzku sends the matching
 * codes.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzks extends IInterface {
    float e();

    float f();

    float g();

    int d();

    boolean h();

    boolean c();

    void b();

    void a();

    void a(zzkv callbacks);

    void a(boolean value);
}
