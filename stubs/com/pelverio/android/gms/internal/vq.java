// stand-in for Play services' SafetyNet threat entry (obfuscated name)
package com.pelverio.android.gms.internal;

public class vq {
}
