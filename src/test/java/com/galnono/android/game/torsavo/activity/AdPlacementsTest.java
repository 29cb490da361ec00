/*
 * Checks that each ad placement on the game screen acts only after its ad has closed, and that ad
 * callbacks pay rewards once and per placement. Each test launches the activity and adds a
 * listener to the shared TorsaVoConfig that records every closed ad as "type id". Tests then
 * either click and advance the main looper with GameHost.idle, or call the activity's
 * adEventListener directly to isolate the reward rules.
 */
package com.galnono.android.game.torsavo.activity;

import com.galnono.android.game.torsavo.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adnetwork.AdNetwork;
import app.ads.AdListener;
import app.dialog.HeartManager;
import app.game.menu.GameEndDialog;
import app.torsavo.theme.IdRes;
import app.torsavo.ui.TorsaVoConfig;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    private GameActivity activity;
    /**
     * Holds one entry per close in callback order, so a duplicate close would appear twice.
     */
    private final List<String> closed = new ArrayList<>();

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        activity = GameHost.launch();
        TorsaVoConfig.getInstance().addAdListener(new AdListener() {
            @Override
            public void onAdClosed(int type, int id) {
                closed.add(type + " " + id);
            }
        });
    }

    @Test
    public void blockedRoundWaitsForTheNewGameAdToClose() {
        activity.gameBoard.blocked = true;
        activity.gameBoard.scoreBox.value = 40;

        // The click alone must not reset the round, so the score stays 40 until the looper runs.
        activity.findViewById(IdRes.v_new).performClick();
        assertEquals(40, activity.gameBoard.scoreBox.value);
        // Running the due tasks with no extra time lets ad type 1, id 2003 close, and only then
        // does the new game zero the score and clear blocked.
        GameHost.idle(0);
        assertEquals(Arrays.asList("1 2003"), closed);
        assertEquals(0, activity.gameBoard.scoreBox.value);
        assertFalse(activity.gameBoard.blocked);
    }

    @Test
    public void finalGameOverDialogWaitsForItsAdToClose() {
        activity.findViewById(IdRes.v_end_the_game).performClick();
        // The end dialog waits behind ad 2006, so none is showing yet.
        assertTrue(GameHost.showing(GameEndDialog.class).isEmpty());
        GameHost.idle(0);
        assertEquals(Arrays.asList("1 2006"), closed);
        assertEquals(1, GameHost.showing(GameEndDialog.class).size());
    }

    @Test
    public void continueAfterALongPauseShowsItsAd() {
        GameHost.controller.pause();
        // Backdating the last pause by an hour makes the resume open a GameEndDialog, whose
        // continue button shows ad 2005.
        GamePrefs.getInstance().putLong("KEY_LAST_PAUSE_TIME", System.currentTimeMillis() - 3600000L);
        GameHost.controller.resume();
        GameEndDialog dialog = GameHost.showing(GameEndDialog.class).get(0);

        GameHost.click(dialog.continueButton);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("1 2005"), closed);
    }

    @Test
    public void withoutAnAdTheFinalDialogOpensAtOnce() {
        // With fill off no ad is available, so the dialog opens and no close is recorded.
        AdNetwork.fill = false;
        activity.findViewById(IdRes.v_end_the_game).performClick();
        GameHost.idle(0);
        assertEquals(1, GameHost.showing(GameEndDialog.class).size());
        assertTrue(closed.isEmpty());
    }

    @Test
    public void rewardIsGrantedOnceAndOnlyWhenEarned() {
        long hearts = HeartManager.getInstance().getHeartCount();
        AdListener listener = activity.adEventListener;
        // The sequence is a close of 2011 with no reward, a reward for 2007, then two closes of
        // 2007. Only one payment follows: 2 diamonds and no heart.
        listener.onAdClosed(0, 2011);
        listener.onAdRewarded(0, 2007);
        listener.onAdClosed(0, 2007);
        listener.onAdClosed(0, 2007);
        GameHost.idle(500);

        assertEquals(2, GamePrefs.getInstance().getDiamondNum());
        assertEquals(hearts, HeartManager.getInstance().getHeartCount());
    }

    @Test
    public void interstitialInARewardedPlaceGrantsWithoutReward() {
        long hearts = HeartManager.getInstance().getHeartCount();
        // Type 1 closes in rewarded placements pay without any reward callback, giving 5 diamonds
        // and one heart between them.
        activity.adEventListener.onAdClosed(1, 2009);
        activity.adEventListener.onAdClosed(1, 2011);
        GameHost.idle(500);

        assertEquals(5, GamePrefs.getInstance().getDiamondNum());
        assertEquals(hearts + 1, HeartManager.getInstance().getHeartCount());
    }

    @Test
    public void doubleRewardArmsOnlyItsOwnPlacement() {
        // A reward for 2008 does not arm 2007, so closing 2007 pays nothing, while closing 2008
        // switches the board to mode 2.
        activity.adEventListener.onAdRewarded(0, 2008);
        activity.adEventListener.onAdClosed(0, 2007);
        GameHost.idle(500);
        assertEquals(0, GamePrefs.getInstance().getDiamondNum());

        activity.adEventListener.onAdClosed(0, 2008);
        assertEquals(2, activity.gameBoard.mode);
    }
}
