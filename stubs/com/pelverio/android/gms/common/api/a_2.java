// stand-in for Play services' Api (obfuscated name)
package com.pelverio.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import com.pelverio.android.gms.common.internal.ae;

public class a_2<O> {
    public interface c_2 {
    }

    public interface f extends c_2 {
    }

    public abstract static class b_2<T extends f, O> {
        public abstract T a(Context context, Looper looper, ae settings, O options, e.b_2 callbacks, e.c_2 listener);
    }
}
