/*
 * Drives the slideshow editor, building both an on-screen preview and an exported file from one
 * photo list, one TransitionSource (clipSequencer) and one audio track. The constructor wires a
 * MockVideoRecorder preview that a fresh Encoder feeds on each start; setTransition,
 * setPhotoDuration and activity results change the segments and restart that preview. export
 * builds a separate VideoRecorder fed by a FrameComposer with image and text stickers, a leading
 * still, the transition segments, a closing pause and an optional watermark. On success the file
 * and current audio go to PreviewPresenter.createVideo. The onClose and onVideoChanged callbacks
 * then drive the progress dialog from 80 to 100 and open PreviewActivity.
 */
package com.sysazo.video.slide.effect.maker.main.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.analytics.TransitionEvents;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.main.MainActivity;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerConfig;
import com.sysazo.video.slide.effect.maker.main.sticker.StickerLayer;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.photo.video.edit.DefaultTransitionSource;
import com.sysazo.video.slide.effect.maker.photo.video.edit.MusicController;
import com.sysazo.video.slide.effect.maker.photo.video.edit.MusicPlayerPresenter;
import com.sysazo.video.slide.effect.maker.photo.video.edit.TransitionSource;
import com.sysazo.video.slide.effect.maker.photo.video.edit.VideoEditorView;
import com.sysazo.video.slide.effect.maker.photo.video.event.VideoEvents;
import com.sysazo.video.slide.effect.maker.photo.video.transition.PauseTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.ShuffleTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.StillTransition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.Transition;
import com.sysazo.video.slide.effect.maker.photo.video.transition.TransitionFactory;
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
import com.prirovik.videorecorder.bitmaprecorder.BitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.Encoder;
import com.prirovik.videorecorder.bitmaprecorder.VideoRecorder;
import com.prirovik.videorecorder.bitmaprecorder.cache.BitmapSourceFactory;
import com.prirovik.videorecorder.bitmaprecorder.cache.PathBitmapSource;
import com.prirovik.videorecorder.bitmaprecorder.codec.EncodedFrame;
import com.prirovik.videorecorder.bitmaprecorder.compose.FrameComposer;
import com.prirovik.videorecorder.bitmaprecorder.compose.sticker.ImageSticker;
import com.prirovik.videorecorder.bitmaprecorder.compose.sticker.TextSticker;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockVideoRecorder;
import com.prirovik.videorecorder.gl.RecorderCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频编辑业务层
 */
public class PhotoVideoController implements VideoEditorView, TitleTextView, VideoListener {

    /**
     * The same object as activity, reached through the PhotoVideoView interface.
     */
    private PhotoVideoView view;
    private MainActivity activity;
    private List<Photo> photos;  //图片文件

    /**
     * Edge in pixels of the square preview bitmap built in initRecorder.
     */
    private int size;  //视频的大小

    private List<StickerConfig> stickers;
    /**
     * Export recorder; null until the first export, and replaced by each new export.
     */
    private VideoRecorder recorder;
    /**
     * Preview recorder; getCurrentPosition and isPlaying report on this one, not on recorder.
     */
    private MockVideoRecorder mockRecorder;
    private TransitionSource clipSequencer;
    private Audio audio;
    private MusicController mergeController;
    private String watermarkPath;
    /**
     * One cache, shared by image stickers and the watermark.
     */
    private BitmapCache bitmapCache;
    private Ratios.AspectRatio aspectRatio;
    private int photoDuration;
    private boolean firstRun;
    private PreviewPresenter previewController;
    /**
     * estimatedDuration and startTime are set in onClose and read by the delayed progress task.
     */
    private int estimatedDuration;
    private long startTime;
    /**
     * Set by export from the composer; onClose derives the merge estimate from it.
     */
    private int totalDuration;
    private String outputPath;
    private List<StickerLayer> textStickers;

    public PhotoVideoController(MainActivity activity, int size, List<Photo> photos, Audio audio, int index,
                                Ratios.AspectRatio aspectRatio, int photoDuration) {

        this.activity = activity;
        this.view = activity;
        this.size = size;
        this.photos = photos;
        this.audio = audio;
        this.aspectRatio = aspectRatio;
        this.photoDuration = photoDuration;

        // Ten percent of the heap limit, e.g. a 256 MB limit gives 268,435,456 * 0.1, cast down to
        // 26,843,545.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() * 0.1);
        bitmapCache = new BitmapCache(cacheSize);

        // Keeps the setTransition call below from starting the preview; later calls restart it.
        firstRun = true;
        // Must run before setTransition, which uses clipSequencer.
        initRecorder();
        // photoDuration is passed as the transition duration here.
        setTransition(index, photoDuration);
    }

    private void initRecorder() {
        // With no audio passed, the bundled asset Custom.mp4 is used, so mergeController always
        // starts with an Audio.
        if (audio == null) {
            audio = loadAssetAudio("Custom.mp4");
        }

        clipSequencer = new DefaultTransitionSource(photos, aspectRatio);

        mergeController = new MusicPlayerPresenter(this);
        mergeController.setAudio(audio);

        previewController = new PreviewPresenter(this);

        Bitmap frame = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Preview frame is size by size; the third argument is size * size * 12, e.g. 480 gives
        // 2,764,800.
        mockRecorder = new MockVideoRecorder(frame, BitmapRecorder.DEFAULT_FPS, size * size * 12);
        // The preview callback keeps the play button in step: hidden while running, shown and
        // music stopped on finish. A failed run calls showError(null).
        mockRecorder.setCallback(new RecorderCallback() {
            @Override
            public void onProgress(int current, int total) {

            }

            @Override
            public void onStart() {
                view.setPlayButtonVisibility(View.GONE);
            }

            @Override
            public void onFinish(boolean status) {
                view.setPlayButtonVisibility(View.VISIBLE);
                mergeController.stop();
                if (!status) {
                    activity.showError(null);
                }
            }
        });
        // Attaches the preview recorder to the view that displays it.
        view.getRecorderView().setRecorder(mockRecorder);
    }

    @Override
    public void restartPreview() {
        startRecording();
    }

    private void startRecording() {
        // Stops any running preview first. A new Encoder is built each time, holding the leading
        // still and then the sequencer's segments.
        stopRecording();
        // This return is needed because createFirstClip reads photos.get(0), which would throw on
        // an empty list.
        if (photos == null || photos.size() == 0) {
            return;
        }
        Encoder encoder = new Encoder();
        encoder.setRecorder(mockRecorder);
        mockRecorder.setFrameSource(encoder);

        encoder.addSegment(createFirstClip());
        encoder.addSegments(clipSequencer.getSegments());

        //start recorder
        mockRecorder.start();
        // Music starts with the preview, so both begin together.
        mergeController.play();
    }

    private void stopRecording() {
        if (mockRecorder.isRunning()) {
            mockRecorder.stop(true);
        }
    }

    @Override
    public void setTransition(int index, int duration) {
        // The index chooses the transition through TransitionFactory, and duration is set on it
        // before use.
        Transition transition = TransitionFactory.create(index);
        transition.setDuration(duration);
        // A ShuffleTransition is not applied itself; createTransitions(photos, duration) is called
        // instead. Any other transition goes to applyTransition with the photos.
        if (transition instanceof ShuffleTransition) {
            clipSequencer.createTransitions(photos, duration);
        } else {
            clipSequencer.applyTransition(transition, photos);
        }

        // Skips the restart only for the constructor's call, before the view has started a
        // preview.
        if (firstRun) {
            firstRun = false;
        } else {
            startRecording();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mergeController handles every result first, so for request code 1 handleActivityReturn
        // reads audio after that handling.
        mergeController.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                handleActivityReturn();
                break;
        }

    }

    private void handleActivityReturn() {
        // Restarts the preview only when an audio track is set.
        if (mergeController.getAudio() != null) {
            startRecording();
            mergeController.play();
        }
    }

    @Override
    public void togglePreview() {
        // The play button's visibility stands for the state: visible means paused or stopped, so a
        // tap resumes. getState returns the same value.
        if (view.getPlayButtonVisibility() == View.VISIBLE) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    private void resumePlayback() {
        view.setPlayButtonVisibility(View.GONE);
        // A paused run resumes where it stopped; a stopped one is rebuilt through startRecording.
        if (mockRecorder.isRunning()) {
            mockRecorder.resume();
        } else {
            startRecording();
        }
        mergeController.play();
    }

    private void pausePlayback() {
        view.setPlayButtonVisibility(View.VISIBLE);

        mockRecorder.pause();

        mergeController.pause();
    }

    /**
     * Export. outputSize is the edge of the square output frame, e.g. 720 gives 720 * 720 * 12 =
     * 6,220,800. A second call while an export runs does nothing.
     */
    @Override
    public void export(int outputSize) {
        if (recorder != null && recorder.isRunning()) {
            return;
        }

        // Pauses the preview and its music before encoding the export.
        pausePlayback();

        outputPath = com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.getCacheFilePath();

        Bitmap frame = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888);
        recorder = new VideoRecorder(outputPath, frame, BitmapRecorder.DEFAULT_FPS, outputSize * outputSize * 12);
        recorder.setCallback(new RecorderCallback() {
            @Override
            public void onProgress(int current, int total) {
                updateExportProgress(current, total);
            }

            @Override
            public void onStart() {
                // Closes a dialog still open from an earlier run, unless the activity is
                // finishing, before showing a new one.
                if (view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
                    if (!activity.isFinishing()) {
                        view.dismissProgressDialog();
                    }
                }
                view.showProgressDialog();
            }

            @Override
            public void onFinish(boolean status) {
                // On success the cache file is wrapped in MyVideo and passed with the current
                // audio to createVideo. On failure a toast appears and the dialog closes.
                if (status) {
                    MyVideo video = new MyVideo();
                    video.setVideoFilePath(outputPath);
                    previewController.createVideo(mergeController.getAudio(), video);
                } else {
                    TextToast.showRes(R.string.photo_photo_video_record_failure);
                    if (view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
                        if (!activity.isFinishing()) {
                            view.dismissProgressDialog();
                        }
                    }
                }
            }
        });

        // Composer and recorder are linked both ways, as the preview links its Encoder to
        // mockRecorder.
        FrameComposer composer = new FrameComposer();
        composer.setRecorder(recorder);
        recorder.setFrameSource(composer);

        if (stickers != null && stickers.size() > 0) {
            for (int i = 0; i < stickers.size(); i++) {
                StickerConfig config = stickers.get(i);
                ImageSticker imageSticker = new ImageSticker();
                // Each sticker bitmap is loaded through bitmapCache, keyed by its path.
                imageSticker.setBitmapSource(bitmapCache.load(config.getPath()));
                Rect rect = new Rect(config.getLeft(), config.getTop(), config.getRight(), config
                        .getBottom());
                // Stickers whose width or height is 1 or less are dropped; e.g. bounds 10,10,11,50
                // give width 1 and are skipped.
                if (rect.width() > 1 && rect.height() > 1) {
                    imageSticker.setBounds(rect);
                    imageSticker.setRotation(config.getRotation());
                    composer.addSticker(imageSticker, config.getStartTime(), config.getEndTime());
                }
            }
        }

        // Text stickers are added with no size check, timed by their own start and end times.
        if (textStickers != null && textStickers.size() > 0) {
            for (int i = 0; i < textStickers.size(); i++) {
                StickerLayer config = textStickers.get(i);
                TextSticker textSticker = new TextSticker();
                Rect rect = new Rect(config.getLeft(), config.getTop(), config.getRight(),
                        config.getBottom());
                textSticker.setBounds(rect);
                textSticker.setRotation(config.getRotation());
                textSticker.setText(config.getText());
                textSticker.setTextSize(config.getTextSize());
                textSticker.setTextColor(config.getColor());

                composer.addSticker(textSticker, config.getStartTime(), config.getEndTime());
            }
        }

        // Segments run in this order: leading still, transition segments, closing pause. The
        // preview uses the same order without the pause.
        composer.addSegment(createFirstClip());
        composer.addSegments(clipSequencer.getSegments());
        EncodedFrame lastFrame = createLastClip();
        composer.addSegment(lastFrame);
        // The composer's total already counts the last clip; onClose later treats it as
        // milliseconds.
        totalDuration = composer.getTotalDuration();

        // Watermark only for a non-empty setWatermarkPath; its bounds stay 0,0,640,640 whatever
        // the output size, and it spans 0 to totalDuration, so it must follow that total.
        if (!TextUtils.isEmpty(watermarkPath)) {
            ImageSticker sticker = new ImageSticker();
            sticker.setBitmapSource(bitmapCache.load(watermarkPath));
            sticker.setBounds(new Rect(0, 0, 640, 640));
            composer.addSticker(sticker, 0, totalDuration);
        }

        recorder.start();
        // Logs the title of the transition at index 0 as the chosen transition.
        TransitionEvents.trackTransitionSelect(activity.getString(clipSequencer.getTransition(0).getTitleRes()));
    }

    private void updateExportProgress(int current, int total) {
        //progress 0 -- 100
        int progress = (int) ((float) current / total * 100);
        progress = progress > 100 ? 100 : progress;
        if (mergeController.getAudio() != null) {
            progress = (int) (progress * 0.8f);
        }
        if (view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
            if (!activity.isFinishing()) {
                view.updateProgress(progress);
            }
        }
    }

    /**
     * A still of the first photo lasting photoDuration; photos must be non-empty or get(0) throws.
     */
    private EncodedFrame createFirstClip() {
        //create first clip
        StillTransition transition = new StillTransition();
        transition.setDuration(photoDuration);
        List<Photo> queue = new ArrayList<>();
        queue.add(photos.get(0));
        return clipSequencer.buildSegment(transition, queue);
    }

    /**
     * A still of the last photo, using PauseTransition's own duration because none is set here. It
     * also throws on an empty list.
     */
    private EncodedFrame createLastClip() {
        //create last clip
        PauseTransition transition = new PauseTransition();
        List<Photo> queue = new ArrayList<>();
        queue.add(photos.get(photos.size() - 1));
        return clipSequencer.buildSegment(transition, queue);
    }

    @Override
    public void pausePreview() {
        pausePlayback();
    }

    @Override
    public void setTitleText(String titleText) {
        // Null or empty hides the name with INVISIBLE, which keeps its space; reset uses GONE
        // instead.
        if (TextUtils.isEmpty(titleText)) {
            view.setMusicNameVisibility(View.INVISIBLE);
        } else {
            view.setMusicNameVisibility(View.VISIBLE);
            view.setMusicName(titleText);
        }
    }

    @Override
    public void reset() {
        view.setMusicNameVisibility(View.GONE);
    }

    @Override
    public int getState() {
        return view.getPlayButtonVisibility();
    }

    @Override
    public void onClose() {
        // Progress after export is simulated only when audio is set. The merge is estimated at a
        // tenth of totalDuration, e.g. 20,000 gives 2,000.
        if (mergeController.getAudio() != null) {
            estimatedDuration = (int) (totalDuration * 0.1f);
            startTime = System.currentTimeMillis();
            scheduleProgressUpdate();
        }
    }

    private void scheduleProgressUpdate() {
        ThreadHelper.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Elapsed time over the estimate, scaled to 20 points and added to 80. E.g. 1,000
                // ms into a 2,000 ms estimate gives 0.5 * 100 * 0.2 + 80 = 90.
                int progress = (int) ((float) (System.currentTimeMillis() - startTime) / estimatedDuration * 100 * 0.2f) + 80;
                progress = progress > 100 ? 100 : progress;
                if (view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
                    if (!activity.isFinishing()) {
                        view.updateProgress(progress);
                    }
                }
                // Reposts every 100 ms until progress reaches 100 or the dialog is no longer
                // showing.
                if (progress < 100 && view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
                    scheduleProgressUpdate();
                }
            }
        }, 100);
    }

    @Override
    public void onVideoChanged(boolean success, MyVideo video) {
        // The dialog closes on both outcomes, unless the activity is finishing.
        if (view.getProgressDialog() != null && view.getProgressDialog().isShowing()) {
            if (!activity.isFinishing()) {
                view.dismissProgressDialog();
            }
        }
        if (success) {
            // The file is scanned into the media store before PreviewActivity opens with the
            // source tag FROM_PHOTO_VIDEO.
            FileUtils.scanMediaFile(activity, video.getVideoFilePath());
            PreviewActivity.start(activity, video, "FROM_PHOTO_VIDEO");
            // 视频合并完成，跟踪一下事件
            new VideoEvents().post();
        } else {
            TextToast.showRes(R.string.photo_edit_video_merge_failure);
        }
    }

    @Override
    public void release() {
        // The dropped controller's preview ends too, even while paused.
        stopRecording();
        mergeController.releasePlayer();
    }

    /**
     * Treats the path as an asset name: the asset is copied on each decode to the same relative
     * path under the external cache dir, creating parent directories, and the copy is decoded.
     */
    class AssetBitmapSource extends PathBitmapSource {
        public AssetBitmapSource(String path) {
            super(path);
        }

        @Override
        protected Bitmap decode(String path, int width, int height) {
            File file = new File(SlideShowApplication.getAppContext().getExternalCacheDir(), path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.copyAsset(path, file,
                    SlideShowApplication.getAppContext().getAssets());
            return super.decode(file.getAbsolutePath(), width, height);
        }
    }

    /**
     * Heap budget comes from the constructor. load wraps each asset source with withCache, keyed
     * by its path.
     */
    class BitmapCache extends BitmapSourceFactory {
        public BitmapCache(int size) {
            super(SlideShowApplication.getAppContext(), size);
        }

        BitmapSource load(String path) {
            return withCache(new AssetBitmapSource(path), path);
        }
    }

    /**
     * Copies the asset only when the cache file is missing, then wraps it in a LocalAudio with
     * empty text fields and 0.
     */
    private Audio loadAssetAudio(String name) {
        File file = new File(activity.getExternalCacheDir(), name);
        if (!file.exists()) {
            com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.copyAsset(name, file, activity.getAssets());
        }

        return new LocalAudio(file.getAbsolutePath(), "", 0, "", "");
    }

    @Override
    public int getCurrentPosition() {
        return mockRecorder.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return mockRecorder.isRunning();
    }

    @Override
    public boolean isExporting() {
        // Reports on the export recorder only, so it is false before the first export.
        return recorder != null && recorder.isRunning();
    }

    @Override
    public int getDuration() {
        // The whole exported video, first clip and closing pause included, as sticker ranges are
        // percentages of it.
        int total = createFirstClip().getDuration() + createLastClip().getDuration();
        // The first and last clips are rebuilt on each call only to read their durations.
        for (EncodedFrame segment : clipSequencer.getSegments()) {
            total += segment.getDuration();
        }
        return total;
    }

    @Override
    public void setImageStickers(List<StickerConfig> stickers) {
        this.stickers = stickers;
    }

    @Override
    public void setTextStickers(List<StickerLayer> stickerList) {
        textStickers = stickerList;
    }

    @Override
    public void setPhotoDuration(int photoDuration) {
        // Changes the leading still's length for later starts and rebuilds the sequencer's
        // timings. The running preview is not restarted here.
        this.photoDuration = photoDuration;
        clipSequencer.updateTransitions(photos, photoDuration);
    }

    @Override
    public void setWatermarkPath(String watermarkPath) {
        // Read only by export, so a change takes effect at the next export.
        this.watermarkPath = watermarkPath;
    }
}
