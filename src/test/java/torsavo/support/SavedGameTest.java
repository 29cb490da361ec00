/*
 * Tests of the game GamePrefs writes on saveGame and reads back through the getSaved methods, of
 * clearSavedGame, and of isCustomConfig. After a clear the arrays read as null and the state array
 * falls back to the current setup with fresh counters. isCustomConfig accepts only three preset
 * triples.
 */
package torsavo.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stored game a pause writes and a cold start reads, and which setups count as custom.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {
    GamePrefs prefs;

    @Before
    public void setUp() {
        prefs = GamePrefs.getInstance();
    }

    @Test
    public void savedGameReadsBackAsWritten() {
        // A 3x3 board mixing empty cells (254) with balls, so the round trip covers both.
        int[][] field = {{255, 254, 263}, {254, 256, 254}, {258, 254, 254}};
        prefs.saveGame(field, new int[]{255, 256, 257}, new int[]{259, 255, 257, 256, 258, 260, 261},
                42, 7, 4, 12, 2, 90_000L, 2, true);

        assertArrayEquals(field, prefs.getSavedField());
        assertArrayEquals(new int[]{255, 256, 257}, prefs.getSavedNextColors());
        assertArrayEquals(new int[]{259, 255, 257, 256, 258, 260, 261}, prefs.getSavedSourceColors());
        assertEquals(42, prefs.getSavedScore());
        assertEquals(90_000L, prefs.getSavedTime());
        // In the seven-entry state, entries two to five repeat the arguments 7, 4, 12 and 2, the
        // sixth repeats the 2 passed after the time, and the boolean true is stored as 1.
        assertArrayEquals(new int[]{3, 7, 4, 12, 2, 2, 1}, prefs.getSavedGameState());
    }

    @Test
    public void clearedGameFallsBackToCurrentSetupWithFreshCounters() {
        prefs.saveGame(new int[][]{{255}}, new int[]{255, 255, 255}, new int[]{255}, 42, 7, 4, 12, 2, 90_000L, 2, true);
        prefs.clearSavedGame();
        // Set after the clear, so the fallback shows that the state is read from the current
        // settings.
        prefs.setColorCount(9);
        prefs.setBoardSize(9);

        assertNull(prefs.getSavedField());
        assertNull(prefs.getSavedNextColors());
        assertNull(prefs.getSavedSourceColors());
        assertArrayEquals(new int[]{9, 9, 5, 0, 0, 1, 0}, prefs.getSavedGameState());
    }

    @Test
    public void onlyPresetSetupsAreNotCustom() {
        // The three preset triples are not custom, nor is the default current setup. Changing one
        // value of a preset, as in (5,8,5) to (5,9,5) or (7,9,5) to (7,9,4), makes the setup
        // custom.
        assertFalse(prefs.isCustomConfig(5, 8, 5));
        assertFalse(prefs.isCustomConfig(7, 9, 5));
        assertFalse(prefs.isCustomConfig(9, 9, 5));
        assertFalse(prefs.isCurrentConfigCustom());
        assertTrue(prefs.isCustomConfig(5, 9, 5));
        assertTrue(prefs.isCustomConfig(7, 9, 4));
        assertTrue(prefs.isCustomConfig(6, 8, 5));
    }
}
