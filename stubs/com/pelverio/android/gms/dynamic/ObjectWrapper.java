// stand-in for Play services' ObjectWrapper
package com.pelverio.android.gms.dynamic;

public class ObjectWrapper {
    public static IObjectWrapper wrap(Object value) { return null; }

    public static <T> T unwrap(IObjectWrapper wrapper) { return null; }
}
