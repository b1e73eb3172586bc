/*
 * Stand-in for the maker's native media library (com.zentertain.video.medialib), which cannot be had
 * here. It does the work in pure Java: mp4parser (org.mp4parser isoparser/muxer) reads MP4, ADTS AAC
 * and MP3 files and writes MP4, jcodec decodes the thumbnail frame. Times are in seconds.
 */
package com.zentertain.video.medialib;

import android.graphics.Bitmap;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.mp4parser.Container;
import org.mp4parser.boxes.iso14496.part14.ESDescriptorBox;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.muxer.FileDataSourceImpl;
import org.mp4parser.muxer.FileRandomAccessSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.WrappingTrack;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AACTrackImpl;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.muxer.tracks.MP3TrackImpl;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaApi {

    static final int OK = 0;
    /** mergeVideo: the audio is a bare MP3 stream, which toMP4 must first wrap into an MP4. */
    private static final int ERROR_CONVERT_AUDIO = -1;
    private static final int ERROR_VIDEO = -2;
    private static final int ERROR_AUDIO = -3;
    private static final int ERROR_WRITE = -4;

    private static final List<String> MP4_BOXES = Arrays.asList("ftyp", "moov", "mdat", "free", "skip", "wide");
    private static final String VIDEO = "vide";
    static final String SOUND = "soun";

    /** All tracks of a media file; null when the file is no media. */
    public MediaInfo getMediaInfo(String path) {
        return readInfo(path, false);
    }

    /** Duration of the audio track of an MP4, AAC or MP3 file; null when it has none. */
    public MediaInfo getAudioInfo(String path) {
        return readInfo(path, true);
    }

    /** Seconds, -1 when the file is no media. */
    public double getMediaDuration(String path) {
        MediaInfo info = getMediaInfo(path);
        return info != null ? info.getDuration() : -1;
    }

    /** Writes the first frame of the video as a JPEG; 0 = ok. */
    public int getVideoThumb(String videoPath, String thumbPath) {
        Bitmap frame;
        FileChannelWrapper channel = null;
        try {
            channel = NIOUtils.readableChannel(new File(videoPath));
            frame = FrameExtractor.toBitmap(FrameGrab.createFrameGrab(channel).getNativeFrame(), null);
        } catch (Exception e) {
            return ERROR_VIDEO;
        } finally {
            NIOUtils.closeQuietly(channel);
        }
        try (FileOutputStream out = new FileOutputStream(thumbPath)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out) ? OK : ERROR_WRITE;
        } catch (IOException e) {
            return ERROR_WRITE;
        }
    }

    /**
     * Writes the video track of the video and the audio track of the audio, cut to the video's length.
     * 0 = ok, -1 = the audio must first be wrapped by toMP4, -2 = no video, -3 = no audio, -4 = not written.
     */
    public int mergeVideo(String videoPath, String audioPath, String outPath) {
        Source video = Source.open(videoPath);
        Source audio = Source.open(audioPath);
        try {
            Track v = video != null ? video.track(VIDEO) : null;
            if (v == null) {
                return ERROR_VIDEO;
            }
            Track a = audio != null ? audio.track(SOUND) : null;
            if (a == null) {
                return ERROR_AUDIO;
            }
            if (audio.mp3) {
                return ERROR_CONVERT_AUDIO;
            }
            a = clip(a, 0, seconds(v));
            return a != null ? write(outPath, v, a) : ERROR_AUDIO;
        } finally {
            close(video);
            close(audio);
        }
    }

    /**
     * Wraps the audio track of an AAC, MP3 or MP4 file into an MP4, looped or cut to targetDurationSec
     * (whole when it is not above 0). 0 = ok, -3 = no audio, -4 = not written.
     */
    public int toMP4(String audioIn, String outM4a, double targetDurationSec) {
        Source audio = Source.open(audioIn);
        try {
            Track a = audio != null ? audio.track(SOUND) : null;
            if (a == null || seconds(a) <= 0) {
                return ERROR_AUDIO;
            }
            if (targetDurationSec > 0) {
                a = clip(new LoopTrack(a, (int) Math.ceil(targetDurationSec / seconds(a))), 0, targetDurationSec);
            } else {
                a = new LoopTrack(a, 1);
            }
            return a != null ? write(outM4a, a) : ERROR_AUDIO;
        } catch (RuntimeException e) {
            return ERROR_AUDIO;
        } finally {
            close(audio);
        }
    }

    private static MediaInfo readInfo(String path, boolean audioOnly) {
        Source source = Source.open(path);
        if (source == null) {
            return null;
        }
        try {
            double duration = 0;
            double video = 0;
            boolean audio = false;
            for (Track track : source.tracks) {
                double seconds = seconds(track);
                boolean sound = SOUND.equals(track.getHandler());
                audio |= sound;
                if (VIDEO.equals(track.getHandler())) {
                    video = Math.max(video, seconds);
                }
                if (sound || !audioOnly) {
                    duration = Math.max(duration, seconds);
                }
            }
            return audio || !audioOnly ? new MediaInfo(duration, video, audio) : null;
        } finally {
            close(source);
        }
    }

    static double seconds(Track track) {
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    /** The samples that start at or after fromSec and end by toSec; null when there are none. */
    static Track clip(Track track, double fromSec, double toSec) {
        long timescale = track.getTrackMetaData().getTimescale();
        long from = Math.round(fromSec * timescale);
        long to = Math.round(toSec * timescale);
        long[] durations = track.getSampleDurations();
        int first = -1;
        int end = 0;
        long time = 0;
        for (int i = 0; i < durations.length && time + durations[i] <= to; i++) {
            if (first < 0 && time >= from) {
                first = i;
            }
            time += durations[i];
            end = i + 1;
        }
        return first >= 0 && end > first ? new ClippedTrack(track, first, end) : null;
    }

    /** Writes the tracks as an MP4; a file left half written is deleted. */
    static int write(String outPath, Track... tracks) {
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            Movie movie = new Movie();
            for (Track track : tracks) {
                // Gives each track its own id.
                movie.addTrack(track);
            }
            Container container = new DefaultMp4Builder().build(movie);
            container.writeContainer(out.getChannel());
            return OK;
        } catch (IOException | RuntimeException e) {
            new File(outPath).delete();
            return ERROR_WRITE;
        }
    }

    static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** The tracks of an MP4, ADTS AAC or MP3 file, open until close(). */
    static final class Source implements Closeable {
        final List<Track> tracks = new ArrayList<>();
        private final List<Closeable> open = new ArrayList<>();
        boolean mp3;

        /** Null when the file is missing or no media this can read. */
        static Source open(String path) {
            Source source = new Source();
            try {
                RandomAccessFile file = source.keep(new RandomAccessFile(path, "r"));
                byte[] head = new byte[10];
                int n = file.read(head);
                if (n >= 8 && MP4_BOXES.contains(new String(head, 4, 4, StandardCharsets.US_ASCII))) {
                    FileInputStream in = source.keep(new FileInputStream(path));
                    source.tracks.addAll(MovieCreator.build(in.getChannel(), new FileRandomAccessSourceImpl(file), path).getTracks());
                } else if (n >= 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xf6) == 0xf0) {
                    source.tracks.add(new AACTrackImpl(source.keep(new FileDataSourceImpl(path))));
                } else if (n >= 3 && (head[0] == 'I' && head[1] == 'D' && head[2] == '3'
                        || (head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0 && (head[1] & 0x06) != 0)) {
                    FileDataSourceImpl data = source.keep(new FileDataSourceImpl(path));
                    if (head[0] == 'I' && n == head.length) {
                        // An ID3v2 tag goes before the first frame: 10 bytes, its size, 10 more with a footer.
                        data.position(10 + ((head[5] & 0x10) != 0 ? 10 : 0) + ((head[6] & 0x7f) << 21
                                | (head[7] & 0x7f) << 14 | (head[8] & 0x7f) << 7 | (head[9] & 0x7f)));
                    }
                    Track mp3 = new MP3TrackImpl(data);
                    // mp4parser leaves the MP3 decoder description read to its end, so it would be written empty.
                    for (ESDescriptorBox esds : ((AudioSampleEntry) mp3.getSampleEntries().get(0)).getBoxes(ESDescriptorBox.class)) {
                        esds.getData().rewind();
                    }
                    source.tracks.add(mp3);
                    source.mp3 = true;
                }
            } catch (Exception e) {
                source.tracks.clear();
            }
            if (source.tracks.isEmpty()) {
                source.close();
                return null;
            }
            return source;
        }

        private <T extends Closeable> T keep(T closeable) {
            open.add(closeable);
            return closeable;
        }

        Track track(String handler) {
            for (Track track : tracks) {
                if (handler.equals(track.getHandler())) {
                    return track;
                }
            }
            return null;
        }

        @Override
        public void close() {
            for (Closeable closeable : open) {
                MediaApi.close(closeable);
            }
        }
    }

    /**
     * The track's samples played count times over. Each sample names its track's sample entry, which
     * mp4parser's MP3 track leaves out (its MP4 would point at no entry).
     */
    static final class LoopTrack extends WrappingTrack {
        private final List<Sample> samples = new ArrayList<>();
        private final long[] durations;

        LoopTrack(Track track, int count) {
            super(track);
            final SampleEntry entry = track.getSampleEntries().get(0);
            long[] once = track.getSampleDurations();
            durations = new long[once.length * count];
            for (int i = 0; i < count; i++) {
                System.arraycopy(once, 0, durations, i * once.length, once.length);
                for (final Sample sample : track.getSamples()) {
                    samples.add(new Sample() {
                        @Override
                        public void writeTo(WritableByteChannel channel) throws IOException {
                            sample.writeTo(channel);
                        }

                        @Override
                        public long getSize() {
                            return sample.getSize();
                        }

                        @Override
                        public ByteBuffer asByteBuffer() {
                            return sample.asByteBuffer();
                        }

                        @Override
                        public SampleEntry getSampleEntry() {
                            return sample.getSampleEntry() != null ? sample.getSampleEntry() : entry;
                        }
                    });
                }
            }
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public long getDuration() {
            long duration = 0;
            for (long d : durations) {
                duration += d;
            }
            return duration;
        }
    }
}
