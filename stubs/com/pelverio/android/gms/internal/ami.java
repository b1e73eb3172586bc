// stand-in for Play services' ads request listener (obfuscated name)
package com.pelverio.android.gms.internal;

public interface ami {
    void a(zzaai event);
}
