// stand-in for Play services' ad-signal collector base class (obfuscated name): collects nothing
package com.pelverio.android.gms.internal;

import android.content.Context;
import android.view.MotionEvent;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class vk extends vb {
    protected vk(Context context, String adUnit) { super(context); }

    protected static void a(Context context, boolean enabled) { }

    protected abstract void a(wj config, or request, oo data);

    protected abstract List<Callable<Void>> b(wj config, or request, oo data);

    protected void a(List<Callable<Void>> tasks) { }

    protected or a(Context context, oo data) { return null; }

    protected long a(StackTraceElement[] callStack) { return 0; }

    protected wn b(MotionEvent event) { return null; }
}
