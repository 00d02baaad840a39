/*
 * Camera operations that CameraHelper delegates to; ModernCameraApi and LegacyCameraApi implement
 * them for different API levels.
 */
package com.weltemex.vintagemirror.camera;

import android.hardware.Camera;

public interface CameraApi {
    int getCameraCount();

    Camera openCamera(int cameraId);

    void fillCameraInfo(int cameraId, CameraInfoHolder holder);

    Camera openByFacing(int facing);

    boolean hasFacing(int facing);
}
