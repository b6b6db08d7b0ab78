/*
 * Handles the splash screen's interstitial: it shows the ad once loaded, opens Home when the ad is
 * closed, and after a load failure waits three seconds, then opens Home through SplashAdRunnable.
 * Each path to Home checks and clears readyToStart first, so only the first of these paths, or the
 * splash's ten-second fallback, starts Home.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.content.Intent;

class SplashAdListener extends com.google.android.gms.ads.AdListener {
    final Splashscreen splashscreen;

    SplashAdListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        android.os.Handler handler = new android.os.Handler();
        // The 3000 ms delay keeps the splash on screen for three seconds before the fallback runs.
        handler.postDelayed(new SplashAdRunnable(this), 3000);
    }

    @Override
    public void onAdClosed() {
        if (splashscreen.readyToStart) {
            Intent i = new Intent(splashscreen, Home.class);
            splashscreen.readyToStart = false;
            splashscreen.startActivity(i);
            splashscreen.finish();
        }

    }

    @Override
    public void onAdLoaded() {
        // readyToStart is false once Home has started or the splash is destroyed, so an ad that
        // loads late is not shown then.
        if (splashscreen.interstitialAd.isLoaded() && splashscreen.readyToStart) {
            splashscreen.interstitialAd.show();

        }
    }


}
