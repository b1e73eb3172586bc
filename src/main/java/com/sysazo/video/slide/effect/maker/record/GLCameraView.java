/*
 * Camera view that draws the preview through a GLSurfaceView and records what it draws. A
 * CameraRenderer draws the preview and a RecordingRenderer feeds the encoder, and both share one
 * lock object. init builds the views once. The surface callbacks then open the camera and start
 * the preview. Each new camera frame asks for a render, and destroying the surface tears
 * everything down. Recording writes a file named by the filter settings, at the preview size.
 * Recorder events are passed on to the registered recorder callback.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.sysazo.video.slide.effect.maker.record.gl.CameraGLSurfaceView;
import com.prirovik.filter.Filter;
import com.prirovik.videorecorder.gl.CameraRenderer;
import com.prirovik.videorecorder.gl.RecordingRenderer;
import com.prirovik.videorecorder.gl.VideoRecorderCallback;
import com.prirovik.videorecorder.gl.encoder.EncoderConfig;
import com.prirovik.zenutilis.log.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * The GLSurfaceView based implementation of CameraView
 */
public class GLCameraView extends CameraView implements
        SurfaceTexture.OnFrameAvailableListener, CameraGLSurfaceView.SurfaceCallback, CameraRenderer.Callback,
        VideoRecorderCallback {

    protected CameraGLSurfaceView glSurfaceView;

    private CameraController cameraController;
    private CameraRenderer cameraRenderer;
    private RecordingRenderer recordingRenderer;

    private boolean frameReady;
    /**
     * Created in init and passed to both renderers, so they share one lock.
     */
    private Object glLock;

    /**
     * Set once the camera opens, and cleared only by stopCamera.
     */
    private boolean cameraStarted;
    private boolean faceFront;
    private boolean portrait;
    /**
     * Set when opening the camera fails, which blocks further attempts. setFaceFront clears it.
     */
    private boolean startFailed;
    private NamedFilter recordParams;
    private Filter filter;
    private boolean recordAudio;

    public GLCameraView(Context context) {
        super(context);
    }

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GLCameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setPortrait(boolean portrait) {
        // Does nothing when the value is unchanged, so the preview is not resized again for no
        // reason.
        if (portrait == this.portrait) {
            return;
        }

        this.portrait = portrait;
        // Before the camera is open, the value is only stored; openCamera reads it through
        // isPortrait.
        if (cameraController != null) {
            cameraController.setSwapSizes(portrait);

            // The preview size is read after the swap setting is applied. Both the renderer and
            // the surface then get the same size.
            CameraController.CameraSize size = cameraController.getPreviewSize();
            if (size != null) {
                if (cameraRenderer != null) {
                    cameraRenderer.setPreviewSize(size.width, size.height);
                }

                if (glSurfaceView != null) {
                    glSurfaceView.setPreviewSize(size.width, size.height);
                }
            }
        }
    }

    @Override
    public void setFaceFront(final boolean faceFront) {
        // Only stores the facing. It is used the next time openCamera runs, and clearing
        // startFailed lets that next attempt go ahead.
        this.faceFront = faceFront;
        startFailed = false;
    }

    @Override
    public void init(NamedFilter params) {
        // glSurfaceView is non-null only after setupViews, so a second call fails here.
        if (glSurfaceView != null) {
            throw new RuntimeException("Could not init twice.");
        }

        // The lock and the recording renderer must exist before setupViews, which passes them to
        // the camera renderer.
        glLock = new Object();
        recordParams = params;
        filter = recordParams.filter;
        recordingRenderer = new RecordingRenderer(getContext(), filter, glLock);
        recordingRenderer.setCallback(this);
        setupViews();
    }

    /**
     * Needs init to have run first, since both renderers are created there. The filter field is
     * left unchanged.
     */
    public void setFilter(Filter filter) {
        recordingRenderer.setFilter(filter);
        cameraRenderer.setFilter(filter);
    }

    private void setupViews() {
        glSurfaceView = new CameraGLSurfaceView(getContext());
        FrameLayout.LayoutParams cameraParams = generateDefaultLayoutParams();
        cameraParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        cameraParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        cameraParams.gravity = Gravity.CENTER;
        // Index 0 puts the surface under any other children. Its height is WRAP_CONTENT, so the
        // surface's own measurement decides it.
        addView(this.glSurfaceView, 0, cameraParams);
        this.glSurfaceView.setCallback(this);

        recordingRenderer.setSurfaceView(glSurfaceView);

        cameraRenderer = new CameraRenderer(getContext().getApplicationContext(), filter, glLock);
        cameraRenderer.setCallback(this);
        cameraRenderer.setRecordingRenderer(recordingRenderer);
        cameraRenderer.setSurfaceView(glSurfaceView);
        // In this mode a frame is drawn only when requestRender is called; onFrameAvailable calls
        // it for each camera frame.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        recordingRenderer.setFilter(filter);
        cameraRenderer.setFilter(filter);
    }

    private void startCamera() {
        // Both surface callbacks call this method, and the flag turns the second call into a
        // no-op. After a failed open, later calls return at once until the facing changes.
        if (cameraStarted || startFailed) {
            return;
        }

        try {
            openCamera();
        } catch (Exception e) {
            startFailed = true;
            LogUtil.reportException(e);
            if (cameraCallback != null) {
                cameraCallback.onError(e);
            }
            return;
        }

        cameraStarted = true;
        // Resumes the GL thread only after the camera has opened.
        this.glSurfaceView.onResume();

        CameraController.CameraSize size = this.cameraController.getPreviewSize();
        this.cameraRenderer.setPreviewSize(size.width, size.height);
    }

    /**
     * Each teardown step has its own try block, so a failure in one still lets the later steps
     * run. A recording in progress is stopped with false before the preview stops and the camera
     * is released.
     */
    private void stopCamera() {
        if (!cameraStarted) {
            return;
        }
        cameraStarted = false;

        try {
            finishRecording(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both flags are reported false before the renderer and GL thread stop.
        previewing = false;
        recording = false;
        notifyStateChanged();

        if (this.glSurfaceView != null) {
            this.cameraRenderer.stop();
            this.cameraRenderer.release();
            this.glSurfaceView.onPause();
        }
    }

    @Override
    public void startRecording(boolean recordAudio) {
        this.recordAudio = recordAudio;
        try {
            beginRecording();
            // While recording, previewing is false, so the two flags are never true together. A
            // failure clears both.
            recording = true;
            previewing = false;

        } catch (Exception e) {
            LogUtil.logException(e);
            previewing = false;
            recording = false;
        }

        notifyStateChanged();
    }

    @Override
    public void stopRecording(boolean success) {
        // Does nothing when not recording, so no state callback fires.
        if (isRecording()) {
            try {
                finishRecording(success);
                recording = false;
                // On success the view goes back to previewing. On failure both flags are false.
                previewing = true;
            } catch (Exception e) {
                e.printStackTrace();
                recording = false;
                previewing = false;
            }

            notifyStateChanged();
        }
    }

    @Override
    public void hide() {
        // hide clears the child before this view; show reverses the order.
        if (glSurfaceView != null) {
            glSurfaceView.setVisibility(GONE);
        }
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        if (glSurfaceView != null) {
            glSurfaceView.setVisibility(VISIBLE);
        }
    }

    // Helpers

    private void openCamera() {
        // Exceptions thrown here reach the catch in startCamera, which sets startFailed.
        cameraController = CameraController.create(getContext(), isPortrait());
        cameraController.setFaceFront(faceFront);
        cameraController.prepare();
    }

    private void releaseCamera() {
        if (cameraController != null) {
            cameraController.release();
            // Clearing the field makes setPortrait skip its camera work after release.
            cameraController = null;
        }
    }

    private void startPreview() throws IOException {
        if (!cameraController.isOpened()) {
            throw new RuntimeException("CameraView: Camera is not ready.");
        }

        // The camera draws into the renderer's SurfaceTexture. The surface gets the preview size
        // before the preview starts.
        cameraController.getCamera().setPreviewTexture(cameraRenderer.getSurfaceTexture());
        CameraController.CameraSize size = cameraController.getPreviewSize();
        this.glSurfaceView.setPreviewSize(size.width, size.height);
        cameraController.getCamera().startPreview();
    }

    private void stopPreview() {
        cameraController.stopPreview();
    }

    private void finishRecording(boolean sendVideo) {
        recordingRenderer.stopRecording(sendVideo);
    }

    private void beginRecording() {
        // The encoder uses the preview size, and writes to a file whose path is recordParams.name.
        CameraController.CameraSize size = cameraController.getPreviewSize();

        int bufferSize = computeBufferSize(size.width, size.height);
        EncoderConfig encoderConfig = new EncoderConfig(
                new File(recordParams.name),
                size.width,
                size.height,
                bufferSize);

        recordingRenderer.startRecording(encoderConfig, recordAudio);
    }

    private int computeBufferSize(int width, int height) {
        // Four bytes per pixel: 1280x720 gives 1280*720*4 = 3,686,400.
        return width * height * 4;
    }

    private boolean isPortrait() {
        return portrait;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until a surface texture exists, the FrameLayout's own measurement is used.
        if (!frameReady) {
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (glSurfaceView != null) {
            // The surface is measured with an unspecified height, so it can pick its own height.
            // This view then takes the full size from both specs.
            glSurfaceView.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        }

        setMeasuredDimension(width, height);
    }

    // Callback methods

    @Override
    public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
        // Runs startCamera again, which does nothing if the surface callback already opened the
        // camera. If the camera failed to open, startPreview throws and the catch leaves both
        // flags false.
        startCamera();
        // Set before the preview starts, so later measure passes use the custom sizing.
        frameReady = true;
        try {
            surfaceTexture.setOnFrameAvailableListener(this);
            startPreview();
            previewing = true;
            recording = false;
        } catch (Exception e) {
            LogUtil.reportException(e);
            previewing = false;
            recording = false;
        }

        notifyStateChanged();
    }

    @Override
    public void onFrame(int texture, float[] matrix, float pixelWidth, float pixelHeight, long timeStamp) {
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        startCamera();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // Cleared before teardown, so later measure passes use the FrameLayout's own measurement
        // again.
        frameReady = false;
        stopCamera();
    }

    @Override
    public void onRecordStart() {
        // Recorder events are passed on only when a recorder callback is set.
        if (recorderCallback != null) {
            recorderCallback.onRecordStart();
        }
    }

    @Override
    public void onRecordFinish(boolean saved) {
        if (recorderCallback != null) {
            recorderCallback.onRecordFinish(saved);
        }
    }
}
