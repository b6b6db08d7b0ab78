/*
 * Names int constants as public static final literals, listed by name while their values follow
 * another order. store_picture_title, near the end of the list, has the smallest value shown,
 * 2131165184, and intrestial has the largest, 2131165278. As compile-time constants, the values
 * are inlined into reading classes, so changes need those classes rebuilt.
 */
package black.orange.truedialer.caller.widget.corner;

public final class StringRes {
    /**
     * The abc_ fields interleave their values: home_description is 2131165220, up_description is
     * 2131165221, and home_description_format, listed second, is 2131165224. Neighbouring names
     * therefore do not imply neighbouring numbers.
     */
    public static final int abc_action_bar_home_description = 2131165220;
    public static final int abc_action_bar_home_description_format = 2131165224;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165225;
    public static final int abc_action_bar_up_description = 2131165221;
    public static final int abc_action_menu_overflow_description = 2131165222;
    public static final int abc_action_mode_done = 2131165219;
    public static final int abc_activity_chooser_view_see_all = 2131165233;
    public static final int abc_activitychooserview_choose_application = 2131165232;
    public static final int abc_capital_off = 2131165238;
    public static final int abc_capital_on = 2131165237;
    public static final int abc_search_hint = 2131165227;
    public static final int abc_searchview_description_clear = 2131165229;
    public static final int abc_searchview_description_query = 2131165228;
    public static final int abc_searchview_description_search = 2131165226;
    public static final int abc_searchview_description_submit = 2131165230;
    public static final int abc_searchview_description_voice = 2131165231;
    public static final int abc_shareactionprovider_share_with = 2131165235;
    public static final int abc_shareactionprovider_share_with_application = 2131165234;
    public static final int abc_toolbar_collapse_description = 2131165223;
    public static final int accept = 2131165186;
    public static final int app_name = 2131165249;
    public static final int appbar_scrolling_view_behavior = 2131165239;
    public static final int banner = 2131165277;
    public static final int character_counter_pattern = 2131165240;
    public static final int colorpicker_dialog_cancel = 2131165274;
    public static final int colorpicker_dialog_ok = 2131165275;
    public static final int colorpicker_dialog_title = 2131165276;
    /**
     * The common_ fields hold values scattered between 2131165190 and 2131165217. The first by
     * name is 2131165193, and the notification_ticker further down is the lowest at 2131165190.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165193;
    public static final int common_android_wear_update_text = 2131165206;
    public static final int common_android_wear_update_title = 2131165204;
    public static final int common_google_play_services_enable_button = 2131165202;
    public static final int common_google_play_services_enable_text = 2131165201;
    public static final int common_google_play_services_enable_title = 2131165200;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
    public static final int common_google_play_services_install_button = 2131165199;
    public static final int common_google_play_services_install_text_phone = 2131165197;
    public static final int common_google_play_services_install_text_tablet = 2131165198;
    public static final int common_google_play_services_install_title = 2131165196;
    public static final int common_google_play_services_invalid_account_text = 2131165210;
    public static final int common_google_play_services_invalid_account_title = 2131165209;
    public static final int common_google_play_services_needs_enabling_title = 2131165194;
    public static final int common_google_play_services_network_error_text = 2131165208;
    public static final int common_google_play_services_network_error_title = 2131165207;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
    public static final int common_google_play_services_notification_needs_update_title = 2131165192;
    public static final int common_google_play_services_notification_ticker = 2131165190;
    public static final int common_google_play_services_unknown_issue = 2131165211;
    public static final int common_google_play_services_unsupported_text = 2131165213;
    public static final int common_google_play_services_unsupported_title = 2131165212;
    public static final int common_google_play_services_update_button = 2131165214;
    public static final int common_google_play_services_update_text = 2131165205;
    public static final int common_google_play_services_update_title = 2131165203;
    public static final int common_open_on_phone = 2131165217;
    public static final int common_signin_button_text = 2131165215;
    public static final int common_signin_button_text_long = 2131165216;
    public static final int create_calendar_message = 2131165189;
    public static final int create_calendar_title = 2131165188;
    public static final int decline = 2131165187;
    public static final int intrestial = 2131165278;
    /**
     * ok (2131165264), colorpicker_dialog_ok (2131165275) and orange_cancel against
     * colorpicker_dialog_cancel are distinct constants, so each prefix selects its own value.
     */
    public static final int ok = 2131165264;
    /**
     * The orange_action_ fields run from 2131165242 to 2131165248, one step each in name order
     * from change_color to take_photo.
     */
    public static final int orange_action_change_color = 2131165242;
    public static final int orange_action_delete_all = 2131165243;
    public static final int orange_action_from_gallery = 2131165244;
    public static final int orange_action_refresh = 2131165245;
    public static final int orange_action_remove_photo = 2131165246;
    public static final int orange_action_search = 2131165247;
    public static final int orange_action_take_photo = 2131165248;
    public static final int orange_cancel = 2131165250;
    public static final int orange_columns_preference_summary = 2131165251;
    public static final int orange_columns_preference_title = 2131165252;
    public static final int orange_contact_added = 2131165253;
    public static final int orange_contact_already_exists = 2131165254;
    public static final int orange_delet_all_btn = 2131165255;
    public static final int orange_delete_all_confirm_message = 2131165256;
    public static final int orange_delete_all_renouncment_message = 2131165257;
    public static final int orange_dialog_numbers = 2131165258;
    public static final int orange_empty_string = 2131165259;
    public static final int orange_nothing_is_chosen = 2131165260;
    public static final int orange_num_columns_value = 2131165261;
    /**
     * orange_numbers1 (2131165262) and orange_numbers2 (2131165263) are consecutive, and
     * orange_num_columns_value (2131165261) comes directly before them.
     */
    public static final int orange_numbers1 = 2131165262;
    public static final int orange_numbers2 = 2131165263;
    public static final int orange_permissions_camera_toast = 2131165265;
    public static final int orange_permissions_dialog = 2131165266;
    public static final int orange_permissions_toast = 2131165267;
    /**
     * orange_search_menu_title is listed after the orange_permissions_ names, yet its value
     * 2131165241 is lower than that of every other orange_ field in this class.
     */
    public static final int orange_search_menu_title = 2131165241;
    public static final int orange_select_color = 2131165268;
    public static final int orange_tab_add = 2131165269;
    public static final int orange_tab_delete = 2131165270;
    public static final int orange_transparency_preference_summary = 2131165271;
    public static final int orange_transparency_preference_title = 2131165272;
    public static final int orange_widget_preferences = 2131165273;
    public static final int status_bar_notification_info_overflow = 2131165236;
    public static final int store_picture_message = 2131165185;
    public static final int store_picture_title = 2131165184;
    public static final int wallet_buy_button_place_holder = 2131165218;
}
