// stand-in for Play services' ad-signal block proto message (obfuscated name)
package com.pelverio.android.gms.internal;

public class sm extends k {
    public byte[][] c;
    public byte[] d;
}
