// stand-in for Play services' nano-proto CodedOutputByteBufferNano (obfuscated name): writes nothing
package com.pelverio.android.gms.internal;

public class c_2 {
    public static int b(int field, int value) { return 0; }

    public static int b(int field, String value) { return 0; }

    public static int b(int field, byte[] value) { return 0; }

    public void a(int field, int value) { }

    public void a(int field, String value) { }

    public void a(int field, byte[] value) { }
}
