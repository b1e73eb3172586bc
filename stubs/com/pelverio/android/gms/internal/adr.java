// stand-in for Play services' native ad view delegate (obfuscated name)
package com.pelverio.android.gms.internal;

import android.view.View;

public interface adr {
    String k();

    String l();

    adh m();

    View o();

    void a(adn handler);
}
