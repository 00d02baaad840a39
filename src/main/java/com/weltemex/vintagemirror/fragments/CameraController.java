/*
 * Opens one camera for the mirror preview and hands it to CameraFragment's GPUImage. start picks a
 * front camera if there is one, else a back camera, else the last id. It then sizes the preview
 * and pictures to the surface view and sets the rotation, plus a horizontal flip for front
 * cameras. stop releases the camera; CameraFragment's resume and pause drive both.
 */
package com.weltemex.vintagemirror.fragments;

import android.hardware.Camera;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.camera.CameraInfoHolder;
import com.weltemex.vintagemirror.camera.ToastUtils;

import java.util.List;

class CameraController {

    /**
     * Held between start and stop; null when nothing is open.
     */
    private Camera camera;

    /**
     * openCamera updates this to the id it opened, and startPreview reads it for the rotation and
     * facing.
     */
    private int cameraId = 1;

    final CameraFragment fragment;

    CameraController(CameraFragment fragment) {
        this.fragment = fragment;
    }

    // Prefers sizes near the target aspect ratio, then the one with the closest height.
    private Camera.Size chooseSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size result = null;
        double minHeightDiff = Double.MAX_VALUE;
        final double targetRatio = (double) w / h;
        if (sizes == null) {
            return null;
        }
        // Example: a 1080x1920 surface gives a ratio of 0.5625, so sizes 1920x1080 and 1280x720
        // (ratio 1.78) are both skipped here.
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > 0.1) continue;
            if (Math.abs(size.height - h) < minHeightDiff) {
                result = size;
                minHeightDiff = Math.abs(size.height - h);
            }
        }
        // The fallback ignores the ratio; in that example 1920x1080 wins, since its height of 1080
        // is closest to 1920. Ties keep the earlier size.
        if (result == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minHeightDiff) {
                    result = size;
                    minHeightDiff = Math.abs(size.height - h);
                }
            }
        }
        return result;
    }

    private void startPreview() {
        camera = openCamera();
        try {
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                // Reads the surface view's current size, so this needs the view to have been laid
                // out.
                final Camera.Size previewSize = chooseSize(params.getSupportedPreviewSizes(), fragment.surfaceView.getWidth(), fragment.surfaceView.getHeight());
                final Camera.Size pictureSize = chooseSize(params.getSupportedPictureSizes(), fragment.surfaceView.getWidth(), fragment.surfaceView.getHeight());
                params.setPreviewSize(previewSize.width, previewSize.height);
                params.setPictureSize(pictureSize.width, pictureSize.height);

                List<String> supportedFocuses = params.getSupportedFocusModes();
                // Continuous-picture focus is set only when the camera lists it; otherwise the
                // default focus mode stays.
                if (supportedFocuses.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                // Sizes and focus take effect only once the parameters are written back.
                camera.setParameters(params);
                int orientation = fragment.cameraHelper.getDisplayOrientation(fragment.getActivity(), cameraId);
                CameraInfoHolder holder = new CameraInfoHolder();
                fragment.cameraHelper.fillCameraInfo(cameraId, holder);
                boolean flipHorizontal = false;
                // Front cameras get a horizontal flip; back cameras are passed through unflipped.
                if (holder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    flipHorizontal = true;
                }
                fragment.gpuImage.setUpCamera(camera, orientation, flipHorizontal, false);
            } else {
                ToastUtils.showToast(R.string.camera_init_fail);
            }
        } catch (RuntimeException e) {
            ToastUtils.showToast(R.string.camera_init_fail);
        }
    }

    // The first camera with that facing, the one that openFrontCamera and openBackCamera open.
    private int findCameraId(int facing) {
        CameraInfoHolder holder = new CameraInfoHolder();
        for (int id = 0; id < fragment.cameraHelper.getCameraCount(); id++) {
            fragment.cameraHelper.fillCameraInfo(id, holder);
            if (holder.facing == facing) {
                return id;
            }
        }
        // 0 when no camera has that facing.
        return 0;
    }

    private Camera openCamera() {
        Camera result = null;
        try {
            // Order of preference: front, then back, then the highest id when cameras report
            // neither facing.
            if (fragment.cameraHelper.hasFrontCamera()) {
                result = fragment.cameraHelper.openFrontCamera();
                cameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
            } else if (fragment.cameraHelper.hasBackCamera()) {
                result = fragment.cameraHelper.openBackCamera();
                cameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
            } else if (fragment.cameraHelper.getCameraCount() > 0){
                cameraId = fragment.cameraHelper.getCameraCount() - 1;
                result = fragment.cameraHelper.openCamera(cameraId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview callback is detached before release, and the field is cleared so a
            // second stop does nothing.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void start() {
        startPreview();
    }

    public void stop() {
        releaseCamera();
    }
}
