/*
 * Abstract base for a camera preview and recording view, holding the two callbacks and the
 * previewing and recording flags. Subclasses do the camera and recording work and update the
 * flags. They then call notifyStateChanged to report the flags to the camera callback. Callers
 * register callbacks and then call setup, which hands the filter settings to the subclass's init.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prirovik.videorecorder.gl.VideoRecorderCallback;
import com.prirovik.zenutilis.log.LogUtil;

/**
 * Base view for camera preview and video recording.
 */
public abstract class CameraView extends FrameLayout {
    protected CameraCallback cameraCallback;
    protected VideoRecorderCallback recorderCallback;
    protected boolean previewing;
    protected boolean recording;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCameraViewCallback(CameraCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    public void setVideoRecorderCallback(VideoRecorderCallback recorderCallback) {
        this.recorderCallback = recorderCallback;
    }

    public abstract void init(NamedFilter params);

    /**
     * Only forwards to init; any rule that init runs once is left to the subclass.
     */
    public void setup(NamedFilter params) {
        init(params);
    }

    public abstract void setFaceFront(boolean faceFront);

    public abstract void setPortrait(boolean portrait);

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isRecording() {
        return recording;
    }

    public abstract void startRecording(boolean recordAudio);

    public abstract void stopRecording(boolean success);

    public abstract void hide();
    public abstract void show();

    /**
     * Sends both flags together, so a listener sees the pair as it stands after each change. An
     * exception thrown by the listener is logged and not passed back to the camera or recording
     * code that called this.
     */
    protected void notifyStateChanged() {
        try {
            if (cameraCallback != null) {
                this.cameraCallback.onStateChanged(previewing, recording);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }
}
