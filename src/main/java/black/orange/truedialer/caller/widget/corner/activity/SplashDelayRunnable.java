/*
 * Ten-second fallback posted by the splash screen. If no other path has cleared readyToStart, it
 * clears the flag, opens Home and finishes the splash.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
    final Splashscreen splashscreen;

    SplashDelayRunnable(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void run() {
        if (splashscreen.readyToStart) {
            Intent i = new Intent(splashscreen, Home.class);
            splashscreen.readyToStart = false;
            splashscreen.startActivity(i);
            splashscreen.finish();
        }
    }
}
