/*
 * Keeps one process-wide set of ad limits, timings and flags as plain public fields, each written
 * by its own setter. The instance is built lazily on the first getInstance call and kept for the
 * life of the process.
 */
package common;

/**
 * Ad settings pushed from the remote config. Only the last fetch time is read back (it spaces the
 * fetches); the others are kept for the ad network.
 */
public class AdConfig {
    private static AdConfig instance;

    /**
     * Synchronized so that two threads reaching it together on first use cannot each build an
     * instance with its own settings.
     */
    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * Every field starts at its Java default (0, false or null) until its setter runs, so a zero
     * read early looks the same as a zero that was set.
     */
    public int nativeAdTimeoutSec;
    public int invalidClickTimeMs;
    public int invalidClickImpressionMs;
    public long banTimeMs;
    public int invalidClickThreshold;
    public int onceClickThreshold;
    public int dailyClickMax;
    public String clickMonitor;
    public long pauseLimitMs;
    public boolean showToast;
    /**
     * Stays 0 until setLastFetchTime is first called; getLastFetchTime returns it unchanged, with
     * no clock reading of its own.
     */
    public long lastFetchTime;

    public void setNativeAdTimeoutSec(int sec) {
        nativeAdTimeoutSec = sec;
    }

    public void setInvalidClickTimeMs(int ms) {
        invalidClickTimeMs = ms;
    }

    public void setInvalidClickImpressionMs(int ms) {
        invalidClickImpressionMs = ms;
    }

    public void setBanTimeMs(long ms) {
        banTimeMs = ms;
    }

    public void setInvalidClickThreshold(int threshold) {
        invalidClickThreshold = threshold;
    }

    public void setOnceClickThreshold(int threshold) {
        onceClickThreshold = threshold;
    }

    public void setDailyClickMax(int max) {
        dailyClickMax = max;
    }

    public void setClickMonitor(String monitor) {
        clickMonitor = monitor;
    }

    public void setPauseLimitMs(long ms) {
        pauseLimitMs = ms;
    }

    /**
     * Same flag as setShowToast.
     */
    public void setAdToast(boolean show) {
        showToast = show;
    }

    /**
     * This and setAdToast write the same field, so whichever of the two is called last decides the
     * flag.
     */
    public void setShowToast(boolean show) {
        showToast = show;
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }

    public void setLastFetchTime(long time) {
        lastFetchTime = time;
    }
}
