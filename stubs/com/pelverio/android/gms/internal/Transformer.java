// stand-in for Play services' cipher transform interface
package com.pelverio.android.gms.internal;

interface Transformer {
    void transform(byte[] input, byte[] output);
}
