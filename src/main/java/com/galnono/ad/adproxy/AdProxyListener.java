/*
 * Callbacks a proxy sends its owner, each naming the ad type and entrance type involved.
 */
package com.galnono.ad.adproxy;

public interface AdProxyListener {
    void onRewarded(int adType, int entranceType);
    void onAdLeftApplication(int adType, int entranceType);
    void onAdClosed(int adType, int entranceType);
    void onAdLoaded(int adType, int entranceType);
}
