// stand-in for Play services' native ad release task (obfuscated name): does nothing
package com.pelverio.android.gms.internal;

public class adi implements Runnable {
    public adi(zznq owner) { }

    public void run() { }
}
