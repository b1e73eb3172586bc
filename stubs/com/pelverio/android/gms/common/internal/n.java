// stand-in for Play services' ToStringHelper (obfuscated name)
package com.pelverio.android.gms.common.internal;

public class n {
    public n a(String name, Object value) { return this; }
}
