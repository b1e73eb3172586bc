/*
 * Pairs a string with a DataHolder and writes them as field ids 2 and 3 through the getters; zzh
 * is the CREATOR that reads them back into the constructor.
 */
package com.pelverio.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.data.DataHolder;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;

public class SafeBrowsingData extends com.pelverio.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<SafeBrowsingData> CREATOR = new zzh();
    private String a;
    private DataHolder b;

    public SafeBrowsingData(String str, DataHolder dataHolder) {
        this.a = str;
        this.b = dataHolder;
    }

    public String a() {
        return this.a;
    }

    public DataHolder b() {
        return this.b;
    }

    public void writeToParcel(Parcel parcel, int i) {
        int start = c_2.a(parcel);
        c_2.a(parcel, 2, a(), false);
        // Unlike the string write, the DataHolder write also takes the flags argument i.
        c_2.a(parcel, 3, b(), i, false);
        c_2.a(parcel, start);
    }
}
