/*
 * Holds three fixed tables of per-entry defaults, filled once per instance by three instance
 * initializer blocks. The layout matches the neighbouring set: each entry is four two-element
 * pairs, and the first pair starts with a Boolean or Float default. In this set every later pair
 * of every entry is {null, null}, so only the default carries data. The getters return the live
 * arrays and the setters replace them by reference. Entries are found by position, so inserting or
 * removing a row shifts every later index.
 */
package app.settings;

import java.io.Serializable;

public class ReferenceRangesSetTwo implements Serializable {
    // Each entry is four pairs of values; the first pair starts with the entry's default value.
    Object[][][] primaryRanges = new Object[61][][];
    /**
     * Nineteen slots, all filled by the second block below with a Float 0.0f default and null
     * pairs.
     */
    Object[][][] secondaryRanges = new Object[19][][];
    /**
     * Thirty-six slots. Indexes 4 to 15 get a Boolean false default and all other indexes get
     * Float 0.0f.
     */
    Object[][][] tertiaryRanges = new Object[36][][];
{
        // Runs after the field initializers above, in textual order, so primaryRanges is already
        // allocated with 61 slots. The defaults switch between Float 0.0f and Boolean false in
        // runs along the index. A reader must check the runtime type of [i][0][0] before casting,
        // not assume one type per table.
        primaryRanges[0] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[1] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[2] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[3] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[4] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[5] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[6] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[7] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[8] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[9] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[10] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[11] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[12] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[13] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Start of the first Boolean run, indexes 14 to 18. The autoboxed false becomes a Boolean,
        // where indexes 0 to 13 hold Float.
        primaryRanges[14] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[15] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[16] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[17] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[18] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Float defaults resume for indexes 19 to 22.
        primaryRanges[19] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[20] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[21] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[22] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Boolean false at this one index, with Float defaults on both sides.
        primaryRanges[23] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[24] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[25] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[26] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[27] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Another lone Boolean default among Float entries.
        primaryRanges[28] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[29] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[30] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Boolean run covering indexes 31 to 33.
        primaryRanges[31] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[32] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[33] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Float defaults at indexes 34 and 35, between two Boolean runs.
        primaryRanges[34] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[35] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Boolean run covering indexes 36 to 40.
        primaryRanges[36] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[37] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[38] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[39] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[40] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Float defaults resume for indexes 41 to 50.
        primaryRanges[41] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[42] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[43] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[44] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[45] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[46] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[47] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[48] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[49] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[50] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Lone Boolean default at index 51.
        primaryRanges[51] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[52] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[53] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[54] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Last Boolean run, indexes 55 to 59. Across the table, 21 of the 61 defaults are Boolean
        // and 40 are Float.
        primaryRanges[55] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[56] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[57] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[58] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        primaryRanges[59] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // Fills the last of the 61 slots with a Float default. Adding index 61 needs a larger
        // array above, or construction throws ArrayIndexOutOfBoundsException.
        primaryRanges[60] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
    }
{
        // Fills all 19 secondary slots with the same shape: a Float 0.0f default and three null
        // pairs. Each one is a new array instance, so no two entries share storage.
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
        secondaryRanges[12] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[13] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[14] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[15] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[16] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        secondaryRanges[17] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Last of the 19 slots.
        secondaryRanges[18] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
    }
{
        // Fills tertiaryRanges: Float for indexes 0 to 3, Boolean for 4 to 15, and Float again for
        // 16 to 35.
        tertiaryRanges[0] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[1] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[2] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[3] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
        // Start of the Boolean run; the twelve entries at indexes 4 to 15 all default to false.
        tertiaryRanges[4] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[5] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[6] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[7] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[8] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[9] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[10] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[11] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[12] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[13] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[14] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        tertiaryRanges[15] = new Object[][]{{false, null}, {null, null}, {null, null}, {null, null}};
        // First Float default after the Boolean run, continuing through index 35.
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
        // Fills the last of the 36 tertiary slots.
        tertiaryRanges[35] = new Object[][]{{0.0f, null}, {null, null}, {null, null}, {null, null}};
    }
    /**
     * Returns the live array, so edits through it change this instance and its serialized form.
     */
    public Object[][][] getPrimaryRanges() {
        return this.primaryRanges;
    }

    /**
     * Returns the live secondary array, not a copy.
     */
    public Object[][][] getSecondaryRanges() {
        return this.secondaryRanges;
    }

    /**
     * Returns the live tertiary array. Its indexes 4 to 15 hold Boolean defaults unless the table
     * has been replaced.
     */
    public Object[][][] getTertiaryRanges() {
        return this.tertiaryRanges;
    }

    /**
     * Stores the caller's array by reference, without checking its length or entry shape. A null
     * argument leaves the field null, and later getter calls return null.
     */
    public void setPrimaryRanges(Object[][][] primaryRanges) {
        this.primaryRanges = primaryRanges;
    }

    /**
     * Replaces the secondary table by reference; the caller keeps shared access to it.
     */
    public void setSecondaryRanges(Object[][][] secondaryRanges) {
        this.secondaryRanges = secondaryRanges;
    }

    /**
     * Replaces the tertiary table by reference, with no copy or validation.
     */
    public void setTertiaryRanges(Object[][][] tertiaryRanges) {
        this.tertiaryRanges = tertiaryRanges;
    }
}
