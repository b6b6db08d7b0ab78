package black.orange.truedialer.caller.widget.corner.activity;

import android.content.Intent;

class SplashAdListener extends com.google.android.gms.ads.a_2 {
    final Splashscreen splashscreen;

    SplashAdListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void a(int errorCode) {
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new SplashAdRunnable(this), 3000);
    }

    @Override
    public void a() {
        if (splashscreen.readyToStart) {
            Intent i = new Intent(splashscreen, Home.class);
            splashscreen.readyToStart = false;
            splashscreen.startActivity(i);
            splashscreen.finish();
        }

    }

    @Override
    public void b() {
        if (splashscreen.interstitialAd.d() && splashscreen.readyToStart) {
            splashscreen.interstitialAd.f();

        }
    }


}
