/*
 * Negative-button handler for the settings dialog that closes the dialog it was clicked in.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final SettingsDialog dialog;

    DismissListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
