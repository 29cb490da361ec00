package game.torsavo.logic;

import com.galnono.android.game.torsavo.view.CellView;

import torsavo.support.GameUtils;

import model.GridPosition;

import java.util.ArrayList;

/**
 * Holds a board's cell states and score, taken together by capture; the path is set on its own.
 */
public class BoardSnapshot {
    public int[][] grid;
    public int score;
    public ArrayList<GridPosition> path;

    public int[][] getGrid() {
        return grid;
    }

    public ArrayList<GridPosition> getPath() {
        return path;
    }
    public int getScore() {
        return score;
    }

    /**
     * True only after capture and with a non-empty path.
     */
    public boolean hasPath() {
        return getGrid() != null && path != null && path.size() > 0;
    }

    public void capture(CellView[][] cellViews, int score) {
        this.grid = GameUtils.getBoardState(cellViews);
        this.score = score;
    }

    public void setPath(ArrayList<GridPosition> path) {
        this.path = path;
    }

}
