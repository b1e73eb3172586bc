// stand-in for Play services' AdvertisingIdClient
package com.pelverio.android.gms.ads.identifier;

public class AdvertisingIdClient {
    public static class Info {
        /**
         * Always null here; the real Info returns the advertising ID.
         */
        public String getId() { return null; }

        public boolean isLimitAdTrackingEnabled() { return false; }
    }
}
