package com.prirovik.common.utils;

import android.app.Activity;

import com.prirovik.zenutilis.MarketUtils;

/**
 * The drawer's store links: the maker's photo editor and filter camera apps, and this app's own
 * page to rate it.
 */
public class DrawerLinks {

    static final String PHOTO_EDITOR = "com.prirovik.photoeditor";
    static final String FILTER_CAMERA = "com.prirovik.filtercamera";

    public static void openPhotoEditor(Activity activity) {
        MarketUtils.openMarket(activity, PHOTO_EDITOR);
    }

    public static void openFilterCamera(Activity activity) {
        MarketUtils.openMarket(activity, FILTER_CAMERA);
    }

    public static void rateApp(Activity activity) {
        MarketUtils.openMarket(activity, activity.getPackageName());
    }
}
