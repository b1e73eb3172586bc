package com.sysazo.video.slide.effect.maker.main.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sysazo.video.slide.effect.maker.R;

/**
 * An image sticker of the editor and the collage, drawn like TextStickerView: one finger drags it,
 * the bottom-right handle or two fingers scale and rotate it, and the top-left handle removes it
 * from its parent. Handles keep a fixed size on screen whatever the scale.
 */
public class StickerImageView extends RelativeLayout {
    boolean active = true;
    int margin = (getResources().getDisplayMetrics().widthPixels * 25) / 480;
    int controlSize = Math.min(100, (getResources().getDisplayMetrics().widthPixels * 50) / 480);
    private String name;
    private ImageView imageView;
    private Bitmap controlBitmap, deleteBitmap;
    // 0 = move, 1 = scale/rotate by the control handle, 2 = pressed on the delete handle,
    // 3 = scale/rotate by two fingers, -1 = nothing until the next touch-down
    private int touchMode = -1;
    private float lastX, lastY, vectorX, vectorY;
    private float scale = 1;

    public StickerImageView(Context context, Bitmap bitmap) {
        super(context);
        imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        setLayoutParams(params);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(margin, margin, margin, margin);
        addView(imageView, imageParams);
        controlBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.button_sticker_control);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.button_sticker_delete);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (active && getParent() != null) {
            ((ViewGroup) getParent()).bringChildToFront(this);
        }
        invalidate();
    }

    public boolean isActive() {
        return active;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!active) return;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFD8D8D8);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        float width = getWidth();
        float height = getHeight();
        float size = controlSize / scale;
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), 5, 5, paint);
        canvas.drawBitmap(controlBitmap, null, new RectF(width - size, height - size, width, height), paint);
        canvas.drawBitmap(deleteBitmap, null, new RectF(0, 0, size, size), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float[] point = toParent(e, 0);
        float size = controlSize / scale;
        boolean onDelete = e.getX() < size && e.getY() < size;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = onDelete ? 2 : e.getX() > getWidth() - size && e.getY() > getHeight() - size ? 1 : 0;
                vectorX = point[0] - getX() - getWidth() / 2f;
                vectorY = point[1] - getY() - getHeight() / 2f;
                setActive(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                float[] secondDown = toParent(e, 1);
                touchMode = 3;
                vectorX = secondDown[0] - point[0];
                vectorY = secondDown[1] - point[1];
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 0) {
                    setX(getX() + point[0] - lastX);
                    setY(getY() + point[1] - lastY);
                } else if (touchMode == 1) {
                    scaleAndRotate(point[0] - getX() - getWidth() / 2f, point[1] - getY() - getHeight() / 2f);
                } else if (touchMode == 3 && e.getPointerCount() > 1) {
                    float[] secondPoint = toParent(e, 1);
                    scaleAndRotate(secondPoint[0] - point[0], secondPoint[1] - point[1]);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = -1;
                break;
            case MotionEvent.ACTION_UP:
                if (touchMode == 2 && onDelete && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                touchMode = -1;
                break;
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    /** A pointer of the event in the parent's coordinates, undoing this view's own transform. */
    private float[] toParent(MotionEvent e, int index) {
        float[] point = {e.getX(index), e.getY(index)};
        getMatrix().mapPoints(point);
        point[0] += getLeft();
        point[1] += getTop();
        return point;
    }

    /**
     * Scales by the change in length of the vector between the two touch points (or centre and
     * finger) and rotates by the change in its angle, clamped to the scale range of TextStickerView.
     */
    private void scaleAndRotate(float x, float y) {
        double before = Math.hypot(vectorX, vectorY);
        if (before != 0) {
            scale = Math.min(2.1f, Math.max((float) (scale * Math.hypot(x, y) / before), 0.01f));
            setScaleX(scale);
            setScaleY(scale);
            setRotation(getRotation() + (float) Math.toDegrees(Math.atan2(y, x) - Math.atan2(vectorY, vectorX)));
            invalidate();
        }
        vectorX = x;
        vectorY = y;
    }

    /**
     * The image's bounds in the parent's coordinates: scaled about the centre, rotation left out
     * (callers read it with getRotation).
     */
    public Rect getStickerRect() {
        float centerX = getX() + getWidth() / 2f;
        float centerY = getY() + getHeight() / 2f;
        float halfWidth = (getWidth() / 2f - margin) * scale;
        float halfHeight = (getHeight() / 2f - margin) * scale;
        return new Rect((int) (centerX - halfWidth), (int) (centerY - halfHeight),
                (int) (centerX + halfWidth), (int) (centerY + halfHeight));
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
