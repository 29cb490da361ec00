package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;
import app.ads.nativead.NativeAdParams;
import app.util.AppStoreUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Ad facade of a game. The subclass lists its ads in createAds; bindActivity registers them once
 * and they are shown through the ad network. Ad kinds: 0 rewarded, 1 interstitial, 2 native,
 * 3 banner, 4 app-open. Every listener call runs on the main thread, never inside the call that
 * caused it.
 */
public abstract class AdConfig {
    public Activity activity;
    public AdNetwork network = new AdNetwork();
    /**
     * Null until the first bindActivity.
     */
    public List<AdParams> ads;
    public List<AdListener> listeners = new ArrayList<>();
    public Set<Long> pendingAds = new HashSet<>();
    public boolean paused = false;
    /**
     * Slot ads that became ready while paused; announced on resumeAds.
     */
    public List<AdParams> heldRequests = new ArrayList<>();
    /**
     * App-open ads wanted by the process's first bindActivity, each shown once when it has loaded.
     */
    public Set<Long> appOpenAds = new HashSet<>();

    public abstract boolean isRemoteEnabled();

    public abstract int getDefaultsRes();

    public abstract int getVersion();

    public abstract List<AdParams> createAds();

    private static long key(int type, int id) {
        return ((long) type << 32) | (id & 0xffffffffL);
    }

    /**
     * Listeners are called on a copy, so they may add or remove listeners meanwhile.
     */
    private List<AdListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    private final AdNetwork.LoadListener loadListener = new AdNetwork.LoadListener() {
        @Override
        public void onLoaded(int type, int id) {
            // Only slot ads are announced; full-screen ads wait for tryShowAd.
            if (type != 2 && type != 3 && type != 4) {
                return;
            }
            if (paused) {
                heldRequests.add(new AdParams(type, id));
                return;
            }
            if (type == 4 && appOpenAds.remove(key(type, id))) {
                tryShowAd(new int[]{type}, id);
            }
            for (AdListener listener : copyListeners()) {
                listener.onAdRequested(type, id);
            }
        }
    };

    private final AdNetwork.ShowListener showListener = new AdNetwork.ShowListener() {
        @Override
        public void onOpened(int type, int id) {
            for (AdListener listener : copyListeners()) {
                listener.onAdOpened(type, id);
            }
        }

        @Override
        public void onRewarded(int type, int id) {
            for (AdListener listener : copyListeners()) {
                listener.onAdRewarded(type, id);
            }
        }

        @Override
        public void onClosed(int type, int id) {
            for (AdListener listener : copyListeners()) {
                listener.onAdClosed(type, id);
            }
        }
    };

    /**
     * Keeps the activity that shows full-screen ads. The ads of createAds are registered on the
     * first call; every call loads them, so a new activity hears of the slot ads again. The first
     * call is the process's cold start: its app-open ads are marked as wanted.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        boolean coldStart = ads == null;
        if (coldStart) {
            ads = createAds();
        }
        for (AdParams ad : ads) {
            if (coldStart && ad.type == 4) {
                appOpenAds.add(key(ad.type, ad.id));
                requestPendingAd(ad.type, ad.id);
            } else {
                network.load(ad.type, ad.id, loadListener);
            }
        }
    }

    public void addAdListener(AdListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdListener(AdListener listener) {
        listeners.remove(listener);
    }

    public void addListener(AdListener listener) {
        addAdListener(listener);
    }

    public void removeListener(AdListener listener) {
        removeAdListener(listener);
    }

    public void pauseAds() {
        paused = true;
    }

    public void resumeAds() {
        paused = false;
        List<AdParams> held = new ArrayList<>(heldRequests);
        heldRequests.clear();
        for (AdParams ad : held) {
            loadListener.onLoaded(ad.type, ad.id);
        }
    }

    /**
     * Shows the first kind in the list that is loaded for the id. True only when one is shown;
     * then onAdOpened, onAdRewarded (kind 0) and one onAdClosed follow after this has returned.
     */
    public boolean tryShowAd(int[] kinds, int id) {
        for (int kind : kinds) {
            if (network.show(activity, kind, id, showListener)) {
                pendingAds.remove(key(kind, id));
                return true;
            }
        }
        return false;
    }

    public boolean showInterstitial(int[] kinds, int id) {
        return tryShowAd(kinds, id);
    }

    public boolean tryReward(int[] kinds, int id) {
        return tryShowAd(kinds, id);
    }

    public boolean isAdAvailable(int[] kinds, int id) {
        for (int kind : kinds) {
            if (network.isLoaded(kind, id)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRewardAvailable(int[] kinds, int id) {
        return isAdAvailable(kinds, id);
    }

    /**
     * Puts the (type, id) native or banner ad into the container; natives take the style of
     * their entry. True when attached.
     */
    public boolean showAdInContainer(FrameLayout container, int type, int id) {
        int textColor = Color.WHITE;
        Drawable background = null;
        if (ads != null) {
            for (AdParams ad : ads) {
                if (ad.type == type && ad.id == id && ad instanceof NativeAdParams
                        && ((NativeAdParams) ad).style != null) {
                    textColor = ((NativeAdParams) ad).style.textColor;
                    background = ((NativeAdParams) ad).style.background;
                }
            }
        }
        return network.attach(container, type, id, textColor, background);
    }

    /**
     * Attaches the first kind that is available; the slot is visible when one is, else gone.
     */
    public boolean isAllowedToShow(FrameLayout container, int[] kinds, int id) {
        for (int kind : kinds) {
            if (showAdInContainer(container, kind, id)) {
                container.setVisibility(View.VISIBLE);
                return true;
            }
        }
        container.setVisibility(View.GONE);
        return false;
    }

    public boolean hasPendingAd(int type, int id) {
        return pendingAds.contains(key(type, id));
    }

    /**
     * Marks the ad as wanted and loads it. Showing it clears the mark.
     */
    public void requestPendingAd(int type, int id) {
        pendingAds.add(key(type, id));
        network.load(type, id, loadListener);
    }

    public void clearPendingAd(int type, int id) {
        pendingAds.remove(key(type, id));
    }

    /**
     * Opens this app's store page.
     */
    public void openRating() {
        if (activity != null) {
            AppStoreUtils.openInStore(activity, activity.getPackageName());
        }
    }
}
