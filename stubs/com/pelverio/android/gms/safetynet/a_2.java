// stand-in for Play services' SafetyNet entry point (obfuscated name)
package com.pelverio.android.gms.safetynet;

public class a_2 {
    public static final com.pelverio.android.gms.common.api.a_2<?> a = null;
}
