/*
 * Drives the effect editor: it loops the recorded frames through an offscreen preview recorder
 * with looping audio, lets the user hold an effect over a frame range, and exports the result to a
 * video file. The frames and all effect segments live in one FrameSequence, built once and shared
 * by whichever renderer is current. Before building a new recorder, startPreview and exportVideo
 * detach that sequence from both old renderers and release both recorders. applyEffect opens a
 * segment at the current frame and removeEffect closes it, while the preview callback feeds
 * progress to the screen. A finished export goes through PreviewPresenter, which answers through
 * onVideoChanged.
 */
package com.prirovik.funimate.effect.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.preview.listener.VideoListener;
import com.sysazo.video.slide.effect.maker.preview.presenter.PreviewPresenter;
import com.sysazo.video.slide.effect.maker.util.FileUtils;
import com.prirovik.funimate.effect.EffectActivity;
import com.prirovik.funimate.effect.beans.EffectItem;
import com.prirovik.funimate.effect.state.EffectHelper;
import com.prirovik.funimate.effect.recorder.EffectScreen;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.player.AudioPlayer;
import com.prirovik.music.player.PlaybackListener;
import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;
import com.prirovik.videorecorder.bitmaprecorder.FrameRenderer;
import com.prirovik.videorecorder.bitmaprecorder.VideoRecorder;
import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapCache;
import com.prirovik.videorecorder.bitmaprecorder.codec.FrameSequence;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.FrameListSegment;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordSegment;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockBitmapRecorder;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorder;
import com.prirovik.videorecorder.bitmaprecorder.render.SequenceFrameRenderer;
import com.prirovik.videorecorder.gl.RecorderCallback;

import java.util.ArrayList;
import java.util.List;

public class EffectPreviewController implements VideoListener {

    private EffectScreen activity;
    private int width;
    private int height;
    /**
     * Clip length in frames at the default rate; this is the seek range and the open end of a held
     * effect.
     */
    private int durationFrames;
    private Audio audio;
    private List<RecordFrame> frames;

    private MockRecorder previewRecorder;
    private VideoRecorder videoRecorder;

    private PreviewPresenter previewHelper;
    private Context context;

    private FrameSequence frameSequence;
    private BitmapCache frameCache;
    private AudioPlayer audioPlayer;

    /**
     * The segment being held, or null when no effect is open.
     */
    private RecordSegment currentEffect;

    /**
     * Start and stop frames of the held effect; -1 on both means none is held.
     */
    private int effectStartFrame;
    private int effectStopFrame;
    /**
     * Color resource of the held effect, or -1 when none is held.
     */
    private int effectColor;

    private boolean playing;
    /**
     * Set by seekTo so progress callbacks leave the seek bar alone. It is cleared only when play
     * or pause actually changes the playing state.
     */
    private boolean seeking;
    private boolean effectApplied;
    private String outputPath;


    public EffectPreviewController(EffectActivity activity, int width, int height, long duration, List<RecordFrame> frames, Audio audio) {
        this.context = activity;
        this.activity = activity;
        this.width = width;
        this.height = height;
        // Frames at 30 fps with the remainder dropped: 4500 ms gives 135.
        this.durationFrames = (int) (duration * BitmapRecorder.DEFAULT_FPS / 1000);
        this.frames = frames;
        this.audio = audio;
        // Start from the "no effect held" state that removeEffect also restores.
        this.effectStartFrame = -1;
        this.effectStopFrame = -1;
        this.effectColor = -1;
        if (audio != null) {
            this.audioPlayer = new AudioPlayer(audio.getDownloadPath());
            // Restarting on completion keeps the audio looping under a preview that loops.
            this.audioPlayer.setListener(new PlaybackListener() {
                @Override
                public void onCompletion() {
                    audioPlayer.replay();
                }
            });
        }
        this.previewHelper = new PreviewPresenter(this);
    }

    /**
     * Can be called again to restart. The shared frame sequence is removed from any old renderer
     * before the recorders are released, and it is not rebuilt. As a result, effect segments added
     * earlier carry over into the new preview. playing is reset because a new recorder starts out
     * not playing.
     */
    public void startPreview() {
        playing = false;
        detachExportRenderer();
        detachPreviewRenderer();
        releasePreviewRecorder();
        releaseVideoRecorder();
        // Renders into an offscreen bitmap of the clip size at the default frame rate instead of
        // writing a file.
        previewRecorder = new MockBitmapRecorder(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), BitmapRecorder.DEFAULT_FPS, width * height * 12);
        previewRecorder.setCallback(new RecorderCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int currentFrame, int totalFrame) {
                // While an effect is held, the stop frame follows playback so the screen can paint
                // the growing range. Otherwise only the seek bar moves.
                if (!seeking) {
                    if (effectApplied) {
                        effectStopFrame = previewRecorder.getCurrentFrame();
                        activity.refreshProgress(effectStopFrame);
                    } else {
                        activity.setSeekProgress(previewRecorder.getCurrentFrame());
                    }
                }
            }

            @Override
            public void onFinish(boolean completed) {
                // Reaching the end closes any held effect at the last frame reached, so no segment
                // is left open across a restart.
                if (effectApplied) {
                    removeEffect();
                }
                if (audioPlayer != null) {
                    audioPlayer.stop();
                }
                activity.restartPreview();
            }
        });
        SequenceFrameRenderer renderer = new SequenceFrameRenderer();
        renderer.setRecorder(previewRecorder);
        previewRecorder.setFrameRenderer(renderer);
        // Must come after setFrameRenderer so the sequence reaches the renderer this recorder
        // uses.
        attachFrameSequence(renderer);
        // Hands the recorder to the on-screen view before starting it.
        activity.getRecorderView().setRecorder(previewRecorder);
        previewRecorder.start();
    }

    /**
     * The cast holds because this class only ever installs SequenceFrameRenderer on its recorders.
     */
    private void detachExportRenderer() {
        if (videoRecorder != null) {
            FrameRenderer previous = videoRecorder.getFrameRenderer();
            if (previous != null) {
                ((SequenceFrameRenderer) previous).removeSequence(frameSequence);
            }
        }
    }

    private void detachPreviewRenderer() {
        if (previewRecorder != null) {
            FrameRenderer previous = previewRecorder.getFrameRenderer();
            if (previous != null) {
                ((SequenceFrameRenderer) previous).removeSequence(frameSequence);
            }
        }
    }

    private void releasePreviewRecorder() {
        if (previewRecorder != null) {
            previewRecorder.stop(false);
            previewRecorder.release();
            previewRecorder = null;
        }
    }

    /**
     * Builds the sequence and its frame source only on the first call. Later calls just add the
     * existing sequence to the new renderer. The cache is likewise created once and kept across
     * restarts.
     */
    private void attachFrameSequence(SequenceFrameRenderer renderer) {
        if (frameSequence == null) {
            frameSequence = new FrameSequence();
            frameSequence.setDuration(durationFrames);
            if (frameCache == null) {
                // One tenth of the heap limit: a 256 MB limit gives a cache of about 25.6 MB.
                int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);
                frameCache = new BitmapCache(cacheSize);
            }
            FrameListSegment frameSource = new FrameListSegment(frames, frameCache);
            frameSequence.addSegment(frameSource);
        }
        renderer.addSequence(frameSequence);
    }

    public void play() {
        // The guard makes repeated calls harmless; the play button hides only when playback
        // actually starts.
        if (!playing) {
            playing = true;
            seeking = false;
            activity.setPlayButtonVisibility(View.GONE);
            if (previewRecorder != null) {
                previewRecorder.play();
            }
            if (audioPlayer != null) {
                audioPlayer.play();
            }
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            seeking = false;
            activity.setPlayButtonVisibility(View.VISIBLE);
            if (previewRecorder != null) {
                previewRecorder.pause();
            }
            if (audioPlayer != null) {
                audioPlayer.pause();
            }
        }
    }

    /**
     * Seeking also starts playback. seeking is set after play() because play() clears it when it
     * changes state.
     */
    public void seekTo(int frameIndex) {
        play();
        seeking = true;
        if (previewRecorder != null) {
            previewRecorder.seekTo(frameIndex);
        }
        if (audioPlayer != null) {
            int audioDuration = audioPlayer.getDuration();
            if (audioDuration > 0) {
                // Audio (ms) at least as long as the clip seeks directly to the frame's time.
                // Shorter audio wraps: frame 210 (7000 ms) with 3000 ms seeks to 1000. A duration
                // of zero or less skips the audio seek.
                int position = frameIndex * 1000 / BitmapRecorder.DEFAULT_FPS;
                if (audioDuration >= durationFrames * 1000 / BitmapRecorder.DEFAULT_FPS) {
                    audioPlayer.seekTo(position);
                } else {
                    audioPlayer.seekTo(position % audioDuration);
                }
            }
        }
    }

    /**
     * Writes whatever frameSequence holds, every effect segment included. That sequence exists
     * only after startPreview has run. The preview is stopped and both recorders are released
     * first, so only one recorder draws from the sequence at a time.
     */
    public void exportVideo() {
        stopPreview();
        detachPreviewRenderer();
        detachExportRenderer();
        releasePreviewRecorder();
        releaseVideoRecorder();
        outputPath = EffectHelper.getOutputPath();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        videoRecorder = new VideoRecorder(outputPath, bitmap, BitmapRecorder.DEFAULT_FPS, width * height * 12, -1, true);
        videoRecorder.setCallback(new RecorderCallback() {
            @Override
            public void onStart() {
                activity.showExportProgress();
            }

            @Override
            public void onFinish(boolean completed) {
                // The presenter combines any audio with the file, moves it to the videos folder,
                // records it and reports back through onVideoChanged.
                if (completed) {
                    MyVideo video = new MyVideo();
                    video.setVideoFilePath(outputPath);
                    previewHelper.createVideo(audio, video);
                } else {
                    activity.onExportFailed();
                }
                activity.restartPreview();
            }

            @Override
            public void onProgress(int currentFrame, int totalFrame) {
                // Whole percent, truncated: frame 45 of 135 gives 33.
                activity.setExportProgress((int) (currentFrame * 1.0f / totalFrame * 100));
            }
        });
        SequenceFrameRenderer renderer = new SequenceFrameRenderer();
        renderer.setRecorder(videoRecorder);
        videoRecorder.setFrameRenderer(renderer);
        renderer.addSequence(frameSequence);
        videoRecorder.start();
    }

    /**
     * Stops without completing before releasing; clearing the field makes a second call a no-op.
     */
    private void releaseVideoRecorder() {
        if (videoRecorder != null) {
            videoRecorder.stop(false);
            videoRecorder.release();
            videoRecorder = null;
        }
    }

    /**
     * Stops the recorder but keeps it, so it can still be detached and released afterwards.
     */
    private void stopPreview() {
        if (previewRecorder != null) {
            previewRecorder.stop(false);
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        activity.restartPreview();
    }

    /**
     * Only one effect can be open at a time, and only while a preview recorder exists. The
     * effect's string id must be one that createEffect knows. The end frame is set to the duration
     * for now and is replaced when removeEffect closes the segment. Playback runs on while it is held.
     */
    public void applyEffect(EffectItem effect) {
        // Starts playback so the segment runs over advancing frames. Its start is the frame
        // showing now.
        if (!effectApplied && previewRecorder != null) {
            play();
            effectApplied = true;
            effectStartFrame = previewRecorder.getCurrentFrame();
            effectColor = effect.getColorResId();
            currentEffect = EffectHelper.createEffect(effect.getStringResId());
            currentEffect.setStartFrame(effectStartFrame);
            currentEffect.setEndFrame(durationFrames);
            // Added to the shared sequence, so the same segment shows in the preview and in any
            // later export.
            frameSequence.addSegment(currentEffect);
        }
    }

    /**
     * Closes the held segment at the current frame: held from frame 30 to 75, it spans 30–75. It
     * then ends the segment in the sequence and restores the -1 sentinels. The screen is refreshed
     * twice: once with the final stop frame, then with no argument after the reset.
     */
    public void removeEffect() {
        if (effectApplied && previewRecorder != null) {
            play();
            effectApplied = false;
            if (currentEffect != null) {
                effectStopFrame = previewRecorder.getCurrentFrame();
                activity.refreshProgress(effectStopFrame);
                currentEffect.setEndFrame(effectStopFrame);
                currentEffect = null;
            }
            if (frameSequence != null) {
                frameSequence.endSegment();
            }
            effectStartFrame = -1;
            effectStopFrame = -1;
            effectColor = -1;
            activity.refreshProgress();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isRecording() {
        // False when no preview recorder exists.
        return previewRecorder != null ? previewRecorder.isRecording() : false;
    }

    /**
     * Gives exactly 15 frames. A clip shorter than that repeats its frames in order: 4 frames give
     * indexes 0,1,2,3,0,1,… Longer clips are sampled evenly.
     */
    public List<RecordFrame> buildFrameList() {
        List<RecordFrame> frameList = new ArrayList<RecordFrame>();
        int frameCount = frames.size();
        if (frameCount < 15) {
            // Repeat frame list
            int index = 0;
            for (int i = 0; i < 15; i++) {
                if (index > frameCount - 1) {
                    index = 0;
                }
                frameList.add(frames.get(index));
                index++;
            }
            return frameList;
        }

        // Sample 15 frames at a fixed step
        float step = frameCount / 15f;
        float nextIndex = 0;
        for (int i = 0; i < 15; i++) {
            // 40 frames give a step of 2.67 and indexes 2, 5, 8, 10, ..., 37, 39. An index past the
            // end is held at the last frame.
            nextIndex += step;
            if (nextIndex >= frameCount) {
                nextIndex = frameCount - 1;
            }
            frameList.add(frames.get((int) nextIndex));
        }

        return frameList;
    }

    public List<RecordSegment> getEffectFrames() {
        // Needs the sequence that startPreview creates.
        return frameSequence.getSegments();
    }

    public RecordSegment getCurrentEffect() {
        return currentEffect;
    }

    public int getDuration() {
        return durationFrames;
    }

    public int getCurrentFrame() {
        // 0 when no preview recorder exists.
        return previewRecorder != null ? previewRecorder.getCurrentFrame() : 0;
    }

    public int getEffectStartFrame() {
        return effectStartFrame;
    }

    public int getEffectStopFrame() {
        return effectStopFrame;
    }

    public int getEffectColor() {
        return effectColor;
    }

    /**
     * Frees the audio, both recorders, the sequence, the shared blur filter and the presenter. It
     * then empties the frame list passed to the constructor; that is the same list object, so
     * whoever else holds it also sees it emptied.
     */
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        releasePreviewRecorder();
        releaseVideoRecorder();
        if (frameSequence != null) {
            frameSequence.release();
        }
        EffectHelper.releaseBlurFilter();
        if (previewHelper != null) {
            previewHelper.release();
        }
        if (frames != null) {
            frames.clear();
            frames = null;
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onVideoChanged(boolean success, MyVideo video) {
        if (success) {
            FileUtils.scanMediaFile(context, video.getVideoFilePath());
            activity.onVideoExported(video);
        } else {
            activity.onExportFailed();
        }
    }
}
