/*
 * Wraps the private SharedPreferences file "heart", shared as one instance. The holder builds it
 * from AppConfig.appContext on the first getInstance call, so that context must be set by then.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import app.common.AppConfig;

public class HeartPrefs {

    public SharedPreferences prefs;

    public static final class HeartPrefsHolder {
        public static HeartPrefs instance = new HeartPrefs(AppConfig.appContext);

        public static HeartPrefs getInstance() {
            return instance;
        }
    }

    public static HeartPrefs getInstance() {
        return HeartPrefsHolder.getInstance();
    }

    public HeartPrefs(Context c) {
        prefs = c.getSharedPreferences("heart", Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
