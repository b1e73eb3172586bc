/*
 * Exercises the slideshow pipeline from photos to frames. Before each test, three solid 80×40
 * photos (red, green, blue) are written. A DefaultTransitionSource turns them into EncodedFrame
 * segments for a transition, and an Encoder draws or feeds frames from those segments. Tests check
 * each transition's colours and timing, shuffle's null segments, MP4 export through VideoRecorder
 * decoded back with jcodec, and preview playback through MockVideoRecorder and MockRecorderView.
 * The shared callback appends start, progress and finish entries to events, which await polls and
 * the assertions read.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;
import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.VideoRecorder;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockVideoRecorder;
import com.prirovik.videorecorder.gl.RecorderCallback;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.transition.PauseTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.ShuffleTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.StillTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.TransitionFactory;
import com.sysazo.video.slide.effect.maker.testing.Idle;
import com.sysazo.video.slide.effect.maker.testing.TestFiles;
import com.sysazo.video.slide.effect.maker.util.Ratios;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds segments from photos as the editor does, then previews and exports them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowRecorderTest {

    /**
     * Photo i has colour COLORS[i]; the checks index this array with a photo number.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Photo> photos = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Progress is logged as "current/total", so the last entry before the finish shows the final
     * frame count.
     */
    private final RecorderCallback log = new RecorderCallback() {
        public void onStart() {
            events.add("start");
        }

        public void onProgress(int current, int total) {
            events.add(current + "/" + total);
        }

        public void onFinish(boolean success) {
            events.add("finish " + success);
        }
    };

    @Before
    public void writePhotos() throws Exception {
        for (int color : COLORS) {
            photos.add(new Photo().setPath(TestFiles.photo(new File(tmp.getRoot(), color + ".png"), color, 80, 40)));
        }
        TestFiles.warmUpDecoder();
    }

    /**
     * Uses a fresh Encoder and a 64×64 canvas per call. The frame index counts across all segments
     * in order, so frame 59 is the first frame of segment 1.
     */
    private static Bitmap draw(List<EncodedFrame> segments, int frame) {
        Encoder encoder = new Encoder();
        encoder.setSegments(segments);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        encoder.drawFrame(new Canvas(bitmap), 64, 64, frame);
        return bitmap;
    }

    @Test
    public void everyTransitionTurnsEachPhotoIntoTheNext() {
        TransitionSource source = new DefaultTransitionSource(photos, Ratios.AspectRatio.SQUARE);
        for (int type = 0; type < 6; type++) {
            Transition transition = TransitionFactory.create(type);
            transition.setDuration(2000);
            source.applyTransition(transition, photos);
            List<EncodedFrame> segments = source.getSegments();
            // Three photos give one segment per neighbouring pair, two in all.
            assertEquals(2, segments.size());
            // 1320 ms entering and 660 ms still: 59 frames at 30 fps, the still from frame 40.
            assertEquals(1980, segments.get(1).getDuration());
            assertEquals(59, segments.get(1).getFrameCount());
            // Each pair is {frame, photo}: 0 is red; 45 is past the still start at 40, so green;
            // 59 opens segment 1, still green; 104 is segment 1's still, so blue. Frame 59 is
            // green, so segment 1 must start from photo 1.
            for (int[] check : new int[][]{{0, 0}, {45, 1}, {59, 1}, {59 + 45, 2}}) {
                Bitmap frame = draw(segments, check[0]);
                assertEquals("type " + type + " frame " + check[0], COLORS[check[1]], frame.getPixel(32, 32));
                // Checking a corner as well as the centre shows that under SQUARE the photo covers
                // the whole frame.
                assertEquals(COLORS[check[1]], frame.getPixel(2, 2));
            }
        }
        source.updateTransitions(photos, 8000);
        assertEquals(5000 + 3000, source.getSegments().get(0).getDuration());
        // A pause over one photo lasts 500 ms, which is 15 frames at 30 fps.
        assertEquals(500, source.buildSegment(new PauseTransition(), photos.subList(2, 3)).getDuration());
    }

    @Test
    public void shuffleIsBuiltPerPairAndItsNullSegmentsAreSkipped() {
        TransitionSource source = new DefaultTransitionSource(photos, Ratios.AspectRatio.ORIGINAL);
        source.applyTransition(new ShuffleTransition(), photos);
        // Shuffle leaves at least segment 0 null.
        assertNull(source.getSegments().get(0));
        Encoder encoder = new Encoder();
        StillTransition still = new StillTransition();
        EncodedFrame first = source.buildSegment(still, photos.subList(0, 1));
        encoder.addSegment(first);
        encoder.addSegments(source.getSegments());
        // The total equals the still segment's own count, so the shuffle list adds no frames to
        // the encoder.
        assertEquals(first.getFrameCount(), encoder.getFrameCount());
        // ORIGINAL fits the wide photo inside the square frame, black above and below it.
        Bitmap frame = draw(Collections.singletonList(first), 0);
        assertEquals(Color.RED, frame.getPixel(32, 32));
        assertEquals(Color.BLACK, frame.getPixel(32, 2));

        source.createTransitions(photos, 1000);
        // 990 = 660 + 330, the same two-thirds still-entering and one-third split as 1320 + 660
        // for 2000 ms. The asserted frame counts match duration × 30 / 1000 rounded: 59.4 → 59,
        // 8.91 → 9.
        assertEquals(990, source.getSegments().get(1).getDuration());
    }

    private void await(BitmapRecorder recorder) {
        // Done means the recorder has stopped and the last event is a finish.
        Idle.until(() -> !recorder.isRecording() && !events.isEmpty() && events.get(events.size() - 1).startsWith("finish"), 120);
    }

    /**
     * jcodec stores 8-bit samples as signed bytes shifted by −128, so 128 is added back. Samples
     * are interleaved RGB in plane 0: at (32, 32) with width 64 the offset is (32·64 + 32)·3 =
     * 6240.
     */
    private static int[] rgb(Picture picture, int x, int y) {
        Picture out = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, out);
        int o = (y * picture.getWidth() + x) * 3;
        byte[] data = out.getPlaneData(0);
        return new int[]{data[o] + 128, data[o + 1] + 128, data[o + 2] + 128};
    }

    private static void assertColor(int color, int[] rgb) {
        // The 40-per-channel tolerance absorbs lossy compression.
        assertEquals(Color.red(color), rgb[0], 40);
        assertEquals(Color.green(color), rgb[1], 40);
        assertEquals(Color.blue(color), rgb[2], 40);
    }

    @Test
    public void exportWritesEveryFrameAsH264Mp4() throws Exception {
        TransitionSource source = new DefaultTransitionSource(photos, Ratios.AspectRatio.SQUARE);
        Transition transition = TransitionFactory.create(5);
        transition.setDuration(300);
        source.applyTransition(transition, photos);
        File file = new File(tmp.getRoot(), "out.mp4");
        VideoRecorder recorder = new VideoRecorder(file.getPath(), Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), 30, 12 * 64 * 64);
        recorder.setCallback(log);
        Encoder encoder = new Encoder();
        // Encoder and recorder refer to each other, and both links are set before start.
        encoder.setRecorder(recorder);
        recorder.setEncoder(encoder);
        encoder.setSegments(source.getSegments());
        encoder.addFrame(source.buildSegment(new PauseTransition(), photos.subList(2, 3)));
        // Two segments of 297 ms (9 frames each) and the 500 ms pause (15 frames).
        assertEquals(33, encoder.getFrameCount());
        recorder.start();
        await(recorder);
        assertEquals("start", events.get(0));
        assertEquals("33/33", events.get(events.size() - 2));
        assertEquals("finish true", events.get(events.size() - 1));

        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(file));
        DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
        assertEquals(33, meta.getTotalFrames());
        // 33 frames at 30 fps last 1.1 s.
        assertEquals(33 / 30.0, meta.getTotalDuration(), 0.001);
        List<int[]> centres = new ArrayList<>();
        for (Picture p; (p = grab.getNativeFrame()) != null; ) {
            centres.add(rgb(p, 32, 32));
        }
        assertEquals(33, centres.size());
        // Segment 0 covers frames 0–8 and ends green, segment 1 covers 9–17 and ends blue, and the
        // pause covers 18–32 and ends black.
        assertColor(Color.RED, centres.get(0));
        assertColor(Color.GREEN, centres.get(8));
        assertColor(Color.BLUE, centres.get(17));
        assertColor(Color.BLACK, centres.get(32));
    }

    @Test
    public void previewPausesResumesAndFinishesOnce() throws Exception {
        TransitionSource source = new DefaultTransitionSource(photos, Ratios.AspectRatio.SQUARE);
        Transition transition = TransitionFactory.create(0);
        transition.setDuration(300);
        source.applyTransition(transition, photos);
        MockVideoRecorder recorder = new MockVideoRecorder(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), 30, 0);
        MockRecorderView view = new MockRecorderView(RuntimeEnvironment.getApplication());
        view.setRecorder(recorder);
        recorder.setCallback(log);
        Encoder encoder = new Encoder();
        encoder.setRecorder(recorder);
        recorder.setEncoder(encoder);
        encoder.setSegments(source.getSegments());

        recorder.start();
        // Pausing right after start and sampling twice, 200 ms apart, shows the frame counter
        // holds while isRecording stays true.
        recorder.pause();
        Thread.sleep(200);
        int paused = recorder.getCurrentFrame();
        Thread.sleep(200);
        assertEquals(paused, recorder.getCurrentFrame());
        assertTrue(recorder.isRecording());
        recorder.resume();
        await(recorder);
        // Two 9-frame segments make frames 0–17. The position is 17 × 1000 / 30 = 566.7, truncated
        // to 566, and the timeline is 18 × 33.3 = 600 ms.
        assertEquals(17, recorder.getCurrentFrame());
        assertEquals(566, recorder.getCurrentPosition());
        assertEquals(600, recorder.getTimeline().getDuration());

        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 50);
        Bitmap screen = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // The square frame fits the 100×50 view as 50×50 at x 25 to 75. The centre shows the last
        // blue frame, and x 10 stays transparent.
        view.draw(new Canvas(screen));
        assertEquals(Color.BLUE, screen.getPixel(50, 25));
        assertEquals(0, screen.getPixel(10, 25));

        // A restart stopped at once delivers no second finish.
        recorder.start();
        recorder.stop(true);
        // Idling runs anything posted to the main thread, so a late second finish would be
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter(e -> e.startsWith("finish")).count());
        assertFalse(recorder.isRecording());
    }
}
