/*
 * Pairs a config key and an integer value type with the listener to notify when that key's value
 * is applied.
 */
package remoteconfig;

public class ConfigEntry {
    public String key = null;
    public int type;
    public ConfigListener listener;

    public ConfigEntry(String key, int valueType, ConfigListener listener) {
        this.key = key;
        this.type = valueType;
        this.listener = listener;
    }
}
