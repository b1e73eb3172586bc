/*
 * Shows a draggable, resizable, rotatable text label with a border, a delete handle at top-left
 * and a resize/rotate handle at bottom-right. In onTouchEvent, a gesture detector turns a clean
 * tap into a selection callback. The press point then picks a mode that sends later moves to
 * translate or scaleAndRotate, or sends the release to the delete callback. Position, rotation and
 * scale live in the view's own transform, and the scale field mirrors that scale so drawing and
 * hit tests can undo it.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.main.MainActivity;

public class TextStickerView extends RelativeLayout implements View.OnTouchListener {
    /**
     * The constructor sets this to 0, and while it is 0 onDraw reshapes the view to the base
     * aspect ratio instead of drawing.
     */
    public int state = -1;
    /**
     * Size whose aspect ratio fitToView keeps; fitToView also overwrites both with the fitted
     * size.
     */
    public int baseWidth, baseHeight;
    boolean responsive = true;
    boolean active = true;
    /**
     * Margin and control size scale with screen width against a 480-pixel reference. On a
     * 1080-pixel screen, margin is 1080*25/480 = 56 after integer division and controlSize is
     * min(100, 112) = 100. DisplayHelper.displayMetrics must already be filled.
     */
    int margin = (DisplayHelper.displayMetrics.widthPixels * 25) / 480;
    int padding = 20;
    int controlSize = Math.min(100, (DisplayHelper.displayMetrics.widthPixels * 50) / 480);
    private String name;
    TextView textView;
    Bitmap controlBitmap, deleteBitmap;
    // 0 = move, 1 = scale/rotate via the control handle, 2 = pressed on the delete handle
    private int touchMode = 0;
    /**
     * downX/downY hold the press point in the view's own coordinates; firstX/firstY hold the
     * view's position at the press and then advance with each translate.
     */
    private float downX = 0;
    private float downY = 0;
    private float firstX = 0;
    private float firstY = 0;
    /**
     * Keep the position at the press, so ACTION_UP can measure how far the view was dragged.
     */
    private float prevX;
    private float prevY;
    /**
     * Mirrors scaleX and scaleY; handle sizes, hit tests and getStickerRect divide or multiply by
     * it.
     */
    private float scale = 1;
    /**
     * Both flags are cleared on each press, and once either is set the gesture no longer counts as
     * a tap.
     */
    private boolean scaling;
    private boolean moved;
    GestureDetector gestureDetector = null;
    OnStickerActionListener listener = null;
    public TextStickerView(Context context, CharSequence text) {
        super(context);
        // Throws ClassCastException unless the context implements OnStickerActionListener.
        this.listener = (OnStickerActionListener)context;
        state = 0;
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(30);
        textView.setPadding(padding, padding, padding, padding);
        applyTextColor();
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(listener != null) {
                    // A confirmed single tap selects the sticker only if the gesture neither
                    // resized nor dragged it.
                    if(!scaling && !moved) {
                        listener.onStickerSelected(TextStickerView.this);
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        setLayoutParams(params);

        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The border is drawn on this margin line, with the handles over its corners.
        textParams.leftMargin = margin;
        textParams.topMargin = margin;
        textParams.rightMargin = margin;
        textParams.bottomMargin = margin;
        textView.setLayoutParams(textParams);
        addView(textView);
        controlBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.button_sticker_control);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.button_sticker_delete);
        scale = 0.8f;
        // ViewGroups skip onDraw by default, so without this the border and handles would never be
        // painted.
        setWillNotDraw(false);
        // Starts at 0.8 of natural size and scales about the view's centre, its default pivot.
        this.setScaleX(scale);
        this.setScaleY(scale);
    }
    private void applyTextColor() {
        textView.setTextColor(getResources().getColor(R.color.white_color));
    }
    public interface OnStickerActionListener {
        public void onStickerSelected(TextStickerView sticker);
        public void onStickerDelete(TextStickerView sticker);
    }
    public String getText() {
        return String.valueOf(textView.getText());
    }
    public void setText(CharSequence text) {
        textView.setText(text);
        applyTextColor();
    }
    public CharSequence getCharSequenceText() {
        return textView.getText();
    }
    public int getTextSize() {
        // Gives the on-screen text size in pixels, so a 90 px text at scale 0.8 reports 72.
        return (int)(textView.getTextSize() * scale);
    }
    public int getMargin() { return margin; }
    public int getControlSize() { return controlSize; }
    public float getScale() { return scale; }
    public float getFirstX() { return firstX; }
    public float getFirstY() { return firstY; }
    public void setActive(boolean active) {
        this.active = active;
        if(this.active) {
            MainActivity.instance.textMainView.bringChildToFront(this);
        }
        // Redraws the whole view so the border and handles appear or vanish with the flag.
        invalidate(new Rect(0, 0, getWidth(), getHeight()));
    }
    public boolean isActive() {
        return active;
    }
    public void setIsResponse(boolean isResponse) {
        this.responsive = isResponse;
        if(!responsive) {
            setActive(false);
        }
    }
    void fitToView() {
        // Scales the base size by the smaller ratio so it fits the current bounds with the base
        // aspect ratio. For example, base 200x100 in a 300x300 view gives a ratio of 1.5 and a new
        // size of 300x150.
        float scaleRatio = Math.min((float)getWidth() / baseWidth, (float)getHeight() / baseHeight);
        baseWidth = (int)(baseWidth * scaleRatio);
        baseHeight = (int)(baseHeight * scaleRatio);
        setLayoutParams(new LayoutParams(baseWidth, baseHeight));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        float width = getWidth();
        float height = getHeight();
        // While the view's aspect differs from the base, this frame only sets new layout params,
        // which request another layout pass.
        if (state == 0 && width / baseWidth != height / baseHeight) {
            fitToView();
        } else {
            paint.setAlpha(255);
            if (active) {
                paint.setColor(0xFFD8D8D8);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3);
                canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), 5, 5, paint);
                // Handles are drawn controlSize/scale wide so they show controlSize pixels after
                // the view's own scaling; 100 at scale 0.8 is drawn 125 wide.
                canvas.drawBitmap(controlBitmap
                        , new Rect(0, 0, controlBitmap.getWidth(), controlBitmap.getHeight())
                        , new RectF(width - controlSize/scale, height - controlSize/scale, width, height)
                        , paint);
                canvas.drawBitmap(deleteBitmap
                        , new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight())
                        , new RectF(0, 0, controlSize/scale, controlSize/scale)
                        , paint);
            }
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Goes to RelativeLayout's default touch handling, not to the override below.
        return super.onTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A non-responsive sticker returns false so the touch reaches views behind it.
        if (!responsive) return false;
        if(gestureDetector != null && gestureDetector.onTouchEvent(e)) {
            return true;
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (e.getX() < controlSize/scale && e.getY() < controlSize/scale) {
                    touchMode = 2;
                } else if (e.getX() > getWidth() - controlSize/scale && e.getY() > getHeight() - controlSize/scale) {
                    touchMode = 1;
                } else {
                    touchMode = 0;
                }
                scaling = false;
                moved = false;
                firstX = getX();
                firstY = getY();
                prevX = firstX;
                prevY = firstY;
                downX = x;
                downY = y;
                setActive(true);
            }
            // ACTION_DOWN falls through to here with the press point itself, so translate adds
            // nothing and scaleAndRotate keeps the current scale and rotation.
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == 0) {
                    translate(x, y);
                } else if (touchMode == 1) {
                    scaleAndRotate(x, y);
                }
            } break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                if (touchMode == 0) {
                    translate(x, y);
                    // Travel since the press; exactly 5 px, such as 3 across and 4 down, still
                    // counts as a tap.
                    float deltaX = Math.abs(prevX - firstX);
                    float deltaY = Math.abs(prevY - firstY);
                    double distance = Math.sqrt(deltaX*deltaX + deltaY*deltaY);
                    final int maxMoveDistance = 5;
                    if(distance > maxMoveDistance) {
                        moved = true;
                    }
                } else if (touchMode == 1) {
                    scaleAndRotate(x, y);
                } else if (touchMode == 2 && e.getX() < controlSize/scale && e.getY() < controlSize/scale) {
                    if(listener != null) listener.onStickerDelete(this);
                }
            } break;
        }
        return true;
    }
    void translate(float newX, float newY) {
        // Event offsets are in the view's unscaled, unrotated frame, so they are scaled and
        // rotated into parent coordinates. At 90 degrees and scale 1, a 10 px local move right
        // becomes 10 px down.
        float dx = (newX - downX) * scale;
        float dy = (newY - downY) * scale;
        float cos = (float)Math.cos((getRotation() * Math.PI) / 180.0f);
        float sin = (float)Math.sin((getRotation() * Math.PI) / 180.0f);
        firstX += cos * dx - sin * dy;
        firstY += dx * sin + dy * cos;
        setX(firstX);
        setY(firstY);
    }
    void scaleAndRotate(float x, float y) {
        scaling = true;
        // Distances and angles are measured about the view's centre, the pivot it scales and
        // rotates about.
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float downDistance = (float)Math.sqrt((downX - centerX)*(downX - centerX) + (downY - centerY)*(downY - centerY));
        float distance = (float) Math.sqrt((x - centerX)*(x - centerX) + (y - centerY)*(y - centerY));
        // A touch-down exactly at the centre gives downDistance = 0 and skips the update, avoiding a
        // division by zero.
        if(downDistance != 0) {
            // Current distance over press distance, times the present scale. A press 100 px from
            // centre, now 120 px away, at scale 1 gives 1.2, then clamped to 0.01..2.1.
            scale = (distance*getScaleX()) / downDistance;
            scale = Math.min(2.1f, Math.max(scale, 0.01f));
            setScaleX(scale);
            setScaleY(scale);
            double oldRotation = Math.atan2(downY - centerY, downX - centerX);
            double newRotation = Math.atan2(y - centerY, x - centerX);
            // Adds the angle swept around the centre since the press to the current rotation.
            setRotation((float)((newRotation - oldRotation) * 180.0 / Math.PI + getRotation()));
            invalidate();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public Rect getStickerRect() {
        // Text area in parent coordinates, with the scaled size centred on the unscaled bounds and
        // inset by scaled margin plus padding. For x 50, width 400, scale 0.5, margin 56 and
        // padding 20, left is 50+100+38 = 188 and right is 200+188-76 = 312. Rotation is not
        // applied.
        int stickerWidth = (int) (scale * getWidth());
        int stickerHeight = (int) (scale * getHeight());
        int sx = (int) ((scale * (margin + padding)));
        int sy = (int) ((scale * (margin + padding)));
        int left = (int)(getX() + (getWidth() - stickerWidth)/2) + sx;
        int top = (int)(getY() + (getHeight() - stickerHeight)/2) + sy;
        Rect stickerRect = new Rect();
        stickerRect.left = left;
        stickerRect.top = top;
        stickerRect.right = stickerWidth + left - sx * 2;
        stickerRect.bottom = stickerHeight + top - sy * 2;
        return stickerRect;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}
