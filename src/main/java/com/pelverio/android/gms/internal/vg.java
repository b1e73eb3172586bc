package com.pelverio.android.gms.internal;

/**
 * Declares an empty package-private interface with no members.
 */
interface vg {
}
