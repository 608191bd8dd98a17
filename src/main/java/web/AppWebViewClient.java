/*
 * Holds its WebActivity and keeps WebViewClient's default shouldOverrideUrlLoading, which answers
 * false so the WebView loads each link itself.
 */
package web;

import android.webkit.WebViewClient;

import com.global.globalweb.WebActivity;

/**
 * Keeps the pages' navigation inside the activity's WebView.
 */
public final class AppWebViewClient extends WebViewClient {
    public final WebActivity activity;

    public AppWebViewClient(WebActivity activity) {
        this.activity = activity;
    }
}
