/*
 * Turns ad load results into banner visibility: the banner calls this listener, which shows or
 * hides the AdFragment's adView.
 */
package com.weltemex.vintagemirror.fragments;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner once an ad has loaded and hides it when loading fails.
 */
class AdListenerImpl extends AdListener {

    final AdFragment fragment;

    AdListenerImpl(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The fragment's adView field is read at call time, so a view put into that field later is
        // the one that changes.
        fragment.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        fragment.adView.setVisibility(View.GONE);
    }
}
