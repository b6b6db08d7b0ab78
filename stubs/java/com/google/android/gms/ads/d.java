/*
 * Stand-in for the ad SDK's request builder. There is no ad service here: the built request
 * only travels to f and AdView, which never fill it.
 */
package com.google.android.gms.ads;

public class d {

    /** Builds the request. */
    public d a() {
        return this;
    }
}
