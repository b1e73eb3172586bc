package com.prirovik.videorecorder.bitmaprecorder.render;

import android.graphics.Canvas;
import android.graphics.Color;

import com.prirovik.videorecorder.bitmaprecorder.FrameRenderer;
import com.prirovik.videorecorder.bitmaprecorder.codec.FrameSequence;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays frame sequences one after another, one recorder frame per sequence frame.
 */
public class SequenceFrameRenderer extends FrameRenderer {

    /**
     * Copy-on-write lets sequences be added or removed while the render thread iterates a
     * snapshot.
     */
    private final List<FrameSequence> sequences = new CopyOnWriteArrayList<>();

    public void addSequence(FrameSequence sequence) {
        sequences.add(sequence);
    }

    public void removeSequence(FrameSequence sequence) {
        sequences.remove(sequence);
    }

    @Override
    public int getFrameCount() {
        // The total tick count is the sum of durations, and 0 with no sequences.
        int count = 0;
        for (FrameSequence sequence : sequences) {
            count += sequence.getDuration();
        }
        return count;
    }

    @Override
    public void drawFrame(Canvas canvas, int width, int height, int frame) {
        // Black shows when frame is past every sequence.
        canvas.drawColor(Color.BLACK);
        for (FrameSequence sequence : sequences) {
            if (frame < sequence.getDuration()) {
                sequence.draw(canvas, width, height, frame);
                return;
            }
            // With durations 60 and 90, frame 100 skips the first sequence and draws the second at
            // frame 40.
            frame -= sequence.getDuration();
        }
    }
}
