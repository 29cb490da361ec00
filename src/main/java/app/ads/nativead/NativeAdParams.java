package app.ads.nativead;

import app.ads.AdParams;

/**
 * A native ad entry with its style.
 */
public class NativeAdParams extends AdParams {
    public NativeAdStyle style;
    /**
     * Given as true by every entry; nothing reads it.
     */
    public boolean enabled;

    public NativeAdParams(int type, int id, NativeAdStyle style, boolean enabled) {
        super(type, id);
        this.style = style;
        this.enabled = enabled;
    }
}
