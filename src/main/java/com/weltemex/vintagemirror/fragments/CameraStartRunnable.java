/*
 * Posted by CameraFragment on resume; it opens the camera and starts its preview through the
 * controller.
 */
package com.weltemex.vintagemirror.fragments;

class CameraStartRunnable implements Runnable {

    final CameraFragment fragment;

    CameraStartRunnable(CameraFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.controller.start();
    }
}
