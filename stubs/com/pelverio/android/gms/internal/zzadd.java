// stand-in for Play services' IRewardedVideoAdListener (obfuscated name)
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public interface zzadd extends IInterface {
}
