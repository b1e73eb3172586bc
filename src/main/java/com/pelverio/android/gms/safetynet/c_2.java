/*
 * Supplies one factory method that builds and returns a new vo from the context, looper, ae value
 * and the two e callback objects it is given.
 */
package com.pelverio.android.gms.safetynet;

import android.content.Context;
import android.os.Looper;

import com.pelverio.android.gms.common.api.e;
import com.pelverio.android.gms.common.internal.ae;
import com.pelverio.android.gms.internal.vo;

final class c_2 extends com.pelverio.android.gms.common.api.a_2.b_2 {
    c_2() {
    }

    public final com.pelverio.android.gms.common.api.a_2.f a(Context context, Looper looper, ae aeVar, Object obj, e.b_2 callbacks, e.c_2 listener) {
        return new vo(context, looper, aeVar, callbacks, listener);
    }
}
