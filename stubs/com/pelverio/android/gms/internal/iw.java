// stand-in for Play services' ads client utilities (obfuscated name)
package com.pelverio.android.gms.internal;

import android.content.Context;
import android.os.Handler;

public class iw {
    public static Handler a;

    public static int a(Context context, int dp) { return dp; }
}
