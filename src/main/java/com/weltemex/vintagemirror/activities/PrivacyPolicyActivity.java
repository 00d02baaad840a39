/*
 * Shows the privacy policy page in a WebView under a toolbar whose up arrow goes back through
 * BaseActivity.
 */
package com.weltemex.vintagemirror.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.weltemex.mirror.R;

public class PrivacyPolicyActivity extends BaseActivity {

    WebView webView;
    boolean pageLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar set just above becomes the support action bar; the check guards against it
        // being absent.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        webView = findViewById(R.id.webViewId);

        // Page loading is handled by a PrivacyWebViewClient that is given this activity.
        webView.setWebViewClient(new PrivacyWebViewClient(this));

        webView.loadUrl("http://policies.example/privacypolicy/privacy_policy_vintage_mirror.html");

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
