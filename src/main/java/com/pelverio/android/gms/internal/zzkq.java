/*
 * Declares one call that turns a wrapped app context and an int into a raw binder.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public interface zzkq extends IInterface {
    IBinder a(IObjectWrapper appContext, int clientJarVersion);
}
