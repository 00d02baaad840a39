/*
 * Sets the activity's pageLoaded flag whenever the WebView finishes loading a page; the activity
 * it writes to is fixed at construction.
 */
package com.weltemex.vintagemirror.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Notes on the activity when the policy page has finished loading.
 */
class PrivacyWebViewClient extends WebViewClient {

    final PrivacyPolicyActivity activity;

    PrivacyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This is set for every finished page, and nothing here sets it back to false.
        activity.pageLoaded = true;
    }
}
