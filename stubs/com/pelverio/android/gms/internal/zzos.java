// stand-in for Play services' INativeAdImage (obfuscated name)
package com.pelverio.android.gms.internal;

import android.net.Uri;
import android.os.IInterface;
import com.pelverio.android.gms.dynamic.IObjectWrapper;

public interface zzos extends IInterface {
    IObjectWrapper a();

    Uri b();

    double c();
}
