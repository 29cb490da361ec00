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

/**
 * Six providers are chosen by rule letters. The FvAds fallback is always initialised and is
 * consulted when they fail.
 */
public class PlayAdapter extends BaseAdAdapter {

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
        // AdProviderU receives null when the context is not an Activity.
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

    @Override
    public List<AdProvider> getPriorityProxyList(int type, int position) {
        synchronized (activeProxies) {
            String rule = AdConfig.getInstance().getPriorityRule(type, position);
            // An empty rule returns the shared activeProxies list itself, not a copy.
            if (TextUtils.isEmpty(rule)) return activeProxies;
            // Each rule character picks one active proxy, in priority order
            List<AdProvider> list = new ArrayList<>();
            for (int i = 0; i < rule.length(); i++) {
                char adId = rule.charAt(i);
                // Duplicate letters, unknown letters and inactive proxies are skipped. For
                // example, rule "UAUX" with A and U active gives [U, A].
                if (adId == 'A' && !list.contains(firstProxy) && activeProxies.contains(firstProxy)) {
                    list.add(firstProxy);
                } else if (adId == 'F' && !list.contains(secondProxy) && activeProxies.contains(secondProxy)) {
                    list.add(secondProxy);
                } else if (adId == 'U' && !list.contains(thirdProxy) && activeProxies.contains(thirdProxy)) {
                    list.add(thirdProxy);
                } else if (adId == 'Y' && !list.contains(fourthProxy) && activeProxies.contains(fourthProxy)) {
                    list.add(fourthProxy);
                } else if (adId == 'T' && !list.contains(fifthProxy) && activeProxies.contains(fifthProxy)) {
                    list.add(fifthProxy);
                } else if (adId == 'P' && !list.contains(sixthProxy) && activeProxies.contains(sixthProxy)) {
                    list.add(sixthProxy);
                }
            }
            // If no letter matched an active proxy, every active proxy is returned.
            return list.size() > 0 ? list : activeProxies;
        }
    }

    @Override
    public void initAdProxies(String rule, boolean rewardVideo) {
        // An empty rule keeps the previous active set and does not initialise the fallback.
        if (TextUtils.isEmpty(rule)) return;
        Logger.debug("PlayAdapter", "adRule initAdProxies " + rule);
        synchronized (activeProxies) {
            // Each provider is initialised only at its first letter, so its order in the rule
            // becomes its order in activeProxies.
            activeProxies.clear();
            for (int i = 0; i < rule.length(); i++) {
                char adId = rule.charAt(i);
                if (adId == 'A' && !activeProxies.contains(firstProxy)) {
                    firstProxy.init(rewardVideo);
                    activeProxies.add(firstProxy);
                } else if (adId == 'F' && !activeProxies.contains(secondProxy)) {
                    secondProxy.init(rewardVideo);
                    activeProxies.add(secondProxy);
                } else if (adId == 'U' && !activeProxies.contains(thirdProxy)) {
                    thirdProxy.init(rewardVideo);
                    activeProxies.add(thirdProxy);
                } else if (adId == 'Y' && !activeProxies.contains(fourthProxy)) {
                    fourthProxy.init(rewardVideo);
                    activeProxies.add(fourthProxy);
                } else if (adId == 'T' && !activeProxies.contains(fifthProxy)) {
                    fifthProxy.init(rewardVideo);
                    activeProxies.add(fifthProxy);
                } else if (adId == 'P' && !activeProxies.contains(sixthProxy)) {
                    sixthProxy.init(rewardVideo);
                    activeProxies.add(sixthProxy);
                }
            }
            // The fallback is initialised on every non-empty rule but is never put in
            // activeProxies.
            if (fallbackProxy != null) fallbackProxy.init(rewardVideo);
        }
    }

    @Override
    public boolean isAdLoaded(int type, int position) {
        // The fallback is asked only when no regular provider reports a loaded ad.
        boolean result = super.isAdLoaded(type, position);
        if (!result && fallbackProxy != null) {
            result = fallbackProxy.isAdLoaded(type, position);
        }
        return result;
    }

    @Override
    public boolean showAd(List<AdProvider> providers, Activity activity, ViewGroup parent, int type, int position, boolean cache) {
        // The fallback proxy is tried for the network state first, then the regular providers,
        // then the fallback again with state 4; it is always told the last state tried.
        int adId = 0;
        try {
            // State 1 means the network is available and 2 means it is not. If this call throws,
            // adId stays 0 for the refresh in finally.
            adId = AdUtils.isNetworkAvailable(context) ? 1 : 2;
            boolean result = false;
            if (fallbackProxy != null) {
                if (fallbackProxy.canShowAd(adId, type, position)) {
                    result = fallbackProxy.show(activity, parent, type, position);
                }
            }

            if (!result) {
                result = super.showAd(providers, activity, parent, type, position, cache);
            }

            if (result) {
                return true;
            } else {
                // State 4 is reached only after both the first fallback attempt and the regular
                // providers failed.
                adId = 4;
                if (fallbackProxy != null) {
                    if (fallbackProxy.canShowAd(adId, type, position)) {
                        return fallbackProxy.show(activity, parent, type, position);
                    }
                }
            }

        } finally {
            if (fallbackProxy != null) {
                // This runs on every exit path, including exceptions and successful returns.
                fallbackProxy.forceRefresh(adId, type, position);
            }
        }
        return false;
    }
}
