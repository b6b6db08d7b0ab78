/*
 * Item-selection listener that SettingsDialog attaches to its column spinner; both callbacks have
 * empty bodies, so a selection triggers no action here.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import android.view.View;
import android.widget.AdapterView;

class SpinnerListener implements AdapterView.OnItemSelectedListener {
    final SettingsDialog dialog;

    SpinnerListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
