/*
 * Robolectric tests for a whole round: starting a new game or a new setup, the end of a round, the
 * high-score celebration, and restoring the game after a pause, a cold start or a long absence.
 * setUp launches an online returning player and registers a listener on the shared config. The
 * listener records each ad that opens as "type:id", and tearDown removes it so the next test
 * starts with a clean record. playLastMove ends a round with a chosen score, and most tests start
 * from it.
 */
package torsavo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.torsavo.view.CellView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdListener;
import app.dialog.EditTextDialog;
import app.dialog.HeartManager;
import app.dialog.ReviewDialog;
import app.dialog.SettingsDialog;
import app.game.menu.GameEndDialog;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.RawRes;
import app.torsavo.ui.TorsaVoConfig;
import game.torsavo.logic.BoardLogic;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

/**
 * A round from start to end: new game and new setup, game over, the new-record celebration, and
 * the game kept across a pause, a cold start and a long absence.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundFlowTest {
    GameActivity activity;
    GameFragment game;
    /**
     * Holds one entry per ad opened, such as "1:2003", for as long as adRecorder is registered.
     */
    final List<String> adsOpened = new ArrayList<>();
    final AdListener adRecorder = new AdListener() {
        @Override
        public void onAdOpened(int type, int id) {
            adsOpened.add(type + ":" + id);
        }
    };

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        GameHost.online(true);
        activity = GameHost.launch();
        game = activity.gameBoard;
        TorsaVoConfig.getInstance().addListener(adRecorder);
        shadowOf(BoardLogic.soundPlayer.soundPool).clearPlayed();
    }

    @After
    public void tearDown() {
        TorsaVoConfig.getInstance().removeListener(adRecorder);
    }

    /** Fills the board with a pattern that holds no line, except three cells; (0,0) is one. */
    void leaveThreeEmptyCells() {
        // 255 + (r % 2) * 2 + (c % 2) gives 255 and 256 on even rows and 257 and 258 on odd rows.
        // No two neighbouring cells, including diagonal ones, share a colour, so no line can
        // exist. For example, (0,0) is 255, (0,1) is 256, (1,0) is 257 and (1,1) is 258. The board
        // needs at least six rows and columns, because of cell (5,3).
        for (int r = 0; r < game.boardSize; r++) {
            for (int c = 0; c < game.boardSize; c++) {
                game.cells[r][c].setState(255 + (r % 2) * 2 + (c % 2));
            }
        }
        game.cells[0][0].setState(254);
        game.cells[game.boardSize - 1][game.boardSize - 1].setState(254);
        game.cells[5][3].setState(254);
    }

    /** The ball below (0,0) moves up; the spawn then fills the last cells and the round ends. */
    void playLastMove(int score) {
        leaveThreeEmptyCells();
        game.scoreBox.value = score;
        GameHost.tap(game.cells[1][0]);
        GameHost.tap(game.cells[0][0]);
        GameHost.idle(1000);
    }

    List<Integer> balls(GameFragment g) {
        List<Integer> out = new ArrayList<>();
        for (CellView[] row : g.cells) {
            for (CellView cell : row) {
                if (cell.getState() >= 255) {
                    out.add(cell.getState());
                }
            }
        }
        // Sorting lets two boards be compared by the balls they hold, whatever their positions.
        out.sort(null);
        return out;
    }

    GameEndDialog shownDialog() {
        List<GameEndDialog> shown = GameHost.showing(GameEndDialog.class);
        // Fails if no end dialog, or more than one, is showing.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    FirebaseAnalytics.Event event(String name) {
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        // Returns the first logged analytics event with this name, or null if none was logged.
        return null;
    }

    @Test
    public void newGameAfterEndingRoundStartsFreshRoundOnceInterstitialCloses() {
        game.scoreBox.value = 40;
        long hearts = HeartManager.getInstance().getHeartCount();
        int rounds = game.roundTimes;
        GameHost.click(activity.findViewById(IdRes.v_new));
        GameHost.click(shownDialog().findViewById(IdRes.btn_positive));
        GameEndDialog last = shownDialog();
        int[] preview = game.nextHolder.getStates().clone();

        last.findViewById(IdRes.btn_positive).performClick();
        // Right after the final confirmation the old score remains. The round is rebuilt only when
        // the interstitial closes, which happens during the idle.
        assertEquals(40, game.scoreBox.value);
        GameHost.idle(0);

        assertFalse(last.isShowing());
        assertEquals(hearts - 1, HeartManager.getInstance().getHeartCount());
        assertTrue(adsOpened.contains("1:2003"));
        assertFalse(game.blocked);
        assertEquals(0, game.scoreBox.value);
        assertEquals("0", game.scoreText.getText().toString());
        assertEquals(0, game.moveCount);
        // A new board on a young install takes a step limit of 20, compared with 10 in
        // afterTenDaysOfPlay….
        assertEquals(20, game.stepLimit);
        assertEquals(rounds + 1, GamePrefs.getInstance().getInt("KEY_ROUND_TIMES", 0));
        Arrays.sort(preview);
        // The fresh board holds exactly the three balls of the old preview, as a sorted multiset.
        assertEquals(Arrays.asList(preview[0], preview[1], preview[2]), balls(game));
        for (int state : game.nextHolder.getStates()) {
            assertTrue(game.colorBag.colors.contains(state));
        }
        assertTrue(event("menu_new_1") != null);
        assertEquals("1", event("menu_new_2").params.getString("ad_shown"));
    }

    @Test
    public void afterTenDaysOfPlayNewBoardTakesNormalStepLimit() {
        // 864_000_000 ms is 10 days (10 × 86 400 × 1000). One millisecond more crosses that point,
        // and a new board then takes a step limit of 10.
        GamePrefs.getInstance().putLong("KEY_TOTAL_GAME_TIME", 864_000_001L);
        activity.startGame(0, 0, 0, false);

        assertEquals(10, activity.gameBoard.stepLimit);
    }

    @Test
    public void otherDifficultyAtGameOverBuildsNewBoardForAHeartOnceInterstitialCloses() {
        GameFragment old = game;
        playLastMove(40);
        long hearts = HeartManager.getInstance().getHeartCount();
        GameHost.click(shownDialog().findViewById(IdRes.v_difficulty));
        ArrayList<View> seven = new ArrayList<>();
        GameHost.showing(SettingsDialog.class).get(0).getWindow().getDecorView()
                .findViewsWithText(seven, "7", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        seven.get(seven.size() - 1).performClick();
        // Picking a difficulty does not swap the board at once. The new fragment is built only
        // after the interstitial, during the idle.
        assertSame(old, activity.gameBoard);
        GameHost.idle(0);

        assertEquals(hearts - 1, HeartManager.getInstance().getHeartCount());
        assertTrue(adsOpened.contains("1:2003"));
        game = activity.gameBoard;
        assertNotSame(old, game);
        assertEquals(9, game.boardSize);
        assertEquals(7, game.colorCount);
        assertEquals(9, game.cells.length);
        assertEquals(3, balls(game).size());
        assertEquals("7", text(activity.findViewById(IdRes.v_new), IdRes.tv_difficulty));
    }

    @Test
    public void fullBoardEndsRoundReportsItAndShowsFinalDialogAfterInterstitial() {
        GoogleSignIn.signIn("Ann");
        GameHost.controller.pause().resume();
        // The 61 s idle after resuming is counted as play time, which the round end stores as at
        // least 61 000 ms.
        GameHost.idle(61_000);
        playLastMove(40);

        assertTrue(game.blocked);
        assertEquals("5_40_1", event("game_point").params.getString("event"));
        assertTrue(GamePrefs.getInstance().getLong("KEY_TOTAL_GAME_TIME", 0) >= 61_000);
        // At the round end the score is submitted to the board's leaderboard, the game is counted
        // for the review prompt, and the interstitial with id 2006 opens.
        assertEquals(Long.valueOf(40), GoogleSignIn.submittedScores.get(GameUtils.getLeaderboardId(5)));
        assertEquals(1, ReviewDialog.reviewStore.getGameCount());
        assertTrue(adsOpened.contains("1:2006"));
        GameEndDialog dialog = shownDialog();
        assertEquals(View.GONE, dialog.findViewById(IdRes.btn_continue).getVisibility());
        assertEquals("New game", text(dialog.rootView, IdRes.btn_positive));
    }

    @Test
    public void rankingScoreWithReviewDueCelebratesBeforeDialogAndAsksReview() {
        // Three launches make the review prompt due at this round's end.
        for (int i = 0; i < 3; i++) {
            ReviewDialog.recordGameLaunch();
        }
        // 450 enters the high-score list at place 7, so the celebration replaces the interstitial.
        playLastMove(450);
        int[] flames = new int[1];
        // Installed after the round ends, so it counts only the views the dialog adds once it is
        // shown.
        game.dialog.rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flames[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        assertFalse(adsOpened.contains("1:2006"));
        assertTrue(shadowOf(BoardLogic.soundPlayer.soundPool).wasResourcePlayed(RawRes.torsavo_king4));
        assertEquals("victorIconView", game.animationContainer.getChildAt(0).getTag());
        // After 1000 frames the dialog is still held back; after 3000 more it appears with the
        // animation container emptied and 11 views added to its root.
        GameHost.frames(1000);
        assertTrue(GameHost.showing(GameEndDialog.class).isEmpty());
        GameHost.frames(3000);

        GameEndDialog dialog = shownDialog();
        assertEquals(0, game.animationContainer.getChildCount());
        assertEquals("New high score", text(dialog.rootView, IdRes.tv_title));
        assertEquals("7. You", text(dialog.rootView, IdRes.tv_name));
        assertEquals(11, flames[0]);
        assertEquals(1, GameHost.showing(ReviewDialog.class).size());
        // Index 6 is place 7, where the score is stored as the second field of the entry.
        assertEquals("450", GamePrefs.getInstance().getHighScores(5).get(6)[1]);
    }

    @Test
    public void recordRowRenamedWithinByteLimitAndDoubledRewardPaidOnNewGame() {
        long diamonds = GamePrefs.getInstance().getDiamondNum();
        playLastMove(450);
        GameHost.frames(4000);
        GameEndDialog dialog = shownDialog();
        assertTrue(adsOpened.contains("1:2006"));

        GameHost.click(dialog.findViewById(IdRes.iv_name_icon));
        EditTextDialog naming = GameHost.showing(EditTextDialog.class).get(0);
        // The 19-character name is stored as its first 18 characters, and the row then shows "7. "
        // in front of it.
        naming.getInputView().setText("Alexander the Great");
        GameHost.click(naming.confirmText);
        assertFalse(naming.isShowing());
        assertEquals("7. Alexander the Grea", text(dialog.rootView, IdRes.tv_name));
        assertEquals("Alexander the Grea", GamePrefs.getInstance().getHighScores(5).get(6)[0]);

        // Doubling the reward opens ad 0:2008 and shows +2. The diamonds are paid only when the
        // player starts a new game.
        GameHost.click(dialog.findViewById(IdRes.iv_reward_x2));
        assertTrue(adsOpened.contains("0:2008"));
        assertEquals("+2", text(dialog.rootView, IdRes.iv_diamond_reward));
        GameHost.click(dialog.findViewById(IdRes.btn_positive));

        assertEquals(diamonds + 2, GamePrefs.getInstance().getDiamondNum());
        assertFalse(dialog.isShowing());
        assertEquals(0, game.scoreBox.value);
        assertFalse(game.blocked);
    }

    @Test
    public void pausedGameComesBackOnColdStart() {
        game.cells[0][0].setState(256);
        game.cells[4][4].setState(258);
        game.scoreBox.value = 30;
        game.moveCount = 4;
        int[][] board = GameUtils.getBoardState(game.cells);
        int[] preview = game.nextHolder.getStates().clone();
        int[] colors = game.colorBag.toIntArray();
        long hearts = HeartManager.getInstance().getHeartCount();
        // Destroying the activity stores the game, and the next launch restores the board,
        // preview, colour bag, score and move count. Afterwards no saved field is left, and no
        // heart is spent.
        GameHost.controller.pause().stop().destroy();

        game = GameHost.launch().gameBoard;

        assertArrayEquals(board, GameUtils.getBoardState(game.cells));
        assertArrayEquals(preview, game.nextHolder.getStates());
        assertArrayEquals(colors, game.colorBag.toIntArray());
        assertEquals(30, game.scoreBox.value);
        assertEquals("30", game.scoreText.getText().toString());
        assertEquals(4, game.moveCount);
        assertEquals(hearts, HeartManager.getInstance().getHeartCount());
        assertNull(GamePrefs.getInstance().getSavedField());
    }

    @Test
    public void roundEndedBeforeColdStartReopensItsDialogAndIsNotReportedOrPaidAgain() {
        playLastMove(450);
        GameHost.frames(4000);
        shownDialog().dismiss();
        long played = GamePrefs.getInstance().getLong("KEY_TOTAL_GAME_TIME", 0);
        long diamonds = GamePrefs.getInstance().getDiamondNum();
        // The round ended and its dialog was dismissed before the activity was destroyed.
        GameHost.controller.pause().stop().destroy();

        GameActivity next = GameHost.launch();
        // The reopened dialog appears only after the startup delay. It offers neither continue nor
        // a reward, and confirming it adds no play time, logs no game_point event and pays no
        // diamonds.
        GameHost.idle(GameActivity.startupDelay + 100);

        assertTrue(next.gameBoard.blocked);
        GameEndDialog dialog = shownDialog();
        assertSame(next, dialog.activity);
        assertEquals(View.GONE, dialog.findViewById(IdRes.btn_continue).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(IdRes.v_reward_layout).getVisibility());
        GameHost.click(dialog.findViewById(IdRes.btn_positive));
        assertEquals(played, GamePrefs.getInstance().getLong("KEY_TOTAL_GAME_TIME", 0));
        assertNull(event("game_point"));
        assertEquals(diamonds, GamePrefs.getInstance().getDiamondNum());
    }

    @Test
    public void undoAfterGameOverReopensTheBoardForPlay() {
        GamePrefs.getInstance().setDiamondNum(3);
        playLastMove(40);
        // Cancelling leaves the full board in place. Undo then empties (0,0) again and unblocks
        // the board, so the same move can be played once more.
        shownDialog().cancel();
        GameHost.click(activity.findViewById(IdRes.v_undo));
        GameHost.idle(3000);

        assertEquals(254, game.cells[0][0].getState());
        assertFalse(game.blocked);
        GameHost.tap(game.cells[1][0]);
        GameHost.tap(game.cells[0][0]);
        GameHost.idle(1000);
        assertEquals(2, game.moveCount);
    }

    @Test
    public void newRoundAfterGameOverHasNothingToUndo() {
        GamePrefs.getInstance().setDiamondNum(3);
        playLastMove(40);
        GameHost.click(shownDialog().findViewById(IdRes.btn_positive));
        // The new round starts with the undo icon on cancel2. Clicking undo changes neither the
        // board nor the score, and spends no diamonds.
        int[][] board = GameUtils.getBoardState(game.cells);
        assertEquals(DrawableIds.torsavo_toolbar_cancel2, shadowOf(game.undoIcon.getDrawable()).getCreatedFromResId());
        GameHost.click(activity.findViewById(IdRes.v_undo));
        GameHost.idle(3000);

        assertArrayEquals(board, GameUtils.getBoardState(game.cells));
        assertEquals(0, game.scoreBox.value);
        assertEquals(3, GamePrefs.getInstance().getDiamondNum());
    }

    @Test
    public void longAbsenceOpensPauseDialogWhoseContinueShowsInterstitial() {
        GameHost.controller.pause();
        // The stored pause time is moved back 31 minutes before resume, which makes the game show
        // the pause dialog. Its "End game" and continue buttons are offered, and continue opens
        // interstitial 2005.
        GamePrefs.getInstance().putLong("KEY_LAST_PAUSE_TIME", System.currentTimeMillis() - 31 * 60_000L);
        GameHost.controller.resume();
        GameHost.idle(0);

        GameEndDialog dialog = shownDialog();
        assertEquals("End game", text(dialog.rootView, IdRes.btn_positive));
        GameHost.click(dialog.findViewById(IdRes.btn_continue));
        assertFalse(dialog.isShowing());
        assertTrue(adsOpened.contains("1:2005"));
    }
}

