// stand-in for Play services' ads manager of a custom rendered ad (obfuscated name)
package com.pelverio.android.gms.ads.internal;

import android.view.View;

public interface g {
    void a_(View view);

    void i_();

    void j_();
}
