package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of animation resources. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class AnimIds {
    public static final int loading = R.anim.loading;
}
