/*
 * Checks that AdFragment's banner stays hidden until an ad loads and that the banner is paused,
 * resumed and destroyed along with the activity. A recording banner is put in after setup so that
 * only later lifecycle calls are seen.
 */
package com.weltemex.vintagemirror.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.weltemex.mirror.R;
import com.weltemex.vintagemirror.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {

    /**
     * This records each lifecycle call as a word in calls instead of acting on an ad.
     */
    static class RecordingAdView extends AdView {
        String calls = "";

        RecordingAdView(Context context) {
            super(context, null);
        }

        @Override
        public void pause() {
            calls += "pause ";
        }

        @Override
        public void resume() {
            calls += "resume ";
        }

        @Override
        public void destroy() {
            calls += "destroy";
        }
    }

    @Test
    public void bannerShowsOnlyLoadedAdsAndFollowsTheLifecycle() {
        MirrorDevice.setUp(MirrorDevice.FRONT);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        AdFragment fragment = (AdFragment) controller.get().getFragmentManager()
                .findFragmentById(R.id.adFragment);
        // No ad network answers here, so the load fails and the banner is hidden.
        assertEquals(View.GONE, fragment.adView.getVisibility());
        // The stub banner never reports a load, so the listener is called directly to show the
        // banner.
        new AdListenerImpl(fragment).onAdLoaded();
        assertEquals(View.VISIBLE, fragment.adView.getVisibility());

        RecordingAdView banner = new RecordingAdView(controller.get());
        // The fragment reads its adView field at each lifecycle step, so the replacement receives
        // all later calls.
        fragment.adView = banner;
        controller.pause().resume().pause().stop().destroy();
        // The stop step adds nothing, and destroy comes last without a trailing space, which fixes
        // the exact string.
        assertEquals("pause resume pause destroy", banner.calls);
    }
}
