/*
 * Previews and exports a slideshow of the picked photos built by a FrameRenderer. The renderer
 * lays out a still head, one transition between each adjacent pair and a pause tail over an
 * ImageListSource that decodes the photo paths. attachEncoder has the renderer fill whichever
 * encoder it is given, so the MockVideoRecorder preview and the VideoRecorder export draw the same
 * frames. The play button's visibility also serves as the preview state. Export progress is
 * reported from recording frames, and when music is set, onClose continues the estimate on a 100
 * ms timer until the dialog is dismissed.
 */
package com.sysazo.video.slide.effect.maker.photo.video.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerConfig;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerLayer;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.source.ImageListSource;
import com.sysazo.video.slide.effect.maker.photo.video.source.TransitionProducer;
import com.sysazo.video.slide.effect.maker.photo.video.transition.PauseTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.StillTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.TransitionFactory;
import com.sysazo.video.slide.effect.maker.photo.video.event.VideoEvents;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoActivity;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoView;
import com.sysazo.video.slide.effect.maker.photo.video.views.TitleTextView;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.preview.presenter.PreviewPresenter;
import com.sysazo.video.slide.effect.maker.preview.listener.VideoListener;
import com.sysazo.video.slide.effect.maker.util.FileUtils;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;
import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;
import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.VideoRecorder;
import com.prirovik.videorecorder.bitmaprecorder.cache.PreloadingDecodeCache;
import com.prirovik.videorecorder.bitmaprecorder.render.FrameListener;
import com.prirovik.videorecorder.bitmaprecorder.render.FrameRenderer;
import com.prirovik.videorecorder.bitmaprecorder.render.TileLayout;
import com.prirovik.videorecorder.bitmaprecorder.render.producer.FrameProducer;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockVideoRecorder;
import com.prirovik.videorecorder.gl.RecorderCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TemplateVideoPresenter implements VideoEditorView, TitleTextView, VideoListener {

    /**
     * Preview recorder, created once in initialize and reused for every run; startRecording stops
     * it before giving it a new encoder.
     */
    private MockVideoRecorder recorder;
    /**
     * Export recorder: null until the first export, replaced only when no earlier export is still
     * recording.
     */
    private VideoRecorder fileRecorder;
    private String videoPath;
    private PreviewPresenter previewHelper;
    private MusicController musicController;
    private PhotoVideoActivity activity;
    private PhotoVideoView view;
    private boolean ready;
    /**
     * Side in pixels of the square preview bitmap; export takes its own size argument.
     */
    private int size;
    private List<Photo> photos;
    /**
     * Decodes the photo paths for the renderer; built once in initialize and shared by preview and
     * export.
     */
    private ImageListSource slideSource;
    /**
     * Folder "templateWork" under the external cache, created in initialize if it does not exist
     * yet.
     */
    private File workDir;
    private FrameRenderer mixer;
    /**
     * Listener with no overridden methods, given to the image source so that it has a listener
     * set.
     */
    private FrameListener noOpListener = new FrameListener() {
    };
    private List<String> photoPaths;
    /**
     * Frame count of the last export, read by onClose to estimate the audio stage.
     */
    private int totalFrames;
    /**
     * Set by onClose; the timer compares the milliseconds elapsed since startTime with
     * estimatedDuration.
     */
    private int estimatedDuration;
    private long startTime;

    public TemplateVideoPresenter(PhotoVideoActivity photoVideoActivity, int size,
                                  List<Photo> photos) {
        activity = photoVideoActivity;
        view = photoVideoActivity;
        this.size = size;
        this.photos = photos;
        initialize();
    }

    private void initialize() {
        musicController = new MusicPlayerPresenter(this);
        previewHelper = new PreviewPresenter(this);
        photoPaths = new ArrayList<>();
        // mkdirs returns false when the folder already exists, and the result is not checked, so
        // repeated sessions reuse it.
        workDir = new File(activity.getExternalCacheDir(), "templateWork");
        workDir.mkdirs();
        List<String> imagesPaths = new ArrayList<>();
        // Paths keep the order of the photo list, which sets the order of slides and transitions.
        for (Photo photo : photos) {
            imagesPaths.add(photo.getPath());
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The last argument grows with the frame area: size 640 gives 12 * 640 * 640 = 4,915,200.
        recorder = new MockVideoRecorder(bitmap, BitmapRecorder.DEFAULT_FPS, 12 * size * size);
        recorder.setCallback(new RecorderCallback() {
            @Override
            public void onStart() {
                view.setPlayButtonVisibility(View.GONE);
            }

            @Override
            public void onFinish(boolean success) {
                // Play button and music are reset on every finish; unlike the photo presenter, a
                // failure shows no error here.
                view.setPlayButtonVisibility(View.VISIBLE);
                musicController.stop();
            }

            @Override
            public void onProgress(int currentFrame, int totalFrames) {
            }
        });
        // The recorder is bound here and again on each startRecording.
        view.getRecorderView().setRecorder(recorder);

        // Decoding is fixed at 640 x 640 whatever the preview or export size; 16 * 640 * 640 =
        // 6,553,600 is passed as the first argument.
        slideSource = new ImageListSource(16 * 640 * 640, imagesPaths, new PreloadingDecodeCache(imagesPaths, 640, 640));
        slideSource.setListener(noOpListener);
        // Head: the first photo still; body: a transition over each adjacent pair; tail: the last
        // photo fading out.
        mixer = new FrameRenderer(new TileLayout(1, 1, 1, 2,
                Collections.<FrameProducer>singletonList(new TransitionProducer(new StillTransition())),
                Collections.<FrameProducer>singletonList(new TransitionProducer(TransitionFactory.create(0))),
                Collections.<FrameProducer>singletonList(new TransitionProducer(new PauseTransition()))));
        ready = true;
    }

    @Override
    public void setTransition(int index, int duration) {
    }

    private void startRecording() {
        // The running preview is ended before its recorder gets a new encoder, so a restart always
        // begins from the head segment.
        stopRecording();
        // Each run gets a fresh encoder linked both ways with the recorder and filled by the
        // renderer.
        Encoder encoder = new Encoder();

        encoder.setRecorder(recorder);
        recorder.setEncoder(encoder);
        attachEncoder(encoder);

        view.getRecorderView().setRecorder(recorder);
        recorder.start();
        musicController.play();
    }

    private void attachEncoder(Encoder target) {
        // Preview and export both call this, so they render the same layout over the same image
        // source.
        mixer.render(target, slideSource);
    }

    @Override
    public void restartPreview() {
        startRecording();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The music controller handles the result first, so getAudio reflects the new choice when
        // request code 1 is checked.
        musicController.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                restartWithMusic();
                break;
        }
    }

    private void restartWithMusic() {
        // Without audio the preview keeps running unchanged.
        if (musicController.getAudio() != null) {
            startRecording();
            musicController.play();
        }
    }

    @Override
    public void togglePreview() {
        // A visible play button means stopped or paused, so the tap plays; otherwise it pauses.
        if (view.getPlayButtonVisibility() == View.VISIBLE) {
            playPreview();
        } else {
            pause();
        }
    }

    @Override
    public void export(int size) {
        // An export still recording makes further calls do nothing; otherwise a new file path and
        // recorder at the given size are used.
        if (fileRecorder == null || !fileRecorder.isRecording()) {
            pause();
            videoPath = com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.getCacheFilePath();
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            fileRecorder = new VideoRecorder(videoPath, bitmap, BitmapRecorder.DEFAULT_FPS, 12 * size * size);
            fileRecorder.setCallback(new RecorderCallback() {
                @Override
                public void onStart() {
                    // A dialog left from an earlier export is closed before a new one opens, and
                    // only while the activity is not finishing.
                    if (view.getProgressDialog() != null && view.getProgressDialog().isShowing() && !activity.isFinishing()) {
                        view.dismissProgressDialog();
                    }
                    view.showProgressDialog();
                }

                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        MyVideo myVideo = new MyVideo();
                        myVideo.setVideoFilePath(videoPath);
                        // The recorded file and the current audio, possibly null, go to
                        // PreviewPresenter.
                        previewHelper.createVideo(musicController.getAudio(), myVideo);
                    } else {
                        TextToast.showRes(R.string.photo_photo_video_record_failure);
                        if (view.getProgressDialog() != null && view.getProgressDialog().isShowing() && !activity.isFinishing()) {
                            view.dismissProgressDialog();
                        }
                    }
                }

                @Override
                public void onProgress(int currentFrame, int totalFrames) {
                    updateProgress(currentFrame, totalFrames);
                }
            });
            Encoder encoder = new Encoder();

            encoder.setRecorder(fileRecorder);
            fileRecorder.setEncoder(encoder);
            // The renderer must fill the encoder before its frame count is read, or totalFrames
            // would miss the rendered frames.
            attachEncoder(encoder);
            totalFrames = encoder.getFrameCount();
            fileRecorder.start();
        }
    }

    private void updateProgress(int currentFrame, int totalFrames) {
        // Example: frame 150 of 300 gives 50, which becomes 40 with music because of the 0.8
        // scale; values above 100 are clamped first.
        int progress = (int) ((currentFrame / (float) totalFrames) * 100);
        if (progress > 100) {
            progress = 100;
        }

        // with music, recording fills only the first 80%; merging the audio fills the rest
        progress = musicController.getAudio() == null ? progress : (int) (progress * 0.8f);
        if (view.getProgressDialog() != null && view.getProgressDialog().isShowing() && !activity.isFinishing()) {
            view.updateProgress(progress);
        }
    }

    @Override
    public void pausePreview() {
        pause();
    }

    @Override
    public void setTitleText(String musicName) {
        if (TextUtils.isEmpty(musicName)) {
            view.setMusicNameVisibility(View.INVISIBLE);
        } else {
            view.setMusicNameVisibility(View.VISIBLE);
            view.setMusicName(musicName);
        }
    }

    @Override
    public void reset() {
        view.setMusicNameVisibility(View.GONE);
    }

    @Override
    public int getState() {
        // Returns a View visibility constant, e.g. View.VISIBLE while the preview is stopped or
        // paused.
        return view.getPlayButtonVisibility();
    }

    @Override
    public void onClose() {
        if (musicController.getAudio() != null) {
            // Example: 300 frames give an estimate of 30 ms; after 15 ms the timer shows (15 / 30)
            // * 100 * 0.2 + 80 = 90.
            estimatedDuration = (int) (totalFrames * 0.1f);
            startTime = System.currentTimeMillis();
            scheduleProgressUpdate();
        }
    }

    @Override
    public void onVideoChanged(boolean success, MyVideo myVideo) {
        // The dialog closes on either result; on success the file is passed to the media scanner,
        // the preview screen opens with "FROM_PHOTO_VIDEO" and a VideoEvents is posted.
        if (view.getProgressDialog() != null && view.getProgressDialog().isShowing() && !activity.isFinishing()) {
            view.dismissProgressDialog();
        }
        if (success) {
            FileUtils.scanMediaFile(activity, myVideo.getVideoFilePath());
            PreviewActivity.start2(activity, myVideo, "FROM_PHOTO_VIDEO");
            new VideoEvents().post();
        } else {
            TextToast.showRes(R.string.photo_edit_video_merge_failure);
        }
    }

    private void stopRecording() {
        if (recorder.isRecording()) {
            recorder.stop(true);
        }
    }

    private void playPreview() {
        view.setPlayButtonVisibility(View.GONE);
        // While the recorder reports a run in progress it is resumed; otherwise a new run starts
        // from the head segment.
        if (recorder.isRecording()) {
            recorder.resume();
        } else {
            startRecording();
        }
        musicController.play();
    }


    private void pause() {
        view.setPlayButtonVisibility(View.VISIBLE);
        recorder.pause();
        musicController.pause();
    }

    // estimates the audio merge progress, from 80% up to 100%
    private void scheduleProgressUpdate() {
        // Runs on the main handler and reposts itself every 100 ms while progress is below 100 and
        // the dialog still shows, so dismissing the dialog stops the loop.
        ThreadHelper.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long actualTime = System.currentTimeMillis();
                long elapsedTime = actualTime - startTime;
                int progress = (int) ((elapsedTime / (float) estimatedDuration) * 100 * 0.2f) + 80;
                if (progress > 100) {
                    progress = 100;
                }

                if (view.getProgressDialog() != null && view.getProgressDialog().isShowing() && !activity.isFinishing()) {
                    view.updateProgress(progress);
                }
                if (progress < 100 && view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
                    scheduleProgressUpdate();
                }
            }
        }, 100L);
    }


    @Override
    public int getCurrentPosition() {
        // Position, playing state and duration come from the preview recorder, never from the
        // export.
        return recorder.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return recorder.isRecording();
    }

    @Override
    public boolean isExporting() {
        return fileRecorder != null && fileRecorder.isRecording();
    }

    @Override
    public int getDuration() {
        return recorder.getTimeline().getDuration();
    }

    @Override
    public void setImageStickers(List<StickerConfig> stickerConfigList) {
    }

    @Override
    public void setTextStickers(List<StickerLayer> list) {
    }

    @Override
    public void setPhotoDuration(int duration) {
    }

    @Override
    public void release() {
        musicController.releasePlayer();
    }

    @Override
    public void setWatermarkPath(String path) {
    }
}
