// stand-in for Play services' ApiMethodImpl (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.common.api.Status;
import com.pelverio.android.gms.common.api.a_2;
import com.pelverio.android.gms.common.api.e;
import com.pelverio.android.gms.common.api.f;
import com.pelverio.android.gms.common.api.Result;

/**
 * Ignores both constructor arguments; the library's version keeps the api and client.
 */
public abstract class px<R extends Result, A extends a_2.c_2> implements f<R> {
    protected px(a_2<?> api, e client) { }

    protected abstract void a(A client);

    protected abstract R a(Status status);
}
