/*
 * Base for one ad network proxy. For each ad type it keeps a map from entrance type to an ordered
 * array of AdWrapper units, and it drives loading and showing across them. The caller registers
 * AdInfo entries first. init then asks the subclass to build wrappers through the add methods and
 * requests preloads. enableAd gates loadAd and, when switched on after init, reissues the
 * preloads. canShow, isAdLoaded and showAd look up the same array and walk it in order, and
 * onDestroy releases the wrappers and empties the maps.
 */
package com.galnono.ad.adproxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.galnono.a_2;
import com.galnono.ad.AdInfo;
import com.galnono.ad.AdManager;
import com.galnono.ad.AppAdInfo;
import com.galnono.ad.nativeAd.NativeAdStyle;
import com.galnono.b_2;
import com.galnono.c_2;

import java.util.HashMap;
import java.util.List;

public abstract class AdProxy {

    private static final String TAG = "AdProxy";
    /**
     * Starts false, so loads requested during init are dropped unless enableAd(true) ran first;
     * enableAd(true) after init then reissues them.
     */
    private boolean mEnableAd = false;

    public abstract void setKey(String key);
    abstract void addNativeAd(int entranceType, String[] adIds, AdInfo info);
    abstract void addRewawrdedAd(int entranceType, String[] adIds);
    abstract void addInterstitialAd(int entranceType, String[] adIds);
    abstract void addBannerAd(int entranceType, String[] adIds);

    public static final char PROXY_ADMOB = 'A';
    public static final char PROXY_FACEBOOKE = 'F';
    public static final char PROXY_UNITY = 'U';
    public abstract int getProxyType();

    protected Activity mActivity;
    protected AdProxyListener mListener;
    protected List<AdInfo> mAdInfoList;
    protected AppAdInfo mAppAdInfo;

    /**
     * Keyed by entrance type; each array holds one wrapper per unit id in the order the subclass
     * stored them, and that order decides which wrapper showAd uses first.
     */
    protected HashMap<Integer, AdWrapper[]> mRewardedMap = new HashMap<>();
    protected HashMap<Integer, AdWrapper[]> mInterstitialMap = new HashMap<>();
    protected HashMap<Integer, AdWrapper[]> mNativeMap = new HashMap<>();
    protected HashMap<Integer, AdWrapper[]> mBannerMap = new HashMap<>();

    protected boolean mEnableNativeAd = true;
    protected boolean mEnableRewardedAd = true;
    protected boolean mEnableInterstitialAd = true;
    protected boolean mEnableBannerAd = true;

    protected boolean mIsTest = false;

    /**
     * Set only after init has built wrappers from a non-empty AdInfo list; it stops init from
     * running twice and tells enableAd the list can be walked.
     */
    protected boolean mInited = false;
    public boolean isInited() {
        return mInited;
    }


    // ad types: 0 rewarded, 1 interstitial, 2 native, 3 banner
    private AdWrapper[] getAdWrapper(int adType, int entranceType) {
        // Any adType other than these four constants yields null, which every caller treats as no
        // ads for that entrance.
        if (adType == AdManager.AD_TYPE_REWARDED) {
            return mRewardedMap.get(entranceType);
        } else if (adType == AdManager.AD_TYPE_INTERSTITIAL) {
            return mInterstitialMap.get(entranceType);
        } else if (adType == AdManager.AD_TYPE_NATIVE) {
            return mNativeMap.get(entranceType);
        } else if (adType == AdManager.AD_TYPE_BANNER) {
            return mBannerMap.get(entranceType);
        }

        return null;
    }

    public abstract void onResume();

    public abstract void onPause();

    public void registerAdInfos(AppAdInfo appAdInfo, List<AdInfo> adInfoList) {
        this.mAdInfoList = adInfoList;
        mAppAdInfo = appAdInfo;
    }

    public void init(boolean isTest) {
        if (mInited)
            return;
        mIsTest = isTest;

        boolean wifi = c_2.a();
        a_2.a(TAG, "RewardedVideoAd enable, wifi : " + wifi);
        // Returning here leaves mInited false, so init can succeed later once registerAdInfos has
        // supplied entries.
        if (mAdInfoList == null || mAdInfoList.size() == 0) {
            a_2.c(TAG, "need to register ad infos");
            return;
        }

        // Each entry gets its wrappers from the subclass, then a load if it is marked preload or
        // the c_2.a() flag is true; an unknown mAdType matches no case and is skipped.
        for (AdInfo adInfo : mAdInfoList) {
            switch (adInfo.mAdType) {
                case AdManager.AD_TYPE_REWARDED:
                    addRewawrdedAd(adInfo.mEntranceType, adInfo.mUnitId);
                    if (adInfo.mPreLoad || wifi) {
                        loadAd(adInfo.mAdType, adInfo.mEntranceType);
                    }
                    break;
                case AdManager.AD_TYPE_INTERSTITIAL:
                    addInterstitialAd(adInfo.mEntranceType, adInfo.mUnitId);
                    if (adInfo.mPreLoad || wifi) {
                        loadAd(adInfo.mAdType, adInfo.mEntranceType);
                    }
                    break;
                case AdManager.AD_TYPE_NATIVE:
                    addNativeAd(adInfo.mEntranceType, adInfo.mUnitId, adInfo);
                    if (adInfo.mPreLoad || wifi) {
                        loadAd(adInfo.mAdType, adInfo.mEntranceType);
                    }
                    break;
                case AdManager.AD_TYPE_BANNER:
                    addBannerAd(adInfo.mEntranceType, adInfo.mUnitId);
                    if (adInfo.mPreLoad || wifi) {
                        loadAd(adInfo.mAdType, adInfo.mEntranceType);
                    }
                    break;
            }
        }

        mInited = true;
    }

    public abstract boolean needStartActivtyToShowAd(int adType, int entranceType);

    public void setActivity(Activity activity) {
        mActivity = activity;
    }
    public void setAdProxyListener(AdProxyListener adProxyListener) {
        mListener = adProxyListener;
    }


    public void onDestroy() {
        destroyAdMap(mRewardedMap);
        destroyAdMap(mBannerMap);
        destroyAdMap(mInterstitialMap);
        destroyAdMap(mNativeMap);
    }

    /**
     * Does nothing while ads are disabled, when both values b_2 returns for this slot are zero, or
     * when the slot has no wrappers; otherwise every wrapper of the slot is asked to load.
     */
    public void loadAd(int adType, int entranceType) {
        if (!mEnableAd) {
            a_2.b(TAG, "ad load disalbed.");
            return;
        }

        float selfProb = b_2.a().a(adType, entranceType);
        float otherProb = b_2.a().b(adType, entranceType);
        if (selfProb == 0 && otherProb == 0) {
            a_2.b(TAG, "disable load ad for 0 prob: adType " + adType + "entrance type " + entranceType);
            return;
        }

        AdWrapper[] adWrappers = getAdWrapper(adType, entranceType);
        if (adWrappers == null || adWrappers.length == 0)
            return;

        for (AdWrapper adWrapper : adWrappers) {
            adWrapper.loadAd();
        }
        a_2.b(TAG, "adType " + adType + ", entrance type " + entranceType);
    }

    /**
     * As a side effect, each wrapper without an ad is asked to load unless both b_2 values are
     * zero. Example: [A loaded, B not] returns true and still calls B.loadAd().
     */
    public boolean isAdLoaded(int adType, int entranceType) {
        AdWrapper[] adWrappers = getAdWrapper(adType, entranceType);
        if (adWrappers == null || adWrappers.length == 0)
            return false;

        boolean ret = false;
        for (AdWrapper adWrapper : adWrappers) {
            if (adWrapper.isLoaded()) {
                ret = true;
            } else {
                float selfProb = b_2.a().a(adType, entranceType);
                float otherProb = b_2.a().b(adType, entranceType);
                if (selfProb == 0 && otherProb == 0) {
                    a_2.b(TAG, "disable load ad for 0 prob: adType " + adType + "entrance type " + entranceType);
                } else {
                    adWrapper.loadAd();
                }
            }
        }

        return ret;
    }

    /**
     * Only a switch from disabled to enabled after init triggers loads, skipping slots that
     * already report a loaded ad. An exception from the loop is printed and swallowed, and the
     * final assignment leaves the flag at the requested value either way.
     */
    public void enableAd(boolean enable) {
        try {
            boolean old = mEnableAd;
            mEnableAd = enable;
            if (!old && mEnableAd && mInited) {
                boolean wifi = c_2.a();
                for (AdInfo adInfo : mAdInfoList) {
                    if (adInfo.mPreLoad || wifi) {
                        if (isAdLoaded(adInfo.mAdType, adInfo.mEntranceType)) {
                            continue;
                        }
                        loadAd(adInfo.mAdType, adInfo.mEntranceType);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mEnableAd = enable;
    }

    public boolean isEnabled() {
        return mEnableAd;
    }

    /**
     * Passes as soon as one wrapper's canShow does; since that check draws a random number,
     * repeated calls for one slot can disagree.
     */
    public boolean canShow(int adType, int entranceType) {
        AdWrapper[] adWrappers = getAdWrapper(adType, entranceType);
        if (adWrappers == null || adWrappers.length == 0)
            return false;

        for (AdWrapper adWrapper : adWrappers) {
            if (adWrapper.canShow())
                return true;
        }

        return false;
    }

    /**
     * Walks in array order: unloaded wrappers are asked to load until a loaded one is shown.
     * Example: [A unloaded, B loaded, C unloaded] loads A, shows B, leaves C alone. canShow is not
     * consulted.
     */
    public boolean showAd(Activity activity, ViewGroup adLayout, int adType, int entranceType) {

        AdWrapper[] adWrappers = getAdWrapper(adType, entranceType);
        if (adWrappers == null || adWrappers.length == 0)
            return false;

        for (AdWrapper adWrapper : adWrappers) {
            if (adWrapper.isLoaded()) {
                adWrapper.show(activity, adLayout);
                return true;
            } else {
                adWrapper.loadAd();
            }
        }

        return false;
    }

    /**
     * Clears the map after destroying its wrappers, so later lookups return null and the other
     * methods return false or do nothing.
     */
    private void destroyAdMap(HashMap<Integer, AdWrapper[]> map) {
        for (Integer key : map.keySet()) {
            AdWrapper[] adWrappers = map.get(key);
            for (AdWrapper adWrapper : adWrappers) {
                adWrapper.destroy();
            }
        }
        map.clear();
    }

    /**
     * AdWrapper's default setNativeAdStyle ignores the style, so only wrappers that override it
     * react.
     */
    public void setNativeAdStyle(int adType, int entranceType, NativeAdStyle style) {
        AdWrapper[] adWrappers = getAdWrapper(adType, entranceType);
        if (adWrappers == null || adWrappers.length == 0)
            return;

        for (AdWrapper adWrapper : adWrappers) {
            adWrapper.setNativeAdStyle(style);
        }
    }
}
