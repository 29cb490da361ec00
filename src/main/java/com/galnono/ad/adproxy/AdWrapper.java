/*
 * Base for a single ad unit: subclasses load, check, show and destroy one network ad, while
 * canShow gates display with a random draw.
 */
package com.galnono.ad.adproxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.galnono.a_2;
import com.galnono.ad.nativeAd.NativeAdStyle;
import com.galnono.b_2;

import java.util.Random;

public abstract class AdWrapper {

    private static final String TAG = "AdWrapper";

    int mAdType;
    int mEntranceType;
    String mAdId;
    String mOrgAdId;

    public abstract void loadAd();
    public abstract boolean isLoaded();
    public abstract void show(Activity activity, ViewGroup container);
    public abstract void destroy();
    public abstract boolean canLoadAd();
    public void setNativeAdStyle(NativeAdStyle style) {};

    public AdWrapper(int adType, int entranceType, String adUnitId) {
        mAdType = adType;
        mAdId = adUnitId;
        mEntranceType = entranceType;
    }

    /**
     * A value of 1 or more always passes; otherwise an integer from 0 to 99 is drawn and must be
     * below 100 times the value. Example: 0.3 passes on draws 0 to 29, about 30 percent; 0 or less
     * never passes.
     */
    public boolean canShow() {
        float prob = b_2.a().c(mAdType, mEntranceType);
        if (prob >= 1)
            return true;

        int randomInt = new Random().nextInt(100);
        boolean ret = randomInt < 100 * prob;
        a_2.b(TAG, "canShow check adtype:" + mAdType + ", etType:" + mEntranceType + ", prob:" + prob
                + ", ret:" + ret);
        return ret;
    }
}
