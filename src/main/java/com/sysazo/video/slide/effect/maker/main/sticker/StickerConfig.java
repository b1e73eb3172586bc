package com.sysazo.video.slide.effect.maker.main.sticker;

/**
 * Plain holder for a sticker's size, scale, colour, text size, padding, margin and label. Nothing
 * is validated, and fields stay zero or null until set.
 */
public class StickerConfig {
    private int width;
    private int height;
    private float scale;
    private int color;
    private int textSize;
    private int padding;
    private int margin;
    private String label;
    public StickerConfig() {
    }
    public int getWidth() {
        return width;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public int getHeight() {
        return height;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public float getScale() {
        return scale;
    }
    public void setScale(float scale) {
        this.scale = scale;
    }
    public int getColor() {
        return color;
    }
    public void setColor(int color) {
        this.color = color;
    }

    public int getTextSize() {
        return textSize;
    }
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    public int getPadding() {
        return padding;
    }
    public void setPadding(int padding) {
        this.padding = padding;
    }
    public int getMargin() {
        return margin;
    }
    public void setMargin(int margin) {
        this.margin = margin;
    }
    public String getLabel() {
        return label;
    }
    public void setLabel(String label) {
        this.label = label;
    }
}
