/*
 * Application base class that starts Adjust, forwards activity pause and resume to Adjust, and
 * starts background config loading. onCreate registers this same object for its own activity
 * lifecycle callbacks. That registration is what makes every activity's resume and pause reach
 * Adjust.onResume and Adjust.onPause. It then reads the default locale's country and language,
 * lowercases both, and hands them to a BannerConfigLoader coroutine on the IO dispatcher. The
 * object also serves as the Unity Ads initialization listener, but those callbacks only null-check
 * their arguments.
 */
package app.banner;

import coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import checks.Intrinsics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Locale;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, IUnityAdsInitializationListener {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Lifecycle callbacks other than pause and resume only check their arguments for null.
        // They are final, so subclasses cannot hook them.
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
        // This pairs with Adjust.onResume below. Both fire only because onCreate registers this
        // object for lifecycle callbacks.
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter("activity", activity);
        Intrinsics.checkNotNullParameter("outState", bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter("activity", activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Adjust is configured before the callbacks are registered, so the first activity resume
        // already finds the SDK set up.
        Adjust.onCreate(new AdjustConfig(this, "", "sandbox"));
        registerActivityLifecycleCallbacks(this);
        // Country and language are each lowercased using the default locale. For example, a device
        // set to en_US yields "us" and "en".
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue("getCountry(...)", country);
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue("getDefault(...)", locale2);
        String countryCode = country.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).toLowerCase(locale)", countryCode);
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue("getLanguage(...)", language);
        Locale locale3 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue("getDefault(...)", locale3);
        String languageCode = language.toLowerCase(locale3);
        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).toLowerCase(locale)", languageCode);
        // The loader runs in GlobalScope on the IO dispatcher, so it is tied to no activity and
        // onCreate returns without waiting for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new BannerConfigLoader(countryCode, languageCode, this), 2);
    }

    @Override
    public final void onInitializationComplete() {
    }

    /**
     * An initialization failure is only null-checked. Nothing here retries or reports it.
     */
    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        Intrinsics.checkNotNullParameter("error", unityAdsInitializationError);
        Intrinsics.checkNotNullParameter("message", message);
    }
}
