package com.pelverio.android.gms.internal;

/**
 * Compares two objects for equality, treating two nulls as equal.
 */
public final class vh {
	static boolean a(Object a, Object b) {
		if(a == b) {
			return true;
		} else {
			return a == null ? false : a.equals(b);
		}
	}
}
