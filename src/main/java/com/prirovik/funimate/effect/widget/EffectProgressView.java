/*
 * Paints a horizontal timeline of effect ranges, mapping each frame to an x position by scaling
 * frame/duration to the view width. onDraw first paints every stored segment except the one being
 * edited, then paints the live range from the controller's start and stop frames on top of them.
 * setRecordPresenter must be called before anything shows: both draw steps return early while the
 * controller is null, and it also captures the duration used for scaling.
 */
package com.prirovik.funimate.effect.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.funimate.effect.preview.EffectPreviewController;
import com.prirovik.funimate.effect.state.EffectHelper;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordSegment;

import java.util.List;

public class EffectProgressView extends View {
    /**
     * One shared paint; each rectangle sets its own colour on it before drawing.
     */
    private Paint paint;
    /**
     * Pixel inset from top and bottom; every rectangle spans from margin down to height minus
     * margin.
     */
    private int margin;
    private EffectPreviewController presenter;
    /**
     * Copied from the controller once, when it is set. Being a float, it makes the divisions in
     * the draw steps floating-point rather than integer division.
     */
    private float maxDuration;
    private Resources resources;

    public EffectProgressView(Context context) {
        super(context);
        initPaint();

    }

    public EffectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();


    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        margin = getResources().getDimensionPixelSize(R.dimen.effect_seek_bar_margin);
        resources = getResources();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSegments(canvas);
        // The live range is drawn last, so it sits on top of any stored segment it overlaps.
        drawHighlight(canvas);
    }

    // Draws the already applied effect segments, skipping the one being edited.
    private void drawSegments(Canvas canvas) {
        if (presenter == null) return;
        List<RecordSegment> effectFrames = presenter.getEffectFrames();
        if (effectFrames == null || effectFrames.size() <= 0) return;
        int width = getWidth();
        int height = getHeight();
        for (RecordSegment segment : effectFrames) {
            // What counts as the current effect is decided by RecordSegment's equals.
            if (segment.equals(presenter.getCurrentEffect())) continue;
            int currentEffectProgress = segment.getStart();
            int currentEffectMax = segment.getEnd();
            int colorResId = EffectHelper.getColorForEffect(segment);
            paint.setColor(resources.getColor(colorResId));
            // Example: start 45 with maxDuration 90 on a 600 px wide view gives (45/90)*600 = 300
            // px; the cast truncates toward zero.
            int start = (int) ((currentEffectProgress / maxDuration) * width);
            int end = (int) ((currentEffectMax / maxDuration) * width);
            Rect rect = new Rect(start, margin, end, height - margin);
            canvas.drawRect(rect, paint);
        }
    }

    // Draws the effect range that is currently being recorded.
    private void drawHighlight(Canvas canvas) {
        if (presenter == null) return;
        int startFrame = presenter.getEffectStartFrame();
        int endFrame = presenter.getEffectStopFrame();
        int colorResId = presenter.getEffectColor();
        // A negative frame means no range is active, and an empty or reversed range (end <= start)
        // draws nothing.
        if (startFrame < 0 || endFrame < 0 || endFrame <= startFrame) return;
        int width = getWidth();
        int height = getHeight();
        paint.setColor(resources.getColor(colorResId));
        int start = (int) ((startFrame / maxDuration) * width);
        int end = (int) ((endFrame / maxDuration) * width);
        Rect rect = new Rect(start, margin, end, height - margin);
        canvas.drawRect(rect, paint);
    }


    public void setRecordPresenter(EffectPreviewController presenter) {
        this.presenter = presenter;
        // presenter must be non-null, since getDuration is called on it directly.
        this.maxDuration = presenter.getDuration();
    }
}
