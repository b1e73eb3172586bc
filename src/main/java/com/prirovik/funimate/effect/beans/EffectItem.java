package com.prirovik.funimate.effect.beans;

/**
 * One entry of the effect list: its icon, its name (a string id that also tells the effect apart)
 * and the colour of its marks on the timeline.
 */
public class EffectItem {
    private final int iconResId;
    private final int nameResId;
    private final int colorResId;

    public EffectItem(int iconResId, int nameResId, int colorResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.colorResId = colorResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getStringResId() {
        return nameResId;
    }

    public int getColorResId() {
        return colorResId;
    }
}
