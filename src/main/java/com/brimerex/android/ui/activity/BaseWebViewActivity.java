/*
 * Opens the URL passed in the Intent extra inside a full-screen WebView, and lets back presses
 * walk the page history before leaving the activity.
 */
package com.brimerex.android.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of the "url" extra in the app when no browser can open it.
 */
public class BaseWebViewActivity extends AppCompatActivity {

    public static final String URL_EXTRA = "url";

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String url = getIntent().getStringExtra(URL_EXTRA);
        // Without a URL the activity closes before any view exists, so webView stays null, which
        // onBackPressed checks.
        if (url == null) {
            finish();
            return;
        }

        webView = new WebView(this);
        // Links open in this view rather than asking for a browser again; the account pages need
        // JavaScript.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages opened inside the view; only at the first page does
        // it leave the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
