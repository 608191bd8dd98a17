/*
 * Contract for loading interstitial and rewarded ads from a context and ad info, each method
 * taking the handler type for its format.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;

import scarads.ScarAdInfo;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public interface ScarAdLoader {
    void loadInterstitialAd(Context context, ScarAdInfo adInfo, ScarInterstitialAdHandler interstitialAdHandler);

    void loadRewardedAd(Context context, ScarAdInfo adInfo, ScarRewardedAdHandler rewardedAdHandler);
}
