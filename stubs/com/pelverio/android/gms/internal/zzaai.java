// stand-in for Play services' ads request event parcel (obfuscated name)
package com.pelverio.android.gms.internal;

public class zzaai {
}
