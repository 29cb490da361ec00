/*
 * Holds one proxy's unit id arrays, one field per ad type; getInnerProxyAdUnitIds merges them and
 * setAdTypeIds copies each array into matching AdInfo entries.
 */
package com.galnono.ad;

public class AdUnitIds {
    public String[] rewardedIds;
    public String[] interstitialIds;
    public String[] nativeIds;
    public String[] bannerIds;
    public String[] openIds;

    /**
     * Leaves openIds null.
     */
    public AdUnitIds(String[] rewardedIds, String[] interstitialIds, String[] nativeIds, String[] bannerIds) {
        this(rewardedIds, interstitialIds, nativeIds, bannerIds, null);
    }

    public AdUnitIds(String[] rewardedIds, String[] interstitialIds, String[] nativeIds, String[] bannerIds, String[] openIds) {
        this.rewardedIds = rewardedIds;
        this.interstitialIds = interstitialIds;
        this.nativeIds = nativeIds;
        this.bannerIds = bannerIds;
        this.openIds = openIds;
    }
}
