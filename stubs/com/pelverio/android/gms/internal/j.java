// stand-in for Play services' nano-proto InvalidProtocolBufferNanoException (obfuscated name)
package com.pelverio.android.gms.internal;

import java.io.IOException;

public class j extends IOException {
}
