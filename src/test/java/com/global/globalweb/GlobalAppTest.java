/*
 * Drives GlobalApp's start-up against a MockWebServer. Each test queues the config answer before
 * the app is created lazily, so the server address and the UnityAds stub are in place before
 * onCreate runs. startWith then waits for the config request and for UnityAds.initialize. The
 * arguments of that call land in initialized, and null there means the ads gate stayed shut.
 */
package com.global.globalweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mockStatic;

import android.app.Application;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.unity3d.ads.UnityAds;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** Start-up and the ads gate: GlobalApp, created in each test once the config server is set. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GlobalAppTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Arguments of the last UnityAds.initialize call, set by the stub in setUp; null means it
     * never ran.
     */
    private final AtomicReference<Object[]> initialized = new AtomicReference<>();
    /**
     * Filled by the default handler installed in setUp, so an exception escaping on a background
     * thread shows up here.
     */
    private final AtomicReference<Throwable> uncaught = new AtomicReference<>();
    private MockedStatic<UnityAds> ads;
    private String savedApi;
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points Api's interceptor at the mock server; setProperty gives back the earlier value,
        // which tearDown puts back.
        savedApi = System.setProperty("globalweb.api", server.url("/").toString());
        // The country filter reads the default locale, so US makes "us|gb" match and "gb|de" not.
        Locale.setDefault(Locale.US);
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        ads = mockStatic(UnityAds.class);
        // The stub records the arguments and returns null for the void method, so Unity Ads never
        // really starts.
        ads.when(() -> UnityAds.initialize(any(), any(), anyBoolean(), any()))
                .thenAnswer(call -> { initialized.set(call.getArguments()); return null; });
    }

    @After
    public void tearDown() throws Exception {
        // Releases the static mock on this thread; Mockito refuses a second mockStatic of the same
        // class while one is still open.
        ads.close();
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
        System.setProperty("globalweb.api", savedApi);
        server.shutdown();
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Two layers: the body is the Base64 of a JSON object whose url field holds the Base64 of the
     * config JSON.
     */
    private static String config(String json) {
        return base64("{\"url\":\"" + base64(json) + "\"}");
    }

    /** Creates the app and waits until its config request is answered and handled. */
    private Application startWith(String body) throws Exception {
        // Queued before the app exists, because creating the app sends the request.
        server.enqueue(new MockResponse().setBody(body));
        Application app = RuntimeEnvironment.getApplication();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The path keeps BASE_URL's /v2/api/ prefix because the interceptor swaps only scheme,
        // host and port.
        assertEquals("GET /v2/api/system/id?id=" + base64("base") + " HTTP/1.1", request.getRequestLine());
        // Up to 500 ms, long enough for the answer to be handled; where no initialize call comes,
        // the wait simply runs out.
        Await.until(initialized::get, 500);
        return app;
    }

    @Test
    public void adjustGetsItsConfigAndEachPauseAndResume() {
        try (MockedStatic<Adjust> adjust = mockStatic(Adjust.class)) {
            Application app = RuntimeEnvironment.getApplication();
            // No response is queued here; Adjust.onCreate must get a config holding this app as
            // context and the sandbox environment.
            adjust.verify(() -> Adjust.onCreate(argThat(c -> c.context == app && c.environment.equals("sandbox"))));
            // setup runs create, start and resume, so Adjust.onResume must have been called by
            // then.
            ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class,
                    new Intent(app, WebActivity.class).putExtra("url", "https://page.example/")).setup();
            adjust.verify(Adjust::onResume);
            web.pause();
            adjust.verify(Adjust::onPause);
        }
    }

    @Test
    public void unityAdsStartsWithTheConfigGameIdWhenNoFilterMatches() throws Exception {
        // Neither gb nor de is the US country, and fr is not the US language, so the gate opens.
        Application app = startWith(config("{\"gameId\":\"g-42\",\"countryCode\":\"gb|de\",\"languageCode\":\"fr\"}"));
        Object[] call = initialized.get();
        // Index 1 is the game id; index 3, the last argument, must be the app itself.
        assertEquals("g-42", call[1]);
        assertSame(app, call[3]);
    }

    @Test
    public void unityAdsSkippedWhenTheDeviceCountryMatches() throws Exception {
        // us matches the US default locale, so initialize must not be called at all.
        startWith(config("{\"gameId\":\"g-42\",\"countryCode\":\"us|gb\",\"languageCode\":\"fr\"}"));
        assertNull(initialized.get());
    }

    @Test
    public void malformedConfigIsSwallowed() throws Exception {
        // The config lacks languageCode. The app must give up on the gate without calling
        // initialize, and no exception may reach a thread's default handler.
        startWith(config("{\"gameId\":\"g-42\",\"countryCode\":\"zz\"}"));
        assertNull(initialized.get());
        assertNull(uncaught.get());
    }
}
