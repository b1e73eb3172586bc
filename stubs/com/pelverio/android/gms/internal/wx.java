// stand-in for Play services' ad-signal reflection task (obfuscated name): does nothing
package com.pelverio.android.gms.internal;

import java.util.concurrent.Callable;

public class wx implements Callable<Void> {
    public wx(wj config, String className, String methodName, or request, int limit, int field) { }

    public Void call() { return null; }
}
