/*
 * Robolectric tests that launch the game as a returning player holding three diamonds, lay out a
 * board, touch its cells and then idle so move and clear animations finish before cell states,
 * score, sounds and undo state are checked. setUp gives each test a fresh activity and an empty
 * sound record. board() resets every cell, so it must run before any touch. clearingMove is the
 * shared first move for the score, combo and undo tests, and it leaves ten points and five balls
 * on the board.
 */
package torsavo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.torsavo.view.CellView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.RawRes;
import app.torsavo.theme.StringIds;
import app.torsavo.ui.CoinHelper;
import app.torsavo.ui.GetDiamondDialog;
import app.util.ResUtils;
import game.torsavo.logic.BoardLogic;
import model.GridPosition;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

/**
 * Moves, clears, spawns and undo on the started game, driven by touches on the board's cells.
 * Boards are written row by row: '.' empty, a digit the colour (state 255 + digit).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameRulesTest {
    private GameActivity activity;
    private GameFragment game;
    /**
     * Robolectric shadow of the board logic's sound pool. It is cleared in setUp so that sounds
     * played during launch are not counted by wasResourcePlayed.
     */
    private ShadowSoundPool sounds;

    @Before
    public void setUp() {
        // Stored state is prepared before launch. The three diamonds are what the undo tests
        // spend, going from 3 to 2.
        GameHost.returningPlayer();
        GamePrefs.getInstance().setDiamondNum(3);
        activity = GameHost.launch();
        // Lets the launch run for 1500 ms of idle time before the board fragment is read.
        GameHost.idle(1500);
        game = activity.gameBoard;
        sounds = shadowOf(BoardLogic.soundPlayer.soundPool);
        sounds.clearPlayed();
    }

    /**
     * Empties every cell and then sets only the listed ones, so rows or columns left out stay
     * empty. The expression ch - '0' gives the digit's value, so '0' becomes 255 and '4' becomes
     * 259. An empty cell reads 254, as balls() and the assertions rely on.
     */
    private void board(String... rows) {
        GameUtils.resetCells(game.cells);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length(); c++) {
                char ch = rows[r].charAt(c);
                if (ch != '.') {
                    game.cells[r][c].setState(255 + ch - '0');
                }
            }
        }
    }

    private CellView cell(int row, int column) {
        return game.cells[row][column];
    }

    /**
     * Touches the centre of the cell in window coordinates and sends the event through the decor
     * view, so the view hierarchy routes it to whatever lies under that point. For example, a cell
     * at (100, 200) that is 40 by 40 is touched at (120, 220).
     */
    private void touch(int action, CellView at) {
        int[] loc = new int[2];
        at.getLocationInWindow(loc);
        MotionEvent e = MotionEvent.obtain(0, 0, action, loc[0] + at.getWidth() / 2f, loc[1] + at.getHeight() / 2f, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(e);
    }

    /**
     * Down and up at the same point with no move in between, so the gesture is a tap and not a
     * drag.
     */
    private void tap(CellView at) {
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
    }

    /** Cells holding the given state; 0 counts every ball. */
    private int balls(int state) {
        int n = 0;
        for (CellView[] row : game.cells) {
            for (CellView c : row) {
                // State 254 is an empty cell, so a state of 0 counts every non-empty cell; any
                // other state counts exact matches only.
                if (state == 0 ? c.getState() != 254 : c.getState() == state) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Moves the ball at row 4 into the gap of a row of four, which clears five balls. */
    private void clearingMove() {
        // Row 0 holds four 255s with a gap at column 4. The 256 at (0,5) is a different colour, so
        // moving the ball from (4,4) into the gap clears exactly five. Row 1 holds four 256s,
        // which are not a line yet; clearsInARowRaiseTheCombo completes that row.
        board("0000.1..",
              "1111....",
              "........",
              "........",
              "....0...",
              "........",
              "........",
              "........");
        // The first tap selects the ball and the second picks the target. The 3000 ms idle lets
        // the move animation and the clear finish.
        tap(cell(4, 4));
        tap(cell(0, 4));
        GameHost.idle(3000);
    }

    private int digit(View points, int id) {
        // Returns the resource id that the popup's digit image was created from, so a score digit
        // can be checked without rendering it.
        return shadowOf(((ImageView) points.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertPreviewFromColorBag(int[] old) {
        int[] next = game.nextHolder.getStates();
        // Only checks that the preview array was replaced; it does not compare the contents.
        assertNotSame(old, next);
        // The preview may only use the first getAvailableColorCount() entries of the colour bag.
        List<Integer> allowed = game.colorBag.colors.subList(0, game.colorBag.getAvailableColorCount());
        for (int s : next) {
            assertTrue(allowed.contains(s));
        }
    }

    @Test
    public void tapOnBallThenOnReachableCellMovesTheBallAlongTheShortestPath() {
        // A wall of 256s in column 1, rows 0 to 6, forces the route down column 0, across row 7
        // and up column 2. That gives 1 start + 7 down + 2 across + 7 up = 17 positions. A
        // GridPosition is written as (column, row), so the target cell (0,2) is GridPosition(2,
        // 0). The preview is fixed to 258 so that the spawned balls have a known colour.
        board("01......",
              ".1......",
              ".1......",
              ".1......",
              ".1......",
              ".1......",
              ".1......",
              "........");
        game.nextHolder.setStates(new int[]{258, 258, 258});
        tap(cell(0, 0));
        assertTrue(cell(0, 0).isSelected());
        tap(cell(0, 2));

        // Before any idle, the source cell is already empty and the flying ball is shown with
        // input locked.
        assertEquals(254, cell(0, 0).getState());
        assertEquals(View.VISIBLE, game.animCell.getVisibility());
        assertFalse(game.inputEnabled);
        assertTrue(sounds.wasResourcePlayed(RawRes.torsavo_move));
        ArrayList<GridPosition> path = game.undoSnapshot.getPath();
        assertEquals(1 + 7 + 2 + 7, path.size());
        assertEquals(new GridPosition(0, 0), path.get(0));
        assertEquals(new GridPosition(2, 0), path.get(path.size() - 1));

        GameHost.idle(3000);
        assertEquals(255, cell(0, 2).getState());
        assertEquals(View.GONE, game.animCell.getVisibility());
        assertTrue(game.inputEnabled);
        assertNull(game.selectedPosition);
        assertEquals(1, game.moveCount);
        assertTrue(game.undoSnapshot.hasPath());
        // The undo icon switches between torsavo_toolbar_cancel and cancel2. These tests show
        // cancel when a move can be undone and diamonds are held, and cancel2 otherwise.
        assertEquals(DrawableIds.torsavo_toolbar_cancel, shadowOf(game.undoIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moveWithoutPathClearsTheSelectionAndMovesNothing() {
        // The 256s at (0,1) and (1,0) enclose the ball at (0,0), so (4,4) cannot be reached.
        board("01......",
              "1.......",
              "........",
              "........",
              "........",
              "........",
              "........",
              "........");
        tap(cell(0, 0));
        tap(cell(4, 4));
        GameHost.idle(3000);

        assertFalse(cell(0, 0).isSelected());
        assertEquals(255, cell(0, 0).getState());
        // With no move there is also no spawn, so exactly the three placed balls remain.
        assertEquals(3, balls(0));
        assertEquals(0, game.moveCount);
        assertFalse(game.undoSnapshot.hasPath());
        assertFalse(sounds.wasResourcePlayed(RawRes.torsavo_move));
    }

    @Test
    public void dragShowsThePathAndReleaseMovesTheBall() {
        board("........",
              "........",
              "........",
              "...2....",
              "........",
              "........",
              "........",
              "........");
        // A drag from (3,3) to (3,6) shows the path (3,3), (3,4), (3,5), (3,6), which is four
        // cells. Releasing the finger drops the path and starts the move.
        touch(MotionEvent.ACTION_DOWN, cell(3, 3));
        touch(MotionEvent.ACTION_MOVE, cell(3, 6));
        assertEquals(4, game.gameGrid.path.size());
        touch(MotionEvent.ACTION_UP, cell(3, 6));
        assertNull(game.gameGrid.path);
        GameHost.idle(3000);

        assertEquals(257, cell(3, 6).getState());
        assertEquals(1, game.moveCount);
    }

    @Test
    public void completedLineIsClearedAndScoredWithoutNewBalls() {
        List<View> added = new ArrayList<>();
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        clearingMove();

        // Five cleared balls score 10. Only five balls remain, the 256 at (0,5) and the four in
        // row 1, because no balls spawn after a move that clears.
        assertEquals(10, game.scoreBox.value);
        assertEquals("10", game.scoreText.getText().toString());
        assertEquals(5, balls(0));
        assertEquals(254, cell(0, 0).getState());
        assertEquals(256, cell(0, 5).getState());
        assertTrue(sounds.wasResourcePlayed(RawRes.torsavo_clear));
        // Exactly one popup is added. Its digits read 1 and 0 for "10", and by the end of the idle
        // it has been removed from the window again.
        assertEquals(1, added.size());
        assertEquals(DrawableIds.torsavo_point_1, digit(added.get(0), IdRes.iv_1));
        assertEquals(DrawableIds.torsavo_point_0, digit(added.get(0), IdRes.iv_2));
        assertNull(added.get(0).getParent());
    }

    @Test
    public void clearsInARowRaiseTheCombo() {
        clearingMove();
        // Moving the 256 from (0,5) into (1,4) completes row 1. This second clear in a row scores
        // 10 × 2, so the total is 10 + 20 = 30.
        tap(cell(0, 5));
        tap(cell(1, 4));
        GameHost.idle(3000);

        assertEquals(10 + 10 * 2, game.scoreBox.value);
    }

    @Test
    public void emptiedBoardIsRefilledFromThePreview() {
        // The move clears every ball on the board, so the three balls of the preview, all 259, are
        // the only ones left afterwards.
        board("0000....",
              "........",
              "........",
              "........",
              "....0...",
              "........",
              "........",
              "........");
        int[] preview = {259, 259, 259};
        game.nextHolder.setStates(preview);
        tap(cell(4, 4));
        tap(cell(0, 4));
        GameHost.idle(3000);

        assertEquals(3, balls(0));
        assertEquals(3, balls(259));
        assertPreviewFromColorBag(preview);
    }

    @Test
    public void spawnedBallsFillThePreviewColoursAndClearTheirLines() {
        // No two balls of the same colour are adjacent, apart from row 7's four 259s with a gap at
        // (7,4). Moving (1,0) to (0,0) forms no line and leaves exactly three empty cells: (1,0),
        // (0,7) and (7,4). The three spawned 259s fill them, and the one at (7,4) completes row 7,
        // which clears columns 0 to 4 for 10 points and keeps the board unblocked.
        board(".202020.",
              "02020202",
              "13131313",
              "13131313",
              "20202020",
              "20202020",
              "31313131",
              "4444.131");
        int[] preview = {259, 259, 259};
        game.nextHolder.setStates(preview);
        tap(cell(1, 0));
        tap(cell(0, 0));
        GameHost.idle(3000);

        assertEquals(255, cell(0, 0).getState());
        assertEquals(259, cell(1, 0).getState());
        assertEquals(259, cell(0, 7).getState());
        for (int c = 0; c < 5; c++) {
            assertEquals(254, cell(7, c).getState());
        }
        assertEquals(10, game.scoreBox.value);
        assertFalse(game.blocked);
        assertPreviewFromColorBag(preview);
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.v_end_the_game).getVisibility());
    }

    @Test
    public void undoPutsTheBoardAndScoreBackForOneDiamond() {
        clearingMove();
        int[] preview = game.nextHolder.getStates();
        FirebaseAnalytics.clearLoggedEvents();
        // performClick is used instead of GameHost.click so the state before any idle can be
        // checked: the ball is still flying back, and (4,4) is empty.
        activity.findViewById(IdRes.v_undo).performClick();

        assertEquals(View.VISIBLE, game.animCell.getVisibility());
        assertEquals(254, cell(4, 4).getState());
        GameHost.idle(3000);
        // After the animation, row 0 is back to four 255s, a gap, the 256, and then two empty
        // cells. The score returns to 0 and one diamond is spent, 3 to 2.
        assertArrayEquals(new int[]{255, 255, 255, 255, 254, 256, 254, 254}, GameUtils.getBoardState(game.cells)[0]);
        assertEquals(255, cell(4, 4).getState());
        assertEquals(0, game.scoreBox.value);
        assertEquals("0", game.scoreText.getText().toString());
        assertEquals(2, GamePrefs.getInstance().getDiamondNum());
        assertEquals(1, game.undoCount);
        assertPreviewFromColorBag(preview);
        assertTrue(FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.name.equals("click_undo")));
    }

    @Test
    public void undoWorksOncePerMove() {
        clearingMove();
        // The second undo finds no move to revert, so neither the count nor the diamonds change,
        // and the icon stays on cancel2.
        GameHost.click(activity.findViewById(IdRes.v_undo));
        GameHost.idle(3000);
        GameHost.click(activity.findViewById(IdRes.v_undo));
        GameHost.idle(3000);

        assertEquals(1, game.undoCount);
        assertEquals(2, GamePrefs.getInstance().getDiamondNum());
        assertEquals(DrawableIds.torsavo_toolbar_cancel2, shadowOf(game.undoIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void diamondGrantRefreshesTheUndoBar() {
        GamePrefs.getInstance().setDiamondNum(0);
        clearingMove();
        assertEquals("0", game.undoLastText.getText().toString());
        assertEquals(DrawableIds.torsavo_toolbar_cancel2, shadowOf(game.undoIcon.getDrawable()).getCreatedFromResId());

        // Granting coins updates the undo bar directly, from "0" and cancel2 to "2" and cancel,
        // without another move.
        CoinHelper.grantCoins(activity, "test", 2);
        assertEquals("2", game.undoLastText.getText().toString());
        assertEquals(DrawableIds.torsavo_toolbar_cancel, shadowOf(game.undoIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void undoWithoutDiamondsOpensTheGetDiamondDialog() {
        clearingMove();
        // The diamonds are removed after the move, so undo finds a path but cannot pay. It opens
        // the dialog and keeps the cleared board and its score.
        GamePrefs.getInstance().setDiamondNum(0);
        GameHost.click(activity.findViewById(IdRes.v_undo));

        assertEquals(1, GameHost.showing(GetDiamondDialog.class).size());
        assertEquals(10, game.scoreBox.value);
        assertEquals(0, game.undoCount);
    }

    @Test
    public void undoAtTheRoundLimitShowsTheHintAndKeepsTheBoard() {
        clearingMove();
        // Setting the count to the round limit makes the next undo show the hint toast instead.
        // The board, the score and the three diamonds stay as they are.
        game.undoCount = (int) GameFragment.getUndoLimit();
        GameHost.click(activity.findViewById(IdRes.v_undo));

        assertEquals(ResUtils.getFormattedString(StringIds.lib_settings_allow_undo_hint, GameFragment.getUndoLimit()), ShadowToast.getTextOfLatestToast());
        assertEquals(10, game.scoreBox.value);
        assertEquals(3, GamePrefs.getInstance().getDiamondNum());
    }
}
