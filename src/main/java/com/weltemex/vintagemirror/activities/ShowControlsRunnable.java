/*
 * Second half of showing the controls: runs 100 ms after showControls, shows the action bar and
 * fades the panel in over 300 ms.
 */
package com.weltemex.vintagemirror.activities;

import android.support.v7.app.ActionBar;
import android.view.animation.AlphaAnimation;

class ShowControlsRunnable implements Runnable {

    final MainActivity activity;

    ShowControlsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            ab.show();
        }
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        // The listener makes the panel visible and then restarts the auto-hide timer.
        fadeIn.setAnimationListener(new ShowControlsAnimationListener(this));
        activity.controls.startAnimation(fadeIn);
    }
}
