// stand-in for Play services' IAppEventListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzkk extends IInterface {
}
