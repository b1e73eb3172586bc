// stand-in for Play services' lite SDK failure report of an ad request (obfuscated name): does nothing
package com.pelverio.android.gms.internal;

public class abx implements Runnable {
    public abx(zzln owner) { }

    public void run() { }
}
