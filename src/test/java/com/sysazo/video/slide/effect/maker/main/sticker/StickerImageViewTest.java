/*
 * Drives StickerImageView only through its parent's touch dispatch. Each test starts from a
 * freshly laid-out 400×400 RelativeLayout holding a plain view and a sticker built from a 100×100
 * bitmap. Synthetic one- and two-pointer events then change the sticker, and the test checks its
 * rectangle, rotation, active state and membership in the parent.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerImageViewTest {
    private RelativeLayout parent;
    private StickerImageView sticker;

    @Before
    public void addSticker() {
        parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        // The plain view goes first, so the sticker is child 1. The delete test relies on that
        // index and on one child remaining afterwards.
        parent.addView(new View(RuntimeEnvironment.getApplication()));
        sticker = new StickerImageView(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        parent.addView(sticker);
        // Measure and layout must both run before a test starts, or the sticker has no bounds.
        // Centred in 400 px, its 100 px rectangle has centerX 200.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
    }

    /** Sends one event to the parent; points are x, y pairs in the parent's coordinates. */
    private void touch(int action, float... points) {
        // Integer division turns the varargs into pointer pairs; an odd trailing value is ignored.
        int count = points.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, so a pointer keeps its id across the down,
            // pointer-down and move events.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        // After the pointer arrays come metaState 0, buttonState 0, x and y precision 1, deviceId
        // 0, edgeFlags 0, source 0 and flags 0.
        MotionEvent e = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        parent.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void oneFingerMovesTheStickerByTheDrag() {
        Rect before = sticker.getStickerRect();
        assertEquals(100, before.width());
        assertEquals(200, before.centerX());
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 220, 230);
        touch(MotionEvent.ACTION_MOVE, 230, 240);
        touch(MotionEvent.ACTION_UP, 230, 240);
        Rect after = sticker.getStickerRect();
        // The moves add up to 200→230 and 200→240, a 30, 40 drag. Shifting back by that amount
        // must give the original rectangle, so size is unchanged.
        after.offset(-30, -40);
        assertEquals(before, after);
    }

    @Test
    public void twoFingersScaleAndRotateTheSticker() {
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        // The pointer index in the action's high bits marks pointer 1 as the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 250, 200);
        // The line between the fingers doubles in length and turns from pointing right to down.
        touch(MotionEvent.ACTION_MOVE, 150, 200, 150, 400);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 150, 400);
        touch(MotionEvent.ACTION_UP, 150, 200);
        // The vector between the fingers goes from (100, 0) to (0, 200). Its length doubles from
        // 100 to 200, so the width doubles, and its angle goes from 0° to 90°. The centre stays at
        // x 200.
        assertEquals(90f, sticker.getRotation(), 0.01f);
        assertEquals(200, sticker.getStickerRect().width());
        assertEquals(200, sticker.getStickerRect().centerX());
    }

    @Test
    public void deleteHandleRemovesTheStickerFromItsParent() {
        // Starting inactive shows that the down both activates the sticker and leaves it in place.
        // The point 5 px inside its top-left corner is expected to hit the delete handle, and only
        // the up removes the sticker.
        sticker.setActive(false);
        touch(MotionEvent.ACTION_DOWN, sticker.getLeft() + 5, sticker.getTop() + 5);
        assertTrue(sticker.isActive());
        assertSame(sticker, parent.getChildAt(1));
        touch(MotionEvent.ACTION_UP, sticker.getLeft() + 5, sticker.getTop() + 5);
        assertEquals(1, parent.getChildCount());
    }
}
