package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of dimension resources used by the dialogs and menus. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class DimenIds {
    public static final int dp6 = R.dimen.dp6;
    public static final int dp8 = R.dimen.dp8;
    public static final int dp12 = R.dimen.dp12;
    public static final int dp14 = R.dimen.dp14;
    public static final int dp16 = R.dimen.dp16;
    public static final int dp20 = R.dimen.dp20;
    public static final int dp30 = R.dimen.dp30;
    public static final int dp48 = R.dimen.dp48;
    public static final int dp72 = R.dimen.dp72;
    public static final int dp104 = R.dimen.dp104;
    public static final int dp118 = R.dimen.dp118;
    public static final int lib_button_text_size = R.dimen.lib_button_text_size;
}
