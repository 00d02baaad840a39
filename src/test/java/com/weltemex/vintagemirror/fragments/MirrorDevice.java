/*
 * Test helpers that set up Robolectric's device and inspect the main screen's camera state. setUp
 * must run before an activity is built, since it replaces the shadow camera list and the device
 * configuration. idle and idleUntil move the paused main-looper clock, and the tests pair them
 * with uptimes they note. camera and mirrored reach into the fragment found in R.id.container;
 * they are valid only after the activity has been set up.
 */
package com.weltemex.vintagemirror.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.activities.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Robolectric's device as the mirror needs it: GLES 2 and the cameras given, and what the main
 * screen's camera then holds.
 */
public final class MirrorDevice {

    /**
     * These are the platform's own facing values, so tests pass them straight through as
     * CameraInfo.facing.
     */
    public static final int BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private MirrorDevice() {
    }

    /**
     * One camera a facing given, numbered from 0; front sensors at 270 degrees, back ones at 90.
     */
    public static void setUp(int... facings) {
        // Clearing first drops cameras left over from an earlier test; an empty call leaves a
        // device with no camera.
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < facings.length; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facings[id];
            info.orientation = facings[id] == FRONT ? 270 : 90;
            ShadowCamera.addCameraInfo(id, info);
        }
        ConfigurationInfo configuration = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so this reports OpenGL ES
        // 2.0.
        configuration.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(configuration);
    }

    /** Runs what is due in the next ms; a running animation's frames move the clock further. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void idleUntil(long uptimeMs) {
        // The target is turned into a span from the current uptime, so the clock lands on
        // uptimeMs.
        idle(uptimeMs - SystemClock.uptimeMillis());
    }

    public static CameraFragment cameraFragment(MainActivity activity) {
        return (CameraFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The camera that the main screen holds open, or null. */
    public static Camera camera(MainActivity activity) throws ReflectiveOperationException {
        // This reads CameraController's private field "camera" by reflection, so renaming that
        // field breaks these helpers only at run time.
        Field camera = CameraController.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(cameraFragment(activity).controller);
    }

    public static boolean mirrored(MainActivity activity) {
        // The front camera image counts as mirrored when the GPUImage renderer flips it
        // vertically.
        return cameraFragment(activity).gpuImage.getRenderer().isFlippedVertically();
    }
}
