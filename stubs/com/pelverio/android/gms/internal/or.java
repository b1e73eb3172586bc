// stand-in for Play services' ad-signal proto message (obfuscated name)
package com.pelverio.android.gms.internal;

public class or extends k {
    public long m;
    public String O;
    public int P;
    public Boolean Q;
}
