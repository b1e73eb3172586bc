// stand-in for Play services' ads Future helper (obfuscated name)
package com.pelverio.android.gms.internal;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class jf {
    public static <T> T a(Future<T> future, T fallback) { return fallback; }

    public static <T> T a(Future<T> future, T fallback, long timeout, TimeUnit unit) { return fallback; }
}
