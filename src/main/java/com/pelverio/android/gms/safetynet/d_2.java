/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.pelverio.android.gms.safetynet;

public interface d_2 {
}
