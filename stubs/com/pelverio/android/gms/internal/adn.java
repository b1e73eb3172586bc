// stand-in for Play services' native ad click handler (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.Bundle;

public interface adn {
    boolean a(Bundle impression);

    void b(Bundle click);

    void c(Bundle touch);
}
