package com.zentertain.video.medialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Calls MediaApi as VideoMergeProcessor does: merge, and on -1 wrap the audio with toMP4 and merge again. */
@RunWith(RobolectricTestRunner.class)
public class MediaApiTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final MediaApi api = new MediaApi();

    /** A silent H.264 video of 25 frames at 25 fps. */
    private String video() throws IOException {
        File file = tmp.newFile("clip.mp4");
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 25);
        Picture picture = Picture.create(64, 64, ColorSpace.RGB);
        for (int i = 0; i < 25; i++) {
            picture.fill(i * 8 - 100);
            encoder.encodeNativeFrame(picture);
        }
        encoder.finish();
        return file.getPath();
    }

    private String resource(String name) throws Exception {
        return new File(getClass().getResource("/media/" + name).toURI()).getPath();
    }

    @Test
    public void mergeKeepsTheVideoAndCutsTheAudioToIt() throws Exception {
        String video = video();
        MediaInfo info = api.getMediaInfo(video);
        assertEquals(1.0, info.getVideoDuration(), 0.001);
        assertFalse(info.hasAudio());
        assertEquals(2.0, api.getAudioInfo(resource("tone.aac")).getDuration(), 0.15);

        String out = video + ".merge.mp4";
        assertEquals(0, api.mergeVideo(video, resource("tone.aac"), out));
        MediaInfo merged = api.getMediaInfo(out);
        assertTrue(merged.hasAudio());
        assertEquals(1.0, merged.getVideoDuration(), 0.001);
        assertEquals(1.0, merged.getDuration(), 0.001);
        double audio = api.getAudioInfo(out).getDuration();
        assertTrue(String.valueOf(audio), audio > 0.9 && audio <= 1.0);
    }

    @Test
    public void mp3IsWrappedLoopedToTheTargetAndThenMerged() throws Exception {
        String video = video();
        String mp3 = resource("tone.mp3");
        String out = video + ".merge.mp4";
        assertEquals(-1, api.mergeVideo(video, mp3, out));
        assertFalse(new File(out).exists());

        String m4a = new File(tmp.getRoot(), "tone.mp3.m4a").getPath();
        assertEquals(0, api.toMP4(mp3, m4a, api.getMediaInfo(video).getVideoDuration() + 1.0));
        double wrapped = api.getAudioInfo(m4a).getDuration();
        assertTrue(String.valueOf(wrapped), wrapped > 1.9 && wrapped <= 2.0);
        assertEquals(0, api.mergeVideo(video, m4a, out));
        assertTrue(api.getMediaInfo(out).hasAudio());
    }

    @Test
    public void nonMediaInputGivesErrorCodes() throws Exception {
        File text = tmp.newFile("notes.aac");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("hello, this is no media file at all");
        }
        String video = video();
        String out = new File(tmp.getRoot(), "out.mp4").getPath();
        assertNull(api.getMediaInfo(text.getPath()));
        assertNull(api.getAudioInfo(video));
        assertTrue(api.getMediaDuration(text.getPath()) <= 0);
        assertNotEquals(0, api.getVideoThumb(text.getPath(), out));
        assertEquals(-2, api.mergeVideo(text.getPath(), resource("tone.aac"), out));
        assertEquals(-3, api.mergeVideo(video, text.getPath(), out));
        assertEquals(-3, api.toMP4(text.getPath(), out, 2.0));
    }
}
