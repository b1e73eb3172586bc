// stand-in for Play services' rewarded video ad request parcel (obfuscated name)
package com.pelverio.android.gms.internal;

public class zzadj {
}
