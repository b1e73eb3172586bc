// stand-in for Play services' UsedByNative annotation
package com.pelverio.android.apps.common.proguard;

public @interface UsedByNative {
    String value();
}
