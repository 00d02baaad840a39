/*
 * Click listener on the preview surface that passes each click to CameraFragment.notifyTapped,
 * ignoring its result.
 */
package com.weltemex.vintagemirror.fragments;

import android.view.View;

class TapListener implements View.OnClickListener {

    final CameraFragment fragment;

    TapListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.notifyTapped();
    }
}
