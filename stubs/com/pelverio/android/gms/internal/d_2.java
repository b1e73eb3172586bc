// stand-in for Play services' nano-proto OutOfSpaceException (obfuscated name)
package com.pelverio.android.gms.internal;

import java.io.IOException;

public class d_2 extends IOException {
}
