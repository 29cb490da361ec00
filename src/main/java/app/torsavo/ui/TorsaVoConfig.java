/*
 * Supplies the game's ad setup to AdConfig: remote settings are switched off, defaults come from
 * an XML resource, the version is 2, and createAds lists the ad entries. The single instance is
 * made on the first getInstance call, with no locking.
 */
package app.torsavo.ui;

import app.ads.AdConfig;
import app.ads.AdParams;
import app.ads.nativead.NativeAdParams;
import app.ads.nativead.NativeAdStyle;
import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.XmlRes;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TorsaVoConfig extends AdConfig {
    private static TorsaVoConfig instance;
    public static final TorsaVoConfig getInstance() {
        if (instance == null) {
            instance = new TorsaVoConfig();
        }
        return instance;
    }

    @Override
    public boolean isRemoteEnabled() {
        return false;
    }

    @Override
    public int getDefaultsRes() {
        return XmlRes.torsavo_remote_config_defaults;
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public List<AdParams> createAds() {
        List<AdParams> ads = new ArrayList<>();

        // One style, built from theme colors and drawables, is shared by all three native entries.
        NativeAdStyle nativeAdStyle = new NativeAdStyle();
        nativeAdStyle.textColor = ResUtils.getColor(ColorIds.torsavo_native_ad_txt_color);
        nativeAdStyle.secondaryTextColor = ResUtils.getColor(ColorIds.torsavo_native_ad_txt2_color);
        nativeAdStyle.buttonBackground = ResUtils.getDrawable(DrawableIds.torsavo_ad_button_bg);
        nativeAdStyle.buttonTextColor = ResUtils.getColor(ColorIds.torsavo_native_ad_btn_txt_color);
        nativeAdStyle.background = ResUtils.getDrawable(DrawableIds.torsavo_board_bg);

        // Entries are grouped by their second argument, 2000 to 2011. Groups 2000 to 2002 pair a
        // native entry with first argument 2 and a plain one with 3. Groups 2003 to 2011 pair 1
        // and 0, except 2010, which has only 4.
        ads.add(new NativeAdParams(2, 2000, nativeAdStyle, true));
        ads.add(new AdParams(3, 2000));
        ads.add(new NativeAdParams(2, 2001, nativeAdStyle, true));
        ads.add(new AdParams(3, 2001));

        ads.add(new NativeAdParams(2, 2002, nativeAdStyle, true));
        ads.add(new AdParams(3, 2002));

        ads.add(new AdParams(1, 2003));
        ads.add(new AdParams(0, 2003));

        ads.add(new AdParams(1, 2004));
        ads.add(new AdParams(0, 2004));


        ads.add(new AdParams(1, 2005));
        ads.add(new AdParams(0, 2005));

        ads.add(new AdParams(1, 2006));
        ads.add(new AdParams(0, 2006));

        ads.add(new AdParams(1, 2007));
        ads.add(new AdParams(0, 2007));

        ads.add(new AdParams(1, 2008));
        ads.add(new AdParams(0, 2008));

        ads.add(new AdParams(1, 2009));
        ads.add(new AdParams(0, 2009));

        ads.add(new AdParams(4, 2010));

        ads.add(new AdParams(1, 2011));
        ads.add(new AdParams(0, 2011));

        return ads;
    }
}
