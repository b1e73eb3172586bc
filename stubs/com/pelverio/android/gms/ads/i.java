// stand-in for Play services' VideoOptions (obfuscated name)
package com.pelverio.android.gms.ads;

public class i {
    public boolean a() { return false; }

    public boolean b() { return false; }
}
