/*
 * Builds a fixed in-memory table of sixty entries. Each entry is a 4×2 Object grid whose only
 * filled cell at construction is [0][0], holding either Boolean.FALSE or a Float 0.0. The
 * constructor fills the whole table in one array initializer. After that, the class only hands out
 * that array through getTable and swaps it wholesale through setTable, so callers do all reading
 * and writing of cells. Because the array is handed out without copying, every holder of the
 * reference sees one shared state, and Serializable lets the grid and its shared value objects
 * travel through Java object serialization.
 */
package app.settings;

import java.io.Serializable;

/**
 * Holds one three-level array indexed as table[entry][row][column]. For the table the constructor
 * builds, entry runs 0..59, row 0..3 and column 0..1. Nothing checks indices, so table[60] or
 * table[0][4] throws ArrayIndexOutOfBoundsException. Java serialization writes the Boolean and
 * Float cells by value and keeps shared references shared within one stream. After a round trip,
 * the zero cells of the copy therefore still point at one Float object, as they do here.
 */
public class CompactValueTable implements Serializable {

    /**
     * Package-private, so other classes in app.settings can read or reassign it directly,
     * bypassing getTable and setTable. No code here checks its shape, so after setTable or a
     * direct write it may be null or hold arrays of any length.
     */
    Object[][][] table;

    /**
     * Each entry and each row is a separate array created by the literal, so writing
     * table[0][1][0] leaves table[1][1][0] untouched; only the two value objects are shared
     * between entries. Entry 0 starts as Boolean.FALSE and entry 1 as the Float, so table[1][0][0]
     * equals 0.0F while table[1][0][1] and all of table[1][1..3] are null. A caller reading
     * [i][0][0] gets a plain Object and must test or know its type, because casting entry 0's
     * value to Float throws ClassCastException.
     */
    public CompactValueTable() {
        // every entry shares these two default instances
        Boolean off = Boolean.FALSE;
        // Boxed once, so every zero cell refers to this one Float and table[1][0][0] ==
        // table[59][0][0] is true; Boolean.FALSE is a library constant, so off cells are identical
        // too. Both wrappers are immutable, so the sharing never lets a change through one cell
        // appear in another. Changing a cell means storing a new reference into it, which affects
        // only that cell.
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
        };
    }

    /**
     * Returns the live array rather than a copy. For example, after t.getTable()[0][0][0] =
     * Boolean.TRUE, a later t.getTable()[0][0][0] on the same object yields TRUE. It returns null
     * if setTable(null) was called before.
     */
    public Object[][][] getTable() {
        return table;
    }

    /**
     * Stores the given reference as it is, so the caller's array becomes this object's state and
     * later edits the caller makes to it show through getTable. No length or type checks run here.
     * A replacement with fewer than sixty entries, or rows shorter than two, is accepted and fails
     * only when some caller indexes past its end.
     */
    public void setTable(Object[][][] table) {
        // Replaces the whole grid in one assignment; the previous array is no longer reachable
        // through this object, but anyone who kept it from getTable still holds and can change it.
        this.table = table;
    }
}
