package com.prirovik.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen size and point-in-view tests for the collage editor's touch handling.
 */
public class ViewHitTester {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** point is in raw screen coordinates, the space of getLocationOnScreen. */
    public static boolean isPointInView(View view, Point point) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return point.x >= location[0] && point.x < location[0] + view.getWidth()
                && point.y >= location[1] && point.y < location[1] + view.getHeight();
    }

    /** point is in the coordinates of child's parent. */
    public static boolean containsPoint(View child, Point point) {
        return point.x >= child.getLeft() && point.x < child.getRight()
                && point.y >= child.getTop() && point.y < child.getBottom();
    }
}
