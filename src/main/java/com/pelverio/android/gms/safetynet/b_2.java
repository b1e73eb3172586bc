package com.pelverio.android.gms.safetynet;

import com.pelverio.android.gms.common.api.Result;

public interface b_2 {

    /**
     * Deprecated; adds a single String accessor, a(), to what Result declares.
     */
    @Deprecated
    public interface a_2 extends Result {
        String a();
    }
}
