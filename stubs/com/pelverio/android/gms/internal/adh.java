// stand-in for Play services' native ad attribution info (obfuscated name)
package com.pelverio.android.gms.internal;

import android.graphics.drawable.Drawable;
import java.util.List;

public interface adh {
    String a();

    List<Drawable> b();

    int c();

    int d();

    int e();

    int f();
}
