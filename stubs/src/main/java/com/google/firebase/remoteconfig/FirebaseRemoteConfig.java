/*
 * Stand-in for FirebaseRemoteConfig (firebase-config, not served): a small working replacement
 * with no server. Values come from the defaults alone: an XML resource
 * (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>, read through the Context kept by
 * FirebaseApp.initializeApp) or a map. Each setDefaultsAsync replaces the whole defaults map at
 * once and returns a completed Task; a resource that is missing or unreadable gives an empty map.
 * Missing or unconvertible keys answer 0, "", false and 0. fetch and activate complete without new
 * values; reset drops the defaults.
 */
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";

    private static final Pattern TRUE_VALUE = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> map = new HashMap<>();
        Resources resources = FirebaseApp.getInstance().getApplicationContext().getResources();
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null)
                        map.put(key, value != null ? value : "");
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag))
                        key = parser.getText();
                    else if ("value".equals(tag))
                        value = parser.getText();
                }
            }
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            Log.w(TAG, "defaults resource " + resourceId + " not read, defaults left empty", e);
            map.clear();
        }
        defaults = map;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet())
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        defaults = map;
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = defaults.get(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w(TAG, "not a long: " + key + "=" + value);
            }
        }
        return 0;
    }

    public double getDouble(String key) {
        String value = defaults.get(key);
        if (value != null) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                Log.w(TAG, "not a double: " + key + "=" + value);
            }
        }
        return 0;
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE_VALUE.matcher(value).matches();
    }

    /**
     * No server: completes at once, with nothing new.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /**
     * False: there are no fetched values to activate.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Void> reset() {
        defaults = Collections.emptyMap();
        return Tasks.forResult(null);
    }
}
