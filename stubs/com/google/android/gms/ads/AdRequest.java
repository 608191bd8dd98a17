/* Part of the Google Mobile Ads stand-in (see query.QueryInfo). */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
