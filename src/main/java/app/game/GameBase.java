package app.game;

import android.os.Bundle;

import analytics.Analytics;

/**
 * Base of a game's singleton: its id and its analytics events.
 */
public abstract class GameBase {
    public abstract String getGameId();

    /**
     * bundle may be null.
     */
    public void logEvent(String event, Bundle bundle) {
        Analytics.getInstance().logEvent(event, bundle);
    }
}
