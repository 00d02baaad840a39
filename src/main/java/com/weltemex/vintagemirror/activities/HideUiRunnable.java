/*
 * Hides the status and navigation bars of MainActivity's container; hideControls posts it 100 ms
 * after a hide starts.
 */
package com.weltemex.vintagemirror.activities;

import android.annotation.SuppressLint;
import android.view.View;

class HideUiRunnable implements Runnable {

    final MainActivity activity;

    HideUiRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void run() {
        // Sticky immersive mode lets a swipe show the bars briefly without clearing these flags,
        // and the layout flags keep the content from shifting.
        activity.container.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
