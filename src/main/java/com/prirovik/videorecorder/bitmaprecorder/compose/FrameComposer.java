/*
 * Draws each frame through Encoder, then overlays each sticker whose time window holds the frame's
 * time, in 640 x 640 coordinates.
 */
package com.prirovik.videorecorder.bitmaprecorder.compose;

import android.graphics.Canvas;

import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.compose.sticker.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Segments with stickers on top; a sticker shows from its start to its end time (ms). Sticker
 * bounds are given in a 640 x 640 frame.
 */
public class FrameComposer extends Encoder {

    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * times[i] holds the start and end in ms of stickers[i], and addSticker keeps the two lists in
     * step.
     */
    private final List<int[]> times = new ArrayList<>();

    public void addSticker(Sticker sticker, int start, int end) {
        stickers.add(sticker);
        times.add(new int[]{start, end});
    }

    public int getTotalDuration() {
        int total = 0;
        for (EncodedFrame segment : segments) {
            total += segment.getDuration();
        }
        return total;
    }

    @Override
    public void drawFrame(Canvas canvas, int width, int height, int frame) {
        super.drawFrame(canvas, width, height, frame);
        // Long arithmetic keeps large frame numbers from overflowing; frame 45 at 30 fps is 1500
        // ms.
        long time = frame * 1000L / getFps();
        canvas.save();
        // The scale is non-uniform on a non-square canvas: on 1280 x 720 stickers stretch by 2 and
        // 1.125.
        canvas.scale(width / 640f, height / 640f);
        for (int i = 0; i < stickers.size(); i++) {
            // Both ends are inclusive, and stickers added later paint on top.
            if (time >= times.get(i)[0] && time <= times.get(i)[1]) {
                stickers.get(i).draw(canvas);
            }
        }
        canvas.restore();
    }
}
