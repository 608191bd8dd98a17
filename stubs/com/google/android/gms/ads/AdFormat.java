/* Part of the Google Mobile Ads stand-in (see query.QueryInfo). */
package com.google.android.gms.ads;

/**
 * Only two of the real SDK's ad formats.
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
