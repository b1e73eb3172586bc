/*
 * Routes touches on the editor area to the CutImageView under the finger in
 * MainActivity.instance.cutContainer. A down picks the child under the pointer, or with two
 * pointers one child under both, and later events until the next up are passed to that child's
 * handleTouch. Every down event is passed on twice, once from the down case and once through the
 * move case.
 */
package com.prirovik.common.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirovik.collage.MainActivity;
import com.prirovik.common.utils.ViewHitTester;

public class EditorMainView extends RelativeLayout implements View.OnTouchListener {

	public EditorMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditorMainView(Context context) {
		super(context);
	}

	int touchMode = 0; //0 none 1 cutImage
	int touchedIndex = 0;
	int lastX, lastY;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int touchcount = event.getPointerCount();

		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_2_DOWN:
			MainActivity.instance.popMenu.setVisibility(View.GONE);
			MainActivity.instance.clearStickerActive();
			if (touchcount >= 2) {
				Point p1, p2;
				p1 = new Point((int)event.getX(0), (int)event.getY(0));
				p2 = new Point((int)event.getX(1), (int)event.getY(1));
				int index1 = indexAtPoint(p1);
				// If the two pointers hit different children or none, touchMode and touchedIndex
				// keep their earlier values, so a pinch begun as a one-finger touch on a child
				// still goes to it.
				if (index1 >= 0 && index1 == indexAtPoint(p2)) {
					touchMode = 1;
					touchedIndex = index1;
				}
			} else {
				lastX = (int)event.getX();
				lastY = (int)event.getY();
				int index = indexAtPoint(new Point(lastX, lastY));
				if (index >= 0) {
					touchMode = 1;
					touchedIndex = index;
				} else {
					touchMode = 0;
			        touchedIndex = index;
				}
			}
			if (touchMode == 1) {
				((CutImageView)MainActivity.instance.cutContainer.getChildAt(touchedIndex)).handleTouch(event);
			}
			// falls through: a down event is also passed on as a move
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				((CutImageView)MainActivity.instance.cutContainer.getChildAt(touchedIndex)).handleTouch(event);
			}
			lastX = (int)event.getX();
			lastY = (int)event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_POINTER_2_UP:
		case MotionEvent.ACTION_UP: {
			if (touchMode == 1) {
				((CutImageView)MainActivity.instance.cutContainer.getChildAt(touchedIndex)).handleTouch(event);
			}
			// Any pointer up, even when one finger remains, ends forwarding until the next down.
			touchMode = 0;
			break;
		}
		}
		// Always consumes the event, so the layout keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		return super.onTouchEvent(e);
	}

	/**
	 * Children are checked in index order, so where bounds overlap the lowest index wins; -1 means
	 * no child contains the point.
	 */
	int indexAtPoint(Point point) {
		for (int i = 0; i < MainActivity.instance.cutContainer.getChildCount(); i++) {
			if (ViewHitTester.containsPoint(MainActivity.instance.cutContainer.getChildAt(i), point)) {
				return i;
			}
		}
		return -1;
	}
}
