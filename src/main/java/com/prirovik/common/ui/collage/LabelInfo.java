/*
 * Mutable record holding an id, label text, icon resource id, hint text and order value, all
 * public fields set by the constructor.
 */
package com.prirovik.common.ui.collage;

public class LabelInfo {

    public int id;
    public String label;
    public int iconRes;
    public String hint;
    public int order;

    public LabelInfo(int id, String label, int iconRes, String hint, int order) {
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
        this.hint = hint;
        this.order = order;
    }

}
