package com.galnono.android.game.torsavo;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnono.android.game.torsavo.activity.GameActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import adnetwork.AdNetwork;
import analytics.Analytics;
import app.ads.AdConfig;
import app.dialog.HeartManager;
import app.dialog.HeartPrefs;
import app.dialog.ReviewDialog;
import app.torsavo.ui.GooglePlayHelper;
import app.torsavo.ui.TorsaVoConfig;
import app.util.DateUtils;
import remoteconfig.RemoteConfigManager;
import torsavo.support.GamePrefs;
import tracking.AnalyticsProxy;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the game started as the host starts it, the stand-ins back at their
 * start, a returning player's preferences, the main looper run for a while, and the dialogs shown.
 */
public final class GameHost {
    public static ActivityController<GameActivity> controller;

    /** Stand-ins back to their start: signed out, no events logged, every ad loaded. */
    public static void resetStandIns() {
        GoogleSignIn.reset();
        FirebaseAnalytics.clearLoggedEvents();
        AdNetwork.fill = true;
    }

    /**
     * The app's process-wide singletons back to a new process when they still belong to an earlier
     * test's Application (Robolectric gives each test a new one but keeps static fields): hearts,
     * review counters, and the ad facade's listeners, marks and network; the Play clients of an
     * earlier sign-in are dropped, and so are the analytics proxies of earlier Applications (each
     * event was logged once per earlier test, pushing events out of the stand-in's last 100).
     * Runs in launch() and returningPlayer(); call it first when a test sets hearts or ads before
     * either.
     */
    public static void newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        GooglePlayHelper.getInstance().clearClients();
        List<AnalyticsProxy> proxies = Analytics.getInstance().proxies;
        while (proxies.size() > 1) {
            proxies.remove(0);
        }
        if (HeartPrefs.getInstance().prefs != app.getSharedPreferences("heart", Context.MODE_PRIVATE)) {
            HeartPrefs.HeartPrefsHolder.instance = new HeartPrefs(app);
            HeartManager.HeartManagerHolder.instance = new HeartManager();
            ReviewDialog.reviewStore = null;
        }
        AdConfig ads = TorsaVoConfig.getInstance();
        if (ads.activity != null && ads.activity.getApplication() != app) {
            ads.activity = null;
            ads.listeners.clear();
            ads.pendingAds.clear();
            ads.heldRequests.clear();
            ads.appOpenAds.clear();
            ads.paused = false;
            ads.network = new AdNetwork();
        }
    }

    /**
     * Preferences of a player who has played before: past the first run and the guide, and
     * today's daily reward taken, so no dialog opens at the start.
     */
    public static void returningPlayer() {
        newProcess();
        GamePrefs prefs = GamePrefs.getInstance();
        prefs.setFirstLaunchTime(System.currentTimeMillis() - 60_000L);
        prefs.putInt("KEY_LAST_APP_VERSION", Integer.MAX_VALUE);
        prefs.setLaunchTimes(1);
        prefs.putBoolean("KEY_GUIDE_FINISHED", true);
        prefs.putBoolean("KEY_REWARD_DIAMOND_AND_HEART", true);
        prefs.putString("KEY_SAVED_REWARD_DAYS", "" + DateUtils.toDateInt(System.currentTimeMillis()));
    }

    /**
     * The network as app.util.NetworkUtils sees it: the active network with or without internet.
     * Robolectric starts each test offline.
     */
    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = null;
        if (on) {
            caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Starts GameActivity (create, start, resume, visible) and runs what it posted at once. The
     * process's cold start, which asks for the app-open ad, counts as past: see launch(true).
     */
    public static GameActivity launch() {
        return launch(false);
    }

    /** Starts GameActivity; with coldStart as the first screen of a new process. */
    public static GameActivity launch(boolean coldStart) {
        resetStandIns();
        newProcess();
        AdConfig ads = TorsaVoConfig.getInstance();
        if (coldStart) {
            ads.ads = null;
        } else if (ads.ads == null) {
            ads.ads = ads.createAds();
        }
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        idle(0);
        return controller.get();
    }

    /** Runs the main looper, advancing the clock by the given time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper for the given time and draws the activity's window every 16 ms, as
     * the display would: Robolectric draws no window, so views that animate from onDraw need it.
     */
    public static void frames(long millis) {
        View root = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            root.draw(new Canvas(bitmap));
        }
    }

    /** Touches a view near its top-left corner and lifts, as a finger tap, then runs what it posted. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
    }

    /** Clicks a view as a tap would and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }

    /** Runs the looper until the activity's loading view is gone (work on other threads posts back). */
    public static void whileLoading(GameActivity activity) throws InterruptedException {
        for (int i = 0; i < 500 && activity.loadingDialog != null; i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    /** The holder at a list position, scrolled to and laid out as the list would show it. */
    public static RecyclerView.ViewHolder itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(0);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The dialogs of the given type that are showing now, oldest first. */
    public static <T extends Dialog> List<T> showing(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                out.add(type.cast(d));
            }
        }
        return out;
    }

    /**
     * Remote-config values as the app reads them: its defaults XML with the given keys changed,
     * e.g. remote("startup_time", 500). Lasts until the next test's App.onCreate.
     */
    public static void remote(Object... keysAndValues) throws Exception {
        Map<String, Object> values = new HashMap<>();
        try (XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources()
                .getXml(TorsaVoConfig.getInstance().getDefaultsRes())) {
            String tag = null;
            String key = null;
            for (int e = parser.getEventType(); e != XmlResourceParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (e == XmlResourceParser.END_TAG) {
                    tag = null;
                } else if (e == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (e == XmlResourceParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText());
                }
            }
        }
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        RemoteConfigManager.getInstance().setDefaults(values);
    }

    private GameHost() {
    }
}
