/*
 * Connects Google Mobile Ads to the AdProxy model. For each entrance type, the add methods build
 * an array of wrappers, one per configured id, and store it in the inherited map for that ad type.
 * Each wrapper owns one SDK object (RewardedAd, InterstitialAd, AdLoader or AdView). It starts
 * requests in loadAd and forwards SDK callbacks to the shared mListener, tagged with its ad type
 * and entrance type. Rewarded and interstitial wrappers reload after a close, while native and
 * banner wrappers attach a held view to the container given to show.
 */
package com.galnono.ad.adproxy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galnono.a_2;
import com.galnono.ad.AdInfo;
import com.galnono.ad.AdManager;
import com.galnono.ad.nativeAd.NativeAdInfo;
import com.galnono.ad.nativeAd.NativeAdStyle;
import com.galnono.b_2;
import com.galnono.c_2;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class GoogleAd extends AdProxy {

    /**
     * When mIsTest is set, each of these ids replaces every configured id of its ad type; the add
     * methods below do the swap.
     */
    private static String AD_ID_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
    private static String AD_ID_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";
    private static String AD_ID_NATIVE_TEST ="ca-app-pub-3940256099942544/2247696110";
    private static String AD_ID_REWARDED_TEST = "ca-app-pub-3940256099942544/5224354917";
    static final String TAG = "GoogleAd";
    /**
     * The context handed to every SDK object and layout inflater the inner wrappers create; they
     * reach it through the outer instance.
     */
    private Context mContext;

    public GoogleAd(Context context) {
        mContext = context;
    }

    /**
     * Wraps one RewardedAd. After each close it makes a new RewardedAd for the same unit id and
     * loads it, so the next show runs on a fresh instance; isLoaded reports only the current
     * instance.
     */
    private class RewardedAdWrapper extends AdWrapper {
        RewardedAd mRewardedAd;
        public RewardedAdWrapper(int entranceType, String id) {
            super(AdManager.AD_TYPE_REWARDED, entranceType, id);
            // The constructor only creates the ad object; no request goes out until loadAd is
            // called.
            mRewardedAd = new RewardedAd(mContext, id);
        }

        long mLastShowTime;
        /**
         * Set when a load starts; onRewardedAdLoaded subtracts it from the current time, e.g. a
         * start at 1000 ms and a load at 3500 ms gives 2500.
         */
        long mLoadTimestamp;
        /**
         * Uses mAdId, the id actually requested (the test id in test mode), not mOrgAdId.
         */
        private void createNewRewardedAd() {
            mRewardedAd = new RewardedAd(mContext, mAdId);
        }
        @Override
        public void destroy() {

        }

        @Override
        public void loadAd() {
            // Each call builds a fresh AdRequest; on success the listener hears onAdLoaded with
            // the rewarded type and this wrapper's entrance type.
            mRewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    a_2.b(TAG, "onRewardedAdLoaded type " + mEntranceType + ", orgAdId " + mOrgAdId);
                    if (mListener != null)
                        mListener.onAdLoaded(AdManager.AD_TYPE_REWARDED, mEntranceType);
                    a_2.b(TAG, "RewardedAd load time " + (System.currentTimeMillis() - mLoadTimestamp));
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // A failed load is not forwarded and no retry is scheduled here, so isLoaded
                    // stays false until loadAd is called again.
                    a_2.b(TAG, "onRewardedAdFailedToLoad type " + mEntranceType);
                }
            });
            a_2.a(TAG, "load reward isTest " + mIsTest + ", adId " + mAdId);
            // The timestamp is written right after the request is issued; the load callback
            // arrives later, so the elapsed time covers the request.
            mLoadTimestamp = System.currentTimeMillis();
        }

        @Override
        public void show(Activity activity, ViewGroup container) {
            Log.i("ad", "ad show reward");
            mRewardedAd.show(activity, new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    a_2.b(TAG, "onRewardedAdOpened type " + mEntranceType + ", orgAdId " + mOrgAdId);
                    mLastShowTime = System.currentTimeMillis();
                }

                @Override
                public void onRewardedAdClosed() {
                    a_2.b(TAG, "onRewardedAdClosed type " + mEntranceType);
                    // Load the next rewarded ad.
                    createNewRewardedAd();
                    // loadAd works on the instance createNewRewardedAd has just put in
                    // mRewardedAd; reversing the two calls would request on the ad that was just
                    // shown. The listener hears of the close only after the reload has started.
                    loadAd();
                    if (mListener != null)
                        mListener.onAdClosed(AdManager.AD_TYPE_REWARDED, mEntranceType);

                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    a_2.b(TAG, "onUserEarnedReward type " + mEntranceType);
                    // The reward reaches the listener separately from the close, so a caller
                    // cannot take a close as proof that the reward was earned.
                    if (mListener != null)
                        mListener.onRewarded(AdManager.AD_TYPE_REWARDED, mEntranceType);
                }

                @Override
                public void onRewardedAdFailedToShow(int i) {
                    a_2.b(TAG, "onRewardedAdFailedToShow type " + mEntranceType);
                    // A failed show is reported as a close so a caller waiting on the ad can move
                    // on; no new instance is made and no reload starts here.
                    if (mListener != null)
                        mListener.onAdClosed(AdManager.AD_TYPE_REWARDED, mEntranceType);
                }
            });
        }

        @Override
        public boolean isLoaded() {
            // canLoadAd always returns true in this wrapper, so the result is the SDK's own loaded
            // flag.
            if (!canLoadAd())
                return false;
            return mRewardedAd.isLoaded();
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }
    }

    /**
     * Wraps one InterstitialAd that the constructor creates and wires once; the same object is
     * loaded again after every close.
     */
    private class InterstitialAdWrapper extends AdWrapper {
        InterstitialAd mInterstitialAd;
        public InterstitialAdWrapper(final int entranceType, final String adID) {
            super(AdManager.AD_TYPE_INTERSTITIAL, entranceType, adID);
            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(adID);
            // The listener is attached before any loadAd call, so the callbacks of the first load
            // are caught.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    a_2.b(TAG, "InterstitialAd onAdLoaded entranceType=" + entranceType + " adID=" + adID + ", orgAdId" + mOrgAdId);
                    if (mListener != null) {
                        mListener.onAdLoaded(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                    }
                    a_2.b(TAG, "InterstitialAd load time " + (System.currentTimeMillis() - mLoadTimestamp));
                }

                @Override
                public void onAdClosed() {
                    a_2.b(TAG, "InterstitialAd onAdClosed");
                    // Reloading on close keeps a fresh interstitial pending for the next show;
                    // loadAd itself returns early when mEnableLoadInterstitialAd is false.
                    loadAd();
                    if (mListener != null)
                        mListener.onAdClosed(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                }

                @Override
                public void onAdOpened() {
                    a_2.b(TAG, "InterstitialAd onAdOpened orgAdId " + mOrgAdId);
                    if (mListener != null)
                        mListener.onRewarded(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                }

                @Override
                public void onAdLeftApplication() {
                    if (mListener != null) {
                        // Forwarded when a click takes the user out of the app.
                        mListener.onAdLeftApplication(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failure is only written with Log.d; nothing is forwarded and no retry is
                    // made.
                    Log.d(TAG, "InterstitialAd onAdFailedToLoad errorCode=" + i + " entranceType=" + entranceType + " adID=" + adID);
                }
            });
        }

        @Override
        public void loadAd() {
            // The enable flag is checked first, then any request in flight, so a pending load is
            // never doubled on the same object.
            if (!mEnableLoadInterstitialAd) {
                a_2.b(TAG, "loadAd block!!!");
                return;
            }
            if (mInterstitialAd.isLoading())
                return;
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            a_2.a(TAG,  "load Interstitial isTest " + mIsTest + ",entranceType" + mEntranceType + ", adId " + mAdId);
            mLoadTimestamp = System.currentTimeMillis();
        }

        /**
         * Starts true; while false, loadAd returns without requesting, which also stops the reload
         * after a close.
         */
        boolean mEnableLoadInterstitialAd = true;

        @Override
        public void show(Activity activity, ViewGroup container) {
            Log.i("ad", "ad show interstitial");
            // Shows full screen on its own; the activity and container arguments are not used for
            // this type.
            mInterstitialAd.show();
        }

        @Override
        public void destroy() {

        }

        @Override
        public boolean isLoaded() {
            if (!canLoadAd())
                return false;
            return mInterstitialAd.isLoaded();
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }

        private long mLoadTimestamp;
    }

    /**
     * Native wrapper. The AdLoader delivers a UnifiedNativeAd, which is bound into a newly
     * inflated template layout. show attaches that layout to the container and, when
     * mScheduleReload is set, arms a one-shot timer that refreshes the ad while the layout stays
     * on screen.
     */
    private class NativAdWrapper extends AdWrapper {
        AdLoader mAdLoader;
        /**
         * True from the moment an ad is bound to the template until the next loadAd call clears
         * it.
         */
        boolean mIsLoaded;
        TemplateView mTemplateView;
        FrameLayout mAdLayout;
        /**
         * Copied from NativeAdInfo; false when info is not a NativeAdInfo, so no timed refresh is
         * armed.
         */
        boolean mScheduleReload;
        Timer mTimer;
        NativeAdStyle mNativeAdStyle;
        UnifiedNativeAd mUnifiedNativeAd;
        /**
         * True while a timer-driven reload is in flight; canShow ORs it into its result.
         */
        boolean mScheduleLoading;

        public NativAdWrapper(int entranceType, String adID, AdInfo info) {
            super(AdManager.AD_TYPE_NATIVE, entranceType, adID);
            mIsLoaded = false;
            // Any other AdInfo type, or null, fails instanceof and leaves mScheduleReload false
            // and mNativeAdStyle null, so the default style chain is used.
            if (info instanceof NativeAdInfo) {
                NativeAdInfo nativeAdInfo = (NativeAdInfo) info;
                mScheduleReload = nativeAdInfo.mScheduleReload;
                mNativeAdStyle = nativeAdInfo.mAdStyle;
            }

            mAdLoader = new AdLoader.Builder(mContext, mAdId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                            // The previous ad is destroyed before the new one replaces it, so at
                            // most one UnifiedNativeAd is held.
                            if (mUnifiedNativeAd != null) {
                                mUnifiedNativeAd.destroy();
                            }
                            mUnifiedNativeAd = unifiedNativeAd;
                            // A new layout is inflated for each delivered ad, so mAdLayout always
                            // points at the newest one and show attaches whatever is current.
                            mAdLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(com.galnono.c.a_2.b.ad_google_native_layout, null);
                            mTemplateView = (TemplateView) mAdLayout.findViewById(com.galnono.c.a_2.a_3.my_template);
                            // Styles are applied before the ad is set, so the template renders
                            // with them from the start.
                            mTemplateView.setStyles(getNativeTemplateStyle());
                            mTemplateView.setNativeAd(unifiedNativeAd);
                            // mIsLoaded flips here, in the delivery callback, not in the
                            // listener's onAdLoaded below; the two are separate callbacks.
                            mIsLoaded = true;
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            a_2.b(TAG, "native onAdLeftApplication");
                            if (mListener != null) {
                                mListener.onAdLeftApplication(AdManager.AD_TYPE_NATIVE, mEntranceType);
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            a_2.b(TAG, "native onAdLoaded orgAdId " + mOrgAdId);
                            if (mListener != null)
                                mListener.onAdLoaded(AdManager.AD_TYPE_NATIVE, mEntranceType);

                            // Clearing mScheduleLoading on both success and failure ends the
                            // window in which canShow is forced to true.
                            mScheduleLoading = false;

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            a_2.b(TAG, "native onAdFailedToLoad");
                            mScheduleLoading = false;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            a_2.b(TAG, "native onAdClicked");
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            a_2.b(TAG, "native onAdClosed");
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            a_2.b(TAG, "native onAdOpened orgAdId " + mOrgAdId);
                        }
                    }).build();
        }

        /**
         * Chooses between two builder chains: with a NativeAdStyle, every value comes from its
         * fields; without one, a fixed chain uses 12.0F, 9.0F and 9.0F.
         */
        private com.google.android.ads.nativetemplates.a_2 getNativeTemplateStyle() {
            com.google.android.ads.nativetemplates.a_2 styles;
            if (mNativeAdStyle != null) {
                styles = new com.google.android.ads.nativetemplates.a_2.a_3().a(mNativeAdStyle.mainBackgroundColor)
                        .b(mNativeAdStyle.primaryTextSize).b(mNativeAdStyle.primaryTextColor)
                        .c(mNativeAdStyle.secondaryTextSize).c(mNativeAdStyle.secondaryTextColor)
                        .a(mNativeAdStyle.buttonTextSize).a(mNativeAdStyle.buttonTextColor)
                        .a(mNativeAdStyle.buttonBackgroundDrawable).a();
            } else {
                styles = new com.google.android.ads.nativetemplates.a_2.a_3().b(12.0F).c(9.0F).a(9.0F).a();
            }
            return styles;
        }

        @Override
        public void destroy() {
            // The timer is cancelled first so a pending refresh cannot fire after the ad is gone;
            // nulling mUnifiedNativeAd keeps a later delivery from destroying it twice.
            if (mTimer != null)
                mTimer.cancel();
            if (mUnifiedNativeAd != null)
                mUnifiedNativeAd.destroy();
            mUnifiedNativeAd = null;
        }

        @Override
        public void loadAd() {
            // mIsLoaded is cleared even when a request is already running and the method returns
            // early, so isLoaded stays false until that request delivers.
            mIsLoaded = false;
            if (mAdLoader.isLoading())
                return;
            mAdLoader.loadAd(new AdRequest.Builder().build());
            a_2.a(TAG, "load native isTest " + mIsTest + ", adId " + mAdId);
        }


        @Override
        public void setNativeAdStyle(NativeAdStyle style) {
            // The style is stored even with no template yet, so the next delivered ad uses it; an
            // existing template is restyled at once.
            mNativeAdStyle = style;
            if (mTemplateView != null) {
                mTemplateView.setStyles(getNativeTemplateStyle());
            }

        }

        @Override
        public void show(Activity activity, ViewGroup container) {
            // With no ad bound yet, show does nothing, and no timer is armed.
            if (mAdLayout != null) {
                c_2.a(mAdLayout);
                container.addView(mAdLayout);
                if (mScheduleReload) {
                    try {
                        // Any earlier timer is cancelled, so repeated shows leave at most one
                        // pending refresh.
                        if (mTimer != null)
                            mTimer.cancel();
                        mTimer = new Timer();
                        // The delay is b_2.a().h() seconds turned into milliseconds, e.g. 30 gives
                        // 30000; schedule with a single delay runs the task once.
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The Timer thread hands the check to the main thread. It reloads
                                // only while the layout is still attached and visible and no
                                // request is already in flight.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isShown() && !mAdLoader.isLoading()) {
                                            // This flag makes canShow report true while the timed
                                            // refresh is loading. It is cleared again in onAdLoaded
                                            // or onAdFailedToLoad.
                                            mScheduleLoading = true;
                                            loadAd();
                                        }
                                    }
                                });
                            }
                        }, b_2.a().h() * 1000);
                    } catch (Exception e) {
                        // A scheduling error, such as IllegalArgumentException for a negative
                        // delay, is printed and swallowed, leaving the ad shown without a refresh.
                        e.printStackTrace();
                    }
                }
            }

        }

        @Override
        public boolean isLoaded() {
            // Unlike the other wrappers, this one does not consult canLoadAd.
            return mIsLoaded;
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }

        private boolean isShown() {
            // Counts as shown only when the layout has a parent and its own visibility is VISIBLE;
            // the visibility of ancestors is not checked.
            return mAdLayout != null && mAdLayout.getParent() != null && mAdLayout.getVisibility() == View.VISIBLE;
        }

        @Override
        public boolean canShow() {
            // While a timed refresh is in flight, mIsLoaded is false; the flag makes this return
            // true whatever the base check decides.
            return super.canShow() || mScheduleLoading;
        }
    }

    /**
     * Banner wrapper around one AdView of standard banner size; the same view is reused across
     * loads and placed at the bottom centre of the container.
     */
    private class BannerAdWrapper extends AdWrapper{
        AdView mAdView;
        boolean mIsLoaded = false;

        public BannerAdWrapper(int entranceType, String adID) {
            super(AdManager.AD_TYPE_BANNER, entranceType, adID);
            mAdView = new AdView(mContext);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(adID);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // mIsLoaded is set before the listener is told, so a listener that calls
                    // isLoaded sees true.
                    mIsLoaded = true;
                    a_2.b(TAG, "BannerAd onAdLoaded, orgAdId " + mOrgAdId);
                    if (mListener != null) {
                        mListener.onAdLoaded(AdManager.AD_TYPE_BANNER, mEntranceType);
                    }
                }

                @Override
                public void onAdClosed() {
                    a_2.b(TAG, "InterstitialAd onAdClosed");
                    // Reloads the AdView directly instead of through loadAd, so mIsLoaded keeps
                    // its current value during this request.
                    mAdView.loadAd(new AdRequest.Builder().build());
                    if (mListener != null)
                        mListener.onAdClosed(AdManager.AD_TYPE_BANNER, mEntranceType);
                }

                @Override
                public void onAdOpened() {
                    a_2.a(TAG, "BannerAd onAdOpened orgAdId " + mOrgAdId);
                }

                @Override
                public void onAdLeftApplication() {
                    if (mListener != null) {
                        mListener.onAdLeftApplication(AdManager.AD_TYPE_BANNER, mEntranceType);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.d(TAG, "BannerAd onAdFailedToLoad errorCode=" + i);
                }

                @Override
                public void onAdClicked() {

                }
            });
        }

        @Override
        public void destroy() {
            // Destroys the SDK view; the wrapper keeps its reference in mAdView.
            mAdView.destroy();
        }

        @Override
        public boolean isLoaded() {
            if (!canLoadAd())
                return false;
            return mIsLoaded;
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }

        @Override
        public void show(Activity activity, ViewGroup container) {
            if (mAdView != null) {
                c_2.a(mAdView);
                // Wrap-content size with bottom and horizontal-centre gravity places the banner at
                // the bottom edge of a FrameLayout container.
                FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                container.addView(mAdView, p);
            }
        }

        @Override
        public void loadAd() {
            // Cleared before the in-flight check, so a call during a pending request still makes
            // isLoaded false until that request finishes.
            mIsLoaded = false;
            if (mAdView.isLoading())
                return;
            mAdView.loadAd(new AdRequest.Builder().build());
            a_2.a(TAG, "load banner isTest " + mIsTest + ", adId " + mAdId);
        }


    }

    // In test mode the wrappers load test ids, while mOrgAdId keeps the configured id.
    @Override
    protected void addRewawrdedAd(int entranceType, String[] ids) {
        // The copy lets test ids overwrite entries while ids keeps the configured values for
        // mOrgAdId; an empty array yields an empty wrapper array, which is still stored.
        String[] adIds = Arrays.copyOf(ids, ids.length);
        if (mIsTest) {
            for (int i = 0; i < adIds.length; i++) {
                adIds[i] = AD_ID_REWARDED_TEST;
            }
        }
        RewardedAdWrapper[] rewardedAdWrapper = new RewardedAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; ++i) {
            // Index i pairs the requested id with ids[i]; in test mode with ids {X, Y}, both
            // wrappers request the rewarded test id while their mOrgAdId are X and Y.
            rewardedAdWrapper[i] = new RewardedAdWrapper(entranceType, adIds[i]);
            rewardedAdWrapper[i].mOrgAdId = ids[i];
        }
        // put replaces any wrappers already stored for this entrance type; the replaced ones are
        // not destroyed here.
        mRewardedMap.put(entranceType, rewardedAdWrapper);
    }

    @Override
    protected void addInterstitialAd(int entranceType, String[] ids) {
        // Same copy-and-swap pattern as the rewarded case, with the interstitial test id.
        String[] adIds = Arrays.copyOf(ids, ids.length);
        if (mIsTest) {
            for (int i = 0; i < adIds.length; i++) {
                adIds[i] = AD_ID_INTERSTITIAL_TEST;
            }
        }
        InterstitialAdWrapper[] interstitialAdWrappers = new InterstitialAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; ++i) {
            interstitialAdWrappers[i] = new InterstitialAdWrapper(entranceType, adIds[i]);
            interstitialAdWrappers[i].mOrgAdId = ids[i];
        }
        // Replaces any interstitial wrappers already mapped to this entrance type.
        mInterstitialMap.put(entranceType, interstitialAdWrappers);
    }

    @Override
    protected void addBannerAd(int entranceType, String[] ids) {
        // Same pattern, with the banner test id; each wrapper builds its own AdView at once.
        String[] adIds = Arrays.copyOf(ids, ids.length);
        if (mIsTest) {
            for (int i = 0; i < adIds.length; i++) {
                adIds[i] = AD_ID_BANNER_TEST;
            }
        }
        BannerAdWrapper[] bannerAdWrappers = new BannerAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; ++i) {
            bannerAdWrappers[i] = new BannerAdWrapper(entranceType, adIds[i]);
            bannerAdWrappers[i].mOrgAdId = ids[i];
        }
        mBannerMap.put(entranceType, bannerAdWrappers);
    }

    @Override
    protected void addNativeAd(int entranceType, String[] ids, AdInfo info) {
        // Same pattern, with the native test id; each wrapper builds its own AdLoader at once.
        String[] adIds = Arrays.copyOf(ids, ids.length);
        if (mIsTest) {
            for (int i = 0; i < adIds.length; i++) {
                adIds[i] = AD_ID_NATIVE_TEST;
            }
        }
        NativAdWrapper[] nativAdWrappers = new NativAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; ++i) {
            // Every wrapper receives the same info, so all of them share one style and one reload
            // setting.
            nativAdWrappers[i] = new NativAdWrapper(entranceType, adIds[i], info);
            nativAdWrappers[i].mOrgAdId = ids[i];
        }
        mNativeMap.put(entranceType, nativAdWrappers);
    }

    /**
     * No key is stored; ad unit ids alone select the ads for this proxy.
     */
    @Override
    public void setKey(String key) {

    }

    @Override
    public int getProxyType() {
        return AdManager.PROXY_TYPE_ADMOB;
    }

    /**
     * Returns false for every type: rewarded uses the passed activity, interstitial shows itself,
     * and banner and native go into the passed container.
     */
    @Override
    public boolean needStartActivtyToShowAd(int adType, int entranceType) {
        return false;
    }

    /**
     * The lifecycle calls do nothing here; wrappers are torn down only through their own destroy
     * methods.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
