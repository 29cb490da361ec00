/*
 * Adapts Firebase Remote Config to the app's RemoteConfig interface and pushes fetched values into
 * listeners and ad settings. The constructor initializes Firebase and loads XML defaults; fetch is
 * throttled by a last-fetch timestamp kept in AdConfig, then either activates and applies, or
 * applies current values at once on failure. Applying reads each registered listener's key with
 * its declared type, then copies a fixed set of ad keys into AdStore and AdConfig before
 * AdConfigApplier runs. The listener list is guarded by this object's lock.
 */
package com.galnono.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galnono.AdUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import remoteconfig.ConfigEntry;
import remoteconfig.ConfigListener;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigManager;

import config.AdConfigApplier;

import app.torsavo.theme.XmlRes;

import common.Logger;
import common.AdConfig;

import adstore.AdStore;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseConfig implements RemoteConfig {
    public static final int VALUE_TYPE_STRING = 0;

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    public static final int VALUE_TYPE_LONG = 1;

    public static final long DEFAULT_VALUE_FOR_LONG = 0;

    public static final int VALUE_TYPE_DOUBLE = 2;

    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0;

    public static final int VALUE_TYPE_BOOLEAN = 3;

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];

    public static Context appContext = null;
    public static boolean debugMode = false;

    public FirebaseRemoteConfig remoteConfig;

    public List<ConfigEntry> configListeners = new ArrayList<>();

    public static FirebaseRemoteConfig getRemoteConfig(FirebaseConfig config) {
        return config.remoteConfig;
    }

    public FirebaseConfig(Context context, Boolean debugMode) {
        // These fields are static, so each new instance overwrites the values seen by every
        // instance.
        appContext = context;
        FirebaseConfig.debugMode = debugMode;
        FirebaseApp.initializeApp(appContext);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        Logger.debug("FirebaseConfig", "FirebaseProxy enable");

        // Settings are left at builder defaults; fetch passes its own interval of zero.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(XmlRes.remote_config_defaults);
    }

    public synchronized void addOnConfigListener(String field, int type, ConfigListener listener) {
        configListeners.add(new ConfigEntry(field, type, listener));
    }

    public final long getFetchInterval() {
        // In milliseconds: one minute for debug or inner-test builds, otherwise 5 × 3,600,000 =
        // 18,000,000, five hours.
        return AdUtils.isDebugOrInnerTest() ? 60000 : 5 * 3600000;
    }

    public final Object getValueByType(String field, int type) {

        // Unknown type codes fall through to null, which listeners then receive as the value.
        switch (type) {
        case VALUE_TYPE_BOOLEAN:
            return remoteConfig.getBoolean(field);
        case VALUE_TYPE_DOUBLE:
            return remoteConfig.getDouble(field);
        case VALUE_TYPE_LONG:
            return remoteConfig.getLong(field);
        case VALUE_TYPE_STRING:
            return remoteConfig.getString(field);
        default:
            break;
        }

        return null;
    }

    public final void updateConfig(boolean fetchSucceed) {
        Logger.debug("FirebaseConfig", "updateConfig");

        List<ConfigEntry> entries;
        synchronized (this) {
            // Listeners are called on a snapshot taken under the lock, so they run without holding
            // it and may add or remove entries without disturbing this loop.
            entries = new ArrayList<>(configListeners);
        }
        for (ConfigEntry entry : entries) {
            if (entry.listener != null) {
                Object value = getValueByType(entry.key, entry.type);
                entry.listener.onConfigValue(entry.key, entry.type, value, fetchSucceed);
            }
        }

        AdStore.getInstance().setAdSchema(remoteConfig.getString(RemoteConfigManager.getSchemaName()));
        AdStore.getInstance().setAdList(remoteConfig.getString("FV_Ad_List"));

        AdConfig.getInstance().setNativeAdTimeoutSec((int) remoteConfig.getLong("Native_Ad_Timeout_Sec"));
        AdConfig.getInstance().setInvalidClickTimeMs((int) remoteConfig.getLong("Ad_Invalid_Click_Time_MS"));
        AdConfig.getInstance().setInvalidClickImpressionMs((int) remoteConfig.getLong("Ad_Invalid_Click_Impression_MS"));
        // Hours become milliseconds after narrowing to int: 2 gives 2 × 3600 × 1000 = 7,200,000.
        AdConfig.getInstance().setBanTimeMs((int) remoteConfig.getLong("Ad_Ban_Time_Hour") * 3600 * 1000);
        AdConfig.getInstance().setInvalidClickThreshold((int) remoteConfig.getLong("Ad_Invalid_Click_Threshold"));
        AdConfig.getInstance().setOnceClickThreshold((int) remoteConfig.getLong("Ad_Once_Click_Threshold"));
        AdConfig.getInstance().setDailyClickMax((int) remoteConfig.getLong("Ad_Daily_Click_Max"));
        AdConfig.getInstance().setClickMonitor(remoteConfig.getString("Ad_Click_Monitor"));
        // Minutes become milliseconds in long arithmetic: 30 gives 1,800,000.
        AdConfig.getInstance().setPauseLimitMs((long) remoteConfig.getLong("Ad_Pause_Limit_Minute") * 60 * 1000);
        AdConfig.getInstance().setShowToast(remoteConfig.getBoolean("Ad_Toast"));
        AdConfigApplier.apply();
    }

    @Override
    public void fetch() {
        // Returns without notifying listeners when the last successful fetch is younger than the
        // interval; a failed fetch leaves the timestamp alone, so the next call tries again.
        if (System.currentTimeMillis() - AdConfig.getInstance().getLastFetchTime() < getFetchInterval()) {
            Logger.debug("FirebaseConfig", "no need fetch the config");
            return;
        }

        Logger.info("FirebaseConfig", "to fetch the new remote config");
        // A zero interval makes Firebase fetch from the backend rather than serve cached values,
        // leaving throttling to the check above.
        remoteConfig.fetch(0)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> updateTask) {
                        try {
                            Logger.debug("FirebaseConfig", "fetch remote config onComplete");
                            boolean succeed = false;

                            // On success the fetched values are applied only after activation
                            // completes, through applyActivation; on failure listeners still get
                            // the current active or default values with fetchSucceed false.
                            if (updateTask.isSuccessful()) {
                                Task<Boolean> t = getRemoteConfig(FirebaseConfig.this).activate();
                                if (t != null) {
                                    t.addOnCompleteListener(task -> applyActivation(task));
                                }
                                Logger.debug("FirebaseConfig", "fetch remote config succeed");
                                succeed = true;
                            } else {
                                applyConfig(FirebaseConfig.this, false);
                            }

                            if (succeed) {
                                // Stamped as soon as the fetch succeeds, before activation has
                                // finished.
                                AdConfig.getInstance().setLastFetchTime(System.currentTimeMillis());
                                Analytics.getInstance().logEvent("admodule_config_fetch", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    private void applyActivation(Task<Boolean> task) {
                        Logger.debug("FirebaseConfig", "activate remote config complete");
                        // Here fetchSucceed reports whether activation succeeded.
                        applyConfig(FirebaseConfig.this, task.isSuccessful());
                    }
                });

    }

    @Override
    public boolean getBoolean(String field) {
        return remoteConfig.getBoolean(field);
    }

    @Override
    public double getDouble(String field) {
        return remoteConfig.getDouble(field);
    }

    @Override
    public Long getLong(String field) {
        return remoteConfig.getLong(field);
    }

    @Override
    public String getString(String field) {
        return remoteConfig.getString(field);
    }

    /**
     * Removes every entry registered under this key, whatever its type or listener.
     */
    public synchronized void removeOnConfigListener(String field) {
        Iterator<ConfigEntry> it = configListeners.iterator();
        while (it.hasNext()) {
            ConfigEntry entry = it.next();
            if (entry.key.equals(field)) {
                it.remove();
            }
        }
    }

    public void reset() {
        remoteConfig.reset();
    }

    @Override
    public void setDefault(int xmlResId) {
        remoteConfig.setDefaultsAsync(xmlResId);
        // The defaults are written asynchronously; the caller is blocked for 100 ms, but the
        // returned task is not awaited, so the write may still be pending afterwards.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDefaults(Map<String, Object> defaults) {
        remoteConfig.setDefaultsAsync(defaults);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry used from the fetch callbacks; it runs updateConfig on the given instance.
     */
    public static void applyConfig(FirebaseConfig fc, boolean fetchSucceed) {
        fc.updateConfig(fetchSucceed);
    }

}
