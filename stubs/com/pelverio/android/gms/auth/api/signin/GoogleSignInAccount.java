// stand-in for Play services' GoogleSignInAccount
package com.pelverio.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

public class GoogleSignInAccount extends zza {
    /**
     * Null, unlike the real class's working creator.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = null;

    public void writeToParcel(Parcel p, int flags) { }
}
