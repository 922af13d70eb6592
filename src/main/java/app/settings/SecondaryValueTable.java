/*
 * Keeps a second set of default setting values in the same three-table shape,
 * table[row][slot][element], that the constructor fills and the accessors expose. Each row has
 * four two-element slots, and only table[row][0][0] starts non-null, as a boxed Float 0.0 or
 * Boolean false. The row counts differ from PrimaryValueTable's in two tables: 68 primary rows
 * instead of 85 and 10 secondary rows instead of 17. The tertiary table has the same 36-row
 * layout. The getters and setters pass the arrays by reference, so every change made through
 * either one is shared.
 */
package app.settings;

import java.io.Serializable;

/**
 * A reader must cast each value by its row position, because the arrays are typed Object. Every
 * element is a Float, a Boolean or null, so default serialization can write the whole object.
 */
public class SecondaryValueTable implements Serializable{
    // Each row holds a default value (Float or Boolean) in its first slot, the remaining slots start empty
    Object[][][] primaryTable, secondaryTable, tertiaryTable;

    /**
     * All three tables are allocated fresh for each instance, so two instances never share rows
     * unless a setter makes them share.
     */
    public SecondaryValueTable() {
        // This table has 68 rows. The first 35 follow the same Float and Boolean order as
        // PrimaryValueTable's first 35, except that only 3 Boolean rows follow the opening 14
        // Float rows instead of 5. The rest run 15 Float, 2 Boolean, 5 Float, 3 Boolean, 2 Float,
        // 1 Boolean and 5 Float. For example, primaryTable[16][0][0] is Boolean false and
        // primaryTable[17][0][0] is Float 0.0.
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

        // This table has 10 rows, all Float 0.0. Valid row indices are 0 to 9, and index 10 throws
        // ArrayIndexOutOfBoundsException.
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
        };

        // This table has 36 rows: Float at indices 0 to 3, Boolean at 4 to 15 and Float at 16 to
        // 35. Slots 1 to 3 of each row start as {null, null}.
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
     * Returns the live primary array and does not copy it, so an assignment through the result
     * changes this object.
     */
    public Object[][][] getPrimaryTable() {
        return primaryTable;
    }

    /**
     * Returns the live 10-row secondary array unless a setter has replaced it.
     */
    public Object[][][] getSecondaryTable() {
        return secondaryTable;
    }

    /**
     * Returns the live tertiary array. Callers must still cast by row index, because this table
     * mixes Float and Boolean rows.
     */
    public Object[][][] getTertiaryTable() {
        return tertiaryTable;
    }

    /**
     * Stores the given reference as it is, including null or an array of a different shape. Any
     * error surfaces only when the table is later indexed or cast.
     */
    public void setPrimaryTable(Object[][][] primaryTable) {
        this.primaryTable = primaryTable;
    }

    /**
     * Replaces the secondary table by reference, so the caller and this object share the same
     * array afterwards.
     */
    public void setSecondaryTable(Object[][][] secondaryTable) {
        this.secondaryTable = secondaryTable;
    }

    /**
     * Replaces the tertiary table by reference, with no check on its row count or element types.
     */
    public void setTertiaryTable(Object[][][] tertiaryTable) {
        this.tertiaryTable = tertiaryTable;
    }
}
