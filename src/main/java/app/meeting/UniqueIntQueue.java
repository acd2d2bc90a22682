package app.meeting;

import java.util.LinkedList;

/** Queue of positions that ignores a position already waiting in it. */
public final class UniqueIntQueue extends LinkedList<Integer> {
    /**
     * Routes plain add through the duplicate check. A null value throws NullPointerException.
     */
    @Override
    public boolean add(Integer value) {
        return addUnique(value.intValue());
    }

    public boolean addUnique(int value) {
        if (this.contains(Integer.valueOf(value))) {
            return false;
        }
        return super.add(Integer.valueOf(value));
    }
}
