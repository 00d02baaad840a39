/*
 * Checks that the privacy policy screen sets its toolbar as the action bar, loads the bundled
 * policy page and records its end through the installed client, and closes from the up arrow.
 */
package com.weltemex.vintagemirror.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;

import com.weltemex.mirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsThePolicyUnderItsToolbarAndUpCloses() {
        ActivityController<PrivacyPolicyActivity> controller =
                Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        PrivacyPolicyActivity activity = controller.get();
        // The up arrow shows on the toolbar only when the toolbar is the action bar.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());

        // Robolectric's WebView only records the URL it is given and loads nothing.
        ShadowWebView webView = shadowOf(activity.webView);
        assertTrue(webView.getLastLoadedUrl().endsWith("privacy_policy_vintage_mirror.html"));
        assertFalse(activity.pageLoaded);
        // The shadow never fires page callbacks, so the test calls the installed client itself to
        // set pageLoaded.
        webView.getWebViewClient().onPageFinished(activity.webView, webView.getLastLoadedUrl());
        assertTrue(activity.pageLoaded);

        // clickMenuItem returns true only when the activity handled home, which must then finish
        // the activity.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        controller.pause();
    }
}
