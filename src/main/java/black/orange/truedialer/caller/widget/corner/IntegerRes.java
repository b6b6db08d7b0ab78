/*
 * Names seven int constants as public static final literals; like the other classes here, their
 * values are inlined into any class that reads them at compile time.
 */
package black.orange.truedialer.caller.widget.corner;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 2131361794;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int abc_max_action_buttons = 2131361797;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int design_snackbar_text_max_lines = 2131361798;
    public static final int google_play_services_version = 2131361792;
    public static final int status_bar_notification_info_maxnum = 2131361795;
}
