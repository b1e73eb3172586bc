// stand-in for Play services' ads client singleton (obfuscated name)
package com.pelverio.android.gms.internal;

public class abh {
    public static Object a() { return null; }
}
