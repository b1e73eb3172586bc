/*
 * A GLSurfaceView with an OpenGL ES 2.0 context that sizes itself from a camera preview size and
 * forwards surface creation and destruction to an optional listener. Until setPreviewSize supplies
 * a positive width the view measures like a plain GLSurfaceView; afterwards requestLayout triggers
 * onMeasure, which grows the view past the available area where needed so the preview keeps its
 * aspect ratio.
 */
package com.sysazo.video.slide.effect.maker.record.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.prirovik.zenutilis.Logger;

public class CameraGLSurfaceView extends GLSurfaceView {
    /**
     * -1 marks that no preview size has been set yet; onMeasure tests only the width.
     */
    private int previewWidth = -1;
    private int previewHeight = -1;
    private SurfaceCallback callback;

    public CameraGLSurfaceView(Context context) {
        super(context);
        // GLSurfaceView needs the client version before a renderer is set, so it is fixed at
        // construction.
        setEGLContextClientVersion(2);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
    }

    public void setCallback(SurfaceCallback callback) {
        this.callback = callback;
    }

    public void setPreviewSize(int frameWidth, int frameHeight) {
        Logger.debug("CameraGLSurfaceView setPreviewSize %d %d", frameWidth, frameHeight);
        previewWidth = frameWidth;
        previewHeight = frameHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (previewWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth;
        int measuredHeight;

        // scale the preview to cover the available area, keeping its aspect ratio
        measuredHeight = previewHeight * width / previewWidth;
        // Example: area 1080x1920 with preview 1280x720 gives height 720*1080/1280 = 607, less
        // than 1920, so width becomes 1280*1920/720 = 3413 and height 1920; integer division
        // truncates both.
        if (measuredHeight < height) {
            measuredWidth = previewWidth * height / previewHeight;
            measuredHeight = height;
        } else {
            measuredWidth = width;
        }
        Logger.debug("CameraGLSurfaceView onMeasure %d %d", measuredWidth, measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The listener sees the new surface before GLSurfaceView's own handling of it.
        if (callback != null) {
            callback.onSurfaceCreated(holder);
        }
        super.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The listener is told before GLSurfaceView tears down its use of the surface.
        if (callback != null) {
            callback.onSurfaceDestroyed(holder);
        }
        super.surfaceDestroyed(holder);
    }

    public interface SurfaceCallback {
        void onSurfaceCreated(SurfaceHolder holder);
        void onSurfaceDestroyed(SurfaceHolder holder);
    }
}
