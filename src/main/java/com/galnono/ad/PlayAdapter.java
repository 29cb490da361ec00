/*
 * Wraps seven ad providers: the constructor places all of them in allProxies, initAdProxies
 * activates regular ones from a rule string, and getPriorityProxyList orders the active ones for
 * each ad slot. The fallback proxy stays outside the rules. isAdLoaded consults it after the base
 * check, and showAd tries it before and after the regular providers and refreshes it on every
 * exit.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galnono.AdUtils;

import common.Logger;
import common.AdConfig;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseAdAdapter;

import app.ads.AdProvider;
import proxy.AdProviderA;
import proxy.AdProviderP;
import proxy.AdProviderT;
import proxy.AdProviderU;
import proxy.AdProviderY;
import app.ads.FacebookAds;
import app.ads.FvAds;

public class PlayAdapter extends BaseAdAdapter {

    /**
     * Kept for the network check in showAd.
     */
    public Context context;
    public AdProvider firstProxy;
    public AdProvider secondProxy;
    public AdProvider thirdProxy;
    public AdProvider fourthProxy;
    public AdProvider fifthProxy;
    public AdProvider sixthProxy;
    public FvAds fallbackProxy;

    public PlayAdapter(Context context) {
        this.context = context;
        firstProxy = new AdProviderA(context);
        allProxies.add(firstProxy);
        secondProxy = new FacebookAds(context);
        allProxies.add(secondProxy);
        // This provider receives null when the context is not an Activity, for example when it is
        // built from an application context.
        thirdProxy = new AdProviderU(context instanceof Activity ? (Activity) context : null);
        allProxies.add(thirdProxy);
        fourthProxy = new AdProviderY(context);
        allProxies.add(fourthProxy);
        fifthProxy = new AdProviderT(context);
        allProxies.add(fifthProxy);
        sixthProxy = new AdProviderP(context);
        allProxies.add(sixthProxy);
        fallbackProxy = new FvAds(context);
        allProxies.add(fallbackProxy);
    }

    /**
     * Builds the order for one type and position from the priority rule, keeping only proxies that
     * are active and each at most once. Example: rule "TAUA" with active [firstProxy, fifthProxy]
     * gives [fifthProxy, firstProxy], since 'U' is skipped as inactive and the second 'A' as a
     * duplicate.
     */
    @Override
    public List<AdProvider> getPriorityProxyList(int type, int position) {
        synchronized (activeProxies) {
            String rule = AdConfig.getInstance().getPriorityRule(type, position);
            // With no rule, the active list itself is returned, not a copy.
            if (TextUtils.isEmpty(rule)) return activeProxies;
            // Each rule character picks one active proxy, in priority order
            List<AdProvider> list = new ArrayList<>();
            for (int i = 0; i < rule.length(); i++) {
                char letter = rule.charAt(i);
                if (letter == 'A' && !list.contains(firstProxy) && activeProxies.contains(firstProxy)) {
                    list.add(firstProxy);
                } else if (letter == 'F' && !list.contains(secondProxy) && activeProxies.contains(secondProxy)) {
                    list.add(secondProxy);
                } else if (letter == 'U' && !list.contains(thirdProxy) && activeProxies.contains(thirdProxy)) {
                    list.add(thirdProxy);
                } else if (letter == 'Y' && !list.contains(fourthProxy) && activeProxies.contains(fourthProxy)) {
                    list.add(fourthProxy);
                } else if (letter == 'T' && !list.contains(fifthProxy) && activeProxies.contains(fifthProxy)) {
                    list.add(fifthProxy);
                } else if (letter == 'P' && !list.contains(sixthProxy) && activeProxies.contains(sixthProxy)) {
                    list.add(sixthProxy);
                }
            }
            // If no letter matched an active proxy, the full active list is the answer, so a
            // caller gets an empty list only when nothing is active.
            return list.size() > 0 ? list : activeProxies;
        }
    }

    /**
     * Replaces the active set from the rule, in rule order, calling init once per selected proxy
     * even when its letter repeats. For example, "YAY" initializes fourthProxy and then firstProxy
     * and leaves [fourthProxy, firstProxy]. Letters other than the six are ignored.
     */
    @Override
    public void initAdProxies(String rule, boolean testMode) {
        // An empty or null rule leaves the previous active set and the fallback untouched.
        if (TextUtils.isEmpty(rule)) return;
        Logger.debug("PlayAdapter", "adRule initAdProxies " + rule);
        synchronized (activeProxies) {
            activeProxies.clear();
            for (int i = 0; i < rule.length(); i++) {
                char letter = rule.charAt(i);
                if (letter == 'A' && !activeProxies.contains(firstProxy)) {
                    firstProxy.init(testMode);
                    activeProxies.add(firstProxy);
                } else if (letter == 'F' && !activeProxies.contains(secondProxy)) {
                    secondProxy.init(testMode);
                    activeProxies.add(secondProxy);
                } else if (letter == 'U' && !activeProxies.contains(thirdProxy)) {
                    thirdProxy.init(testMode);
                    activeProxies.add(thirdProxy);
                } else if (letter == 'Y' && !activeProxies.contains(fourthProxy)) {
                    fourthProxy.init(testMode);
                    activeProxies.add(fourthProxy);
                } else if (letter == 'T' && !activeProxies.contains(fifthProxy)) {
                    fifthProxy.init(testMode);
                    activeProxies.add(fifthProxy);
                } else if (letter == 'P' && !activeProxies.contains(sixthProxy)) {
                    sixthProxy.init(testMode);
                    activeProxies.add(sixthProxy);
                }
            }
            // The fallback is initialized on every non-empty rule but never added to
            // activeProxies, so priority lists never include it.
            if (fallbackProxy != null) fallbackProxy.init(testMode);
        }
    }

    /**
     * Reports loaded when the base adapter does and otherwise asks the fallback, so an ad held
     * only by the fallback still counts.
     */
    @Override
    public boolean isAdLoaded(int type, int position) {
        boolean result = super.isAdLoaded(type, position);
        if (!result && fallbackProxy != null) {
            result = fallbackProxy.isAdLoaded(type, position);
        }
        return result;
    }

    @Override
    public boolean showAd(List<AdProvider> providers, Activity activity, ViewGroup parent, int type, int position, boolean cache) {
        // The fallback proxy is tried for the network state first, then the regular providers,
        // then the fallback again with show type 4 (unload); it is always told the last show type
        // tried.
        int showType = 0;
        // Example: the network is up, the fallback declines type 1 and a regular provider shows,
        // so the method returns true and finally refreshes with 1. If that provider had also
        // failed and the fallback then showed with 4, the refresh would use 4.
        try {
            // Show type 1 (online) when the network is available, else 2 (offline). If this call
            // throws, showType stays 0 for the refresh in finally.
            showType = AdUtils.isNetworkAvailable(context) ? 1 : 2;
            boolean result = false;
            if (fallbackProxy != null) {
                if (fallbackProxy.canShowAd(showType, type, position)) {
                    result = fallbackProxy.show(activity, parent, type, position);
                }
            }

            if (!result) {
                // The base adapter walks the given providers only when the fallback did not show
                // first.
                result = super.showAd(providers, activity, parent, type, position, cache);
            }

            if (result) {
                return true;
            } else {
                // Show type 4 is reached only after both the first fallback attempt and the regular
                // providers failed.
                showType = 4;
                if (fallbackProxy != null) {
                    if (fallbackProxy.canShowAd(showType, type, position)) {
                        // The fallback's own result is returned here; if it declines type 4, the
                        // method falls through to false.
                        return fallbackProxy.show(activity, parent, type, position);
                    }
                }
            }

        } finally {
            if (fallbackProxy != null) {
                fallbackProxy.forceRefresh(showType, type, position);
            }
        }
        return false;
    }
}
