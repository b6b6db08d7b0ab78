/*
 * Holds intent action and extra name strings, each prefixed with the package name so they stay
 * distinct from other apps' actions.
 */
package black.orange.truedialer.caller.widget.corner.constants;

public class ActionConstants
{
    public static final String callAction = "black.orange.truedialer.caller.widget.corner.CALL_ACTION";
    public static final String extraItem = "black.orange.truedialer.caller.widget.corner.EXTRA_ITEM";
    public static final String tabSelect = "black.orange.truedialer.caller.widget.corner.constants.TAB_SELECT";
}
