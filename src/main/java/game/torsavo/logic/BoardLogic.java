/*
 * Static board rules for a grid of CellView cells: finding and removing lines, dropping three new
 * balls into blank cells, and finding the shortest route for a moving ball. The rules run on int
 * snapshots from GameUtils.getBoardState, where 254 marks a blank cell, and results go back to the
 * views through setState and applyState. clearMatchAt and spawnNewBalls call each other: each
 * placed ball is checked for a line at once, and a clear that empties the whole board spawns a
 * fresh set when its fade ends. findPath chains computeDistanceMap and traceBestPath and returns
 * null when the target cannot be reached.
 */
package game.torsavo.logic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import torsavo.support.GameUtils;
import torsavo.support.IntBox;
import torsavo.ui.GameFragment;

import com.galnono.android.game.torsavo.App;
import com.galnono.android.game.torsavo.view.CellView;
import com.galnono.android.game.torsavo.view.NextHolderView;

import model.GridPosition;
import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

public class BoardLogic {
    /**
     * Shared by every clear and built once when the class loads, from the application context.
     */
    public static final SoundPlayer soundPlayer = new SoundPlayer(App.context);

	/**
	 * 判断该方向是否连成足够长的线,若是则加入结果
	 */
    static public void addIfLongEnough(ArrayList<GridPosition> total, ArrayList<GridPosition> line, int size) {
        // size is the count needed beside the start cell; findLinesAt passes winCount - 1 because
        // total already holds the start.
        if (line.size() >= size)
            total.addAll(line);
    }

    /**
     * Blanks every cell on path, updating the image when updateImage is set, and returns how many,
     * 0 for a null or empty path.
     */
    static public int clearCells(CellView[][] grid, ArrayList<GridPosition> path, boolean updateImage) {
        return markCells(grid, path, updateImage);
    }

    /**
     * True only when every cell holds the blank state 254, as checked by allCellsEmpty.
     */
    static public boolean isBoardCleared(CellView[][] grid) {
		return allCellsEmpty(grid);
	}

	/**
	 * 消除pos处连成的线，返回消除的球数
	 */
	static public int clearMatchAt(CellView[][] grid, GridPosition pos, IntBox score, final GameFragment game, int winCount,
			final NextHolderView holderView) {
        // Lines are found on an int copy of the states; the views change only through markCells
        // and clearCells.
        int[][] state = GameUtils.getBoardState(grid);
        ArrayList<GridPosition> path = BoardLogic.findLinesAt(state, pos, winCount);
        // The count includes the placed ball, so a five-ball line gives 5. It is returned at once,
        // before the fade below has ended.
        int clearedBalls = path.size();
        if (clearedBalls > 0) {
            // Only the states go blank here; the images stay so the disappear animation has
            // something to fade, while later scans already see the cells as empty.
            BoardLogic.markCells(grid, path, false);

            AnimatorSet as = CellAnimations.createDisappearAnimation(grid, path);
			as.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
                    // Marked blank again, this time with the image cleared, once the fade is done.
                    BoardLogic.clearCells(grid, path, true);

                    // This branch runs only when the clear emptied the board. The holder's current
                    // colors are dropped onto the board, and they can score again through
                    // spawnNewBalls.
                    if (BoardLogic.isBoardCleared(grid)) {
                        AnimatorSet set = CellAnimations.createAppearAnimation(grid, BoardLogic.spawnNewBalls(grid, holderView.getStateArray(), score, game, winCount, holderView));
                        set.start();
                        // Runs after the spawn has read getStateArray, so the colors just placed
                        // are replaced by a fresh pick.
                        holderView.setStates(game.colorBag.pickNextColors());
                    }
                    // Refreshes the UI when each clear's fade ends, whether or not the board was
                    // refilled.
                    game.updateActivityUi();
                }

				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
            as.start();

            // Plays as the fade starts, not when it ends.
            soundPlayer.play(SoundPlayer.Effect.CAPTURE);
        }
		return clearedBalls;
	}

	/**
	 * 将状态转换为图形信息，并填充至空白cell中
	 */
	static public ArrayList<GridPosition> spawnNewBalls(CellView[][] grid, int[] nextColors, IntBox score, final GameFragment game,
			int winCount, final NextHolderView holderView) {
		/** 找出空白的位置 */
		ArrayList<GridPosition> emptyCells = BoardLogic.getEmptyCells(grid);
        ArrayList<GridPosition> newCells = new ArrayList<GridPosition>();

		Random rnd = new Random();

		/** 从下一步配置中获取颜色 */
		if (emptyCells.size() >= 3) {
			// With fewer than three blank cells nothing is placed and an empty list is returned.
			// nextColors must hold at least three colors.
			for (int i = 0; i < 3; i++) {
                // pos comes from emptyCells itself, so the remove below drops that exact entry and
                // no cell is picked twice.
                GridPosition pos = emptyCells.get(rnd.nextInt(emptyCells.size()));

                // The state must be set before clearMatchAt, which reads the board back from the
                // views to find a line through pos.
                grid[pos.row][pos.column].setState(nextColors[i]);
                int clearCount = clearMatchAt(grid, pos, score, game, winCount, holderView);
				if (clearCount > 0) {
					int[] bonus = game.calcScoreBonus(clearCount);
					// For example, bonus of {3, 5} adds 15 points; the same two values size the
					// floating points.
					score.value += bonus[0] * bonus[1];
					// Runs once for each scoring ball, right after the score changes.
					game.updateRanking(true);

                    // holderView's root view must be a FrameLayout or this cast throws; the points
                    // rise from the cell just filled.
                    CellAnimations.showFloatingPoints((FrameLayout) holderView.getRootView(), grid[pos.row][pos.column], bonus[0], bonus[1]);
				}
                // Added even when its line was cleared; createAppearAnimation skips cells whose
                // disappear animation is still running.
                newCells.add(pos);
                emptyCells.remove(pos);
			}
		}
        return newCells;
    }

	/**
	 * 查找空白cell
	 */
    static public ArrayList<GridPosition> getEmptyCells(CellView[][] grid) {
        // Rows are scanned in order, so the list comes out row by row, left to right.
        ArrayList<GridPosition> cells = new ArrayList<GridPosition>();
		for (int r = 0; r < grid.length; r++) {
			for (int c = 0; c < grid[r].length; c++) {
				// 254 is the blank state, the same value markCells writes.
				if (grid[r][c].getState() == 254) {
                    cells.add(new GridPosition(c, r));
				}
			}
		}
		return cells;
	}
	
	/**
	 * Stops at the first cell that is not blank; a grid with no rows returns true.
	 */
	static public boolean allCellsEmpty(CellView[][] grid) {
		for (int r = 0; r < grid.length; r++) {
			for (int c = 0; c < grid[r].length; c++) {
				if (grid[r][c].getState() != 254) {
                    return false;
				}
			}
		}
		return true;
	}

    /**
     * 计算start与end之间的最短路径
     * @return 从end到start的路径, 无法到达时为null
     */
    static public ArrayList<GridPosition> findPath(CellView[][] grid, GridPosition start, GridPosition end) {
        int[][] state = GameUtils.getBoardState(grid);
        // Start gets distance 0 and end the marker 253; a null map means end was never reached,
        // and traceBestPath then returns null.
        int[][] map = computeDistanceMap(state, start, end);
        // The trace begins at end, so the list runs from end back to start.
        return traceBestPath(map, end);
    }

    // Steps from start to the neighbour with the smallest distance value until value 0 is reached
    static public ArrayList<GridPosition> traceBestPath(int[][] map, GridPosition start) {
        if (map == null)
            return null;
        ArrayList<GridPosition> path = new ArrayList<GridPosition>();
        path.add(start);
        GridPosition current = start;
        // minValue carries over between steps, so each move needs a neighbour strictly lower than
        // the value last taken, which walks the distances down toward 0.
        int minValue = 253;
        // Example: start, blank, target in row 0 at columns 0, 1, 2 give map values 0, 1, 253.
        // From the target the left neighbour (1) is taken, then the start (0), giving [target,
        // column 1, start] and ending on 0.
        do {
            GridPosition next = current;
            // Neighbours are tried down, up, right, left; because the test is strict, a tie keeps
            // the first one found in that order.
            if (current.row + 1 < map.length && map[current.row + 1][current.column] < minValue) {
                minValue = map[current.row + 1][current.column];
                next = new GridPosition(current.column, current.row + 1);
            }
            if (current.row - 1 >= 0 && map[current.row - 1][current.column] < minValue) {
                minValue = map[current.row - 1][current.column];
                next = new GridPosition(current.column, current.row - 1);
            }
            if (current.column + 1 < map[current.row].length && map[current.row][current.column + 1] < minValue) {
                minValue = map[current.row][current.column + 1];
                next = new GridPosition(current.column + 1, current.row);
            }
            if (current.column - 1 >= 0 && map[current.row][current.column - 1] < minValue) {
                minValue = map[current.row][current.column - 1];
                next = new GridPosition(current.column - 1, current.row);
            }
            current = next;
            // When no neighbour beat minValue, next is still current, and this check keeps it from
            // being added twice.
            if (!path.contains(current)) {
                path.add(current);
            }
        } while (minValue != 0 && minValue != 253);

        return path;
    }

    // Collects the cells of start's color on the four lines through start; empty unless a line reaches size
    static public ArrayList<GridPosition> findLinesAt(@NonNull int[][] state, @NonNull GridPosition start, int size) {
        ArrayList<GridPosition> line = new ArrayList<GridPosition>();
        // The start goes in first, so it is counted once however many of the four axes qualify.
        line.add(start);
        // Each list gathers both arms of one axis: crossLine0 holds down-right with up-left,
        // crossLine1 down-left with up-right.
        ArrayList<GridPosition> horizontalLine = new ArrayList<GridPosition>();
        ArrayList<GridPosition> verticalLine = new ArrayList<GridPosition>();
        ArrayList<GridPosition> crossLine0 = new ArrayList<GridPosition>();
        ArrayList<GridPosition> crossLine1 = new ArrayList<GridPosition>();

        int color = state[start.row][start.column];
        // Each flag drops to 0 at the first cell that is out of range or a different color, so an
        // arm never jumps a gap.
        int horizontalRight = 1;
        int horizontalLeft = 1;
        int verticalDown = 1;
        int verticalUp = 1;
        int crossRightDown = 1;
        int crossLeftDown = 1;
        int crossLeftUp = 1;
        int crossRightUp = 1;
        int i = 1;
        // All eight arms step outward together, one cell further for each value of i.
        while (true) {
            if (horizontalRight != 0) {
                if (start.column + i < state[start.row].length
                        && state[start.row][start.column + i] == color) {
                    horizontalLine.add(new GridPosition(start.column + i, start.row));
                } else {
                    horizontalRight = 0;
                }
            }
            if (horizontalLeft != 0) {
                if (start.column - i >= 0
                        && state[start.row][start.column - i] == color) {
                    horizontalLine.add(new GridPosition(start.column - i, start.row));
                } else {
                    horizontalLeft = 0;
                }
            }
            if (verticalDown != 0) {
                if (start.row + i < state.length
                        && state[start.row + i][start.column] == color) {
                    verticalLine.add(new GridPosition(start.column, start.row + i));
                } else {
                    verticalDown = 0;
                }
            }
            if (verticalUp != 0) {
                if (start.row - i >= 0
                        && state[start.row - i][start.column] == color) {
                    verticalLine.add(new GridPosition(start.column, start.row - i));
                } else {
                    verticalUp = 0;
                }
            }
            if (crossRightDown != 0) {
                if (start.row + i < state.length
                        && start.column + i < state[start.row + i].length
                        && state[start.row + i][start.column + i] == color) {
                    crossLine0.add(new GridPosition(start.column + i, start.row + i));
                } else {
                    crossRightDown = 0;
                }
            }
            if (crossLeftUp != 0) {
                if (start.row - i >= 0
                        && start.column - i >= 0
                        && state[start.row - i][start.column - i] == color) {
                    crossLine0.add(new GridPosition(start.column - i, start.row - i));
                } else {
                    crossLeftUp = 0;
                }
            }
            if (crossLeftDown != 0) {
                if (start.row + i < state.length
                        && start.column - i >= 0
                        && state[start.row + i][start.column - i] == color) {
                    crossLine1.add(new GridPosition(start.column - i, start.row + i));
                } else {
                    crossLeftDown = 0;
                }
            }
            if (crossRightUp != 0) {
                if (start.row - i >= 0
                        && start.column + i < state[start.row - i].length
                        && state[start.row - i][start.column + i] == color) {
                    crossLine1.add(new GridPosition(start.column + i, start.row - i));
                } else {
                    crossRightUp = 0;
                }
            }

            if (horizontalRight == 0 && verticalDown == 0 && crossRightDown == 0 && crossLeftDown == 0
                    && horizontalLeft == 0 && verticalUp == 0 && crossLeftUp == 0 && crossRightUp == 0) {
                break;
            }
            ++i;
            // The walk also stops once i reaches the row count, which caps how far any arm
            // reaches.
            if (i >= state.length) {
                break;
            }
        }
        // Example with size 5: two cells to the right and two to the left make 4, so they join and
        // line holds 5. Three horizontal and three vertical add nothing.
        addIfLongEnough(line, horizontalLine, size - 1);
        addIfLongEnough(line, verticalLine, size - 1);
        addIfLongEnough(line, crossLine0, size - 1);
        addIfLongEnough(line, crossLine1, size - 1);

        // This clear happens only when no axis qualified and line holds just the start. Two
        // qualifying four-cell axes give 9 cells.
        if (line.size() < size) {
            line.clear();
        }
        return line;
    }

    // Spreads distances from start (0) over blank cells (254) until the target cell (253) is reached
    static public int[][] computeDistanceMap(int[][] state, GridPosition start, GridPosition target) {
        // Works on a copy, so the state array passed in is left alone.
        int[][] distances = GameUtils.copyBoard(state);

        distances[start.row][start.column] = 0;
        // The target is marked after the start, so it acts as the stop marker even if it held a
        // ball.
        distances[target.row][target.column] = 253;
        // Pass k expands only cells whose value is k. Cells written during a pass get k + 1 and
        // wait for the next pass, so the map grows one ring per pass, like a breadth-first search.
        for (int k = 0; k < 255; k++) {
            // The order follows the direction from start to target, but every row and column is
            // visited in each pass.
            RangeIterator rows = new RangeIterator(start.row, target.row, distances.length);

            while (rows.hasNext()) {
                RangeIterator columns = new RangeIterator(start.column, target.column, distances[rows.getCurrent()].length);

                while (columns.hasNext()) {
                    if (distances[rows.getCurrent()][columns.getCurrent()] == k) {
                        if (rows.getCurrent() + 1 < distances.length) {
                            // Reaching the target from any cell at distance k returns the map at
                            // once; cells not yet reached keep their board values.
                            if (distances[rows.getCurrent() + 1][columns.getCurrent()] == 253) {
                                return distances;
                            }
                            if (distances[rows.getCurrent() + 1][columns.getCurrent()] == 254) {
                                // Only blank cells (254) take a distance; balls and cells that
                                // already have a number are left as they are.
                                distances[rows.getCurrent() + 1][columns.getCurrent()] = k + 1;
                            }
                        }

                        if (rows.getCurrent() - 1 >= 0) {
                            if (distances[rows.getCurrent() - 1][columns.getCurrent()] == 253) {
                                return distances;
                            }
                            if (distances[rows.getCurrent() - 1][columns.getCurrent()] == 254) {
                                distances[rows.getCurrent() - 1][columns.getCurrent()] = k + 1;
                            }
                        }

                        if (columns.getCurrent() + 1 < distances[rows.getCurrent()].length) {
                            if (distances[rows.getCurrent()][columns.getCurrent() + 1] == 253) {
                                return distances;
                            }
                            if (distances[rows.getCurrent()][columns.getCurrent() + 1] == 254) {
                                distances[rows.getCurrent()][columns.getCurrent() + 1] = k + 1;
                            }
                        }

                        if (columns.getCurrent() - 1 >= 0) {
                            if (distances[rows.getCurrent()][columns.getCurrent() - 1] == 253) {
                                return distances;
                            }
                            if (distances[rows.getCurrent()][columns.getCurrent() - 1] == 254) {
                                distances[rows.getCurrent()][columns.getCurrent() - 1] = k + 1;
                            }
                        }
                    }
                    columns.next();
                }
                rows.next();
            }
        }
        // Returned when 255 passes end without touching the target.
        return null;
    }

    static public int markCells(CellView[][] grid, ArrayList<GridPosition> cells, boolean updateImage) {
		// Null or empty input returns 0 without touching the grid.
		if (cells == null || cells.size() <= 0)
			return 0;
		for (GridPosition pos : cells) {
            // clearMatchAt calls this with updateImage false when a line is found, then again with
            // true when the fade ends.
            grid[pos.row][pos.column].applyState(254, updateImage);
		}
		return cells.size();
	}
}
