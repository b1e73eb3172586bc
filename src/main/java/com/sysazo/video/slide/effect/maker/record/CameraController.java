/*
 * Opens an Android camera of a chosen facing through the legacy Camera API and prepares it for
 * video preview. Each open method searches cameras by facing and sets the display orientation from
 * the screen rotation. It then reads the parameters, calls the subclass's configureDisplay, picks
 * continuous video focus when offered and writes the parameters back; any failure after opening
 * releases the camera. Preview and picture sizes are kept as a requested setting plus an effective
 * size, which has width and height swapped when swapSizes is set. create returns a
 * CameraHelperV18, which supplies prepare and configureDisplay.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.content.Context;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

import com.sysazo.video.slide.effect.maker.record.gl.CameraHelperV18;
import com.prirovik.zenutilis.Logger;

public abstract class CameraController {

    protected final Context context;
    /**
     * When true, the effective preview and picture sizes are the stored settings with width and
     * height exchanged, so 1280x720 becomes 720x1280.
     */
    protected boolean swapSizes;
    protected boolean faceFront;

    protected Camera camera;
    private Camera.CameraInfo cameraInfo;
    protected int cameraId;
    protected Camera.Parameters cameraParameters;

    /**
     * Each pair holds the size as requested and the effective size derived from it; the setting is
     * kept so that a later setSwapSizes can derive the effective size again.
     */
    private CameraSize previewSizeSetting;
    private CameraSize previewSize;
    private CameraSize pictureSizeSetting;
    private CameraSize pictureSize;

    public CameraController(Context context, boolean swapSizes) {
        this.context = context;
        this.swapSizes = swapSizes;
    }

    public static CameraController create(Context context, boolean swapSizes) {
        return new CameraHelperV18(context, swapSizes);
    }

    /**
     * With a camera open, this reapplies the display orientation and rebuilds both effective sizes
     * from the stored settings under the new flag. With none open, only the flag changes, and it
     * applies on the next set call.
     */
    public void setSwapSizes(boolean swapSizes) {
        this.swapSizes = swapSizes;
        if (camera != null) {
            setCameraOrientation(camera, cameraInfo);
            setPreviewSizeSetting(previewSizeSetting);
            setPictureSizeSetting(pictureSizeSetting);
        }
    }

    abstract public void prepare();

    /**
     * Adds 360 until the angle is non-negative, then reduces it modulo 360, so -90 gives 270 and
     * 450 gives 90.
     */
    protected static int normalizeAngle(int input) {
        if (input < 0) {
            return normalizeAngle(input + 360);
        }

        return input % 360;
    }

    /**
     * Tries each front-facing camera in index order and keeps the first one that opens; a camera
     * that throws on open is skipped and the next front camera is tried.
     */
    protected void openFrontCamera() {
        cameraInfo = new Camera.CameraInfo();
        CameraException cameraException = null;
        int cameraNum = Camera.getNumberOfCameras();
        boolean hasFrontCamera = false;
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                hasFrontCamera = true;
                try {
                    camera = Camera.open(i);
                    cameraId = i;
                    if (camera != null) {
                        cameraException = null;
                        // Breaking here leaves cameraInfo holding the opened camera's data, which
                        // setCameraOrientation reads below.
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cameraException = new CameraException(e);
                }
            }
        }

        // A recorded open failure is cleared when a later front camera opens, so it is thrown only
        // if no camera opened after it. It is checked ahead of the not-found and null-camera
        // errors.
        if (cameraException != null) {
            throw cameraException;
        }

        if (!hasFrontCamera) {
            throw new CameraNotFoundException("Non facing front camera.");
        }

        if (camera == null) {
            throw new CameraException("Open camera facing front failed.");
        }

        try {
            Logger.debug("camera orientation is %d", cameraInfo.orientation);
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int angle = 360 - cameraInfo.orientation;
            int result = 0;

            if (display.getRotation() == Surface.ROTATION_0) {
                result = normalizeAngle(angle);
            } else if (display.getRotation() == Surface.ROTATION_90) {
                result = normalizeAngle(angle - 90);
            } else if (display.getRotation() == Surface.ROTATION_180) {
                result = normalizeAngle(angle - 180);
            } else if (display.getRotation() == Surface.ROTATION_270) {
                result = normalizeAngle(angle - 270);
            }

            Logger.info("setDisplayOrientation %d, %d", display.getRotation(), result);

            setCameraOrientation(camera, cameraInfo);

            // The parameters are read after the orientation is set and before configureDisplay, so
            // the subclass can work with the current values. Changes made to cameraParameters
            // before setParameters below reach the camera together.
            cameraParameters = camera.getParameters();

            configureDisplay(display);

            // isSupported returns false for a null mode list, so a camera that reports no focus
            // modes keeps its default mode.
            if (isSupported(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                Logger.debug("camera focus mode %s", Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            camera.setParameters(cameraParameters);

        } catch (Exception e) {
            // Releasing and nulling the camera on any setup failure leaves isOpened false, so a
            // caller that catches the rethrown exception holds no open camera.
            camera.release();
            camera = null;

            throw e;
        }
    }

    /**
     * 打开后置摄像头
     */
    protected void openBackCamera() {
        // Uses the same search, error order and setup as openFrontCamera, applied to back-facing
        // cameras.
        cameraInfo = new Camera.CameraInfo();
        CameraException cameraException = null;
        int cameraNum = Camera.getNumberOfCameras();
        boolean hasBackCamera = false;
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                hasBackCamera = true;
                try {
                    camera = Camera.open(i);
                    cameraId = i;
                    if (camera != null) {
                        cameraException = null;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cameraException = new CameraException(e);
                }
            }
        }

        if (cameraException != null) {
            throw cameraException;
        }

        if (!hasBackCamera) {
            throw new CameraNotFoundException("Non facing back camera.");
        }

        if (camera == null) {
            throw new CameraException("Open camera facing back failed.");
        }

        try {
            Logger.debug("camera orientation is %d", cameraInfo.orientation);
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            int result = 0;
            int angle = cameraInfo.orientation;
            int rotation = display.getRotation();

            if (rotation == Surface.ROTATION_0) {
                result = normalizeAngle(angle);
            } else if (rotation == Surface.ROTATION_90) {
                result = normalizeAngle(angle - 90);
            } else if (rotation == Surface.ROTATION_180) {
                result = normalizeAngle(angle - 180);
            } else if (rotation == Surface.ROTATION_270) {
                result = normalizeAngle(angle - 270);
            }

            Logger.info("setDisplayOrientation %d, %d", display.getRotation(), result);

            setCameraOrientation(camera, cameraInfo);
            cameraParameters = camera.getParameters();
            configureDisplay(display);

            if (isSupported(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                Logger.debug("camera focus mode %s", Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(cameraParameters);

        } catch (Exception e) {
            camera.release();
            camera = null;
            throw e;
        }
    }

    public static boolean isSupported(List<String> supportedList, String value) {
        return supportedList != null && supportedList.contains(value);
    }

    /**
     * Derives the preview rotation from the sensor's mounting angle and the screen rotation. For a
     * front camera, orientation 270 at screen 0 gives 270, then (360-270)%360 = 90. For a back
     * camera, orientation 90 at screen 90 gives (90-90+360)%360 = 0.
     */
    private void setCameraOrientation(Camera camera, Camera.CameraInfo cameraInfo) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        int screenDegree = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                screenDegree = 0;
                break;
            case Surface.ROTATION_90:
                screenDegree = 90;
                break;
            case Surface.ROTATION_180:
                screenDegree = 180;
                break;
            case Surface.ROTATION_270:
                screenDegree = 270;
                break;
        }

        int ret;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            ret = (cameraInfo.orientation + screenDegree) % 360;
            ret = (360 - ret) % 360; // compensate the mirror
        } else { // back-facing
            ret = (cameraInfo.orientation - screenDegree + 360) % 360;
        }

        camera.setDisplayOrientation(ret);
    }

    public void setFaceFront(boolean faceFront) {
        this.faceFront = faceFront;
    }

    public boolean isOpened() {
        return camera != null;
    }

    public Camera getCamera() {
        return camera;
    }

    abstract protected void configureDisplay(Display display);

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public CameraSize getPreviewSize() {
        return previewSize;
    }

    /**
     * A null setting makes the effective preview size null as well; with swapSizes on, a 1280x720
     * setting yields a 720x1280 preview size.
     */
    public void setPreviewSizeSetting(CameraSize previewSizeSetting) {
        this.previewSizeSetting = previewSizeSetting;

        this.previewSize = previewSizeSetting;

        if (previewSizeSetting != null) {
            if (swapSizes) {
                previewSize = new CameraSize(previewSizeSetting.height, previewSizeSetting.width);
            }
        }
    }

    /**
     * Subclass hook that records a chosen preview size as the preview setting.
     */
    protected void applyPreviewSize(CameraSize size) {
        setPreviewSizeSetting(size);
    }

    /**
     * Subclass hook that also uses the selected preview size as the picture size setting.
     */
    protected void onPreviewSizeSelected(CameraSize size) {
        setPictureSizeSetting(size);
    }

    public void setPictureSizeSetting(CameraSize pictureSizeSetting) {
        this.pictureSizeSetting = pictureSizeSetting;

        this.pictureSize = pictureSizeSetting;

        if (pictureSizeSetting != null) {
            if (swapSizes) {
                pictureSize = new CameraSize(pictureSizeSetting.height, pictureSizeSetting.width);
            }
        }
    }

    /**
     * Does nothing when no camera is open; afterwards isOpened returns false.
     */
    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public static class CameraSize {
        public int width;
        public int height;

        public CameraSize(Camera.Size size) {
            this.width = size.width;
            this.height = size.height;
        }

        public CameraSize(int w, int h) {
            this.width = w;
            this.height = h;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CameraSize) {
                CameraSize that = (CameraSize) o;
                return that != null && this.width == that.width && this.height == that.height;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Combines both fields, so sizes that are equal under equals also hash equally and
            // work as set or map keys.
            return this.width * 32713 + this.height;
        }
    }

    public Context getContext() {
        return context;
    }
}
