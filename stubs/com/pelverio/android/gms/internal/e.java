// stand-in for Play services' nano-proto ExtendableMessageNano (obfuscated name)
package com.pelverio.android.gms.internal;

public abstract class e<M extends e<M>> extends k {
    protected Object a;

    protected boolean a(b_2 input, int tag) { return false; }
}
