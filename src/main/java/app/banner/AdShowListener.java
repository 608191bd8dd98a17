/*
 * Receives Unity Ads show callbacks for click, completion, failure and start, and does nothing
 * with any of them, so showing an ad through this listener has no follow-up effect in the app.
 */
package app.banner;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class AdShowListener implements IUnityAdsShowListener {
    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    }

    /**
     * A failed show is dropped silently: the error and message are neither logged nor retried.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }
}
