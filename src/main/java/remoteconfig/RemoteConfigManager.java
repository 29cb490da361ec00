/*
 * Lazily created singleton that reads typed config values from a FirebaseConfig delegate built by
 * reflection, falling back to DummyRemoteConfig when no delegate could be created. init must run
 * before the first getInstance, since the constructor reads the static context and debug flag.
 * When a test defaults XML file exists in the app's external files directory, setDefault loads it
 * instead of the resource, notifies every registered entry, copies ad-related values into AdConfig
 * and runs AdConfigApplier. fetch is then skipped entirely so the file's values stay in effect.
 * Getters and setDefaults simply forward to the delegate.
 */
package remoteconfig;

import android.content.Context;

import com.galnono.AdUtils;
import com.galnono.config.FirebaseConfig;

import config.AdConfigApplier;

import common.AdConfig;
import common.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RemoteConfigManager implements RemoteConfig {
    private final static String TAG = "RemoteConfigManager";
    public static Context appContext;
    public static boolean debugMode;
    public List<ConfigEntry> entries = new ArrayList<>();
    public RemoteConfig delegate;
    public String testConfigPath;

    /**
     * Only logs when init has not run; the constructor then calls getExternalFilesDir on a null
     * context, the exception is caught and testConfigPath stays null.
     */
    public static RemoteConfigManager getInstance() {
        if (appContext == null) {
            Logger.error(TAG, "must call init first");
        }
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public static void init(Context appCtx, boolean isDebug) {
        appContext = appCtx;
        debugMode = isDebug;
    }

    public static String  getSchemaName() {
        return AdUtils.isDebugOrInnerTest() ? "ad_schema_test" : "ad_schema8";
    }

    public static RemoteConfigManager instance;

    public RemoteConfigManager() {
        try {
            // Looks up a constructor taking Context and a boxed Boolean; setAccessible lets it be
            // called even if not public, and debugMode autoboxes to match.
            Constructor<FirebaseConfig> constructor = FirebaseConfig.class.getDeclaredConstructor(Context.class, Boolean.class);
            constructor.setAccessible(true);
            delegate = constructor.newInstance(appContext, debugMode);
            // getExternalFilesDir can return null when external storage is unavailable; the caught
            // exception leaves testConfigPath null, and isTestConfigPresent then catches its own
            // exception and returns false.
            testConfigPath = appContext.getExternalFilesDir(null).getPath() + "/test_remote_config_defaults.xml";
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Covers any failure before delegate was assigned, so every getter has a target.
        if (delegate == null) {
            delegate = new DummyRemoteConfig();
        }
    }

    public final boolean isTestConfigPresent() {
        try {
            Logger.info(TAG, "isTestConfig test config path " + testConfigPath);
            if (new File(testConfigPath).exists()) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Returns true only if every step succeeds; an exception part-way is logged and yields false,
     * and setDefault then applies the resource defaults on top of whatever was already set.
     */
    public final boolean applyTestConfig() {
        try {
            if (isTestConfigPresent()) {
                Logger.info(TAG, "use the test_remote_config_default.xml");
                try (FileInputStream fileInputStream
                        = new FileInputStream(testConfigPath)) {
                    setDefaults(AdUtils.parseRemoteConfigs(fileInputStream));
                }
                // Each registered entry with a listener gets the value now resolved from the test
                // file, flagged as not activated; entries without a listener are skipped.
                for (ConfigEntry entry : entries) {
                    if (entry.listener != null)
                        entry.listener.onConfigValue(entry.key, entry.type, getValue(entry.key, entry.type), false);
                }

                // push the ad settings to the ad config
                AdConfig.getInstance().setNativeAdTimeoutSec(getLong("Native_Ad_Timeout_Sec").intValue());
                AdConfig.getInstance().setInvalidClickTimeMs(getLong("Ad_Invalid_Click_Time_MS").intValue());
                AdConfig.getInstance().setInvalidClickImpressionMs(getLong("Ad_Invalid_Click_Impression_MS").intValue());
                // Hours to milliseconds: 2 hours gives 2 * 3600 * 1000 = 7,200,000. The math is
                // int, so the product wraps once the hour value exceeds 596.
                AdConfig.getInstance().setBanTimeMs(getLong("Ad_Ban_Time_Hour").intValue() * 3600 * 1000);
                AdConfig.getInstance().setInvalidClickThreshold(getLong("Ad_Invalid_Click_Threshold").intValue());
                AdConfig.getInstance().setOnceClickThreshold(getLong("Ad_Once_Click_Threshold").intValue());
                AdConfig.getInstance().setDailyClickMax(getLong("Ad_Daily_Click_Max").intValue());
                AdConfig.getInstance().setClickMonitor(getString("Ad_Click_Monitor"));
                // Minutes to milliseconds: 5 minutes gives 5 * 60 * 1000 = 300,000.
                AdConfig.getInstance().setPauseLimitMs(getLong("Ad_Pause_Limit_Minute").intValue() * 60 * 1000);
                AdConfig.getInstance().setAdToast(getBoolean("Ad_Toast"));
                AdConfigApplier.apply();
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Maps a type code to the matching getter; a code matching no case returns null, and boolean
     * and double results come back boxed.
     */
    public final Object getValue(String key, int type) {
        Object value = null;
        switch (type) {
            case FirebaseConfig.VALUE_TYPE_LONG:
                value = getLong(key);
                break;
            case FirebaseConfig.VALUE_TYPE_DOUBLE:
                value = getDouble(key);
                break;
            case FirebaseConfig.VALUE_TYPE_STRING:
                value = getString(key);
                break;
            case FirebaseConfig.VALUE_TYPE_BOOLEAN:
                value = getBoolean(key);
                break;
        }
        return value;
    }

    @Override
    public void fetch() {
        // With a test file present, remote values are never fetched, keeping the local test
        // defaults in effect.
        if (isTestConfigPresent())
            return;

        delegate.fetch();
    }




    @Override
    public void setDefaults(Map<String, Object> defaults) {
        delegate.setDefaults(defaults);
    }

    @Override
    public void setDefault(int xmlResId) {
        // The test file takes priority; resource defaults are applied only when no test file
        // exists or applying it failed.
        if (applyTestConfig())
            return;

        delegate.setDefault(xmlResId);
    }

    @Override
    public boolean getBoolean(String key) {
        return delegate.getBoolean(key);
    }

    @Override
    public double getDouble(String key) {
        return delegate.getDouble(key);
    }

    @Override
    public Long getLong(String key) {
        return delegate.getLong(key);
    }

    @Override
    public String getString(String key) {
        return delegate.getString(key);
    }
}
