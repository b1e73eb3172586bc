// Stand-in for Mobile Ads' AdRequest: it carries nothing, since no request is ever sent.
package com.pelverio.android.gms.ads;

public class AdRequest {
    /** The error code every load reports: the request was not filled. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
