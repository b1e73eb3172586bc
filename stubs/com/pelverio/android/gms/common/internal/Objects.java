// stand-in for Play services' Objects helper
package com.pelverio.android.gms.common.internal;

public class Objects {
    public static boolean equal(Object x, Object y) { return java.util.Objects.equals(x, y); }

    public static ToStringHelper toStringHelper(Object value) { return new ToStringHelper(); }

    // stand-in for Play services' ToStringHelper
    public static class ToStringHelper {
        public ToStringHelper add(String name, Object value) { return this; }
    }
}
