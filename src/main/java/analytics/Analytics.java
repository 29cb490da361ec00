/*
 * A lazily created singleton keeps a list of proxies; register appends to it, and logEvent hands
 * each proxy the same name and bundle in registration order.
 */
package analytics;

import android.os.Bundle;

import tracking.AnalyticsProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes every event to each registered proxy.
 */
public class Analytics {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public List<AnalyticsProxy> proxies = new CopyOnWriteArrayList<>();

    public void register(AnalyticsProxy proxy) {
        // There is no duplicate check, so a proxy registered twice gets each event twice.
        proxies.add(proxy);
    }

    /**
     * bundle may be null.
     */
    public void logEvent(String event, Bundle bundle) {
        // The copy-on-write list iterates a snapshot, so a proxy registered mid-loop misses only
        // this event.
        for (AnalyticsProxy proxy : proxies) {
            proxy.logEvent(event, bundle);
        }
    }
}
