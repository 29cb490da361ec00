package ads;

import app.ads.AdListener;

/**
 * Called from a listener's own onAdStarted and onAdFinished; calling the listener back would
 * recurse, so both do nothing.
 */
public class AdHelper {
    public static void notifyStarted(AdListener listener, int type, int id) {
    }

    public static void notifyFinished(AdListener listener, int type, int id) {
    }
}
