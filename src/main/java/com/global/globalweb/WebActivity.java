/*
 * Hosts a full-screen WebView that loads the address given in the "url" intent extra. onCreate
 * first sets up window insets, choosing the controller by orientation and API level. It then
 * configures the WebView for scripts, storage and third-party cookies, and attaches file-chooser,
 * download and page clients, each holding this activity. File picker results come back through
 * onActivityResult into filePathCallback. The back key walks the page history, or sends the task
 * to the background when there is none.
 */
package com.global.globalweb;

import web.AppWebViewClient;

import insets.InsetsControllerApi23;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerBase;

import app.banner.FileChooserClient;
import app.banner.WebDownloadListener;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import activity.BaseActivity;

import decor.DecorViewHelper;

import checks.Intrinsics;

import compat.InsetsControllerCompat;

public final class WebActivity extends BaseActivity {

    /**
     * This must be set before any activity result arrives. onActivityResult asserts it is non-null
     * on every path, so a result with no pending callback throws.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Assigned in onCreate after setContentView. Always read it through getWebView.
     */
    public WebView webView;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Throws an uninitialized-property error instead of returning null, so any use before onCreate
     * assigns the field fails at once.
     */
    public final WebView getWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView;
        }
        Intrinsics.throwUninitializedProperty("webView");
        throw null;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 200 with RESULT_OK can deliver a file. A cancel, any other code, or OK
        // with no intent all deliver null, which ends the WebView's chooser with no selection.
        if (resultCode == RESULT_OK && requestCode == 200) {
            if (intent == null) {
                ValueCallback<Uri[]> valueCallback = this.filePathCallback;
                Intrinsics.checkNotNull(valueCallback);
                valueCallback.onReceiveValue(null);
                return;
            }

            ValueCallback<Uri[]> valueCallback2 = this.filePathCallback;
            Intrinsics.checkNotNull(valueCallback2);
            // The single Uri from getData is wrapped in a one-element array. An OK intent with
            // null data fails the check rather than delivering null.
            Uri data = intent.getData();
            Intrinsics.checkNotNull(data);
            valueCallback2.onReceiveValue(new Uri[]{data});
            return;
        }

        ValueCallback<Uri[]> valueCallback3 = this.filePathCallback;
        Intrinsics.checkNotNull(valueCallback3);
        valueCallback3.onReceiveValue(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Any orientation other than portrait, including undefined, takes this branch.
        boolean isLandscape = getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;

        // In landscape, setup and apply run on the controller. In portrait, only setBehavior(3) is
        // called.
        if (isLandscape) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsControllerCompat insetsController;
            // The controller is picked by running API level: 30 and up wraps the platform insets
            // controller and also stores the window on it; otherwise the 26, 23 or base variant is
            // used.
            if (sdkInt >= 30) {
                InsetsControllerApi30 api30Controller = new InsetsControllerApi30(window.getInsetsController(), decorViewHelper);
                insetsController = api30Controller;
                api30Controller.window = window;
            } else if (sdkInt >= 26) {
                insetsController = new InsetsControllerApi26(window, decorViewHelper);
            } else if (sdkInt >= 23) {
                insetsController = new InsetsControllerApi23(window, decorViewHelper);
            } else {
                insetsController = new InsetsControllerBase(window, decorViewHelper);
            }
            insetsController.setup();
            insetsController.apply();
        } else {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsControllerCompat insetsController;
            if (sdkInt >= 30) {
                InsetsControllerApi30 api30Controller = new InsetsControllerApi30(window.getInsetsController(), decorViewHelper);
                insetsController = api30Controller;
                api30Controller.window = window;
            } else {
                insetsController = sdkInt >= 26 ? new InsetsControllerApi26(window, decorViewHelper) : sdkInt >= 23 ? new InsetsControllerApi23(window, decorViewHelper) : new InsetsControllerBase(window, decorViewHelper);
            }
            insetsController.setBehavior(3);
        }

        // addFlags ORs the flag in, so adding it a second time has no further effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The action bar is hidden only if one exists, so themes without one are not an error.
        if (getActionBar() != null) {
            ActionBar actionBar = getActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.hide();
        }
        setContentView(2131427357);
        View findViewById = findViewById(R.id.webView);
        Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.webView = (WebView) findViewById;
        WebSettings settings = getWebView().getSettings();
        Intrinsics.checkNotNullExpressionValue("getSettings(...)", settings);
        // Wide viewport with overview mode fits the page width to the screen. Zoom is off. With
        // multiple windows unsupported, links that target a new window load in this same view.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);

        // Third-party cookies are per-WebView and must be enabled explicitly for this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true);

        // The chrome client is built with this activity, which is what lets file chooser results
        // reach onActivityResult.
        getWebView().setWebChromeClient(new FileChooserClient(this));
        getWebView().setDownloadListener(new WebDownloadListener(this));
        getWebView().setWebViewClient(new AppWebViewClient(this));

        WebView targetView = getWebView();
        // The "url" extra is required. If it is missing, the null check throws and onCreate ends
        // before anything loads.
        String str = getIntent().getStringExtra("url");
        Intrinsics.checkNotNull(str);
        targetView.loadUrl(str);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter("event", event);
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return  super.onKeyDown(keyCode, event);
        } else {
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                // moveTaskToBack(true) moves the task behind others without finishing this
                // activity, so the loaded page is kept.
                moveTaskToBack(true);
            }
            return true;
        }

    }
}
