// stand-in for Play services' ads runtime singletons (obfuscated name): flags read as null, views are left as they are
package com.pelverio.android.gms.ads.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.pelverio.android.gms.internal.acp;

public class al {
    public static al q() { return new al(); }

    public static al g() { return new al(); }

    public <T> T a(acp<T> flag) { return null; }

    public void a(View view, Drawable background) { }
}
