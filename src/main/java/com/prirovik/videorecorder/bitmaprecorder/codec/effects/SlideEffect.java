package com.prirovik.videorecorder.bitmaprecorder.codec.effects;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;

/**
 * A picture that leaves the frame: with range value v (1 = whole picture in place) it moves out
 * toward a side or corner by 1 - v of the frame, or shrinks to v of its size toward an edge or
 * corner (the CenterTo directions).
 */
public class SlideEffect extends EncodedFrame {

    public enum Direction {
        Left, Top, LeftTop, RightTop, CenterToLeft, CenterToTop, CenterToLeftTop, CenterToRightTop
    }

    private final BitmapSource source;
    private Direction direction = Direction.Left;

    public SlideEffect(BitmapSource source) {
        this.source = source;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    @Override
    protected void draw(Canvas canvas, int width, int height, float p) {
        float v = value(p), out = 1f - v;
        switch (direction) {
            case Left:
                drawSource(canvas, source, width, height, -out * width, 0, 1, 0, 0, 1);
                break;
            case Top:
                drawSource(canvas, source, width, height, 0, -out * height, 1, 0, 0, 1);
                break;
            case LeftTop:
                drawSource(canvas, source, width, height, -out * width, -out * height, 1, 0, 0, 1);
                break;
            case RightTop:
                drawSource(canvas, source, width, height, out * width, -out * height, 1, 0, 0, 1);
                break;
            case CenterToLeft:
                drawSource(canvas, source, width, height, 0, 0, v, 0, height / 2f, 1);
                break;
            case CenterToTop:
                drawSource(canvas, source, width, height, 0, 0, v, width / 2f, 0, 1);
                break;
            case CenterToLeftTop:
                drawSource(canvas, source, width, height, 0, 0, v, 0, 0, 1);
                break;
            default:
                drawSource(canvas, source, width, height, 0, 0, v, width, 0, 1);
                break;
        }
    }
}
