// stand-in for Play services' native app install ad wrapper (obfuscated name)
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.formats.b_2;
import com.pelverio.android.gms.ads.formats.c_2;
import com.pelverio.android.gms.ads.h;

public class aeh extends c_2 {
    public aeh(zzpb ad) { }

    @Override
    public CharSequence b() { return null; }

    @Override
    public b_2 e() { return null; }

    @Override
    public CharSequence f() { return null; }

    @Override
    public h j() { return new h(); }
}
