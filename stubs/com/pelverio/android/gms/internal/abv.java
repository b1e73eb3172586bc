// stand-in for Play services' lite SDK ad loader (obfuscated name)
package com.pelverio.android.gms.internal;

public class abv implements zzjr {
    public abv(zzlj builder) { }
}
