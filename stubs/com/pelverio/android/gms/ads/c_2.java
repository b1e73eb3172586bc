// Stand-in for Mobile Ads' AdRequest under its obfuscated name (LoadActivity); the same as AdRequest.
package com.pelverio.android.gms.ads;

public class c_2 extends AdRequest {
    /** AdRequest.Builder */
    public static class a_2 {
        /** addTestDevice */
        public a_2 b(String deviceId) {
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
