/*
 * Tests of the high-score tables stored per colour count in GamePrefs, the GameUtils lookups that
 * rank a score, and GameFragment.qualifiesForRanking. Rows are "name score flag", where flag 1
 * marks a built-in player and 0 a player's own entry. rows flattens a table into "name score flag,
 * " text so a whole table can be compared in one assert, and table splits such text back into
 * rows.
 */
package torsavo.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.torsavo.theme.StringIds;
import app.util.ResUtils;
import torsavo.ui.GameFragment;

/**
 * The top-ten tables per colour count with their built-in players, the thresholds behind them,
 * and what a score earns against them.
 */
@RunWith(RobolectricTestRunner.class)
public class HighScoreTableTest {
    GamePrefs prefs;

    @Before
    public void setUp() {
        prefs = GamePrefs.getInstance();
    }

    static String rows(List<String[]> table) {
        StringBuilder sb = new StringBuilder();
        for (String[] row : table) {
            sb.append(row[0]).append(' ').append(row[1]).append(' ').append(row[2]).append(", ");
        }
        return sb.toString();
    }

    static List<String[]> table(String... rows) {
        List<String[]> out = new ArrayList<>();
        for (String row : rows) {
            out.add(row.split(" "));
        }
        return out;
    }

    @Test
    public void defaultTableHoldsBuiltInPlayersAndIsNotStored() {
        // A table that was never saved comes back as the ten built-in players and writes no
        // HIGH_SCORES key. Saving a table for 7 colours leaves the 5-colour default untouched.
        assertEquals("Bill 1200 1, Paul 1000 1, Jerry 800 1, Jack 700 1, John 600 1, Helen 500 1, "
                + "Bruce 400 1, Tom 300 1, Bob 200 1, Alice 100 1, ", rows(prefs.getHighScores(5)));
        // With 9 colours the thresholds run from 600 down to 50, ten values.
        assertEquals(Arrays.asList(600, 500, 400, 350, 300, 250, 200, 150, 100, 50),
                GameUtils.getScoreThresholds(9));
        assertFalse(prefs.hasKey("HIGH_SCORES.5"));
        prefs.saveHighScores(table("Ann 50 0"), 7);
        assertEquals("Ann 50 0, ", rows(prefs.getHighScores(7)));
        assertEquals(10, prefs.getHighScores(5).size());
    }

    @Test
    public void trimRenewsBuiltInRowsAndKeepsBestTenWithBuiltInFirstOnTies() {
        // Trimming resets the built-in rows to their defaults (Bill 5000 back to 1200, Tom 1 to
        // 300) and keeps the top ten of eleven rows, so Alice 100 and Ben 90 drop out. Ann ties
        // Jerry at 800 and is placed after him.
        prefs.saveHighScores(table("Bill 5000 1", "Ann 800 0", "Tom 1 1", "Ben 90 0"), 5);
        prefs.trimAllHighScores();

        assertEquals("Bill 1200 1, Paul 1000 1, Jerry 800 1, Ann 800 0, Jack 700 1, John 600 1, "
                + "Helen 500 1, Bruce 400 1, Tom 300 1, Bob 200 1, ", rows(prefs.getHighScores(5)));
        // Trimming writes no table for a colour count that had none stored.
        assertFalse(prefs.hasKey("HIGH_SCORES.7"));
    }

    @Test
    public void onlyScoreAboveTenthRowRanks() {
        GameFragment game = new GameFragment();
        // The tenth row for 5 colours is Alice at 100, so 100 does not rank and 101 does: the
        // score must be strictly above it.
        game.colorCount = 5;
        game.scoreBox = new IntBox(100);
        assertFalse(game.qualifiesForRanking());
        game.scoreBox.value = 101;
        assertTrue(game.qualifiesForRanking());
    }

    @Test
    public void achievementsNeedScoreAboveThreshold() {
        // 750 with 7 colours earns beat_4_jack while 700 earns only beat_5_john, and 100 with 5
        // colours earns nothing.
        assertEquals(ResUtils.getString(StringIds.torsavo_achievement_beat_4_jack), GameUtils.getAchievementFor(7, 750));
        assertEquals(ResUtils.getString(StringIds.torsavo_achievement_beat_5_john), GameUtils.getAchievementFor(7, 700));
        assertNull(GameUtils.getAchievementFor(5, 100));
        // 260 with 9 colours is above the sixth threshold (250) but not the fifth (300), so the
        // achievements for the sixth to the tenth player unlock.
        assertEquals(Arrays.asList(
                ResUtils.getString(StringIds.torsavo_achievement_beat_6_helen),
                ResUtils.getString(StringIds.torsavo_achievement_beat_7_bruce),
                ResUtils.getString(StringIds.torsavo_achievement_beat_8_tom),
                ResUtils.getString(StringIds.torsavo_achievement_beat_9_bob),
                ResUtils.getString(StringIds.torsavo_achievement_beat_10_alice)),
                GameUtils.getUnlockedAchievements(9, 260));
    }

    @Test
    public void leaderboardsExistOnlyForPresetColourCounts() {
        // Only 5, 7 and 9 colours have leaderboard ids; 6 gives null.
        assertEquals(ResUtils.getString(StringIds.torsavo_leaderboard_leaderboard__5_colors), GameUtils.getLeaderboardId(5));
        assertEquals(ResUtils.getString(StringIds.torsavo_leaderboard_leaderboard__7_colors), GameUtils.getLeaderboardId(7));
        assertEquals(ResUtils.getString(StringIds.torsavo_leaderboard_leadership__9_colors), GameUtils.getLeaderboardId(9));
        assertNull(GameUtils.getLeaderboardId(6));
    }
}
