/*
 * Declares one operation that reads an input array and fills an output array.
 */
package com.pelverio.android.gms.internal;

interface uh {
    void a(byte[] input, byte[] output);
}
