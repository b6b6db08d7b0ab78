/*
 * Stand-in for the ad SDK's request. There is no ad service here: the built request only travels
 * to InterstitialAd and AdView, which never fill it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
