/*
 * Holds three tables of default setting values, built once in the constructor and then read or
 * replaced whole through the accessors. Each table is indexed as table[row][slot][element]. Every
 * row has four two-element slots, and only table[row][0][0] holds a value at the start: a boxed
 * Float 0.0 or Boolean false. The getters hand out the live arrays, so writes by a caller change
 * this object's state directly. The setters swap in whatever array they are given without any
 * checks.
 */
package app.settings;

import java.io.Serializable;

/**
 * Values are held as Object, so the element type of each row is fixed only by its position in the
 * initializer. A reader must cast to Float or Boolean according to the row index. Serializable
 * works with the default mechanism because every stored element is a Float, a Boolean or null.
 */
public class PrimaryValueTable implements Serializable{
    // Each row holds a default value (Float or Boolean) in its first slot, the remaining slots start empty
    Object[][][] primaryTable, secondaryTable, tertiaryTable;

    /**
     * The three tables are built eagerly here, and no method later rebuilds them. An instance
     * created through the setters or by deserialization keeps whatever arrays it was given
     * instead.
     */
    public PrimaryValueTable() {
        // This table has 85 rows. Their types run, from index 0: 14 Float, 5 Boolean, 4 Float, 1
        // Boolean, 4 Float, 1 Boolean, 2 Float, 3 Boolean, 2 Float, 5 Boolean, 10 Float, 6
        // Boolean, 10 Float, 2 Boolean, 5 Float, 3 Boolean, 2 Float, 1 Boolean and 5 Float. For
        // example, primaryTable[13][0][0] is Float 0.0, but primaryTable[14][0][0] is Boolean
        // false, so casting index 14 to Float throws ClassCastException.
        this.primaryTable = new Object[][][]{
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}}
        };

        // This table has 17 rows, all with a Float 0.0 default. The comma after the last row is
        // legal in a Java array initializer and does not add an empty row.
        this.secondaryTable = new Object[][][]{
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
        };

        // This table has 36 rows. Indices 0 to 3 are Float, 4 to 15 are Boolean and 16 to 35 are
        // Float. Slots 1 to 3 of every row start as {null, null}. Unboxing one of those elements,
        // such as tertiaryTable[0][1][0], into a float throws NullPointerException until some code
        // stores a value there.
        this.tertiaryTable = new Object[][][]{
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{false,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
                {{0.0f,null},{null,null},{null,null},{null,null}},
        };
    }

    /**
     * Returns the stored array itself, not a copy. Writing to an element, such as
     * getPrimaryTable()[0][0][0] = 1.5f, changes this object, and the change is visible to every
     * other holder of the reference.
     */
    public Object[][][] getPrimaryTable() {
        return primaryTable;
    }

    /**
     * Returns the live secondary array, which has 17 rows unless a setter has replaced it. An
     * index of 17 or more throws ArrayIndexOutOfBoundsException.
     */
    public Object[][][] getSecondaryTable() {
        return secondaryTable;
    }

    /**
     * Returns the live tertiary array. Its per-row Float and Boolean layout is the one set in the
     * constructor, unless the array has since been replaced.
     */
    public Object[][][] getTertiaryTable() {
        return tertiaryTable;
    }

    /**
     * Stores the reference as given. Null or a table with a different row count is accepted here,
     * and the problem only shows up when a reader indexes into it.
     */
    public void setPrimaryTable(Object[][][] primaryTable) {
        this.primaryTable = primaryTable;
    }

    /**
     * Replaces the secondary table by reference. Later changes the caller makes to the passed
     * array also appear in this object.
     */
    public void setSecondaryTable(Object[][][] secondaryTable) {
        this.secondaryTable = secondaryTable;
    }

    /**
     * Replaces the tertiary table by reference, with no check on its shape or element types.
     */
    public void setTertiaryTable(Object[][][] tertiaryTable) {
        this.tertiaryTable = tertiaryTable;
    }
}
