/*
 * Robolectric tests of when and how the main screen's camera fragment opens a camera. launch
 * declares the cameras, notes the clock, and builds the activity; each test then idles the main
 * looper and reads the fragment's camera and mirroring through MirrorDevice. They cover the 150 ms
 * delayed open, choosing the front camera, the only-camera cases, the toast shown without a
 * camera, and release on pause. The activity is paused after each test so that the next launch can
 * open a camera.
 */
package com.weltemex.vintagemirror.fragments;

import static com.weltemex.vintagemirror.fragments.MirrorDevice.idle;
import static com.weltemex.vintagemirror.fragments.MirrorDevice.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.SystemClock;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    private ActivityController<MainActivity> controller;

    private long resumed;

    /**
     * The clock is read before setup, and it stands still until idled, so resumed is the resume
     * time.
     */
    private MainActivity launch(int... facings) {
        MirrorDevice.setUp(facings);
        resumed = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void pause() {
        controller.pause();
    }

    @Test
    public void startsTheMirrorFromTheFrontCamera() throws Exception {
        MainActivity activity = launch(MirrorDevice.BACK, MirrorDevice.FRONT);
        idleUntil(resumed + 149);
        assertNull(MirrorDevice.camera(activity));
        // The camera opens exactly 150 ms after resume, and not at 149 ms.
        idleUntil(resumed + 150);
        // With BACK at id 0 and FRONT at id 1, id 1 shows the front camera was chosen.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera.Parameters params = MirrorDevice.camera(activity).getParameters();
        // The 320x414 surface matches no ratio, so the nearest height wins.
        assertEquals(480, params.getPreviewSize().height);
        assertEquals(480, params.getPictureSize().height);
        // Only the front camera's image is flipped by the renderer.
        assertTrue(MirrorDevice.mirrored(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void usesTheIdOfTheOnlyCamera() throws Exception {
        MainActivity front = launch(MirrorDevice.FRONT);
        idle(150);
        assertNotNull(MirrorDevice.camera(front));
        assertTrue(MirrorDevice.mirrored(front));
        // The first activity is paused so that it releases its camera before the second launch.
        controller.pause();

        MainActivity back = launch(MirrorDevice.BACK);
        idle(150);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // A lone back camera opens at id 0 without mirroring or any toast.
        assertFalse(MirrorDevice.mirrored(back));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutCameraToastsAndStaysUp() throws Exception {
        MainActivity activity = launch();
        idle(150);
        assertNull(MirrorDevice.camera(activity));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.camera_init_fail),
                ShadowToast.getTextOfLatestToast());
        // Without a camera the screen shows the init failure toast but keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void releasesOnPauseAndOpensAgainOnResume() throws Exception {
        MainActivity activity = launch(MirrorDevice.BACK, MirrorDevice.FRONT);
        idleUntil(resumed + 100);
        controller.pause();
        // Pausing at 100 ms, before the 150 ms open, must cancel that open: 200 ms later there is
        // still no camera.
        idle(200);
        assertNull(MirrorDevice.camera(activity));

        controller.resume();
        idle(150);
        Camera camera = MirrorDevice.camera(activity);
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        // Pausing both releases the camera and clears the fragment's field, so each resume opens a
        // new one after 150 ms.
        assertNull(MirrorDevice.camera(activity));
        controller.resume();
        idle(150);
        assertNotNull(MirrorDevice.camera(activity));
    }
}
