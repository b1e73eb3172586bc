// stand-in for Play services' Objects helper (obfuscated name)
package com.pelverio.android.gms.common.internal;

public class l {
    public static boolean a(Object x, Object y) { return java.util.Objects.equals(x, y); }

    public static n a(Object value) { return new n(); }
}
