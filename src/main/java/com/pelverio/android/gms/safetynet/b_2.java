package com.pelverio.android.gms.safetynet;

import com.pelverio.android.gms.common.api.i;

public interface b_2 {

    /**
     * Deprecated; adds a single String accessor, a(), to what i declares.
     */
    @Deprecated
    public interface a_2 extends i {
        String a();
    }
}
