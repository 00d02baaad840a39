/*
 * Drives the controls panel during a fade-in started by ShowControlsRunnable.
 */
package com.weltemex.vintagemirror.activities;

import android.view.View;
import android.view.animation.Animation;

class ShowControlsAnimationListener implements Animation.AnimationListener {

    final ShowControlsRunnable owner;

    ShowControlsAnimationListener(ShowControlsRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The panel must be VISIBLE as the fade starts, since hideControls left it GONE.
        owner.activity.controls.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The auto-hide countdown starts only once the panel is fully shown.
        owner.activity.resetAutoHideTimer();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
