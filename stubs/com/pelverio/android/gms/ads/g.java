// Stand-in for Mobile Ads' MobileAds (obfuscated name): there is no ad service to start.
package com.pelverio.android.gms.ads;

import android.content.Context;

public class g {
    /** initialize */
    public static void a(Context context, String appId) {
    }
}
