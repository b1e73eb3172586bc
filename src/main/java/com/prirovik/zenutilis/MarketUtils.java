package com.prirovik.zenutilis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the app store: the store app through market://, or the store's web page
 * when no store app is installed.
 */
public class MarketUtils {
    private static final String WEB_STORE = "https://play.google.com/store/apps/";

    /**
     * extraParams is appended to the page query as given, e.g. "&referrer=...".
     */
    public static void openApp(Context context, String packageName, String extraParams) {
        String details = "details?id=" + packageName + extraParams;
        if (!view(context, "market://" + details)) {
            view(context, WEB_STORE + details);
        }
    }

    public static void openMarket(Context context, String packageName) {
        openApp(context, packageName, "");
    }

    public static void openAppPage(Context context, String packageName) {
        openApp(context, packageName, "");
    }

    private static boolean view(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Callers may pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.log("no activity opens " + url);
            return false;
        }
    }
}
