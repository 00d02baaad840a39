/*
 * Robolectric tests of how the main screen shows and hides its action bar and controls. They cover
 * taps, touches, the menu key and mode events, checked against fixed delays on Robolectric's idled
 * main-looper clock, plus the app start counter. Each test declares a back and a front camera,
 * notes the clock, builds the activity, and pauses it afterwards. The helper methods post the
 * input, and the tests then step the clock with idle or idleUntil before checking.
 */
package com.weltemex.vintagemirror.activities;

import static com.weltemex.vintagemirror.fragments.MirrorDevice.idle;
import static com.weltemex.vintagemirror.fragments.MirrorDevice.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.events.ModeEvent;
import com.weltemex.vintagemirror.fragments.MirrorDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private long resumed;

    @Before
    public void launch() {
        MirrorDevice.setUp(MirrorDevice.BACK, MirrorDevice.FRONT);
        // Robolectric's clock does not move unless it is idled, so this equals the resume time and
        // every later deadline is counted from it.
        resumed = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void pause() {
        // Pausing after each test lets the activity release the camera it holds before the next
        // test builds another.
        controller.pause();
    }

    private void tap() {
        activity.findViewById(R.id.surfaceView).performClick();
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        // A plain ACTION_DOWN sent through the activity restarts the auto-hide countdown without
        // toggling anything, unlike tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private boolean barShown() {
        return activity.getSupportActionBar().isShowing();
    }

    private int controlsVisibility() {
        return activity.findViewById(R.id.controls).getVisibility();
    }

    private void mode(int mode) {
        ModeEvent event = new ModeEvent();
        event.mode = mode;
        EventBus.getDefault().post(event);
    }

    @Test
    public void tapHidesAndShowsTheControls() {
        tap();
        // The bar goes at once, but the controls stay visible until their hide animation ends, and
        // they are gone within 600 ms.
        assertFalse(barShown());
        assertEquals(View.VISIBLE, controlsVisibility());
        idle(600);
        assertEquals(View.GONE, controlsVisibility());
        assertTrue((activity.container.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        tap();
        // Fullscreen is cleared at once, but the bar appears only once the 130 ms step has run.
        assertEquals(0, activity.container.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(barShown());
        idle(130);
        assertTrue(barShown());
        assertEquals(View.VISIBLE, controlsVisibility());
    }

    @Test
    public void autoHidesFirstAt2400MsThenThreeSecondsAfterTheLastTouch() {
        // Checking at 2399 ms and then at 2400 ms pins the first auto-hide to exactly 2400 ms
        // after resume.
        idleUntil(resumed + 2399);
        assertTrue(barShown());
        idleUntil(resumed + 2400);
        assertFalse(barShown());

        tap();
        idle(1000);
        touch();
        // The clock is now 3980 ms after the tap but only 2980 ms after the touch, so the controls
        // stay; 40 ms more passes the 3000 ms mark and hides them.
        idle(2980);
        assertTrue(barShown());
        idle(40);
        assertFalse(barShown());
    }

    @Test
    public void menuKeyShowsTheControlsAndNeverHidesThem() {
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        assertTrue(activity.dispatchKeyEvent(menu));
        idle(500);
        assertTrue(barShown());
        tap();
        // The tap in between may hide the controls, and this second press must bring them back, so
        // the key only ever shows them.
        assertTrue(activity.dispatchKeyEvent(menu));
        idle(500);
        assertTrue(barShown());
        assertEquals(View.VISIBLE, controlsVisibility());
    }

    @Test
    public void modeEventStopsAutoHideAndTapsUntilModeZero() {
        tap();
        mode(1);
        // While the mode is 1, neither 5000 ms nor a tap hides the bar.
        idle(5000);
        assertTrue(barShown());
        tap();
        assertTrue(barShown());

        mode(0);
        tap();
        assertFalse(barShown());
        tap();
        // After mode 0 the first tap hides and the second shows; 3500 ms passes the 3000 ms
        // auto-hide.
        idle(3500);
        assertFalse(barShown());
    }

    @Test
    public void countsEachCreationNotEachResume() {
        controller.pause().resume();
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        // The first activity is paused and resumed, and a second one is created; both share the
        // "prefs" file, so the count is 2 only if resuming adds nothing.
        assertEquals(2, activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getInt("pref_key_app_start_counter", 0));
    }
}
