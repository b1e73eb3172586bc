/*
 * Builds the list of themes offered for selection; each call returns a new list holding only the
 * Custom theme with its icon.
 */
package com.sysazo.video.slide.effect.maker.photo.video.theme;

import com.sysazo.video.slide.effect.maker.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeProvider {

    public static List<ThemeItem> getThemes() {
        List<ThemeItem> themeList = new ArrayList<>();

        ThemeItem custom = new ThemeItem(R.mipmap.ic_custom_theme, "Custom", ThemeItem.ThemeType.Custom);
        themeList.add(custom);

        return themeList;
    }
}
