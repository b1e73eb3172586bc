package com.prirovik.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prirovik.player.listener.PlayerListener;
import com.prirovik.player.view.PlayView;
import com.zentertain.video.medialib.FrameExtractor;

/**
 * Plays the range from the start to the end time (seconds) of a video on a PlayView: the media
 * library decodes its frames on a thread of the player's own, and each is shown at its time. The
 * audio file, when one is set, plays beside it from its beginning; else the video's own sound plays
 * from the range's start. Listener calls come on the main thread, where the player is used.
 */
public class VideoPlayer {
    private static final String TAG = "VideoPlayer";

    /**
     * Asked before playback starts or resumes; false holds it back.
     */
    public interface PlaybackGate {
        boolean canPlay();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private PlayView playView;
    private String videoPath;
    private String audioPath;
    private PlayerListener listener;
    private PlaybackGate gate;
    private double startTime;
    private volatile double endTime = -1;
    private Worker worker;
    private MusicPlayer audio;

    public void setVideo(PlayView view, String path) {
        playView = view;
        videoPath = path;
    }

    /**
     * Used from the next start.
     */
    public void setAudioPath(String path) {
        audioPath = path;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setPlaybackGate(PlaybackGate gate) {
        this.gate = gate;
    }

    /**
     * Ends the playback under way; the next start or resume plays from the new start.
     */
    public void setStartTime(double seconds) {
        stop();
        startTime = seconds;
    }

    /**
     * Takes effect at once: playback past it completes.
     */
    public void setEndTime(double seconds) {
        endTime = seconds;
    }

    public void start() {
        stop();
        if (playView == null || !canPlay()) {
            return;
        }
        worker = new Worker(playView, startTime);
        final MusicPlayer sound = new MusicPlayer(audioPath != null ? audioPath : videoPath);
        if (audioPath == null) {
            final int from = (int) Math.round(startTime * 1000);
            sound.setListener(new PlayerListener() {
                @Override
                public void onPrepared() {
                    sound.seekTo(from);
                }
            });
        }
        audio = sound;
        worker.start();
        sound.play();
        final int duration = (int) Math.max(0, Math.round((endTime - startTime) * 1000));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlaying(duration);
                }
            }
        });
    }

    public void pause() {
        if (worker != null) {
            worker.setPaused(true);
            audio.pause();
        }
    }

    /**
     * Goes on where pause() left off; after stop() or the end it starts over.
     */
    public void resume() {
        if (worker == null || !worker.isAlive()) {
            start();
        } else if (canPlay()) {
            worker.setPaused(false);
            audio.play();
        }
    }

    public void stop() {
        if (worker != null) {
            worker.halt();
            worker = null;
        }
        if (audio != null) {
            audio.release();
            audio = null;
        }
    }

    public void release() {
        stop();
        playView = null;
        listener = null;
    }

    private boolean canPlay() {
        return gate == null || gate.canPlay();
    }

    /**
     * Thrown from the frame callback to end the decoding: the extractor has no other way out.
     */
    private static class Finished extends RuntimeException {
    }

    private class Worker extends Thread implements FrameExtractor.OnFrameExtractingCallback {
        private final PlayView view;
        private final double from;
        private boolean paused;
        private boolean halted;
        private long playedMs;
        private long resumedAt = now();

        Worker(PlayView view, double from) {
            super(TAG);
            this.view = view;
            this.from = from;
        }

        private long now() {
            return System.nanoTime() / 1000000;
        }

        /**
         * Milliseconds of the range played so far.
         */
        private long played() {
            return paused ? playedMs : playedMs + now() - resumedAt;
        }

        synchronized void setPaused(boolean pause) {
            if (pause && !paused) {
                playedMs = played();
            } else if (!pause && paused) {
                resumedAt = now();
            }
            paused = pause;
            notifyAll();
        }

        synchronized void halt() {
            halted = true;
            notifyAll();
        }

        @Override
        public void run() {
            FrameExtractor extractor = new FrameExtractor(videoPath);
            extractor.setCallback(this);
            extractor.extract(from, -1, 0);
            synchronized (this) {
                if (halted) {
                    return;
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (worker == Worker.this && listener != null) {
                        listener.onCompletion();
                    }
                }
            });
        }

        @Override
        public synchronized void onFrameExtracting(long index, Bitmap bitmap, long frameTimeMs, long frameDurationMs,
                                                   int rotation, long presentationTimeUs) {
            double end = endTime;
            if (end >= 0 && presentationTimeUs >= end * 1000000) {
                throw new Finished();
            }
            try {
                while (!halted) {
                    long left = paused ? 0 : frameTimeMs - played();
                    if (!paused && left <= 0) {
                        break;
                    }
                    wait(left);
                }
            } catch (InterruptedException e) {
                halted = true;
            }
            if (halted) {
                throw new Finished();
            }
            view.showFrame(bitmap, rotation);
        }

        @Override
        public void onFrameExtractingError(Exception error) {
            if (!(error instanceof Finished)) {
                Log.w(TAG, "can't play " + videoPath, error);
            }
        }

        @Override
        public void onFrameExtractingCompleted() {
        }
    }
}
