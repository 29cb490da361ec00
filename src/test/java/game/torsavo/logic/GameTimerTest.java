/*
 * Robolectric tests of the play-time clock held by the board's GameTimer and of the heart
 * countdown that its one-second tick drives. The activity restores the elapsed time from the saved
 * game at launch. Pausing stops both the clock and the countdown and writes the elapsed time to
 * GamePrefs. Resuming continues from the saved value.
 */
package game.torsavo.logic;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.HeartManager;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The board's play-time clock and its one-second tick. */
@RunWith(RobolectricTestRunner.class)
public class GameTimerTest {
    private GamePrefs prefs;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        prefs = GamePrefs.getInstance();
    }

    @Test
    public void playTimeRestoredCountedOnlyWhileResumedAndSavedOnPause() {
        // An 8x8 board of empty cells (254) with one ball, saved with 120000 ms already played.
        int[][] field = new int[8][8];
        for (int[] row : field) java.util.Arrays.fill(row, 254);
        field[0][0] = 255;
        prefs.saveGame(field, new int[]{255, 256, 257}, null, 0, 5, 5, 3, 0, 120_000L, 1, false);
        GameActivity activity = GameHost.launch();
        GameTimer timer = activity.gameBoard.timer;
        long start = timer.getElapsed();
        // The restored clock may have moved up to 5 seconds past the saved 120 s by the time it is
        // read.
        assertTrue(start >= 120_000L && start < 125_000L);

        GameHost.idle(5000);
        assertTrue(timer.getElapsed() >= start + 5000);
        GameHost.controller.pause();
        long saved = prefs.getSavedTime();
        // The pause writes exactly the current elapsed time, and while paused 10 s of idling does
        // not move it.
        assertEquals(timer.getElapsed(), saved);
        GameHost.idle(10_000);
        assertEquals(saved, timer.getElapsed());

        GameHost.controller.resume();
        GameHost.idle(1000);
        assertTrue(timer.getElapsed() >= saved + 1000);
    }

    @Test
    public void tickCountsTheHeartDownOncePerSecondWhileRunning() {
        HeartManager.getInstance().setHeartCount(5);
        GameActivity activity = GameHost.launch();
        long left = HeartManager.getInstance().updateNextHeartMillis(false);

        GameHost.idle(5000);
        long afterFive = HeartManager.getInstance().updateNextHeartMillis(false);
        // Five seconds of ticks lower the remaining time by 5000 to 6000 ms, which allows for
        // where the first tick falls in the second.
        assertTrue(left - afterFive >= 5000 && left - afterFive <= 6000);
        // The label shows the remaining whole seconds formatted by DateUtils.formatDuration.
        assertEquals(app.util.DateUtils.formatDuration(afterFive / 1000), activity.heartTimeText.getText().toString());

        GameHost.controller.pause();
        GameHost.idle(5000);
        // After the pause the remaining time stays exactly as it was after the five seconds.
        assertEquals(afterFive, HeartManager.getInstance().updateNextHeartMillis(false));
    }
}
