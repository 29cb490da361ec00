/*
 * Robolectric tests of the hearts shown by the launched GameActivity: buying one with diamonds,
 * earning one from a video, the blocked new-game path and the refill countdown. Every test starts
 * from setUp, which calls GameHost.returningPlayer and sets the shared HeartManager singleton to
 * four hearts, so a single gain reads as 5. The activity reads the HeartPrefs keys and GamePrefs
 * at launch or resume, so each test writes them before GameHost.launch or before resuming.
 * openHeartDialog taps the heart view and takes the first HeartDialog that GameHost reports as
 * showing.
 */
package com.galnono.android.game.torsavo.activity;

import com.galnono.android.game.torsavo.GameHost;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.DiamondDialog;
import app.dialog.HeartDialog;
import app.dialog.HeartManager;
import app.dialog.HeartPrefs;
import app.torsavo.theme.IdRes;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HeartsTest {
    private HeartManager hearts;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        hearts = HeartManager.getInstance();
        hearts.setHeartCount(4);
    }

    private HeartDialog openHeartDialog(GameActivity activity) {
        GameHost.click(activity.findViewById(IdRes.v_heart));
        return GameHost.showing(HeartDialog.class).get(0);
    }

    @Test
    public void twoDiamondsBuyAHeartAndTooFewOpenTheDiamondDialog() {
        // Three diamonds allow one purchase: the first tap spends two (3 to 1), and the second
        // finds too few, so it opens DiamondDialog and the count stays at 5.
        GamePrefs.getInstance().setDiamondNum(3);
        GameActivity activity = GameHost.launch();
        HeartDialog dialog = openHeartDialog(activity);

        GameHost.click(dialog.confirm2Layout);
        assertEquals(5, hearts.getHeartCount());
        assertEquals(1, GamePrefs.getInstance().getDiamondNum());
        assertEquals("5", activity.heartText.getText().toString());
        assertEquals("5", dialog.heartNumText.getText().toString());
        // A purchase keeps the dialog open, and both the activity label and the dialog label show
        // the new count.
        assertTrue(dialog.isShowing());

        GameHost.click(dialog.confirm2Layout);
        assertEquals(5, hearts.getHeartCount());
        assertEquals(1, GameHost.showing(DiamondDialog.class).size());
    }

    @Test
    public void videoGivesOneHeartAfterTheAdClosed() {
        GameActivity activity = GameHost.launch();
        HeartDialog dialog = openHeartDialog(activity);

        // The dialog closes at once, but the heart is only credited after the ad closes, which the
        // test reaches by idling 500 ms.
        GameHost.click(dialog.confirm1Layout);
        assertFalse(dialog.isShowing());
        assertEquals(4, hearts.getHeartCount());
        GameHost.idle(500);
        assertEquals(5, hearts.getHeartCount());
        assertEquals("5", activity.heartText.getText().toString());
        boolean logged = false;
        // Each logged event is OR-ed in, so any single video event with ad_shown "1" passes.
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            logged |= e.name.equals("click_heart_page_video") && "1".equals(e.params.getString("ad_shown"));
        }
        assertTrue(logged);
    }

    @Test
    public void noHeartLeftOpensTheHeartDialogAndKeepsTheGameBlocked() {
        hearts.setHeartCount(0);
        GameActivity activity = GameHost.launch();
        // With no hearts left, tapping new must open the heart dialog instead of starting a round,
        // so the board stays blocked and no heart is spent.
        activity.gameBoard.blocked = true;

        GameHost.click(activity.findViewById(IdRes.v_new));
        assertEquals(1, GameHost.showing(HeartDialog.class).size());
        assertTrue(activity.gameBoard.blocked);
        assertEquals(0, hearts.getHeartCount());
    }

    @Test
    public void eachSecondCountsDownAndZeroBringsAHeart() {
        // Three seconds left on the countdown: after two seconds there are still four hearts, and
        // the third second adds one and restarts the label at "10:00".
        HeartPrefs.getInstance().putLong("KEY_HEART_LAST_MILLI_SECOND", 3000);
        GameActivity activity = GameHost.launch();

        GameHost.idle(2000);
        assertEquals(4, hearts.getHeartCount());
        GameHost.idle(1000);
        assertEquals(5, hearts.getHeartCount());
        assertEquals("5", activity.heartText.getText().toString());
        assertEquals("10:00", activity.heartTimeText.getText().toString());
    }

    @Test
    public void atTheLimitTheCountdownStaysAtTenMinutes() {
        // At the limit the countdown does not advance, and updateNextHeartMillis(false) still
        // reports the full 600000 ms.
        hearts.setHeartCount(GameActivity.heartLimit);
        HeartPrefs.getInstance().putLong("KEY_HEART_LAST_MILLI_SECOND", 3000);
        GameActivity activity = GameHost.launch();

        GameHost.idle(5000);
        assertEquals(GameActivity.heartLimit, hearts.getHeartCount());
        assertEquals(600000, hearts.updateNextHeartMillis(false));
        assertEquals("10:00", activity.heartTimeText.getText().toString());
    }

    @Test
    public void timeAwayIsCreditedAndShownOnResume() {
        GameActivity activity = GameHost.launch();
        // The activity is stopped before the prefs are written, so the restart reads the new
        // values rather than overwriting them.
        GameHost.controller.pause().stop();
        HeartPrefs.getInstance().putLong("KEY_HEART_LAST_MILLI_SECOND", 600000);
        // Ten minutes left and 25 minutes away: the first 10 minutes complete one heart (5), the
        // next 10 complete another (6), and 5 minutes remain.
        HeartPrefs.getInstance().putLong("KEY_HEART_SAVED_TIME", System.currentTimeMillis() - 25 * 60000L);

        GameHost.controller.restart().resume();
        // Idling for zero time runs the pending tasks queued by the resume, so the credit is
        // applied before the asserts.
        GameHost.idle(0);
        assertEquals(6, hearts.getHeartCount());
        assertEquals("6", activity.heartText.getText().toString());
    }
}
