/*
 * Calls MainActivity.hideControls when the auto-hide delay posted on its handler runs out.
 */
package com.weltemex.vintagemirror.activities;

class HideControlsRunnable implements Runnable {

    final MainActivity activity;

    HideControlsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideControls();
    }
}
