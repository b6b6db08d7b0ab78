/*
 * Listens to Home's interstitial. Once the user closes the ad, it opens ExitActivity and finishes
 * Home. Load success and failure are ignored, so after a failure back uses Home's direct path.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.content.Intent;

class HomeAdListener extends com.google.android.gms.ads.AdListener {
    final Home home;

    HomeAdListener(Home home) {
        this.home = home;
    }

    @Override
    public void onAdClosed() {
        Intent i = new Intent(home, ExitActivity.class);
        home.startActivity(i);
        home.finish();
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLoaded() {

    }
}
