// Stand-in for the ad service's banner view (no ad network here): loadAd tells its listener that
// no ad was loaded; pause, resume and destroy have no ad to act on.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The library's AdView is a ViewGroup that needs an ad size and an ad unit id before loadAd; this
 * plain View needs neither.
 */
public class AdView extends View {

    /** The error code of a request that got no ad. */
    private static final int NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Here loadAd never contacts a network and at once reports no fill, which is code 3 as in the
     * library; the library loads asynchronously and calls onAdLoaded on success.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(NO_FILL);
        }
    }

    /**
     * These do nothing here, whereas the library's pause, resume and destroy stop, restart and
     * free the ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
