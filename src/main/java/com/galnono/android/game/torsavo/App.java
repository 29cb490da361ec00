package com.galnono.android.game.torsavo;

import android.app.Application;
import android.content.Context;

import com.galnono.analytics.FirebaseProxy;

import analytics.Analytics;

import app.common.AppConfig;
import app.torsavo.theme.AppDirs;
import app.torsavo.ui.TorsaVoConfig;

import remoteconfig.RemoteConfigManager;

import res.BackgroundSources;

import torsavo.support.GamePrefs;

import java.io.File;

/**
 * Sets up what the game's classes read statically, before the first activity starts.
 */
public class App extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Dialogs, utils and the text views read these, so they come first.
        AppConfig.application = this;
        AppConfig.context = this;
        AppConfig.appContext = this;
        AppConfig.theme = new AppConfig.DialogTheme();

        GamePrefs.initialize(this);

        // init must come before any getInstance, which would otherwise build a manager without a
        // context for good.
        RemoteConfigManager.init(this, false);
        RemoteConfigManager.getInstance().setDefault(TorsaVoConfig.getInstance().getDefaultsRes());

        Analytics.getInstance().register(new FirebaseProxy(this, Boolean.FALSE, null));

        BackgroundSources.imagePath = new File(getFilesDir(), "bg_image").getPath();
        BackgroundSources.videoPath = new File(getFilesDir(), "bg_video").getPath();
        File avatarDir = new File(getFilesDir(), "avatar");
        avatarDir.mkdirs();
        AppDirs.avatarDir = avatarDir.getPath() + File.separator;
    }
}
