// stand-in for Play services' Clearcut logger (obfuscated name): logs nothing
package com.pelverio.android.gms.internal;

import android.content.Context;

public class ou {
    public ou(Context context, String logSource, String account) { }

    public ow a(byte[] message) { return new ow(); }
}
