// stand-in for Play services' SafeParcelReader (obfuscated name): reads nothing
package com.pelverio.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 {
    public static int a(Parcel p) { return 0; }
    public static void b(Parcel p, int h) { }
    public static boolean c(Parcel p, int h) { return false; }
    public static int d(Parcel p, int h) { return 0; }
    public static long e(Parcel p, int h) { return 0; }
    public static float g(Parcel p, int h) { return 0; }
    public static double h(Parcel p, int h) { return 0; }
    public static String j(Parcel p, int h) { return null; }
    public static IBinder k(Parcel p, int h) { return null; }
    public static Bundle l(Parcel p, int h) { return null; }
    public static byte[] m(Parcel p, int h) { return null; }
    public static <T extends Parcelable> T a(Parcel p, int h, Parcelable.Creator<T> c) { return null; }
    public static <T> T[] b(Parcel p, int h, Parcelable.Creator<T> c) { return null; }
    public static void y(Parcel p, int end) { }
}
