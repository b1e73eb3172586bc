/*
 * Stores one text sticker's state as ten independent properties. Each setter keeps its argument as
 * given and each getter returns the last value set, so a new instance reports null text and zero
 * for every number.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

/**
 * Plain record of one placed text sticker: text, text size, colour, start and end time, rotation and
 * left, top, right and bottom edges. Nothing checks that endTime follows startTime.
 */
public class StickerLayer {
    private String text;
    /**
     * Text size is a whole number, so a fractional size must be rounded or truncated before it is
     * set.
     */
    private int textSize;
    /**
     * Colour is kept as one int with no range or format check.
     */
    private int color;
    private int startTime;
    private int endTime;
    /**
     * Rotation is the only float field, so fractional angles survive, while edges and times must
     * already be whole numbers.
     */
    private float rotation;
    private int left;
    private int top;
    private int right;
    private int bottom;
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public int getTextSize() {
        return textSize;
    }
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    public int getColor() {
        return color;
    }
    public void setColor(int color) {
        this.color = color;
    }
    public int getStartTime() {
        return startTime;
    }
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
    public int getEndTime() {
        return endTime;
    }
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
    public float getRotation() {
        return rotation;
    }
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
    public int getLeft() {
        return left;
    }
    public void setLeft(int left) {
        this.left = left;
    }
    public int getTop() {
        return top;
    }
    public void setTop(int top) {
        this.top = top;
    }
    public int getRight() {
        return right;
    }
    public void setRight(int right) {
        this.right = right;
    }
    public int getBottom() {
        return bottom;
    }
    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
