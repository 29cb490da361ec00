/*
 * Contract shared by the manager, its delegate and the dummy fallback: load defaults from a map or
 * an XML resource, fetch remote values, and read them typed by key.
 */
package remoteconfig;

import java.util.Map;

public interface RemoteConfig {
    void fetch();

    void setDefaults(Map<String, Object> map);

    void setDefault(int xmlResId);

    boolean getBoolean(String key);

    double getDouble(String key);

    Long getLong(String key);

    String getString(String key);
}
