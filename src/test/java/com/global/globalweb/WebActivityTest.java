/*
 * Each test builds a fresh WebActivity through start() and drives it through Robolectric's
 * shadows. The WebView shadow records loads, back navigation and the installed clients. The
 * activity shadow records started activities and moveTaskToBack. The package manager shadow
 * decides which browsers resolve.
 */
package com.global.globalweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import web.AppWebViewClient;

/** The web screen, back key, file upload, downloads and links: WebActivity as UrlLauncherAction starts it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "https://page.example/start";

    private static WebActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", URL);
        // setup runs create, start and resume, so the page is already loading when start returns.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlWithItsSettingsOnAKeptOnScreen() {
        WebActivity activity = start();
        WebView webView = activity.getWebView();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getDatabaseEnabled());
        assertTrue(settings.getUseWideViewPort() && settings.getLoadWithOverviewMode());
        assertFalse(settings.supportZoom() || settings.supportMultipleWindows() || settings.getJavaScriptCanOpenWindowsAutomatically());
        // The window keeps the screen on, and the action bar, which must exist, is hidden.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void portraitHandsBehaviourThreeAndLandscapeGoesFullScreen() {
        // The default configuration is portrait; the activity is expected to leave the controller
        // holding 3.
        assertEquals(3, start().getWindow().getInsetsController().getSystemBarsBehavior());

        // The qualifier applies to activities built from here on, so the second start() is laid
        // out in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        WindowInsetsController landscape = start().getWindow().getInsetsController();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, landscape.getSystemBarsBehavior());
        // Zero in the system bar bits of the requested visible types means the bars are hidden.
        assertEquals(0, landscape.getRequestedVisibleTypes() & android.view.WindowInsets.Type.systemBars());
    }

    @Test
    public void backGoesBackInHistoryElseMovesTheTaskToTheBack() {
        WebActivity activity = start();
        ShadowWebView webView = shadowOf(activity.getWebView());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        webView.setCanGoBack(true);
        // With history, back is consumed, goes back one page and keeps the task in front.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        webView.setCanGoBack(false);
        // Without history, back is still consumed but moves the task behind others instead of
        // finishing, so the goBack count stays at 1.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    /** Opens the page's file chooser; gives what reaches the page's callback. */
    private static AtomicReference<Uri[]> choose(WebActivity activity, int requestCode, int resultCode, Intent data) {
        // Starts as an empty array, not null, so a null handed back by the activity can be told
        // apart from no call at all.
        AtomicReference<Uri[]> received = new AtomicReference<>(new Uri[0]);
        WebView webView = activity.getWebView();
        // true means the activity keeps the callback and answers it later from onActivityResult.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received::set, mock(WebChromeClient.FileChooserParams.class)));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Delivered directly, as the platform would after the picker returns.
        activity.onActivityResult(requestCode, resultCode, data);
        return received;
    }

    @Test
    public void fileChooserHandsThePickedImageOrNullBackToThePage() {
        WebActivity activity = start();
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Only request code 200 with RESULT_OK and data gives the page the picked Uri. A missing
        // Intent, a cancel or another code each hand back null, so the page is answered every
        // time.
        assertArrayEquals(new Uri[]{image}, choose(activity, 200, Activity.RESULT_OK, new Intent().setData(image)).get());
        assertNull(choose(activity, 200, Activity.RESULT_OK, null).get());
        assertNull(choose(activity, 200, Activity.RESULT_CANCELED, new Intent().setData(image)).get());
        assertNull(choose(activity, 201, Activity.RESULT_OK, new Intent().setData(image)).get());
    }

    @Test
    public void downloadOpensInChromeElseAnyBrowserElseIsLogged() {
        WebActivity activity = start();
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String file = "https://page.example/file.zip";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(file));

        // No handler at all: nothing starts, and an error is logged under the tag TAG.
        shadowOf(activity.getWebView()).getDownloadListener().onDownloadStart(file, "agent", "", "application/zip", 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.type == Log.ERROR));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("org.browser", "Browser"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        // A generic browser now resolves the VIEW intent, so it opens with the file URL and no
        // package set.
        shadowOf(activity.getWebView()).getDownloadListener().onDownloadStart(file, "agent", "", "application/zip", 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(file), opened.getData());
        assertNull(opened.getPackage());

        ResolveInfo chrome = new ResolveInfo();
        chrome.activityInfo = shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.chrome", "Main"));
        // The com.android.chrome package resolves only the intent aimed at it; once it does, that
        // intent is preferred over the generic one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(view).setPackage("com.android.chrome"), chrome);
        shadowOf(activity.getWebView()).getDownloadListener().onDownloadStart(file, "agent", "", "application/zip", 1);
        assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void linksStayInTheWebView() {
        WebActivity activity = start();
        WebView webView = activity.getWebView();
        // The client installed on the WebView must be an AppWebViewClient bound to this activity.
        AppWebViewClient client = (AppWebViewClient) shadowOf(webView).getWebViewClient();
        assertSame(activity, client.activity);
        // false means the WebView loads the link itself instead of handing it to another app.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://page.example/next"));
    }
}
