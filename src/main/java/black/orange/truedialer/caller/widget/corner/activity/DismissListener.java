/*
 * Dialog button listener that dismisses the AlertDialog passed to its constructor rather than the
 * DialogInterface handed to onClick; which button was pressed makes no difference.
 */
package black.orange.truedialer.caller.widget.corner.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final ExitActivity activity;
    private final AlertDialog alertDialog;

    public DismissListener(ExitActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
    }
}
