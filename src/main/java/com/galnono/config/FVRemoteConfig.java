/*
 * Keeps a map of remote config string values and copies selected values into the ad settings. The
 * map is loaded from a downloaded XML file in the app's files directory if one exists, otherwise
 * from a bundled XML resource, or it is taken from a map given to setDefaults. fetchConfig
 * downloads a new file on a background thread at most once per fetch interval and replaces the
 * saved file only when its MD5 differs. It then reloads the map on the UI thread, notifies
 * registered listeners and applies the values to AdSettings and AdConfigManager.
 */
package com.galnono.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.galnono.AdUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p2.ConfigKeys;
import p2.RemoteConfigEntry;
import p2.RemoteConfigSource;

import q2.AdSettingsRefresher;

import t1.AdSettings;
import t1.Log;

import u1.AdConfigManager;

public class FVRemoteConfig implements RemoteConfigSource {

    /**
     * The constructor appends the package name to form the full request URL.
     */
    public String configUrl = "http://config.example:37624/remoteconfig/getConfig?packageName=";
    /**
     * -1 means no bundled resource; updateRemoteConfigMap reads the resource only when this is
     * zero or more.
     */
    public int defaultXmlRes = -1;
    /**
     * Values are expected to be Strings, which the typed getters cast and parse.
     */
    public Map<String, Object> remoteConfigMap;
    /**
     * Static, so every instance shares the context of the most recently constructed one.
     */
    public static Context appContext;

    /**
     * Each entry's callback receives its key's new value after every reload that yields a
     * non-empty map.
     */
    public List<RemoteConfigEntry> listeners = new ArrayList<>();
    /**
     * Non-null while a download runs, so fetchConfig starts no second one; the download thread
     * clears it in its finally block.
     */
    public Thread fetchThread = null;

    public String configDir;
    public String defaultConfigFile;
    /**
     * Downloads are written here first, so a download that fails partway never reaches the saved
     * config path.
     */
    public String tmpConfigFile;

    public FVRemoteConfig(Context context, Boolean devMode) {
        appContext = context;
        configUrl += context.getPackageName();
        configDir = appContext.getFilesDir().getAbsolutePath() + "/fvRemoteConfig";
        defaultConfigFile = configDir + "/fv_remote_config_defaults.xml";
        tmpConfigFile = configDir + "/tmp.xml";
    }

    @Override
    public void setDefaults(Map<String, Object> defaults) {
        File confFile = new File(defaultConfigFile);
        // Ignored once a downloaded file exists, because updateRemoteConfigMap loads that file
        // instead; the given map is stored as is.
        if (!confFile.exists()) {
            remoteConfigMap = defaults;
        }
    }

    @Override
    public void setDefaultXmlRes(int xmlRes) {
        defaultXmlRes = xmlRes;
        // Reloads from the saved file if present, otherwise from this resource, and notifies
        // listeners.
        updateRemoteConfigMap();
    }


    @Override
    public boolean getBoolean(String key) {
        try {
            if (remoteConfigMap != null && remoteConfigMap.containsKey(key)) {
                // A non-String value throws ClassCastException, which is caught, so the result is
                // false; any string other than "true" in any letter case also gives false.
                return Boolean.parseBoolean((String) remoteConfigMap.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public Long getLong(String key) {
        try {
            if (remoteConfigMap != null && remoteConfigMap.containsKey(key)) {
                // A value such as "12.5" throws NumberFormatException, so the result is 0.
                return Long.parseLong((String) remoteConfigMap.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    @Override
    public double getDouble(String key) {
        try {
            if (remoteConfigMap != null && remoteConfigMap.containsKey(key)) {
                return Double.parseDouble((String) remoteConfigMap.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String getString(String key) {
        try {
            // Has no containsKey check, so a missing key returns null; "" is returned only when
            // there is no map at all.
            if (remoteConfigMap != null) {
                return (String) remoteConfigMap.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // One minute in debug or inner test builds, five hours otherwise.
    public final long getFetchIntervalMs() {
        return AdUtils.isDebugOrInnerTest() ? 60000L : 18000000L;
    }

    @Override
    public void fetchConfig() {
        long current = System.currentTimeMillis();
        // Example: in a release build, a call 4 hours after the last recorded fetch is skipped
        // because 14,400,000 ms is below 18,000,000. The time is recorded only after a successful
        // update or an unchanged file, so failed downloads are retried on the next call.
        if (current - AdSettings.getInstance().getLastConfigFetchTime() < getFetchIntervalMs()) {
            Log.debug("FVRemoteConfig", "no need fetch the config");
            return;
        }

        if (fetchThread != null) {
            Log.debug("FVRemoteConfig", "downloading config");
            return;
        }

        Log.info("FVRemoteConfig", "to fetch the new remote config");

        File dir = new File(configDir);
        // The directory must exist before the FileOutputStream opens the tmp file inside it.
        dir.mkdirs();

        fetchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                FileOutputStream fos = null;
                InputStream inStream = null;
                try {
                    URL u = new URL(configUrl);
                    urlConnection = (HttpURLConnection) u.openConnection();
                    // Only the connect timeout is set; reads use the connection's default timeout.
                    urlConnection.setConnectTimeout(2000);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoInput(true);
                    urlConnection.setUseCaches(false);
                    urlConnection.connect();

                    int responseCode = urlConnection.getResponseCode();
                    // Any other response code leaves the saved file and the last fetch time
                    // unchanged.
                    if (responseCode == HttpURLConnection.HTTP_OK) {

                        fos = new FileOutputStream(tmpConfigFile);
                        inStream = urlConnection.getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(inStream);

                        byte[] buffer = new byte[1024];
                        int readLen;
                        while ((readLen = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, readLen);
                        }
                        // Both streams are closed before hashing and renaming, so the tmp file is
                        // complete on disk.
                        inStream.close();
                        fos.close();

                        File cf = new File(defaultConfigFile);
                        File tf = new File(tmpConfigFile);

                        if (cf.exists()) {
                            String md5_new = AdUtils.getFileMD5(tf);
                            String md5_old = AdUtils.getFileMD5(cf);

                            if (md5_new.equals(md5_old)) {
                                Log.debug("FVRemoteConfig", "remote config file same");
                                // An identical file is kept and the fetch time is still recorded,
                                // so the interval starts again; this return still runs the finally
                                // block, which clears fetchThread.
                                AdSettings.getInstance().setLastConfigFetchTime(System.currentTimeMillis());
                                return;
                            } else {
                                // The old file is removed so the rename can put the new file at
                                // the same path.
                                cf.delete();
                            }
                        }

                        tf.renameTo(cf);
                        // The map reload, listener callbacks and settings updates run on the UI
                        // thread, not on the download thread.
                        AdUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateRemoteConfigMap();
                                applyConfigToSettings();
                                // The fetch time is recorded only if the reloaded map is
                                // non-empty.
                                if (remoteConfigMap != null && remoteConfigMap.size() > 0) {
                                    Log.debug("FVRemoteConfig", "update the new remote config");
                                    AdSettings.getInstance().setLastConfigFetchTime(System.currentTimeMillis());
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    try {
                        if (inStream != null) inStream.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fetchThread = null;
                }
            }
        });
        fetchThread.start();
    }

    // Type codes: 0 string, 1 long, 2 double, 3 boolean.
    public final Object getValueByType(String key, int type) {
        switch (type) {
            case 0:
                return getString(key);
            case 1:
                return getLong(key);
            case 2:
                return getDouble(key);
            case 3:
                return getBoolean(key);
        }
        return null;
    }

    public final void applyConfigToSettings() {
        // The ad configuration is passed on as the raw string stored under the key from
        // ConfigKeys.
        AdConfigManager.getInstance().setAdConfig(getString(ConfigKeys.getAdConfigKey()));

        // Missing keys give 0, and intValue truncates longs that are outside the int range.
        AdSettings.getInstance().setNativeAdTimeoutSec(getLong("Native_Ad_Timeout_Sec").intValue());
        AdSettings.getInstance().setInvalidClickTimeMs(getLong("Ad_Invalid_Click_Time_MS").intValue());
        AdSettings.getInstance().setInvalidClickImpressionMs(getLong("Ad_Invalid_Click_Impression_MS").intValue());
        // Hours to milliseconds: 2 hours gives 2 × 3600 × 1000 = 7,200,000.
        AdSettings.getInstance().setBanTimeMs(getLong("Ad_Ban_Time_Hour") * 3600L * 1000L);
        AdSettings.getInstance().setInvalidClickThreshold(getLong("Ad_Invalid_Click_Threshold"));
        AdSettings.getInstance().setDailyClickMax(getLong("Ad_Daily_Click_Max").intValue());
        AdSettings.getInstance().setClickMonitor(getString("Ad_Click_Monitor"));
        // Minutes to milliseconds: 30 minutes gives 1,800,000.
        AdSettings.getInstance().setPauseLimitMs(getLong("Ad_Pause_Limit_Minute") * 60L * 1000L);
        AdSettings.getInstance().setShowAdToast(getBoolean("Ad_Toast"));
        AdSettingsRefresher.refresh();
    }

    public final void updateRemoteConfigMap() {
        try {
            Map<String, Object> newMap = null;
            File file = new File(defaultConfigFile);
            // The downloaded file takes priority over the bundled resource.
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    newMap = AdUtils.parseRemoteConfigs(in);
                }
                Log.debug("FVRemoteConfig", "updateRemoteConfigMap : remote");

            } else if (defaultXmlRes >= 0) {
                Resources res = appContext.getResources();
                XmlResourceParser xrp = res.getXml(defaultXmlRes);
                newMap = AdUtils.parseRemoteConfigs(xrp);
                Log.debug("FVRemoteConfig", "updateRemoteConfigMap : default");
            }

            // An empty or missing source keeps the previous map and notifies no listener.
            if (newMap == null || newMap.size() == 0) {
                return;
            }
            remoteConfigMap = newMap;

            for (RemoteConfigEntry entry : listeners) {
                if (entry.callback != null) {
                    // Each listener gets its value through getValueByType, and the last argument
                    // is always true.
                    entry.callback.onConfigChanged(entry.key, entry.type, getValueByType(entry.key, entry.type), true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
