// stand-in for Play services' ads main-thread handler holder (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Handler;

public class gv {
    public static Handler a;
}
