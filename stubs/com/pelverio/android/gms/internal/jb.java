// stand-in for Play services' ads client logger (obfuscated name)
package com.pelverio.android.gms.internal;

public class jb {
    public static void c(String message) { }
}
