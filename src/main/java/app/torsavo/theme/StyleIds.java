package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of style resources: dialog window styles and the default BaseTextView style. Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class StyleIds {
    public static final int BaseTextView = R.style.BaseTextView;
    public static final int dialog = R.style.dialog;
    public static final int foo_progress_dialog = R.style.foo_progress_dialog;
    public static final int noAnimationDialog = R.style.noAnimationDialog;
}
