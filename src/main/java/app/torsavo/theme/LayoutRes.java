package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of the torsavo_* layouts: game screen, board fragment and their parts. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class LayoutRes {
    public static final int torsavo_activity_main = R.layout.torsavo_activity_main;
    public static final int torsavo_dialog_game_end = R.layout.torsavo_dialog_game_end;
    public static final int torsavo_fragment_game = R.layout.torsavo_fragment_game;
    public static final int torsavo_guide_view = R.layout.torsavo_guide_view;
    public static final int torsavo_point_layout = R.layout.torsavo_point_layout;
    public static final int torsavo_view_next_holder = R.layout.torsavo_view_next_holder;
}
