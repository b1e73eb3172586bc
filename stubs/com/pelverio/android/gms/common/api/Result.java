// stand-in for Play services' Result
package com.pelverio.android.gms.common.api;

public interface Result {
    Status getStatus();
}
