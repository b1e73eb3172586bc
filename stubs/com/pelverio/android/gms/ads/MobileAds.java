// Stand-in for Mobile Ads' MobileAds: there is no ad service to start.
package com.pelverio.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
