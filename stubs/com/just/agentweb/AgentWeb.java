// Stand-in for the unserved agentweb library: a WebView put into a given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * A WebView added to a parent: with(activity).setAgentWebParent(parent, params).useDefaultIndicator()
 * .createAgentWeb().ready().go(url); getUrlLoader().reload() loads its page again.
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Loads the WebView's page again. */
    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    /** Collects the parent, then creates the WebView and loads the URL. */
    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private LinearLayout.LayoutParams mParams;
        private WebView mWebView;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, LinearLayout.LayoutParams params) {
            mParent = parent;
            mParams = params;
            return this;
        }

        /** This stand-in shows no progress indicator. */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder createAgentWeb() {
            mWebView = new WebView(mActivity);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            mParent.addView(mWebView, mParams);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            mWebView.loadUrl(url);
            return new AgentWeb(mWebView);
        }
    }

    /** Passes the activity's lifecycle to the WebView. */
    public class WebLifeCycle {

        public void onResume() {
            mWebView.onResume();
        }

        public void onPause() {
            mWebView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }
}
