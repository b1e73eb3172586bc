// stand-in for Play services' 256-byte block cipher of the ad signals (obfuscated name): writes nothing
package com.pelverio.android.gms.internal;

public class ue implements uh {
    public void a(byte[] input, byte[] output) { }
}
