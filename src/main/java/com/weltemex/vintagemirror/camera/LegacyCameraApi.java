package com.weltemex.vintagemirror.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Models a device with at most one camera, which is back-facing; camera ids are ignored.
 */
public class LegacyCameraApi implements CameraApi {
    private final Context context;

    public LegacyCameraApi(Context context){
        this.context = context;
    }

    private boolean hasCameraFeature(){
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public int getCameraCount() {
        // Reports either 0 or 1 cameras, depending only on the system camera feature.
        return  hasCameraFeature()? 1 : 0;
    }

    @Override
    public Camera openCamera(int cameraId) {
        // cameraId is ignored; this opens the one default camera.
        return Camera.open();
    }

    @Override
    public void fillCameraInfo(int cameraId, CameraInfoHolder holder) {
        // These are fixed values for any id, so getDisplayOrientation always takes the back-facing
        // branch with a 90 degree sensor.
        holder.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        holder.orientation = 90;
    }

    @Override
    public Camera openByFacing(int facing) {
        //legacy api is everyware looking backward. So...
        if( facing ==  Camera.CameraInfo.CAMERA_FACING_BACK){
            return Camera.open();
        }else{
            return null;
        }
    }

    @Override
    public boolean hasFacing(int facing) {
        if( facing ==  Camera.CameraInfo.CAMERA_FACING_BACK){
          return hasCameraFeature();
        }else{
            // A front camera is never reported, so callers fall back to the back camera.
            return false;
        }
    }
}
