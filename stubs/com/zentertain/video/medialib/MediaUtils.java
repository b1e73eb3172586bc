/*
 * Stand-in for the maker's native media library (com.zentertain.video.medialib), which cannot be had
 * here: turns, mirrors and scales a decoded frame with android.graphics.
 */
package com.zentertain.video.medialib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class MediaUtils {

    /**
     * Draws src turned by rotation degrees and mirrored into a width x height bitmap (reuse when it has
     * that size): centre-cropped when crop, fitted inside on black when keepAspect, else stretched.
     */
    public static Bitmap adjustImage(Bitmap src, int rotation, boolean mirrorX, boolean mirrorY, int width, int height,
            boolean crop, Paint paint, Canvas canvas, Matrix matrix, Bitmap reuse, boolean keepAspect, boolean smoothing) {
        Bitmap target = reuse != null && reuse.isMutable() && reuse.getWidth() == width && reuse.getHeight() == height
                ? reuse : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        boolean sideways = rotation % 180 != 0;
        float turnedWidth = sideways ? src.getHeight() : src.getWidth();
        float turnedHeight = sideways ? src.getWidth() : src.getHeight();
        float scaleX = width / turnedWidth;
        float scaleY = height / turnedHeight;
        if (crop || keepAspect) {
            scaleX = scaleY = crop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        }
        matrix.reset();
        matrix.postTranslate(-src.getWidth() / 2f, -src.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(mirrorX ? -scaleX : scaleX, mirrorY ? -scaleY : scaleY);
        matrix.postTranslate(width / 2f, height / 2f);
        paint.setFilterBitmap(smoothing);
        canvas.setBitmap(target);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(src, matrix, paint);
        canvas.setBitmap(null);
        return target;
    }
}
