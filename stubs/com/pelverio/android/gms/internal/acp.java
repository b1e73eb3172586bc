// stand-in for Play services' ads flag registry (obfuscated name)
package com.pelverio.android.gms.internal;

public class acp<T> {
    public static acp<Boolean> bk, bm, bs, bt, by;
}
