/*
 * Declares named int constants that give code a symbolic name for each string id. The names are in
 * ASCII order across the whole class, and the values rise in the same order. Each value is a
 * compile-time constant, so the compiler copies it into every class that reads it. Changing a
 * number here therefore takes effect elsewhere only after those classes are recompiled.
 */
package app.common;

/**
 * Declared final and holding only static final ints, so it has no state and exists just to group
 * names.
 */
public final class StringIds2 {

    // anroid libs
    public static final int abc_action_bar_home_description = 0x7f120001;
    /**
     * This first run of `abc_` ids climbs by one per line from the value above, ending at
     * 0x7f12001b. No two names in it share a value.
     */
    public static final int abc_action_bar_up_description = 0x7f120002;
    public static final int abc_action_menu_overflow_description = 0x7f120003;
    public static final int abc_action_mode_done = 0x7f120004;
    public static final int abc_activity_chooser_view_see_all = 0x7f120005;
    public static final int abc_activitychooserview_choose_application = 0x7f120006;
    public static final int abc_capital_off = 0x7f120007;
    public static final int abc_capital_on = 0x7f120008;
    public static final int abc_menu_alt_shortcut_label = 0x7f120009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000c;
    public static final int abc_menu_function_shortcut_label = 0x7f12000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000f;
    public static final int abc_menu_space_shortcut_label = 0x7f120010;
    public static final int abc_menu_sym_shortcut_label = 0x7f120011;
    public static final int abc_prepend_shortcut_label = 0x7f120012;
    public static final int abc_search_hint = 0x7f120013;
    public static final int abc_searchview_description_clear = 0x7f120014;
    public static final int abc_searchview_description_query = 0x7f120015;
    public static final int abc_searchview_description_search = 0x7f120016;
    public static final int abc_searchview_description_submit = 0x7f120017;
    public static final int abc_searchview_description_voice = 0x7f120018;
    public static final int abc_shareactionprovider_share_with = 0x7f120019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;
    /**
     * The next constant jumps from 0x7f12001b to 0x7f12007c. Values between the groups are not
     * bound to any name here.
     */
    public static final int abc_toolbar_collapse_description = 0x7f12001b;

    /**
     * From here the `_app_name` entries are not consecutive: 0x7f12007c is followed by 0x7f12007f,
     * then 0x7f120080. Each value must be copied exactly rather than derived by adding one.
     */
    public static final int cardcollection_app_name = 0x7f12007c;
    public static final int checkers_app_name = 0x7f12007f;
    public static final int chess_app_name = 0x7f120080;
    public static final int chessint_app_name = 0x7f120081;
    public static final int collection_app_name = 0x7f120082;
    public static final int color_lines_app_name = 0x7f120083;
    /**
     * Steps from 0x7f120083 straight to 0x7f1200cf, showing again that neighbouring names need not
     * hold neighbouring values.
     */
    public static final int exchange_app_name = 0x7f1200cf;
    public static final int four_app_name = 0x7f1200d6;
    public static final int freecell_app_name = 0x7f1200d7;
    public static final int guess_app_name = 0x7f1200dd;
    public static final int jigsaw_app_name = 0x7f1200df;
    /**
     * Starts an unbroken run of 235 `lib_` constants from 0x7f1200e0 to 0x7f1201ca, each one
     * higher than the last. It is listed first because uppercase 'O' sorts before every lowercase
     * letter in ASCII.
     */
    public static final int lib_Offline = 0x7f1200e0;
    public static final int lib_abort_game = 0x7f1200e1;
    public static final int lib_achievements = 0x7f1200e2;
    public static final int lib_action_clear = 0x7f1200e3;
    public static final int lib_action_delete = 0x7f1200e4;
    public static final int lib_action_rename = 0x7f1200e5;
    public static final int lib_action_save = 0x7f1200e6;
    public static final int lib_action_share = 0x7f1200e7;
    public static final int lib_action_shuffle = 0x7f1200e8;
    public static final int lib_action_undo = 0x7f1200e9;
    public static final int lib_action_view = 0x7f1200ea;
    public static final int lib_ad = 0x7f1200eb;
    public static final int lib_already_exists = 0x7f1200ec;
    public static final int lib_animation = 0x7f1200ed;
    public static final int lib_app_guide = 0x7f1200ee;
    public static final int lib_app_name = 0x7f1200ef;
    public static final int lib_app_rate = 0x7f1200f0;
    public static final int lib_app_rate_hint = 0x7f1200f1;
    public static final int lib_auto = 0x7f1200f2;
    public static final int lib_auto_complete = 0x7f1200f3;
    public static final int lib_auto_high_light = 0x7f1200f4;
    public static final int lib_auto_hint = 0x7f1200f5;
    public static final int lib_auto_shuffle = 0x7f1200f6;
    public static final int lib_auto_zoom = 0x7f1200f7;
    public static final int lib_avg_time = 0x7f1200f8;
    public static final int lib_b_lose = 0x7f1200f9;
    public static final int lib_b_win = 0x7f1200fa;
    public static final int lib_background = 0x7f1200fb;
    public static final int lib_bishop = 0x7f1200fc;
    public static final int lib_black = 0x7f1200fd;
    public static final int lib_black_win = 0x7f1200fe;
    public static final int lib_button_cancel = 0x7f1200ff;
    /**
     * Midpoint check for the run: 0x7f1200e0 plus 32 lines gives 0x7f120100, which matches this
     * entry.
     */
    public static final int lib_button_confirm = 0x7f120100;
    public static final int lib_button_continue = 0x7f120101;
    public static final int lib_can_not_be_null = 0x7f120102;
    public static final int lib_challenge_lose_title = 0x7f120103;
    public static final int lib_challenge_win_title = 0x7f120104;
    public static final int lib_change_game = 0x7f120105;
    public static final int lib_chaos = 0x7f120106;
    public static final int lib_checkers_no_network_hint_msg = 0x7f120107;
    public static final int lib_checkers_no_network_msg_on_newgame = 0x7f120108;
    public static final int lib_checkers_rule_brazil = 0x7f120109;
    public static final int lib_checkers_rule_brazil_desc = 0x7f12010a;
    public static final int lib_checkers_rule_english = 0x7f12010b;
    public static final int lib_checkers_rule_english_desc = 0x7f12010c;
    public static final int lib_checkers_rule_general = 0x7f12010d;
    public static final int lib_checkers_rule_general_desc = 0x7f12010e;
    public static final int lib_checkers_rule_russian = 0x7f12010f;
    public static final int lib_checkers_rule_russian_desc = 0x7f120110;
    public static final int lib_click = 0x7f120111;
    /**
     * `lib_comma` and `lib_space` are plain ids like the rest. The constant holds only the id, not
     * the character.
     */
    public static final int lib_comma = 0x7f120112;
    public static final int lib_cpu = 0x7f120113;
    public static final int lib_current = 0x7f120114;
    public static final int lib_customize = 0x7f120115;
    public static final int lib_daily_challenge = 0x7f120116;
    public static final int lib_daily_challenge_exit = 0x7f120117;
    public static final int lib_day_ordinal = 0x7f120118;
    public static final int lib_db_click = 0x7f120119;
    public static final int lib_developer_choice = 0x7f12011a;
    public static final int lib_diamond = 0x7f12011b;
    public static final int lib_diamond_desc = 0x7f12011c;
    public static final int lib_draws = 0x7f12011d;
    public static final int lib_e_ink = 0x7f12011e;
    public static final int lib_enable_label = 0x7f12011f;
    public static final int lib_enable_rotate = 0x7f120120;
    public static final int lib_end_game = 0x7f120121;
    public static final int lib_error = 0x7f120122;
    public static final int lib_exit = 0x7f120123;
    public static final int lib_explore_mode = 0x7f120124;
    public static final int lib_fastest_time = 0x7f120125;
    public static final int lib_favorite = 0x7f120126;
    public static final int lib_feedback_email_subject = 0x7f120127;
    public static final int lib_file_size_limit = 0x7f120128;
    public static final int lib_first = 0x7f120129;
    public static final int lib_first_game = 0x7f12012a;
    public static final int lib_first_login = 0x7f12012b;
    public static final int lib_free = 0x7f12012c;
    public static final int lib_game_draw = 0x7f12012d;
    public static final int lib_get_diamond = 0x7f12012e;
    public static final int lib_get_magicwand = 0x7f12012f;
    public static final int lib_give_up = 0x7f120130;
    public static final int lib_height = 0x7f120131;
    public static final int lib_hint = 0x7f120132;
    public static final int lib_hint_level = 0x7f120133;
    public static final int lib_hint_no_movable_cards = 0x7f120134;
    public static final int lib_hint_no_move_cards = 0x7f120135;
    public static final int lib_hint_save_to = 0x7f120136;
    public static final int lib_infinite_time = 0x7f120137;
    public static final int lib_install = 0x7f120138;
    public static final int lib_iq = 0x7f120139;
    public static final int lib_knight = 0x7f12013a;
    public static final int lib_language = 0x7f12013b;
    /**
     * The language entries are sorted by their suffix, so `lib_language_uzb` comes before
     * `lib_language_zh_rCN`. The values follow that order.
     */
    public static final int lib_language_de = 0x7f12013c;
    public static final int lib_language_en = 0x7f12013d;
    public static final int lib_language_es = 0x7f12013e;
    public static final int lib_language_fr = 0x7f12013f;
    public static final int lib_language_it = 0x7f120140;
    public static final int lib_language_ja = 0x7f120141;
    public static final int lib_language_nl = 0x7f120142;
    public static final int lib_language_pl = 0x7f120143;
    public static final int lib_language_pt = 0x7f120144;
    public static final int lib_language_ru = 0x7f120145;
    public static final int lib_language_uzb = 0x7f120146;
    public static final int lib_language_zh_rCN = 0x7f120147;
    public static final int lib_language_zh_rTW = 0x7f120148;
    public static final int lib_leaderboard = 0x7f120149;
    /**
     * The level names are alphabetical, not ranked by difficulty, so `advanced` precedes
     * `beginner`. Code must not infer an ordering of levels from these values.
     */
    public static final int lib_level_advanced = 0x7f12014a;
    public static final int lib_level_beginner = 0x7f12014b;
    public static final int lib_level_easy = 0x7f12014c;
    public static final int lib_level_expert = 0x7f12014d;
    public static final int lib_level_handicap = 0x7f12014e;
    public static final int lib_level_hard = 0x7f12014f;
    /**
     * Check inside the run: 0x7f1200e0 plus 112 lines gives 0x7f120150, matching
     * `lib_level_normal`.
     */
    public static final int lib_level_normal = 0x7f120150;
    public static final int lib_link_enable_auto_move = 0x7f120151;
    public static final int lib_link_guide_text_1 = 0x7f120152;
    public static final int lib_long_press = 0x7f120153;
    public static final int lib_lose = 0x7f120154;
    public static final int lib_lose_hint = 0x7f120155;
    public static final int lib_magic_wand = 0x7f120156;
    public static final int lib_maps = 0x7f120157;
    public static final int lib_menu_recommend = 0x7f120158;
    public static final int lib_menu_settings = 0x7f120159;
    public static final int lib_menu_theme = 0x7f12015a;
    public static final int lib_mission = 0x7f12015b;
    public static final int lib_mission_complete = 0x7f12015c;
    public static final int lib_more_games = 0x7f12015d;
    public static final int lib_more_hints = 0x7f12015e;
    public static final int lib_more_lives = 0x7f12015f;
    public static final int lib_more_undos = 0x7f120160;
    public static final int lib_new_game = 0x7f120161;
    public static final int lib_new_highscore = 0x7f120162;
    public static final int lib_next_step = 0x7f120163;
    public static final int lib_no_network_ad = 0x7f120164;
    public static final int lib_no_network_daily_challenge = 0x7f120165;
    public static final int lib_no_network_feature = 0x7f120166;
    public static final int lib_no_thanks = 0x7f120167;
    public static final int lib_not_enough_diamonds = 0x7f120168;
    public static final int lib_not_enough_magicwand = 0x7f120169;
    public static final int lib_not_remind = 0x7f12016a;
    public static final int lib_off = 0x7f12016b;
    public static final int lib_on = 0x7f12016c;
    public static final int lib_once_more = 0x7f12016d;
    public static final int lib_open = 0x7f12016e;
    public static final int lib_operation_failed = 0x7f12016f;
    public static final int lib_operation_succ = 0x7f120170;
    public static final int lib_orientation = 0x7f120171;
    public static final int lib_orientation_landscape = 0x7f120172;
    public static final int lib_orientation_portrait = 0x7f120173;
    public static final int lib_pause = 0x7f120174;
    public static final int lib_picture = 0x7f120175;
    public static final int lib_piece = 0x7f120176;
    public static final int lib_piracy_notify = 0x7f120177;
    public static final int lib_play_as = 0x7f120178;
    public static final int lib_press_again_exit = 0x7f120179;
    public static final int lib_prev_step = 0x7f12017a;
    public static final int lib_queen = 0x7f12017b;
    public static final int lib_r_lose = 0x7f12017c;
    public static final int lib_r_win = 0x7f12017d;
    public static final int lib_random = 0x7f12017e;
    public static final int lib_red = 0x7f12017f;
    public static final int lib_red_win = 0x7f120180;
    public static final int lib_reject_draw = 0x7f120181;
    public static final int lib_replay = 0x7f120182;
    public static final int lib_reset = 0x7f120183;
    public static final int lib_resign_game = 0x7f120184;
    public static final int lib_resume_game = 0x7f120185;
    public static final int lib_rook = 0x7f120186;
    public static final int lib_rule = 0x7f120187;
    public static final int lib_second = 0x7f120188;
    public static final int lib_setting_take_effect = 0x7f120189;
    public static final int lib_settings_allow_undo_hint = 0x7f12018a;
    public static final int lib_settings_difficulty = 0x7f12018b;
    public static final int lib_settings_sounds_title = 0x7f12018c;
    public static final int lib_share_msg = 0x7f12018d;
    public static final int lib_share_msg_2 = 0x7f12018e;
    public static final int lib_share_msg_achievements = 0x7f12018f;
    public static final int lib_share_scan_msg = 0x7f120190;
    public static final int lib_single_click_mode = 0x7f120191;
    public static final int lib_skip = 0x7f120192;
    public static final int lib_space = 0x7f120193;
    public static final int lib_start_game = 0x7f120194;
    public static final int lib_statistics_high_scores = 0x7f120195;
    public static final int lib_steps = 0x7f120196;
    public static final int lib_stock_runs = 0x7f120197;
    /**
     * `lib_sudoku_16x16` precedes `lib_sudoku_brain_age` because digits sort before letters.
     */
    public static final int lib_sudoku_16x16 = 0x7f120198;
    public static final int lib_sudoku_brain_age = 0x7f120199;
    public static final int lib_sudoku_check_fill = 0x7f12019a;
    public static final int lib_sudoku_daily_hint = 0x7f12019b;
    public static final int lib_sudoku_daily_hint_desc = 0x7f12019c;
    public static final int lib_sudoku_difficulty_quick = 0x7f12019d;
    public static final int lib_sudoku_error_limit = 0x7f12019e;
    public static final int lib_sudoku_game_over = 0x7f12019f;
    /**
     * The four `guild` entries occupy consecutive values 0x7f1201a0 to 0x7f1201a3, in the order of
     * their numeric suffix.
     */
    public static final int lib_sudoku_guild_1 = 0x7f1201a0;
    public static final int lib_sudoku_guild_2 = 0x7f1201a1;
    public static final int lib_sudoku_guild_3 = 0x7f1201a2;
    public static final int lib_sudoku_guild_4 = 0x7f1201a3;
    public static final int lib_sudoku_none = 0x7f1201a4;
    public static final int lib_sudoku_number_first = 0x7f1201a5;
    public static final int lib_sudoku_number_first_message = 0x7f1201a6;
    public static final int lib_sudoku_number_remain = 0x7f1201a7;
    public static final int lib_sudoku_percentage = 0x7f1201a8;
    public static final int lib_sudoku_prefill_remark = 0x7f1201a9;
    public static final int lib_sudoku_progress = 0x7f1201aa;
    public static final int lib_sudoku_puzzle_snapshot = 0x7f1201ab;
    public static final int lib_sudoku_puzzle_snapshot_recover = 0x7f1201ac;
    public static final int lib_sudoku_remark = 0x7f1201ad;
    public static final int lib_sudoku_too_much_error = 0x7f1201ae;
    public static final int lib_tap_to_move = 0x7f1201af;
    public static final int lib_text_login_everyday = 0x7f1201b0;
    public static final int lib_thinking = 0x7f1201b1;
    public static final int lib_time = 0x7f1201b2;
    public static final int lib_time_challenge = 0x7f1201b3;
    public static final int lib_time_over = 0x7f1201b4;
    public static final int lib_time_unit_second = 0x7f1201b5;
    public static final int lib_title_activity_statistics = 0x7f1201b6;
    public static final int lib_try_later = 0x7f1201b7;
    public static final int lib_two_player = 0x7f1201b8;
    public static final int lib_ultimate_mission = 0x7f1201b9;
    public static final int lib_ultimate_mission_desc = 0x7f1201ba;
    public static final int lib_unlimited_in_24 = 0x7f1201bb;
    public static final int lib_unlock = 0x7f1201bc;
    public static final int lib_unsupported_format = 0x7f1201bd;
    public static final int lib_upgrade = 0x7f1201be;
    public static final int lib_version = 0x7f1201bf;
    public static final int lib_video = 0x7f1201c0;
    public static final int lib_view_ad = 0x7f1201c1;
    public static final int lib_waiting = 0x7f1201c2;
    public static final int lib_white = 0x7f1201c3;
    public static final int lib_white_win = 0x7f1201c4;
    public static final int lib_width = 0x7f1201c5;
    public static final int lib_win_title = 0x7f1201c6;
    public static final int lib_wins = 0x7f1201c7;
    public static final int lib_wrong_file_type = 0x7f1201c8;
    public static final int lib_your_score = 0x7f1201c9;
    /**
     * Closes the `lib_` run at 0x7f1201ca, which is 234 steps above 0x7f1200e0, one per line.
     */
    public static final int lib_zoom_in = 0x7f1201ca;

    /**
     * Continues one past the end of the `lib_` run, then gaps reappear: the next value is
     * 0x7f1201d2, not 0x7f1201cc.
     */
    public static final int link_app_name = 0x7f1201cb;
    public static final int mahjong_app_name = 0x7f1201d2;
    public static final int minesweeper_app_name = 0x7f1201ed;
    public static final int move_app_name = 0x7f12020a;
    public static final int number_app_name = 0x7f120212;
    /**
     * These four entries are consecutive, 0x7f120220 to 0x7f120223, because their names sit side
     * by side in sort order.
     */
    public static final int puzzle_collection_app_name = 0x7f120220;
    public static final int pyramid_app_name = 0x7f120221;
    public static final int reversi_app_name = 0x7f120222;
    public static final int rotating_app_name = 0x7f120223;
    /**
     * `search_menu_title` sits between the `_app_name` entries only because of alphabetical order.
     * Its value 0x7f12022b continues the rising sequence.
     */
    public static final int search_menu_title = 0x7f12022b;
    public static final int solitaire_app_name = 0x7f12022c;
    public static final int spider_app_name = 0x7f12022d;

    /**
     * Runs on consecutively from 0x7f12022d up to 0x7f120231 at `tripeaks_app_name`.
     */
    public static final int status_bar_notification_info_overflow = 0x7f12022e;
    public static final int sudoku_app_name = 0x7f12022f;
    public static final int switch_bak = 0x7f120230;
    public static final int tripeaks_app_name = 0x7f120231;
    /**
     * Jumps from 0x7f120231 to 0x7f1202ca. The four `user_agreement` entries then rise by one
     * each, ending at 0x7f1202cd as the highest value in the class.
     */
    public static final int user_agreement = 0x7f1202ca;
    public static final int user_agreement_cancel = 0x7f1202cb;
    public static final int user_agreement_content = 0x7f1202cc;
    public static final int user_agreement_ok = 0x7f1202cd;

}
