/*
 * Implemented by the activity hosting CameraFragment, to hear taps on the preview.
 */
package com.weltemex.vintagemirror.fragments;

public interface CameraTapListener {
    void onTapped();
}
