package app.ads;

/**
 * Ad events from AdConfig, all on the main thread. type is the ad kind (0 rewarded,
 * 1 interstitial, 2 native, 3 banner, 4 app-open), id the placement. Every method does nothing
 * unless overridden.
 */
public interface AdListener {
    default void onAdRewarded(int type, int id) {
    }

    /**
     * A slot ad (native, banner or app-open) is ready to be shown.
     */
    default void onAdRequested(int type, int id) {
    }

    default void onAdOpened(int type, int id) {
    }

    default void onAdStarted(int type, int id) {
    }

    default void onAdFinished(int type, int id) {
    }

    default void onAdFailed(int type, int id) {
    }

    default void onAdClosed(int type, int id) {
    }
}
