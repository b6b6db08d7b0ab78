/*
 * Names one int constant, widget_info_vers_1_2_3 = 2131034112, inlined into readers at compile
 * time.
 */
package black.orange.truedialer.caller.widget.corner;

public final class WidgetInfoRes {
    public static final int widget_info_vers_1_2_3 = 2131034112;
}
