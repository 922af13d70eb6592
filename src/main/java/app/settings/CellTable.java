/*
 * Holds four grids of cell data as three-level Object arrays and lets callers read or replace each
 * grid whole. The constructor fills every grid with one default shape: each row is four
 * two-element pairs, only the first slot of the first pair holds a value (a boxed Float 0f or
 * Boolean false), and every other slot is null. Getters hand out the stored arrays themselves, so
 * writes into them change this table. Setters swap a grid by reference without checking its shape
 * or whether it is null.
 */
package app.settings;

import java.io.Serializable;

/**
 * Implements Serializable, so a serialized table carries all four grids; that works only while
 * every object put into the cells is itself serializable, as the default Float and Boolean entries
 * are.
 */
public class CellTable implements Serializable {

    /**
     * Package-private, so classes in app.settings can reach the grids without the accessors. Rows
     * here mix the two default kinds, some starting with 0f and others with false, so a reader
     * must check the type of cell [row][0][0] before casting it.
     */
    Object[][][] values;
    /**
     * Despite the name, every default row here starts with the Float 0f, not a Boolean; the
     * constructor gives it 12 rows.
     */
    Object[][][] flags;
    /**
     * Gets 11 default rows from the constructor, each starting with the Float 0f.
     */
    Object[][][] labels;
    /**
     * Gets 12 default rows from the constructor, each starting with the Float 0f.
     */
    Object[][][] extras;

    /**
     * Builds fresh array literals on each call, so two tables never share default grids; the row
     * counts set here are the only shapes this class creates itself, while the setters accept
     * arrays of any size.
     */
    public CellTable() {
        // A row's position is its only key, and the type of its first slot (Float 0f or Boolean
        // false) is its default; inserting or removing a row here shifts every later index.
        values = new Object[][][]{
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{false, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
        };

        // Each row has the same four-pair layout as in values, with a Float in the first slot.
        flags = new Object[][][]{
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
        };
        // One row shorter than flags and extras, so indexing past row 10 here throws
        // ArrayIndexOutOfBoundsException.
        labels = new Object[][][]{
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
        };
        // Same twelve-row default as flags but a separate array, so writes to one never show in
        // the other.
        extras = new Object[][][]{
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
                {{0f, null}, {null, null}, {null, null}, {null, null}},
        };
    }

    /**
     * Returns the live array, not a copy; changing a cell through it updates this table and what a
     * later serialization writes.
     */
    public Object[][][] getValues() {
        return values;
    }

    /**
     * Like getValues, returns the stored array itself.
     */
    public Object[][][] getFlags() {
        return flags;
    }

    /**
     * Like getValues, returns the stored array itself.
     */
    public Object[][][] getLabels() {
        return labels;
    }

    /**
     * Like getValues, returns the stored array itself.
     */
    public Object[][][] getExtras() {
        return extras;
    }

    /**
     * Stores the given reference as is; passing null makes getValues return null, and the caller
     * can still change the array afterwards.
     */
    public void setValues(Object[][][] values) {
        this.values = values;
    }

    /**
     * Same reference-only replacement as setValues, with no length or layout check.
     */
    public void setFlags(Object[][][] flags) {
        this.flags = flags;
    }

    /**
     * Same reference-only replacement as setValues, with no length or layout check.
     */
    public void setLabels(Object[][][] labels) {
        this.labels = labels;
    }

    /**
     * Same reference-only replacement as setValues, with no length or layout check.
     */
    public void setExtras(Object[][][] extras) {
        this.extras = extras;
    }
}
