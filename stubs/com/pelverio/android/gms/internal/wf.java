// stand-in for Play services' ad-signal exception (obfuscated name)
package com.pelverio.android.gms.internal;

public class wf extends Exception {
}
