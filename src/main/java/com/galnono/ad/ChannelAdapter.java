/*
 * Base for a channel adapter that holds a list of AdProxy objects and passes each AdManager call
 * on to them. getChannelAdapter creates the concrete subclass by reflection, and subclasses
 * implement initAdProxies. Load, show and check calls walk the list from getPriorityProxyList,
 * which by default is the whole list in order, so the first proxy with a loaded ad that passes
 * canShow is the one used. Most loops lock mProxyList, while enableAd, registerAdInfos,
 * setActivity, setAdProxyListener and setNativeAdStyle iterate without that lock.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.galnono.ad.adproxy.AdProxy;
import com.galnono.ad.adproxy.AdProxyListener;
import com.galnono.ad.nativeAd.NativeAdStyle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChannelAdapter {
    /**
     * Also the lock object for the synchronized loops below.
     */
    protected List<AdProxy> mProxyList = new ArrayList<>();
    /**
     * setAdProxyListener hands it to the proxies present at that moment.
     */
    protected AdProxyListener mAdProxyListenr;

    /**
     * Loads com.galnono.ad.PlayAdapter through its (Context) constructor. Returns null when that
     * class or constructor is absent or construction throws.
     */
    public static ChannelAdapter getChannelAdapter(Context contxt) {
        // load the channel adapter by reflection
        Class<?> cls = null;
        try {
            cls = Class.forName("com.galnono.ad.PlayAdapter");
            if (cls != null) {
                Constructor<?> ct = cls.getDeclaredConstructor(new Class[]{Context.class});
                ct.setAccessible(true);
                return (ChannelAdapter) ct.newInstance(contxt);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Proxies without a loaded ad are skipped without asking their canShow; with none loaded the
     * answer is false.
     */
    public boolean canShow(int adType, int entranceType) {
        synchronized (mProxyList) {
            List<AdProxy> list = getPriorityProxyList(adType, entranceType);
            for (AdProxy adProxy : list) {
                if (!adProxy.isAdLoaded(adType, entranceType))
                    continue;

                boolean ret = adProxy.canShow(adType, entranceType);
                if (ret)
                    return true;
            }
        }

        return false;
    }

    public void enableAd(boolean enable) {
        for (AdProxy adProxy : mProxyList) {
            adProxy.enableAd(enable);
        }
    }

    /**
     * child class can override this function for ad priority
     */
    public List<AdProxy> getPriorityProxyList(int adType, int entranceType) {
        return mProxyList;
    }

    public abstract void initAdProxies(String ruelConfig, boolean test);

    /**
     * True when any proxy is enabled; an empty list gives false.
     */
    public boolean isAdEnabled() {
        synchronized (mProxyList) {
            boolean ret = false;
            for (AdProxy adProxy : mProxyList) {
                ret = adProxy.isEnabled();
                if (ret)
                    break;
            }
            return ret;
        }
    }

    public boolean isAdLoaded(int adType, int entranceType) {
        synchronized (mProxyList) {
            List<AdProxy> list = getPriorityProxyList(adType, entranceType);
            for (AdProxy adProxy : list) {
                if (!adProxy.isAdLoaded(adType, entranceType)) {
                    continue;
                }

                return true;
            }
        }
        return false;
    }

    public boolean isInited() {
        synchronized (mProxyList) {
            boolean ret = false;
            for (AdProxy adProxy : mProxyList) {
                ret = adProxy.isInited();
                if (ret)
                    break;
            }
            return ret;
        }
    }

    /**
     * Every proxy in the priority list is asked to load, not just the first.
     */
    public void loadAd(int adType, int entranceType) {
        synchronized (mProxyList) {
            List<AdProxy> list = getPriorityProxyList(adType, entranceType);
            for (AdProxy adProxy : list) {
                adProxy.loadAd(adType, entranceType);
            }
        }
    }

    public void onDestroy() {
        synchronized (mProxyList) {
            for (AdProxy adProxy : mProxyList) {
                adProxy.onDestroy();
            }
        }
    }

    public void onPause() {
        synchronized (mProxyList) {
            for (AdProxy adProxy : mProxyList) {
                adProxy.onPause();
            }
        }
    }

    public void onResume() {
        synchronized (mProxyList) {
            for (AdProxy adProxy : mProxyList) {
                adProxy.onResume();
            }
        }
    }

    /**
     * Only proxies whose type matches receive the infos; none matching means they are ignored,
     * several matching each get them.
     */
    public void registerAdInfos(int proxyType, AppAdInfo appAdInfo, List<AdInfo> adInfos) {
        for (AdProxy adProxy : mProxyList) {
            if (adProxy.getProxyType() == proxyType)
                adProxy.registerAdInfos(appAdInfo, adInfos);
        }

    }

    public void setActivity(Activity activity) {
        for (AdProxy adProxy : mProxyList) {
            adProxy.setActivity(activity);
        }
    }

    public void setAdProxyListener(AdProxyListener listener) {
        mAdProxyListenr = listener;
        for (AdProxy adProxy : mProxyList) {
            adProxy.setAdProxyListener(mAdProxyListenr);
        }
    }

    /**
     * type is not used; every proxy receives the same key.
     */
    public void setKey(int type, String key) {
        synchronized (mProxyList) {
            for (AdProxy adProxy : mProxyList) {
                adProxy.setKey(key);
            }
        }
    }

    public void setNativeAdStyle(int adtype, int et, NativeAdStyle adStyle) {
        for (AdProxy adProxy : mProxyList) {
            adProxy.setNativeAdStyle(adtype, et, adStyle);
        }
    }

    public boolean showAd(Activity act, ViewGroup container, int type, int et, boolean useActExist) {
        // The priority list is chosen before taking the lock held by the overload below.
        List<AdProxy> plist = getPriorityProxyList(type, et);
        return showAd(plist, act, container, type, et, useActExist);
    }

    public boolean showAd(List<AdProxy> plist, Activity act, ViewGroup container, int type, int et, boolean useActExist) {
        synchronized (mProxyList) {
            for (AdProxy adProxy : plist) {
                if (!adProxy.isAdLoaded(type, et)) {
                    continue;
                }

                // useActExist skips the proxy's canShow, but a loaded ad is still required.
                if (useActExist || adProxy.canShow(type, et)) {
                    adProxy.showAd(act, container, type, et);
                    return true;
                }
            }
        }

        return false;
    }
}
