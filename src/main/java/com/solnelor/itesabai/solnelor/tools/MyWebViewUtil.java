/*
 * Sets up a WebView looked up by resource id inside an Activity or a View, then loads a URL into
 * it. Both overloads do the same steps: JavaScript and DOM storage on, a MyCustomWebViewClient, a
 * default WebChromeClient and overlay scrollbars. The only difference is where findViewById is
 * called.
 */
package com.solnelor.itesabai.solnelor.tools;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 使用的是:
 * activity:WebView
 * fragment:webView
 */
public class MyWebViewUtil extends Activity {


    /**
     * webView使用工具类:自定义webViewClient
     *
     * @param activity
     * @param webViewId R.id.xxxx
     * @param url
     */

    public static void myWebViewUtil(Activity activity, int webViewId, String url) {
        // If no view has this id, findViewById returns null and the getSettings call below throws
        // NullPointerException.
        WebView webView = (WebView) activity.findViewById(webViewId);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The clients are set before loadUrl, so they already handle this first page load.
        webView.setWebViewClient(new MyCustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // SCROLLBARS_INSIDE_OVERLAY draws scrollbars over the content inside the padding, so they
        // take no layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);

    }

    public static void myWebViewUtil(View view, int webViewId, String url) {
        // The id is searched only in the subtree of view, such as a fragment's root, not in the
        // whole activity.
        WebView webView = (WebView) view.findViewById(webViewId);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MyCustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);


    }


}
