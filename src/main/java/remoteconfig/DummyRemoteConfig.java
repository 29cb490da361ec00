/*
 * Fallback RemoteConfig that fetches nothing and answers each getter with a fixed empty value
 * (false, 0, 0L or an empty string), logging every getter and fetch call. The two setters ignore
 * their arguments.
 */
package remoteconfig;

import common.Logger;

import java.util.Map;

public class DummyRemoteConfig implements RemoteConfig {
    final static String TAG = "RemoteConfigDummyProxy";
    @Override
    public void fetch() {
        Logger.debug(TAG, "fetch!!");
    }

    @Override
    public boolean getBoolean(String key) {
        Logger.debug(TAG, "getBoolean!!");
        return false;
    }

    @Override
    public double getDouble(String key) {
        Logger.debug(TAG, "getDouble!!");
        return 0;
    }

    @Override
    public Long getLong(String key) {
        Logger.debug(TAG, "getLong!!");
        // Returns a boxed zero rather than null, so callers that unbox with intValue() do not
        // throw.
        return 0L;
    }

    @Override
    public String getString(String key) {
        Logger.debug(TAG, "getString!!");
        return "";
    }

    /**
     * Defaults are discarded, so the getters never reflect them.
     */
    @Override
    public void setDefaults(Map<String, Object> map) {

    }

    @Override
    public void setDefault(int xmlResId) {

    }
}
