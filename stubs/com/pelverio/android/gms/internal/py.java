// stand-in for Play services' ad-signal hash proto message (obfuscated name)
package com.pelverio.android.gms.internal;

public class py extends k {
    public byte[] c;
    public byte[] d;
}
