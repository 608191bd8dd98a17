/*
 * Checks MainActivity's interstitial logic with a static UnityAds mock, and its banner lookup
 * against an ApiServer built from a Properties object. opened waits for the WebActivity intent and
 * returns its url extra. openedWith points Api at the ApiServer around that call and restores the
 * setting afterwards.
 */
package com.global.globalweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import apiserver.ApiServer;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Properties;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher screen's interstitial and web link. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The URL MainActivity falls back to when the banner answer is blank or the request fails.
     */
    private static final String LANDING = "https://landing.example?ch=35665";

    /** Starts MainActivity against the banner list server's answer; gives the URL WebActivity opens with. */
    private static String opened(ActivityController<MainActivity> controller) throws Exception {
        MainActivity activity = controller.setup().get();
        // Waits up to 10 s while draining the main looper, since the banner request finishes
        // asynchronously.
        Intent intent = Await.until(() -> shadowOf(activity).getNextStartedActivity(), 10000);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    private static String openedWith(Properties settings, ActivityController<MainActivity> controller) throws Exception {
        ApiServer server = new ApiServer(settings);
        // Restored in finally, even if the wait or an assertion fails.
        String saved = System.setProperty("globalweb.api", server.url());
        try {
            return opened(controller);
        } finally {
            System.setProperty("globalweb.api", saved);
            server.stop();
        }
    }

    @Test
    public void interstitialShownOnceLoadedAndNotWhenTheLoadFails() {
        // CALLS_REAL_METHODS lets unstubbed UnityAds calls such as load run their real code; only
        // isInitialized is stubbed.
        try (MockedStatic<UnityAds> ads = mockStatic(UnityAds.class, CALLS_REAL_METHODS)) {
            ads.when(UnityAds::isInitialized).thenReturn(true);
            MainActivity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
            // When Unity Ads reports itself initialized, show gets the activity, the
            // Interstitial_Android placement and the activity's own adShowListener.
            ads.verify(() -> UnityAds.show(same(shown), eq("Interstitial_Android"), any(UnityAdsShowOptions.class), same(shown.adShowListener)));

            ads.when(UnityAds::isInitialized).thenReturn(false);
            // Clears the show recorded for the first activity, so never() below looks only at the
            // second one.
            ads.clearInvocations();
            Robolectric.buildActivity(MainActivity.class).setup();
            // Not initialized: the activity asks to load the placement, and no show may follow.
            ads.verify(() -> UnityAds.load(eq("Interstitial_Android"), any()));
            ads.verify(() -> UnityAds.show(any(), any(), any(), any()), never());
        }
    }

    @Test
    public void bannerUrlOpensInWebActivityAndTheScopeEndsWithTheActivity() throws Exception {
        Properties settings = new Properties();
        // ApiServer answers with the value stored under banner. plus the package name.
        settings.setProperty("banner.com.global.globalweb", "https://page.example/for-this-app");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        assertEquals("https://page.example/for-this-app", openedWith(settings, controller));
        // The registry's coroutine scope, created when the activity used lifecycleScope; destroy
        // must cancel its Job.
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) controller.get().lifecycleRegistry.getInternalScopeRef().get();
        controller.pause().stop().destroy();
        assertTrue(scope.getCoroutineContext().get(Job.Key).isCancelled());
    }

    @Test
    public void blankBodyOrFailedRequestOpensTheLandingPage() throws Exception {
        // An empty settings set leaves no banner for this package, so the answer is blank and the
        // landing URL opens.
        assertEquals(LANDING, openedWith(new Properties(), Robolectric.buildActivity(MainActivity.class)));
        // Without openedWith no mock server answers, so the request fails and the landing URL
        // opens.
        assertEquals(LANDING, opened(Robolectric.buildActivity(MainActivity.class)));
    }
}
