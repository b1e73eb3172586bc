// stand-in for Play services' ads request listener stub (obfuscated name)
package com.pelverio.android.gms.internal;

public abstract class zzaaq extends zzee {
    public abstract void a(zzaai event);
}
