/*
 * Wraps a CameraApi chosen by Android version and adds the preview rotation math. CameraController
 * counts cameras, reads their facing and orientation, and opens one through it.
 */
package com.weltemex.vintagemirror.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;

/**
 * Simple facade for camera operations
 */
public class CameraHelper {

    private final CameraApi api;

    public CameraHelper(Context context) {
        // Multi-camera calls such as Camera.getNumberOfCameras first appear in Gingerbread (API
        // 9), so older systems get the single-camera implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            api = new ModernCameraApi();
        } else {
            api = new LegacyCameraApi(context);
        }
    }

    public int getCameraCount() {
        return api.getCameraCount();
    }

    /**
     * Rotation for the preview, combined from the display rotation and the camera's sensor
     * orientation.
     */
    public int getDisplayOrientation(Activity activity, int cameraId) {
        int degrees = 0;
        // Each display rotation constant maps to its degrees; any other value leaves 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Fills a fresh holder through the same API that the camera was opened with.
        CameraInfoHolder info = new CameraInfoHolder();
        fillCameraInfo(cameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front sensor at 270 with the display at 90 gives (270 + 90) % 360 = 0.
            result = (info.orientation + degrees) % 360;
        } else {  // back-facing
            // Adding 360 keeps the value non-negative before the modulo: sensor 90 and display 270
            // give (90 - 270 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public Camera openCamera(int cameraId) {
        return api.openCamera(cameraId);
    }

    public void fillCameraInfo(int cameraId, CameraInfoHolder holder) {
        api.fillCameraInfo(cameraId, holder);
    }

    public Camera openFrontCamera() {
        return api.openByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }


    public Camera openBackCamera() {
        return api.openByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }


    public boolean hasFrontCamera() {
        return api.hasFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }


    public boolean hasBackCamera() {
        return api.hasFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

}
