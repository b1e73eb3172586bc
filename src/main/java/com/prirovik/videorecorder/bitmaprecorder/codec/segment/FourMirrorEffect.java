package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;

/**
 * Four mirror: the frame four times in a 2 x 2 grid, each tile the reflection of its neighbours.
 */
public class FourMirrorEffect extends RecordSegment {

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawTiles(canvas, width, height, source.getFrame(frame), 2);
    }
}
