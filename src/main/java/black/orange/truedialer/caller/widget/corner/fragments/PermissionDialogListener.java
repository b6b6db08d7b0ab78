/*
 * Handles the rationale dialog ContactsFragment shows after its combined permission request is
 * partly or fully refused.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import black.orange.truedialer.caller.widget.corner.constants.RequestCodes;

class PermissionDialogListener implements DialogInterface.OnClickListener
{
    //use fragments globals
    final ContactsFragment fragment;

    PermissionDialogListener(ContactsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; other buttons keep the dialog's default behaviour.
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE: //if clicked GRANT
                // Reads the fragment's saved results from the combined request, index 0 contacts
                // and index 1 calls; example: contacts granted and calls refused asks for
                // CALL_PHONE alone under its own code.
                if (fragment.grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, RequestCodes.callPhonePermissionRequest);
                }
                else if (fragment.grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, RequestCodes.readContactsPermissionRequest);
                }
                else
                {
                    // With both refused, both are asked for again, which returns to the combined
                    // case in the fragment.
                    fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, RequestCodes.bothPermissionsRequest);
                }
                break;
        }
    }
}
