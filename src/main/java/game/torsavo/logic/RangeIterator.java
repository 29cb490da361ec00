package game.torsavo.logic;

import java.util.Iterator;

/**
 * Walks the indices 0..length-1, in reverse order when start >= end.
 */
public class RangeIterator implements Iterator<Integer> {
    public int end;
    public boolean descending = false;
    public int current;

    /**
     * start and end only pick the direction; every walk still covers all length indices.
     * Callers read getCurrent() during a loop pass and call next() last.
     */
    public RangeIterator(int start, int end, int length) {
        this.end = length;
        if (start >= end) {
            this.current = length - 1;
            this.descending = true;
        } else {
            this.current = 0;
        }
    }

    public Integer getCurrent() {
        return current;
    }

    @Override
    public boolean hasNext() {
        if (descending) {
            if (current < 0)
                return false;
        } else if (current >= end)
            return false;

        return true;
    }

    @Override
    public Integer next() {
        int val;
        if (descending) {
            val = current--;
        } else
            val = current++;

        return val;
    }

    @Override
    public void remove() {

    }
}
