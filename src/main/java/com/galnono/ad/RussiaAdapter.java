/*
 * A two-provider adapter: initAdProxies activates the providers named by the letters 'Y' and 'U'
 * of a rule string, and getPriorityProxyList orders the active ones for a slot from a per-slot
 * rule, falling back to the whole active list.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import common.AdConfig;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseAdAdapter;

import app.ads.AdProvider;
import proxy.AdProviderU;
import proxy.AdProviderY;

public class RussiaAdapter extends BaseAdAdapter {

    public AdProvider firstProxy;
    public AdProvider secondProxy;

    public RussiaAdapter(Context context) {
        firstProxy = new AdProviderY(context);
        allProxies.add(firstProxy);
        // Gets null when the context is not an Activity.
        secondProxy = new AdProviderU(context instanceof Activity ? (Activity) context : null);
        allProxies.add(secondProxy);
    }

    /**
     * Example: rule "UY" with both providers active gives [secondProxy, firstProxy]; rule "UU"
     * with only firstProxy active matches nothing and returns the active list itself.
     */
    @Override
    public List<AdProvider> getPriorityProxyList(int type, int position) {
        synchronized (activeProxies) {
            String rule = AdConfig.getInstance().getPriorityRule(type, position);
            if (TextUtils.isEmpty(rule)) return activeProxies;
            // Each rule character picks one active proxy, in priority order
            List<AdProvider> list = new ArrayList<>();
            for (int i = 0; i < rule.length(); i++) {
                char letter = rule.charAt(i);
                if (letter == 'Y' && !list.contains(firstProxy) && activeProxies.contains(firstProxy)) {
                    list.add(firstProxy);
                } else if (letter == 'U' && !list.contains(secondProxy) && activeProxies.contains(secondProxy)) {
                    list.add(secondProxy);
                }
            }
            return list.size() > 0 ? list : activeProxies;
        }
    }

    /**
     * Rebuilds the active list in rule order, initializing each selected provider once. An empty
     * rule keeps the previous set, and other letters are ignored, so a rule with neither letter
     * leaves the set empty.
     */
    @Override
    public void initAdProxies(String rule, boolean testMode) {
        if (TextUtils.isEmpty(rule)) return;
        synchronized (activeProxies) {
            activeProxies.clear();
            for (int i = 0; i < rule.length(); i++) {
                char letter = rule.charAt(i);
                if (letter == 'Y' && !activeProxies.contains(firstProxy)) {
                    firstProxy.init(testMode);
                    activeProxies.add(firstProxy);
                } else if (letter == 'U' && !activeProxies.contains(secondProxy)) {
                    secondProxy.init(testMode);
                    activeProxies.add(secondProxy);
                }
            }
        }
    }
}
