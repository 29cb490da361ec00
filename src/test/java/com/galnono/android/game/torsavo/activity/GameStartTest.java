/*
 * Checks launch up to the point where play can begin: first-run and upgrade bookkeeping in
 * GamePrefs, background loading, the app-open ad, the startup delay that hides the root view, the
 * guide's rewards and the offline notice. Most tests seed prefs or remote values, call
 * GameHost.launch, and advance the main looper with GameHost.idle to reach timed steps. events()
 * lists logged event names, and balls() counts cells valued 255 or more.
 */
package com.galnono.android.game.torsavo.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galnono.android.game.torsavo.GameHost;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adnetwork.AdNetwork;
import app.ads.AdListener;
import app.dialog.GuideDialog;
import app.dialog.HeartManager;
import app.dialog.NoNetworkDialog;
import app.dialog.PolicyDialog;
import app.torsavo.ui.TorsaVoConfig;
import res.BackgroundSources;
import support.AppInfo;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start of the game screen: first run, upgrade, startup delay, onboarding, offline notice. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    private GamePrefs prefs;

    @Before
    public void setUp() {
        prefs = GamePrefs.getInstance();
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            names.add(e.name);
        }
        return names;
    }

    private static int balls(GameActivity activity) {
        int n = 0;
        for (int[] row : GameUtils.getBoardState(activity.gameBoard.cells)) {
            for (int cell : row) {
                if (cell >= 255) n++;
            }
        }
        return n;
    }

    @Test
    public void firstLaunchStoresTimeAndVersionAndLogsThreeMinuteEvents() {
        // With no prior prefs, the launch records first-launch time and version and starts on
        // background 29.
        GameActivity activity = GameHost.launch();

        assertTrue(prefs.getFirstLaunchTime() > 0);
        assertEquals(AppInfo.getVersionCode(activity), prefs.getInt("KEY_LAST_APP_VERSION", -1));
        assertEquals(29, activity.background.currentBgId);
        assertNotNull(activity.background.bkBitmap);
        assertFalse(events().contains("First_min_1"));
        // Each minute event needs another 60 seconds of idling, so the events arrive at 61, 121
        // and 181 seconds in all.
        GameHost.idle(61_000);
        assertTrue(events().contains("First_min_1"));
        assertFalse(events().contains("First_min_2"));
        GameHost.idle(60_000);
        assertTrue(events().contains("First_min_2"));
        assertFalse(events().contains("First_min_3"));
        GameHost.idle(60_000);
        assertTrue(events().contains("First_min_3"));
    }

    @Test
    public void upgradeTrimsScoresMarksGuideDoneAndRepairsStyleAndBackground() {
        // A first launch a day old and four launches make this an upgrade run over unsupported
        // style and background values.
        prefs.setFirstLaunchTime(System.currentTimeMillis() - 86_400_000L);
        prefs.setLaunchTimes(4);
        prefs.setPieceStyle(5);
        prefs.setBackground(77);
        List<String[]> scores = new ArrayList<>(prefs.defaultHighScores(5));
        // The seeded list has a 99999 row at the top and a 1500 row after the defaults.
        scores.add(0, new String[]{"Bill", "99999", "1"});
        scores.add(new String[]{"Me", "1500", "0"});
        prefs.saveHighScores(scores, 5);

        GameActivity activity = GameHost.launch();

        assertEquals(AppInfo.getVersionCode(activity), prefs.getInt("KEY_LAST_APP_VERSION", -1));
        assertTrue(prefs.getBoolean("KEY_GUIDE_FINISHED", false));
        assertTrue(GameHost.showing(GuideDialog.class).isEmpty());
        // Trimming leaves 10 rows with the 1500 row first. Style 5 becomes 3 and background 77
        // becomes 29, the board holds 3 balls, and launches go from 4 to 5.
        List<String[]> trimmed = prefs.getHighScores(5);
        assertEquals(10, trimmed.size());
        assertEquals("Me", trimmed.get(0)[0]);
        assertEquals(3, prefs.getPieceStyle());
        assertEquals(29, prefs.getBackground());
        assertEquals(29, activity.background.currentBgId);
        assertEquals(3, balls(activity));
        assertEquals(5, prefs.getLaunchTimes());
    }

    /** In the start's graphics mode: the own background is decoded from its file at the start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void returningPlayerWithOwnBackgroundStartsWithIt() throws Exception {
        GameHost.returningPlayer();
        // Background 99999 reads BackgroundSources.imagePath, so the test writes a 30 by 20 PNG
        // there and checks its centre pixel after launch.
        prefs.setBackground(99999);
        Bitmap own = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        own.eraseColor(Color.rgb(30, 140, 90));
        try (FileOutputStream out = new FileOutputStream(BackgroundSources.imagePath)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        GameActivity activity = GameHost.launch();

        assertEquals(99999, activity.background.currentBgId);
        assertEquals(Color.rgb(30, 140, 90), activity.background.bkBitmap.getPixel(15, 10));
    }

    @Test
    public void coldStartHoldsScreenForTheAppOpenAdShownOnce() {
        GameHost.returningPlayer();
        List<String> opened = new ArrayList<>();
        TorsaVoConfig.getInstance().addAdListener(new AdListener() {
            @Override
            public void onAdOpened(int type, int id) {
                opened.add(type + " " + id);
            }
        });

        // For one second the root stays invisible while app-open ad type 4, id 2010, opens.
        GameActivity activity = GameHost.launch(true);
        assertEquals(Arrays.asList("4 2010"), opened);
        assertEquals(1000, activity.startupDelay);
        assertEquals(View.INVISIBLE, activity.rootView.getVisibility());
        GameHost.idle(1000);
        assertEquals(View.VISIBLE, activity.rootView.getVisibility());
        // A recreate must not open the app-open ad a second time.
        GameHost.controller.recreate();
        GameHost.idle(1000);
        assertEquals(Arrays.asList("4 2010"), opened);

        // With no fill and the facade's ads cleared, a fresh activity opens no ad and is visible
        // after a second.
        AdNetwork.fill = false;
        TorsaVoConfig.getInstance().ads = null;
        GameActivity unfilled = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameHost.idle(1000);
        assertEquals(Arrays.asList("4 2010"), opened);
        assertEquals(View.VISIBLE, unfilled.rootView.getVisibility());
    }

    @Test
    public void startupDelayHidesScreenThenShowsItAndRunsTheStart() throws Exception {
        GameHost.returningPlayer();
        // A startup_time of 2000 hides the root for two seconds, and the launch count moves from 1
        // to 2 only when the delayed start runs.
        GameHost.remote("startup_time", 2000);

        GameActivity activity = GameHost.launch();

        assertEquals(View.INVISIBLE, activity.rootView.getVisibility());
        assertEquals(1, prefs.getLaunchTimes());
        GameHost.idle(2000);
        assertEquals(View.VISIBLE, activity.rootView.getVisibility());
        assertEquals(2, prefs.getLaunchTimes());
    }

    @Test
    public void guideDismissSetsDiamondsChargesHeartAfter1800msAndStartsTutorial() {
        // In a new process the guide shows. Its confirm sets diamonds to 10 at once but charges
        // the heart only after 1800 ms, and it adds the tutorial guide view.
        GameHost.newProcess();
        HeartManager.getInstance().setHeartCount(5);
        prefs.setDiamondNum(3);
        GameActivity activity = GameHost.launch();
        long hearts = HeartManager.getInstance().getHeartCount();
        GuideDialog guide = GameHost.showing(GuideDialog.class).get(0);

        final long[] before = new long[2];
        guide.confirmText.performClick();
        // Posted 1799 ms after the confirm, this samples diamonds and hearts one millisecond
        // before the heart is charged.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                before[0] = prefs.getDiamondNum();
                before[1] = HeartManager.getInstance().getHeartCount();
            }
        }, 1799);
        GameHost.idle(2000);

        assertEquals(10, before[0]);
        assertEquals(hearts, before[1]);
        assertEquals(hearts - 1, HeartManager.getInstance().getHeartCount());
        assertEquals("10", activity.diamondText.getText().toString());
        assertNotNull(activity.gameBoard.guideView);
        assertNotNull(activity.gameBoard.guideView.getParent());
        // The launch count stays at 1, and the guide's reward flag is saved.
        assertEquals(1, prefs.getLaunchTimes());
        assertTrue(prefs.getBoolean("KEY_REWARD_DIAMOND_AND_HEART", false));
    }

    @Test
    public void offlineNoticeAfterTheConfiguredHoursLockedForSkipTime() throws Exception {
        GameHost.returningPlayer();
        // First launch was 25 hours ago and the player is offline, so the notice appears and logs
        // no_network. Confirm and back stay locked for the 3000 ms skip time.
        prefs.setFirstLaunchTime(System.currentTimeMillis() - 25 * 3_600_000L);
        GameHost.remote("network_dlg_skip_button_time", 3000);
        GameHost.online(false);

        GameHost.launch();

        NoNetworkDialog dialog = GameHost.showing(NoNetworkDialog.class).get(0);
        assertTrue(events().contains("no_network"));
        assertFalse(dialog.confirmButton.isEnabled());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        GameHost.idle(3000);
        assertTrue(dialog.confirmButton.isEnabled());
        GameHost.click(dialog.confirmButton);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noOfflineNoticeBeforeTheConfiguredHoursOrWhenNegative() throws Exception {
        GameHost.returningPlayer();
        GameHost.launch();
        assertTrue(GameHost.showing(NoNetworkDialog.class).isEmpty());

        // Even 1000 hours after first launch, a start_network_dlg_time of -1 turns the notice off.
        prefs.setFirstLaunchTime(System.currentTimeMillis() - 1000 * 3_600_000L);
        GameHost.remote("start_network_dlg_time", -1);
        GameHost.launch();
        assertTrue(GameHost.showing(NoNetworkDialog.class).isEmpty());
        assertFalse(events().contains("no_network"));
    }

    @Test
    public void policyDialogNeverShowsAndItsCallbacksDoNotRun() {
        GameHost.returningPlayer();
        GameActivity activity = GameHost.launch();
        // After a second of idling, the policy dialog is still absent and policyDialogShowing
        // stays false.
        GameHost.idle(1000);

        assertTrue(GameHost.showing(PolicyDialog.class).isEmpty());
        assertFalse(activity.policyDialogShowing);
    }
}
