// stand-in for Play services' PendingResult (obfuscated name)
package com.pelverio.android.gms.common.api;

public interface f<R extends Result> {
}
