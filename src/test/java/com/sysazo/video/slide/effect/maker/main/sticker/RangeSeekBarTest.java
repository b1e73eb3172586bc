/*
 * Checks RangeSeekBar's touch handling on a 220×20 bar spanning 0 to 100. Each thumb is dragged in
 * turn, and the test reads the last listener report and getCurrentRange after each gesture. It
 * covers a free move, a thumb stopped by the other thumb, and a thumb stopped at the end of the
 * track.
 */
package com.sysazo.video.slide.effect.maker.main.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    /**
     * Replays one gesture at y = 10, the bar's vertical middle. The second column picks the x: 0
     * means fromX for the down, 1 means toX for the move and up. Events come from obtain's pool,
     * so each is recycled after dispatch.
     */
    private static void drag(View view, float fromX, float toX) {
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(0, 0, step[0], step[1] == 0 ? fromX : toX, 10, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void thumbsMoveByDragReportTheirValuesAndStopAtEachOther() {
        RangeSeekBar bar = new RangeSeekBar(RuntimeEnvironment.getApplication(), null);
        bar.setPadding(0, 0, 0, 0);
        bar.setRange(0, 100);
        final List<float[]> reports = new ArrayList<>();
        bar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, RangeSeekBar.Thumb thumb, int thumbIndex, float left, float right) {
                reports.add(new float[]{thumbIndex, left, right});
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max) {
            }
        });
        // The track runs from x = 10 to x = 210 (thumb radius 10 at density 1): 2 px a percent.
        bar.layout(0, 0, 220, 20);
        // Before any drag, the thumbs sit at the ends of the full range.
        assertArrayEquals(new float[]{0, 100}, bar.getCurrentRange(), 0.01f);

        // x = 12 lies within the left thumb's radius at x = 10. Dropping it at 110 gives (110 −
        // 10) / 2 = 50, reported as thumb 0 with range 50..100.
        drag(bar, 12, 110);
        assertArrayEquals(new float[]{0, 50, 100}, reports.get(reports.size() - 1), 0.01f);

        // x = 205 picks the right thumb at 210. Its target of 30 would be 10, but it stops at the
        // left thumb's 50.
        drag(bar, 205, 30);
        assertArrayEquals(new float[]{1, 50, 50}, reports.get(reports.size() - 1), 0.01f);
        assertArrayEquals(new float[]{50, 50}, bar.getCurrentRange(), 0.01f);

        // Both thumbs sit at x = 110, and a press at 120 is expected to move thumb 1. x = 250 lies
        // past the track's end at 210, so the value clamps to 100.
        drag(bar, 120, 250);
        assertArrayEquals(new float[]{50, 100}, bar.getCurrentRange(), 0.01f);
        assertEquals(1, (int) reports.get(reports.size() - 1)[0]);
    }
}
