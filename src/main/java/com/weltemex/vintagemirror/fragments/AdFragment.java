/*
 * Shows a banner ad inflated from fragment_ad. It loads the ad once the view exists and forwards
 * pause, resume and destroy to the AdView.
 */
package com.weltemex.vintagemirror.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.weltemex.mirror.R;

public class AdFragment extends Fragment {

    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad, container, false);
    }

    private void setupAd(View view) {
        // adView is set only here, so lifecycle callbacks that run before onViewCreated find it
        // null and skip it.
        adView = view.findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The listener is set before loadAd so it sees the result of this request.
        adView.setAdListener(new AdListenerImpl(this));
        adView.loadAd(adRequest);
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so the two
        // mirror each other.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAd(view);
    }

}
