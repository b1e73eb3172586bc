// stand-in for Play services' nano-proto MessageNano (obfuscated name)
package com.pelverio.android.gms.internal;

/**
 * Serializes to null and parses nothing, unlike MessageNano.
 */
public abstract class k {
    protected int b;

    protected int a() { return 0; }

    public void a(c_2 output) throws d_2 { }

    public k a(b_2 input) { return this; }

    public int e() { return 0; }

    public static byte[] a(k message) { return null; }

    public static <T extends k> T a(T message, byte[] data) throws j { return message; }
}
