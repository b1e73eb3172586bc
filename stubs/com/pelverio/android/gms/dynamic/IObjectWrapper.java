// stand-in for Play services' IObjectWrapper
package com.pelverio.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * asInterface always returns null here, unlike the library.
 */
public interface IObjectWrapper extends IInterface {
    abstract class Stub extends Binder implements IObjectWrapper {
        public static IObjectWrapper asInterface(IBinder binder) { return null; }
    }

    abstract class zza extends Stub {
        public static IObjectWrapper a(IBinder binder) { return null; }
    }
}
