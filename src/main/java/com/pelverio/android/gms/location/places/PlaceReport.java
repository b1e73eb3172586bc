/*
 * Holds a place id, a tag, a source string and a version number, and writes them to a Parcel as
 * field ids 1 to 4. zzl, its CREATOR, reads those same ids back into the package-private
 * constructor in the same argument order. Equality, hashing and toString use only the three
 * strings.
 */
package com.pelverio.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.ReflectedParcelable;
import com.pelverio.android.gms.common.internal.Objects;
import com.pelverio.android.gms.common.internal.safeparcel.c_2;
import com.pelverio.android.gms.common.internal.safeparcel.zza;

import java.util.Arrays;

public class PlaceReport extends zza implements ReflectedParcelable {
    public static final Parcelable.Creator<PlaceReport> CREATOR = new zzl();
    private int a;
    private final String b;
    private final String d;
    private final String c;

    PlaceReport(int versionCode, String placeId, String tag, String source) {
        this.a = versionCode;
        this.b = placeId;
        this.c = tag;
        this.d = source;
    }

    public String a() {
        return this.b;
    }

    public String b() {
        return this.c;
    }

    /**
     * Leaves out the version in a, so reports with equal strings match whatever their versions;
     * hashCode hashes the same three fields, keeping the two consistent.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof PlaceReport)) {
            return false;
        }
        PlaceReport placeReport = (PlaceReport) obj;
        if (!Objects.equal(this.b, placeReport.b) || !Objects.equal(this.c, placeReport.c) || !Objects.equal(this.d, placeReport.d)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.b, this.c, this.d});
    }

    public String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("placeId", this.b);
        helper.add("tag", this.c);
        // A source equal to "unknown" is skipped: placeId "p1", tag "t", source "unknown" prints
        // only placeId and tag, while a null source is still added.
        if (!"unknown".equals(this.d)) {
            helper.add("source", this.d);
        }
        return helper.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The value from this opening call is handed to the closing call below, so every field
        // write, including any new id, must go between the two.
        int start = c_2.a(parcel);
        c_2.a(parcel, 1, this.a);
        c_2.a(parcel, 2, a(), false);
        c_2.a(parcel, 3, b(), false);
        c_2.a(parcel, 4, this.d, false);
        c_2.a(parcel, start);
    }
}
