/*
 * Lifecycle callback contract; zzkw dispatches codes 1 to 5 to these methods.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzkv extends IInterface {
    void d();

    void a(boolean value);

    void c();

    void b();

    void a();
}
