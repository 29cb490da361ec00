/*
 * Singleton front end for ads: init stores the context and prepares helper classes, getInstance
 * builds the one AdManager around a ChannelAdapter created by reflection, and calls such as
 * loadAd, canShow and showAd are forwarded to that adapter. A block period, set in hours or
 * minutes through b_2 and reduced by the accumulated playing time, keeps all proxies disabled
 * until it runs out. onResume starts a timer for the rest of the block, and onPause saves the
 * elapsed time and stops that timer. Probabilities, increments, weights and priorities per ad type
 * and entrance type come from registerAdProbInfos or a JSON rule, and getComposeAdType picks among
 * types by weight. Proxy events come back through one internal listener and are relayed to every
 * registered listener.
 */
package com.galnono.ad;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.galnono.a_2;
import com.galnono.ad.adproxy.AdProxyListener;
import com.galnono.ad.nativeAd.NativeAdStyle;
import com.galnono.b_2;
import com.galnono.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static final String TAG = "AdManager";
    /**
     * Static so init can set it before any instance exists; while true, the constructor,
     * registerAdInfos, registerAdProbInfos and isAdEnabled all return early, and only init in this
     * class sets it back to false.
     */
    private static boolean mForceDisableAd = false;
    public static final int PROXY_TYPE_ADMOB = 0;
    public static final int PROXY_TYPE_FACEBOOK = 1;
    public static final int PROXY_TYPE_UNITY = 2;
    public static final int PROXY_TYPE_HUAWEI = 3;

    public static final int AD_TYPE_REWARDED = 0;
    public static final int AD_TYPE_INTERSTITIAL = 1;
    public static final int AD_TYPE_NATIVE = 2;
    public static final int AD_TYPE_BANNER = 3;

    // for test
    private static boolean mIsTest = true;

    // ad rule json object:
    // {"rule":[{"country":"IN", "ad":"A", "time":432000000, "adprob":[{"adtype":0,"ettype":1,"probinit":1,"probinc":1}]}]}
    public static final char CONFIG_PROXY_A = 'A';
    public static final char CONFIG_PROXY_F = 'F';
    public static final char CONFIG_PROXY_U = 'U';

    /**
     * Read by the constructor to build the channel adapter, so init must run before the first
     * getInstance; the showAd overloads without an Activity use it only when it is an Activity.
     */
    private static Context mContext;
    /**
     * At most one pending end-of-block timer; replaced by startCheckTimer and cleared by
     * stopCheckTimer, both synchronized on this instance.
     */
    private Timer mCheckTimer;
    /**
     * Last rule string applied; updateAdRule skips a string equal to it ignoring case, and stays
     * unset when parsing throws, so the same string is tried again.
     */
    private String mUpdatedAdRule;
    /**
     * Set only when ads are not force disabled at construction, and used only to log how long
     * after that the rule was applied.
     */
    private long mInitTimestmap;


    private ChannelAdapter mChannelAdapter;

    private static AdManager instance;

    private List<AdProxyListener> mListeners = new ArrayList<>();
    /**
     * Uptime at the last resume, 0 while paused; it starts at construction time, so time before
     * the first onResume also counts as playing time.
     */
    private long mOnResumeTime = SystemClock.uptimeMillis();

    /**
     * The adapter gets this single listener; each callback goes through the static instance, so
     * events arriving after onDestroy cleared it are dropped.
     */
    private AdProxyListener mAdProxyListenr = new AdProxyListener() {

        @Override
        public void onRewarded(int adType, int entranceType) {
            if (instance == null)
                return;
            instance.onRewarded(adType, entranceType);
        }

        @Override
        public void onAdLoaded(int adType, int entranceType) {
            if (instance == null)
                return;
            instance.onAdLoaded(adType, entranceType);
        }

        @Override
        public void onAdLeftApplication(int adType, int entranceType) {
            if (instance == null)
                return;
            instance.onAdLeftApplication(adType, entranceType);
            // Leaving the app through an ad also raises that pair's current probability by its
            // stored increment, after the listeners have been told.
            increaseShowProbability(adType, entranceType);
        }

        @Override
        public void onAdClosed(int adType, int entranceType) {
            if (instance == null)
                return;
            instance.onAdClosed(adType, entranceType);
        }

    };

    private AdManager() {

        mChannelAdapter = ChannelAdapter.getChannelAdapter(mContext);
        mChannelAdapter.setAdProxyListener(mAdProxyListenr);
        // The platform reports a monkey test run here, and ads are then force disabled for this
        // instance.
        if (ActivityManager.isUserAMonkey()) {
            mForceDisableAd = true;
        }

        if (mForceDisableAd) {
            return;
        }

        // Enables or disables every proxy according to the remaining block time before any rule is
        // applied.
        checkBlockTime();
        mInitTimestmap = System.currentTimeMillis();
    }

    /**
     * Returns true when ads may show and passes the same answer to the adapter; force disabling
     * always gives false.
     */
    private boolean checkBlockTime() {
        if (mForceDisableAd) {
            enableAd(false);
            return false;
        }

        boolean ret = getRemainBlockTime() <= 0;
        enableAd(ret);
        return ret;
    }

    private void enableAd(boolean enable) {
        mChannelAdapter.enableAd(enable);
    }

    public static AdManager getInstance() {
        if (instance != null)
            return instance;

        instance = new AdManager();
        return instance;
    }

    private long getRemainBlockTime() {
        long remainTime = 0;
        // Block length is b_2.a().b() hours, replaced by b_2.a().c() minutes when that is
        // positive. Example: 2 hours and 0 minutes give 7,200,000 ms; after 5,000,000 ms of play,
        // 2,200,000 ms remain.
        long waitTime = b_2.a().b() * 3600L * 1000L;
        if (b_2.a().c() > 0) {
            waitTime = b_2.a().c() * 60L * 1000L;
        }
        remainTime = waitTime - getPlayingTime();

        // Test mode never blocks.
        if (mIsTest)
            remainTime = 0;

        if (remainTime <= 0) {
            remainTime = 0;
        }
        return remainTime;
    }

    /**
     * Must run before getInstance; forceNoAds is kept in the static flag that the constructor
     * reads.
     */
    public static void init(Context contxt, boolean test, boolean forceNoAds) {
        mContext = contxt;
        mIsTest = test;
        mForceDisableAd = forceNoAds;
        a_2.a(mIsTest);
        b_2.a(mContext);
        // Only when b_2.a().d() reads 0 is the current wall-clock time stored, so later inits
        // leave that value as it is.
        if (b_2.a().d() == 0) {
            b_2.a().c(System.currentTimeMillis());
        }
        c_2.a(mContext);

        com.galnono.a.a_2.a(mContext);

        com.galnono.b.a_2.a(mContext, mIsTest);
    }

    /**
     * This relay and the three below it are called from mAdProxyListenr and pass one event to each
     * listener in registration order.
     */
    private void onAdClosed(int adType, int entranceType) {
        for (AdProxyListener listener : mListeners) {
            listener.onAdClosed(adType, entranceType);
        }
    }

    private void onAdLeftApplication(int adType, int entranceType) {
        for (AdProxyListener listener : mListeners) {
            listener.onAdLeftApplication(adType, entranceType);
        }
    }

    private void onAdLoaded(int adType, int entranceType) {
        for (AdProxyListener listener : mListeners) {
            listener.onAdLoaded(adType, entranceType);
        }
    }

    private void onRewarded(int adType, int entranceType) {
        for (AdProxyListener listener : mListeners) {
            listener.onRewarded(adType, entranceType);
        }
    }

    private void restoreCurProbabilities() {
        b_2.a().j();
    }

    /**
     * Cancels any earlier timer and, while block time remains, schedules timerRunnable one second
     * past the end of the block so the recheck sees no time left. Example: 60,000 ms remaining
     * schedules it at 61,000 ms; with nothing remaining no timer is kept.
     */
    private synchronized void startCheckTimer() {
        if (mCheckTimer != null)
            mCheckTimer.cancel();

        long remainTime = getRemainBlockTime();
        if (remainTime <= 0)
            return;

        remainTime += 1000;
        mCheckTimer = new Timer();
        mCheckTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread; the check itself is handed to
                // c_2.a instead of running here.
                c_2.a(timerRunnable);
            }

        }, remainTime);

        a_2.b(TAG, "startCheckTimer " + remainTime);

    }

    private synchronized void stopCheckTimer() {
        if (mCheckTimer != null) {
            a_2.b(TAG, "stopCheckTimer ");
            mCheckTimer.cancel();
            mCheckTimer = null;
        }
    }

    /**
     * Writes each stored value only when it differs; the current probability is only raised to the
     * initial one, never lowered.
     */
    private synchronized void updateAdProbInfos(List<AdProbInfo> adProbInfos) {
        if (adProbInfos == null)
            return;

        for (AdProbInfo info : adProbInfos) {
            if (b_2.a().a(info.mAdType, info.mEntranceType) != info.mProbInit) {
                b_2.a().a(info.mAdType, info.mEntranceType, info.mProbInit);
            }

            if (b_2.a().b(info.mAdType, info.mEntranceType) != info.mProbInc) {
                b_2.a().b(info.mAdType, info.mEntranceType, info.mProbInc);
            }

            // raise current prob to init prob if it is lower
            if (b_2.a().c(info.mAdType, info.mEntranceType) < info.mProbInit) {
                b_2.a().c(info.mAdType, info.mEntranceType, info.mProbInit);
            }

            // for ad weight
            float weight = b_2.a().d(info.mAdType, info.mEntranceType);
            // A negative weight, as updateAdRule produces when the rule has none, keeps the stored
            // weight.
            if (info.mWeight >= 0 && info.mWeight != weight) {
                b_2.a().d(info.mAdType, info.mEntranceType, info.mWeight);
            }

            // for ad priority
            String priority = b_2.a().e(info.mAdType, info.mEntranceType);
            if (info.mPriority != null && !info.mPriority.equalsIgnoreCase(priority)) {
                b_2.a().a(info.mAdType, info.mEntranceType, info.mPriority);
            }

        }

        // Same f()/g() pair that registerAdProbInfos checks before writing.
        if (!b_2.a().f())
            b_2.a().g();
    }

    /**
     * Null is ignored but duplicates are not, so a listener added twice hears each event twice.
     */
    public void addAdProxyListener(AdProxyListener lis) {
        if (lis != null)
            mListeners.add(lis);
    }

    public boolean canShow(int adType, int entranceType) {
        return mChannelAdapter.canShow(adType, entranceType);
    }

    /**
     * The flag is static, so an AdManager built after onDestroy stays disabled too.
     */
    public void forceDisableAd() {
        mForceDisableAd = true;
        enableAd(false);
    }

    /**
     * Picks one of the ad types at random, weighted by each type's weight.
     *
     * @return the picked ad type, or -1 if none was picked
     */
    public int getComposeAdType(int[] adTypes, int entranceType) {
        // roll is uniform in 1..100, and each type's weight claims the next weight*100 slots.
        // Example: weights 0.3 and 0.7 give types 1..30 to the first and 31..100 to the second. If
        // the weights sum below 1, -1 can come back.
        int roll = new Random().nextInt(100) + 1;
        int cur = 0;
        int weightType = -1;
        for (int type : adTypes) {
            float p = b_2.a().d(type, entranceType);
            a_2.b(TAG, "getComposedAdType type " + type + ", weight " + p + ", value " + roll);
            // cur sums truncated percentages: three weights of 0.333 reach 33, 66 and 99, so a
            // roll of 100 returns -1.
            cur = (int) (cur + p * 100);
            if (roll <= cur) {
                weightType = type;
                break;
            }
        }
        a_2.b(TAG, "getComposedAdType is " + weightType);

        return weightType;

    }

    public float getCurrentProbability(int type, int entranceType) {
        return b_2.a().c(type, entranceType);
    }

    /**
     * Stored total from b_2.a().e() plus, while resumed, uptime since onResume; uptime does not
     * advance in deep sleep.
     */
    public long getPlayingTime() {
        return b_2.a().e() + (mOnResumeTime > 0 ? SystemClock.uptimeMillis() - mOnResumeTime : 0);
    }

    public void increaseShowProbability(int adType, int et) {
        increaseShowProbability(adType, et, b_2.a().b(adType, et));
    }

    /**
     * Adds inc to the current value and clamps it to 0..1; a negative inc lowers it. Example: 0.95
     * plus 0.1 gives 1.0.
     */
    public void increaseShowProbability(int adType, int et, float inc) {
        float p = b_2.a().c(adType, et);
        p += inc;

        if (p > 1.0f)
            p = 1.0f;
        else if (p < 0.0f)
            p = 0.0f;

        b_2.a().c(adType, et, p);

        a_2.b(TAG, "inc Prob adType:" + adType + ", et:" + et + ", increase:" + inc + ", new:" + p);

    }

    public boolean isAdEnabled() {
        if (mForceDisableAd)
            return false;

        return mChannelAdapter.isAdEnabled();
    }

    public boolean isAdInited() {
        return mChannelAdapter.isInited();
    }

    public boolean isAdLoaded(int adType, int entranceType) {
        return mChannelAdapter.isAdLoaded(adType, entranceType);
    }

    public boolean isOneAdLoaded(int[] adTypes, int entranceType) {
        for (int type : adTypes) {
            if (isAdLoaded(type, entranceType)) {
                return true;
            }
        }

        return false;
    }

    public boolean isTimeBlock() {
        return getRemainBlockTime() > 0;
    }

    public void loadAd(int adType, int entranceType) {
        mChannelAdapter.loadAd(adType, entranceType);

    }

    /**
     * Clears the singleton, so the next getInstance builds a new manager and adapter, and the
     * listeners registered here are lost.
     */
    public void onDestroy() {
        stopCheckTimer();
        mChannelAdapter.onDestroy();
        instance = null;
    }

    /**
     * Passes the full playing time, stored total plus this session, to b_2.a().d and zeroes
     * mOnResumeTime, so a second onPause without onResume skips this step.
     */
    public void onPause() {
        if (mOnResumeTime > 0) {
            long addTime = getPlayingTime();
            b_2.a().d(addTime);
            mOnResumeTime = 0;
        }

        mChannelAdapter.onPause();
        stopCheckTimer();
    }

    public void onResume() {
        mOnResumeTime = SystemClock.uptimeMillis();
        mChannelAdapter.onResume();
        startCheckTimer();
    }

    public void registerAdInfos(int proxyType, AppAdInfo appAdInfo, List<AdInfo> adInfos) {
        registerAdInfos(Arrays.asList(new ProxyAdInfo(proxyType, appAdInfo, adInfos)));
    }

    /**
     * After registering with the proxies of each type, applies the string stored under
     * "ad_schema2", if any, as an ad rule.
     */
    public void registerAdInfos(List<ProxyAdInfo> proxyAdInfos) {

        if (mForceDisableAd)
            return;

        for (ProxyAdInfo info : proxyAdInfos) {
            mChannelAdapter.registerAdInfos(info.mProxyType, info.mAppAdInfo, info.mAdInfos);
        }

        a_2.b(TAG, "register: " + com.galnono.b.a_2.a().a("ad_schema2"));

        String config = com.galnono.b.a_2.a().a("ad_schema2");
        if (config != null) {
            updateAdRule(config);
        }
    }

    /**
     * Writes initial value and increment for each pair only when the f() guard allows it; current
     * probabilities are untouched, and any exception is printed and swallowed.
     */
    public synchronized void registerAdProbInfos(List<AdProbInfo> adProbInfos) {

        if (mForceDisableAd)
            return;

        if (adProbInfos == null)
            return;

        try {
            // skip if probabilities were already registered
            if (b_2.a().f())
                return;

            for (AdProbInfo info : adProbInfos) {
                b_2.a().a(info.mAdType, info.mEntranceType, info.mProbInit);
                b_2.a().b(info.mAdType, info.mEntranceType, info.mProbInc);
            }

            b_2.a().g();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeAdProxyLister(AdProxyListener lis) {
        if (lis != null)
            mListeners.remove(lis);
    }

    /**
     * Resets the current probability to the stored initial one.
     */
    public void restoreInitProbability(int type, int et) {
        b_2.a().c(type, et, b_2.a().a(type, et));
    }


    public void setActivity(Activity activity) {
        mChannelAdapter.setActivity(activity);
    }

    public void setCurrentProbability(int adType, int et, float p) {
        b_2.a().c(adType, et, p);
    }

    public void setKey(int adtype, String key) {
        mChannelAdapter.setKey(adtype, key);
    }

    public void setNativeAdStyle(int adtype, int et, NativeAdStyle adStyle) {
        // Styles only apply to native ads; other types are ignored.
        if (adtype != AD_TYPE_NATIVE)
            return;

        mChannelAdapter.setNativeAdStyle(adtype, et, adStyle);
    }

    public boolean showAd(Activity act, ViewGroup container, int adType, int entranceType) {
        return showAd(act, container, adType, entranceType, false);
    }

    public boolean showAd(Activity act, ViewGroup container, int type, int et, boolean useActExist) {

        return mChannelAdapter.showAd(act, container, type, et, useActExist);

    }

    public boolean showAd(ViewGroup container, int adType, int entranceType) {
        return showAd(container, adType, entranceType, false);
    }

    /**
     * mContext stands in for the Activity only when it is one; otherwise null is passed on.
     */
    public boolean showAd(ViewGroup container, int type, int et, boolean useActExist) {
        Activity act = null;
        if (mContext instanceof Activity) {
            act = (Activity) mContext;
        }

        return showAd(act, container, type, et, useActExist);
    }

    /**
     * Shows the weighted pick if it is loaded, otherwise requests it and tries the other types
     * with positive weight in array order, showing the first loaded one and requesting loads for
     * those it passes. Example: picks 3, not loaded, then type 1 is loaded, so type 1 shows; a
     * pick of -1 returns false without loading.
     */
    public boolean showComposeAd(Activity act, ViewGroup container, int[] adTypes, int et) {
        int type = getComposeAdType(adTypes, et);
        if (type < 0) {
            return false;
        }

        if (isAdLoaded(type, et)) {
            return showAd(act, container, type, et);
        } else {
            loadAd(type, et);
        }

        for (int ad : adTypes) {
            if (ad == type || b_2.a().d(ad, et) <= 0)
                continue;

            if (isAdLoaded(ad, et)) {
                a_2.b(TAG, "showComposeAd alter " + ad);
                return showAd(act, container, ad, et);


            } else {
                loadAd(ad, et);
            }
        }
        a_2.b(TAG, "showComposedAd not ad ready");
        return false;
    }

    public boolean showComposeAd(ViewGroup container, int[] adTypes, int et) {
        Activity act = null;
        if (mContext instanceof Activity) {
            act = (Activity) mContext;
        }

        return showComposeAd(act, container, adTypes, et);
    }

    /**
     * Rechecks the block and, while still blocked and not force disabled, schedules another check.
     */
    private Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            boolean ret = checkBlockTime();
            a_2.b(TAG, "timer result " + ret);

            if (!ret && !mForceDisableAd) {
                startCheckTimer();
            }
        }
    };

    public void updateAdRule(String ruleJson) {
        // ad rule json object:
        // {"rule":[{"country":"IN", "ad":"A", "time":432000000, "minute_time":3000, "restore_version":2,
        // "adprob":[{"adtype":0,"ettype":1,"probinit":1,"probinc":1,"weight":1,"priority":"..."}]}]}

        try {
            // Rules whose country is neither the current one (ignoring case) nor "*" are skipped.
            // A "*" rule's values are taken but the search goes on, and its probabilities
            // accumulate; an exact country match drops probabilities gathered so far and ends the
            // search. Example: with a "*" rule then an "IN" rule and current country "in", only
            // the "IN" rule's values remain. With no match, proxy 'A', zero times, no
            // probabilities and restore version 0 apply.
            if (ruleJson != null && !ruleJson.equalsIgnoreCase(mUpdatedAdRule)) {
                String curCountry = c_2.b(mContext);
                // parse ruleJson
                JSONObject rootObj = new JSONObject(ruleJson);
                JSONArray ruleObj = rootObj.optJSONArray("rule");
                int len = ruleObj.length();
                String country = null;
                String adSelect = CONFIG_PROXY_A + "";
                long lifetime = 0;
                long minuteTime = 0;
                long restoreVer = 0;
                List<AdProbInfo> adProbInfos = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    JSONObject ruleObj2 = ruleObj.optJSONObject(i);
                    if (ruleObj2 == null)
                        continue;

                    country = ruleObj2.optString("country");
                    String vAdSelect = ruleObj2.optString("ad");
                    long vLifetime = ruleObj2.optLong("time");
                    long vMinuteTime = ruleObj2.optLong("minute_time");
                    long vRestoreVer = ruleObj2.optLong("restore_version");
                    if (!curCountry.equalsIgnoreCase(country) && !"*".equals(country)) {
                        continue;
                    }

                    boolean find = curCountry.equalsIgnoreCase(country);

                    adSelect = vAdSelect;
                    if (find)
                        adProbInfos.clear();
                    lifetime = vLifetime;
                    minuteTime = vMinuteTime;
                    restoreVer = vRestoreVer;

                    JSONArray adProbArray = ruleObj2.optJSONArray("adprob");
                    if (adProbArray != null && adProbArray.length() > 0) {
                        int len2 = adProbArray.length();
                        for (int j = 0; j < len2; j++) {
                            JSONObject adProbInfoObj = adProbArray.optJSONObject(j);
                            if (adProbInfoObj == null)
                                continue;

                            int adType = adProbInfoObj.optInt("adtype");
                            int et = adProbInfoObj.optInt("ettype");
                            double pInit = adProbInfoObj.optDouble("probinit");
                            double pInc = adProbInfoObj.optDouble("probinc");
                            // -1 marks a missing weight so updateAdProbInfos keeps the stored one.
                            double weight = -1;
                            if (adProbInfoObj.has("weight")) {
                                weight = adProbInfoObj.optDouble("weight");
                            }
                            // Priority stays null when the key is absent, which leaves the stored
                            // priority unchanged.
                            String priority = adProbInfoObj.optString("priority", null);
                            AdProbInfo adProbInfo = new AdProbInfo(adType, et, (float) pInit, (float) pInc, (float) weight, priority);
                            adProbInfos.add(adProbInfo);
                        }

                    }

                    a_2.b(TAG, "updateAdRule:" + i + " " + country + " " + adSelect + " " + lifetime + " CountryZipCode=" + curCountry + " " + adProbInfos.size());

                    if (find) {
                        break;
                    }
                }

                b_2.a().a(lifetime);
                b_2.a().b(minuteTime);
                // Applies the new block lengths at once and starts the end-of-block timer only
                // while blocked.
                if (!checkBlockTime()) {
                    startCheckTimer();
                }

                updateAdProbInfos(adProbInfos);

                // A changed restore version calls b_2.a().j() once and stores the new version, so
                // the same version does not trigger it again.
                if (b_2.a().i() != restoreVer) {
                    b_2.a().j();
                    b_2.a().e(restoreVer);
                }

                // adSelect is the rule's "ad" letter, 'A' by default.
                mChannelAdapter.initAdProxies(adSelect, mIsTest);
                mUpdatedAdRule = ruleJson;

                a_2.b(TAG, "updateAdRule " + (System.currentTimeMillis() - mInitTimestmap));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
