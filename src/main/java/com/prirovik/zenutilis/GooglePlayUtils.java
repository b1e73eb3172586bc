package com.prirovik.zenutilis;

import android.content.Context;

/**
 * Opens an app's page in the store; the same job as {@link MarketUtils#openApp}.
 */
public class GooglePlayUtils {
    public static void open(Context context, String packageName, String extraParams) {
        MarketUtils.openApp(context, packageName, extraParams);
    }
}
