/*
 * Tests of the static board rules on small boards built from strings. grid makes one CellView per
 * character, state converts a grid with GameUtils.getBoardState, and cells builds a set of
 * GridPosition values from column,row pairs. GridPosition takes the column first, while the arrays
 * are indexed [row][column]. setUp chooses theme pieces 3 before any test builds a CellView. Line
 * results are compared as sets, so their order is not checked.
 */
package game.torsavo.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnono.android.game.torsavo.view.CellView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.torsavo.theme.PieceThemes;
import model.GridPosition;
import torsavo.support.GameUtils;

/**
 * The board rules: paths, lines, spawning, the scan order and the undo snapshot. Boards are
 * written row by row: '.' empty, a digit the colour (state 255 + digit).
 */
@RunWith(RobolectricTestRunner.class)
public class BoardLogicTest {

    @Before
    public void setUp() {
        PieceThemes.currentThemePieces = PieceThemes.getThemePieces(3);
    }

    private static CellView[][] grid(String... rows) {
        // The width comes from the first row, so every row string must have the same length.
        CellView[][] g = new CellView[rows.length][rows[0].length()];
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length(); c++) {
                // CellView takes the column before the row, the reverse of the array index order.
                g[r][c] = new CellView(RuntimeEnvironment.getApplication(), c, r);
                char ch = rows[r].charAt(c);
                if (ch != '.') {
                    // A digit d gives state 255 + d, so '0' is 255. '.' keeps the CellView
                    // default, which the path test expects to be 254, the empty state.
                    g[r][c].setState(255 + ch - '0');
                }
            }
        }
        return g;
    }

    private static int[][] state(String... rows) {
        return GameUtils.getBoardState(grid(rows));
    }

    /**
     * The arguments are read in column,row pairs; an odd count throws
     * ArrayIndexOutOfBoundsException when the last pair is read.
     */
    private static HashSet<GridPosition> cells(int... columnRow) {
        HashSet<GridPosition> set = new HashSet<>();
        for (int i = 0; i < columnRow.length; i += 2) {
            set.add(new GridPosition(columnRow[i], columnRow[i + 1]));
        }
        return set;
    }

    @Test
    public void findPathTakesTheShortestRouteAroundBalls() {
        CellView[][] g = grid(
                "0.1...",
                "..1...",
                "..1...",
                "......",
                "..1...",
                "......");
        // The path runs from the second argument to the first. The balls in column 2 block row 0,
        // so the shortest route goes down 3 rows, across 3 columns and up 3 rows: 9 steps and 10
        // cells counting the start.
        ArrayList<GridPosition> path = BoardLogic.findPath(g, new GridPosition(3, 0), new GridPosition(0, 0));

        assertEquals(new GridPosition(0, 0), path.get(0));
        assertEquals(new GridPosition(3, 0), path.get(path.size() - 1));
        assertEquals(1 + 3 + 3 + 3, path.size());
        // Each step must move exactly one cell along a row or column and land on an empty cell
        // (254).
        for (int i = 1; i < path.size(); i++) {
            GridPosition a = path.get(i - 1), b = path.get(i);
            assertEquals(1, Math.abs(a.column - b.column) + Math.abs(a.row - b.row));
            assertEquals(254, g[b.row][b.column].getState());
        }
    }

    /** The callers move a ball only along a path of more than one cell. */
    private static void assertNoStep(ArrayList<GridPosition> path) {
        assertTrue(path == null || path.size() < 2);
    }

    @Test
    public void findPathHasNoStepWhenTheTargetIsWalledIn() {
        // The target (3,2) is enclosed by balls at (3,1), (2,2), (4,2) and (3,3).
        CellView[][] g = grid(
                "0.....",
                "...1..",
                "..1.1.",
                "...1..",
                "......",
                "......");
        assertNoStep(BoardLogic.findPath(g, new GridPosition(3, 2), new GridPosition(0, 0)));
    }

    @Test
    public void findPathNeverStepsDiagonally() {
        // (1,1) could only be reached diagonally, because (1,0) and (0,1) hold balls.
        CellView[][] g = grid(
                "01....",
                "1.....",
                "......",
                "......",
                "......",
                "......");
        assertNoStep(BoardLogic.findPath(g, new GridPosition(1, 1), new GridPosition(0, 0)));
    }

    @Test
    public void findLinesAtFindsALineOnEachOfTheFourAxes() {
        // The board holds five 0s across row 0 and down column 0, four 1s and four 2s on the two
        // diagonals, and eight 3s across the bottom row. Each query cell lies on only one run, and
        // the bottom-row query returns all eight cells even though only five are asked for.
        int[][] s = state(
                "00000...",
                "0...1...",
                "0..1....",
                "0.1.2...",
                "01...2..",
                "......2.",
                ".......2",
                "33333333");
        assertEquals(cells(0, 0, 1, 0, 2, 0, 3, 0, 4, 0), new HashSet<>(BoardLogic.findLinesAt(s, new GridPosition(2, 0), 5)));
        assertEquals(cells(0, 0, 0, 1, 0, 2, 0, 3, 0, 4), new HashSet<>(BoardLogic.findLinesAt(s, new GridPosition(0, 4), 5)));
        assertEquals(cells(4, 1, 3, 2, 2, 3, 1, 4), new HashSet<>(BoardLogic.findLinesAt(s, new GridPosition(3, 2), 4)));
        assertEquals(cells(4, 3, 5, 4, 6, 5, 7, 6), new HashSet<>(BoardLogic.findLinesAt(s, new GridPosition(5, 4), 4)));
        assertEquals(8, BoardLogic.findLinesAt(s, new GridPosition(0, 7), 5).size());
    }

    @Test
    public void findLinesAtNeedsTheBurnCountOfOneColour() {
        // Four 0s fall short of 5. In row 1 the 2 splits the 1s into runs of two, so a count of 3
        // finds nothing. Asking for 4 at the last 0 returns the whole run.
        int[][] s = state(
                "0000....",
                "11211...",
                "........",
                "........",
                "........",
                "........",
                "........",
                "........");
        assertTrue(BoardLogic.findLinesAt(s, new GridPosition(0, 0), 5).isEmpty());
        assertTrue(BoardLogic.findLinesAt(s, new GridPosition(0, 1), 3).isEmpty());
        assertEquals(4, BoardLogic.findLinesAt(s, new GridPosition(3, 0), 4).size());
    }

    @Test
    public void findLinesAtJoinsCrossingLinesAndLeavesShortArmsOut() {
        // At (3,3) the row of five and the diagonal (0,0)-(4,4) both qualify, so the result has 9
        // cells, with (3,3) counted once. The anti-diagonal run (4,2),(3,3) has only two cells and
        // is left out.
        int[][] s = state(
                "0.......",
                ".0......",
                "..0.0...",
                "00000...",
                "....0...",
                "........",
                "........",
                "........");
        assertEquals(cells(0, 3, 1, 3, 2, 3, 3, 3, 4, 3, 0, 0, 1, 1, 2, 2, 4, 4),
                new HashSet<>(BoardLogic.findLinesAt(s, new GridPosition(3, 3), 5)));
    }

    @Test
    public void spawnPlacesTheColoursOnDistinctEmptyCells() {
        CellView[][] g = grid(
                "0.1",
                "1..",
                "..2");
        // The 3x3 board has five empty cells. Three colours are placed, so two cells stay empty,
        // and entry i of the result holds colour 256 + i.
        ArrayList<GridPosition> placed = BoardLogic.spawnNewBalls(g, new int[]{256, 257, 258}, null, null, 5, null);

        assertEquals(3, new HashSet<>(placed).size());
        for (int i = 0; i < 3; i++) {
            GridPosition p = placed.get(i);
            assertEquals(256 + i, g[p.row][p.column].getState());
            assertFalse(cells(0, 0, 2, 0, 0, 1, 2, 2).contains(p));
        }
        assertEquals(2, BoardLogic.getEmptyCells(g).size());
    }

    @Test
    public void rangeIteratorVisitsEveryIndexInTheChosenDirection() {
        // Worked cases: arguments 1,3 with size 4 count up from 0 to 3, 3,1 count down from 3 to
        // 0, and equal arguments 2,2 with size 3 count down from 2. Each case visits every index
        // below the size once.
        assertEquals(Arrays.asList(0, 1, 2, 3), walk(new RangeIterator(1, 3, 4)));
        assertEquals(Arrays.asList(3, 2, 1, 0), walk(new RangeIterator(3, 1, 4)));
        assertEquals(Arrays.asList(2, 1, 0), walk(new RangeIterator(2, 2, 3)));
    }

    /**
     * Reads getCurrent before calling next, so the first index is included and the walk ends when
     * hasNext turns false.
     */
    private static List<Integer> walk(RangeIterator it) {
        List<Integer> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.getCurrent());
            it.next();
        }
        return out;
    }

    @Test
    public void snapshotKeepsTheBoardAsCapturedAndPutsItBack() {
        CellView[][] g = grid(
                "0..",
                ".1.",
                "..2");
        BoardSnapshot snapshot = new BoardSnapshot();
        ArrayList<GridPosition> path = new ArrayList<>(Arrays.asList(new GridPosition(0, 0), new GridPosition(1, 0)));
        snapshot.setPath(path);
        // A path set before capture does not count; after capture the same path counts, and an
        // empty path does not.
        assertFalse(snapshot.hasPath());

        snapshot.capture(g, 40);
        // The ball is moved after the capture, and restoring the snapshot still brings back the
        // captured layout, so the snapshot does not follow later changes to the cells.
        g[0][0].setState(254);
        g[0][1].setState(255);
        assertTrue(snapshot.hasPath());
        snapshot.setPath(new ArrayList<>());
        assertFalse(snapshot.hasPath());

        GameUtils.applyBoardState(g, snapshot.getGrid());
        assertArrayEquals(state("0..", ".1.", "..2"), GameUtils.getBoardState(g));
        assertEquals(40, snapshot.getScore());
    }
}
