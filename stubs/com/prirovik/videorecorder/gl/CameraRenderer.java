package com.prirovik.videorecorder.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.prirovik.filter.Filter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the maker's camera preview renderer (GL, a renderer): it draws nothing. Each time
 * the surface view's surface is created it makes a new SurfaceTexture for the camera to preview
 * into and reports it on the main thread.
 */
public class CameraRenderer implements GLSurfaceView.Renderer, SurfaceHolder.Callback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private SurfaceTexture surfaceTexture;

    public CameraRenderer(Context context, Filter filter, Object glLock) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRecordingRenderer(RecordingRenderer recordingRenderer) {
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
        surfaceView.setRenderer(this);
        surfaceView.getHolder().addCallback(this);
    }

    public void setFilter(Filter filter) {
    }

    public void setPreviewSize(int width, int height) {
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void stop() {
    }

    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        release();
        final SurfaceTexture texture = new SurfaceTexture(0);
        surfaceTexture = texture;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Dropped when the surface went away before this ran.
                if (callback != null && texture == surfaceTexture) {
                    callback.onSurfaceTextureCreated(texture);
                }
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    public interface Callback {
        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

        void onFrame(int texture, float[] matrix, float pixelWidth, float pixelHeight, long timeStamp);
    }
}
