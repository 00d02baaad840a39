/*
 * Tests camera geometry with Robolectric's shadow cameras and display. One test checks the display
 * orientation that CameraHelper gives each camera at every screen rotation. The other checks
 * LegacyCameraApi, which reports a single back camera only while the package manager has the
 * camera feature.
 */
package com.weltemex.vintagemirror.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.Surface;

import com.weltemex.vintagemirror.fragments.MirrorDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraHelperTest {

    @Test
    public void displayOrientationForEachRotation() {
        // This declares a back camera 0 with its sensor at 90 degrees and a front camera 1 at 270
        // degrees.
        MirrorDevice.setUp(MirrorDevice.BACK, MirrorDevice.FRONT);
        Activity activity = Robolectric.setupActivity(Activity.class);
        CameraHelper helper = new CameraHelper(activity);
        assertEquals(2, helper.getCameraCount());
        int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180,
                Surface.ROTATION_270};
        // Back sensor at 90 degrees, front sensor at 270.
        int[] back = {90, 0, 270, 180};
        // The expected values fit back = (orientation − degrees + 360) % 360 and front =
        // (orientation + degrees) % 360; for example, ROTATION_180 gives (90 − 180 + 360) % 360 =
        // 270 and (270 + 180) % 360 = 90.
        int[] front = {270, 0, 90, 180};
        for (int i = 0; i < rotations.length; i++) {
            // The helper reads the display rotation through the activity on each call, so changing
            // the shadow display between calls is enough.
            shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotations[i]);
            assertEquals(back[i], helper.getDisplayOrientation(activity, 0));
            assertEquals(front[i], helper.getDisplayOrientation(activity, 1));
        }
    }

    @Test
    public void legacyApiHasOneBackCameraWithTheCameraFeature() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LegacyCameraApi legacy = new LegacyCameraApi(activity);
        // The feature is set after the api is built, and the counts still follow it, so the api
        // reads the feature on each call rather than at construction.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        assertEquals(1, legacy.getCameraCount());
        assertTrue(legacy.hasFacing(MirrorDevice.BACK));
        assertFalse(legacy.hasFacing(MirrorDevice.FRONT));
        CameraInfoHolder holder = new CameraInfoHolder();
        // Id 5 is beyond the single camera, yet the holder still gets back and 90, so the id given
        // does not change the result.
        legacy.fillCameraInfo(5, holder);
        assertEquals(MirrorDevice.BACK, holder.facing);
        assertEquals(90, holder.orientation);

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        assertEquals(0, legacy.getCameraCount());
        assertFalse(legacy.hasFacing(MirrorDevice.BACK));
    }
}
