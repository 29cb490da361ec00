package app.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Colours (ARGB) and drawables of a native ad.
 */
public class NativeAdStyle {
    public int textColor;
    public int secondaryTextColor;
    public int buttonTextColor;
    public Drawable buttonBackground;
    public Drawable background;
}
