/*
 * Multi-camera CameraApi over the id-based android.hardware.Camera calls; facing lookups scan the
 * camera ids in order.
 */
package com.weltemex.vintagemirror.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ModernCameraApi implements CameraApi {


    /**
     * Returns the lowest id whose facing matches, or -1 when none does; one CameraInfo is reused
     * across the loop.
     */
    private int findCameraByFacing(int facing) {
        int result = -1;

        int n = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < n; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                result = i;
                break;
            }
        }
        return result;
    }


    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public Camera openCamera(int cameraId) {
        return Camera.open(cameraId);
    }

    @Override
    public void fillCameraInfo(int cameraId, CameraInfoHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only facing and orientation are copied out of the platform info.
        Camera.getCameraInfo(cameraId, info);
        holder.facing = info.facing;
        holder.orientation = info.orientation;
    }

    @Override
    public Camera openByFacing(int facing) {
        // Opens the camera that hasFacing would report, the lowest id with that facing.
        return Camera.open(findCameraByFacing(facing));
    }

    @Override
    public boolean hasFacing(int facing) {
        return findCameraByFacing(facing)!=-1;
    }
}
