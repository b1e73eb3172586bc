// stand-in for Play services' INativeAppInstallAd stub (obfuscated name)
package com.pelverio.android.gms.internal;

public abstract class zzpc extends zzee implements zzpb {
}
