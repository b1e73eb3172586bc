// stand-in for Play services' ReflectedParcelable
package com.pelverio.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
