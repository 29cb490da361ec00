/*
 * Two helpers for remote config: a debug check that reads state set on RemoteConfigManager, and a
 * pull parser that turns an XML defaults stream into a map.
 */
package com.galnono;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigManager;

public class AdUtils {
    /**
     * True when the manager was initialised in debug mode or the app is debuggable.
     */
    public static boolean isDebugOrInnerTest() {
        // appContext may be null before the manager is set up; then only debugMode decides.
        Context context = RemoteConfigManager.appContext;
        return RemoteConfigManager.debugMode || (context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Reads a defaults map (&lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;…)
     * into key → value strings; an entry without a value gives "".
     */
    public static Map<String, Object> parseRemoteConfigs(InputStream in)
            throws XmlPullParserException, IOException {
        Map<String, Object> configs = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        String tag = null;
        String key = null;
        String value = null;
        // tag remembers the last opened element so a text event knows whether it belongs to a key
        // or a value; each END_TAG clears it, so text between elements is ignored.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if ("entry".equals(tag)) {
                    key = null;
                    value = null;
                }
            } else if (event == XmlPullParser.TEXT) {
                if ("key".equals(tag)) {
                    // Only the key is trimmed; a value keeps its whitespace, so <value> 5 </value>
                    // stores " 5 ".
                    key = parser.getText().trim();
                } else if ("value".equals(tag)) {
                    value = parser.getText();
                }
            } else if (event == XmlPullParser.END_TAG) {
                // An entry with no key is dropped, and a later entry with the same key overwrites
                // the earlier one.
                if ("entry".equals(parser.getName()) && key != null) {
                    configs.put(key, value != null ? value : "");
                }
                tag = null;
            }
        }
        return configs;
    }
}
