/*
 * Runs the mirror's main screen: it adds CameraFragment on first creation and shows or hides a
 * controls panel together with the action bar and system bars. Taps from the fragment, touches,
 * the menu key and ModeEvents from EventBus all end in showControls or hideControls. These share
 * controlsVisible and post delayed runnables on one Handler. While the mode is MODE_CONTROLS, 3 s
 * without touches fires hideControls.
 */
package com.weltemex.vintagemirror.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.events.ModeEvent;
import com.weltemex.vintagemirror.fragments.CameraFragment;
import com.weltemex.vintagemirror.fragments.CameraTapListener;
import com.weltemex.vintagemirror.preferences.PrefsManager;

import de.greenrobot.event.EventBus;

public class MainActivity extends AppCompatActivity implements CameraTapListener {

    private final static int MODE_CONTROLS = 0;

    private final static int MODE_LIVE = 2;

    View container;
    View controls;

    private final Handler handler = new Handler();

    /**
     * The runnables are kept as fields so removeCallbacks can cancel the exact instances posted
     * earlier.
     */
    private final Runnable hideUiRunnable = new HideUiRunnable(this);
    private final Runnable showControlsRunnable = new ShowControlsRunnable(this);
    private final Runnable autoHideRunnable = new HideControlsRunnable(this);

    /**
     * Flips as soon as a show or hide begins, before its fade runs, so a second call mid-fade only
     * resets the timer or does nothing.
     */
    private boolean controlsVisible;

    private int mode = MODE_CONTROLS;

    private boolean firstLaunch;


    /**
     * Every mode shows the controls; storing the mode first lets resetAutoHideTimer decide whether
     * they later auto-hide.
     */
    private void setMode(int mode) {
        this.mode = mode;

        switch (mode) {
            case MODE_CONTROLS:
                showControls();
                break;
            case 1:
                showControls();
                break;
            case MODE_LIVE:
                showControls();
                break;
        }
    }

    private void scheduleAutoHide(int delayMs) {
        // Only one auto-hide is ever queued: touches at 0 s and 2 s leave a single hide at 5 s.
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, delayMs);
    }



    private void onMenuKey() {
        showControls();
    }

    final void resetAutoHideTimer() {
        // Any other mode cancels a pending hide, so the controls stay shown.
        if (mode == MODE_CONTROLS) {
            scheduleAutoHide(3000);
        } else {
            cancelAutoHide();
        }
    }

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    final void hideControls() {
        if (controlsVisible) {
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.hide();
            }
            controlsVisible = false;
            AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(500);
            fadeOut.setAnimationListener(new HideControlsAnimationListener(this));
            controls.startAnimation(fadeOut);
            // A show that is still queued would otherwise fade the panel back in after this hide.
            handler.removeCallbacks(showControlsRunnable);
            handler.postDelayed(hideUiRunnable, 100);
        }
    }

    private void showControls() {
        if (controlsVisible) {
            resetAutoHideTimer();
        } else {
            controlsVisible = true;
            // Clears the hide flags so the bars return, but keeps the layout flags so the content
            // does not shift.
            container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            handler.removeCallbacks(hideUiRunnable);
            // Any queued bar hiding is dropped, and the action bar and fade-in follow 100 ms later
            // through ShowControlsRunnable.
            handler.postDelayed(showControlsRunnable, 100);
        }
    }


    private void cancelAutoHide() {
        handler.removeCallbacks(autoHideRunnable);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch before it reaches any view, restarting the countdown.
        resetAutoHideTimer();
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onTapped() {
        if (mode == MODE_CONTROLS) {
            toggleControls();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        container = findViewById(R.id.container);

        controls = findViewById(R.id.controls);

        controlsVisible = true;

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new CameraFragment())
                    .commit();
        }

        firstLaunch = true;

    }

    public void onEvent(ModeEvent event) {
        setMode(event.mode);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                onMenuKey();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Re-applies the stored mode after returning from pause, which shows the controls again.
        // It runs first, so the initial 2.4 s hide below replaces the 3 s one it schedules.
        setMode(mode);
        if (firstLaunch) {
            PrefsManager.getInstance().incrementAppStartCounter();
            firstLaunch = false;
            scheduleAutoHide(2400);
        }
    }
}
