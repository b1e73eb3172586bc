// stand-in for Play services' IMobileAdsSettingManager stub (obfuscated name)
package com.pelverio.android.gms.internal;

public abstract class zzko extends zzee implements zzkn {
}
