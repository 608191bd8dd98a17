/* Part of the Google Mobile Ads stand-in (see QueryInfo). */
package com.google.android.gms.ads.query;

/**
 * Lacks the real onSuccess(QueryInfo).
 */
public abstract class QueryInfoGenerationCallback {
    public void onFailure(String message) {
    }
}
