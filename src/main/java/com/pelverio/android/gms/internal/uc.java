/*
 * Declares an empty package-private class with no members.
 */
package com.pelverio.android.gms.internal;

final class uc {
}
