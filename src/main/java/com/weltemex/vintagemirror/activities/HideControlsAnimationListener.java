/*
 * Finishes a hide by removing the controls panel once its fade-out ends.
 */
package com.weltemex.vintagemirror.activities;

import android.view.View;
import android.view.animation.Animation;

class HideControlsAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    HideControlsAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Without GONE the panel would pop back at full opacity, because the fade does not keep
        // its end state.
        activity.controls.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
