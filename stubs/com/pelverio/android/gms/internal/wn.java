// stand-in for Play services' touch signal values (obfuscated name)
package com.pelverio.android.gms.internal;

public class wn {
    public Long d, e, g, h;
}
