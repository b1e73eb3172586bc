/*
 * Hosts the effect-editing screen. It reads the frame size, duration, frames and audio left in the
 * shared EffectState and hands them to an EffectPreviewController, which drives playback on a
 * MockRecorderView. It also lists effects from EffectListProvider in a horizontal
 * EffectListAdapter: long-pressing an item applies its effect through the controller, and
 * releasing the item removes it again. The controller calls back through the RecordView and
 * EffectScreen methods to move the seek bar, toggle the play button and report export progress,
 * success or failure. On destroy it releases the controller, resets EffectState and deletes the
 * record directory in the background.
 */
package com.prirovik.funimate.effect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.preview.PreviewActivity;
import com.sysazo.video.slide.effect.maker.photo.video.widgets.RecordProgressDialog;
import com.sysazo.video.slide.effect.maker.util.ThreadHelper;
import com.sysazo.video.slide.effect.maker.widgets.CommonDialog;
import com.sysazo.video.slide.effect.maker.widgets.toast.TextToast;
import com.prirovik.funimate.effect.beans.EffectItem;
import com.prirovik.funimate.effect.list.EffectListAdapter;
import com.prirovik.funimate.effect.preview.EffectListProvider;
import com.prirovik.funimate.effect.preview.EffectPreviewController;
import com.prirovik.funimate.effect.recorder.EffectScreen;
import com.prirovik.funimate.effect.recorder.RecordView;
import com.prirovik.funimate.effect.state.EffectState;
import com.prirovik.funimate.effect.widget.EffectSeekBar;
import com.prirovik.music.beans.Audio;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordFrame;
import com.prirovik.videorecorder.bitmaprecorder.mock.MockRecorderView;
import com.prirovik.zenutilis.FileUtil;
import com.prirovik.zenutilis.MarketUtils;
import com.prirovik.zenutilis.log.LogUtil;

import java.util.List;

public class EffectActivity extends BaseAppCompatActivity
        implements View.OnClickListener, EffectListAdapter.EffectListener, RecordView, EffectScreen {

    private ImageView backButton;
    private TextView doneButton;
    private MockRecorderView recorderView;
    private ImageView playButton;
    private EffectSeekBar seekBar;
    private RecyclerView effectList;
    private EffectListAdapter adapter;
    /**
     * Used only in initEffects, to build the effect list.
     */
    private EffectListProvider presenter;
    /**
     * Stays null when initEffects closes the screen early, which is why onPause and onDestroy test
     * it before use.
     */
    private EffectPreviewController recordPresenter;
    private RecordProgressDialog progressDialog;
    /**
     * Preference store whose isUnlockEffect flag gates the carousel effect; the adapter reads the
     * same flag through its own instance.
     */
    private SlideShowPreferences unlockManager;
    /**
     * Set by onPause only when playback was running, and cleared by onResume once playback
     * restarts.
     */
    private boolean playOnResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Views must exist first, because initEffects attaches the adapter to effectList and the
        // controller to seekBar.
        bindViews();
        initEffects();
    }

    private void bindViews() {
        setContentView(R.layout.activity_effect);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        doneButton = (TextView) findViewById(R.id.done);
        doneButton.setOnClickListener(this);

        recorderView = (MockRecorderView) findViewById(R.id.mock_recorder_view);
        recorderView.setOnClickListener(this);
        playButton = (ImageView) findViewById(com.facebook.ads.R.id.play);

        seekBar = (EffectSeekBar) findViewById(R.id.effect_seek_bar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Only user drags seek the controller. The programmatic setProgress calls in
                // setSeekProgress and restartPreview report fromUser as false, so they do not feed
                // back into the controller.
                if (fromUser) {
                    recordPresenter.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        effectList = (RecyclerView) findViewById(R.id.effect_list);
        // Horizontal and not reversed, so the first effect sits at the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectList.setLayoutManager(layoutManager);
    }

    private void initEffects() {
        unlockManager = new SlideShowPreferences(this);
        adapter = new EffectListAdapter(this);
        adapter.setListener(this);
        effectList.setAdapter(adapter);

        // The effect list is filled before the state checks below, so the adapter has its items
        // even when the screen then closes.
        presenter = new EffectListProvider(this);
        List<EffectItem> effects = presenter.buildEffects();
        adapter.setEffects(effects);


        // Any missing piece of shared state (non-positive size or duration, null or empty frames)
        // closes the screen before recordPresenter exists. Audio is not checked and is passed on
        // as it is.
        int width = EffectState.getInstance().getWidth();
        if (width <= 0) {
            finish();
            return;
        }
        int height = EffectState.getInstance().getHeight();
        if (height <= 0) {
            finish();
            return;
        }
        long duration = EffectState.getInstance().getDuration();
        if (duration <= 0) {
            finish();
            return;
        }
        List<RecordFrame> frames = EffectState.getInstance().getFrames();
        if (frames == null || frames.size() <= 0) {
            finish();
            return;
        }
        Audio audio = EffectState.getInstance().getAudio();

        recordPresenter = new EffectPreviewController(this, width, height, duration, frames, audio);
        // The seek bar receives the same controller that drives playback.
        seekBar.setRecordPresenter(recordPresenter);
        // Playback starts as soon as the screen opens.
        restartPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recordPresenter != null) {
            // Remembers whether playback was running so that onResume restarts only in that case.
            playOnResume = recordPresenter.isPlaying();
            recordPresenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays on what onPause paused; a preview the user paused stays paused.
        if (playOnResume) {
            playOnResume = false;
            recordPresenter.play();
        }
    }

    @Override
    public MockRecorderView getRecorderView() {
        return recorderView;
    }

    @Override
    public void refreshProgress(final int position) {
        // Callers may run on another thread, so the seek bar is only touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgressAndRefresh(position);
            }
        });
    }

    @Override
    public void refreshProgress() {
        // Re-applies the seek bar's current progress, posted to the UI thread like the other
        // overload.
        refreshProgress(seekBar.getProgress());
    }

    @Override
    public void setSeekProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public void restartPreview() {
        recordPresenter.startPreview();
        recordPresenter.play();
        playButton.setVisibility(View.GONE);
        // The seek bar is synced to the controller's current frame, so its progress is counted in
        // frames, the same unit passed to seekTo.
        seekBar.setProgress(recordPresenter.getCurrentFrame());
    }

    @Override
    public void setPlayButtonVisibility(int visibility) {
        playButton.setVisibility(visibility);
    }

    @Override
    public void showExportProgress() {
        // Any dialog still showing is closed before a new one is created, so repeated exports do
        // not stack dialogs.
        dismissProgress();
        showProgress();
    }

    private void dismissProgress() {
        // Dismissal is skipped while the activity is finishing.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        // No dialog is created while finishing, so progressDialog can still hold an earlier
        // instance.
        if (!isFinishing()) {
            progressDialog = new RecordProgressDialog(this);
            progressDialog.setProgress(0);
            // The user cannot cancel it. Progress starts at 0 and is raised by setExportProgress.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onVideoExported(MyVideo video) {
        dismissProgress();
        // Opens the preview screen with the exported video and a tag naming this screen as the
        // source.
        PreviewActivity.start(this, video, "FROM_EFFECT_VIDEO");
    }

    @Override
    public void onExportFailed() {
        dismissProgress();
        TextToast.showRes(R.string.effect_record_failure);
    }

    @Override
    public void setExportProgress(int progress) {
        // Progress that arrives when no dialog is showing is dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.done:
                recordPresenter.exportVideo();
                break;
            case R.id.mock_recorder_view:
                // While recording, a tap toggles pause and play. Otherwise a tap restarts the
                // preview and hides the play button.
                if (recordPresenter.isRecording()) {
                    if (recordPresenter.isPlaying()) {
                        recordPresenter.pause();
                    } else {
                        recordPresenter.play();
                    }
                } else {
                    restartPreview();
                }

                break;
        }
    }

    @Override
    public void onEffectClick(final int position) {
        EffectItem effect = adapter.getEffect(position);
        // The carousel effect stays locked until the user accepts the unlock dialog.
        if (effect.getNameResId() == R.string.effect_carousel_text && !unlockManager.isUnlockEffect().getOr(false)) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setOkText(R.string.effect_unlock_ok);
            dialog.setCancelText(R.string.effect_unlock_cancel);
            dialog.setContentText(R.string.effect_unlock_content);
            dialog.setTitle(R.string.effect_unlock_title);
            dialog.setCancelable(false);
            dialog.setActionListener(new CommonDialog.ActionListener() {
                @Override
                public void onCancel() {
                    // Cancel only closes the dialog; the effect stays locked and is not applied.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onOk() {
                    // The flag is stored before the store page opens, so the carousel is unlocked
                    // whatever the user does there. Refreshing the adapter rebinds the rows, which
                    // swaps the lock icon for the real one.
                    unlockManager.isUnlockEffect().put(true);
                    adapter.notifyDataSetChanged();
                    MarketUtils.openAppPage(EffectActivity.this, getApplicationContext().getPackageName());
                }
            });
            dialog.show();
        } else {
            // Applied while the item is held down; onRecordClick removes it on release.
            recordPresenter.applyEffect(effect);
        }
    }

    @Override
    public void onRecordClick() {
        // Called when a long-pressed effect item is released.
        recordPresenter.removeEffect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordPresenter != null) {
            recordPresenter.release();
        }
        // Clears the shared state that initEffects read.
        EffectState.getInstance().reset();
        clearCache();
    }

    private void clearCache() {
        // Deletion runs off the main thread, and a SlideShowException thrown in the try is only
        // logged.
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

    /**
     * Starts the screen with no extras; it takes its input from EffectState instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EffectActivity.class);
        context.startActivity(intent);
    }

}
