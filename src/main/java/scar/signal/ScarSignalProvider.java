/*
 * Ad signal source. A request with a placement id builds a default ad request and starts query
 * info generation in the interstitial or rewarded format. A request without a placement id reports
 * an error through the listener and error callback it is given.
 */
package scar.signal;

import signals.SignalListenerBase;

import callbacks.ErrorCallback;

import listeners.OnSignalsCollectedListener;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

public final class ScarSignalProvider extends SignalListenerBase {
    @Override
    public final void getSignal(Context context, String placementId, boolean isInterstitial, OnSignalsCollectedListener listener, ErrorCallback errorCallback) {
        AdRequest request = new AdRequest.Builder().build();
        // When isInterstitial is false, the REWARDED format is requested.
        QueryInfo.generate(context, isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, request, new ScarQueryInfoCallback());
    }

    @Override
    public final void getSignalWithoutPlacementId(Context context, boolean isInterstitial, OnSignalsCollectedListener listener, ErrorCallback errorCallback) {
        SignalListenerBase.reportError("GMA v2000 - SCAR signal retrieval without a placementId not relevant", listener, errorCallback);
    }
}
