/*
 * Runs the whole start as a user would meet it. The settings file feeds ApiServer and Api is
 * pointed at it. Only then is GlobalApp created lazily, so its start-up request reaches the same
 * server. MainActivity starts from the launch intent, and the WebActivity intent it fires starts
 * the web screen. That screen's loaded URL must match the banner entry or else the landing page.
 */
package com.global.globalweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import apiserver.ApiServer;

import com.unity3d.ads.UnityAds;

import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app's start: GlobalApp, then the launcher activity as the launcher starts it, against the API
 * server replacement serving the settings file -Dapi.settings (stubs/api.properties by default).
 * Prints what a user would see.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    @Test
    public void start() throws Exception {
        Properties settings = new Properties();
        // The path is relative to the working directory; FileReader throws if the file is missing.
        try (Reader in = new FileReader(System.getProperty("api.settings", "stubs/api.properties"))) {
            settings.load(in);
        }
        ApiServer server = new ApiServer(settings);
        String saved = System.setProperty("globalweb.api", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The package manager resolves the launch intent as the launcher would; MainActivity
            // is still built explicitly with it.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            Intent opened = Await.until(() -> shadowOf(main).getNextStartedActivity(), 10000);
            WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
            String url = shadowOf(web.getWebView()).getLastLoadedUrl();
            // Polls up to 1 s; if isInitialized stays false, false is returned when time is up.
            boolean adsStarted = Await.until(UnityAds::isInitialized, 1000);

            System.out.println("App: " + app.getClass().getSimpleName() + ", launched " + main.getClass().getSimpleName());
            System.out.println("In front: " + web.getClass().getSimpleName() + ", its WebView loads " + url);
            System.out.println("Unity Ads initialized: " + adsStarted);
            // Without a banner entry for this package, the landing URL is expected.
            assertEquals(settings.getProperty("banner." + app.getPackageName(), "https://landing.example?ch=35665"), url);
        } finally {
            System.setProperty("globalweb.api", saved);
            server.stop();
        }
    }
}
