// stand-in for Play services' Binder parcel helper (obfuscated name): writes and reads nothing
package com.pelverio.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class xm {
    public static <T extends Parcelable> T a(Parcel p, Parcelable.Creator<T> creator) { return null; }

    public static boolean a(Parcel p) { return false; }

    public static void a(Parcel p, boolean value) { }

    public static void a(Parcel p, IInterface value) { }

    public static void a(Parcel p, Parcelable value) { }

    public static void b(Parcel p, Parcelable value) { }

    public static ArrayList b(Parcel p) { return null; }
}
