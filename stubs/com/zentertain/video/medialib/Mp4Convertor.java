/*
 * Stand-in for the maker's native media library (com.zentertain.video.medialib), which cannot be had
 * here: cuts the audio track of a video into an MP4 with mp4parser.
 */
package com.zentertain.video.medialib;

import org.mp4parser.muxer.Track;

import java.io.IOException;

public class Mp4Convertor {

    /** Writes the video's audio samples in [startSec, startSec + lengthSec] to out as an MP4. */
    public void convert(String video, String out, double startSec, double lengthSec) throws IOException {
        MediaApi.Source source = MediaApi.Source.open(video);
        if (source == null) {
            throw new IOException("No media: " + video);
        }
        try {
            Track audio = source.track(MediaApi.SOUND);
            Track cut = audio != null ? MediaApi.clip(audio, startSec, startSec + lengthSec) : null;
            if (cut == null) {
                throw new IOException("No audio in range: " + video);
            }
            if (MediaApi.write(out, cut) != MediaApi.OK) {
                throw new IOException("Not written: " + out);
            }
        } finally {
            source.close();
        }
    }
}
