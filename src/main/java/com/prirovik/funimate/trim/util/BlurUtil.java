package com.prirovik.funimate.trim.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.prirovik.common.utils.BlurHelper;

/**
 * Blurs a bitmap through the shared BlurHelper.
 */
public class BlurUtil {

    /**
     * A new blurred copy of the bitmap; radius in pixels.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        BlurHelper helper = new BlurHelper(bitmap);
        helper.setRadius(Math.round(radius));
        return helper.blur();
    }
}
