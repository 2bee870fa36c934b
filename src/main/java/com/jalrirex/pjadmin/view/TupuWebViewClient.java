/*
 * A WebViewClient for ViewTaskTupu that reroutes each link load back into the WebView it came
 * from.
 */
package com.jalrirex.pjadmin.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the task graph's links inside its WebView.
 */
class TupuWebViewClient extends WebViewClient {

    final ViewTaskTupu view;

    TupuWebViewClient(ViewTaskTupu view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // Returning true after loadUrl tells the WebView the load is handled, so no other app is
        // asked to open the link.
        return true;
    }
}
