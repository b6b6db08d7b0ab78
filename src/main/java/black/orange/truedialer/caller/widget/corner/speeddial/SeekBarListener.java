package black.orange.truedialer.caller.widget.corner.speeddial;

import android.widget.SeekBar;

/**
 * Shows the transparency level in the dialog while the seek bar moves; it is saved on OK.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SettingsDialog dialog;

    SeekBarListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dialog.valueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
