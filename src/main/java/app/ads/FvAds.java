/*
 * Supplies ads that need no network loading. Each entry decides by random rolls against AdConfig
 * probabilities whether it may show, and showing opens a dialog created by reflection. FvAdEntry
 * keeps three flags (online, offline, unload) that updateProbabilities re-rolls from one shared
 * random value, at most once every 3 seconds unless forced. isLoaded and isReady check network
 * state through AdUtils to pick which flags count, and isLoaded re-rolls only flags that are
 * false. canShowAd and forceRefresh let callers query or re-roll the flags of all entries for an
 * entrance.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.galnono.AdUtils;
import com.galnono.android.game.library.ui.dialog.AdDialog;

import common.AdConfig;
import common.Logger;
import params.AdParams;
import analytics.Analytics;
import remoteconfig.RemoteConfigManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Random;

public class FvAds extends AdProvider {
    /**
     * Used for the network checks that decide whether the online/unload flags or the offline flag
     * apply.
     */
    public Context context;

    public class FvAdEntry extends AdEntry {
        /**
         * Results of the latest rolls; they start false and are set by the constructor's first
         * roll.
         */
        public boolean mCanShowOnline, mCanShowOffline, mCanShowUnload;
        /**
         * Zero means never rolled, which bypasses the 3-second throttle on the first call.
         */
        public long mLastUpdateTime;

        public FvAdEntry(int adType, int entrance) {
            super(adType, entrance, "");
            // Rolls all three flags at once (7 = 1|2|4); the throttle cannot apply yet because
            // mLastUpdateTime is still 0.
            updateProbabilities(7);
        }

        // showType bits: 1 online, 2 offline, 4 unload
        public boolean canShow(int showType) {
            // Bits are checked online, then offline, then unload, and the first allowed one wins.
            // For example, showType 6 ignores the online flag and checks offline, then unload.
            if ((showType & 1) != 0) {
                if (canShowOnline()) {
                    Logger.debug("FvAd", "canShow online");
                    return true;
                }
            }

            if ((showType & 2) != 0) {
                if (canShowOffline()) {
                    Logger.debug("FvAd", "canShow offline");
                    return true;
                }
            }

            if ((showType & 4) != 0) {
                if (canUnload()) {
                    Logger.debug("FvAd", "canShow unload");
                    return true;
                }
            }

            return false;
        }

        public boolean canShowOffline() {
            return mCanShowOffline;
        }

        public boolean canShowOnline() {
            return mCanShowOnline;
        }

        public boolean canUnload() {
            return mCanShowUnload;
        }

        public final void updateProbabilities(int showType) {
            updateProbabilities(showType, false);
        }

        // Rolls the show chances again; unless forced, at most once every 3 seconds
        public final void updateProbabilities(int showType, boolean forceUpdate) {
            try {
                long currentTime = SystemClock.uptimeMillis();
                if (!forceUpdate) {
                    // The throttle covers all bits together. Example: last roll at 10000 ms and a
                    // call at 12000 ms gives 2000 < 3000, so nothing changes, even for a bit that
                    // was not rolled last time; a call at 13000 ms rolls again.
                    if (mLastUpdateTime != 0 && (currentTime - mLastUpdateTime) < 3 * 1000) {
                        return;
                    }
                }
                Logger.debug("FvAd", "updateProb enter " + showType);
                Random rand = new Random();
                // One value from 0 to 99 serves every bit in this call. With online 0.3 and
                // offline 0.5, value 40 sets online false and offline true, and a bit with a
                // higher probability always passes when a lower one does.
                int value = rand.nextInt(100);
                if ((showType & 1) != 0) {
                    float prob = AdConfig.getInstance().getOnlineProb(type, entrance);

                    // A probability of 1 or more always passes. Example: 0.25 passes when value <
                    // 25, which is 25 of the 100 outcomes; 0 or below never passes.
                    if (prob >= 1) {
                        mCanShowOnline = true;
                    } else {
                        mCanShowOnline = value < prob * 100;
                    }
                    Logger.debug("FvAd", "updateProb online entrance " + entrance + ", prob " + prob + ", canShowOnline " + mCanShowOnline + ", adtype " + type + ", value " + value);
                }

                if ((showType & 2) != 0) {
                    float prob = AdConfig.getInstance().getOfflineProb(type, entrance);
                    if (prob >= 1) {
                        mCanShowOffline = true;
                    } else {
                        mCanShowOffline = value < prob * 100;
                    }
                    Logger.debug("FvAd", "updateProb offline entrance " + entrance + ", prob " + prob + ", canShowOffline " + mCanShowOffline + ", adtype " + type + ", value " + value);
                }

                if ((showType & 4) != 0) {
                    float prob = AdConfig.getInstance().getUnloadProb(type, entrance);
                    if (prob >= 1) {
                        mCanShowUnload = true;
                    } else {
                        mCanShowUnload = value < prob * 100;
                    }
                    Logger.debug("FvAd", "updateProb unload entrance " + entrance + ", prob " + prob + ", mCanShowUnload " + mCanShowUnload + ", adtype " + type + ", value " + value);
                }
                // Stamped only after a full roll, so a roll that throws does not start the
                // throttle window.
                mLastUpdateTime = currentTime;
            } catch (Exception e) {
                e.printStackTrace();

                // Any failure, such as AdConfig throwing, turns off all three flags, so the entry
                // reports nothing showable.
                mCanShowOnline = mCanShowOffline = mCanShowUnload = false;
            }
        }

        @Override
        public boolean isReady() {
            boolean ready = super.isReady();
            if (!ready) {
                return false;
            }

            // Unlike isLoaded, this only reads the current flags and never re-rolls.
            if (AdUtils.isNetworkAvailable(context)) {
                return (canShowOnline() || canUnload());
            }

            return canShowOffline();
        }

        @Override
        public void destroy() {

        }

        @Override
        public void load() {

        }

        @Override
        public boolean isLoaded() {
            try {
                // Offline, only the offline flag matters, and it is re-rolled only while false, so
                // once true it stays true until a forced refresh.
                if (!AdUtils.isNetworkAvailable(context)) {
                    if (!canShowOffline()) {
                        updateProbabilities(2);
                    }
                    Logger.debug("FvAd", "isLoaded offline " + canShowOffline());
                    return canShowOffline();
                }

                // Re-rolls only flags that are currently false. Example: online true and unload
                // false gives showType 4, so only unload is rolled and online keeps its true
                // value.
                int showType = 0;
                if (!canShowOnline()) {
                    showType |= 1;
                }
                if (!canUnload()) {
                    showType |= 4;
                }
                if (showType != 0) {
                    updateProbabilities(showType);
                }
                Logger.debug("FvAd", "isLoaded online " + canShowOnline() + ", unload " + canUnload());
                return canShowOnline() || canUnload();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when the checks above throw.
            return false;
        }

        @Override
        public void show(Activity activity, ViewGroup adViewGroup) {
            try {
                // The dialog class is found by name and built through its (Context, String,
                // Boolean) constructor. getDeclaredConstructor needs the boxed Boolean.class to
                // match, and the arguments are the AdConfig dialog config and the
                // "FV_Ad_Show_Hint" remote config value.
                Class cls = Class.forName("com.galnono.android.game.library.ui.dialog.AdDialog");
                Constructor ctor = cls.getDeclaredConstructor(Context.class, String.class, Boolean.class);
                ctor.setAccessible(true);
                Object dialog = ctor.newInstance(activity, AdConfig.getInstance().getDialogConfig(), RemoteConfigManager.getInstance().getBoolean("FV_Ad_Show_Hint"));

                Class onDismissListenerClass = Class.forName("android.content.DialogInterface$OnDismissListener");
                // The proxy implements DialogInterface.OnDismissListener; only onDismiss does
                // anything, and it reports onClosed for this entry.
                Object onDismissListenerProxy = Proxy.newProxyInstance(onDismissListenerClass.getClassLoader(),
                        new Class[]{onDismissListenerClass},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                if (method.getName().equals("onDismiss")) {
                                    if (listener != null)
                                        listener.onClosed(getOuter(), type, entrance);
                                }
                                return null;
                            }
                        });

                Method setOnDismissListenerMethod = cls.getMethod("setOnDismissListener", onDismissListenerClass);
                setOnDismissListenerMethod.invoke(dialog, onDismissListenerProxy);

                // On onClick, the first argument is taken as a package name and logged with the
                // current network state; failures are swallowed, so nothing is thrown back into
                // the dialog.
                Object onAdClickListenerProxy = Proxy.newProxyInstance(AdDialog.OnAdClickListener.class.getClassLoader(),
                        new Class[]{AdDialog.OnAdClickListener.class},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                try {
                                    if (method.getName().equals("onClick")) {
                                        String pkgName = (String) args[0];
                                        Bundle bundle = new Bundle();
                                        bundle.putString("package", pkgName);
                                        bundle.putBoolean("network", AdUtils.isNetworkAvailable(context));
                                        Analytics.getInstance().logEvent("fvad_dialog_click", bundle);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return null;
                            }
                        });

                Method setOnAdClickListenerMethod = cls.getMethod("setOnAdClickListener", AdDialog.OnAdClickListener.class);
                setOnAdClickListenerMethod.invoke(dialog, onAdClickListenerProxy);

                // The dialog decides whether it has anything to show; when it does not, the
                // listener gets onShowFailed and no dialog appears.
                Method canShowMethod = cls.getMethod("canShow");
                Object canShowRes = canShowMethod.invoke(dialog);

                if ((Boolean) canShowRes) {
                    Method showMethod = cls.getDeclaredMethod("show");
                    showMethod.invoke(dialog);

                    Method getShowPackageNameMethod = cls.getDeclaredMethod("getShowPackageName");
                    String showPackageName = (String) getShowPackageNameMethod.invoke(dialog);

                    Bundle bundle = new Bundle();
                    // If the dialog reports no package name, the event is still logged, with an
                    // empty bundle.
                    if (showPackageName != null) {
                        bundle.putString("package", showPackageName);
                        bundle.putBoolean("network", AdUtils.isNetworkAvailable(context));
                    }
                    Analytics.getInstance().logEvent("fvad_dialog_show", bundle);

                    if (listener != null) {
                        // Opened, impression and completed are all reported right after show()
                        // returns, without waiting for the user.
                        listener.onOpened(getOuter(), type, entrance);
                        listener.onImpression(getOuter(), type, entrance);
                        listener.onCompleted(getOuter(), type, entrance);
                    }
                } else {
                    if (FvAds.this.listener != null) {
                        FvAds.this.listener.onShowFailed(getOuter(), type, entrance);
                    }
                }
            } catch (Exception e) {
                // Any reflective failure, such as a missing method or a bad cast, is reported as
                // onShowFailed.
                e.printStackTrace();

                if (FvAds.this.listener != null) {
                    FvAds.this.listener.onShowFailed(getOuter(), type, entrance);
                }
            }
        }

        private FvAds getOuter() {
            return FvAds.this;
        }
    }

    public FvAds(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBlocked(int adType, int entrance) {
        // Never blocks any ad type or entrance.
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Returns false for the provider as a whole; entries still answer isReady and isLoaded on
        // their own.
        return false;
    }

    /**
     * Returns true at the first ready FvAdEntry whose canShow passes for the given bits; it reads
     * the flags without re-rolling and returns false when the provider is unavailable or has no
     * entries.
     */
    public boolean canShowAd(int showType, int adType, int entranceType) {
        if (!isAvailable(adType, entranceType)) {
            return false;
        }

        AdEntry[] adEntries = getEntries(adType, entranceType);
        if (adEntries == null || adEntries.length == 0) {
            return false;
        }
        for (AdEntry adEntry : adEntries) {
            if (adEntry.isReady() && adEntry instanceof FvAdEntry) {
                FvAdEntry entry = (FvAdEntry) adEntry;
                if (entry.canShow(showType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Re-rolls the given bits on every FvAdEntry, ignoring the throttle. Returns false for a
     * missing or empty entry array or when an exception is thrown, and true otherwise, even when
     * no entry was an FvAdEntry.
     */
    public boolean forceRefresh(int showType, int adType, int entranceType) {
        try {
            AdEntry[] adEntries = getEntries(adType, entranceType);
            if (adEntries == null || adEntries.length == 0) {
                return false;
            }

            for (AdEntry adEntry : adEntries) {
                if (adEntry instanceof FvAdEntry) {
                    FvAdEntry entry = (FvAdEntry) adEntry;
                    entry.updateProbabilities(showType, true);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void prepareInterstitialAds(int entranceType, String[] adUnitIDs) {
        // The ad unit IDs are not read; each entrance gets exactly one entry with an empty ID,
        // replacing any earlier array.
        FvAdEntry entry = new FvAdEntry(1, entranceType);
        interstitialEntries.put(entranceType, new AdEntry[]{entry});
    }

    @Override
    public void prepareRewardedAds(int entranceType, String[] adUnitIDs) {
        FvAdEntry entry = new FvAdEntry(0, entranceType);
        rewardedEntries.put(entranceType, new AdEntry[]{entry});
    }

    /**
     * Banner formats are not prepared by this provider, so banner lookups find no FvAds entries.
     */
    @Override
    public void prepareBannerVariantAds(int entranceType, String[] adUnitID, AdParams params) {

    }

    @Override
    public void preloadCustom(int entranceType, String[] adUnitID) {

    }

    @Override
    public void preloadFallback(int entranceType, String[] adUnitID) {

    }

    /**
     * No lifecycle or event work; entries hold no resources to release.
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

    @Override
    public String getName() {
        // Provider name string used to identify this source.
        return "FvAd";
    }

    @Override
    public void prepareBannerAds(int entranceType, String[] adIDs) {

    }

    @Override
    public int getType() {
        return -1;
    }
}
