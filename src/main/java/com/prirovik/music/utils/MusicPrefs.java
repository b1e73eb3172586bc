package com.prirovik.music.utils;

import android.content.Context;

import com.prirovik.music.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The music picker's settings, read from the app's resources (strings_music-lib.xml). The
 * Application calls init() before any screen runs.
 */
public class MusicPrefs {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Whether the picker shows the Dubs tab.
     */
    public static boolean isDubsEnabled() {
        return context.getResources().getBoolean(R.bool.music_dubs_enabled);
    }

    public static String getFacebookAdId() {
        return context.getString(R.string.music_facebook_ad_id);
    }

    /**
     * Whether titles are drawn in the colours of getCustomTitleStyle().
     */
    public static boolean isCustomTitleEnabled() {
        return context.getResources().getBoolean(R.bool.music_custom_title_enabled);
    }

    public static List<Integer> getCustomTitleStyle() {
        List<Integer> colors = new ArrayList<>();
        for (int color : context.getResources().getIntArray(R.array.music_custom_title_colors)) {
            colors.add(color);
        }
        return colors;
    }
}
