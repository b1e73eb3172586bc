// stand-in for Play services' ads marker annotation (obfuscated name)
package com.pelverio.android.gms.internal;

@interface alz {
}
