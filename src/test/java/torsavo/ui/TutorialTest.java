/*
 * Drives the first-run tutorial through the real activity under Robolectric, tapping the cells the
 * guide overlay highlights as real touches would. startFirstRun launches the game, dismisses the
 * guide dialog and waits for the scripted board. tapTarget turns the guide's current target
 * rectangle into window coordinates and sends a down and an up through the decor view. One test
 * walks the script to its end and checks the saved flag, the moves and the score. The other checks
 * that a tap outside the highlight is ignored.
 */
package torsavo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.torsavo.fragment.GuideView;
import com.galnono.android.game.torsavo.view.CellView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog.GuideDialog;
import app.torsavo.theme.ViewIds;
import torsavo.support.GamePrefs;

/**
 * The first run's tutorial, reached as a new player reaches it: first launch, the guide dialog
 * dismissed, and the scripted board walked through the highlighted cells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TutorialTest {
    private GameActivity activity;

    private void startFirstRun() {
        activity = GameHost.launch();
        // The idles let the dialog appear and then let the scripted board settle before the first
        // tap.
        GameHost.idle(1000);
        GameHost.click(GameHost.showing(GuideDialog.class).get(0).findViewById(ViewIds.tv_ok));
        GameHost.idle(1800);
    }

    private void tapTarget(GuideView guide) {
        // Refreshes the rectangle first, since the target moves to a new cell after each step.
        guide.updateTargetRect();
        int[] loc = new int[2];
        guide.getLocationInWindow(loc);
        // The rectangle is relative to the guide view, so the view's window offset is added.
        float x = loc[0] + guide.targetRect.exactCenterX();
        float y = loc[1] + guide.targetRect.exactCenterY();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void firstRunWalksTheScriptedBoardToTheEnd() {
        startFirstRun();
        GameFragment game = activity.gameBoard;
        GuideView guide = game.guideView;
        assertEquals(255, game.cells[2][1].getState());
        assertEquals(255, game.cells[5][1].getState());
        assertEquals(257, game.cells[3][5].getState());
        assertArrayEquals(new int[]{255, 257, 255}, game.nextHolder.getStates());
        assertEquals(game.cells[2][1], guide.target);

        int taps = 0;
        // The cap of 20 ends the loop if the script stalls; the guide detaching or losing its
        // target marks the normal end.
        while (guide.getParent() != null && guide.target != null && taps < 20) {
            tapTarget(guide);
            taps++;
            GameHost.idle(3000);
        }

        assertEquals(12, taps);
        assertNull(guide.getParent());
        assertTrue(GamePrefs.getInstance().getBoolean("KEY_GUIDE_FINISHED", false));
        assertFalse(activity.guideShown);
        assertTrue(game.scriptedBalls.isEmpty());
        // Twelve taps make six moves, two taps each.
        assertEquals(6, game.moveCount);
        assertEquals(10 + 10, game.scoreBox.value);
    }

    @Test
    public void cellsOutsideTheHighlightDoNotMove() {
        startFirstRun();
        GameFragment game = activity.gameBoard;
        CellView other = game.cells[5][1];
        int[] loc = new int[2];
        other.getLocationInWindow(loc);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // An offset of 5 pixels lands inside this cell, which is not the highlighted one at
            // cells[2][1].
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, loc[0] + 5, loc[1] + 5, 0));
        }
        GameHost.idle(1000);

        assertNull(game.selectedPosition);
        assertEquals(game.cells[2][1], game.guideView.target);
    }
}
