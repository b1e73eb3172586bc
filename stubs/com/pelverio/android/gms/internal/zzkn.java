// stand-in for Play services' IMobileAdsSettingManager (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;
import com.pelverio.android.gms.dynamic.IObjectWrapper;

public interface zzkn extends IInterface {
    void a(float volume);

    void a(IObjectWrapper appContext, String applicationCode);

    void a(String name);

    void a(String libraryName, IObjectWrapper libraryInstance);

    void a(boolean muted);

    void b();
}
