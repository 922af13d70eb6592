/*
 * Holds four in-memory tables of default configuration values and exposes each one through a plain
 * getter and setter pair. Every table is an array of rows, and every row is four two-element
 * Object pairs holding boxed Float or Boolean values or null, so callers must cast each element
 * and check it for null before unboxing. The tables are built by field initializers when an
 * instance is created, so each new object starts with its own fresh set of defaults. Getters hand
 * out the stored array itself and setters replace it wholesale, so the object shares its state
 * with whoever holds those references. Because every stored element is a Float, a Boolean or null,
 * default Java serialization can write the whole nested structure.
 */
package app.settings;

import java.io.Serializable;

/**
 * Carries no behaviour beyond storage: there is no validation, locking or copying, so concurrent
 * writers, or callers that mutate returned arrays, act directly on this instance's tables. All
 * four fields are package-private, so other classes in app.settings can read or replace them
 * without going through the accessors.
 */
public class ConfigTables implements Serializable {

    /**
     * Has 82 rows. In each row, pair 0 holds a lead value (Float 0.0 or Boolean false) with null
     * beside it, and pair 1 is always {null, null}. Pairs 2 and 3 are either {null, null} or two
     * values of the lead's boxed type. For example, row 2 holds {760.0, 840.0} in slot 2 but
     * {2900.0, 3000.0} in slot 3, so the two slots can differ. Row 24 has {840.0, 840.0} with a
     * null slot 3, so each slot must be read on its own. Row 40 is the only Boolean row with
     * filled pairs: {true, true} and {false, false}.
     */
    Object[][][] ranges  = new Object[][][] {
            new Object[][] {{0.0F, null},    {null, null}, {13.0F, 14.5F},          {13.0F, 14.5F}},
            new Object[][] {{0.0F, null},    {null, null}, {82.0F, 104.0F},         {82.0F, 104.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {760.0F, 840.0F},        {2900.0F, 3000.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {2.7F, 3.9F},            {2.1F, 5.3F}},
            new Object[][] {{0.0F, null},    {null, null}, {1.0F, 4.0F},            {6.0F, 10.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {0.0F, 0.0F},            {8.0F, 15.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {0.01F, 0.89F},          {0.01F, 0.89F}},
            new Object[][] {{0.0F, null},    {null, null}, {0.0F, 1.9F},            {0.0F, 1.9F}},
            new Object[][] {{0.0F, null},    {null, null}, {0.01F, 0.89F},          {0.01F, 0.89F}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {0.89F, 1.02F},          {0.89F, 1.02F}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {0.0F, 0.45F},           {0.0F, 0.45F}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {15.0F, 45.0F},          {15.0F, 45.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {0.0F, 12.0F},           {0.0F, 100.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {0.0F, 2.0F},            {0.0F, 2.0F}},
            new Object[][] {{0.0F, null},    {null, null}, {840.0F, 840.0F},        {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {true, true},            {false, false}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}}
    };

    /**
     * Has 30 rows in the same four-pair layout, but only pair 0 carries a value. Rows 0–9 and
     * 18–21 start at Float 0.0, rows 10–17 and 22–29 start at Boolean false, and every other
     * element is null. Because the element type switches by position, inserting or reordering rows
     * changes which index holds which type for any caller that indexes by position.
     */
    Object[][][] flags   = new Object[][][] {
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}}
    };

    /**
     * Has 14 rows, each with Float 0.0 in pair 0 and null everywhere else, so any element past
     * [row][0][0] must be expected to be null. Example: offsets[3][0][0] yields Float 0.0, while
     * offsets[3][2][0] yields null and would throw NullPointerException if unboxed straight to
     * float.
     */
    Object[][][] offsets = new Object[][][] {
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}}
    };

    /**
     * Has 23 rows: indices 0–18 start with Float 0.0, indices 19–22 start with Boolean false, and
     * all other elements are null. Casting limits[19][0][0] to Float would throw
     * ClassCastException, so the element type must be checked or known for each index.
     */
    Object[][][] limits  = new Object[][][] {
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{0.0F, null},    {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}},
            new Object[][] {{false, null},   {null, null}, {null, null},            {null, null}}
    };

    /**
     * Does nothing itself; Java runs the four field initializers before this body, so each
     * instance allocates its own new arrays, and two instances never share rows unless a setter
     * later makes them.
     */
    public ConfigTables() {

    }

    /**
     * Returns the stored array without copying, so a write such as getRanges()[0][2][0] = 13.5F
     * changes this object's defaults in place. The change is visible to every other holder of the
     * same reference and is included if the object is later serialized.
     */
    public Object[][][] getRanges() {
        return ranges;
    }

    /**
     * Same sharing rule as getRanges: the returned array is the live flags table, and after
     * setFlags it is whatever array was passed, possibly null.
     */
    public Object[][][] getFlags() {
        return flags;
    }

    /**
     * Returns the live offsets table. A caller that must keep the defaults unchanged has to
     * deep-copy all three levels, since cloning only the outer array would still share the row and
     * pair arrays.
     */
    public Object[][][] getOffsets() {
        return offsets;
    }

    /**
     * Returns the live limits table; because its lead values mix Float and Boolean, callers should
     * test with instanceof before casting each element.
     */
    public Object[][][] getLimits() {
        return limits;
    }

    /**
     * Stores the given reference as is, with no null check, shape check or copy. After
     * setRanges(null), getRanges returns null, and later edits the caller makes to the passed
     * array show up here.
     */
    public void setRanges(Object[][][] ranges) {
        this.ranges = ranges;
    }

    /**
     * Replaces the flags table wholesale. Nothing ties its row count to the 30 default rows, so a
     * shorter array is accepted, and indexing past its end then throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setFlags(Object[][][] flags) {
        this.flags = flags;
    }

    /**
     * Accepts any nested Object array, including one that holds types other than Float or Boolean.
     * If such elements are not Serializable, serializing this object fails with
     * NotSerializableException.
     */
    public void setOffsets(Object[][][] offsets) {
        this.offsets = offsets;
    }

    /**
     * Swaps in a new limits table by reference. The previous array is not altered, so other
     * holders of it keep the old defaults.
     */
    public void setLimits(Object[][][] limits) {
        this.limits = limits;
    }
}
