/*
 * Collects layout resource ids in one class, each copied from the generated R.layout field of the
 * same name. A layout id is the value that LayoutInflater.inflate and setContentView take to build
 * a view tree, whose views are then found by the ids declared inside it.
 */
package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of the lib_* layouts: dialogs, their rows and list items. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class LayoutIds {
    /**
     * Names are in character order, so a dialog's own layout and its _item layout sit side by
     * side, as with background_set and its item.
     */
    public static final int lib_dialog_background_set = R.layout.lib_dialog_background_set;
    public static final int lib_dialog_background_set_item = R.layout.lib_dialog_background_set_item;
    public static final int lib_dialog_choice = R.layout.lib_dialog_choice;
    public static final int lib_dialog_choice_item = R.layout.lib_dialog_choice_item;
    /**
     * Suffixes such as _v3 are part of the resource file names, and the constant must keep them to
     * match R.layout.
     */
    public static final int lib_dialog_daily_login_item_v3 = R.layout.lib_dialog_daily_login_item_v3;
    public static final int lib_dialog_daily_login_v3 = R.layout.lib_dialog_daily_login_v3;
    public static final int lib_dialog_diamond = R.layout.lib_dialog_diamond;
    public static final int lib_dialog_diamond_unlock = R.layout.lib_dialog_diamond_unlock;
    public static final int lib_dialog_edittext = R.layout.lib_dialog_edittext;
    public static final int lib_dialog_guide3 = R.layout.lib_dialog_guide3;
    public static final int lib_dialog_heart = R.layout.lib_dialog_heart;
    public static final int lib_dialog_locale = R.layout.lib_dialog_locale;
    public static final int lib_dialog_message = R.layout.lib_dialog_message;
    public static final int lib_dialog_no_network = R.layout.lib_dialog_no_network;
    public static final int lib_dialog_piece_set = R.layout.lib_dialog_piece_set;
    public static final int lib_dialog_piece_set_item = R.layout.lib_dialog_piece_set_item;
    public static final int lib_dialog_policy = R.layout.lib_dialog_policy;
    public static final int lib_dialog_progress = R.layout.lib_dialog_progress;
    public static final int lib_dialog_review = R.layout.lib_dialog_review;
    public static final int lib_dialog_settings = R.layout.lib_dialog_settings;
    public static final int lib_dialog_statistics = R.layout.lib_dialog_statistics;
    public static final int lib_dialog_theme_settings = R.layout.lib_dialog_theme_settings;
    public static final int lib_recyclerview = R.layout.lib_recyclerview;
    public static final int lib_setting_item_button = R.layout.lib_setting_item_button;
    public static final int lib_setting_item_switch = R.layout.lib_setting_item_switch;
    public static final int lib_statistics_line = R.layout.lib_statistics_line;
}
