// Stand-in for the ad service's listener (no ad network here): the callbacks that AdListenerImpl
// overrides, each doing nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Only two callbacks exist here, while the library's AdListener also has others such as onAdOpened
 * and onAdClosed.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
