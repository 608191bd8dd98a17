/*
 * Shows the Unity interstitial as soon as a load finishes, using the owning MainActivity both as
 * the host activity and as the source of the show listener.
 */
package app.banner;

import checks.Intrinsics;

import com.global.globalweb.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class InterstitialLoadListener implements IUnityAdsLoadListener {
    public final MainActivity this$0;

    public InterstitialLoadListener(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        Intrinsics.checkNotNullParameter("placementId", placementId);
        UnityAdsShowOptions unityAdsShowOptions = new UnityAdsShowOptions();
        MainActivity mainActivity = this.this$0;
        // The placement passed to show is the fixed "Interstitial_Android" rather than the loaded
        // placementId. It lines up only when that placement was the one loaded.
        UnityAds.show(mainActivity, "Interstitial_Android", unityAdsShowOptions, mainActivity.adShowListener);
    }

    /**
     * Load failures are only null-checked: nothing is shown and no reload is attempted.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        Intrinsics.checkNotNullParameter("placementId", placementId);
        Intrinsics.checkNotNullParameter("error", unityAdsLoadError);
        Intrinsics.checkNotNullParameter("message", message);
    }
}
