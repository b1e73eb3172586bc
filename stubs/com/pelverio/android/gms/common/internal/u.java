// stand-in for Play services' ConnectionCallbacks (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.os.Bundle;

public interface u {
    void a(Bundle connectionHint);

    void a(int cause);
}
