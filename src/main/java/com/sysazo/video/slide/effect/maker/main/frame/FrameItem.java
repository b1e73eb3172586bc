/*
 * Holds one frame choice for the frame list: the icon and name resources it shows, the path of its
 * frame image, and whether it is the current selection.
 */
package com.sysazo.video.slide.effect.maker.main.frame;

public class FrameItem {
    private int iconRes;
    private int nameRes;
    /**
     * Left null for the no-frame entry built by FrameProvider.
     */
    private String assetPath;
    private boolean selected;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
