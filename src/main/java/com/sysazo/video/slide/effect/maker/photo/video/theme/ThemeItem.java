/*
 * Holds one entry of the theme list: an icon resource id, a display name, a theme kind and a
 * selection flag that starts false and is the only field that can change after construction.
 */
package com.sysazo.video.slide.effect.maker.photo.video.theme;

public class ThemeItem {

    private int iconRes;
    private String name;
    private boolean selected = false;
    private ThemeType type;

    public ThemeItem(int icon, String name, ThemeType type) {
        this.iconRes = icon;
        this.name = name;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ThemeType getType() {
        return type;
    }

    public enum ThemeType {
        Custom,     //自定义
        Template    //模板
    }
}
