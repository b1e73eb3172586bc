// stand-in for Play services' ad-signal task config (obfuscated name)
package com.pelverio.android.gms.internal;

import android.content.Context;
import java.util.concurrent.ExecutorService;

public class wj {
    public Context a;
    public boolean b;
    public boolean c;

    public ExecutorService d() { return null; }

    public void h() { }

    public int q() { return 0; }
}
