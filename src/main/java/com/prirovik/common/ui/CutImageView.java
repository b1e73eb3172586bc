/*
 * Shows one collage slot's image, optionally cut to a mask shape, and lets the user pan it,
 * pinch-zoom it, tap it or long-press it to start a drag. All placement lives in one Matrix:
 * setFrame computes a cover fit at layout, zoom and pan calls change the matrix, and
 * clampTranslation then keeps the image covering the view. Touches come through onTouchEvent or
 * from EditorMainView calling handleTouch. Taps go to a GestureDetector that calls MainActivity. A
 * LongPressChecker posted on a Handler turns a press held still for longPressDelay milliseconds
 * into a drag run by MainActivity.
 */
package com.prirovik.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.prirovik.collage.MainActivity;

public class CutImageView extends ImageView implements View.OnTouchListener {

	private Handler handler = new Handler();
	private long longPressDelay = 500;
	/**
	 * One checker instance is reused for every press, so its two flags carry the long-press state
	 * between touch events.
	 */
	private final LongPressChecker longPressChecker = new LongPressChecker();

	class LongPressChecker implements Runnable {

	  /**
	   * Set only when the delayed check starts a drag; while it is true, moves and the final up go
	   * to MainActivity's drag methods instead of panning.
	   */
	  boolean longPressed = false;
	  /**
	   * True while the runnable is posted, so startLongPress never posts it twice and
	   * cancelLongPress only removes it when needed.
	   */
	  boolean pending     = false;


	  @Override
	  public void run() {
	    // The allowed drift scales with screen width: a 1080 px screen gives 1080*5/480 = 11 px
	    // (integer division), measured between the press point and the latest move.
	    int restrict = MainActivity.screenWidth * 5 / 480;
	    if (Math.abs(lastX - startX) < restrict && Math.abs(lastY - startY) < restrict) {
	      longPressed = true;
	      MainActivity.instance.startDragFromView(CutImageView.this);
	    }
	    else cancelLongPress();
	  }
	}
  
	private int startX = 0;
	private int startY = 0;

	/**
	 * offsetX and offsetY are reset to 0 in setFrame and act as the edge that clampTranslation
	 * pins the image to.
	 */
	private int viewWidth, viewHeight, imageWidth, imageHeight, offsetX, offsetY;
	private float minScale, maxScale = 100f;
	private int lastX, lastY;
	private final float[] matrixValues = new float[9];
	/**
	 * A negative value means no cover fit has been computed for the current image yet.
	 */
	private float fitScale = -1f;
	private float lastSpan;
	private Matrix matrix;
	private boolean isPinching;
	/**
	 * Set once the user pinches, so centerImage stops recentering the image.
	 */
	private Boolean isScaled = false;
	private Boolean touchEnabled = true;
	/**
	 * False while the placeholder bitmap is shown; handleTouch then ignores touches and setFrame
	 * refits on every frame.
	 */
	private Boolean hasBitmap = false;
	GestureDetector gestureDetector;

	public CutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CutImageView(Context context) {
		super(context);
		initView();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		RectF rc = new RectF(0, 0, getWidth(), getHeight()); 
		Drawable drawable = getDrawable();

		// Masked path: draw the mask into an offscreen layer, then draw the image with SRC_IN so
		// it survives only where the mask has alpha. The cast assumes the drawable is a
		// BitmapDrawable, whose paint super.onDraw uses for the image.
		if (maskBitmap != null) {
			Paint paint = ((BitmapDrawable)drawable).getPaint(); 
			int sc = canvas.saveLayer(rc, null, Canvas.MATRIX_SAVE_FLAG|Canvas.CLIP_SAVE_FLAG|Canvas.HAS_ALPHA_LAYER_SAVE_FLAG|Canvas.FULL_COLOR_LAYER_SAVE_FLAG|Canvas.CLIP_TO_LAYER_SAVE_FLAG); 
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.WHITE);

			RectF target = new RectF();
			target.left = 0;
			target.top = 0;
			target.right = this.getWidth();
			target.bottom = this.getHeight();
			canvas.drawBitmap(maskBitmap, new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()), target, paint); 
			Xfermode xfermode = paint.getXfermode(); 
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			super.onDraw(canvas);

			// The paint is shared with later unmasked draws, so leaving SRC_IN on it would affect
			// them.
			paint.setXfermode(xfermode); 
			canvas.restoreToCount(sc);
		} else {
			super.onDraw(canvas);
		}


	}

	private Bitmap maskBitmap;
	/**
	 * Passing null goes back to drawing the image unmasked.
	 */
	public void setMaskBitmap(Bitmap bitmap) {
		maskBitmap = bitmap;
		this.invalidate();
	}

	@Override
	public void setImageBitmap(Bitmap imageBitmap){
		setBackgroundColor(Color.TRANSPARENT);
		hasBitmap = true;
		Bitmap b = imageBitmap;
		// A null bitmap shows MainActivity.emptyBitmap and marks the view as having no photo,
		// which turns off panning and zooming.
		if (b == null) {
			hasBitmap = false;
			b = MainActivity.emptyBitmap;
		}
		super.setImageBitmap(b);
		// A negative fitScale makes the next setFrame compute a fresh fit, and requestLayout runs
		// one even when the new image has the old size. initView has to run after
		// super.setImageBitmap so it reads the new intrinsic size.
		fitScale = -1f;
		requestLayout();
		initView();
		isScaled = false;
		centerImage();
		clampTranslation();
		invalidate();
	}

	/**
	 * Runs from both constructors and on every new bitmap; each run replaces the matrix and
	 * gesture detector and reads the drawable's intrinsic size, which is left unchanged when there
	 * is no drawable yet.
	 */
	private void initView() {
		setScaleType(ScaleType.MATRIX);
		matrix = new Matrix();
		Drawable d = getDrawable();
		if (d != null) {
			imageWidth = d.getIntrinsicWidth();
			imageHeight = d.getIntrinsicHeight();
		}
		gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Point point = new Point((int)e.getX(), (int)e.getY());

				// The view's tag must be an Integer slot index; an empty slot opens the gallery, a
				// filled one shows the popup menu at the tap point, and an index outside
				// slotBitmaps does nothing.
				int slot = (Integer)getTag();
				if (slot >= 0 && MainActivity.instance.slotBitmaps.length > slot) {
					if (MainActivity.instance.slotBitmaps[slot] == null) {
						MainActivity.instance.openGalleryForSlot(slot);
					} else {
						MainActivity.instance.showPopMenu(CutImageView.this, slot, point);
					}
				}

				return super.onSingleTapConfirmed(e);
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return super.onDoubleTap(e);
			}
		});
	}

	@Override
	protected boolean setFrame(int left, int top, int right, int bottom) {
		offsetX = offsetY = 0;
		viewWidth = right - left;
		viewHeight = bottom - top;

		// Cover fit: scale until both sides fill the view, then center the overflow. A 1000x500
		// image in a 400x400 view gives 0.4, then 0.4*500 = 200 < 400, so 0.8. That makes it 800
		// wide, shifted by -200. The placeholder is fitted on every frame, a photo only on its
		// first.
		if (!hasBitmap || fitScale < 0f) {
			matrix.reset();
			fitScale = (float) viewWidth / imageWidth;
			if (fitScale * imageHeight < viewHeight) {
				fitScale = (float) viewHeight / imageHeight;
				matrix.postScale(fitScale, fitScale);
				matrix.postTranslate(-(fitScale * imageWidth - viewWidth) * 0.5F, 0F);
			}
			else {
				matrix.postScale(fitScale, fitScale);
				matrix.postTranslate(0F, -(fitScale * imageHeight - viewHeight) * 0.5F);
			}
			setImageMatrix(matrix);
			minScale = fitScale;
			zoomAroundPoint(1.0f, viewWidth / 2, viewHeight / 2);
			clampTranslation();
		} else {
			// A photo keeps its current matrix when relaid out; only the cover scale is recomputed
			// so later zooms cannot shrink it below covering the view.
			minScale = (float) viewWidth / imageWidth;
			if (minScale * imageHeight < viewHeight) {
				minScale = (float) viewHeight / imageHeight;
			}
		}
		return super.setFrame(left, top, right, bottom);
	}

	/**
	 * Copies the whole matrix into the shared matrixValues buffer and returns one entry.
	 */
	protected float getMatrixValue(Matrix matrix, int valueIndex) {
		matrix.getValues(matrixValues);
		return matrixValues[valueIndex];
	}

	protected float getScale() {
		// X scale stands for the whole scale because only uniform postScale calls are made.
		return getMatrixValue(matrix, Matrix.MSCALE_X);
	}

	public float getTranslateX() {
		return getMatrixValue(matrix, Matrix.MTRANS_X);
	}

	protected float getTranslateY() {
		return getMatrixValue(matrix, Matrix.MTRANS_Y);
	}

	public void centerImage() {
		// A scale of 1 around the center leaves the scale as it is (unless it is below minScale)
		// and reapplies the matrix.
		if (!isScaled) {
			zoomToPoint(1.0f, viewWidth / 2, viewHeight / 2);
		}
	}

	/**
	 * Clamps the factor so the resulting scale stays between minScale and maxScale, then scales
	 * about the origin and shifts so the given point ends up at the view center. Example: width
	 * 400, factor 2, pointX 300: x=300 maps to 600 - 200 - 200 = 200, the center.
	 */
	public void zoomToPoint(float scale, int pointX, int pointY) {
		float currentScale = getScale();
		if (currentScale * scale < minScale)
			scale = minScale / currentScale;
		// The upper bound is checked only when zooming in, so a zoom out is never pushed upward by
		// it.
		if (scale >= 1 && currentScale * scale > maxScale)
			scale = maxScale / currentScale;

		matrix.postScale(scale, scale);
		matrix.postTranslate(-((viewWidth * scale - viewWidth) / 2), -((viewHeight * scale - viewHeight) / 2));
		matrix.postTranslate(-(pointX - viewWidth / 2) * scale, 0);
		matrix.postTranslate(0, -(pointY - viewHeight / 2) * scale);
		setImageMatrix(matrix);
	}

	/**
	 * Same arithmetic as zoomToPoint; the pinch code passes the view center, so the center point
	 * stays fixed while zooming.
	 */
	public void zoomAroundPoint(float scale, int pointX, int pointY) {
		float currentScale = getScale();
		if (currentScale * scale < minScale)
			scale = minScale / currentScale;
		if (scale >= 1 && currentScale * scale > maxScale)
			scale = maxScale / currentScale;

		matrix.postScale(scale, scale);
		matrix.postTranslate(-((viewWidth * scale - viewWidth) / 2), -((viewHeight * scale - viewHeight) / 2));
		matrix.postTranslate(-(pointX - viewWidth / 2) * scale, 0);
		matrix.postTranslate(0, -(pointY - viewHeight / 2) * scale);
		setImageMatrix(matrix);
	}

	public void setScaled(boolean scaled) {
		isScaled = scaled;
	}

	/**
	 * Keeps the image edges at or beyond the view edges: with offsets 0 and an 800 px wide image
	 * in a 400 px view, translateX stays in [-400, 0], so -450 is shifted by +50. An image
	 * narrower than the view is pinned to 0 and then centered: a 300 px image in a 400 px view
	 * ends at x=50.
	 */
	public void clampTranslation() {
		int finalWidth = (int) (imageWidth * getScale()), finalHeight = (int) (imageHeight * getScale());

		if (getTranslateX() < offsetX - (finalWidth - viewWidth))
			matrix.postTranslate(offsetX - (getTranslateX() + finalWidth - viewWidth), 0F);

		if (getTranslateX() > offsetX)
			matrix.postTranslate(offsetX - getTranslateX(), 0F);

		if (getTranslateY() < offsetY - (finalHeight - viewHeight))
			matrix.postTranslate(0F, offsetY - (getTranslateY() + finalHeight - viewHeight));

		if (getTranslateY() > offsetY)
			matrix.postTranslate(0F, offsetY - getTranslateY());

		if (finalWidth < viewWidth)
			matrix.postTranslate((viewWidth - finalWidth) / 2, 0F);

		if (finalHeight < viewHeight)
			matrix.postTranslate(0F, (viewHeight - finalHeight) / 2);

		setImageMatrix(matrix);
	}

	private float distance(float x0, float x1, float y0, float y1) {
		return (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
	}

	private float diagonal() {
		// The view diagonal normalizes pinch distances so zoom speed does not depend on view size.
		return (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = true;
		// Returning false lets the touch go on to other handlers; when the detector consumes an
		// event, handleTouch is skipped.
		if (!touchEnabled) {
			ret = false;
		} else {
			if (!gestureDetector.onTouchEvent(event)) {
				handleTouch(event);
			}
		}
		return ret;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// Passes the event to ImageView's own handling, skipping this class's onTouchEvent
		// override.
		return super.onTouchEvent(e);
	}

	public void setTouchEnabled(Boolean enabled) {
		touchEnabled = enabled;
	}

	public void handleTouch(MotionEvent event) {
		if (hasBitmap) {
			int touchcount = event.getPointerCount();

			// getAction is not masked, so only first and second pointer downs and ups match their
			// cases; any other action, including cancel, falls to default.
			switch(event.getAction()) {

			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
				MainActivity.instance.popMenu.setVisibility(View.GONE);
				// A second finger turns the gesture into a pinch and records the starting finger
				// distance that later moves compare against.
				if (touchcount >= 2) {
					cancelLongPress();
					lastSpan = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
					isPinching = true;
					isScaled = true;
				} 
				else {
					// One finger starts the long-press timer; startX/startY are the reference the
					// checker compares lastX/lastY against.
					startLongPress();
					startX = lastX = (int)event.getX(); startY = lastY = (int)event.getY();
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_POINTER_2_UP:
			case MotionEvent.ACTION_UP: {
				// Pinching ends only when at most one pointer remains, so the finger left after a
				// pinch does not pan until every finger has lifted.
				if (event.getPointerCount() <= 1)
				{
					isPinching = false;
					if (longPressChecker.longPressed) {
						MainActivity.instance.onDragDrop(event);
					}
				}
				cancelLongPress();
				return;

			}
			case MotionEvent.ACTION_MOVE:
				break;
			default:
				cancelLongPress();
				return;
			}

			// down events are handled as moves as well
			if (touchcount >= 2 && isPinching) {
				cancelLongPress();
				float newSpan = distance(event.getX(0), event.getX(1), event.getY(0),
						event.getY(1));
				// The change in finger distance, relative to the diagonal and squared, gives the
				// zoom factor. Example: diagonal 500 and fingers 50 px further apart give 1 + 0.1
				// = 1.1, squared 1.21.
				float amount = (newSpan - lastSpan) / diagonal();
				lastSpan = newSpan;
				amount += 1.0f;
				zoomAroundPoint(amount * amount, viewWidth / 2, viewHeight / 2);//only allow center zoom
				isScaled = true;
				clampTranslation();
			} else if (!isPinching) {
				// dx is the previous x minus the current x, so translating by -dx moves the image
				// with the finger.
				int dx = lastX - (int) event.getX();
				int dy = lastY - (int) event.getY();
				lastX = (int)event.getX();
				lastY = (int)event.getY();
				if (longPressChecker.longPressed) {
					MainActivity.instance.onDragMove(-dx, -dy, event);
				} else {
					matrix.postTranslate(-dx, -dy);
					clampTranslation();
				}
			}
		}
	}

	/**
	 * Shares its signature with View.cancelLongPress and so overrides it. It also makes this view
	 * visible again and has MainActivity hide its drag views on every call, including each pointer
	 * up.
	 */
	public void cancelLongPress() {
		if (longPressChecker.pending) {
			handler.removeCallbacks(longPressChecker);
			longPressChecker.pending = false;
		}
		longPressChecker.longPressed = false;
		setVisibility(View.VISIBLE);
		MainActivity.instance.hideDragViews();
	}

	private void startLongPress() {
		if (!longPressChecker.pending) {
			longPressChecker.longPressed = false;
			handler.postDelayed(longPressChecker, longPressDelay);
			longPressChecker.pending = true;
		}
	}
}
