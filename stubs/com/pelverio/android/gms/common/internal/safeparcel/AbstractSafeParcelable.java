// stand-in for Play services' AbstractSafeParcelable
package com.pelverio.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable extends zza {
}
