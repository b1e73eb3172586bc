/*
 * Produces the final video from a recorded one, optionally with music. Local audio is used
 * directly by its URI, while other audio is first fetched through AudioTask. A ProcessorChain then
 * runs an optional merge step, followed by move and record steps. Outcomes reach the VideoListener
 * through onVideoChanged, after createVideo has already called onClose on it. The two running
 * tasks are held in fields so release can cancel whichever one is still active, and each field is
 * cleared when its task reports back.
 */
package com.sysazo.video.slide.effect.maker.preview.presenter;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.preview.listener.VideoListener;
import com.sysazo.video.slide.effect.maker.record.AudioTask;
import com.sysazo.video.slide.effect.maker.record.processor.ProcessCallback;
import com.sysazo.video.slide.effect.maker.record.processor.MoveVideoFileProcessor;
import com.sysazo.video.slide.effect.maker.record.processor.ProcessorChain;
import com.sysazo.video.slide.effect.maker.record.processor.RecordProcessor;
import com.sysazo.video.slide.effect.maker.record.processor.VideoMergeProcessor;
import com.sysazo.video.slide.effect.maker.record.processor.VideoProcessor;
import com.sysazo.video.slide.effect.maker.toast.ToastHelper;
import com.prirovik.common.log.DebugLog;
import com.prirovik.http.beans.TypedData;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.beans.LocalAudio;
import com.prirovik.zenutilis.Logger;

import java.io.File;

public class PreviewPresenter implements PreviewView {
    private VideoListener view;

    private ProcessorChain processTask;

    private AudioTask audioTask;
    /**
     * Audio path handed to the chain: a local URI, or the value AudioTask.start returns. It is set
     * only when audio is given and is kept across calls.
     */
    private String audioPath;

    public PreviewPresenter(VideoListener view) {
        this.view = view;
    }

    @Override
    public void createVideo(Audio audio, MyVideo video) {
        // The listener is told to close before any work starts, on every branch.
        view.onClose();
        if (audio == null) {
            processVideo(audio, video);
        } else {
            TypedData data = audio.getAudioFile();
            // Audio typed "type.local" needs no download; its URI becomes the path directly.
            if ("type.local".equals(data.getType())) {
                audioPath = data.getUri();
                processVideo(audio, video);
            } else {
                downloadAudioThenCreate(audio, video);
            }
        }
    }

    @Override
    public void release() {
        if (audioTask != null) {
            audioTask.cancel();
            audioTask = null;
        }
        if (processTask != null) {
            processTask.cancel();
            processTask = null;
        }
    }

    private void downloadAudioThenCreate(final Audio audio, final MyVideo video) {
        audioTask = new AudioTask(audio);
        audioTask.setListener(new AudioTask.ResultCallback() {
            @Override
            public void onResult(boolean needGrantPermission, Audio downloadedAudio, String audioTempPath) {
                Logger.debug("PreviewPresenter download audio %b", needGrantPermission);
                // Cleared first, so a later release does not cancel a task that has already
                // finished.
                audioTask = null;
                // If the flag is false, a download-error toast is shown and no video is processed;
                // only true goes on to processing.
                if (!needGrantPermission) {
                    ToastHelper.showToast(R.string.music_download_error);
                } else {
                    processVideo(audio, video);
                }
            }
        });
        // The value returned by start becomes audioPath, which processVideo later hands to the
        // chain.
        audioPath = audioTask.start();
    }

    private void processVideo(Audio audio, MyVideo video) {
        processTask = new ProcessorChain();
        processTask.setCallback(new ProcessCallback() {
            @Override
            public void onProcessed(VideoProcessor task, Exception e, MyVideo nextVideo, String path) {
                Logger.info("ProcessCompleted");
                processTask = null;
                // On failure the stack trace is printed, a toast is shown and the listener gets
                // onVideoChanged(false, null).
                if (e != null) {
                    e.printStackTrace();
                    ToastHelper.showToast(R.string.record_process_failed);
                    view.onVideoChanged(false, null);
                } else {
                    view.onVideoChanged(true, nextVideo);
                    // Integer division truncates the size: 5,767,168 bytes becomes 5632 KB and
                    // then 5, logged as "Size = 5M".
                    DebugLog.log("Size = " + new File(nextVideo.getVideoFilePath()).length()/1024/1024 + "M");
                }
            }
        });
        // The merge step is added only when audio was given.
        if (audio != null) {
            processTask.addProcessor(new VideoMergeProcessor());
        }
        // Template audio is treated as no audio: the new video carries null instead of the audio
        // object. Both branches keep the original file path.
        MyVideo newVideo = LocalAudio.isTemplate(audio) ?
                new MyVideo(video.getVideoFilePath(), null) :
                new MyVideo(video.getVideoFilePath(), audio);
        // Move and record are added after the optional merge, so the chain lists merge, move,
        // record. Processing starts on newVideo with the current audioPath.
        processTask
                .addProcessor(new MoveVideoFileProcessor())
                .addProcessor(new RecordProcessor())
                .process(newVideo, audioPath);
    }

    @Override
    public void markDeleteClicked() {
        org.androidannotations.api.sharedpreferences.BooleanPrefField isDeleteClicked = new SlideShowPreferences(SlideShowApplication.getAppContext()).isDeleteClicked();
        // The preference is written only when it is not already true.
        if (!isDeleteClicked.get()) {
            isDeleteClicked.put(true);
        }
    }
}
