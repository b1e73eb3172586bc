// stand-in for Play services' Preconditions (obfuscated name)
package com.pelverio.android.gms.common.internal;

public class o {
    public static <T> T a(T value) { return value; }

    public static <T> T a(T value, Object message) { return value; }
}
