/*
 * Base class that each game product extends to hand its ad placements to the shared AdManager
 * singleton, which every instance takes when it is created. A product supplies its AdInfo list,
 * its per-proxy unit ids and its default remote config resource. setActivity registers these with
 * the manager once, merging remote unit ids over the product's own through getInnerProxyAdUnitIds
 * and setAdTypeIds. Later calls such as loadAd, canShow and showAd forward an ad type and an
 * entrance type to the manager. The static init must run first, since the mContext it stores feeds
 * the secret lookup and the test toasts, and the probability helpers walk a fresh createAdInfoList
 * result to change each placement's show chance.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import b.a.e;
import b.a.i;
import b.a.m.c_2;

import com.galnono.ad.adproxy.AdProxyListener;
import com.galnono.ad.nativeAd.NativeAdStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbsProductBaseAd {
    public static final String TAG = "AbsProductBaseAd";

    /**
     * Ad type codes; setAdTypeIds and getAdAbbr switch on these exact values, so a new type needs
     * a case in both.
     */
    public static final int AD_TYPE_REWARDED = 0;
    public static final int AD_TYPE_INTERSTITIAL = 1;
    public static final int AD_TYPE_NATIVE = 2;
    public static final int AD_TYPE_BANNER = 3;
    public static final int AD_TYPE_OPEN = 4;

    /**
     * Proxy type codes passed to getInnerProxyAdUnitIds and getAppAdInfo; registerAdInfos builds
     * entries only for PROXY_TYPE_ADMOB, PROXY_TYPE_FACEBOOK and PROXY_TYPE_UNITY.
     */
    public static final int PROXY_TYPE_ADMOB = 0;
    public static final int PROXY_TYPE_FACEBOOK = 1;
    public static final int PROXY_TYPE_UNITY = 2;
    public static final int PROXY_TYPE_HUAWEI = 3;
    public static final int PROXY_TYPE_TOUTIAO = 4;

    /**
     * COLLACTION_ID_NONE is 0, which isEntranceTypeValid treats as not being in a collection;
     * every id from 1 to 14 has an entry in collectionIdMap.
     */
    public static final int COLLACTION_ID_NONE = 0;
    public static final int COLLACTION_ID_SUDOKU = 1;
    public static final int COLLACTION_ID_COLORLINE = 2;
    public static final int COLLACTION_ID_CHECKERS = 3;
    public static final int COLLACTION_ID_REVERSI = 4;
    public static final int COLLACTION_ID_FOUR = 5;
    public static final int COLLACTION_ID_MAHJONG = 6;
    public static final int COLLACTION_ID_LINK = 7;
    public static final int COLLACTION_ID_CHESS = 8;
    public static final int COLLACTION_ID_TriPeaks = 9;
    public static final int COLLACTION_ID_Pyramid = 10;
    public static final int COLLACTION_ID_Freecell = 11;
    public static final int COLLACTION_ID_Solitaire = 12;
    public static final int COLLACTION_ID_Spider = 13;
    public static final int COLLACTION_ID_PUZZLE_NUMBER = 14;


    /**
     * Not final: isEntranceTypeValid reads its current value for the upper bound, while
     * collectionIdMap was filled once from the value at class load, so changing it later shifts
     * only the bound.
     */
    public static int COLLECTION_ID_RANGE = 1000;
    // first entrance type of each collection app; its entrance types span COLLECTION_ID_RANGE from there
    public static HashMap<Integer, Integer> collectionIdMap = new HashMap<>();
    static {
        collectionIdMap.put(COLLACTION_ID_SUDOKU, COLLECTION_ID_RANGE);
        collectionIdMap.put(COLLACTION_ID_COLORLINE, COLLECTION_ID_RANGE * COLLACTION_ID_COLORLINE);
        collectionIdMap.put(COLLACTION_ID_CHECKERS, COLLECTION_ID_RANGE * COLLACTION_ID_CHECKERS);
        collectionIdMap.put(COLLACTION_ID_REVERSI, COLLECTION_ID_RANGE * COLLACTION_ID_REVERSI);
        collectionIdMap.put(COLLACTION_ID_FOUR, COLLECTION_ID_RANGE * COLLACTION_ID_FOUR);
        collectionIdMap.put(COLLACTION_ID_MAHJONG, COLLECTION_ID_RANGE * COLLACTION_ID_MAHJONG);
        collectionIdMap.put(COLLACTION_ID_LINK, COLLECTION_ID_RANGE * COLLACTION_ID_LINK);
        collectionIdMap.put(COLLACTION_ID_CHESS, COLLECTION_ID_RANGE * COLLACTION_ID_CHESS);
        collectionIdMap.put(COLLACTION_ID_TriPeaks, COLLECTION_ID_RANGE * COLLACTION_ID_TriPeaks);
        collectionIdMap.put(COLLACTION_ID_Pyramid, COLLECTION_ID_RANGE * COLLACTION_ID_Pyramid);
        collectionIdMap.put(COLLACTION_ID_Freecell, COLLECTION_ID_RANGE * COLLACTION_ID_Freecell);
        collectionIdMap.put(COLLACTION_ID_Solitaire, COLLECTION_ID_RANGE * COLLACTION_ID_Solitaire);
        collectionIdMap.put(COLLACTION_ID_Spider, COLLECTION_ID_RANGE * COLLACTION_ID_Spider);
        collectionIdMap.put(COLLACTION_ID_PUZZLE_NUMBER, COLLECTION_ID_RANGE * COLLACTION_ID_PUZZLE_NUMBER);
    }


    /**
     * Static and set only by init, so it is shared by all instances; initDecryptedIds and the test
     * toast in setAdTypeIds both use it.
     */
    public static Context mContext;
    public Activity mActivity;
    public AdManager mAdManager;
    public i mSecretInfo;

    /**
     * Last schema passed to updateAdProb; it starts null and equalsIgnoreCase(null) is false, so
     * the first non-null schema read in getAdInfoList is always applied.
     */
    public String mAdSchema;

    /**
     * Hooks each product implements; createAdInfoList is called afresh by registration,
     * getAdInfoList and each probability helper.
     */
    public abstract boolean isCollection();
    public abstract int getAppIdInCollection();
    public abstract List<AdInfo> createAdInfoList();

    public abstract AppAdInfo getAppAdInfo(int proxyType);

    /**
     * A null result makes getInnerProxyAdUnitIds skip its fallback merge, or return null when
     * there is no remote config either.
     */
    public abstract AdUnitIds getProxyAdUnitIds(int proxyType);

    public abstract int getDefaultRemoteConfigRes();

    /**
     * Defaults to null; setActivity passes the result on with every call.
     */
    public String getGoogleSubscribeSkuId() {return null;};
    
    {
        // Instance initializer runs before any subclass constructor body, so mAdManager already
        // holds the singleton when subclass code starts.
        mAdManager = AdManager.getInstance();
    }

    // remote ad unit ids take precedence; ad types missing there fall back to the product's own ids
    private AdUnitIds getInnerProxyAdUnitIds(int proxyType) {
        // When mSecretInfo exists and its a() returns false, no ids are returned and setAdTypeIds
        // then leaves that proxy's AdInfo list without unit ids.
        if (mSecretInfo != null && !mSecretInfo.a())
            return null;

        AdManager.RemoteAdUnitIdConfig config = AdManager.getInstance().getInnerProxyAdUnitIds(proxyType);
        // No remote config for this proxy, so the product's own ids are used unchanged.
        if (config == null) {
            e.b(TAG, "getInnerProxyAdUnitIds proxyType " + proxyType + ", use default ad unit");
            return getProxyAdUnitIds(proxyType);
        }

        // Fills only the null arrays, writing into the config object itself; e.g. a remote config
        // holding just bannerIds keeps those and takes the other four types from the product.
        AdUnitIds unitIds = getProxyAdUnitIds(proxyType);
        if (unitIds != null) {
            if (config.rewardedIds == null)
                config.rewardedIds = unitIds.rewardedIds;
            if (config.interstitialIds == null)
                config.interstitialIds = unitIds.interstitialIds;
            if (config.nativeIds == null)
                config.nativeIds = unitIds.nativeIds;
            if (config.bannerIds == null)
                config.bannerIds = unitIds.bannerIds;
            if (config.openIds == null)
                config.openIds = unitIds.openIds;
        }
        e.b(TAG, "getInnerProxyAdUnitIds proxyType " + proxyType + ", " + " update adUnit \n" + config.toString());
        // The merged arrays go into a new AdUnitIds rather than being returned as the config
        // object.
        return new AdUnitIds(config.rewardedIds, config.interstitialIds, config.nativeIds, config.bannerIds, config.openIds);
    }

    /**
     * Must run before setActivity: it stores the context statically and starts the manager with
     * both flags false.
     */
    public static void init(Context ctx) {
        mContext = ctx;
        AdManager.init(mContext, false, false);
    }

    /**
     * The holder is created lazily on the first getDecryptedId call.
     */
    private void initDecryptedIds() {
        if (mSecretInfo == null)
            mSecretInfo = new i(mContext);
    }

    private void increaseShowProbability(int adType, int entranceType) {
        if (mAdManager == null) return;
        mAdManager.increaseShowProbability(adType, entranceType);
    }

    /**
     * Any value outside 0 to 4 falls through to composed.
     */
    public static String getAdAbbr(int adType) {
        String ret = "composed";
        switch (adType) {
            case AbsProductBaseAd.AD_TYPE_REWARDED:
                ret = "reward";
                break;
            case AbsProductBaseAd.AD_TYPE_BANNER:
                ret = "banner";
                break;
            case AbsProductBaseAd.AD_TYPE_INTERSTITIAL:
                ret = "inter";
                break;
            case AbsProductBaseAd.AD_TYPE_NATIVE:
                ret = "native";
                break;
            case AbsProductBaseAd.AD_TYPE_OPEN:
                ret = "openad";
                break;
        }
        return ret;
    }

    /**
     * For an app inside a collection, the entrance type must lie from its start up to, but not
     * including, start + COLLECTION_ID_RANGE. For CHECKERS that is 3000..3999. mAppIdInCollection
     * above 0 must be a key of collectionIdMap.
     */
    private boolean isEntranceTypeValid(AdInfo adInfo) {
        // Zero or below means the entry is not in a collection, so any entrance type passes.
        if (adInfo.mAppIdInCollection > 0) {
            int startVal = collectionIdMap.get(adInfo.mAppIdInCollection);
            if (adInfo.mEntranceType < startVal || adInfo.mEntranceType >= startVal + COLLECTION_ID_RANGE)
                return false;
        }
        return true;
    }

    private void setAdTypeIds(List<AdInfo> adInfoList, AdUnitIds innerAdUnitIds) {
        // Either argument null leaves every entry without unit ids.
        if (innerAdUnitIds == null || adInfoList == null) return;

        for (AdInfo adInfo : adInfoList) {
            // An invalid entrance type is only logged, plus a toast in test mode; the entry still
            // gets its unit ids below.
            if (!isEntranceTypeValid(adInfo)) {
                String errMsg = "invalid entranceType " + adInfo.mEntranceType + ", collectionAppId " + adInfo.mAppIdInCollection;
                e.c(TAG, errMsg);
                if (mAdManager.isTest())
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_LONG).show();
            }

            // Each entry takes the array for its own ad type; a type outside the five codes gets
            // none.
            switch (adInfo.mAdType) {
                case AbsProductBaseAd.AD_TYPE_REWARDED:
                    adInfo.setUnitIds(innerAdUnitIds.rewardedIds);
                    break;
                case AbsProductBaseAd.AD_TYPE_INTERSTITIAL:
                    adInfo.setUnitIds(innerAdUnitIds.interstitialIds);
                    break;
                case AbsProductBaseAd.AD_TYPE_NATIVE:
                    adInfo.setUnitIds(innerAdUnitIds.nativeIds);
                    break;
                case AbsProductBaseAd.AD_TYPE_BANNER:
                    adInfo.setUnitIds(innerAdUnitIds.bannerIds);
                    break;
                case AbsProductBaseAd.AD_TYPE_OPEN:
                    adInfo.setUnitIds(innerAdUnitIds.openIds);
                    break;
            }
        }
    }

    /**
     * Runs from setActivity only while the manager is unregistered. Each proxy gets the list from
     * its own createAdInfoList call, filled with that proxy's unit ids; only PROXY_TYPE_UNITY also
     * passes an AppAdInfo, the others pass null.
     */
    private void registerAdInfos() {
        List<ProxyAdInfo> proxyAdInfos = new ArrayList<>();
        List<AdInfo> admobAdInfos = createAdInfoList();
        setAdTypeIds(admobAdInfos, getInnerProxyAdUnitIds(AbsProductBaseAd.PROXY_TYPE_ADMOB));
        proxyAdInfos.add(new ProxyAdInfo(AbsProductBaseAd.PROXY_TYPE_ADMOB, null, admobAdInfos));

        List<AdInfo> facebookAdInfos = createAdInfoList();
        setAdTypeIds(facebookAdInfos, getInnerProxyAdUnitIds(AbsProductBaseAd.PROXY_TYPE_FACEBOOK));
        proxyAdInfos.add(new ProxyAdInfo(AbsProductBaseAd.PROXY_TYPE_FACEBOOK, null, facebookAdInfos));

        List<AdInfo> unityAdInfos = createAdInfoList();
        setAdTypeIds(unityAdInfos, getInnerProxyAdUnitIds(AbsProductBaseAd.PROXY_TYPE_UNITY));
        proxyAdInfos.add(new ProxyAdInfo(AbsProductBaseAd.PROXY_TYPE_UNITY, getAppAdInfo(AbsProductBaseAd.PROXY_TYPE_UNITY), unityAdInfos));
        // The default remote config resource is applied before the manager registers the lists.
        c_2.b().a(getDefaultRemoteConfigRes());

        mAdManager.registerAdInfos(proxyAdInfos, isCollection());
    }

    public List<AdInfo> getAdInfoList() {
        List<AdInfo> adInfoList = createAdInfoList();

        // Entries without a collection id take the product's; e.g. with getAppIdInCollection
        // returning 3, an entry at 0 becomes 3 while one already at 5 stays 5.
        for (AdInfo adInfo : adInfoList) {
            if (adInfo.mAppIdInCollection <= 0) {
                adInfo.setAppIdInCollection(getAppIdInCollection());
            }
        }

        // Before registration, reloads the default remote config and applies its schema to ad
        // probabilities only when it differs, ignoring case, from mAdSchema.
        if (!mAdManager.isRegistered()) {
            c_2.b().a(getDefaultRemoteConfigRes());
            String newSchema = c_2.b().b(c_2.c());
            if (newSchema != null && !newSchema.equalsIgnoreCase(mAdSchema)) {
                mAdManager.updateAdProb(newSchema);
                mAdSchema = newSchema;
            }
        }

        return adInfoList;
    }

    /**
     * The activity reaches the manager before the one-time registration, and the isRegistered
     * guard keeps later calls from registering again.
     */
    public void setActivity(Activity a) {
        mActivity = a;
        mAdManager.setActivity(mActivity, getAppIdInCollection());
        c_2.b().a(getDefaultRemoteConfigRes());

        //初始化
        if (!mAdManager.isRegistered()) {
            registerAdInfos();
        }
        b.a.l.c_2.b().a(getGoogleSubscribeSkuId());
        b.a.l.c_2.b().a(mActivity);
    }

    /**
     * Never returns null: a missing secret holder or no id for skey gives an empty string.
     */
    public String getDecryptedId(String skey) {
        initDecryptedIds();
        if (mSecretInfo == null) return "";
        String id = mSecretInfo.a(skey);
        if (id != null) return id;
        return "";
    }

    public boolean isAdEnabled() {
        return mAdManager.isAdEnabled();
    }

    /**
     * This and most forwarders below return early, or give false, 0 or -1, when mAdManager is
     * null.
     */
    public void setNativeAdStyle(int adType, int entranceType, NativeAdStyle style) {
        if (mAdManager == null) return;
        mAdManager.setNativeAdStyle(adType, entranceType, style);
    }

    public void onPause() {
        if (mAdManager == null) return;
        mAdManager.onPause();
    }

    public void onResume() {
        if (mAdManager == null) return;
        mAdManager.onResume();
    }

    public void onDestroy() {
        mAdManager.onDestroy();
    }

    public void removeAdProxyLister(AdProxyListener l) {
        if (mAdManager == null) return;
        mAdManager.removeAdProxyLister(l);
    }

    public void addAdProxyListener(AdProxyListener l) {
        if (mAdManager == null) return;
        mAdManager.addAdProxyListener(l);
    }

    public void loadAd(int adType, int entranceType) {
        if (mAdManager == null) return;
        mAdManager.loadAd(adType, entranceType);
    }

    public boolean canShow(int adType, int entranceType) {
        if (mAdManager == null) return false;
        return mAdManager.canShow(adType, entranceType);
    }

    public boolean isAdLoaded(int adType, int entranceType) {
        if (mAdManager == null) return false;
        return mAdManager.isAdLoaded(adType, entranceType);
    }

    /**
     * Checks every type even after a miss and is true only if all are loaded; an empty array gives
     * true.
     */
    public boolean isAllAdLoaded(int[] adTypes, int entranceType) {
        boolean ret = true;
        for (int adType : adTypes) {
            boolean thisRet = isAdLoaded(adType, entranceType);
            if (ret && !thisRet) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Stops at the first loaded type; an empty array gives false.
     */
    public boolean isOneAdLoaded(int[] adTypes, int entranceType) {
        for (int adType : adTypes) {
            if (isAdLoaded(adType, entranceType)) {
                return true;
            }
        }
        return false;
    }

    public long getPlayingTime() {
        if (mAdManager == null) return 0;
        return mAdManager.getPlayingTime();
    }

    public boolean isAdRemoved() {
        return mAdManager.isAdRemoved();
    }

    /**
     * No content view, and mustShowAd false through the three-argument overload.
     */
    public boolean showAd(int adType, int entranceType) {
        return showAd(null, adType, entranceType);
    }

    public int getComposeAdType(int[] adTypeList, int entranceType) {
        if (mAdManager == null) return -1;
        return mAdManager.getComposeAdType(adTypeList, entranceType);
    }

    public boolean showComposeAd(int[] adTypeList, int entranceType) {
        return showComposeAd(null, adTypeList, entranceType);
    }

    public boolean showComposeAd(ViewGroup adContentView, int[] adTypeList, int entranceType) {
        if (mAdManager == null) return false;
        return mAdManager.showComposeAd(mActivity, adContentView, adTypeList, entranceType);
    }

    public boolean showAd(ViewGroup adContentView, int adType, int entranceType) {
        return showAd(adContentView, adType, entranceType,false);
    }

    public boolean isAdShown(int adType, int entranceType) {
        if (mAdManager == null) return false;
        return mAdManager.isAdShown(adType, entranceType);
    }

    /**
     * Always shows against mActivity, so setActivity must have been called first.
     */
    public boolean showAd(ViewGroup adContentView, int adType, int entranceType, boolean mustShowAd) {
        if (mAdManager == null) return false;
        return mAdManager.showAd(mActivity, adContentView, adType, entranceType, mustShowAd);
    }

    public boolean isAdInited() {
        return mAdManager.isAdInited();
    }

    public String getNoAdShownReason(boolean withDetail) {
        return mAdManager.getNoAdShownReason(withDetail);
    }

    /**
     * Sets the current probability of every placement from createAdInfoList to 0; exceptions are
     * printed and swallowed, so a failure midway leaves earlier placements changed.
     */
    public void zeroAdProbability() {
        try {
            List<AdInfo> adInfoList = createAdInfoList();
            if (adInfoList == null)
                return;
            for (AdInfo adInfo : adInfoList) {
                mAdManager.setCurrentProbability(adInfo.mAdType, adInfo.mEntranceType, 0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Raises each placement's probability through the private overload; exceptions are printed and
     * swallowed in the same way.
     */
    public void increaseShowProbability() {
        try {
            List<AdInfo> adInfoList = createAdInfoList();
            for (AdInfo adInfo : adInfoList) {
                increaseShowProbability(adInfo.mAdType, adInfo.mEntranceType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Restores each placement's initial probability; a null list returns at once.
     */
    public void resetAdProbability() {
        try {
            List<AdInfo> adInfoList = createAdInfoList();
            if (adInfoList == null)
                return;
            for (AdInfo adInfo : adInfoList) {
                mAdManager.restoreInitProbability(adInfo.mAdType, adInfo.mEntranceType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public float getCurrentProbability(int adType, int entranceType) {
        return mAdManager.getCurrentProbability(adType, entranceType);
    }

    public boolean isTimeBlock() {
        return mAdManager.isTimeBlock();
    }
}
