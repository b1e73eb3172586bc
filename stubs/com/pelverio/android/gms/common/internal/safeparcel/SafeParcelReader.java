// stand-in for Play services' SafeParcelReader: reads nothing
package com.pelverio.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class SafeParcelReader extends a_2 {
    public static byte[][] n(Parcel p, int h) { return null; }
    public static int[] p(Parcel p, int h) { return null; }
    public static ArrayList<Integer> u(Parcel p, int h) { return null; }
    public static ArrayList<String> v(Parcel p, int h) { return null; }
    public static int validateObjectHeader(Parcel p) { return 0; }
    public static void skipUnknownField(Parcel p, int h) { }
    public static boolean readBoolean(Parcel p, int h) { return false; }
    public static int readInt(Parcel p, int h) { return 0; }
    public static <T extends Parcelable> T createParcelable(Parcel p, int h, Parcelable.Creator<T> c) { return null; }
    /**
     * Checks nothing, where the real reader throws if the parcel is not at the end.
     */
    public static void ensureAtEnd(Parcel p, int end) { }
}
