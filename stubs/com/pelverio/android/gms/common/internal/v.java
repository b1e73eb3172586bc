// stand-in for Play services' OnConnectionFailedListener (obfuscated name)
package com.pelverio.android.gms.common.internal;

import com.pelverio.android.gms.common.ConnectionResult;

public interface v {
    void a(ConnectionResult result);
}
