/*
 * Handles the splash screen's rationale dialog. OK asks again for the missing permissions through
 * checkPermissions. Cancel requests garbage collection and finishes the splash without going on to
 * Home.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final Splashscreen splashscreen;

    PermissionDialogListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                splashscreen.checkPermissions();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                System.gc();
                splashscreen.finish();
                break;
        }
    }
}
