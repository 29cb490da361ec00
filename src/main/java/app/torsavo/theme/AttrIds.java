package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of styleable attributes. BaseTextView is the attribute array read by obtainStyledAttributes,
 * and BaseTextView_force_show_shadow is the index of the boolean attribute in that array.
 */
public final class AttrIds {
    public static final int[] BaseTextView = R.styleable.BaseTextView;
    public static final int BaseTextView_force_show_shadow = R.styleable.BaseTextView_force_show_shadow;
}
