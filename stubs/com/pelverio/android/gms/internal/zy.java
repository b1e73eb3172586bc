// stand-in for Play services' ads shingle entry (obfuscated name)
package com.pelverio.android.gms.internal;

public class zy implements Comparable<zy> {
    public final long a;
    public final int c;

    public zy(long fingerprint, String shingle, int size) {
        a = fingerprint;
        c = size;
    }

    public int compareTo(zy other) { return 0; }
}
