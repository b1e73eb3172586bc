/*
 * Builds a preview and an exported video of a photo slideshow. Segments made once from the picked
 * photos feed both paths: a MockVideoRecorder shows the preview in the activity's recorder view,
 * and export renders the same segments plus a closing pause segment to a file through a
 * VideoRecorder. The play button's visibility also serves as the preview state, which
 * togglePreview and getState read. Export progress comes from the file recorder's callback. With
 * music set, onClose then estimates the rest on a 100 ms timer until the dialog is dismissed.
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
import com.sysazo.video.slide.effect.maker.photo.video.event.VideoEvents;
import com.sysazo.video.slide.effect.maker.photo.video.transition.PauseTransition;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoActivity;
import com.sysazo.video.slide.effect.maker.photo.video.views.PhotoVideoView;
import com.sysazo.video.slide.effect.maker.photo.video.views.TitleTextView;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.preview.presenter.PreviewPresenter;
import com.sysazo.video.slide.effect.maker.preview.listener.VideoListener;
import com.sysazo.video.slide.effect.maker.util.FileUtils;
import com.sysazo.video.slide.effect.maker.util.Ratios;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;
import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.VideoRecorder;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockVideoRecorder;
import com.prirovik.videorecorder.gl.RecorderCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoVideoPresenter implements VideoEditorView, TitleTextView, VideoListener {

    /**
     * Preview recorder, created once in initialize and reused for every run, so startRecording
     * stops it before giving it a new encoder.
     */
    private MockVideoRecorder recorder;
    /**
     * Export recorder: null until the first export, and replaced on each export that begins while
     * no earlier one is still recording.
     */
    private VideoRecorder fileRecorder;
    private String videoPath;
    private PreviewPresenter previewHelper;
    private MusicController musicController;
    private PhotoVideoActivity activity;
    private PhotoVideoView view;
    /**
     * Side in pixels of the square preview bitmap; export takes its own size argument instead.
     */
    private int size;
    private List<Photo> photos;
    /**
     * Frame count of the last export, read by onClose to estimate how long the audio stage takes.
     */
    private int totalFrames;
    /**
     * Set by onClose; the timer in scheduleProgressUpdate compares the milliseconds elapsed since
     * startTime with estimatedDuration.
     */
    private int estimatedDuration;
    private long startTime;

    public PhotoVideoPresenter(PhotoVideoActivity photoVideoActivity, int size,
                               List<Photo> photos) {
        activity = photoVideoActivity;
        view = photoVideoActivity;
        this.size = size;
        this.photos = photos;
        initialize();
    }

    private void initialize() {
        // Segments are built once here from the photo list at a square ratio, with 2000 as the
        // transition argument; setTransition and setPhotoDuration have empty bodies, so nothing
        // rebuilds them later.
        composer = new DefaultTransitionSource(photos, Ratios.AspectRatio.SQUARE);
        composer.createTransitions(photos, 2000);
        musicController = new MusicPlayerPresenter(this);
        // The bundled track becomes the default audio until the user picks other music.
        musicController.setAudio(loadAssetAudio("Custom.mp4"));
        previewHelper = new PreviewPresenter(this);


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
                // The play button shows again after every finish, so togglePreview treats the
                // preview as stopped.
                view.setPlayButtonVisibility(View.VISIBLE);
                musicController.stop();
                // The play button and music are reset on every finish, but only a failed run shows
                // the error.
                if (!success) {
                    activity.showRecordError(null);
                }
            }

            @Override
            public void onProgress(int currentFrame, int totalFrames) {
            }
        });
        view.getRecorderView().setRecorder(recorder);
    }

    @Override
    public void setTransition(int index, int duration) {
    }

    @Override
    public void restartPreview() {
        startRecording();
    }

    private void startRecording() {
        // The running preview is ended before its recorder gets a new encoder, so a restart always
        // begins from the first segment.
        stopRecording();
        // Each run gets a fresh encoder, linked both ways with the recorder and fed the composer's
        // current segments; unlike export, no pause segment is appended.
        Encoder encoder = new Encoder();

        encoder.setRecorder(recorder);
        recorder.setEncoder(encoder);
        encoder.setSegments(composer.getSegments());
        view.getRecorderView().setRecorder(recorder);
        recorder.start();
        musicController.play();
    }

    private void stopRecording() {
        if (recorder.isRecording()) {
            recorder.stop(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The music controller handles the result first, so getAudio already returns the new
        // choice when request code 1 is checked.
        musicController.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                restartWithMusic();
                break;
        }
    }

    private void restartWithMusic() {
        // With no audio set, the preview keeps running as it was.
        if (musicController.getAudio() != null) {
            startRecording();
            musicController.play();
        }
    }

    @Override
    public void togglePreview() {
        // A visible play button means the preview is stopped or paused, so the tap plays;
        // otherwise it pauses.
        if (view.getPlayButtonVisibility() == View.VISIBLE) {
            playPreview();
        } else {
            pause();
        }
    }

    private void playPreview() {
        view.setPlayButtonVisibility(View.GONE);
        // While the recorder reports a run in progress, it is resumed rather than restarted from
        // the first segment.
        if (recorder.isRecording()) {
            recorder.getCurrentPosition();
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

    /**
     * Assigned in initialize, which the constructor calls, so every later method can use it; its
     * segments feed both the preview and the export encoder.
     */
    private TransitionSource composer;

    @Override
    public void export(int size) {
        // An export still recording makes further calls do nothing; a later call uses a new file
        // path and a new recorder at the given size.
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
            encoder.setSegments(composer.getSegments());
            // The exported video ends on this still segment after the transitions; the preview
            // does not include it.
            EncodedFrame pauseSegment = buildPauseSegment();
            encoder.addFrame(pauseSegment);
            // Kept for onClose, which turns it into the estimated audio stage time.
            totalFrames = encoder.getFrameCount() + pauseSegment.getFrameCount();

            fileRecorder.start();
        }
    }

    private void updateProgress(int currentFrame, int totalFrames) {
        // Example: frame 150 of 300 gives 50, which becomes 40 when music scales it by 0.8; values
        // above 100 are clamped first.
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

    private EncodedFrame buildPauseSegment() {
        PauseTransition transition = new PauseTransition();
        List<Photo> pausePhotos = new ArrayList<>();
        // Index 0 is read from the view, not from the photos list.
        pausePhotos.add(view.getPhoto(0));
        return composer.buildSegment(transition, pausePhotos);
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

    // estimates the audio merge progress, from 80% up to 100%
    private void scheduleProgressUpdate() {
        // Runs on the main handler and reposts itself every 100 ms while progress is below 100 and
        // the dialog is still showing, so dismissing the dialog ends the loop.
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

    @Override
    public void release() {
        musicController.releasePlayer();
    }

    @Override
    public int getCurrentPosition() {
        // Position, playing state and duration all come from the preview recorder, not the export.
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

    private Audio loadAssetAudio(String asset) {
        // The asset is copied into the external cache only when the file is absent, so later
        // sessions reuse the copy.
        File musicFile = new File(activity.getExternalCacheDir(), asset);
        if (!musicFile.exists()) {
            com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.copyAsset(asset, musicFile, activity.getAssets());
        }
        return new LocalAudio(musicFile.getAbsolutePath(), "", 0, "", "");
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
    public void setWatermarkPath(String path) {
    }
}
