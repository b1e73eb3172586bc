// stand-in for Play services' AdShield log proto message (obfuscated name)
package com.pelverio.android.gms.internal;

public class on extends k {
    public String c;
    public long d;
}
