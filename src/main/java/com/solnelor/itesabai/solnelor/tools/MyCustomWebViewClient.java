package com.solnelor.itesabai.solnelor.tools;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens tapped links in the same WebView instead of a browser.
 */
public class MyCustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
