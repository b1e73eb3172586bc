// stand-in for Play services' ads thread and id helper (obfuscated name)
package com.pelverio.android.gms.internal;

public class wo {
    public static boolean b() { return false; }

    public static String a(String id) { return null; }
}
