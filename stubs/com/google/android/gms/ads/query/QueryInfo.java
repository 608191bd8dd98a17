/*
 * Stand-in for Google Mobile Ads' query info, whose packages don't resolve here: no ad service
 * answers, so every request reports a failure to its callback.
 */
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public final class QueryInfo {
    /**
     * Fails synchronously, where the real SDK answers asynchronously.
     */
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        callback.onFailure("Google Mobile Ads is not available");
    }
}
