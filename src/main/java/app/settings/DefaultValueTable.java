/*
 * Builds a fixed in-memory table of 146 entries. Each entry is a 4×2 Object grid whose only filled
 * cell at construction is [0][0], holding Boolean.FALSE or a shared Float 0.0. Entries 0 to 4
 * start as Boolean.FALSE and entry 5 as the Float; after that the two kinds follow in runs of
 * varying length, ending with a Float. The class keeps no other state and performs no lookup.
 * getTable hands out the same array and setTable swaps it for another, so callers do all reading
 * and writing of cells, and Serializable carries the grid and its shared values through Java
 * object serialization.
 */
package app.settings;

import java.io.Serializable;

/**
 * Indexed as table[entry][row][column], with entry 0..145, row 0..3 and column 0..1 for the
 * constructed table. It has the same entry shape as CompactValueTable but a different sequence of
 * value types, so an index does not name the same kind of value in both. Index 1 holds the Float
 * in CompactValueTable but Boolean.FALSE here, and index 5 holds Boolean.FALSE there but the Float
 * here. Nothing checks indices, so table[146] throws ArrayIndexOutOfBoundsException.
 */
public class DefaultValueTable implements Serializable {
    /**
     * Package-private, so classes in app.settings can read or reassign it directly without going
     * through the accessors. Nothing here checks its shape, so it may be null or hold arrays of
     * other sizes once replaced.
     */
    Object[][][] table;

    /**
     * Builds all entries in one array initializer, each row a fresh array, so a write into one
     * entry's rows never reaches another entry. As a trace, table[0][0][0] is Boolean.FALSE,
     * table[5][0][0] is the Float 0.0, and table[5][0][1] and table[5][1][0] are null. Code that
     * walks the entries should loop to table.length and table[i].length rather than to fixed
     * counts, since setTable can install arrays of other sizes. A caller must test or know the
     * type of [i][0][0] before casting, because a wrong cast throws ClassCastException.
     */
    public DefaultValueTable() {
        // every entry shares these two default instances
        Boolean off = Boolean.FALSE;
        // Boxed once, so every zero cell refers to this one Float and table[5][0][0] ==
        // table[145][0][0] is true, just as all off cells hold the library constant Boolean.FALSE.
        // Both wrappers are immutable, so sharing them cannot carry a change from one cell to
        // another. Changing a value means storing a new reference into that cell alone.
        Float zero = 0.0F;
        // each entry: a row holding the default value, then three empty rows
        table = new Object[][][]{
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {off, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
                {
                        {zero, null},
                        {null, null},
                        {null, null},
                        {null, null},
                },
        };
    }

    /**
     * Returns the live array, not a copy. After t.getTable()[5][0][0] = 1.5F, every later
     * t.getTable()[5][0][0] on that object yields 1.5, and the Float shared by the other zero
     * cells is unchanged. It returns null if setTable(null) was called.
     */
    public Object[][][] getTable() {
        // Whoever receives this reference can change any cell, and the change is seen by every
        // other holder of the same object.
        return table;
    }

    /**
     * Keeps the given reference without copying or validation. A table shorter than 146 entries,
     * or with rows of another length, is accepted here and fails only when a caller indexes past
     * its end. Later edits the caller makes to the passed array show through getTable.
     */
    public void setTable(Object[][][] table) {
        // Swaps the whole grid in one assignment; holders of the old array from an earlier
        // getTable keep it and no longer see this object's state.
        this.table = table;
    }
}
