package com.prirovik.videorecorder.bitmaprecorder.codec.segment;

import android.graphics.Canvas;

/**
 * Nine mirror: the frame nine times in a 3 x 3 grid, each tile the reflection of its neighbours.
 */
public class NineMirrorEffect extends RecordSegment {

    @Override
    public void draw(Canvas canvas, int width, int height, int frame, FrameListSegment source) {
        drawTiles(canvas, width, height, source.getFrame(frame), 3);
    }
}
