// stand-in for Play services' Clearcut log event builder (obfuscated name)
package com.pelverio.android.gms.internal;

public class ow {
    public void a() { }

    public void a(int type) { }

    public void b(int code) { }
}
