/*
 * Identifies a mask by a group and an index, and builds asset paths and a group-index string from
 * those two numbers; group 2, index 5 gives collage/images/mask/2_5_preview.png.
 */
package com.prirovik.common.ui.collage;

public class MaskKey {

    public int group;
    public int index;

    public MaskKey(int group, int index) {
        this.group = group;
        this.index = index;
    }

    public String getPreviewPath() {
        return "collage/images/mask/" + group + "_" + index + "_preview.png";
    }

    public String getForegroundPath() {
        return "collage/images/mask/" + group + "_" + index + "_fg.png";
    }

    @Override
    public String toString() {
        return group + "-" + index;
    }

}
