/*
 * Checks the game screen around the board, mostly through GameHost launches with state seeded in
 * GamePrefs. saveBoard and move build a board and make one move, which drives the end-game button,
 * undo and the ad strip. Other tests step the lifecycle through GameHost.controller, feed remote
 * values with GameHost.remote, and inspect TorsaVoConfig for its registered ads and listeners.
 */
package com.galnono.android.game.torsavo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnono.android.game.library.ui.fooclasses.BadgeImageView;
import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.view.CellView;
import com.galnono.config.FirebaseConfig;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adnetwork.AdNetwork;
import app.dialog.HeartPrefs;
import app.dialog.MessageDialog;
import app.game.menu.GameEndDialog;
import app.torsavo.theme.IdRes;
import app.torsavo.ui.GooglePlayHelper;
import app.torsavo.ui.TorsaVoConfig;
import app.torsavo.ui.TorsaVoGame;
import config.AdConfigApplier;
import remoteconfig.RemoteConfigManager;
import torsavo.support.GamePrefs;
import torsavo.ui.GameFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The game screen around the board: badges, side button, ad strip, lifecycle, config, events. */
@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    private GamePrefs prefs;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        prefs = GamePrefs.getInstance();
    }

    /** A board of five colours where no two neighbours match, the last rows partly empty. */
    private void saveBoard(int emptyCells) {
        // Cells are numbered row-major as r * 8 + c. The last emptyCells of them get 254, and the
        // rest get 255 plus (c + 2r) % 5, which changes by 1 across a column step and by 2 across
        // a row step, so neighbours always differ. With 15, cells 49 to 63 are empty.
        int[][] field = new int[8][8];
        for (int r = 0; r < 8; r++) {
            for (int c = 0; c < 8; c++) {
                field[r][c] = r * 8 + c >= 64 - emptyCells ? 254 : 255 + (c + 2 * r) % 5;
            }
        }
        prefs.saveGame(field, new int[]{255, 256, 257}, null, 40, 5, 5, 12, 0, 60_000L, 1, false);
    }

    /** Moves the first ball of row 6 one cell down, into the empty last row. */
    private static void move(GameActivity activity) {
        // After saveBoard(15), cells[6][0] is row 6's only ball and row 7 is empty. Two seconds of
        // idling let the board settle before the asserts.
        CellView[][] cells = activity.gameBoard.cells;
        GameHost.tap(cells[6][0]);
        GameHost.tap(cells[7][0]);
        GameHost.idle(2000);
    }

    @Test
    public void gameIconBadgeOpensAnnouncementOnceThenSettingsIconTakesTheDot() {
        GameActivity activity = GameHost.launch();
        BadgeImageView gameIcon = activity.findViewById(IdRes.iv_game_icon);
        BadgeImageView settingIcon = activity.findViewById(IdRes.iv_setting);
        assertEquals(View.VISIBLE, gameIcon.getVisibility());
        // A fresh badge shows its dot. One click opens the announcement, hides the icon, clears
        // the badge flag and leaves the settings dot off.
        assertTrue(gameIcon.showDot);

        GameHost.click(gameIcon);

        assertEquals(1, GameHost.showing(MessageDialog.class).size());
        assertEquals(View.GONE, gameIcon.getVisibility());
        assertFalse(AdConfigApplier.isGameBadgeShown());
        assertFalse(settingIcon.showDot);

        // Once the badge has been shown, enabling the dot and relaunching keeps the game icon gone
        // and puts the dot on the settings icon.
        AdConfigApplier.setDotEnabled(true);
        activity = GameHost.launch();
        assertEquals(View.GONE, activity.findViewById(IdRes.iv_game_icon).getVisibility());
        assertTrue(((BadgeImageView) activity.findViewById(IdRes.iv_setting)).showDot);
    }

    @Test
    public void endGameButtonShowsAtTwelveEmptyCellsAndEndsTheGame() {
        // With fifteen empty cells the button is hidden; after one move it must show, and clicking
        // it blocks the board, hides it again and opens the end dialog.
        saveBoard(15);
        GameActivity activity = GameHost.launch();
        assertEquals(View.INVISIBLE, activity.endGameView.getVisibility());

        move(activity);
        assertEquals(View.VISIBLE, activity.endGameView.getVisibility());

        GameHost.click(activity.endGameView);
        GameHost.idle(1000);

        assertTrue(activity.gameBoard.blocked);
        assertEquals(View.INVISIBLE, activity.endGameView.getVisibility());
        assertEquals(1, GameHost.showing(GameEndDialog.class).size());
    }

    @Test
    public void slotAdShownInStripAndReshownThreeSecondsAfterUndo() {
        saveBoard(15);
        // The undo costs one of five diamonds. The strip is hidden by hand so the test can see
        // undo bring it back after three seconds rather than at once.
        prefs.setDiamondNum(5);
        GameActivity activity = GameHost.launch();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(1, activity.adContainer.getChildCount());

        move(activity);
        activity.adContainer.setVisibility(View.GONE);
        activity.findViewById(IdRes.v_undo).performClick();

        assertEquals(4, prefs.getDiamondNum());
        GameHost.idle(0);
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        GameHost.idle(3000);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
    }

    @Test
    public void stripStaysHiddenWithoutAnAd() {
        // A new process with no fill must leave the strip gone and slotAdShown false.
        GameHost.newProcess();
        AdNetwork.fill = false;
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameHost.idle(0);

        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertFalse(activity.slotAdShown);
    }

    @Test
    public void pauseSavesGameAdsHeartsAndResumeRestartsThemWithSilentSignIn() {
        GameActivity activity = GameHost.launch();
        // Signing in before the pause lets the resume's silent sign-in give GooglePlayHelper a
        // leaderboards client.
        GoogleSignIn.signIn("Ann");

        // Pause saves the field and heart time, marks the facade paused and stops the timer;
        // resume clears paused and restarts the timer.
        GameHost.controller.pause();
        assertNotNull(prefs.getSavedField());
        assertTrue(TorsaVoConfig.getInstance().paused);
        assertFalse(activity.gameBoard.timer.running);
        assertTrue(HeartPrefs.getInstance().getLong("KEY_HEART_SAVED_TIME", -1) > 0);

        GameHost.controller.resume();
        GameHost.idle(0);
        assertFalse(TorsaVoConfig.getInstance().paused);
        assertTrue(activity.gameBoard.timer.running);
        assertNotNull(GooglePlayHelper.getInstance().leaderboardsClient);

        // After back and destroy, the activity's listener is gone from the shared facade, so later
        // ad callbacks cannot reach it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        GameHost.controller.pause().stop().destroy();
        assertFalse(TorsaVoConfig.getInstance().listeners.contains(activity.adEventListener));
    }

    @Test
    public void signInResultReachesPlayHelper() {
        GameActivity activity = GameHost.launch();
        // An OK result with request code 9001 must reach GooglePlayHelper, and firstResume must be
        // false afterwards.
        activity.onActivityResult(9001, Activity.RESULT_OK, new Intent());
        GameHost.idle(0);
        assertNotNull(GooglePlayHelper.getInstance().leaderboardsClient);
        assertFalse(activity.firstResume);
    }

    @Test
    public void remoteValuesReachActivityAndBoard() throws Exception {
        // The undo limit of 3 must be seen by both the activity and GameFragment, and New_Steps_20
        // becomes the board's step limit.
        GameHost.remote("heart_num_limit", 7, "Undo_Max_Times", 3, "Default_Balls", 7, "New_Steps_20", 15);
        GameActivity activity = GameHost.launch();

        assertEquals(7, GameActivity.heartLimit);
        assertEquals(3, GameActivity.undoLimit);
        assertEquals(3, GameFragment.getUndoLimit());
        assertEquals(7, GameActivity.defaultBallCount);
        assertEquals(15, activity.gameBoard.stepLimit);

        // A value of 12 is not kept, and the default ball count falls back to 5.
        GameHost.remote("Default_Balls", 12);
        GameHost.launch();
        assertEquals(5, GameActivity.defaultBallCount);
    }

    @Test
    public void configLoadAppliesPromotionFlagsAndEventsReachAnalytics() {
        // With the last fetch time reset to 0, the launch is expected to fetch config, log
        // admodule_config_fetch and store the more-games dot flag.
        common.AdConfig.getInstance().setLastFetchTime(0);
        GameHost.launch();

        assertTrue(AdConfigApplier.getPrefs().contains(AdConfigApplier.KEY_MORE_GAMES_DOT));
        Bundle params = new Bundle();
        params.putInt("star", 4);
        TorsaVoGame.getInstance().logEvent("review", params);
        boolean fetched = false;
        FirebaseAnalytics.Event review = null;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            fetched |= e.name.equals("admodule_config_fetch");
            if (e.name.equals("review")) review = e;
        }
        assertTrue(fetched);
        assertEquals(4, review.params.getInt("star"));
    }

    @Test
    public void configListenerThatRemovesItselfLeavesTheNextListenerItsValue() {
        common.AdConfig.getInstance().setLastFetchTime(0);
        FirebaseConfig config = (FirebaseConfig) RemoteConfigManager.getInstance().delegate;
        Object[] balls = new Object[1];
        // The first listener removes itself while values are delivered; the second must still
        // receive Default_Balls as the long 5.
        config.addOnConfigListener("Undo_Max_Times", FirebaseConfig.VALUE_TYPE_LONG,
                (key, type, value, activated) -> config.removeOnConfigListener(key));
        config.addOnConfigListener("Default_Balls", FirebaseConfig.VALUE_TYPE_LONG,
                (key, type, value, activated) -> balls[0] = value);
        GameHost.launch();
        config.removeOnConfigListener("Default_Balls");

        assertEquals(5L, balls[0]);
    }

    @Test
    public void adFacadeRegistersTheGamesAdsAndTheActivityListener() {
        GameActivity activity = GameHost.launch();

        // The facade holds as many ads as createAds builds, includes the activity's listener,
        // reports 2007 available for types 0 and 1, and points at this activity.
        assertEquals(TorsaVoConfig.getInstance().createAds().size(), TorsaVoConfig.getInstance().ads.size());
        assertTrue(TorsaVoConfig.getInstance().listeners.contains(activity.adEventListener));
        assertTrue(TorsaVoConfig.getInstance().isAdAvailable(new int[]{0, 1}, 2007));
        assertTrue(TorsaVoConfig.getInstance().activity == activity);
    }
}
