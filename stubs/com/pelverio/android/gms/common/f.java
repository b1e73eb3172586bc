// stand-in for Play services' GoogleApiAvailability version constant (obfuscated name)
package com.pelverio.android.gms.common;

public class f {
    public static int b;
}
