// Stand-in for the Google Mobile Ads SDK's ad request (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class AdRequest {

    /** Builds a request for an ad; there are no targeting options. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
