/*
 * Builds and shows the speed-dial settings dialog: a transparency SeekBar with its value label and
 * a column-count Spinner, both preset from the default SharedPreferences. It also has static
 * helpers for a one-button message dialog and the system app-details screen, plus a color picker.
 * show fills seekBar, valueText, spinner and prefs and attaches SpinnerListener and
 * SeekBarListener bound to this instance, so getSeekBar and getSpinner return null until show has
 * run. The positive button goes to the caller's listener, which can read the chosen values through
 * those getters.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import a.a.a.ColorPicker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import black.orange.truedialer.caller.widget.corner.R;
import black.orange.truedialer.caller.widget.corner.constants.PrefKeys;
import black.orange.truedialer.caller.widget.corner.model.Contact;

public class SettingsDialog {

    Context context;
    SeekBar seekBar;
    TextView valueText;
    SharedPreferences prefs;
    Spinner spinner;

    public SettingsDialog(Context context) {
        this.context = context;
    }

    /**
     * Shows a toast, then opens the system application details screen for this app's own package.
     */
    public static void openAppSettings(Context context, int requestCode) {
        Toast.makeText(context, R.string.orange_permissions_toast, Toast.LENGTH_LONG).show();
        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * One-button dialog that is created and shown at once; the listener runs when OK is pressed.
     */
    public static void showMessageDialog(Context context, int messageId, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageId).setPositiveButton("OK", listener).create().show();
    }

    private AdapterView.OnItemSelectedListener createSpinnerListener() {
        return new SpinnerListener(this);
    }

    private SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new SeekBarListener(this);
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void show(Activity activity, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Inflated with attachToRoot false, so the root only supplies layout params and the
        // AlertDialog hosts the view.
        RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_settings,
                (RelativeLayout) activity.findViewById(R.id.dialog_settings_root), false);
        builder.setView(layout);
        builder.setNegativeButton(R.string.orange_cancel, new DismissListener(this));
        builder.setPositiveButton(R.string.ok, clickListener);
        AlertDialog dialog = builder.create();

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // 50 is the level shown when no level is stored yet.
        int transparency = 50;
        if (prefs.contains(PrefKeys.transparencyLevel))
            transparency = prefs.getInt(PrefKeys.transparencyLevel, 50);

        valueText = (TextView) layout.findViewById(R.id.transparency_pref_value);
        valueText.setText(String.valueOf(transparency));

        ArrayAdapter adapter = ArrayAdapter.createFromResource(context, R.array.entry_values,
                R.layout.spinner_layout);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner = (Spinner) layout.findViewById(R.id.num_columns_value);
        if (spinner != null)
            spinner.setAdapter(adapter);
        // Position 1 applies when no spinner position is stored.
        spinner.setSelection(prefs.getInt(PrefKeys.spinnerPos, 1));
        spinner.setOnItemSelectedListener(createSpinnerListener());

        seekBar = (SeekBar) layout.findViewById(R.id.transparency_level);
        // Progress is set before the listener is attached, so the stored value does not reach
        // SeekBarListener as a change.
        seekBar.setProgress(transparency);
        seekBar.setOnSeekBarChangeListener(createSeekBarListener());

        dialog.show();
    }

    public void showNothing(Context context, DialogInterface.OnClickListener listener) {

    }

    /**
     * Opens a color picker on the constructor's context with the accent color as its default
     * button; the chosen color goes to colorListener.
     */
    public void showColorPicker(Contact contact, ColorPicker.OnChooseColorListener colorListener) {
        ColorPicker picker = new ColorPicker(this.context);
        picker.setTitle(this.context.getResources().getString(R.string.orange_select_color));
        picker.setDefaultColorButton(ContextCompat.getColor(this.context, R.color.colorAccent));
        picker.setOnChooseColorListener(colorListener).show();
    }

    public Spinner getSpinner() {
        return spinner;
    }
}
