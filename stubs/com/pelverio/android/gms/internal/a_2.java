// stand-in for Play services' keyed byte pass of the ad signals (obfuscated name): leaves the data as it is
package com.pelverio.android.gms.internal;

public class a_2 {
    public a_2(byte[] key) { }

    public void a(byte[] data) { }
}
