// stand-in for Play services' SafetyNet lookup callbacks (obfuscated name)
package com.pelverio.android.gms.internal;

class vn extends zzcru {
    vn(vl.a_2 call) { }
}
