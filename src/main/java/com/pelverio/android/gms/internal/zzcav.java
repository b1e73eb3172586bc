package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds one payload in one of two forms, a decoded or object or its byte array, and moves between
 * them lazily. zzcaw builds it from bytes only. a() turns those bytes into the object on its first
 * call and then drops them. writeToParcel writes the bytes as field 2, taking them from k.a(b)
 * once they have been dropped. b() runs after each change of form.
 */
public final class zzcav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzcav> CREATOR = new zzcaw();
    /**
     * Written unchanged as field 1 and never read anywhere else in this class.
     */
    private int a;
    private or b;
    private byte[] c;

    zzcav(int value, byte[] bytes) {
        this.a = value;
        this.b = null;
        this.c = bytes;
        // Null bytes make this check throw, because both forms would then be null.
        b();
    }

    // Exactly one of the decoded message and its serialized bytes must be set.
    private final void b() {
        if (b != null && c == null)
            return;
        if (b == null && c != null)
            return;
        if (b != null && c != null)
            throw new IllegalStateException("Invalid internal representation - full");
        if (b == null && c == null)
            throw new IllegalStateException("Invalid internal representation - empty");
        throw new IllegalStateException("Impossible");
    }

    public final or a() {
        if (b == null)
            try {
                byte[] bytes = c;
                // This branch runs only on the first call; later calls skip it and return the
                // cached b. A caught j becomes an IllegalStateException.
                b = k.a(new or(), bytes);
                // Clearing c keeps exactly one form set, which the b() call below depends on.
                c = null;
            } catch (j e) {
                throw new IllegalStateException(e);
            }
        b();
        return b;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, a);
        byte[] bytes;
        // Held bytes are written as they are, so an object that was never decoded costs no
        // conversion.
        if (c != null) {
            bytes = c;
        } else {
            bytes = k.a(b);
        }
        SafeParcelWriter.a(parcel, 2, bytes, false);
        SafeParcelWriter.a(parcel, start);
    }
}
