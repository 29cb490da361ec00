package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of colour resources. Read through ResUtils.getColor, which returns the ARGB value. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class ColorIds {
    public static final int lib_button_text = R.color.lib_button_text;
    public static final int lib_text = R.color.lib_text;
    public static final int lib_text_primary = R.color.lib_text_primary;
    public static final int lib_text_secondary = R.color.lib_text_secondary;
    public static final int red = R.color.red;
    public static final int setting_item_text = R.color.setting_item_text;
    public static final int torsavo_dialog_hint_color = R.color.torsavo_dialog_hint_color;
    public static final int torsavo_leader_board_robot_color = R.color.torsavo_leader_board_robot_color;
    public static final int torsavo_leader_board_text_color = R.color.torsavo_leader_board_text_color;
    public static final int torsavo_native_ad_btn_txt_color = R.color.torsavo_native_ad_btn_txt_color;
    public static final int torsavo_native_ad_txt2_color = R.color.torsavo_native_ad_txt2_color;
    public static final int torsavo_native_ad_txt_color = R.color.torsavo_native_ad_txt_color;
    public static final int white = R.color.white;
}
