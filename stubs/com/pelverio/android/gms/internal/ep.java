// stand-in for Play services' ads logger (obfuscated name)
package com.pelverio.android.gms.internal;

public class ep {
    public static void c(String message) { }
}
