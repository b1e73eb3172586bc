// stand-in for Play services' AdRequestInfoParcel builder (obfuscated name)
package com.pelverio.android.gms.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.List;
import java.util.concurrent.Future;

public class as {
    public Bundle a, i, o, K, O;
    public zzir b;
    public zziv c;
    public String d, g, h, t, v, x, z, H, L, S;
    public ApplicationInfo e;
    public PackageInfo f;
    public Future<String> Q, G;
    public zzaje j;
    public int k, q, r, C, D, J;
    public List<String> l, m, w, n;
    public boolean p, B, E, F, I, N, P;
    public float s, A;
    public long u;
    public zzon y;
    public zzky M;
    public List<Integer> R;
}
