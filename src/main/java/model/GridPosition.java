package model;

/**
 * A cell on the board: column first, then row (cells are indexed [row][column]). Two positions
 * are equal when both numbers are.
 */
public class GridPosition {
    public int column;
    public int row;

    public GridPosition(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof GridPosition))
            return false;
        GridPosition p = (GridPosition) o;
        return column == p.column && row == p.row;
    }

    @Override
    public int hashCode() {
        return 31 * column + row;
    }
}
