/*
 * Before each test, 20 small PNG frames are written to a temporary folder and wrapped as
 * RecordFrames. One test runs VideoFrameExtractor on a generated MP4 and checks its callbacks and
 * the JPEG frames it writes. The other builds a FrameSequence from those frames with one effect
 * segment and renders single frames through SequenceFrameRenderer, comparing pixels with and
 * without the effect. Native graphics mode makes the bitmaps hold actually drawn pixels, so these
 * comparisons mean something.
 */
package com.prirovik.videorecorder.bitmaprecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;

import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapCache;
import com.prirovik.videorecorder.bitmaprecorder.codec.FrameSequence;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.*;
import com.prirovik.videorecorder.bitmaprecorder.effect.VideoFrameExtractor;
import com.prirovik.videorecorder.bitmaprecorder.effect.ScaledBlur;
import com.prirovik.videorecorder.bitmaprecorder.render.SequenceFrameRenderer;

import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Extracts frames from a video, lays effects over them and plays and exports the sequence. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTimelineTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<RecordFrame> frames = new ArrayList<>();

    /** 20 frames of 32 x 32 whose colours change with place and time. */
    @Before
    public void writeFrames() throws Exception {
        for (int i = 0; i < 20; i++) {
            Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            for (int p = 0; p < 32 * 32; p++) {
                // Red is 8 times x, green 8 times y and blue 12 times the frame index, so pixel
                // (3, 2) of frame 5 is red 24, green 16, blue 60; no channel exceeds 255, since 31
                // * 8 = 248 and 19 * 12 = 228.
                bitmap.setPixel(p % 32, p / 32, 0xff000000 | (p % 32 * 8) << 16 | (p / 32 * 8) << 8 | i * 12);
            }
            File file = tmp.newFile(i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            frames.add(new RecordFrame(file.getPath()));
        }
        TestFiles.warmUpDecoder();
    }

    /**
     * done is a one-element array so the anonymous listener can set it while the lambda reads it.
     */
    private static void idleUntil(boolean[] done) {
        Idle.until(() -> done[0], 60);
    }

    @Test
    public void extractsTheChosenSecondAsJpegFrames() throws Exception {
        // Black before 0.5 s, grey in the second chosen, white after it.
        File video = TestFiles.mp4(tmp.newFile("in.mp4"), 30, 60, 48, 32, (i, p) -> i < 15 ? 0 : i < 45 ? 128 : 255);

        final boolean[] done = {false};
        final List<Object> result = new ArrayList<>();
        VideoFrameExtractor extractor = new VideoFrameExtractor();
        extractor.setListener(new VideoFrameExtractor.ExtractListener() {
            public void onError(Exception e) {
                result.add(e);
                done[0] = true;
            }

            public void onProgress(double progress) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper() && progress <= 1);
                result.add(progress);
            }

            public void onComplete(int width, int height, long duration, List<RecordFrame> frames) {
                result.add(Arrays.asList(width, height, duration, frames));
                done[0] = true;
            }
        });
        File out = tmp.newFolder("frames");
        // The segment covers the grey second starting at 0.5 s, so completion must report the 48 x
        // 32 size and 1000 ms.
        extractor.extract(Collections.singletonList(new VideoFrameExtractor.ExtractSegment(video.getPath(), 0.5, 1.0)),
                out.getPath(), 640, 3);
        idleUntil(done);
        List<?> complete = (List<?>) result.get(result.size() - 1);
        assertEquals(Arrays.asList(48, 32, 1000L), complete.subList(0, 3));
        List<?> extracted = (List<?>) complete.get(3);
        assertEquals(30, extracted.size());
        // 30 frames give 30 progress values plus the completion entry, so result holds 31 items.
        assertEquals(31, result.size());
        for (Object frame : extracted) {
            Bitmap bitmap = BitmapFactory.decodeFile(((RecordFrame) frame).getPath());
            assertEquals(48, bitmap.getWidth());
            assertEquals(32, bitmap.getHeight());
            // The centre pixel's blue channel must be within 20 of the source grey 128, which
            // leaves room for lossy encoding.
            assertEquals(128, bitmap.getPixel(24, 16) & 0xff, 20);
        }

        done[0] = false;
        result.clear();
        // A path with no file must make onError the first callback, with no progress reported
        // before it.
        extractor.extract(Collections.singletonList(new VideoFrameExtractor.ExtractSegment(out.getPath() + "/none.mp4", 0, 1)),
                out.getPath(), 640, 3);
        idleUntil(done);
        assertTrue(result.get(0) instanceof Exception);
    }

    /**
     * With an effect, the effect starts at frame 5 and ends at 20 while it is being added; its end
     * is then moved to 10 and endSegment closes it, so it covers frames 5 to 9.
     */
    private FrameSequence sequence(RecordSegment effect) {
        FrameSequence sequence = new FrameSequence();
        sequence.setDuration(20);
        sequence.addSegment(new FrameListSegment(frames, new BitmapCache(1 << 20)));
        if (effect != null) {
            effect.setStartFrame(5);
            effect.setEndFrame(20);
            sequence.addSegment(effect);
            effect.setEndFrame(10);
            sequence.endSegment();
        }
        return sequence;
    }

    /**
     * Renders one frame with a new renderer into a fresh 32 x 32 bitmap and returns its pixels row
     * by row.
     */
    private static int[] render(FrameSequence sequence, int frame) {
        SequenceFrameRenderer renderer = new SequenceFrameRenderer();
        renderer.addSequence(sequence);
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        renderer.drawFrame(new Canvas(bitmap), 32, 32, frame);
        int[] pixels = new int[32 * 32];
        bitmap.getPixels(pixels, 0, 32, 0, 0, 32, 32);
        return pixels;
    }

    @Test
    public void eachEffectChangesOnlyItsFramesAndLooksItsOwn() {
        FrameSequence plain = sequence(null);
        RecordSegment[] effects = {new BlendEffect(), new CarouselEffect(), new DizzyEffect(), new FlashbackEffect(),
                new FourMirrorEffect(), new GhostEffect(), new GhostTrailEffect(), new NineMirrorEffect(),
                new RevealAllEffect(), new SoulStuffEffect(), new TwoMirrorEffect(), new XRayEffect(),
                new BlurMirrorEffect(new ScaledBlur(RuntimeEnvironment.getApplication(), 10f, 30, 0.25f, false))};
        List<int[]> looks = new ArrayList<>();
        for (RecordSegment effect : effects) {
            FrameSequence sequence = sequence(effect);
            // getSegments must list just the effect, not the frame-list segment beneath it.
            assertEquals(Collections.singletonList(effect), sequence.getSegments());
            for (int frame = 4; frame <= 10; frame++) {
                boolean same = Arrays.equals(render(plain, frame), render(sequence, frame));
                // Frames 4 and 10 lie outside the effect's frames 5 to 9 and must match the plain
                // render, while frames 5 to 9 must differ from it.
                assertEquals(effect.getClass().getSimpleName() + " frame " + frame, frame == 4 || frame == 10, same);
            }
            // Frame 7 of each effect is kept and must differ from frame 7 of every earlier effect,
            // so no two of the 13 effects draw alike.
            int[] look = render(sequence, 7);
            for (int[] other : looks) {
                assertFalse(effect.getClass().getSimpleName(), Arrays.equals(other, look));
            }
            looks.add(look);
        }
        // An effect let go where it began covers no frame and is dropped.
        FrameSequence sequence = sequence(new XRayEffect());
        XRayEffect empty = new XRayEffect();
        empty.setStartFrame(12);
        empty.setEndFrame(20);
        sequence.addSegment(empty);
        empty.setEndFrame(12);
        sequence.endSegment();
        // The one remaining segment is the XRayEffect that sequence() closed over frames 5 to 9.
        assertEquals(1, sequence.getSegments().size());
    }
}
