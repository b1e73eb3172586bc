// stand-in for Play services' DeviceProperties (obfuscated name)
package com.pelverio.android.gms.common.util;

import android.content.Context;

public class h {
    public static boolean a(Context context) { return false; }
}
