// stand-in for Play services' SearchAdRequest (obfuscated name)
package com.pelverio.android.gms.ads.search;

public class a_2 {
    public int a() { return 0; }

    public int b() { return 0; }

    public int c() { return 0; }

    public int d() { return 0; }

    public int e() { return 0; }

    public int f() { return 0; }

    public int g() { return 0; }

    public int h() { return 0; }

    public String i() { return null; }

    public int j() { return 0; }

    public String k() { return null; }

    public int l() { return 0; }

    public int m() { return 0; }

    public String n() { return null; }
}
