/*
 * Delayed action after an ad load failure: it opens Home and finishes the splash unless another
 * path has already cleared readyToStart. It clears the flag first, so later paths do nothing.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.content.Intent;

class SplashAdRunnable implements Runnable {
    final SplashAdListener listener;

    SplashAdRunnable(SplashAdListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        if (listener.splashscreen.readyToStart) {
            Intent i = new Intent(listener.splashscreen, Home.class);
            listener.splashscreen.readyToStart = false;
            listener.splashscreen.startActivity(i);
            listener.splashscreen.finish();
        }
    }
}
