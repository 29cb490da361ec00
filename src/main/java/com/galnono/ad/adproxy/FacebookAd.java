/*
 * Implements the ad proxy on the Audience Network SDK. Each unit id becomes a wrapper that owns
 * one SDK object: a RewardedVideoAd, an InterstitialAd or a BANNER_HEIGHT_50 AdView. Native
 * entries reuse the banner wrapper under the native type. init starts the SDK before the base init
 * builds and preloads those wrappers through the add methods. SDK listener callbacks are relayed
 * to the enclosing proxy's mListener, and the rewarded and interstitial wrappers request a new ad
 * when one is closed.
 */
package com.galnono.ad.adproxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.galnono.a_2;
import com.galnono.ad.AdInfo;
import com.galnono.ad.AdManager;
import com.galnono.c_2;

public class FacebookAd extends AdProxy {
    static final String TAG = "FacebookAd";

    private Context mContext;
    /**
     * The context initializes the SDK and creates every ad object, so it must be set before init;
     * the inner wrapper classes also read mListener and mIsTest from this proxy.
     */
    public FacebookAd(Context context) {
        mContext = context;
    }

    @Override
    public void setKey(String key) {

    }

    @Override
    protected void addNativeAd(int entranceType, String[] adIds, AdInfo info) {
        NativAdWrapper[] wrappers = new NativAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; i++) {
            wrappers[i] = new NativAdWrapper(entranceType, adIds[i], info);
        }

        mNativeMap.put(entranceType, wrappers);
    }

    @Override
    protected void addRewawrdedAd(int entranceType, String[] adIds) {
        RewardedAdWrapper[] wrappers = new RewardedAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; i++) {
            wrappers[i] = new RewardedAdWrapper(entranceType, adIds[i]);
        }

        mRewardedMap.put(entranceType, wrappers);
    }

    @Override
    protected void addInterstitialAd(int entranceType, String[] adIds) {
        InterstitialAdWrapper[] wrappers = new InterstitialAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; i++) {
            wrappers[i] = new InterstitialAdWrapper(entranceType, adIds[i]);
        }

        mInterstitialMap.put(entranceType, wrappers);
    }

    @Override
    protected void addBannerAd(int entranceType, String[] adIds) {
        BannerAdWrapper[] wrappers = new BannerAdWrapper[adIds.length];
        for (int i = 0; i < adIds.length; i++) {
            wrappers[i] = new BannerAdWrapper(entranceType, adIds[i]);
        }

        mBannerMap.put(entranceType, wrappers);
    }

    @Override
    public int getProxyType() {
        return AdManager.PROXY_TYPE_FACEBOOK;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean needStartActivtyToShowAd(int adType, int entranceType) {
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void init(boolean isTest) {
        if (mInited)
            return;

        AudienceNetworkAds.initialize(mContext);

        AdSettings.setIntegrationErrorMode(
                AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        super.init(isTest);
    }

    private class RewardedAdWrapper extends AdWrapper {
        RewardedVideoAd mRewardedAd;
        /**
         * mLoadTimestamp is set on each load so onAdLoaded can log how long loading took;
         * mLastShowTime is recorded at impression.
         */
        long mLoadTimestamp, mLastShowTime;

        public RewardedAdWrapper(int entranceType, String adId) {
            super(AdManager.AD_TYPE_REWARDED, entranceType, adId);

            mRewardedAd = new RewardedVideoAd(mContext, adId);
            mRewardedAd.setAdListener(new RewardedVideoAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    a_2.b(TAG, "onRewardedAdFailedToLoad type " + mEntranceType + ", errorMsg " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    a_2.b(TAG, "onRewardedAdLoaded type " + mEntranceType);
                    if (mListener != null)
                        mListener.onAdLoaded(AdManager.AD_TYPE_REWARDED, mEntranceType);
                    a_2.b(TAG, "RewardedAd load time " + (System.currentTimeMillis() - mLoadTimestamp));
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    a_2.b(TAG, "onRewardedAdOpened type " + mEntranceType);

                    mLastShowTime = System.currentTimeMillis();
                }

                @Override
                public void onRewardedVideoClosed() {
                    a_2.b(TAG, "onRewardedAdClosed type " + mEntranceType);
                    loadAd();
                    if (mListener != null)
                        mListener.onAdClosed(AdManager.AD_TYPE_REWARDED, mEntranceType);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    a_2.b(TAG, "onUserEarnedReward type " + mEntranceType);
                    if (mListener != null)
                        mListener.onRewarded(AdManager.AD_TYPE_REWARDED, mEntranceType);
                }
            });
        }

        @Override
        public void loadAd() {
            mRewardedAd.loadAd();

            a_2.a(TAG, "load reward isTest " + mIsTest + ", adId " + mAdId);
            mLoadTimestamp = System.currentTimeMillis();
        }

        @Override
        public boolean isLoaded() {
            if (!canLoadAd())
                return false;
            return mRewardedAd.isAdLoaded() && !mRewardedAd.isAdInvalidated();
        }

        @Override
        public void show(Activity activity, ViewGroup container) {
            Log.i("ad", "ad show reward");
            mRewardedAd.show();
        }

        @Override
        public void destroy() {
            mRewardedAd.destroy();
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }
    }

    private class InterstitialAdWrapper extends AdWrapper {
        InterstitialAd mInterstitialAd;
        private long mLoadTimestamp;
        /**
         * Stays true in this class; when false, loadAd returns without requesting an ad.
         */
        boolean mEnableLoadInterstitialAd = true;
        public InterstitialAdWrapper(int entranceType, String adID) {
            super(AdManager.AD_TYPE_INTERSTITIAL, entranceType, adID);

            mInterstitialAd = new InterstitialAd(mContext, adID);

            mInterstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "InterstitialAd onAdFailedToLoad errorMsg="+ adError.getErrorMessage()+" entranceType="+entranceType+" adID="+adID);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    a_2.b(TAG, "InterstitialAd onAdLoaded" +
                            " entranceType=" + entranceType+" adID="+adID);
                    if (mListener != null)
                        mListener.onAdLoaded(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                    a_2.b(TAG, "InterstitialAd load time " + (System.currentTimeMillis() - mLoadTimestamp));
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    if (mListener != null) {
                        mListener.onRewarded(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                        mListener.onAdLeftApplication(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    a_2.b(TAG, "InterstitialAd onAdClosed");

                    loadAd();
                    if (mListener != null)
                        mListener.onAdClosed(AdManager.AD_TYPE_INTERSTITIAL, mEntranceType);
                }
            });
        }

        @Override
        public void loadAd() {
            if(!mEnableLoadInterstitialAd){
                a_2.b(TAG, "loadAd block!!!");
                return;
            }
            mInterstitialAd.loadAd();

            a_2.a(TAG, "load Interstitial isTest " + mIsTest + ",entranceType" + mEntranceType + ", adId " + mAdId);
            mLoadTimestamp = System.currentTimeMillis();
        }

        @Override
        public boolean isLoaded() {
            if (!canLoadAd()) {
                return false;
            }
            return mInterstitialAd.isAdLoaded() && !mInterstitialAd.isAdInvalidated();
        }

        @Override
        public void show(Activity activity, ViewGroup container) {
            Log.i("ad", "ad show interstitial");
            mInterstitialAd.show();
        }

        @Override
        public void destroy() {
            mInterstitialAd.destroy();
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }
    }

    private class BannerAdWrapper extends AdWrapper {
        AdView mAdView;
        /**
         * Readiness comes from SDK callbacks: loadAd resets this to false, so it is true only
         * after onAdLoaded for the latest request, and an error leaves it false.
         */
        boolean mIsLoaded = false;
        public BannerAdWrapper(int entranceType, String adId) {
            super(AdManager.AD_TYPE_BANNER, entranceType, adId);

            mAdView = new AdView(mContext, adId, AdSize.BANNER_HEIGHT_50);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "BannerAd onAdFailedToLoad errorMsg=" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    mIsLoaded = true;
                    a_2.b(TAG, "BannerAd onAdLoaded");
                    if (mListener != null)
                        mListener.onAdLoaded(mAdType, mEntranceType);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A click is relayed as onAdLeftApplication.
                    if (mListener != null)
                        mListener.onAdLeftApplication(mAdType, mEntranceType);
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }

        @Override
        public void loadAd() {
            mIsLoaded = false;
            mAdView.loadAd();
            a_2.a(TAG, "load banner isTest " + mIsTest + ", adId " + mAdId);
        }

        @Override
        public boolean isLoaded() {
            if (!canLoadAd()) {
                return false;
            }
            return mIsLoaded;
        }

        @Override
        public void show(Activity activity, ViewGroup container) {
            if (mAdView != null) {
                c_2.a(mAdView);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                container.addView(mAdView, layoutParams);
            }
        }

        @Override
        public void destroy() {
            mAdView.destroy();
        }

        @Override
        public boolean canLoadAd() {
            return true;
        }
    }

    /**
     * Uses the same banner AdView and only changes mAdType after the banner constructor. The
     * listener reads mAdType when a callback fires, so callbacks and canShow see the native type.
     */
    private class NativAdWrapper extends BannerAdWrapper {

        public NativAdWrapper(int entranceType, String adId, AdInfo info) {
            super(entranceType, adId);
            mAdType = AdManager.AD_TYPE_NATIVE;
        }
    }
}
