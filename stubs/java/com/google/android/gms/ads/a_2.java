/*
 * Stand-in for the ad SDK's listener of an interstitial ad.
 */
package com.google.android.gms.ads;

public class a_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was loaded. */
    public void b() {
    }
}
