// stand-in for Play services' SafetyNet client (obfuscated name): sends nothing
package com.pelverio.android.gms.internal;

import android.content.Context;
import android.os.Looper;
import com.pelverio.android.gms.common.api.a_2;
import com.pelverio.android.gms.common.api.e;
import com.pelverio.android.gms.common.internal.ae;
import java.util.List;

public class vo implements a_2.f {
    public vo(Context context, Looper looper, ae settings, e.b_2 callbacks, e.c_2 listener) { }

    public void a(zzcrw callbacks, List<Integer> threatTypes, int type, String uri, String extra) { }
}
