package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of dimension resources used by the board views. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class DimenRes {
    public static final int dp72 = R.dimen.dp72;
    public static final int torsavo_cell_padding = R.dimen.torsavo_cell_padding;
    public static final int torsavo_text_score = R.dimen.torsavo_text_score;
}
