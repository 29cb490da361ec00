/*
 * Robolectric tests of the new-game button, whose effect depends on whether the board is blocked.
 * setUp launches the activity for a returning player, looks up the v_new view and sets
 * AdNetwork.fill to false before each test clicks it. A running board shows the pause form; a
 * blocked board starts a new round straight away, and that round uses any changed settings.
 */
package com.galnono.android.game.torsavo.activity;

import android.view.View;

import com.galnono.android.game.torsavo.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adnetwork.AdNetwork;
import app.dialog.HeartManager;
import app.game.menu.GameEndDialog;
import app.torsavo.theme.IdRes;
import torsavo.support.GamePrefs;
import torsavo.ui.GameFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class NewGameButtonTest {
    private GameActivity activity;
    private View button;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        activity = GameHost.launch();
        button = activity.findViewById(IdRes.v_new);
        AdNetwork.fill = false;
    }

    @Test
    public void runningGameOpensThePauseForm() {
        GameHost.click(button);
        GameEndDialog dialog = GameHost.showing(GameEndDialog.class).get(0);
        // The visible continue button marks this dialog as a pause form, and the running board
        // must not become blocked.
        assertEquals(View.VISIBLE, dialog.continueButton.getVisibility());
        assertFalse(activity.gameBoard.blocked);
    }

    @Test
    public void blockedGameStartsANewRoundForAHeart() {
        // The heart count is read before the click so the test can check that exactly one heart is
        // taken.
        long hearts = HeartManager.getInstance().getHeartCount();
        activity.gameBoard.blocked = true;
        activity.gameBoard.scoreBox.value = 40;

        GameHost.click(button);
        // No dialog appears: the blocked board is replaced by a fresh round with the score reset
        // from 40 to 0.
        assertEquals(0, GameHost.showing(GameEndDialog.class).size());
        assertFalse(activity.gameBoard.blocked);
        assertEquals(0, activity.gameBoard.scoreBox.value);
        assertEquals(hearts - 1, HeartManager.getInstance().getHeartCount());
    }

    @Test
    public void blockedGameWithNewSettingsStartsThemAndShowsTheCustomBadge() {
        assertEquals("5", activity.difficultyText.getText().toString());
        assertEquals(View.INVISIBLE, activity.difficultyIcon.getVisibility());
        GameFragment old = activity.gameBoard;
        old.blocked = true;
        // Board size 7, six colours and a burn count of 4 do not match any preset, so the new
        // round counts as custom.
        GamePrefs.getInstance().setBoardSize(7);
        GamePrefs.getInstance().setColorCount(6);
        GamePrefs.getInstance().setQuantityToBurn(4);

        GameHost.click(button);
        // assertNotSame shows that the click installs a new GameFragment rather than resetting the
        // old one, and the difficulty label gives way to the custom icon.
        assertNotSame(old, activity.gameBoard);
        assertEquals(7, activity.gameBoard.boardSize);
        assertEquals("", activity.difficultyText.getText().toString());
        assertEquals(View.VISIBLE, activity.difficultyIcon.getVisibility());
    }
}
