/*
 * Holds three fixed tables of per-entry settings data in nested Object arrays, filled once per
 * instance by three instance initializer blocks. Each entry is a four-row array of two-element
 * pairs. The first pair holds a Boolean or Float default and a null. Each later pair holds two
 * values of one type or two nulls. The getters hand out the live arrays and the setters swap in
 * whole new arrays. Callers find an entry by its table and fixed index, so reordering or inserting
 * rows changes what every later index points to.
 */
package app.settings;

import java.io.Serializable;

public class ReferenceRangesSetOne implements Serializable {
    // Each entry is four pairs of values; the first pair starts with the entry's default value.
    Object[][][] primaryRanges = new Object[45][][];
    /**
     * Thirteen slots, all filled by the second initializer block below. Every entry there has a
     * Float default of 0.0f and three all-null pairs, so a reader of this table never finds a
     * populated bound.
     */
    Object[][][] secondaryRanges = new Object[13][][];
    /**
     * Sixty-nine slots, all filled by the third initializer block. Every default is Float 0.0f
     * except index 53, whose default is Boolean false. Code that casts every default in this table
     * to Float will throw ClassCastException at that one index.
     */
    Object[][][] tertiaryRanges = new Object[69][][];
{
        // Java runs field initializers and instance initializer blocks in textual order, so the
        // three arrays above already exist when this block runs. Indexes 0 to 18 get a Boolean
        // false default and indexes 19 to 44 get a Float 0.0f default. The literal 0.0f autoboxes
        // to Float and false to Boolean, so readers must cast by checking the type of element
        // [i][0][0].
        primaryRanges[0] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Unlike most Boolean-default entries, this one has populated later pairs holding Booleans
        // rather than Floats: [1][2] is {true, true} and [1][3] is {false, false}, while [1][1]
        // stays {null, null}. A pair's type therefore matches its entry's default type.
        primaryRanges[1] = new Object[][]{{false, null}, {null, null}, {true, true}, {false, false}};
        primaryRanges[2] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[3] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[4] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[5] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[6] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Last entry of the Boolean-default run; the next index switches the default type to
        // Float.
        primaryRanges[7] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[8] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Second Boolean entry with populated pairs: [9][2] and [9][3] are both {false, false},
        // and [9][1] is null.
        primaryRanges[9] = new Object[][]{{false, null}, {null, null}, {false, false}, {false, false}};
        primaryRanges[10] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[11] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[12] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[13] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[14] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[15] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[16] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[17] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[18] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // First Float-default entry, and one with all three later pairs populated. Traced:
        // primaryRanges[19][2][0] is 790.0f and primaryRanges[19][2][1] is 825.0f. [19][1] is
        // {0.0f, 0.0f}, a pair whose two values are equal. [19][0][1] is null, as in every entry's
        // first pair.
        primaryRanges[19] = new Object[][]{{0.0f, null}, {0.0f, 0.0f}, {790.0f, 825.0f}, {2900.0f, 3100.0f}};
        // Small fractional bounds: [20][1] and [20][2] are both {0.0f, 0.05f}, and [20][3] is
        // {3.0f, 3.5f}. In every populated Float pair in these tables, the first value does not
        // exceed the second.
        primaryRanges[20] = new Object[][]{{0.0f, null}, {0.0f, 0.05f}, {0.0f, 0.05f}, {3.0f, 3.5f}};
        // [21][1] is null while [21][2] and [21][3] are populated. Callers have to null-check each
        // pair on its own and cannot stop at the first null pair.
        primaryRanges[21] = new Object[][]{{0.0f, null}, {null, null}, {9.5f, 10.5f}, {32.0f, 38.0f}};
        // The populated pairs do not grow from one position to the next. [22][2] is {5.8f, 6.2f}
        // and [22][3] is the lower {5.2f, 5.5f}, so no ordering between pair positions can be
        // assumed.
        primaryRanges[22] = new Object[][]{{0.0f, null}, {0.0f, 0.0f}, {5.8f, 6.2f}, {5.2f, 5.5f}};
        primaryRanges[23] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[24] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // [25][2] and [25][3] are the same {75.0f, 95.0f}. The matching entry at index 26 repeats
        // {0.0f, 70.0f} in both positions.
        primaryRanges[25] = new Object[][]{{0.0f, null}, {null, null}, {75.0f, 95.0f}, {75.0f, 95.0f}};
        primaryRanges[26] = new Object[][]{{0.0f, null}, {null, null}, {0.0f, 70.0f}, {0.0f, 70.0f}};
        primaryRanges[27] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[28] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[29] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // [30] has all three later pairs filled: {12.0f, 13.0f}, then {13.5f, 14.5f} twice.
        primaryRanges[30] = new Object[][]{{0.0f, null}, {12.0f, 13.0f}, {13.5f, 14.5f}, {13.5f, 14.5f}};
        // [31][2] is {90.0f, 100.0f} and [31][3] is {185.0f, 205.0f}; [31][1] is null.
        primaryRanges[31] = new Object[][]{{0.0f, null}, {null, null}, {90.0f, 100.0f}, {185.0f, 205.0f}};
        primaryRanges[32] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // [33][1] and [33][2] are the same {0.43f, 0.47f}. [33][3] is {0.1f, 0.9f}, which contains
        // both.
        primaryRanges[33] = new Object[][]{{0.0f, null}, {0.43f, 0.47f}, {0.43f, 0.47f}, {0.1f, 0.9f}};
        primaryRanges[34] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[35] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[36] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[37] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[38] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[39] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[40] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[41] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[42] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[43] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Fills the last of the 45 slots. Adding an index 45 here without enlarging the array
        // above throws ArrayIndexOutOfBoundsException when an instance is constructed.
        primaryRanges[44] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
    }
{
        // Fills secondaryRanges indexes 0 to 12 with identical entries: a Float 0.0f default and
        // three null pairs. Each entry is a separate array object, so changing one through the
        // getter leaves the others unchanged.
        secondaryRanges[0] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[1] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[2] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[3] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[4] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[5] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[6] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[7] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[8] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[9] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[10] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[11] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Last of the 13 slots declared for this table.
        secondaryRanges[12] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
    }
{
        // Fills tertiaryRanges indexes 0 to 68. Each entry has only its default set; all later
        // pairs are null.
        tertiaryRanges[0] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[1] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[2] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[3] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[4] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[5] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[6] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[7] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[8] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[9] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[10] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[11] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[12] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[13] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[14] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[15] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[16] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[17] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[18] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[19] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[20] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[21] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[22] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[23] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[24] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[25] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[26] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[27] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[28] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[29] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[30] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[31] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[32] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[33] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[34] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[35] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[36] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[37] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[38] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[39] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[40] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[41] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[42] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[43] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[44] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[45] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[46] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[47] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[48] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[49] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[50] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[51] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[52] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // The only Boolean default in this table; its neighbours on both sides are Float.
        tertiaryRanges[53] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[54] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[55] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[56] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[57] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[58] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[59] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[60] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[61] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[62] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[63] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[64] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[65] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[66] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[67] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Fills the last of the 69 slots.
        tertiaryRanges[68] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
    }
    /**
     * Returns the array held by this object, not a copy. Writes made through the result change
     * this instance's data and what it serializes.
     */
    public Object[][][] getPrimaryRanges() {
        return this.primaryRanges;
    }

    /**
     * Same sharing as the primary getter: the caller receives the live array.
     */
    public Object[][][] getSecondaryRanges() {
        return this.secondaryRanges;
    }

    /**
     * Returns the live array, so a caller reading index 53 sees the Boolean default set by the
     * initializer unless it has since been replaced.
     */
    public Object[][][] getTertiaryRanges() {
        return this.tertiaryRanges;
    }

    /**
     * Stores the given reference as is: its length and the shape of its entries are not checked,
     * and null is accepted, after which the getter returns null. The caller and this object then
     * share the array, so later changes by either one are visible to both.
     */
    public void setPrimaryRanges(Object[][][] primaryRanges) {
        this.primaryRanges = primaryRanges;
    }

    /**
     * Replaces the whole secondary table by reference, with no copy or shape check.
     */
    public void setSecondaryRanges(Object[][][] secondaryRanges) {
        this.secondaryRanges = secondaryRanges;
    }

    /**
     * Replaces the whole tertiary table by reference, with no copy or shape check; null is stored
     * as given.
     */
    public void setTertiaryRanges(Object[][][] tertiaryRanges) {
        this.tertiaryRanges = tertiaryRanges;
    }
}
