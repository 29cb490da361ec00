package com.galnono.ad;

public class AdInfo {
    public int mAdType;                      	// ad type, interstitial, reward, banner etc.
    public int mEntranceType;                 // entrance types, to set to get different probability
    public String[] mUnitId;				        // unit ids for the ad
    public boolean mPreLoad;					// true, pre-load, false, load on show

    /**
     * A single unit id is wrapped in a one-element array, so mUnitId is never a bare string.
     */
    public AdInfo(int adType, int entranceType, String unitId, boolean preLoad) {
        this(adType, entranceType, new String[]{unitId}, preLoad);
    }

    /**
     * The array is stored as given, not copied.
     */
    public AdInfo(int adType, int entranceType, String[] unitId, boolean preLoad) {
        this.mAdType = adType;
        this.mEntranceType = entranceType;
        this.mUnitId = unitId;
        this.mPreLoad = preLoad;
    }

}
