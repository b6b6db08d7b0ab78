/*
 * Gives names to a flat set of int values, each a public static final field set from a literal, so
 * code can write IdRes.name instead of the bare number. The class keeps no other state and has no
 * methods, so its behavior is just these constants. Every field is a compile-time constant, so
 * javac copies its value into each class that reads it. A changed number here takes effect
 * elsewhere only once those reading classes are recompiled too.
 */
package black.orange.truedialer.caller.widget.corner;

/**
 * The class is final, so it cannot be extended, and its fields are read statically without an
 * instance: IdRes.avatar yields 2131296419.
 */
public final class IdRes {
    /**
     * Fields are listed by name, not by value, with capitals sorting before lowercase as Separator
     * shows, so neighbouring lines do not carry neighbouring numbers. Separator is 2131296398
     * while action0 on the next line is 2131296435, so finding the name for a given number means
     * searching the whole class rather than its neighbours.
     */
    public static final int Separator = 2131296398;
    public static final int action0 = 2131296435;
    public static final int action_bar = 2131296363;
    public static final int action_bar_activity_content = 2131296301;
    public static final int action_bar_container = 2131296362;
    public static final int action_bar_root = 2131296358;
    public static final int action_bar_spinner = 2131296300;
    public static final int action_bar_subtitle = 2131296332;
    public static final int action_bar_title = 2131296331;
    public static final int action_context_bar = 2131296364;
    /**
     * These action_ names share words with the orange_action_ constants in StringRes, but the two
     * classes hold unrelated numbers: action_search is 2131296468 here and orange_action_search is
     * 2131165247 there. The class prefix decides which value a caller gets.
     */
    public static final int action_delete_all = 2131296467;
    public static final int action_divider = 2131296439;
    public static final int action_menu_divider = 2131296303;
    public static final int action_menu_presenter = 2131296304;
    public static final int action_mode_bar = 2131296360;
    public static final int action_mode_bar_stub = 2131296359;
    public static final int action_mode_close_button = 2131296333;
    public static final int action_rate = 2131296470;
    public static final int action_refresh = 2131296469;
    public static final int action_search = 2131296468;
    public static final int activity_chooser_view_content = 2131296334;
    public static final int alertTitle = 2131296346;
    public static final int always = 2131296292;
    public static final int appname_layout = 2131296455;
    public static final int avatar = 2131296419;
    /**
     * Each _delete or _del name here has its own value, separate from its plain counterpart:
     * avatar is 2131296419 and avatar_delete is 2131296428, and contact_name is 2131296420 while
     * contact_name_delete is 2131296429. Swapping one spelling for the other silently yields a
     * different number.
     */
    public static final int avatar_delete = 2131296428;
    public static final int banner_ad = 2131296386;
    public static final int beginning = 2131296295;
    public static final int big_letter = 2131296424;
    public static final int big_letter_del = 2131296433;
    public static final int book_now = 2131296272;
    public static final int bottom = 2131296313;
    public static final int btn_layout = 2131296414;
    public static final int btn_settings = 2131296415;
    public static final int buttonPanel = 2131296341;
    public static final int buttons_layout = 2131296383;
    public static final int buyButton = 2131296266;
    public static final int buy_now = 2131296271;
    public static final int buy_with_google = 2131296270;
    public static final int cancel_action = 2131296436;
    public static final int center = 2131296311;
    public static final int center_horizontal = 2131296318;
    public static final int center_vertical = 2131296316;
    public static final int change_color = 2131296463;
    /**
     * check_box and checkbox on the next line are two separate constants, 2131296432 and
     * 2131296355, so only the underscore decides which value is used.
     */
    public static final int check_box = 2131296432;
    public static final int checkbox = 2131296355;
    public static final int chronometer = 2131296442;
    public static final int classic = 2131296273;
    public static final int clip_horizontal = 2131296321;
    public static final int clip_vertical = 2131296320;
    public static final int collapseActionView = 2131296294;
    public static final int color = 2131296459;
    public static final int color_palette = 2131296382;
    public static final int colorpicker_base = 2131296381;
    public static final int contact_name = 2131296420;
    public static final int contact_name_delete = 2131296429;
    public static final int contacts_recycler_view = 2131296387;
    public static final int contentPanel = 2131296347;
    public static final int custom = 2131296353;
    public static final int customPanel = 2131296352;
    public static final int decor_content_parent = 2131296361;
    public static final int default_activity_button = 2131296337;
    /**
     * A field with this same name exists in LayoutRes with the value 2130903073, against
     * 2131296394 here. If code static-imports both classes on demand, using the bare name is a
     * compile error, so it must be qualified with its class.
     */
    public static final int design_menu_item_action_area = 2131296394;
    public static final int design_menu_item_action_area_stub = 2131296393;
    public static final int design_menu_item_text = 2131296392;
    public static final int design_navigation_view = 2131296391;
    public static final int dialog_numbers_message = 2131296395;
    public static final int dialog_settings_root = 2131296399;
    public static final int disableHome = 2131296284;
    public static final int edit_photo = 2131296431;
    public static final int edit_query = 2131296365;
    public static final int empty_view = 2131296462;
    public static final int end = 2131296297;
    public static final int end_padder = 2131296447;
    public static final int enterAlways = 2131296325;
    public static final int enterAlwaysCollapsed = 2131296326;
    public static final int exitUntilCollapsed = 2131296324;
    public static final int exit_page_appicon = 2131296454;
    public static final int exit_page_appname = 2131296457;
    public static final int expand_activities_button = 2131296335;
    public static final int expanded_menu = 2131296354;
    public static final int fab_delete = 2131296416;
    public static final int fast_calls_grid = 2131296461;
    public static final int fastcalls_recycler_view = 2131296413;
    public static final int fill = 2131296310;
    public static final int fill_horizontal = 2131296319;
    public static final int fill_vertical = 2131296317;
    public static final int fixed = 2131296309;
    public static final int from_gallery = 2131296464;
    public static final int grayscale = 2131296274;
    public static final int grid_card = 2131296417;
    public static final int grid_card_delete = 2131296426;
    public static final int grid_contact_layout = 2131296418;
    public static final int grid_contact_widget_layout = 2131296422;
    public static final int grid_delete_call_layout = 2131296427;
    public static final int holo_dark = 2131296261;
    public static final int holo_light = 2131296262;
    public static final int home = 2131296298;
    public static final int homeAsUp = 2131296281;
    public static final int hybrid = 2131296260;
    public static final int icon = 2131296339;
    public static final int icon_download = 2131296456;
    public static final int icon_lay = 2131296453;
    public static final int ifRoom = 2131296291;
    public static final int image = 2131296336;
    public static final int info = 2131296446;
    public static final int item_touch_helper_previous_elevation = 2131296276;
    public static final int left = 2131296314;
    /**
     * The digit in a name does not track the value: line1 is 2131296440 and line3 is 2131296444,
     * and likewise text1 below (2131296397) is smaller than text (2131296445).
     */
    public static final int line1 = 2131296440;
    public static final int line3 = 2131296444;
    public static final int linearLayout = 2131296458;
    public static final int listMode = 2131296277;
    public static final int listView_exit = 2131296450;
    public static final int list_item = 2131296338;
    public static final int list_of_numbers = 2131296396;
    public static final int main_container = 2131296434;
    public static final int main_tab_layout = 2131296379;
    public static final int match_parent = 2131296268;
    public static final int media_actions = 2131296438;
    public static final int middle = 2131296296;
    public static final int mini = 2131296307;
    public static final int monochrome = 2131296275;
    public static final int multiply = 2131296288;
    public static final int navigation_header_container = 2131296390;
    public static final int negative = 2131296385;
    public static final int never = 2131296290;
    public static final int none = 2131296256;
    public static final int normal = 2131296257;
    /**
     * The num_columns_ group uses 2131296401 to 2131296405 in the order block, title, summary,
     * value and then num_prefs_divider. Name order puts summary before title, so reading these
     * lines top to bottom does not give rising values.
     */
    public static final int num_columns_block = 2131296401;
    public static final int num_columns_summary = 2131296403;
    public static final int num_columns_title = 2131296402;
    public static final int num_columns_value = 2131296404;
    public static final int num_prefs_divider = 2131296405;
    public static final int pager = 2131296380;
    public static final int parallax = 2131296329;
    public static final int parentPanel = 2131296343;
    public static final int pin = 2131296328;
    public static final int positive = 2131296384;
    public static final int preview_container = 2131296412;
    public static final int production = 2131296263;
    public static final int progress_circular = 2131296305;
    public static final int progress_horizontal = 2131296306;
    public static final int radio = 2131296357;
    public static final int remove_photo = 2131296466;
    public static final int right = 2131296315;
    public static final int sandbox = 2131296264;
    public static final int satellite = 2131296258;
    public static final int screen = 2131296289;
    public static final int scroll = 2131296323;
    public static final int scrollIndicatorDown = 2131296351;
    public static final int scrollIndicatorUp = 2131296348;
    public static final int scrollView = 2131296349;
    public static final int scrollable = 2131296308;
    /**
     * The search_ fields span 2131296366 (search_bar) to 2131296376 (search_voice_btn).
     * search_badge comes first by name, but its value 2131296367 is one above search_bar's.
     */
    public static final int search_badge = 2131296367;
    public static final int search_bar = 2131296366;
    public static final int search_button = 2131296368;
    public static final int search_close_btn = 2131296373;
    public static final int search_edit_frame = 2131296369;
    public static final int search_go_btn = 2131296375;
    public static final int search_mag_icon = 2131296370;
    public static final int search_plate = 2131296371;
    public static final int search_src_text = 2131296372;
    public static final int search_voice_btn = 2131296376;
    public static final int select_dialog_listview = 2131296377;
    public static final int selectionDetails = 2131296267;
    public static final int settings_widget_title = 2131296400;
    public static final int shortcut = 2131296356;
    public static final int showCustom = 2131296283;
    public static final int showHome = 2131296280;
    public static final int showTitle = 2131296282;
    public static final int snackbar_action = 2131296389;
    public static final int snackbar_text = 2131296388;
    public static final int snap = 2131296327;
    public static final int spacer = 2131296342;
    public static final int split_action_bar = 2131296302;
    public static final int src_atop = 2131296287;
    public static final int src_in = 2131296286;
    public static final int src_over = 2131296285;
    public static final int start = 2131296322;
    public static final int status_bar_latest_event_content = 2131296437;
    public static final int strict_sandbox = 2131296265;
    public static final int submit_area = 2131296374;
    public static final int tabMode = 2131296278;
    public static final int take_photo = 2131296465;
    public static final int telephone_number = 2131296421;
    public static final int telephone_number_delete = 2131296430;
    public static final int terrain = 2131296259;
    public static final int text = 2131296445;
    /**
     * text1 here is 2131296397 and text2 is 2131296443, while text just above is 2131296445. A
     * numbered suffix says nothing about the relative size of the values.
     */
    public static final int text1 = 2131296397;
    public static final int text2 = 2131296443;
    public static final int textSpacerNoButtons = 2131296350;
    public static final int time = 2131296441;
    public static final int title = 2131296340;
    public static final int title_template = 2131296345;
    public static final int toolbar = 2131296378;
    public static final int top = 2131296312;
    public static final int topPanel = 2131296344;
    public static final int top_lay = 2131296448;
    /**
     * The transparency_ group runs block 2131296406, pref_title 2131296407, pref_summary
     * 2131296408, pref_value 2131296409, level 2131296410 and prefs_divider 2131296411.
     * Alphabetical listing scatters that sequence across these lines.
     */
    public static final int transparency_block = 2131296406;
    public static final int transparency_level = 2131296410;
    public static final int transparency_pref_summary = 2131296408;
    public static final int transparency_pref_title = 2131296407;
    public static final int transparency_pref_value = 2131296409;
    public static final int transparency_prefs_divider = 2131296411;
    public static final int txt_privacy = 2131296452;
    public static final int up = 2131296299;
    public static final int useLogo = 2131296279;
    public static final int view_offset_helper = 2131296330;
    public static final int view_policy = 2131296449;
    public static final int widget_contact_name = 2131296425;
    public static final int widget_photo = 2131296423;
    public static final int widget_root = 2131296460;
    public static final int withText = 2131296293;
    public static final int wrap_content = 2131296269;
    public static final int yes = 2131296451;
}
