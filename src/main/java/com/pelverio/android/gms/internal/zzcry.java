package com.pelverio.android.gms.internal;

import android.os.IInterface;

/**
 * Service interface with one call, which sends zzcrw callbacks together with two strings, an int
 * array and an int.
 */
public abstract interface zzcry extends IInterface {
    public abstract void a(
            zzcrw callbacks, String firstString,
            int[] intArray, int intValue, String secondString);
}
