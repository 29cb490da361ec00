/*
 * Robolectric tests for the rival bar, run as a returning player who is online. rank() joins the
 * rank, the opponent's name and the challenge score into one string, so the bar can be checked in
 * a single assert. clearFiveAt sets a starting score and then plays a clearing move, so each
 * threshold is crossed through the game's own scoring and effects rather than by setting the final
 * score.
 */
package torsavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.StatisticsDialog;
import app.dialog.ThemeSettingsDialog;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.RawRes;
import app.torsavo.theme.StringIds;
import app.util.ResUtils;
import game.torsavo.logic.BoardLogic;
import torsavo.support.GameUtils;
import torsavo.support.GamePrefs;

/**
 * The rival bar over the board: rank among the top ten, the next opponent and the progress toward
 * it, the rank-up effect, achievements, and where its head and thumb lead.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingBarTest {
    GameActivity activity;
    GameFragment game;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        GameHost.online(true);
        activity = GameHost.launch();
        game = activity.gameBoard;
        shadowOf(BoardLogic.soundPlayer.soundPool).clearPlayed();
    }

    String rank() {
        // Gives strings such as "10 <name> 100": rank, opponent name and target score, separated
        // by spaces.
        return game.rankingText.getText() + " " + game.opponentNameText.getText() + " " + game.challengeScoreText.getText();
    }

    /** Four red balls in row 3 and a fifth below the gap; moving it up clears five balls. */
    void clearFiveAt(int score) {
        GameUtils.resetCells(game.cells);
        for (int c = 0; c < 4; c++) {
            game.cells[3][c].setState(255);
        }
        game.cells[4][4].setState(255);
        game.scoreBox.value = score;
        GameHost.tap(game.cells[4][4]);
        GameHost.tap(game.cells[3][4]);
        GameHost.idle(1000);
    }

    @Test
    public void passingOpponentPlaysRankUpThenShowsNextOpponentAndUnlocksAchievement() {
        GoogleSignIn.signIn("Ann");
        // The activity is paused and resumed after sign-in, and only then is the bar read.
        GameHost.controller.pause().resume();
        GameHost.idle(0);
        // With no points, the bar shows rank 10, and that opponent's target of 100 sets the
        // progress to 0.
        assertEquals("10 Alice 100", rank());
        assertEquals(0, game.challengeSeekBar.getProgress());

        game.scoreBox.value = 95;
        // 95 + 10 = 105 passes the target of 100. The rank-up sound and the achievement come at
        // once, while the bar changes to the next opponent (rank 9, target 200) only after a
        // further 2000 ms.
        clearFiveAt(95);

        assertEquals(105, game.scoreBox.value);
        assertTrue(shadowOf(BoardLogic.soundPlayer.soundPool).wasResourcePlayed(RawRes.torsavo_king4));
        assertTrue(GoogleSignIn.unlockedAchievements.contains(
                ResUtils.getString(StringIds.torsavo_achievement_beat_10_alice)));
        GameHost.idle(2000);
        assertEquals("9 Bob 200", rank());
        assertEquals(5250, game.challengeSeekBar.getProgress());
        assertEquals(View.INVISIBLE, game.thumbAnimImage.getVisibility());
    }

    @Test
    public void topScoreShowsRankOneWithPlayerName() {
        GamePrefs.getInstance().setPlayerName("Ann");
        // 1500 + 10 = 1510 tops the list, so the bar shows rank 1 with the player's own name and a
        // full progress bar.
        clearFiveAt(1500);
        GameHost.idle(2000);

        assertEquals("1", game.rankingText.getText().toString());
        assertEquals("Ann", game.opponentNameText.getText().toString());
        assertEquals(game.challengeSeekBar.getMax(), game.challengeSeekBar.getProgress());
    }

    @Test
    public void barIsHiddenForCustomSetupAndAchievementsAreNotPushed() {
        GoogleSignIn.signIn("Ann");
        // A board size of 10 passed through startGame makes a custom setup. The bar is hidden, and
        // scoring still works but unlocks no achievement.
        GamePrefs.getInstance().setBoardSize(10);
        activity.startGame(0, 0, 0, false);
        game = activity.gameBoard;
        GameHost.controller.pause().resume();
        GameHost.idle(0);

        assertEquals(View.INVISIBLE, game.challengeContainer.getVisibility());
        clearFiveAt(95);
        assertEquals(105, game.scoreBox.value);
        assertTrue(GoogleSignIn.unlockedAchievements.isEmpty());
    }

    @Test
    public void rivalSwitchOffHidesBar() {
        assertEquals(View.VISIBLE, game.challengeContainer.getVisibility());
        // Turning off the stored switch takes effect only when updateChallengeView runs.
        GamePrefs.getInstance().putBoolean("KEY_ENABLE_CHALLENGE", false);
        game.updateChallengeView();

        assertEquals(View.INVISIBLE, game.challengeContainer.getVisibility());
    }

    @Test
    public void headOpensLeaderboardOnColourTabAndThumbOpensAvatarPicker() {
        GamePrefs.getInstance().setColorCount(7);
        GamePrefs.getInstance().setBoardSize(9);
        activity.startGame(0, 0, 0, false);
        game = activity.gameBoard;
        GameHost.idle(0);
        GameHost.click(activity.findViewById(IdRes.v_challenge_head));
        assertEquals(1, GameHost.showing(StatisticsDialog.class).size());
        // The head opens the statistics dialog on page index 1 for this seven-colour, nine-cell
        // setup.
        assertEquals(1, GameHost.showing(StatisticsDialog.class).get(0).pager.getCurrentItem());

        android.graphics.Rect thumb = game.challengeSeekBar.getThumb().getBounds();
        // A SeekBar draws its thumb shifted by paddingLeft − thumbOffset across and paddingTop
        // down. Adding that shift to the centre of the thumb bounds gives the thumb's position in
        // the bar's own touch coordinates.
        float x = thumb.centerX() + game.challengeSeekBar.getPaddingLeft() - game.challengeSeekBar.getThumbOffset();
        float y = thumb.centerY() + game.challengeSeekBar.getPaddingTop();
        game.challengeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        game.challengeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        GameHost.idle(0);
        assertEquals(1, GameHost.showing(ThemeSettingsDialog.class).size());
    }
}
