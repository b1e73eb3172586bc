// stand-in for Play services' ClientSettings (obfuscated name)
package com.pelverio.android.gms.common.internal;

public class ae {
}
