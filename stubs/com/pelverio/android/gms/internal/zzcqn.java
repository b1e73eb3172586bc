// stand-in for Play services' SafetyNet attestation config (obfuscated name)
package com.pelverio.android.gms.internal;

public class zzcqn {
    public zzcqn(String name, byte[] data, byte[][] a, byte[][] b, byte[][] c, byte[][] d, int[] e, byte[][] f) { }
}
