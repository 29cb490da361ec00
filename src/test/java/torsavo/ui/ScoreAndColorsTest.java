/*
 * Checks GameFragment's scoring and colour picking without a screen. calcScoreBonus returns the
 * points and the combo level for a clear of a given size. ColorBag picks the preview colours. The
 * fragment is built directly, and the tests steer both by changing its public counters between
 * calls. For presets the usable palette widens as moves and rounds grow, and opens fully once
 * moveCount passes stepLimit, while a custom setup draws every colour.
 */
package torsavo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Points per clear with the combo, and the colours ColorBag draws for presets and custom setups.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreAndColorsTest {
    private GameFragment game;

    @Before
    public void setUp() {
        // Clears of 5 or more balls and a 20-move step limit are the baseline that every expected
        // value below is worked from.
        game = new GameFragment();
        game.quantityToBurn = 5;
        game.stepLimit = 20;
    }

    /**
     * The fields are set before the bag is built, and as an inner instance of game the bag also
     * sees moveCount and roundTimes changed later.
     */
    private GameFragment.ColorBag bag(int colorCount, boolean custom) {
        game.colorCount = colorCount;
        game.customDifficulty = custom;
        return game.new ColorBag(colorCount);
    }

    /** Every colour drawn in many previews comes from the first n entries of the bag. */
    private void assertDrawsFromFirst(GameFragment.ColorBag bag, int n) {
        assertEquals(n, bag.getAvailableColorCount());
        List<Integer> allowed = bag.colors.subList(0, n);
        // Draws are random, so 200 previews make a colour outside the allowed range very likely to
        // show.
        for (int i = 0; i < 200; i++) {
            for (int c : bag.pickNextColors()) {
                assertTrue(allowed.contains(c));
            }
        }
    }

    @Test
    public void pointsPerBallRiseWithTheSizeOfTheClear() {
        // Points are balls times a multiplier that grows with the clear's size over
        // quantityToBurn: with 5 to burn, 8 balls still give 2 each and 9 give 3.
        assertArrayEquals(new int[]{5 * 2, 1}, game.calcScoreBonus(5));
        game.comboCount = 1;
        assertArrayEquals(new int[]{8 * 2, 1}, game.calcScoreBonus(8));
        game.comboCount = 1;
        assertArrayEquals(new int[]{9 * 3, 1}, game.calcScoreBonus(9));
        game.comboCount = 1;
        assertArrayEquals(new int[]{13 * 4, 1}, game.calcScoreBonus(13));
        // With 3 to burn, the same 5 balls already earn 3 each, 15 in all.
        game.quantityToBurn = 3;
        game.comboCount = 1;
        assertArrayEquals(new int[]{5 * 3, 1}, game.calcScoreBonus(5));
        game.comboCount = 1;
        assertArrayEquals(new int[]{7 * 4, 1}, game.calcScoreBonus(7));
    }

    @Test
    public void comboGrowsWithEachClearUpToFive() {
        int[] combos = new int[7];
        for (int i = 0; i < combos.length; i++) {
            combos[i] = game.calcScoreBonus(5)[1];
        }
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 5, 5}, combos);
        assertArrayEquals(new int[]{0, 0}, game.calcScoreBonus(0));
    }

    @Test
    public void presetsDrawFromAReducedPaletteUntilTheStepLimit() {
        GameFragment.ColorBag five = bag(5, false);
        assertDrawsFromFirst(five, 3);
        game.moveCount = 6;
        assertDrawsFromFirst(five, 4);
        game.moveCount = 0;
        game.roundTimes = 3;
        assertDrawsFromFirst(five, 4);
        game.moveCount = 21;
        assertDrawsFromFirst(five, 5);

        game.moveCount = 6;
        assertDrawsFromFirst(bag(7, false), 5);
        game.moveCount = 20;
        assertDrawsFromFirst(bag(9, false), 7);
    }

    @Test
    public void customSetupsDrawEveryColourInOrder() {
        GameFragment.ColorBag custom = bag(6, true);
        assertEquals(Arrays.asList(255, 256, 257, 258, 259, 260), custom.colors);
        assertDrawsFromFirst(custom, 6);
    }
}
