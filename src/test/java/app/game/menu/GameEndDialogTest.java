/*
 * Builds GameEndDialog directly with the argument mixes GameFragment uses, then reads its views.
 * It checks the rank rows against the stored 5-colour table, the naming dialog, the reward row and
 * the custom-setup icons. Each test starts from a launched game of a returning player. The rows
 * compared against, such as Bruce at 400 and Alice last at 100, come from the table GamePrefs
 * holds after that setup.
 */
package app.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adnetwork.AdNetwork;
import app.dialog.EditTextDialog;
import app.dialog.StatisticsDialog;
import app.torsavo.theme.IdRes;
import torsavo.support.GamePrefs;

/**
 * The game-over and pause dialog as GameFragment builds it: the top-ten rows, naming, the reward
 * offer, and the custom-setup form.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEndDialogTest {
    GameActivity activity;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        activity = GameHost.launch();
    }

    /** The pause form as showGameOver(false, ...) builds it for a running 5-colour round. */
    GameEndDialog pauseForm(int score) {
        GameEndDialog dialog = new GameEndDialog(activity, 5, score, false, false, false, false, false);
        dialog.show();
        // The rows are read only after GameHost has idled for 1000 ms.
        GameHost.idle(1000);
        return dialog;
    }

    String text(GameEndDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tiedScoreRanksBelowStoredRowAndPushesNextRowDown() {
        // A 500 that ties a stored row must rank 7, below the row it ties, with Bruce's 400 shown
        // as rank 8; the pause form must not write HIGH_SCORES.5.
        GameEndDialog dialog = pauseForm(500);

        assertTrue(dialog.hasNewEntry());
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.v_new_th).getVisibility());
        assertEquals("7. You", text(dialog, IdRes.tv_name));
        assertEquals("500", text(dialog, IdRes.tv_value));
        assertEquals("8. Bruce", text(dialog, IdRes.tv_old_name));
        assertEquals("400", text(dialog, IdRes.tv_old_value));
        assertFalse(GamePrefs.getInstance().hasKey("HIGH_SCORES.5"));
    }

    @Test
    public void scoreBelowTableShowsOnlyLastRow() {
        // 100 only ties the tenth row, Alice's 100, so it does not enter the table and only that
        // last row is shown.
        GameEndDialog dialog = pauseForm(100);

        assertFalse(dialog.hasNewEntry());
        assertEquals(View.GONE, dialog.findViewById(IdRes.v_new_th).getVisibility());
        assertEquals("10. Alice", text(dialog, IdRes.tv_old_name));
        assertEquals("100", text(dialog, IdRes.tv_old_value));
    }

    @Test
    public void blankNameIsIgnoredAndDialogStaysOpen() {
        GameEndDialog dialog = pauseForm(500);
        GameHost.click(dialog.findViewById(IdRes.iv_name_icon));
        EditTextDialog naming = GameHost.showing(EditTextDialog.class).get(0);
        // Whitespace alone counts as a blank name.
        naming.getInputView().setText("   ");
        GameHost.click(naming.confirmText);

        assertTrue(naming.isShowing());
        assertEquals("You", GamePrefs.getInstance().getPlayerName());
        assertFalse(GamePrefs.getInstance().hasKey("HIGH_SCORES.5"));
    }

    @Test
    public void recordSavedAtOnceWithoutDoubleOfferWhenNoRewardedAd() {
        AdNetwork.fill = false;
        // With no ad fill, the game-over form must save 450 as the seventh row at construction,
        // before show(). It must offer +1 diamond without the double option and must not credit
        // the diamond yet.
        GameEndDialog dialog = new GameEndDialog(activity, 5, 450, true, false, false, false, true);

        assertEquals("450", GamePrefs.getInstance().getHighScores(5).get(6)[1]);
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.v_reward_layout).getVisibility());
        assertEquals("+1", text(dialog, IdRes.iv_diamond_reward));
        assertEquals(View.GONE, dialog.findViewById(IdRes.iv_reward_x2).getVisibility());
        assertEquals(0, GamePrefs.getInstance().getDiamondNum());
    }

    @Test
    public void customSetupHasNoTableNorLeaderboard() {
        GameEndDialog dialog = new GameEndDialog(activity, 6, 450, true, true, false, false, true);

        assertFalse(dialog.hasNewEntry());
        assertFalse(GamePrefs.getInstance().hasKey("HIGH_SCORES.6"));
        assertEquals(View.GONE, dialog.findViewById(IdRes.iv_leader_board).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.iv_difficulty_customize).getVisibility());
    }

    @Test
    public void leaderboardOpensOnColourTabAndShareSendsScore() {
        GameEndDialog dialog = new GameEndDialog(activity, 9, 450, true, false, false, false, true);
        dialog.show();
        GameHost.click(dialog.findViewById(IdRes.iv_leader_board));
        // For 9 colours the statistics pager opens on tab 2.
        assertEquals(2, GameHost.showing(StatisticsDialog.class).get(0).pager.getCurrentItem());

        GameHost.click(dialog.findViewById(IdRes.iv_share));
        // The share button starts a chooser whose wrapped send intent carries the score in its
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("450"));
    }
}
