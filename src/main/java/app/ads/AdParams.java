package app.ads;

/**
 * One ad registered by AdConfig.createAds: its kind (0 rewarded, 1 interstitial, 2 native,
 * 3 banner, 4 app-open) and its placement id.
 */
public class AdParams {
    public int type;
    public int id;

    public AdParams(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
