/*
 * Defines a fixed table of int identifier values, one public static final field per name, in a
 * class with no methods and no instance state. The values rise with declaration order from
 * 2131886080 to 2131886803, and a few numbers in that span belong to no field. Most fields carry
 * their value as an initializer and are compile-time constants. The rest, all with torsavo_ or
 * lib_ prefixes, are blank finals that the static block places into the same ascending sequence,
 * so their values are fixed once class initialization has run that block.
 */
package app.torsavo.theme;

/**
 * Declared final, so no subclass can be declared. No constructor is written, so javac supplies a
 * public no-argument one, and an instance would hold nothing because every field is static. All
 * values are positive. The highest, 2131886803, is 723 above the lowest and 15596844 below
 * Integer.MAX_VALUE, so subtracting one field's value from another, as a comparator might, cannot
 * overflow.
 */
public final class StringIds {
    /**
     * Lowest value in the class. Names run mostly in character-code order, and an uppercase letter
     * such as N (0x4E) sorts before every lowercase letter (0x61 and up). That puts this field
     * ahead of the abc_ names, just as it puts lib_Offline ahead of lib_abort_game. Because values
     * climb with that order, the next field is 2131886081.
     */
    public static final int Native_Ad_Timeout_Sec = 2131886080;
    /**
     * Opens 27 consecutive values, 2131886081 through 2131886107, for the abc_ names. Underscore
     * (0x5F) sorts before lowercase letters, which is why abc_activity_chooser_view_see_all
     * (2131886085) lands before abc_activitychooserview_choose_application (2131886086).
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    /**
     * The nine abc_menu_*_shortcut_label fields take 2131886089 through 2131886097 in the
     * alphabetical order of their middle word (alt, ctrl, delete, enter, function, meta, shift,
     * space, sym). abc_prepend_shortcut_label follows at 2131886098, so one key's value follows
     * from another's only through this position, not through any meaning of the name.
     */
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * The two admodule_ fields take 2131886108 and 2131886109, bridging the abc_ run that ends at
     * 2131886107 and the next run, which starts at 2131886110.
     */
    public static final int admodule_ad_hint = 2131886108;
    public static final int admodule_remove_ad = 2131886109;
    /**
     * Opens 54 values, 2131886110 through 2131886163, for the al_exo_ names. The subgroups follow
     * name order: the controls names run through 2131886136, the download names take 2131886137 to
     * 2131886145, al_exo_item_list is 2131886146, and the track names start at 2131886147.
     */
    public static final int al_exo_controls_cc_disabled_description = 2131886110;
    public static final int al_exo_controls_cc_enabled_description = 2131886111;
    public static final int al_exo_controls_custom_playback_speed = 2131886112;
    public static final int al_exo_controls_fastforward_description = 2131886113;
    public static final int al_exo_controls_fullscreen_enter_description = 2131886114;
    public static final int al_exo_controls_fullscreen_exit_description = 2131886115;
    public static final int al_exo_controls_hide = 2131886116;
    public static final int al_exo_controls_next_description = 2131886117;
    public static final int al_exo_controls_overflow_hide_description = 2131886118;
    public static final int al_exo_controls_overflow_show_description = 2131886119;
    public static final int al_exo_controls_pause_description = 2131886120;
    public static final int al_exo_controls_play_description = 2131886121;
    /**
     * al_exo_controls_playback_speed (2131886122) comes one before
     * al_exo_controls_playback_speed_normal (2131886123) because a name that is a prefix of
     * another sorts first. tt_comment_num and tt_comment_num_backup (2131886661, 2131886662)
     * follow the same rule, as do lib_language and lib_language_de (2131886395, 2131886396).
     */
    public static final int al_exo_controls_playback_speed = 2131886122;
    public static final int al_exo_controls_playback_speed_normal = 2131886123;
    public static final int al_exo_controls_previous_description = 2131886124;
    public static final int al_exo_controls_repeat_all_description = 2131886125;
    public static final int al_exo_controls_repeat_off_description = 2131886126;
    public static final int al_exo_controls_repeat_one_description = 2131886127;
    public static final int al_exo_controls_rewind_description = 2131886128;
    public static final int al_exo_controls_seek_bar_description = 2131886129;
    public static final int al_exo_controls_settings_description = 2131886130;
    public static final int al_exo_controls_show = 2131886131;
    public static final int al_exo_controls_shuffle_off_description = 2131886132;
    public static final int al_exo_controls_shuffle_on_description = 2131886133;
    public static final int al_exo_controls_stop_description = 2131886134;
    public static final int al_exo_controls_time_placeholder = 2131886135;
    public static final int al_exo_controls_vr_description = 2131886136;
    public static final int al_exo_download_completed = 2131886137;
    public static final int al_exo_download_description = 2131886138;
    public static final int al_exo_download_downloading = 2131886139;
    public static final int al_exo_download_failed = 2131886140;
    public static final int al_exo_download_notification_channel_name = 2131886141;
    public static final int al_exo_download_paused = 2131886142;
    public static final int al_exo_download_paused_for_network = 2131886143;
    public static final int al_exo_download_paused_for_wifi = 2131886144;
    public static final int al_exo_download_removing = 2131886145;
    public static final int al_exo_item_list = 2131886146;
    public static final int al_exo_track_bitrate = 2131886147;
    public static final int al_exo_track_mono = 2131886148;
    public static final int al_exo_track_resolution = 2131886149;
    public static final int al_exo_track_role_alternate = 2131886150;
    public static final int al_exo_track_role_closed_captions = 2131886151;
    public static final int al_exo_track_role_commentary = 2131886152;
    public static final int al_exo_track_role_supplementary = 2131886153;
    public static final int al_exo_track_selection_auto = 2131886154;
    public static final int al_exo_track_selection_none = 2131886155;
    public static final int al_exo_track_selection_title_audio = 2131886156;
    public static final int al_exo_track_selection_title_text = 2131886157;
    public static final int al_exo_track_selection_title_video = 2131886158;
    public static final int al_exo_track_stereo = 2131886159;
    public static final int al_exo_track_surround = 2131886160;
    /**
     * al_exo_track_surround (2131886160) is the shorter prefix and comes first. The two suffixed
     * names follow at 2131886161 and 2131886162, in that order because the digit 5 sorts before 7.
     * al_exo_track_unknown then closes the run at 2131886163.
     */
    public static final int al_exo_track_surround_5_point_1 = 2131886161;
    public static final int al_exo_track_surround_7_point_1 = 2131886162;
    public static final int al_exo_track_unknown = 2131886163;
    /**
     * Unprefixed names resume after the al_exo_ run. androidx_startup (2131886164) precedes
     * app_name (2131886165) because at the second letter n sorts before p.
     */
    public static final int androidx_startup = 2131886164;
    /**
     * One of several names ending in app_name, each with its own value. This one is 2131886165,
     * torsavo_app_name is 2131886230 and assigned in the static block, lib_app_name is 2131886319,
     * and tt_app_name is 2131886655. Using the wrong one still compiles and simply yields a
     * different number.
     */
    public static final int app_name = 2131886165;
    public static final int appbar_scrolling_view_behavior = 2131886166;
    /**
     * Opens 33 values, 2131886167 through 2131886199, that share one prefix.
     * appbar_scrolling_view_behavior sits just before them at 2131886166 because b sorts before l
     * at the fourth letter.
     */
    public static final int applovin_agree_message = 2131886167;
    public static final int applovin_alt_privacy_policy_text = 2131886168;
    public static final int applovin_continue_button_text = 2131886169;
    public static final int applovin_creative_debugger_disabled_text = 2131886170;
    public static final int applovin_creative_debugger_no_ads_text = 2131886171;
    public static final int applovin_gdpr_advertising_partners_screen_message = 2131886172;
    public static final int applovin_gdpr_advertising_partners_screen_title = 2131886173;
    public static final int applovin_gdpr_analytics_partners_screen_message = 2131886174;
    public static final int applovin_gdpr_analytics_partners_screen_title = 2131886175;
    public static final int applovin_gdpr_are_you_sure_screen_message = 2131886176;
    public static final int applovin_gdpr_are_you_sure_screen_title = 2131886177;
    public static final int applovin_gdpr_back_button_text = 2131886178;
    /**
     * Numbered suffixes land on consecutive values. bullet_n equals 2131886178 + n for n from 1 to
     * 4, so bullet_3 is 2131886181. message_n equals 2131886182 + n for n of 1 or 2, so message_2
     * is 2131886184.
     */
    public static final int applovin_gdpr_learn_more_screen_bullet_1 = 2131886179;
    public static final int applovin_gdpr_learn_more_screen_bullet_2 = 2131886180;
    public static final int applovin_gdpr_learn_more_screen_bullet_3 = 2131886181;
    public static final int applovin_gdpr_learn_more_screen_bullet_4 = 2131886182;
    public static final int applovin_gdpr_learn_more_screen_message_1 = 2131886183;
    public static final int applovin_gdpr_learn_more_screen_message_2 = 2131886184;
    public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 2131886185;
    public static final int applovin_gdpr_main_screen_learn_more_button_text = 2131886186;
    public static final int applovin_gdpr_main_screen_message = 2131886187;
    public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 2131886188;
    public static final int applovin_gdpr_main_screen_pp_and_tos_switch_text = 2131886189;
    public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 2131886190;
    public static final int applovin_gdpr_main_screen_title = 2131886191;
    public static final int applovin_gdpr_understand_and_continue_button_text = 2131886192;
    public static final int applovin_learn_more_screen_title = 2131886193;
    public static final int applovin_list_item_image_description = 2131886194;
    public static final int applovin_pp_and_tos_title = 2131886195;
    public static final int applovin_pp_title = 2131886196;
    public static final int applovin_privacy_policy_text = 2131886197;
    public static final int applovin_terms_of_service_text = 2131886198;
    public static final int applovin_terms_of_use_text = 2131886199;
    /**
     * bottom_sheet_behavior takes 2131886200, the first value after the 33-value run. The three
     * campaign_ fields follow at 2131886201 through 2131886203.
     */
    public static final int bottom_sheet_behavior = 2131886200;
    /**
     * Uppercase letters inside these names do not change their place. campaign_appName
     * (2131886201) comes before campaign_iconUrl (2131886202), which comes before
     * campaign_imageUrl (2131886203) because c sorts before m after the shared "i".
     */
    public static final int campaign_appName = 2131886201;
    public static final int campaign_iconUrl = 2131886202;
    public static final int campaign_imageUrl = 2131886203;
    /**
     * The app_name fields in this stretch are not adjacent to one another. cardcollection_app_name
     * is 2131886204, the two character_counter_ fields take 2131886205 and 2131886206, and
     * checkers_app_name resumes at 2131886207, because position follows the whole name and not its
     * suffix.
     */
    public static final int cardcollection_app_name = 2131886204;
    public static final int character_counter_content_description = 2131886205;
    public static final int character_counter_pattern = 2131886206;
    public static final int checkers_app_name = 2131886207;
    /**
     * chess_app_name (2131886208) precedes chessint_app_name (2131886209) because the sixth
     * character, an underscore (0x5F), sorts before i (0x69).
     */
    public static final int chess_app_name = 2131886208;
    public static final int chessint_app_name = 2131886209;
    public static final int collection_app_name = 2131886210;
    /**
     * Last field before the torsavo group. Among the = value initializers alone, the next number
     * shown is torsavo_app_id's 2131886229. The 17 values 2131886212 through 2131886228 appear
     * only as assignments in the static block.
     */
    public static final int color_lines_app_name = 2131886211;
    /**
     * From here to torsavo_startup_time, fields without an initializer are blank finals that
     * the static block assigns. Unlike the fields that carry `= value`, they are not compile-time
     * constants. Callers read them at run time instead of copying the number into their own class
     * files. They cannot serve as switch case labels or annotation element values, and reading one
     * runs this class's static initializer first.
     */
    public static final int torsavo_Bill_Score;
    /**
     * The capitalized torsavo_ names, from torsavo_Bill_Score to torsavo_Undo_Max_Times, take
     * 2131886212 through 2131886218 and come ahead of the lowercase names. Inside them,
     * torsavo_New_Steps_20 (2131886214) precedes torsavo_New_Steps_Normal (2131886215) because the
     * digit 2 sorts before N.
     */
    public static final int torsavo_Default_Balls;
    public static final int torsavo_New_Steps_20;
    public static final int torsavo_New_Steps_Normal;
    public static final int torsavo_Setting_Allow_Undo;
    public static final int torsavo_Show_Resume_Dlg_Time;
    public static final int torsavo_Undo_Max_Times;
    /**
     * The numbers in these names do not follow value order. Comparing "10" with "1_", the
     * character 0 (0x30) sorts before the underscore (0x5F), so beat_10 takes 2131886219. Each
     * beat_n for n from 1 to 9 is then 2131886219 + n: beat_1_bill is 2131886220 and beat_9_bob is
     * 2131886228.
     */
    public static final int torsavo_achievement_beat_10_alice;
    public static final int torsavo_achievement_beat_1_bill;
    public static final int torsavo_achievement_beat_2_paul;
    public static final int torsavo_achievement_beat_3_jerry;
    public static final int torsavo_achievement_beat_4_jack;
    public static final int torsavo_achievement_beat_5_john;
    public static final int torsavo_achievement_beat_6_helen;
    public static final int torsavo_achievement_beat_7_bruce;
    public static final int torsavo_achievement_beat_8_tom;
    public static final int torsavo_achievement_beat_9_bob;
    /**
     * A compile-time constant placed between two blank finals. 2131886229 fills the slot between
     * torsavo_achievement_beat_9_bob (2131886228) and torsavo_app_name (2131886230).
     * Changing it means recompiling every class that uses it, because javac copies constant values
     * into callers.
     */
    public static final int torsavo_app_id = 2131886229;
    /**
     * Starts ten consecutive blank finals, 2131886230 through 2131886239, ending with
     * torsavo_network_dlg_skip_button_time. No inline constant falls among them.
     */
    public static final int torsavo_app_name;
    public static final int torsavo_board_size;
    public static final int torsavo_color_count;
    public static final int torsavo_custom_difficulty_hint;
    public static final int torsavo_enter_name;
    public static final int torsavo_heart_num_limit;
    /**
     * These three names take 2131886236, 2131886237 and 2131886238. The first two differ only in
     * the digit 5 or 7. The leadership name comes last because after the shared "leader", b sorts
     * before s.
     */
    public static final int torsavo_leaderboard_leaderboard__5_colors;
    public static final int torsavo_leaderboard_leaderboard__7_colors;
    public static final int torsavo_leaderboard_leadership__9_colors;
    public static final int torsavo_network_dlg_skip_button_time;
    /**
     * Another inline constant inside the blank-final run: 2131886240 sits between
     * torsavo_network_dlg_skip_button_time (2131886239) and torsavo_quantity_to_burn
     * (2131886241).
     */
    public static final int torsavo_package_name = 2131886240;
    /**
     * Resumes the blank finals at 2131886241, just past the inline torsavo_package_name. It starts
     * the last seven of them, through torsavo_startup_time at 2131886247.
     */
    public static final int torsavo_quantity_to_burn;
    public static final int torsavo_review_max_re_ask_times;
    public static final int torsavo_review_min_play_times;
    /**
     * torsavo_setting_take_effect (2131886244, a blank final) and lib_setting_take_effect
     * (2131886473, a compile-time constant) share a suffix but neither a value nor a kind.
     * torsavo_tap_to_move (2131886248) and lib_tap_to_move (2131886511) also share a suffix with
     * different values, and both of those carry initializers.
     */
    public static final int torsavo_setting_take_effect;
    public static final int torsavo_settings_challenge_title;
    public static final int torsavo_start_network_dlg_time;
    public static final int torsavo_startup_time;
    /**
     * Ends the torsavo group. The blank finals above it take 2131886212 through 2131886247 in
     * the static block, apart from the two inline constants 2131886229 and 2131886240.
     */
    public static final int torsavo_tap_to_move = 2131886248;
    /**
     * Inline constants resume at 2131886249, directly after torsavo_tap_to_move. The 15 fields
     * sharing this prefix run through 2131886263.
     */
    public static final int common_google_play_services_enable_button = 2131886249;
    public static final int common_google_play_services_enable_text = 2131886250;
    public static final int common_google_play_services_enable_title = 2131886251;
    public static final int common_google_play_services_install_button = 2131886252;
    public static final int common_google_play_services_install_text = 2131886253;
    public static final int common_google_play_services_install_title = 2131886254;
    public static final int common_google_play_services_notification_channel_name = 2131886255;
    public static final int common_google_play_services_notification_ticker = 2131886256;
    public static final int common_google_play_services_unknown_issue = 2131886257;
    public static final int common_google_play_services_unsupported_text = 2131886258;
    public static final int common_google_play_services_update_button = 2131886259;
    public static final int common_google_play_services_update_text = 2131886260;
    public static final int common_google_play_services_update_title = 2131886261;
    public static final int common_google_play_services_updating_text = 2131886262;
    public static final int common_google_play_services_wear_update_text = 2131886263;
    /**
     * common_open_on_phone takes 2131886264, then the two signin button fields take 2131886265 and
     * 2131886266. The _long name is second because it extends the shorter one.
     */
    public static final int common_open_on_phone = 2131886264;
    public static final int common_signin_button_text = 2131886265;
    public static final int common_signin_button_text_long = 2131886266;
    public static final int copy_toast_msg = 2131886267;
    /**
     * The previous field, copy_toast_msg, is 2131886267, and no field in the class holds
     * 2131886268. Code that steps from one value to the next by adding one would reach a number
     * that no name here matches.
     */
    public static final int defaults = 2131886269;
    /**
     * Three prefixes with an uppercase letter after "dy" fill 2131886270 through 2131886286,
     * ordered by that letter: A, E, then S. dyAction_ has five values from 2131886270, dyEffect_
     * four from 2131886275, and dyStrategy_ eight from 2131886279.
     */
    public static final int dyAction_getClick = 2131886270;
    /**
     * dyAction_getLogicClick (2131886271) precedes dyAction_getLongClick (2131886272) because
     * after "getLo", g sorts before n. dyAction_getClick (2131886270) is ahead of both because C
     * sorts before L.
     */
    public static final int dyAction_getLogicClick = 2131886271;
    public static final int dyAction_getLongClick = 2131886272;
    public static final int dyAction_getMove = 2131886273;
    public static final int dyAction_getWobble = 2131886274;
    public static final int dyEffect_getCountDown = 2131886275;
    public static final int dyEffect_getVisible = 2131886276;
    public static final int dyEffect_getVisibleParam = 2131886277;
    public static final int dyEffect_getWobble = 2131886278;
    public static final int dyStrategy_feedback = 2131886279;
    public static final int dyStrategy_getActivity = 2131886280;
    public static final int dyStrategy_getClose = 2131886281;
    public static final int dyStrategy_getDeeplink = 2131886282;
    public static final int dyStrategy_getDownload = 2131886283;
    public static final int dyStrategy_notice = 2131886284;
    public static final int dyStrategy_permissionInfo = 2131886285;
    public static final int dyStrategy_privateAddress = 2131886286;
    public static final int exchange_app_name = 2131886287;
    public static final int fab_transformation_scrim_behavior = 2131886288;
    public static final int fab_transformation_sheet_behavior = 2131886289;
    public static final int fallback_menu_item_copy_link = 2131886290;
    public static final int fallback_menu_item_open_in_browser = 2131886291;
    public static final int fallback_menu_item_share_link = 2131886292;
    /**
     * fallback_menu_item_share_link ends at 2131886292 and this field is 2131886294, so 2131886293
     * belongs to no field.
     */
    public static final int four_app_name = 2131886294;
    public static final int freecell_app_name = 2131886295;
    /**
     * freecell_app_name is 2131886295 and this field is 2131886301. The five values 2131886296
     * through 2131886300 belong to no field, the widest such gap in the class.
     */
    public static final int guess_app_name = 2131886301;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886302;
    public static final int jigsaw_app_name = 2131886303;
    /**
     * Opens the lib_ group at 2131886304 because the uppercase O sorts first. The group runs to
     * lib_zoom_in at 2131886538, a span of 235 values, with jigsaw_app_name at 2131886303 just
     * before it and link_app_name at 2131886539 just after.
     */
    public static final int lib_Offline = 2131886304;
    public static final int lib_abort_game = 2131886305;
    /**
     * The lib_ group mixes compile-time constants with blank finals in the same way as the
     * torsavo group. Whether a field has an initializer decides if it can appear in a switch or
     * is inlined into callers, not its name.
     */
    public static final int lib_achievements;
    /**
     * Resumes the constants at 2131886307. The one value between this and lib_abort_game's
     * 2131886305 is the blank final lib_achievements, so reading only the initializers shows a
     * hole that the static block fills.
     */
    public static final int lib_action_clear = 2131886307;
    public static final int lib_action_delete = 2131886308;
    public static final int lib_action_rename = 2131886309;
    public static final int lib_action_save = 2131886310;
    public static final int lib_action_share;
    public static final int lib_action_shuffle = 2131886312;
    /**
     * lib_action_undo and lib_action_view are consecutive blank finals at 2131886313 and
     * 2131886314. They sit between the constants lib_action_shuffle (2131886312) and lib_ad
     * (2131886315).
     */
    public static final int lib_action_undo;
    public static final int lib_action_view;
    public static final int lib_ad = 2131886315;
    public static final int lib_already_exists = 2131886316;
    public static final int lib_animation = 2131886317;
    public static final int lib_app_guide;
    /**
     * A constant at 2131886319 between the blank finals lib_app_guide (2131886318) and
     * lib_app_rate (2131886320), so the two kinds alternate field by field in this stretch.
     */
    public static final int lib_app_name = 2131886319;
    public static final int lib_app_rate;
    public static final int lib_app_rate_hint;
    public static final int lib_auto = 2131886322;
    public static final int lib_auto_complete = 2131886323;
    public static final int lib_auto_high_light = 2131886324;
    public static final int lib_auto_hint = 2131886325;
    public static final int lib_auto_shuffle = 2131886326;
    public static final int lib_auto_zoom = 2131886327;
    public static final int lib_avg_time = 2131886328;
    /**
     * lib_b_lose and lib_b_win take 2131886329 and 2131886330, and lib_r_lose and lib_r_win take
     * 2131886460 and 2131886461. In both pairs the win value is the lose value plus one because l
     * sorts before w.
     */
    public static final int lib_b_lose = 2131886329;
    public static final int lib_b_win = 2131886330;
    public static final int lib_background;
    public static final int lib_bishop = 2131886332;
    public static final int lib_black = 2131886333;
    public static final int lib_black_win = 2131886334;
    /**
     * lib_button_cancel, lib_button_confirm and lib_button_continue are three adjacent blank
     * finals at 2131886335 through 2131886337. They lie between the constants lib_black_win
     * (2131886334) and lib_can_not_be_null (2131886338).
     */
    public static final int lib_button_cancel;
    public static final int lib_button_confirm;
    public static final int lib_button_continue;
    public static final int lib_can_not_be_null = 2131886338;
    public static final int lib_challenge_lose_title = 2131886339;
    public static final int lib_challenge_win_title = 2131886340;
    public static final int lib_change_game = 2131886341;
    public static final int lib_chaos = 2131886342;
    public static final int lib_checkers_no_network_hint_msg = 2131886343;
    public static final int lib_checkers_no_network_msg_on_newgame = 2131886344;
    /**
     * Each rule name is directly followed by its _desc name, so a desc value is the rule value
     * plus one. brazil is 2131886345 and 2131886346, and russian is 2131886351 and 2131886352.
     */
    public static final int lib_checkers_rule_brazil = 2131886345;
    public static final int lib_checkers_rule_brazil_desc = 2131886346;
    public static final int lib_checkers_rule_english = 2131886347;
    public static final int lib_checkers_rule_english_desc = 2131886348;
    public static final int lib_checkers_rule_general = 2131886349;
    public static final int lib_checkers_rule_general_desc = 2131886350;
    public static final int lib_checkers_rule_russian = 2131886351;
    public static final int lib_checkers_rule_russian_desc = 2131886352;
    public static final int lib_click = 2131886353;
    public static final int lib_comma = 2131886354;
    public static final int lib_cpu = 2131886355;
    public static final int lib_current;
    public static final int lib_customize;
    public static final int lib_daily_challenge = 2131886358;
    public static final int lib_daily_challenge_exit = 2131886359;
    public static final int lib_day_ordinal;
    public static final int lib_db_click = 2131886361;
    public static final int lib_developer_choice = 2131886362;
    public static final int lib_diamond;
    public static final int lib_diamond_desc;
    public static final int lib_draws = 2131886365;
    public static final int lib_e_ink = 2131886366;
    public static final int lib_enable_label = 2131886367;
    public static final int lib_enable_rotate = 2131886368;
    public static final int lib_end_game;
    public static final int lib_error = 2131886370;
    public static final int lib_exit = 2131886371;
    public static final int lib_explore_mode = 2131886372;
    public static final int lib_fastest_time = 2131886373;
    public static final int lib_favorite = 2131886374;
    public static final int lib_feedback_email_subject = 2131886375;
    public static final int lib_file_size_limit = 2131886376;
    public static final int lib_first = 2131886377;
    public static final int lib_first_game;
    public static final int lib_first_login = 2131886379;
    public static final int lib_free = 2131886380;
    public static final int lib_game_draw = 2131886381;
    public static final int lib_get_diamond;
    public static final int lib_get_magicwand = 2131886383;
    public static final int lib_give_up = 2131886384;
    public static final int lib_height = 2131886385;
    public static final int lib_hint = 2131886386;
    public static final int lib_hint_level = 2131886387;
    public static final int lib_hint_no_movable_cards = 2131886388;
    public static final int lib_hint_no_move_cards = 2131886389;
    public static final int lib_hint_save_to = 2131886390;
    public static final int lib_infinite_time = 2131886391;
    public static final int lib_install = 2131886392;
    public static final int lib_iq = 2131886393;
    public static final int lib_knight = 2131886394;
    public static final int lib_language = 2131886395;
    /**
     * The language-code fields run from _de at 2131886396 to _zh_rTW at 2131886408 in character
     * order. That places _uzb after _ru and _zh_rCN before _zh_rTW.
     */
    public static final int lib_language_de = 2131886396;
    public static final int lib_language_en = 2131886397;
    public static final int lib_language_es = 2131886398;
    public static final int lib_language_fr = 2131886399;
    public static final int lib_language_it = 2131886400;
    public static final int lib_language_ja = 2131886401;
    public static final int lib_language_nl = 2131886402;
    public static final int lib_language_pl = 2131886403;
    public static final int lib_language_pt = 2131886404;
    public static final int lib_language_ru = 2131886405;
    public static final int lib_language_uzb = 2131886406;
    public static final int lib_language_zh_rCN = 2131886407;
    public static final int lib_language_zh_rTW = 2131886408;
    public static final int lib_leaderboard;
    /**
     * The level names take 2131886410 through 2131886416 alphabetically: advanced, beginner, easy,
     * expert, handicap, hard, normal. Comparing two of these values therefore tells nothing about
     * how the levels relate to each other.
     */
    public static final int lib_level_advanced = 2131886410;
    public static final int lib_level_beginner = 2131886411;
    public static final int lib_level_easy = 2131886412;
    public static final int lib_level_expert = 2131886413;
    public static final int lib_level_handicap = 2131886414;
    public static final int lib_level_hard = 2131886415;
    public static final int lib_level_normal = 2131886416;
    public static final int lib_link_enable_auto_move = 2131886417;
    public static final int lib_link_guide_text_1 = 2131886418;
    public static final int lib_long_press = 2131886419;
    public static final int lib_lose = 2131886420;
    public static final int lib_lose_hint = 2131886421;
    public static final int lib_magic_wand = 2131886422;
    public static final int lib_maps = 2131886423;
    public static final int lib_menu_recommend = 2131886424;
    public static final int lib_menu_settings;
    public static final int lib_menu_theme;
    public static final int lib_mission = 2131886427;
    public static final int lib_mission_complete = 2131886428;
    public static final int lib_more_games;
    public static final int lib_more_hints = 2131886430;
    public static final int lib_more_lives = 2131886431;
    public static final int lib_more_undos = 2131886432;
    /**
     * lib_new_game and lib_new_highscore are blank finals at 2131886433 and 2131886434, and
     * lib_more_games, four values earlier at 2131886429, is one too. The three lib_more_ constants
     * between them take 2131886430 through 2131886432.
     */
    public static final int lib_new_game;
    public static final int lib_new_highscore;
    public static final int lib_next_step = 2131886435;
    public static final int lib_no_network_ad = 2131886436;
    public static final int lib_no_network_daily_challenge = 2131886437;
    public static final int lib_no_network_feature;
    public static final int lib_no_thanks = 2131886439;
    public static final int lib_not_enough_diamonds;
    public static final int lib_not_enough_magicwand = 2131886441;
    public static final int lib_not_remind = 2131886442;
    /**
     * lib_off (2131886443) and lib_on (2131886444) are adjacent blank finals, with off first
     * because f sorts before n. With these values, lib_on equals lib_off + 1.
     */
    public static final int lib_off;
    public static final int lib_on;
    public static final int lib_once_more = 2131886445;
    public static final int lib_open = 2131886446;
    public static final int lib_operation_failed;
    public static final int lib_operation_succ = 2131886448;
    public static final int lib_orientation = 2131886449;
    public static final int lib_orientation_landscape = 2131886450;
    public static final int lib_orientation_portrait = 2131886451;
    public static final int lib_pause = 2131886452;
    public static final int lib_picture = 2131886453;
    public static final int lib_piece;
    public static final int lib_piracy_notify = 2131886455;
    public static final int lib_play_as = 2131886456;
    public static final int lib_press_again_exit = 2131886457;
    public static final int lib_prev_step = 2131886458;
    public static final int lib_queen = 2131886459;
    public static final int lib_r_lose = 2131886460;
    public static final int lib_r_win = 2131886461;
    public static final int lib_random = 2131886462;
    public static final int lib_red = 2131886463;
    public static final int lib_red_win = 2131886464;
    public static final int lib_reject_draw = 2131886465;
    public static final int lib_replay = 2131886466;
    public static final int lib_reset = 2131886467;
    public static final int lib_resign_game = 2131886468;
    public static final int lib_resume_game = 2131886469;
    public static final int lib_rook = 2131886470;
    public static final int lib_rule = 2131886471;
    public static final int lib_second = 2131886472;
    public static final int lib_setting_take_effect = 2131886473;
    /**
     * These three settings blank finals take 2131886474 through 2131886476. They follow the
     * constant lib_setting_take_effect (2131886473), which sorts first because its underscore
     * precedes the s of "settings".
     */
    public static final int lib_settings_allow_undo_hint;
    public static final int lib_settings_difficulty;
    public static final int lib_settings_sounds_title;
    public static final int lib_share_msg = 2131886477;
    /**
     * A blank final at 2131886478 between the constants lib_share_msg (2131886477) and
     * lib_share_msg_achievements (2131886479), placed there because the digit 2 sorts before a.
     */
    public static final int lib_share_msg_2;
    public static final int lib_share_msg_achievements = 2131886479;
    public static final int lib_share_scan_msg = 2131886480;
    public static final int lib_single_click_mode = 2131886481;
    public static final int lib_skip = 2131886482;
    public static final int lib_space = 2131886483;
    public static final int lib_start_game;
    public static final int lib_statistics_high_scores = 2131886485;
    public static final int lib_steps = 2131886486;
    public static final int lib_stock_runs = 2131886487;
    /**
     * Opens the lib_sudoku_ names at 2131886488. The 16x16 name comes first because digits sort
     * before letters. The four guild names follow the offset rule guild_n = 2131886495 + n, so
     * guild_4 is 2131886499.
     */
    public static final int lib_sudoku_16x16 = 2131886488;
    public static final int lib_sudoku_brain_age = 2131886489;
    public static final int lib_sudoku_check_fill = 2131886490;
    public static final int lib_sudoku_daily_hint = 2131886491;
    public static final int lib_sudoku_daily_hint_desc = 2131886492;
    public static final int lib_sudoku_difficulty_quick = 2131886493;
    public static final int lib_sudoku_error_limit = 2131886494;
    public static final int lib_sudoku_game_over = 2131886495;
    public static final int lib_sudoku_guild_1 = 2131886496;
    public static final int lib_sudoku_guild_2 = 2131886497;
    public static final int lib_sudoku_guild_3 = 2131886498;
    public static final int lib_sudoku_guild_4 = 2131886499;
    public static final int lib_sudoku_none = 2131886500;
    public static final int lib_sudoku_number_first = 2131886501;
    public static final int lib_sudoku_number_first_message = 2131886502;
    public static final int lib_sudoku_number_remain = 2131886503;
    public static final int lib_sudoku_percentage = 2131886504;
    public static final int lib_sudoku_prefill_remark = 2131886505;
    public static final int lib_sudoku_progress = 2131886506;
    public static final int lib_sudoku_puzzle_snapshot = 2131886507;
    public static final int lib_sudoku_puzzle_snapshot_recover = 2131886508;
    public static final int lib_sudoku_remark = 2131886509;
    public static final int lib_sudoku_too_much_error = 2131886510;
    public static final int lib_tap_to_move = 2131886511;
    /**
     * A blank final at 2131886512, wedged between the constants lib_tap_to_move (2131886511) and
     * lib_thinking (2131886513).
     */
    public static final int lib_text_login_everyday;
    public static final int lib_thinking = 2131886513;
    public static final int lib_time = 2131886514;
    public static final int lib_time_challenge = 2131886515;
    public static final int lib_time_over = 2131886516;
    public static final int lib_time_unit_second = 2131886517;
    public static final int lib_title_activity_statistics;
    public static final int lib_try_later;
    public static final int lib_two_player = 2131886520;
    public static final int lib_ultimate_mission = 2131886521;
    public static final int lib_ultimate_mission_desc = 2131886522;
    public static final int lib_unlimited_in_24 = 2131886523;
    public static final int lib_unlock;
    public static final int lib_unsupported_format = 2131886525;
    public static final int lib_upgrade = 2131886526;
    /**
     * lib_version (2131886527) and lib_view_ad (2131886529) are blank finals on either side of the
     * constant lib_video (2131886528), because "vid" sorts before "vie". lib_waiting at 2131886530
     * extends the blank pair.
     */
    public static final int lib_version;
    public static final int lib_video = 2131886528;
    public static final int lib_view_ad;
    public static final int lib_waiting;
    public static final int lib_white = 2131886531;
    public static final int lib_white_win = 2131886532;
    public static final int lib_width = 2131886533;
    public static final int lib_win_title = 2131886534;
    public static final int lib_wins = 2131886535;
    public static final int lib_wrong_file_type = 2131886536;
    /**
     * The last lib_ blank final, at 2131886537. The constant lib_zoom_in then closes the group at
     * 2131886538.
     */
    public static final int lib_your_score;
    public static final int lib_zoom_in = 2131886538;
    public static final int link_app_name = 2131886539;
    /**
     * The mSplashData_ names take 2131886540 through 2131886545 and precede mahjong_app_name
     * (2131886546) because the uppercase S (0x53) sorts before the lowercase a (0x61).
     */
    public static final int mSplashData_setAdClickText = 2131886540;
    public static final int mSplashData_setAppInfo = 2131886541;
    public static final int mSplashData_setCountDownText = 2131886542;
    public static final int mSplashData_setLogoImage = 2131886543;
    public static final int mSplashData_setLogoText = 2131886544;
    public static final int mSplashData_setNoticeImage = 2131886545;
    public static final int mahjong_app_name = 2131886546;
    /**
     * Opens 26 values, 2131886547 through 2131886572, that share one prefix. Its three
     * splash_count_time names end the run in prefix order: the bare name, then _not, then _s.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131886547;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886548;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886549;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886550;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886551;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886552;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886553;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886554;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886555;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886556;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886557;
    public static final int mbridge_cm_feedback_dialog_title = 2131886558;
    public static final int mbridge_reward_appdesc = 2131886559;
    public static final int mbridge_reward_apptitle = 2131886560;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886561;
    public static final int mbridge_reward_endcard_ad = 2131886562;
    public static final int mbridge_reward_endcard_vast_notice = 2131886563;
    public static final int mbridge_reward_heat_count_unit = 2131886564;
    public static final int mbridge_reward_install = 2131886565;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886566;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886567;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886568;
    public static final int mbridge_reward_viewed_text_str = 2131886569;
    public static final int mbridge_splash_count_time_can_skip = 2131886570;
    public static final int mbridge_splash_count_time_can_skip_not = 2131886571;
    public static final int mbridge_splash_count_time_can_skip_s = 2131886572;
    public static final int minesweeper_app_name = 2131886573;
    /**
     * Opens 28 values, 2131886574 through 2131886601, that share one prefix. minesweeper_app_name
     * sits just before them at 2131886573 and move_app_name just after at 2131886602.
     */
    public static final int monetization_ads_internal_after_timer_value = 2131886574;
    public static final int monetization_ads_internal_before_timer_value = 2131886575;
    public static final int monetization_ads_internal_go = 2131886576;
    public static final int monetization_ads_internal_install = 2131886577;
    public static final int monetization_ads_internal_install_from_google_play = 2131886578;
    public static final int monetization_ads_internal_instream_ad_position = 2131886579;
    public static final int monetization_ads_internal_instream_call_to_action = 2131886580;
    public static final int monetization_ads_internal_instream_skip = 2131886581;
    public static final int monetization_ads_internal_instream_sponsored_default = 2131886582;
    public static final int monetization_ads_internal_instream_sponsored_social = 2131886583;
    public static final int monetization_ads_internal_rewarded_close_verification_button_close = 2131886584;
    public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss = 2131886585;
    public static final int monetization_ads_internal_rewarded_close_verification_text = 2131886586;
    public static final int monetization_ads_internal_rewarded_close_verification_title = 2131886587;
    public static final int monetization_ads_internal_text_divider = 2131886588;
    public static final int monetization_ads_internal_text_divider_with_space = 2131886589;
    public static final int monetization_ads_internal_tools_age_text = 2131886590;
    public static final int monetization_ads_internal_tools_app_install_call_to_action_text = 2131886591;
    public static final int monetization_ads_internal_tools_app_install_call_to_action_text_large = 2131886592;
    public static final int monetization_ads_internal_tools_body_text = 2131886593;
    public static final int monetization_ads_internal_tools_call_to_action_text = 2131886594;
    public static final int monetization_ads_internal_tools_domain_text = 2131886595;
    public static final int monetization_ads_internal_tools_price_text = 2131886596;
    public static final int monetization_ads_internal_tools_rating_text = 2131886597;
    public static final int monetization_ads_internal_tools_review_count_text = 2131886598;
    public static final int monetization_ads_internal_tools_sponsored_text = 2131886599;
    public static final int monetization_ads_internal_tools_title_text = 2131886600;
    public static final int monetization_ads_internal_tools_warning_text = 2131886601;
    public static final int move_app_name = 2131886602;
    public static final int mtrl_chip_close_icon_content_description = 2131886603;
    public static final int native_body = 2131886604;
    public static final int native_headline = 2131886605;
    public static final int native_media_view = 2131886606;
    public static final int notifications_permission_confirm = 2131886607;
    public static final int notifications_permission_decline = 2131886608;
    public static final int notifications_permission_title = 2131886609;
    public static final int number_app_name = 2131886610;
    /**
     * The offline_ names take seven values, 2131886611 through 2131886617. The dialog pair comes
     * first, then the notification title at 2131886613, then the four opt_in names from
     * 2131886614.
     */
    public static final int offline_dialog_image_description = 2131886611;
    public static final int offline_dialog_text = 2131886612;
    public static final int offline_notification_title = 2131886613;
    public static final int offline_opt_in_confirm = 2131886614;
    public static final int offline_opt_in_decline = 2131886615;
    public static final int offline_opt_in_message = 2131886616;
    public static final int offline_opt_in_title = 2131886617;
    public static final int password_toggle_content_description = 2131886618;
    public static final int path_password_eye = 2131886619;
    public static final int path_password_eye_mask_strike_through = 2131886620;
    public static final int path_password_eye_mask_visible = 2131886621;
    public static final int path_password_strike_through = 2131886622;
    /**
     * path_password_strike_through is 2131886622 and this field is 2131886624, so 2131886623
     * belongs to no field.
     */
    public static final int puzzle_collection_app_name = 2131886624;
    public static final int pyramid_app_name = 2131886625;
    public static final int reversi_app_name = 2131886626;
    public static final int rotating_app_name = 2131886627;
    public static final int s1 = 2131886628;
    public static final int s2 = 2131886629;
    public static final int s3 = 2131886630;
    public static final int s4 = 2131886631;
    public static final int s5 = 2131886632;
    public static final int s6 = 2131886633;
    public static final int s7 = 2131886634;
    public static final int search_menu_title = 2131886635;
    public static final int solitaire_app_name = 2131886636;
    public static final int spider_app_name = 2131886637;
    public static final int status_bar_notification_info_overflow = 2131886638;
    public static final int sudoku_app_name = 2131886639;
    public static final int switch_bak = 2131886640;
    public static final int tripeaks_app_name = 2131886641;
    /**
     * Opens the tt_ names at 2131886642; this field comes first because digits sort before
     * letters. The group runs to 2131886793.
     */
    public static final int tt_00_00 = 2131886642;
    public static final int tt_ad = 2131886643;
    public static final int tt_ad_clicked_text = 2131886644;
    public static final int tt_ad_close_text = 2131886645;
    public static final int tt_ad_data_error = 2131886646;
    public static final int tt_ad_is_closed = 2131886647;
    public static final int tt_ad_logo_txt = 2131886648;
    public static final int tt_ad_showed_text = 2131886649;
    public static final int tt_adslot_empty = 2131886650;
    public static final int tt_adslot_id_error = 2131886651;
    public static final int tt_adslot_size_empty = 2131886652;
    public static final int tt_adtype_not_match_rit = 2131886653;
    public static final int tt_app_empty = 2131886654;
    public static final int tt_app_name = 2131886655;
    public static final int tt_auto_play_cancel_text = 2131886656;
    public static final int tt_banner_ad_load_image_error = 2131886657;
    public static final int tt_cancel = 2131886658;
    public static final int tt_choose_language = 2131886659;
    public static final int tt_click_to_replay = 2131886660;
    public static final int tt_comment_num = 2131886661;
    public static final int tt_comment_num_backup = 2131886662;
    public static final int tt_comment_score = 2131886663;
    public static final int tt_confirm_download = 2131886664;
    public static final int tt_confirm_download_have_app_name = 2131886665;
    public static final int tt_content_type = 2131886666;
    public static final int tt_count_down_view = 2131886667;
    public static final int tt_dislike_header_tv_back = 2131886668;
    public static final int tt_dislike_header_tv_title = 2131886669;
    public static final int tt_display_error = 2131886670;
    public static final int tt_error_access_method_pass = 2131886671;
    public static final int tt_error_ad_able_false_msg = 2131886672;
    public static final int tt_error_ad_sec_false_msg = 2131886673;
    public static final int tt_error_ad_type = 2131886674;
    public static final int tt_error_adtype_differ = 2131886675;
    public static final int tt_error_apk_sign_check_error = 2131886676;
    public static final int tt_error_bidding_type = 2131886677;
    public static final int tt_error_code_adcount_error = 2131886678;
    public static final int tt_error_code_click_event_error = 2131886679;
    public static final int tt_error_device_ip = 2131886680;
    public static final int tt_error_empty_content = 2131886681;
    public static final int tt_error_image_size = 2131886682;
    public static final int tt_error_interstitial_version = 2131886683;
    public static final int tt_error_media_id = 2131886684;
    public static final int tt_error_media_type = 2131886685;
    public static final int tt_error_new_register_limit = 2131886686;
    public static final int tt_error_origin_ad_error = 2131886687;
    public static final int tt_error_package_name = 2131886688;
    public static final int tt_error_redirect = 2131886689;
    public static final int tt_error_request_invalid = 2131886690;
    public static final int tt_error_slot_id_app_id_differ = 2131886691;
    public static final int tt_error_splash_ad_type = 2131886692;
    public static final int tt_error_union_os_error = 2131886693;
    public static final int tt_error_union_sdk_too_old = 2131886694;
    public static final int tt_error_unknow = 2131886695;
    public static final int tt_error_update_version = 2131886696;
    public static final int tt_error_verify_reward = 2131886697;
    public static final int tt_feedback_experience_text = 2131886698;
    public static final int tt_feedback_submit_text = 2131886699;
    public static final int tt_feedback_thank_text = 2131886700;
    public static final int tt_frequent_call_erroe = 2131886701;
    public static final int tt_full_screen_skip_tx = 2131886702;
    public static final int tt_get_reward = 2131886703;
    public static final int tt_init_setting_config_not_complete = 2131886704;
    public static final int tt_insert_ad_load_image_error = 2131886705;
    public static final int tt_label_cancel = 2131886706;
    public static final int tt_label_ok = 2131886707;
    public static final int tt_lack_android_manifest_configuration = 2131886708;
    public static final int tt_load_creative_icon_error = 2131886709;
    public static final int tt_load_creative_icon_response_error = 2131886710;
    public static final int tt_load_failed_text = 2131886711;
    public static final int tt_load_success_text = 2131886712;
    public static final int tt_loading_language = 2131886713;
    public static final int tt_logo_cn = 2131886714;
    public static final int tt_logo_en = 2131886715;
    public static final int tt_msgPlayable = 2131886716;
    public static final int tt_negtiveBtnBtnText = 2131886717;
    public static final int tt_negtive_txt = 2131886718;
    public static final int tt_net_error = 2131886719;
    public static final int tt_no_ad = 2131886720;
    public static final int tt_no_ad_parse = 2131886721;
    public static final int tt_no_network = 2131886722;
    public static final int tt_no_thank_you = 2131886723;
    public static final int tt_parse_fail = 2131886724;
    public static final int tt_permission_denied = 2131886725;
    public static final int tt_playable_btn_play = 2131886726;
    public static final int tt_postiveBtnText = 2131886727;
    public static final int tt_postiveBtnTextPlayable = 2131886728;
    public static final int tt_postive_txt = 2131886729;
    public static final int tt_privacy_title = 2131886730;
    public static final int tt_reder_ad_load_timeout = 2131886731;
    public static final int tt_render_diff_template_invalid = 2131886732;
    public static final int tt_render_fail_meta_invalid = 2131886733;
    public static final int tt_render_fail_template_parse_error = 2131886734;
    public static final int tt_render_fail_timeout = 2131886735;
    public static final int tt_render_fail_unknown = 2131886736;
    public static final int tt_render_main_template_invalid = 2131886737;
    public static final int tt_render_render_parse_error = 2131886738;
    public static final int tt_request_body_error = 2131886739;
    public static final int tt_request_pb_error = 2131886740;
    /**
     * tt_request_pb_error is 2131886740 and this field is 2131886744, so 2131886741 through
     * 2131886743 belong to no field inside the tt_ group.
     */
    public static final int tt_reward_feedback = 2131886744;
    public static final int tt_reward_full_skip = 2131886745;
    public static final int tt_reward_msg = 2131886746;
    public static final int tt_reward_screen_skip_tx = 2131886747;
    public static final int tt_reward_video_show_error = 2131886748;
    public static final int tt_ror_code_show_event_error = 2131886749;
    public static final int tt_skip_ad_time_text = 2131886750;
    public static final int tt_slide_up_3d = 2131886751;
    public static final int tt_splash_ad_load_image_error = 2131886752;
    public static final int tt_splash_brush_mask_hint = 2131886753;
    public static final int tt_splash_brush_mask_title = 2131886754;
    public static final int tt_splash_cache_expired_error = 2131886755;
    public static final int tt_splash_cache_parse_error = 2131886756;
    public static final int tt_splash_default_click_shake = 2131886757;
    public static final int tt_splash_not_have_cache_error = 2131886758;
    public static final int tt_splash_rock_text = 2131886759;
    public static final int tt_splash_rock_top_text = 2131886760;
    public static final int tt_splash_skip_tv = 2131886761;
    public static final int tt_splash_wriggle_text = 2131886762;
    public static final int tt_splash_wriggle_top_text = 2131886763;
    public static final int tt_splash_wriggle_top_text_style_17 = 2131886764;
    public static final int tt_suggestion_commit = 2131886765;
    public static final int tt_suggestion_description = 2131886766;
    public static final int tt_sys_error = 2131886767;
    public static final int tt_template_load_fail = 2131886768;
    public static final int tt_text_privacy_app_version = 2131886769;
    public static final int tt_text_privacy_development = 2131886770;
    public static final int tt_tip = 2131886771;
    public static final int tt_toast_ad_on_rewarded = 2131886772;
    public static final int tt_toast_later_download = 2131886773;
    public static final int tt_toast_no_ad = 2131886774;
    public static final int tt_toast_start_loading = 2131886775;
    public static final int tt_toast_tiktok_ad_failed = 2131886776;
    public static final int tt_try_now = 2131886777;
    public static final int tt_txt_skip = 2131886778;
    public static final int tt_unlike = 2131886779;
    /**
     * The three bytesize names take 2131886780, 2131886781 and 2131886782, in prefix order: the
     * bare name, then _M, then _MB.
     */
    public static final int tt_video_bytesize = 2131886780;
    public static final int tt_video_bytesize_M = 2131886781;
    public static final int tt_video_bytesize_MB = 2131886782;
    public static final int tt_video_continue_play = 2131886783;
    public static final int tt_video_dial_phone = 2131886784;
    public static final int tt_video_download_apk = 2131886785;
    public static final int tt_video_mobile_go_detail = 2131886786;
    public static final int tt_video_retry_des = 2131886787;
    public static final int tt_video_retry_des_txt = 2131886788;
    public static final int tt_video_without_wifi_tips = 2131886789;
    public static final int tt_wap_empty = 2131886790;
    public static final int tt_web_title_default = 2131886791;
    public static final int tt_will_play = 2131886792;
    public static final int tt_yes_i_agree = 2131886793;
    /**
     * The user_agreement names take 2131886794 through 2131886797, with the bare name first and
     * the suffixed ones in letter order: cancel, content, ok.
     */
    public static final int user_agreement = 2131886794;
    public static final int user_agreement_cancel = 2131886795;
    public static final int user_agreement_content = 2131886796;
    public static final int user_agreement_ok = 2131886797;
    public static final int watermark_label_prefix = 2131886798;
    /**
     * The last five fields run from 2131886799 through 2131886803, right after
     * watermark_label_prefix at 2131886798.
     */
    public static final int yandex_ads_context = 2131886799;
    public static final int yandex_ads_context_allow_parsing = 2131886800;
    public static final int yandex_ads_context_do_not_parse = 2131886801;
    public static final int yandex_mobileads_age_restricted_user = 2131886802;
    /**
     * Highest value in the class. Of the 724 integers from 2131886080 to 2131886803, eleven belong
     * to no field: 2131886268, 2131886293, 2131886296 through 2131886300, 2131886623, and
     * 2131886741 through 2131886743.
     */
    public static final int yandex_mobileads_automatic_sdk_initialization = 2131886803;

    static {
        // Gives each blank final its single value. Java requires every static final without an
        // initializer to be assigned exactly once here. Dropping a line fails compilation, and
        // assigning one twice is also rejected. No assignment reads another field, so the order of
        // these lines does not affect the result. The values complete the ascending run around the
        // inline constants: torsavo_Bill_Score gets 2131886212, right after
        // color_lines_app_name at 2131886211.
        torsavo_Bill_Score = 2131886212;
        torsavo_Default_Balls = 2131886213;
        torsavo_New_Steps_20 = 2131886214;
        torsavo_New_Steps_Normal = 2131886215;
        torsavo_Setting_Allow_Undo = 2131886216;
        torsavo_Show_Resume_Dlg_Time = 2131886217;
        torsavo_Undo_Max_Times = 2131886218;
        torsavo_achievement_beat_10_alice = 2131886219;
        torsavo_achievement_beat_1_bill = 2131886220;
        torsavo_achievement_beat_2_paul = 2131886221;
        torsavo_achievement_beat_3_jerry = 2131886222;
        torsavo_achievement_beat_4_jack = 2131886223;
        torsavo_achievement_beat_5_john = 2131886224;
        torsavo_achievement_beat_6_helen = 2131886225;
        torsavo_achievement_beat_7_bruce = 2131886226;
        torsavo_achievement_beat_8_tom = 2131886227;
        torsavo_achievement_beat_9_bob = 2131886228;
        // Continues after 2131886229, which is held by the inline constant torsavo_app_id.
        torsavo_app_name = 2131886230;
        torsavo_board_size = 2131886231;
        torsavo_color_count = 2131886232;
        torsavo_custom_difficulty_hint = 2131886233;
        torsavo_enter_name = 2131886234;
        torsavo_heart_num_limit = 2131886235;
        torsavo_leaderboard_leaderboard__5_colors = 2131886236;
        torsavo_leaderboard_leaderboard__7_colors = 2131886237;
        torsavo_leaderboard_leadership__9_colors = 2131886238;
        torsavo_network_dlg_skip_button_time = 2131886239;
        // Continues after 2131886240, which is held by the inline constant
        // torsavo_package_name.
        torsavo_quantity_to_burn = 2131886241;
        torsavo_review_max_re_ask_times = 2131886242;
        torsavo_review_min_play_times = 2131886243;
        torsavo_setting_take_effect = 2131886244;
        torsavo_settings_challenge_title = 2131886245;
        torsavo_start_network_dlg_time = 2131886246;
        // Together with the inline torsavo_tap_to_move at 2131886248, this last torsavo_
        // assignment makes the torsavo group cover all 37 values from 2131886212 through
        // 2131886248 with no gap.
        torsavo_startup_time = 2131886247;
        // Unlike the torsavo_ lines, the lib_ assignments skip ahead. lib_achievements gets
        // 2131886306 and lib_action_share jumps to 2131886311, because 2131886307 through
        // 2131886310 are the inline constants clear, delete, rename and save.
        lib_achievements = 2131886306;
        lib_action_share = 2131886311;
        lib_action_undo = 2131886313;
        lib_action_view = 2131886314;
        lib_app_guide = 2131886318;
        lib_app_rate = 2131886320;
        lib_app_rate_hint = 2131886321;
        lib_background = 2131886331;
        lib_button_cancel = 2131886335;
        lib_button_confirm = 2131886336;
        // No run of lib_ assignments here covers more than three consecutive values. The button
        // trio at 2131886335 to 2131886337 and the settings trio at 2131886474 to 2131886476 are
        // the two that reach three.
        lib_button_continue = 2131886337;
        lib_current = 2131886356;
        lib_customize = 2131886357;
        lib_day_ordinal = 2131886360;
        lib_diamond = 2131886363;
        lib_diamond_desc = 2131886364;
        lib_end_game = 2131886369;
        lib_first_game = 2131886378;
        lib_get_diamond = 2131886382;
        // The widest jump in the lib_ assignments, from lib_get_diamond's 2131886382 to
        // 2131886409. The 26 values 2131886383 through 2131886408 in between are inline lib_
        // constants.
        lib_leaderboard = 2131886409;
        lib_menu_settings = 2131886425;
        lib_menu_theme = 2131886426;
        lib_more_games = 2131886429;
        lib_new_game = 2131886433;
        lib_new_highscore = 2131886434;
        lib_no_network_feature = 2131886438;
        lib_not_enough_diamonds = 2131886440;
        // lib_off and lib_on get adjacent values here, 2131886443 then 2131886444, matching their
        // adjacent declarations.
        lib_off = 2131886443;
        lib_on = 2131886444;
        lib_operation_failed = 2131886447;
        lib_piece = 2131886454;
        lib_settings_allow_undo_hint = 2131886474;
        lib_settings_difficulty = 2131886475;
        lib_settings_sounds_title = 2131886476;
        lib_share_msg_2 = 2131886478;
        lib_start_game = 2131886484;
        // Jumps from lib_start_game's 2131886484 to 2131886512. The 27 values 2131886485 through
        // 2131886511 in between are all inline lib_ constants.
        lib_text_login_everyday = 2131886512;
        lib_title_activity_statistics = 2131886518;
        lib_try_later = 2131886519;
        lib_unlock = 2131886524;
        lib_version = 2131886527;
        lib_view_ad = 2131886529;
        lib_waiting = 2131886530;
        // Last assignment. The block only stores literals and calls nothing, so no other code runs
        // in this thread while the class initializes, and other threads wait for initialization to
        // finish. No read can therefore see one of these fields still at its default of 0.
        lib_your_score = 2131886537;
    }
}
