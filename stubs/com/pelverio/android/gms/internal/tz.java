// stand-in for Play services' Base64 helper (obfuscated name)
package com.pelverio.android.gms.internal;

public class tz {
    public static String a(byte[] data, boolean urlSafe) { return null; }

    public static byte[] a(String text, boolean urlSafe) { return null; }
}
