// stand-in for Play services' IAdLoader (obfuscated name)
package com.pelverio.android.gms.internal;

public interface zzjr {
}
