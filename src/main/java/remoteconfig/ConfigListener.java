/*
 * Receives one config key's resolved value together with its type code and an activated flag.
 */
package remoteconfig;

public interface ConfigListener {
    void onConfigValue(String key, int valueType, Object value, boolean activated);
}
