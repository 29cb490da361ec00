/*
 * Base for the ad channel that holds a list of AdProxy objects and fans each call out to them.
 * getChannelAdapter builds the concrete adapter by reflection, and a subclass's initAdProxies
 * fills mProxyList. Queries such as isInited and isAdEnabled are true when any proxy says so.
 * loadAd, canShow and showAd walk the list from getPriorityProxyList, which subclasses can
 * override to order proxies per placement. Methods that read ad state lock on mProxyList.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.galnono.ad.adproxy.AdInnerProxyListener;
import com.galnono.ad.adproxy.AdProxy;
import com.galnono.ad.nativeAd.NativeAdStyle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public abstract class AdChannelAdapter {
    public AdInnerProxyListener mAdProxyListenr;
    public List<AdProxy> mProxyList = new ArrayList<>();

    /**
     * Looks up com.galnono.ad.PlayAdapter and calls its Context constructor, even if that
     * constructor is private. Any failure, such as the class not being packaged, is printed and an
     * AdDummyChannelAdapter is returned instead, so the result is never null.
     */
    public static AdChannelAdapter getChannelAdapter(Context context) {
        try {
            Class<?> clazz = Class.forName("com.galnono.ad.PlayAdapter");
            if (clazz != null) {
                Constructor constructor = clazz.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                return (AdChannelAdapter)constructor.newInstance(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new AdDummyChannelAdapter();
    }

    public abstract void initAdProxies(String appId, boolean forTest);

    /**
     * Passes the same key to every proxy in the list.
     */
    public void setKey(int type, String key) {
        synchronized (mProxyList) {
            for (AdProxy p : mProxyList) {
                p.setKey(key);
            }
        }
    }

    /**
     * True as soon as one proxy reports inited; an empty list gives false.
     */
    public boolean isInited() {
        synchronized (mProxyList) {
            boolean ret = false;
            for (AdProxy p : mProxyList) {
                ret = p.isInited();
                if (ret) break;
            }
            return ret;
        }
    }

    /**
     * Only proxies whose type matches receive the lists; with no match nothing is registered.
     */
    public void registerAdInfos(int proxyType, AppAdInfo appAdInfo, List<AdInfo> adInfos, boolean isCollection) {
        for (AdProxy p : mProxyList) {
            if (p.getProxyType() == proxyType) {
                p.registerAdInfos(appAdInfo, adInfos, isCollection);
            }
        }
    }

    /**
     * Stores the listener and hands it to the proxies present now; proxies added later don't
     * receive it from this call.
     */
    public void setAdProxyListener(AdInnerProxyListener adProxyListenr) {
        mAdProxyListenr = adProxyListenr;
        for (AdProxy p : mProxyList) {
            p.setAdProxyListener(mAdProxyListenr);
        }
    }

    public void setActivity(Activity a, int appIdInCollection) {
        for (AdProxy p : mProxyList) {
            p.setActivity(a, appIdInCollection);
        }
    }

    /**
     * Same any-proxy rule as isInited, applied to isEnabled.
     */
    public boolean isAdEnabled() {
        synchronized (mProxyList) {
            boolean ret = false;
            for (AdProxy p : mProxyList) {
                ret = p.isEnabled();
                if (ret) break;
            }
            return ret;
        }
    }

    public void enableAd(boolean enable) {
        for (AdProxy p : mProxyList) {
            p.enableAd(enable);
        }
    }

    public void enableAd(int proxyType, boolean enable) {
        for (AdProxy p : mProxyList) {
            if (proxyType == p.getProxyType()) {
                p.enableAd(enable);
            }
        }
    }

    public void setNativeAdStyle(int adType, int entranceType, NativeAdStyle style) {
        for (AdProxy p : mProxyList) {
            p.setNativeAdStyle(adType, entranceType, style);
        }
    }

    public void onDestroy() {
        synchronized (mProxyList) {
            for (AdProxy p : mProxyList) {
                p.onDestroy();
            }
        }
    }

    public void onPause() {
        synchronized (mProxyList) {
            for (AdProxy p : mProxyList) {
                p.onPause();
            }
        }
    }

    public void onResume() {
        synchronized (mProxyList) {
            for (AdProxy p : mProxyList) {
                p.onResume();
            }
        }
    }

    public boolean isAdLoaded(int adType, int entranceType) {
        synchronized (mProxyList) {
            List<AdProxy> proxyList = getPriorityProxyList(adType, entranceType);
            for (AdProxy p : proxyList) {
                if (p.isAdLoaded(adType, entranceType))
                    return true;
            }
            return false;
        }
    }

    /**
     * Default order is the list itself, returned without copying; callers iterate it under the
     * mProxyList lock.
     */
    public List<AdProxy> getPriorityProxyList(int adType, int entranceType) {
        return mProxyList;
    }

    /**
     * Needs one proxy with the ad both loaded and allowed to show.
     */
    public boolean canShow(int adType, int entranceType) {
        synchronized (mProxyList) {
            List<AdProxy> proxyList = getPriorityProxyList(adType, entranceType);
            for (AdProxy p : proxyList) {
                if (p.isAdLoaded(adType, entranceType) && p.canShow(adType, entranceType))
                    return true;
            }
            return false;
        }
    }

    /**
     * Every proxy in priority order is asked to load, not just the first.
     */
    public void loadAd(int adType, int entranceType) {
        synchronized (mProxyList) {
            List<AdProxy> proxyList = getPriorityProxyList(adType, entranceType);
            for (AdProxy p : proxyList) {
                p.loadAd(adType, entranceType);
            }
        }
    }

    public boolean showAd(Activity adActivity, ViewGroup adContentView, int adType, int entranceType, boolean mustShowAd) {
        return showAd(getPriorityProxyList(adType, entranceType), adActivity, adContentView, adType, entranceType, mustShowAd);
    }

    /**
     * The first proxy in list order with a loaded ad shows it and the loop ends, so at most one
     * proxy shows per call. mustShowAd skips that proxy's canShow check, and false comes back when
     * no proxy qualifies.
     */
    public boolean showAd(List<AdProxy> proxyList, Activity adActivity, ViewGroup adContentView, int adType, int entranceType, boolean mustShowAd) {
        synchronized (mProxyList) {
            for (AdProxy p : proxyList) {
                if (p.isAdLoaded(adType, entranceType) && (mustShowAd || p.canShow(adType, entranceType))) {
                    p.showAd(adActivity, adContentView, adType, entranceType);
                    return true;
                }
            }
            return false;
        }
    }
}
