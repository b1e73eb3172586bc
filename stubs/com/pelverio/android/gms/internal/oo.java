// stand-in for Play services' ad-signal proto message (obfuscated name)
package com.pelverio.android.gms.internal;

public class oo extends k {
}
