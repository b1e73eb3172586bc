/*
 * Lets the user choose a range of at most 30 from a video passed in the intent, preview it with
 * optional music, and turn it into frames for the effect screen. The trim view's 0..1 handle
 * positions become startTime and endTime, which playback, the label and export all read. On
 * confirmation, VideoFrameExtractor writes the range's frames. On completion, either the chosen
 * music is used or the clip's own sound is cut in the background. Size, duration, frames and audio
 * then go into EffectState before EffectActivity starts. While the export dialog shows, the
 * player's gate blocks preview.
 */
package com.prirovik.funimate.trim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;
import com.prirovik.funimate.effect.EffectActivity;
import com.prirovik.funimate.effect.state.EffectState;
import com.prirovik.funimate.trim.util.BlurUtil;
import com.prirovik.funimate.trim.widgets.VideoTrimView;
import com.prirovik.funimate.trim.widgets.VideoTrimView_;
import com.prirovik.http.beans.TypedData;
import com.prirovik.music.MusicActivity;
import com.prirovik.music.beans.Audio;
import com.prirovik.player.VideoPlayer;
import com.prirovik.player.listener.PlayerListener;
import com.prirovik.player.view.PlayView;
import com.prirovik.videorecorder.bitmaprecorder.effect.VideoFrameExtractor;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;
import com.prirovik.zenutilis.FileUtil;
import com.prirovik.zenutilis.log.LogUtil;
import com.zentertain.video.medialib.MediaApi;
import com.zentertain.video.medialib.MediaInfo;
import com.zentertain.video.medialib.Mp4Convertor;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrimActivity extends BaseAppCompatActivity implements View.OnClickListener, VideoTrimView.TrimChangeListener {
    private ImageView backButton;
    private TextView nextButton;

    private RelativeLayout mainBackground;
    private PlayView playView;
    private ImageView playIcon;

    private ImageView musicButton;
    private TextView musicTitle;

    private TextView durationText;

    private VideoTrimView_ trimView;

    private MyVideo myVideo;
    private Audio selectedAudio;
    // The clip's own sound cut to the last exported range; never taken for chosen music.
    private Audio trimmedAudio;

    private MediaApi mediaApi;
    /**
     * Stays null when the media library cannot read the file; the range then stays 0..0 and no
     * duration is shown.
     */
    private MediaInfo mediaInfo;


    /**
     * Trim range in the unit of mediaInfo.getDuration(), which the code compares with 30 and
     * labels with S.
     */
    private double startTime;
    private double endTime;

    private VideoPlayer player;
    private RecordProgressDialog progressDialog;
    private int videoWidth;
    private int videoHeight;
    /**
     * Duration reported by the extractor, handed to EffectState.setDuration.
     */
    private long videoDurationMs;
    private List<RecordFrame> frames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initViews();
        // Views must exist first, because loadVideo writes to the background, the trim view and
        // the duration label.
        loadVideo();
    }

    private void initViews() {
        setContentView(R.layout.activity_trim);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        nextButton = (TextView) findViewById(R.id.next);
        nextButton.setOnClickListener(this);

        mainBackground = (RelativeLayout) findViewById(R.id.main_bg);
        playView = (PlayView) findViewById(R.id.play_view);
        playView.setOnClickListener(this);

        playIcon = (ImageView) findViewById(R.id.play);
        musicButton = (ImageView) findViewById(R.id.music);
        musicButton.setOnClickListener(this);
        musicTitle = (TextView) findViewById(R.id.music_title);
        durationText =(TextView) findViewById(R.id.durationText);

        trimView = (VideoTrimView_) findViewById(R.id.video_interception);
        trimView.setOnChangedListener(this);
    }

    private void loadVideo() {
        Intent intent = getIntent();
        // Each failed check finishes the activity and returns, so later steps never see a null or
        // missing video.
        if (intent == null) {
            finish();
            return;
        }
        Serializable obj = intent.getSerializableExtra("MY_VIDEO");
        if (obj == null) {
            TextToast.showRes(R.string.video_not_used);
            finish();
            return;
        }
        myVideo = (MyVideo) obj;

        if (!new File(myVideo.getVideoFilePath()).exists()) {
            TextToast.showRes(R.string.video_not_used);
            finish();
            return;
        }

        mediaApi = new MediaApi();
        // A missing thumbnail path is filled in and the thumbnail written there before the blur
        // below decodes it.
        if (TextUtils.isEmpty(myVideo.getThumbnail())) {
            myVideo.setThumbnail(MediaFiles.getThumbPath(myVideo.getVideoFilePath()));
            mediaApi.getVideoThumb(myVideo.getVideoFilePath(), myVideo.getThumbnail());
        }

        // Blurred thumbnail as the screen background.
        Bitmap bitmap = BitmapFactory.decodeFile(myVideo.getThumbnail());
        // An undecodable thumbnail or an older API level leaves the layout's own background.
        if (bitmap != null && Build.VERSION.SDK_INT >= 17) {
            mainBackground.setBackground(new BitmapDrawable(BlurUtil.blur(this, bitmap, 20.0F)));
        }

        mediaInfo = mediaApi.getMediaInfo(myVideo.getVideoFilePath());
        if (mediaInfo != null) {
            trimView.setVideoDuration(mediaInfo.getDuration());

            // The trimmed range is limited to 30 seconds.
            startTime = 0;
            // Example: a 45.6 clip gives endTime 30 and label 30; a 12.7 clip gives endTime 12.7
            // and label 12, since the cast truncates.
            if (mediaInfo.getDuration() > 30) {
                endTime = 30;
            } else {
                endTime = mediaInfo.getDuration();
            }

            showDuration(mediaInfo.getDuration() > 30 ? 30 : (int) mediaInfo.getDuration());
        }
    }

    private void showDuration(int duration) {
        // %d needs an int, which is why every caller casts.
        durationText.setText(String.format("TOTAL: %dS", duration));
    }

    private boolean startPlayback() {
        playIcon.setVisibility(View.GONE);

        // The player is built once and reused; later calls only refresh the audio, listeners and
        // range.
        if (player == null) {
            player = new VideoPlayer();

            player.setVideo(playView, myVideo.getVideoFilePath());
        }

        if (selectedAudio != null) {
            // Chosen music is set as the player's audio path; without it no audio path is set
            // here.
            player.setAudioPath(selectedAudio.getDownloadPath());
        }

        player.setPlayerListener(new PlayerListener() {
            @Override
            public void onPlaying(int duration) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playIcon.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onCompletion() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playIcon.setVisibility(View.VISIBLE);

                        if (player != null) {
                            // The visible play icon now routes the next tap on the view to
                            // togglePlayback, which resumes this player.
                            player.stop();
                        }
                    }
                });
            }
        });

        // Playback is held back while the progress dialog is showing.
        player.setPlaybackGate(new VideoPlayer.PlaybackGate() {
            @Override
            public boolean canPlay() {
                // The dialog exists only during frame export, so preview stays blocked until it is
                // dismissed.
                return progressDialog == null || !progressDialog.isShowing();
            }
        });

        // The range is reapplied on each start, so handle moves made while paused take effect.
        player.setStartTime(startTime);
        player.setEndTime(endTime);

        player.start();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.next:
                confirmTrim();
                break;

            case R.id.music:
                pausePlayback();
                // Request code 1 matches the case in onActivityResult; pausing first keeps the
                // preview from running behind the music picker.
                MusicActivity.start(this, 1);
                break;

            case R.id.play_view:
                // The play icon doubles as state: visible means paused or stopped, so a tap plays;
                // hidden means playing, so a tap pauses.
                if (playIcon.getVisibility() == View.VISIBLE) {
                    togglePlayback();
                } else {
                    pausePlayback();
                }
                break;
        }
    }

    private void togglePlayback() {
        playIcon.setVisibility(View.GONE);

        if (player != null) {
            player.resume();
        } else {
            startPlayback();
        }
    }

    private void pausePlayback() {
        playIcon.setVisibility(View.VISIBLE);

        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data leaves the current music unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1: {
                Audio audio = (Audio) data.getSerializableExtra("MUSIC");
                // Music is taken only if its downloaded file exists; otherwise the earlier choice
                // and title stay.
                if (audio != null && new File(audio.getDownloadPath()).exists()) {
                    selectedAudio = audio;
                    musicTitle.setText(audio.getTitle());
                }
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so preview starts on first show; it is skipped
        // while an export dialog is showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            startPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onStartChanged(double startScale, double endScale) {
        // Any handle move pauses preview; it resumes only through a tap.
        pausePlayback();

        // Both ends are recomputed from the scales. Example: 0.25 and 0.75 on a 40 clip give 10
        // and 30, and a label of 20.
        startTime = mediaInfo.getDuration() * startScale;
        endTime = mediaInfo.getDuration() * endScale;

        if (player != null) {
            // Only the start goes to the player here; both ends are reapplied the next time
            // startPlayback runs.
            player.setStartTime(startTime);
        }

        int duration = (int) (endTime - startTime);
        showDuration(duration);
    }

    @Override
    public void onEndChanged(double startScale, double endScale) {
        pausePlayback();

        startTime = mediaInfo.getDuration() * startScale;
        endTime = mediaInfo.getDuration() * endScale;

        if (player != null) {
            player.setEndTime(endTime);
        }

        int duration = (int) (endTime - startTime);
        showDuration(duration);
    }

    @Override
    public boolean isRangeAllowed(double startScale, double endScale) {
        double s = mediaInfo.getDuration() * startScale;
        double e = mediaInfo.getDuration() * endScale;

        // Truncation lets a span such as 30.9 pass, since it casts to 30.
        int duration = (int) (e - s);

        return duration <= 30;
    }

    @Override
    public int getTrimDuration() {
        return (int) (endTime - startTime);
    }

    public void confirmTrim() {
        pausePlayback();

        int duration = (int) (endTime - startTime);
        // A span under one whole unit truncates to 0 and is refused, as is the 0..0 range left
        // when mediaInfo was null.
        if (duration <= 0) {
            ToastHelper.showToast(R.string.trim_video_duration_error);
            return;
        }

        exportFrames();
    }

    private void exportFrames() {
        // Any earlier dialog is dismissed before a new one replaces the field, so it is not left
        // on screen.
        dismissProgress();
        showProgress();
        // showProgress creates nothing once the activity is finishing, so the dialog may be absent
        // here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(0);
        }

        VideoFrameExtractor extractor = new VideoFrameExtractor();
        extractor.setListener(new VideoFrameExtractor.ExtractListener() {
            @Override
            public void onError(Exception e) {
                dismissProgress();
                TextToast.showRes(R.string.effect_video_process_failure);
            }

            @Override
            public void onProgress(double progress) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Progress arrives as a fraction: 0.456 gives 45, and anything past 1.0 is
                    // capped at 100.
                    int percentage = (int) (progress * 100);
                    if (percentage > 100) percentage = 100;

                    progressDialog.setProgress(percentage);
                }
            }

            @Override
            public void onComplete(final int width, final int height,
                          final long duration, final List<RecordFrame> frames) {
                videoWidth = width;
                videoHeight = height;
                videoDurationMs = duration;
                TrimActivity.this.frames = frames;

                // Chosen music skips the audio cut, so trimmedAudio is not built.
                if (selectedAudio != null) {
                    openEffectActivity();
                } else {
                    exportAudioAndOpen();
                }
            }
        });

        final File frameDir = new File(getFilesDir(), "frames");
        if (!frameDir.exists()) {
            frameDir.mkdirs();
        }

        FileUtil.deleteFiles(frameDir.getAbsolutePath(), false);
        // A new subfolder named by the current time in milliseconds receives this export's frames.
        File frameDirExportPath = new File(frameDir, String.valueOf(System.currentTimeMillis()));
        if (!frameDirExportPath.exists()) {
            frameDirExportPath.mkdirs();
        }

        List<VideoFrameExtractor.ExtractSegment> segments = new ArrayList<>();
        // One segment: source path, start and length; a range 10..30 gives start 10 and length 20.
        segments.add(new VideoFrameExtractor.ExtractSegment(myVideo.getVideoFilePath(), startTime, endTime - startTime));
        extractor.extract(segments, frameDirExportPath.getAbsolutePath(), 640, 3);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Dismissal is skipped once the activity is finishing, and any exception from dismiss
            // is logged instead of propagating.
            if (!isFinishing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }
        }
    }

    private void showProgress() {
        if (!isFinishing()) {
            progressDialog = new RecordProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    private void openEffectActivity() {
        dismissProgress();

        // Values are handed over through the shared EffectState instance; EffectActivity.start
        // receives only this activity.
        EffectState.getInstance().setWidth(videoWidth);
        EffectState.getInstance().setHeight(videoHeight);
        EffectState.getInstance().setDuration(videoDurationMs);
        EffectState.getInstance().setFrames(frames);
        // Chosen music wins; otherwise the clip's cut sound, which stays null when the clip has no
        // audio or the cut failed.
        EffectState.getInstance().setAudio(selectedAudio != null ? selectedAudio : trimmedAudio);

        EffectActivity.start(this);
    }

    // Without chosen music, the trimmed part of the video's own sound is used as audio.
    private void exportAudioAndOpen() {
        ThreadHelper.postToBackground(new Runnable() {
            @Override
            public void run() {
                // Reset first so a skipped or failed cut never reuses sound from an earlier
                // export.
                trimmedAudio = null;
                try {
                    if (mediaInfo != null && mediaInfo.hasAudio()) {
                        // Output named by a timestamp inside the audio folder, with an .mp4
                        // extension.
                        String outputFile = MediaFiles.getAudioDir() + "/" + MediaFiles.getTimestamp() + ".mp4";

                        Mp4Convertor convertor = new Mp4Convertor();
                        // Runs on the background thread and reads startTime and endTime as they
                        // stand at this moment.
                        convertor.convert(myVideo.getVideoFilePath(), outputFile,
                                startTime, endTime - startTime);

                        trimmedAudio = new Audio();
                        TypedData file = new TypedData();
                        file.setType("type.local");
                        file.setUri(outputFile);
                        trimmedAudio.setAudioFile(file);
                        trimmedAudio.setDownloadPath(outputFile);

                        // Every branch, failure included, continues to openEffectActivity on the
                        // UI thread, since it dismisses the dialog and starts an activity.
                        runOnUiThread(TrimActivity.this::openEffectActivity);
                    } else {
                        runOnUiThread(TrimActivity.this::openEffectActivity);
                    }
                } catch (Exception e) {
                    LogUtil.logException(e);

                    runOnUiThread(TrimActivity.this::openEffectActivity);
                }
            }
        });
    }

    /**
     * The video travels as the MY_VIDEO serializable extra read by loadVideo; the caller's
     * requestCode tags the result.
     */
    public static void startForResult(Activity a, MyVideo video, int requestCode) {
        Intent i = new Intent(a, TrimActivity.class);
        i.putExtra("MY_VIDEO", video);
        a.startActivityForResult(i, requestCode);
    }
}
