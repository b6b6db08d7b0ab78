/*
 * Names the SharedPreferences keys for the grid's transparency, column count and settings spinner
 * position.
 */
package black.orange.truedialer.caller.widget.corner.constants;

public class PrefKeys
{
    public static final String transparencyLevel = "TRANSPARENCY_LEVEL";
    public static final String numColumns = "NUM_COLUMNS";
    public static final String spinnerPos = "SPINNER_POS";
}
