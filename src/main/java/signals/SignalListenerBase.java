/*
 * Subclasses gather signals with or without a placement id and answer through the listener and the
 * error callback. reportError is the shared failure path and gives both the same message.
 */
package signals;

import android.content.Context;

import callbacks.ErrorCallback;

import listeners.OnSignalsCollectedListener;

/**
 * Collects the ad signals for a placement and reports them, or the failure, to the listener.
 */
public abstract class SignalListenerBase {
    public abstract void getSignal(Context context, String placementId, boolean isInterstitial, OnSignalsCollectedListener listener, ErrorCallback errorCallback);

    public abstract void getSignalWithoutPlacementId(Context context, boolean isInterstitial, OnSignalsCollectedListener listener, ErrorCallback errorCallback);

    /** Hands the message to the listener's failure callback and to the error callback. */
    public static void reportError(String message, OnSignalsCollectedListener listener, ErrorCallback errorCallback) {
        // The listener is told first; a null listener throws here, before errorCallback is
        // reached.
        listener.onSignalsCollectionFailed(message);
        errorCallback.onError(message);
    }
}
