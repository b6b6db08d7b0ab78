/*
 * Opens the fragment's shared settings dialog on a button tap, passing a save listener that refers
 * back to this object.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
    final FastCallsFragment fragment;

    SettingsClickListener(FastCallsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //show settings dialog
         fragment.settingsDialog.show(fragment.getActivity(), new SettingsSaveListener(this));
    }
}
