/*
 * SurfaceView that sizes itself to match a camera preview size once one is set, using the full
 * width it is offered.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView {
    private Camera.Size previewSize;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Asks for a new layout pass so the new size reaches onMeasure.
     */
    public void setPreviewSize(Camera.Size previewSize) {
        this.previewSize = previewSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no size, or a zero width, measuring falls back to the normal SurfaceView rules.
        if (previewSize == null || previewSize.width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The camera width and height are swapped to give a portrait ratio: width 1080 with a
        // 1920x1080 preview gives 1080*1920/1080 = 1920. Integer division drops any fraction.
        int height = width * previewSize.width / previewSize.height;

        setMeasuredDimension(width, height);
    }
}
