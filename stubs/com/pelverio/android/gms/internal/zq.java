// stand-in for Play services' ads hashing base class (obfuscated name)
package com.pelverio.android.gms.internal;

import java.security.MessageDigest;

public abstract class zq {
    protected final Object a = new Object();

    protected MessageDigest a() { return null; }

    public abstract byte[] a(String input);
}
