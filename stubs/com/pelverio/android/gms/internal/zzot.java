// stand-in for Play services' INativeAdImage stub (obfuscated name)
package com.pelverio.android.gms.internal;

public abstract class zzot extends zzee implements zzos {
}
