/*
 * Wraps the Audience Network SDK behind AdProvider, with one entry class per ad format. Each entry
 * creates its SDK ad object from the shared context and starts loads. It reports readiness from
 * its own flags or from SDK state, and shows the ad on request. Each entry's SDK listener forwards
 * load, click, impression, completion and close events to the provider's listener through
 * getOuter(), tagged with the entry's type code and entrance. The prepare methods build one entry
 * per ad unit ID, in array order, and store the array under the entrance type in the inherited
 * maps.
 */
package app.ads;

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
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.galnono.AdUtils;
import common.Logger;
import params.AdParams;

public class FacebookAds  extends AdProvider {
    /**
     * Read by every entry constructor to build its SDK ad object, so it must hold the
     * constructor's Context before any prepare method runs.
     */
    public Context context;

    /**
     * Banner entry with type code 3 and a fixed 50-dp-high banner size; it tracks load state in
     * its own flags because isLoaded reads the loaded flag rather than asking the SDK view.
     */
    public class BannerEntry extends AdEntry {
        public com.facebook.ads.AdView adView;
        /**
         * Set true only by onAdLoaded and cleared each time load() starts, so a reload makes the
         * banner report not loaded until the new ad arrives.
         */
        public boolean loaded = false;
        /**
         * Guards against overlapping loads; only onAdLoaded or onError clear it.
         */
        public boolean loading;
        public com.facebook.ads.AdListener adListener;

        public BannerEntry(int entranceType, String adID) {
            super(3, entranceType, adID);
            // Built once here and reused for every reload, show and destroy of this entry.
            adView = new com.facebook.ads.AdView(context, adID, AdSize.BANNER_HEIGHT_50);

            // Built once and attached to every load through the load config, so all loads of this
            // view report through the same callbacks.
            adListener = new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    loaded = true;
                    loading = false;
                    Logger.debug("FacebookAd", "BannerAd onAdLoaded");
                    // The listener is read from the provider at callback time, so replacing it
                    // after the entries were built still takes effect.
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onLoaded(getOuter(), type, entrance);
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    loading = false;
                    // Only loading is cleared here; loaded stays false from load(), so isLoaded
                    // reports false and the next load() call may retry. The provider listener gets
                    // no failure event.
                    Log.d("FacebookAd", "BannerAd onAdFailedToLoad errorMsg=" + adError.getErrorMessage() + ", errorCode " + adError.getErrorCode());

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onClicked(getOuter(), type, entrance);
                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    AdEventListener listener = getOuter().listener;
                    // The banner listener has no displayed callback here, so the logged impression
                    // is reported as both onOpened and onImpression.
                    if (listener != null) {
                        listener.onOpened(getOuter(), type, entrance);
                        listener.onImpression(getOuter(), type, entrance);
                    }

                }
            };
        }

        @Override
        public void destroy() {
            adView.destroy();
        }

        @Override
        public void load() {
            // A load() call while one is pending is dropped rather than queued.
            if (loading) {
                return;
            }
            loading = true;
            loaded = false;

            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

            Logger.info("FacebookAd", "load banner isTest " + testMode
                    + ", adId " + adID);
        }

        @Override
        public boolean isLoaded() {
            // isEnabled is always true in this class, so this is just the loaded flag.
            return isEnabled() && loaded;
        }

        @Override
        public void show(Activity activity, ViewGroup adViewGroup) {
            if (adView != null) {
                // Detaches the view from any earlier parent first, because Android's addView
                // throws when the child already has a parent, for example when a banner is shown
                // again in a new container.
                AdUtils.removeViewParent(adView);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pins the banner to the bottom centre of the container at its own wrapped size.
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                adViewGroup.addView(adView, lp);
            }
        }

        private FacebookAds getOuter() {
            return FacebookAds.this;
        }

        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * Shares the banner view, listener and loading logic, and only retags the entry with type code
     * 2.
     */
    public class BannerVariantEntry extends BannerEntry {
        public BannerVariantEntry(int entranceType, String adID, AdParams adParams) {
            super(entranceType, adID);
            // Overwritten after super(...) returns; the listener closures read type when they
            // fire, not when they are built, so their events carry code 2.
            type = 2;
        }
    }

    /**
     * Interstitial entry with type code 1; readiness comes from SDK state plus a local shown flag.
     */
    public class InterstitialEntry extends AdEntry {
        /**
         * Checked first by load(); while false, every load attempt is skipped with a debug log.
         */
        public boolean loadAllowed = true;
        public InterstitialAd interstitialAd;
        public InterstitialAdListener interstitialAdListener;
        public boolean loading = false;
        /**
         * Holds the result of the SDK show() call and makes isReady false until
         * onInterstitialDismissed or onError clears it.
         */
        public boolean shown = false;
        /**
         * Stamped after loadAd is called and used only to log load duration. Example: stamped at
         * 1000 ms and loaded at 3500 ms, the log reads 2500.
         */
        public long loadStartTime;

        public InterstitialEntry(int entranceType, String adUnitId) {
            super(1, entranceType, adUnitId);

            interstitialAd = new InterstitialAd(context, adUnitId);
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onOpened(getOuter(), type, entrance);
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Logger.debug("FacebookAd", "InterstitialAd onAdClosed");
                    // Cleared before onClosed fires, so code running in that callback already sees
                    // the entry as not showing.
                    shown = false;

                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onClosed(getOuter(), type, entrance);
                    }
                    // With the inherited autoReload set, the next interstitial starts loading
                    // right after the current one is dismissed.
                    if (autoReload) {
                        load();
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("FacebookAd", "InterstitialAd onAdFailedToLoad errorMsg=" + adError.getErrorMessage() + ", errorCode " + adError.getErrorCode() + " entranceType=" + entrance + " adID=" + adID);
                    // Clears both flags so that after a failed load, or an error while showing, a
                    // later load() is not blocked and isReady is not held false.
                    loading = false;
                    shown = false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    loading = false;
                    Logger.debug("FacebookAd", "InterstitialAd onAdLoaded entranceType=" + entrance + " adID=" + adID);
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onLoaded(getOuter(), type, entrance);
                    }
                    // Elapsed milliseconds since load() stamped loadStartTime.
                    Logger.debug("FacebookAd", "InterstitialAd load time " + (System.currentTimeMillis() - loadStartTime));
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onClicked(getOuter(), type, entrance);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        // Interstitials have no separate completion event here, so the impression
                        // counts as both impression and completion.
                        listener.onImpression(getOuter(), type, entrance);
                        listener.onCompleted(getOuter(), type, entrance);
                    }
                }
            };
        }

        @Override
        public boolean isReady() {
            // An ad still on screen is not offered again even while the SDK reports it as loaded.
            return super.isReady() && !shown;
        }
        @Override
        public void destroy() {
            interstitialAd.destroy();
        }

        @Override
        public void load() {
            // This check runs before the loading guard, so a blocked call leaves loading
            // untouched.
            if (!loadAllowed) {
                Logger.debug("FacebookAd", "loadAd block!!!");
                return;
            }

            if (loading) {
                return;
            }
            loading = true;
            // The load config attaches the listener, so every outcome of this load arrives through
            // interstitialAdListener.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            Logger.info("FacebookAd","load Interstitial isTest " + testMode
                    + ",entranceType" + entrance
                    + ", adId " + adID);

            loadStartTime = System.currentTimeMillis();
        }

        @Override
        public boolean isLoaded() {
            // Relies on the SDK rather than a local flag, and an ad the SDK has invalidated counts
            // as not loaded.
            return isEnabled() && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
        }

        @Override
        public void show(Activity activity, ViewGroup adViewGroup) {
            Log.i("ad", "ad show interstitial");
            // The SDK returns whether display started, and that result becomes the shown flag that
            // isReady checks.
            shown = interstitialAd.show();
        }

        public boolean isEnabled() {
            return true;
        }

        private FacebookAds getOuter() {
            return FacebookAds.this;
        }
    }

    /**
     * Rewarded video entry with type code 0; it reports completion separately from close.
     */
    public class RewardedEntry extends AdEntry {
        public RewardedVideoAd rewardedAd;
        public RewardedVideoAdListener rewardedAdListener;
        public boolean loading;
        public long loadStartTime;
        /**
         * Stamped on every logged impression.
         */
        public long lastShownTime;

        public RewardedEntry(int entranceType, String adUnitId) {
            super(0, entranceType, adUnitId);

            rewardedAd = new RewardedVideoAd(context, adUnitId);
            rewardedAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    loading = false;
                    // Only loading is cleared, so the next load() may retry; the provider listener
                    // gets no failure event.
                    Logger.debug("FacebookAd", "onRewardedAdFailedToLoad type " + entrance+", errorMsg "+adError.getErrorMessage()+", errorCode "+adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    loading = false;
                    Logger.debug("FacebookAd", "onRewardedAdLoaded type " + entrance);
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onLoaded(getOuter(), type, entrance);
                    }

                    Logger.debug("FacebookAd", "RewardedAd load time " + (System.currentTimeMillis() - loadStartTime));
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onClicked(getOuter(), type, entrance);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Logger.debug("FacebookAd", "onRewardedAdOpened type " + entrance);

                    AdEventListener listener = getOuter().listener;
                    // Stamped before the listener calls, so the time reflects the impression even
                    // if a listener throws.
                    lastShownTime = System.currentTimeMillis();
                    if (listener != null) {
                        // The impression doubles as the open event; completion comes later from
                        // onRewardedVideoCompleted.
                        listener.onOpened(getOuter(), type, entrance);
                        listener.onImpression(getOuter(), type, entrance);
                    }
                }

                @Override
                public void onRewardedVideoCompleted() {
                    Logger.debug("FacebookAd", "onUserEarnedReward type " + entrance);
                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        // Fires when the video finishes, before the close event, so listeners can
                        // tell a finished view from an early close.
                        listener.onCompleted(getOuter(), type, entrance);
                    }
                }

                @Override
                public void onRewardedVideoClosed() {
                    Logger.debug("FacebookAd", "onRewardedAdClosed type " + entrance);

                    AdEventListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onClosed(getOuter(), type, entrance);
                    }

                    // With autoReload set, a new rewarded ad starts loading as soon as the old one
                    // is closed.
                    if (autoReload) {
                        load();
                    }
                }
            };
        }

        @Override
        public void destroy() {
            rewardedAd.destroy();
        }

        @Override
        public void load() {
            // As with the other entries, a call during a pending load is ignored.
            if (loading) {
                return;
            }
            loading = true;

            rewardedAd.loadAd(rewardedAd.buildLoadAdConfig().withAdListener(rewardedAdListener).build());

            Logger.info("FacebookAd", "load reward isTest " + testMode
                    + ", adId " + adID);

            loadStartTime = System.currentTimeMillis();
        }

        @Override
        public boolean isLoaded() {
            // Like the interstitial entry, this reads SDK state, and an invalidated ad counts as
            // not loaded.
            return isEnabled() && rewardedAd.isAdLoaded() && !rewardedAd.isAdInvalidated();
        }

        @Override
        public void show(Activity activity, ViewGroup adViewGroup) {
            Log.i("ad", "ad show reward");
            // The show result is ignored and there is no shown flag, so isReady is not held false
            // while the video plays.
            rewardedAd.show();
        }

        public boolean isEnabled() {
            return true;
        }

        private FacebookAds getOuter() {
            return FacebookAds.this;
        }
    }

    public FacebookAds(Context context) {
        this.context = context;
    }

    @Override
    public void setTestMode(boolean testMode) {
        // Once the inherited initialized flag is set, later calls change nothing, including the
        // SDK test-mode setting.
        if (initialized) {
            return;
        }
        // Initializes the SDK before applying settings; callback mode makes integration problems
        // reach the onError callbacks instead of being raised.
        AudienceNetworkAds.initialize(context);
        AdSettings.setTestMode(testMode);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        super.setTestMode(testMode);
    }

    @Override
    public void prepareBannerAds(int entranceType, String[] adUnitIDs) {
        // One entry per ad unit ID in array order; an empty ID array stores an empty array for the
        // entrance.
        BannerEntry[] bannerEntries = new BannerEntry[adUnitIDs.length];
        for (int i = 0; i < adUnitIDs.length; i++) {
            bannerEntries[i] = new BannerEntry(entranceType, adUnitIDs[i]);
        }
        this.bannerEntries.put(entranceType, bannerEntries);
    }

    @Override
    public void prepareBannerVariantAds(int entranceType, String[] adUnitIDs, AdParams adParams) {
        // Every variant entry gets the same adParams object.
        BannerVariantEntry[] bannerEntries = new BannerVariantEntry[adUnitIDs.length];
        for (int i = 0; i < adUnitIDs.length; i++) {
            bannerEntries[i] = new BannerVariantEntry(entranceType, adUnitIDs[i], adParams);
        }
        this.bannerVariantEntries.put(entranceType, bannerEntries);
    }

    @Override
    public void prepareInterstitialAds(int entranceType, String[] adUnitIDs) {
        InterstitialEntry[] interstitialEntries = new InterstitialEntry[adUnitIDs.length];
        for (int i = 0; i < adUnitIDs.length; i++) {
            interstitialEntries[i] = new InterstitialEntry(entranceType, adUnitIDs[i]);
        }
        this.interstitialEntries.put(entranceType, interstitialEntries);
    }

    @Override
    public void prepareRewardedAds(int entranceType, String[] adUnitIDs) {
        RewardedEntry[] rewardedEntries = new RewardedEntry[adUnitIDs.length];
        for (int i = 0; i < adUnitIDs.length; i++) {
            rewardedEntries[i] = new RewardedEntry(entranceType, adUnitIDs[i]);
        }
        this.rewardedEntries.put(entranceType, rewardedEntries);
    }

    /**
     * No provider-level lifecycle work; each entry's SDK object is released through its own
     * destroy().
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onEvent(String event) {

    }

    /**
     * Custom and fallback preloads do nothing for this provider.
     */
    @Override
    public void preloadCustom(int entranceType, String[] adUnitID) {

    }

    @Override
    public void preloadFallback(int entranceType, String[] adUnitID) {

    }

    @Override
    public String getName() {
        // Provider name string used to identify this source.
        return "Facebook";
    }

    @Override
    public int getType() {
        return 1;
    }
}
