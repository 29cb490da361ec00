/*
 * Groups three ad adapters and decides, from strings of letters, which of them are enabled and in
 * what order they are tried. One adapter is built from the Activity, one from the Context and one
 * for interstitials. setAdapterOrder rebuilds the shared enabledAdapters list from a letter string
 * and passes the dev mode flag to each adapter it names. selectAdapters then filters that list by
 * a per-request order taken from AdSettings. Both methods hold the enabledAdapters lock while
 * reading or changing that list.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import t1.AdSettings;

import u1.AdAdapterGroup;

import v1.ActivityAdAdapter;
import v1.AdAdapter;
import v1.ContextAdAdapter;
import v1.InterstitialAdAdapter;

public class ChinaAdapter extends AdAdapterGroup {
    public AdAdapter activityAdapter;
    public AdAdapter contextAdapter;
    public AdAdapter interstitialAdapter;

    public ChinaAdapter(Context context) {
        // Stays null when the context is not an Activity, so the activity adapter is then built
        // with null.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        activityAdapter = new ActivityAdAdapter(activity);
        contextAdapter = new ContextAdAdapter(context);
        interstitialAdapter = new InterstitialAdAdapter(context);

        // allAdapters is filled in interstitial, context, activity order, which is independent of
        // the enabled order set later.
        allAdapters.add(interstitialAdapter);
        allAdapters.add(contextAdapter);
        allAdapters.add(activityAdapter);
    }

    // Each character of the order string picks an adapter: 'U', 'T' or 'Y'.
    @Override
    public List<AdAdapter> selectAdapters(int count, int invalidClickCount) {
        synchronized (enabledAdapters) {
            // The order depends on the request count and the invalid click count. Example: with
            // all three adapters enabled, "YUY" gives [interstitial, activity], because the second
            // 'Y' is a duplicate.
            String order = AdSettings.getInstance().getAdOrder(count, invalidClickCount);
            if (TextUtils.isEmpty(order)) {
                // Returns the enabled list object itself, not a new list.
                return enabledAdapters;
            }
            List<AdAdapter> adapters = new ArrayList<>();
            for (int i = 0; i < order.length(); i++) {
                char c = order.charAt(i);
                // A letter is used only if its adapter is not yet picked and is currently enabled;
                // any other letter is ignored.
                if (c == 'U' && !adapters.contains(activityAdapter) && enabledAdapters.contains(activityAdapter)) {
                    adapters.add(activityAdapter);
                } else if (c == 'T' && !adapters.contains(contextAdapter) && enabledAdapters.contains(contextAdapter)) {
                    adapters.add(contextAdapter);
                } else if (c == 'Y' && !adapters.contains(interstitialAdapter) && enabledAdapters.contains(interstitialAdapter)) {
                    adapters.add(interstitialAdapter);
                }
            }
            if (adapters.size() > 0) {
                return adapters;
            } else {
                return enabledAdapters;
            }
        }
    }

    @Override
    public void setAdapterOrder(String adOrder, boolean devMode) {
        // An empty order keeps the current enabled list as it is instead of clearing it.
        if (TextUtils.isEmpty(adOrder)) {
            return;
        }
        synchronized (enabledAdapters) {
            // Cleared first so adapters missing from the new string become disabled. Example:
            // "TUX" enables context, then activity; 'X' is ignored and the interstitial adapter is
            // dropped.
            enabledAdapters.clear();
            for (int i = 0; i < adOrder.length(); i++) {
                char c = adOrder.charAt(i);

                if (c == 'U' && !enabledAdapters.contains(activityAdapter)) {
                    // Dev mode is set only on adapters named in the string; dropped adapters keep
                    // their previous flag.
                    activityAdapter.setDevMode(devMode);
                    enabledAdapters.add(activityAdapter);
                } else if (c == 'T' && !enabledAdapters.contains(contextAdapter)) {
                    contextAdapter.setDevMode(devMode);
                    enabledAdapters.add(contextAdapter);
                } else if (c == 'Y' && !enabledAdapters.contains(interstitialAdapter)) {
                    interstitialAdapter.setDevMode(devMode);
                    enabledAdapters.add(interstitialAdapter);
                }
            }
        }
    }
}
