/*
 * Checks that PrefsManager's static key fields match their string resources, and so that they are
 * already filled once Robolectric's application exists, with no setup call in the test.
 */
package com.weltemex.vintagemirror.preferences;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.weltemex.mirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    @Test
    public void keysComeFromTheStringResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.pref_left_handed_key), PrefsManager.leftHandedKey);
        assertEquals(context.getString(R.string.pref_shutter_timeout_key),
                PrefsManager.shutterTimeoutKey);
    }
}
