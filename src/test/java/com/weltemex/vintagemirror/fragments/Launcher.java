/*
 * A runnable entry point rather than an assertion: it builds the main activity with two cameras,
 * idles past the delayed camera open, and prints the control visibility, the preview size and
 * whether the image is mirrored.
 */
package com.weltemex.vintagemirror.fragments;

import android.hardware.Camera;
import android.view.View;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, as Android does, on a device with a back camera 0 and a front camera
 * 1, and prints what the main screen holds once the camera has started. Not part of the tests:
 * mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        MirrorDevice.setUp(MirrorDevice.BACK, MirrorDevice.FRONT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 200 ms covers the 150 ms delayed camera open; if the camera is still null, the next line
        // throws.
        MirrorDevice.idle(200);
        Camera.Size preview = MirrorDevice.camera(activity).getParameters().getPreviewSize();
        boolean shown = activity.findViewById(R.id.controls).getVisibility() == View.VISIBLE;
        // This prints one line in the form "Mirror: controls shown, preview WxH, mirrored".
        System.out.println("Mirror: controls " + (shown ? "shown" : "hidden")
                + ", preview " + preview.width + "x" + preview.height
                + (MirrorDevice.mirrored(activity) ? ", mirrored" : ", not mirrored"));
    }
}
