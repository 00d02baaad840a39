/*
 * Full-screen camera preview fragment. It builds a GPUImage bound to its GLSurfaceView and
 * forwards taps to the host activity. It starts the camera through CameraController 150 ms after
 * each resume and releases it on pause.
 */
package com.weltemex.vintagemirror.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.camera.CameraHelper;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class CameraFragment extends Fragment {

    /**
     * The host activity as CameraTapListener; set in onAttach and cleared in onDetach.
     */
    private CameraTapListener listener;
    private Handler handler;

    private View rootView;

    GLSurfaceView surfaceView;

    CameraHelper cameraHelper;
    GPUImage gpuImage;

    private Runnable startRunnable = new CameraStartRunnable(this);

    CameraController controller;

    /**
     * Returns false when no activity is attached, so taps after onDetach are dropped.
     */
    final boolean notifyTapped() {
        if (listener != null) {
            listener.onTapped();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement CameraTapListener; the rethrown exception names the
            // activity.
            listener = (CameraTapListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement CameraTapListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, which runs before onCreateView, so gpuImage exists when the surface
        // view is bound to it.
        gpuImage = new GPUImage(getActivity());
        cameraHelper = new CameraHelper(getActivity());
        controller = new CameraController(this);
        handler = new Handler();
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_mirror, container, false);

        surfaceView = rootView.findViewById(R.id.surfaceView);
        surfaceView.setOnClickListener(new TapListener(this));

        gpuImage.setGLSurfaceView(surfaceView);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a start still waiting in the queue, so a quick pause cannot open the camera after
        // it has been released.
        handler.removeCallbacks(startRunnable);
        controller.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume queues one start, which onPause removes if it has not run yet.
        handler.postDelayed(startRunnable, 150);
    }
}
