package com.sysazo.video.slide.effect.maker.main.sticker;

/**
 * Plain holder for an image sticker: its start and end time, rotation, left, top, right and bottom
 * edges and asset path. Nothing is validated, and fields stay zero or null until set.
 */
public class StickerConfig {
    private int startTime;
    private int endTime;
    private float rotation;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private String path;
    public StickerConfig() {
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
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
}
