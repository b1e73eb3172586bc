// stand-in for Play services' ads token hash (obfuscated name)
package com.pelverio.android.gms.internal;

public class zu {
    public static int a(String token) { return 0; }
}
