/*
 * Cancel-button handler of the delete-all dialog; it only dismisses, leaving the store and grid
 * untouched.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
{
    final FastCallsFragment fragment;

    DismissListener(FastCallsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
