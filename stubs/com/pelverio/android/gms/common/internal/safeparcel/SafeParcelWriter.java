// stand-in for Play services' SafeParcelWriter: writes nothing
package com.pelverio.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SafeParcelWriter extends c_2 {
    public static void a(Parcel p, int id, List<Integer> v, boolean writeNull) { }
    public static void b(Parcel p, int id, List<String> v, boolean writeNull) { }
    /**
     * Returns 0, not the start position the real writer returns.
     */
    public static int beginObjectHeader(Parcel p) { return 0; }
    public static void writeInt(Parcel p, int id, int v) { }
    public static void writeBoolean(Parcel p, int id, boolean v) { }
    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags, boolean writeNull) { }
    public static void finishObjectHeader(Parcel p, int start) { }
}
