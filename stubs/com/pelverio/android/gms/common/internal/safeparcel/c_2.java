// stand-in for Play services' SafeParcelWriter (obfuscated name): writes nothing
package com.pelverio.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    public static int a(Parcel p) { return 0; }
    public static void a(Parcel p, int start) { }
    public static void a(Parcel p, int id, int v) { }
    public static void a(Parcel p, int id, boolean v) { }
    public static void a(Parcel p, int id, long v) { }
    public static void a(Parcel p, int id, float v) { }
    public static void a(Parcel p, int id, String v, boolean writeNull) { }
    public static void a(Parcel p, int id, byte[] v, boolean writeNull) { }
    public static void a(Parcel p, int id, IBinder v, boolean writeNull) { }
    public static void a(Parcel p, int id, Bundle v, boolean writeNull) { }
    public static void a(Parcel p, int id, Parcelable v, int flags, boolean writeNull) { }
    public static <T extends Parcelable> void a(Parcel p, int id, T[] v, int flags, boolean writeNull) { }
}
