// stand-in for Play services' GoogleApiClient (obfuscated name)
package com.pelverio.android.gms.common.api;

import com.pelverio.android.gms.internal.px;

public abstract class e {
    public abstract <T extends px> T a(T call);

    public interface b_2 {
    }

    public interface c_2 {
    }
}
