/*
 * Checks heart recovery in HeartManager against the values HeartPrefs holds. The saved countdown
 * and save time are written straight into prefs. updateNextHeartMillis(true) is then expected to
 * credit the hearts earned while away, cap that credit and never credit the same gap twice. setUp
 * resets the process state through GameHost and takes both singletons, so each test starts from
 * that state.
 */
package app.dialog;

import android.app.Activity;

import com.galnono.android.game.torsavo.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HeartManagerTest {
    private HeartManager hearts;
    private HeartPrefs prefs;

    @Before
    public void setUp() {
        GameHost.newProcess();
        hearts = HeartManager.getInstance();
        prefs = HeartPrefs.getInstance();
    }

    /**
     * Sets up a save made ago ms earlier with millisLeft still on the countdown, using the keys
     * the manager reads.
     */
    private void savedAgo(long millisLeft, long ago) {
        prefs.putLong("KEY_HEART_LAST_MILLI_SECOND", millisLeft);
        prefs.putLong("KEY_HEART_SAVED_TIME", System.currentTimeMillis() - ago);
    }

    @Test
    public void timeAwayIsCreditedOnce() {
        hearts.setHeartCount(3);
        savedAgo(200000, 1000000);

        // Starting from 3 hearts, 1000000 ms away with 200000 ms left must yield 2 hearts and a
        // countdown of at most 400000 ms; the 390000 lower bound leaves room for time spent while
        // the test runs.
        long next = hearts.updateNextHeartMillis(true);
        assertEquals(5, hearts.getHeartCount());
        assertTrue(next <= 400000 && next > 390000);
        // A second update right away must add nothing, so the first update has to move the saved
        // reference forward.
        hearts.updateNextHeartMillis(true);
        assertEquals(5, hearts.getHeartCount());
    }

    @Test
    public void creditStopsAtTheMaximumAndLeavesMoreAlone() {
        hearts.setHeartCount(HeartManager.maxHearts - 1);
        savedAgo(600000, 3600000);
        hearts.updateNextHeartMillis(true);
        assertEquals(HeartManager.maxHearts, hearts.getHeartCount());

        // A count already above the maximum is neither raised nor cut back by recovery.
        hearts.setHeartCount(HeartManager.maxHearts + 2);
        savedAgo(600000, 3600000);
        hearts.updateNextHeartMillis(true);
        assertEquals(HeartManager.maxHearts + 2, hearts.getHeartCount());
    }

    @Test
    public void countAndCountdownOutliveTheProcess() {
        hearts.setHeartCount(4);
        hearts.setNextHeartMillis(250000, false);
        hearts.saveRecoveryState();

        // Replacing the holder's instance gives a manager with no in-memory state, so it can only
        // know the count and countdown from what saveRecoveryState wrote.
        HeartManager.HeartManagerHolder.instance = new HeartManager();
        HeartManager restored = HeartManager.getInstance();
        assertEquals(4, restored.getHeartCount());
        assertTrue(restored.updateNextHeartMillis(true) > 240000);
    }

    @Test
    public void addHeartsAddsUpToTenOverTheMaximumAndNeverBelowZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        hearts.setHeartCount(15);

        // 15 + 8 is expected to stop at maxHearts + 10, and subtracting 30 to stop at 0.
        hearts.addHearts(activity, "test", 8);
        assertEquals(HeartManager.maxHearts + 10, hearts.getHeartCount());
        hearts.addHearts(activity, "test", -30);
        assertEquals(0, hearts.getHeartCount());
    }
}
