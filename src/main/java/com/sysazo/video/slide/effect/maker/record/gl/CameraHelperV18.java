/*
 * Opens the front or back camera according to faceFront and, for a given display, picks a preview
 * size and configures NV21 frames. configureDisplay reads the screen size, swaps it for 90 and 270
 * degree rotations, asks findBestPreviewSize for a size that matches the landscape screen ratio,
 * writes it into cameraParameters and then hands it to the superclass through applyPreviewSize and
 * onPreviewSizeSelected.
 */
package com.sysazo.video.slide.effect.maker.record.gl;

import android.content.Context;
import android.graphics.ImageFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

import com.sysazo.video.slide.effect.maker.record.CameraController;
import com.prirovik.zenutilis.Logger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraHelperV18 extends CameraController {

    public CameraHelperV18(Context context, boolean swapSizes) {
        super(context, swapSizes);
    }

    @Override
    public void prepare() {
        // faceFront selects the front camera, otherwise the back camera.
        if (faceFront) {
            openFrontCamera();
        } else {
            openBackCamera();
        }
    }

    @Override
    protected void configureDisplay(Display display) {
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        final int rotation = display.getRotation();
        // DisplayMetrics reports the size in the current orientation, so a quarter turn swaps
        // width and height back.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            w = dm.heightPixels;
            h = dm.widthPixels;
        }
        CameraSize cameraSize = findBestPreviewSize(w, h, this.cameraParameters.getSupportedPreviewSizes());
        if (cameraSize == null) {
            throw new RuntimeException("CameraHelperV18: VideoSize not supported.");
        }
        this.cameraParameters.setPreviewSize(cameraSize.width, cameraSize.height);
        this.cameraParameters.setPreviewFormat(ImageFormat.NV21);
        Logger.debug("preview size %d, %d", cameraSize.width, cameraSize.height);
        applyPreviewSize(cameraSize);
        onPreviewSizeSelected(cameraSize);
    }

    private CameraController.CameraSize findBestPreviewSize(int w, int h, List<android.hardware.Camera.Size> supportedPreviewSizes) {
        float targetRatio;
        int targetWidth;
        int targetHeight;

        // The pair is ordered so the target is always landscape, e.g. 1080x1920 becomes 1920x1080
        // with ratio 1.7778, matching how camera preview sizes are listed.
        if (w < h) {
            targetWidth = h;
            targetHeight = w;
        } else {
            targetWidth = w;
            targetHeight = h;
        }
        Logger.debug("screen width height %d, %d", targetWidth, targetHeight);
        targetRatio = ((float) targetWidth) / targetHeight;

        // Collections.sort reorders the supported list in place, ascending by width, so both
        // passes below meet the narrowest sizes first.
        Collections.sort(supportedPreviewSizes, new Comparator<android.hardware.Camera.Size>() {
            @Override
            public int compare(android.hardware.Camera.Size lhs, android.hardware.Camera.Size rhs) {
                return compareWidths(lhs, rhs);
            }

            public int compareWidths(android.hardware.Camera.Size s1, android.hardware.Camera.Size s2) {
                return s1.width - s2.width;
            }
        });

        // prefer the smallest size of at least 800 px width matching the screen ratio
        for (android.hardware.Camera.Size supportedPreviewSize : supportedPreviewSizes) {
            float ratio = (float) supportedPreviewSize.width / supportedPreviewSize.height;
            // Example: with sizes 640x480, 1280x720 and 1920x1080 and a 16:9 target, 640x480 fails
            // the ratio and 1280x720 matches with width 1280, so it is chosen before 1920x1080.
            // The tiny tolerance effectively demands the same float ratio.
            if (Math.abs(targetRatio - ratio) < 1e-7 && supportedPreviewSize.width >= 800) {
                return new CameraController.CameraSize(supportedPreviewSize);
            }
        }
        Logger.debug("not found best");
        // No ratio matched: take the narrowest size at least 800 wide, whatever its ratio.
        for (android.hardware.Camera.Size supportedPreviewSize : supportedPreviewSizes) {
            if (supportedPreviewSize.width >= 800) {
                return new CameraController.CameraSize(supportedPreviewSize);
            }
        }
        // Nothing reaches 800 wide: fall back to the widest size, which sorts last.
        return new CameraController.CameraSize(supportedPreviewSizes.get(supportedPreviewSizes.size() - 1));
    }
}
