// stand-in for Play services' lite SDK failure report of a rewarded ad request (obfuscated name): does nothing
package com.pelverio.android.gms.internal;

public class aby implements Runnable {
    public aby(zzlr owner) { }

    public void run() { }
}
