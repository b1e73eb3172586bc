// stand-in for Play services' nano-proto CodedInputByteBufferNano (obfuscated name): reads nothing
package com.pelverio.android.gms.internal;

public class b_2 {
    public int a() { return 0; }

    public int m() { return 0; }

    public int c() { return 0; }

    public void e(int position) { }

    public String e() { return null; }

    public byte[] f() { return null; }
}
