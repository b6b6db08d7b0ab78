/*
 * Names three int constants with consecutive values, 2131623936 to 2131623938, in name order.
 */
package black.orange.truedialer.caller.widget.corner;

public final class MenuRes {
    public static final int menu_edit_photo = 2131623936;
    public static final int menu_fastcalls = 2131623937;
    public static final int menu_main = 2131623938;
}
