/*
 * Saves the settings dialog's choices to SharedPreferences when confirmed, then reapplies them to
 * the grid and the widget.
 */
package black.orange.truedialer.caller.widget.corner.fragments;

import android.content.DialogInterface;

import black.orange.truedialer.caller.widget.corner.constants.PrefKeys;
import black.orange.truedialer.caller.widget.corner.widget.WidgetRefresher;

class SettingsSaveListener implements DialogInterface.OnClickListener
{
    final SettingsClickListener settingsClick;

    SettingsSaveListener(SettingsClickListener settingsClick)
    {
        this.settingsClick = settingsClick;
    }

    /**
     * apply() updates the in-memory preferences at once, so applyPreferences, called after these
     * writes, already reads the new values.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //save transparency
        settingsClick.fragment.preferences.edit().putInt(PrefKeys.transparencyLevel, settingsClick.fragment.settingsDialog.getSeekBar().getProgress()).apply();
        //save num columns
        settingsClick.fragment.preferences.edit().putInt(PrefKeys.numColumns, Integer.parseInt(settingsClick.fragment.settingsDialog.getSpinner().getSelectedItem().toString())).apply();
        // Stores the spinner index apart from the column count parsed from the item's text;
        // example: item "4" at index 1 gives 4 columns and position 1.
        settingsClick.fragment.preferences.edit().putInt(PrefKeys.spinnerPos, settingsClick.fragment.settingsDialog.getSpinner().getSelectedItemPosition()).apply();
        //apply transparency level and num columns
        settingsClick.fragment.applyPreferences();
        //update widget with the new settings
        WidgetRefresher.updateSettings(settingsClick.fragment.getContext());
    }
}
