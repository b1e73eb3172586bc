/*
 * Records camera video, optionally with a music track playing, and hands the result to a
 * processing chain before opening the preview screen. onCreate reads the "AUDIO" extra and
 * prepares its path and duration, and each onResume builds a fresh camera view with a new output
 * path. The record button starts the camera recording, and the onRecordStart callback then starts
 * the music and the auto-stop timer. A stop, from the button or the timer, sets stopped and asks
 * the camera to finish. onRecordFinish then checks the file and runs the merge, move and record
 * processors. The fields stopped, maxDurationMs, audioPath and outputPath are shared across these
 * callbacks, so their order matters.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.analytics.StubEvents;
import com.sysazo.video.slide.effect.maker.analytics.CameraDirectionEvents;
import com.sysazo.video.slide.effect.maker.analytics.FilterEvents;
import com.sysazo.video.slide.effect.maker.analytics.RecordMusicEvents;
import com.sysazo.video.slide.effect.maker.analytics.EmptyTracker;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.base.ActionBar;
import com.sysazo.video.slide.effect.maker.base.SlideShowActionBarActivity;
import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.record.filters.NullFilter;
import com.sysazo.video.slide.effect.maker.record.processor.MoveVideoFileProcessor;
import com.sysazo.video.slide.effect.maker.record.processor.ProcessCallback;
import com.sysazo.video.slide.effect.maker.record.processor.ProcessorChain;
import com.sysazo.video.slide.effect.maker.record.processor.RecordProcessor;
import com.sysazo.video.slide.effect.maker.record.processor.VideoMergeProcessor;
import com.sysazo.video.slide.effect.maker.record.processor.VideoProcessor;
import com.sysazo.video.slide.effect.maker.util.FileUtils;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.sysazo.video.slide.effect.maker.views.FunProgressView;
import com.prirovik.filter.Filter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.music.player.AudioPlayer;
import com.prirovik.music.player.DurationListener;
import com.prirovik.videorecorder.gl.VideoRecorderCallback;
import com.prirovik.zenutilis.FileUtil;
import com.prirovik.zenutilis.Logger;
import com.prirovik.zenutilis.log.LogUtil;
import com.zentertain.video.medialib.MediaApi;
import com.zentertain.video.medialib.MediaInfo;

import java.io.File;

public class RecordActivity extends SlideShowActionBarActivity implements CameraCallback, OrientationListener.OrientationCallback, VideoRecorderCallback {


    private ViewGroup container;
    private String outputDir;
    private OrientationListener orientationListener;
    /**
     * Starts as portrait, then follows the orientation listener's isUpright; it is pushed to the
     * camera view in setupCamera and onConfigurationChanged.
     */
    private boolean portrait = true;
    private TextView titleView;
    private CameraView cameraView;

    private View recordButton;
    private View stopButton;
    private View timeLapse;
    private boolean faceFront;
    private View cameraSwitch;
    private View filterSwitch;
    private View filterSelect;
    private RecyclerView filterList;
    private ProcessorChain processor;
    /**
     * True from a stop request until onRecordFinished runs. While true, onRecordFinish results are
     * acted on and startCamera skips rebuilding the camera view.
     */
    private boolean stopped;
    private FunProgressView progressView;

    private SlideShowPreferences cameraSettings;
    private Audio audio;
    private String outputPath;
    /**
     * Auto-stop delay in milliseconds. Any value below 1 means the track length is not yet known,
     * and no timer is scheduled until the player reports a duration.
     */
    private long maxDurationMs;
    private Handler handler;


    /**
     * A non-null value means an auto-stop is pending on handler; scheduleAutoStop checks it so
     * that only one timer is posted.
     */
    private Runnable stopRunnable;
    private AudioPlayer audioPlayer;
    private String audioPath;
    private AudioTask audioDownloader;
    private MediaInfo mediaInfo;
    /**
     * Kept in the activity so a camera view rebuilt by setupCamera starts with the filter last
     * chosen in the list.
     */
    private Filter filter = NullFilter.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readAudioExtra();

        handler = ThreadHelper.getMainHandler();

        orientationListener = new OrientationListener(getApplicationContext(), portrait);
        orientationListener.setCallback(this);
        cameraSettings = new SlideShowPreferences(this);
        // Front camera is the default when no choice has been saved.
        faceFront = cameraSettings.isFaceFront().getOr(true);
        setContentView(R.layout.activity_record_v18);
        initViews();

        // Runs after initViews because record() writes the track title into titleView.
        record(audio);

        getActionBarView().hide();
    }

    private void prepareOutputPath() {
        // A new timestamp-based directory name is computed on each call, so every camera setup
        // records to its own path.
        outputDir = MediaFiles.getTimestamp();
        try {
            outputPath = MediaFiles.getRecordPath(outputDir);
        } catch (SlideShowException e) {
            ToastHelper.showToast(R.string.media_mounted_exception);
            LogUtil.logException(e);
            finish();
            return;
        }
        // The parent directory is only checked here, not created; if it is missing the activity
        // finishes, which setupCamera sees through isFinishing().
        File path = new File(outputPath).getParentFile();
        if (!path.exists()) {
            LogUtil.logException(new RuntimeException("Create outputPath failed"));
            ToastHelper.showToast(R.string.create_output_path_failed);
            finish();
        }
    }

    private void setupCamera() {
        // Callbacks are detached before the old view is removed so that a discarded view cannot
        // report state or finishes to this activity.
        if (cameraView != null) {
            cameraView.setCameraViewCallback(null);
            cameraView.setVideoRecorderCallback(null);
            container.removeView(cameraView);
        }
        prepareOutputPath();
        // No camera for a screen that closes because no record path was had.
        if (isFinishing()) {
            return;
        }
        cameraView = (CameraView) LayoutInflater.from(this).inflate(R.layout.gl_camera_view, container, false);
        // Index 0 places the camera view below the controls that share the container.
        container.addView(cameraView, 0);

        cameraView.setPortrait(portrait);
        cameraView.setFaceFront(faceFront);
        cameraView.setCameraViewCallback(this);
        cameraView.setVideoRecorderCallback(this);
        cameraView.setup(new NamedFilter(outputPath, filter));

        // Puts the controls into the idle, ready-to-record layout for the new view.
        cameraSwitch.setVisibility(View.VISIBLE);
        filterSwitch.setVisibility(View.VISIBLE);
        timeLapse.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.title);

        container = (ViewGroup) findViewById(R.id.record_container);

        progressView = (FunProgressView) container.findViewById(R.id.progress);
        progressView.reset();
        // Stays hidden until scheduleAutoStop shows it for a timed recording.
        progressView.setVisibility(View.GONE);

        recordButton = findViewById(R.id.record_button);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.VISIBLE);
                // The buttons are swapped before the readiness check; when the camera is not
                // previewing or already recording, no recording starts.
                startRecordingIfReady();
            }
        });
        stopButton = findViewById(R.id.record_stop);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecording();
            }
        });
        stopButton.setVisibility(View.GONE);

        timeLapse = findViewById(R.id.time_lapse);
        cameraSwitch = findViewById(R.id.camera_switch);
        cameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });

        filterSelect = findViewById(R.id.filter_select);
        filterList = (RecyclerView) filterSelect.findViewById(R.id.filter_container);
        filterSelect.setVisibility(View.GONE);
        setupFilterList();

        filterSwitch = findViewById(R.id.filter_switch);
        filterSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterEvents.trackFilter();
                // INVISIBLE rather than GONE keeps the record button's space while the filter list
                // is open; tapping the list background or Back closes it again.
                recordButton.setVisibility(View.INVISIBLE);
                filterSelect.setVisibility(View.VISIBLE);
            }
        });

        // Every control starts hidden until onStateChanged reports that the camera can record.
        recordButton.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.INVISIBLE);
        cameraSwitch.setVisibility(View.INVISIBLE);
        filterSwitch.setVisibility(View.INVISIBLE);
    }

    private void switchCamera() {
        if (cameraView != null) {
            faceFront = !faceFront;
            // The new facing is saved so the next launch opens the same camera; hide then show
            // restarts the preview with it.
            cameraSettings.isFaceFront().put(faceFront);
            cameraView.setFaceFront(faceFront);
            cameraView.hide();
            cameraView.show();
        }
    }

    private void setupFilterList() {
        filterSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordButton.setVisibility(View.VISIBLE);
                filterSelect.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(lm);

        // The adapter opens with the first entry of FILTERS as the selection.
        final FilterAdapter adapter = new FilterAdapter(getApplicationContext(), FilterAdapter.FILTERS[0]);
        filterList.setAdapter(adapter);

        adapter.setSelectedListener(new FilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(Filter filter) {
                // The refresh moves the selection mark. The filter is also stored so that
                // setupCamera applies it to any later camera view; the cast assumes the inflated
                // view is a GLCameraView.
                adapter.notifyDataSetChanged();
                RecordActivity.this.filter = filter;
                if (cameraView != null) {
                    ((GLCameraView) cameraView).setFilter(filter);
                }
            }
        });
    }


    private void readAudioExtra() {
        try {
            // If the extra cannot be read, the exception is printed, audio stays null and
            // recording goes ahead without music.
            audio = (Audio) getIntent().getSerializableExtra("AUDIO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupActionBar() {
        getActionBarView().setActionBarLayout(R.layout.action_bar_record);
        getActionBarView().setLayoutStyle(ActionBar.LayoutStyle.COVER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.start();
        // Each resume builds a new camera view and output path, except while a stop is waiting for
        // onRecordFinish, when the current view is kept.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only orientation tracking stops on pause; the camera view is rebuilt on the next resume.
        orientationListener.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseAudioDownloader();
        if (processor != null) {
            // The chain is cancelled so its callback cannot open a preview from a destroyed
            // activity.
            processor.cancel();
            processor = null;
        }
        releaseCache();
    }


    private void startCamera() {
        if (!stopped) {
            setupCamera();
        }
    }

    private void releaseCache() {
        // File deletion runs off the main thread; a storage error from getRecordDir is logged and
        // nothing else happens.
        ThreadHelper.postToBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.delete(MediaFiles.getRecordDir(null).getAbsolutePath(), false);
                } catch (SlideShowException e) {
                    LogUtil.logException(e);
                }
            }
        });
    }

    private void resetProgress() {
        // A manual stop cancels the pending auto-stop so that stopRecording does not run a second
        // time.
        if (stopRunnable != null) {
            handler.removeCallbacks(stopRunnable);
            stopRunnable = null;
        }
        progressView.setProgress(0);
        progressView.setVisibility(View.GONE);
    }

    /**
     * stopped is set before asking the view to stop, because onRecordFinish drops
     * completions unless stopped is true. Audio and the auto-stop timer are halted first so
     * neither runs on while the file is finalized.
     */
    private void stopRecording() {
        timeLapse.setVisibility(View.GONE);
        resetProgress();
        recordButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        stopped = true;
        getActionBarView().showWait();
        stopAudioPlayback();
        cameraView.stopRecording(true);
    }


    private void onRecordFinished(boolean completed) {
        // Cleared first, so that the next onResume rebuilds the camera and later finishes are
        // ignored until the next stop.
        stopped = false;
        getActionBarView().hideWait();
        if (!completed) {
            showRecordError();
        } else {
            // Recordings of 20 KB or less are treated as failed
            File outputFile = new File(outputPath);
            // The limit is 20 * 1024 = 20480 bytes, so a 20480-byte file counts as a failure and a
            // 20481-byte file goes on to processing.
            if (!outputFile.exists() || outputFile.length() <= 20 * 1024) {
                showRecordError();
            } else {
                processVideo();
            }
        }
    }

    private void showRecordError() {
        ToastHelper.showToast(R.string.record_error);
    }

    private void startRecording() {
        // Orientation tracking stops, so the requested orientation stays fixed for the whole
        // recording.
        orientationListener.stop();
        cameraSwitch.setVisibility(View.GONE);
        filterSwitch.setVisibility(View.GONE);
        // The flag passed is true exactly when there is no music track.
        cameraView.startRecording(audio == null);
    }

    private void startRecordingWithAudio() {
        if (audio != null) {
            // Any earlier player is stopped first, so the track restarts from the beginning
            // together with the video.
            stopAudioPlayback();
            startAudioPlayback(audioPath);
            scheduleAutoStop();
        }
    }

    private void scheduleAutoStop() {
        // Example: a 30.5 s track gives maxDurationMs 30500, so stopRecording runs 30500 ms after
        // the start and the progress bar animates to 1 over the same 30500 ms.
        if (stopRunnable == null && maxDurationMs >= 1) {
            stopRunnable = new Runnable() {
                @Override
                public void run() {
                    stopRunnable = null;
                    stopRecording();
                }
            };
            handler.postDelayed(stopRunnable, maxDurationMs);
            progressView.setVisibility(View.VISIBLE);
            progressView.animateTo(1, (int) maxDurationMs);
        }
    }

    private void processVideo() {
        getActionBarView().showWait();
        // The chain runs VideoMergeProcessor first, and only when there is a track.
        // MoveVideoFileProcessor and RecordProcessor always follow, and all of them get the same
        // audioPath.
        processor = new ProcessorChain();
        processor.setCallback(new ProcessCallback() {
            @Override
            public void onProcessed(VideoProcessor processor, Exception e, MyVideo video, String audioPath) {
                Logger.debug("onProcessCompleted");
                // The field is cleared so onDestroy does not cancel a chain that has already
                // reported back.
                RecordActivity.this.processor = null;
                getActionBarView().hideWait();
                if (e != null) {
                    e.printStackTrace();
                    ToastHelper.showToast(R.string.record_process_failed);
                } else {
                    // Statistics are sent only on success, before the preview opens.
                    recordStats(video);
                    openPreview(video);
                }
            }
        });

        MyVideo video = new MyVideo(outputPath, audio);
        if (audio != null) {
            processor.addProcessor(new VideoMergeProcessor());
        }

        processor.addProcessor(new MoveVideoFileProcessor()).
                addProcessor(new RecordProcessor()).
                process(video, audioPath);

    }

    private void openPreview(MyVideo video) {
        ToastHelper.showToast(R.string.video_saved);
        // The media scan makes the new file visible to other apps; this screen finishes after
        // starting the preview.
        FileUtils.scanMediaFile(this, video.getVideoFilePath());
        PreviewActivity.start(this, video, "FROM_RECORD");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back during a music download cancels it and closes the screen. Otherwise Back first
        // closes an open filter list, and only then falls through to the default.
        if (audioDownloader != null) {
            getActionBarView().hideWait();
            releaseAudioDownloader();
            audio = null;
            finish();
        } else {
            if (filterSelect.getVisibility() == View.VISIBLE) {
                recordButton.setVisibility(View.VISIBLE);
                filterSelect.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    private void exitActivity() {
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                exitActivity();
                break;
            // The right action bar item is consumed without any action.
            case R.id.action_bar_right:
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void record(Audio audio) {
        this.audio = audio;
        if (audio != null) {
            prepareAudio(audio);
            Logger.debug("RecordActivity record title %s", this.audio.getTitle());
            // The title bar shows the track title, or stays empty when there is no track.
            titleView.setText(this.audio.getTitle());
        } else {
            titleView.setText("");
        }
    }

    /**
     * Three sources: "internal-audio" uses the track's own file and leaves the duration to the
     * player; local audio uses its URI and reads the duration now; anything else is downloaded,
     * and the path comes from start() before the download finishes.
     */
    private void prepareAudio(Audio audio) {
        if (TextUtils.equals(this.audio.getAudioFile().getType(), "internal-audio")) {
            audioPath = this.audio.getDownloadPath();
        } else if (LocalAudio.isLocal(audio)) {
            audioPath = this.audio.getAudioFile().getUri();
            loadAudioInfo(this.audio, audioPath);
        } else {
            getActionBarView().showWait();
            audioDownloader = new AudioTask(audio);
            audioDownloader.setListener(new AudioTask.ResultCallback() {
                @Override
                public void onResult(boolean success, Audio audio, String path) {
                    getActionBarView().hideWait();
                    Logger.info("RecordActivity download audio %b", success);
                    // Clearing the field means Back no longer treats the screen as waiting on a
                    // download.
                    audioDownloader = null;
                    if (!success) {
                        RecordActivity.this.audio = null;
                        ToastHelper.showToast(R.string.music_download_error);
                        finish();
                    }
                    // path is the finished file, so the duration is read from it here rather than
                    // in prepareAudio.
                    loadAudioInfo(RecordActivity.this.audio, path);
                }
            });
            audioPath = audioDownloader.start();
        }
    }

    private void loadAudioInfo(Audio audio, String path) {
        mediaInfo = new MediaApi().getAudioInfo(path);
        if (mediaInfo != null) {
            // The media duration is in seconds. For example, 183.27 becomes 183270 ms after
            // multiplying by 1000 and truncating to a long.
            maxDurationMs = (long) (mediaInfo.getDuration() * 1000.0);
        } else if (LocalAudio.isLocal(audio) && audio.getDuration() > 0) {
            maxDurationMs = audio.getDuration();
        }
    }

    private void releaseAudioDownloader() {
        if (audioDownloader != null) {
            audioDownloader.cancel();
            audioDownloader = null;
        }
    }

    private void startAudioPlayback(String filePath) {
        audioPlayer = new AudioPlayer(filePath);
        audioPlayer.setDurationListener(new DurationListener() {
            @Override
            public void onDuration(int duration) {
                // The player's duration fills in the value only when no earlier source set it, and
                // the timer is then scheduled from here.
                if (maxDurationMs < 1) {
                    maxDurationMs = duration;
                    scheduleAutoStop();
                }
            }
        });
        audioPlayer.play();
    }

    private void stopAudioPlayback() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer = null;
        }
    }

    @Override
    public void onStateChanged(boolean recordable, boolean recording) {
        Logger.debug("camera view state update: recordable %b , recording %b", recordable, recording);
        // Three cases are handled: ready but idle, recording, and neither. In the last case all
        // controls are hidden, the timer and music are stopped and the time-lapse indicator is
        // cleared.
        if (recordable || recording) {
            if (recordable && !recording) {
                recordButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.INVISIBLE);
                cameraSwitch.setVisibility(View.VISIBLE);
                filterSwitch.setVisibility(View.VISIBLE);
            } else if (recording) {
                recordButton.setVisibility(View.INVISIBLE);
                stopButton.setVisibility(View.VISIBLE);
                cameraSwitch.setVisibility(View.INVISIBLE);
                filterSwitch.setVisibility(View.INVISIBLE);
            }
        } else {
            recordButton.setVisibility(View.INVISIBLE);
            stopButton.setVisibility(View.INVISIBLE);
            cameraSwitch.setVisibility(View.INVISIBLE);
            filterSwitch.setVisibility(View.INVISIBLE);
            filterSelect.setVisibility(View.INVISIBLE);
            resetProgress();
            stopAudioPlayback();
            updateState(false);
        }
    }

    private void updateState(boolean recording) {
        timeLapse.setVisibility(recording ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Exception e) {
        // A missing camera leads to a switch to the other facing. Any other CameraException closes
        // the screen, and other exception types are ignored.
        if (e instanceof CameraNotFoundException) {
            switchCamera();
        } else if (e instanceof CameraException) {
            ToastHelper.showToast(R.string.camera_error);
            finish();
        }
    }

    private void startRecordingIfReady() {
        // The check stops a second start while a recording is already running, and any start
        // before the preview is up.
        if (cameraView.isPreviewing() && !cameraView.isRecording()) {
            startRecording();
        }
    }

    @Override
    public void onRecordStart() {
        timeLapse.setVisibility(View.VISIBLE);
        startRecordingWithAudio();
    }

    @Override
    public void onRecordFinish(boolean success) {
        Logger.debug("onVideoRecorderCompleted %b", success);
        // Finishes that arrive while stopped is false are logged and otherwise ignored.
        if (stopped) {
            onRecordFinished(success);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug("onConfigurationChanged %d", newConfig.orientation);
        super.onConfigurationChanged(newConfig);
        if (cameraView != null) {
            // The current portrait flag is applied again after the system configuration change.
            cameraView.setPortrait(portrait);
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // portrait comes from the listener's upright check, and the activity then requests the
        // orientation the listener reported.
        this.portrait = orientationListener.isUpright();
        setRequestedOrientation(orientation);
    }

    private void recordStats(MyVideo video) {
        // Sends analytics for the camera facing and the kind of music. Dubs is checked before
        // local, so a track that matches both counts as dubs.
        if (faceFront) {
            CameraDirectionEvents.trackFrontCamera();
        } else {
            CameraDirectionEvents.trackBackCamera();
        }
        if (audio != null) {
            StubEvents.recordWithMusic();
            if (Audio.isDubs(audio)) {
                RecordMusicEvents.trackDubsType();
            } else if (LocalAudio.isLocal(audio)) {
                RecordMusicEvents.trackLocalType();
            } else {
                RecordMusicEvents.trackMusicType();
            }
        } else {
            StubEvents.recordWithoutMusic();
        }
        try {
            double duration = new MediaApi().getMediaDuration(video.getVideoFilePath());
            // MediaApi's duration is truncated to an int and only positive values are tracked; any
            // exception is logged and does not stop the preview.
            if (duration > 0) {
                EmptyTracker.track((int) duration);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

}
