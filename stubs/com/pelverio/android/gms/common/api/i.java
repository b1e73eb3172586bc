// stand-in for Play services' Result (obfuscated name)
package com.pelverio.android.gms.common.api;

public interface i {
    Status b();
}
