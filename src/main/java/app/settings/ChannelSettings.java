/*
 * Holds three tables of values as nested Object arrays that are serialized together with the
 * object: one of 112 entries and two smaller ones of 13 and 25 entries. Each entry the constructor
 * builds has four rows of two slots. Row 0 holds a starting value in slot 0, either a Boolean
 * false or a Float 0f, and leaves slot 1 null. Rows 1 to 3 each hold a pair whose two slots are
 * either both null or both set. The getters hand out the live arrays and the setters swap in whole
 * arrays, so callers read and write entries in place by index.
 */
package app.settings;

import java.io.Serializable;

/**
 * Implementing Serializable lets the three array fields be written out with the object. The boxed
 * Float and Boolean values the constructor stores are serializable, so anything later passed to a
 * setter must also be serializable for that to keep working.
 */
public class ChannelSettings implements Serializable
{
    /**
     * Indexed as settings[entry][row][slot], with 112 entries, 4 rows and 2 slots. The
     * initializers box each value, so settings[10][0][0] is a Float and settings[0][0][0] is a
     * Boolean, and casting either one to the other's type throws ClassCastException.
     */
    Object[][][] settings;
    /**
     * Each entry has the same shape as in settings, but there are 13 entries, so valid first
     * indexes are 0 to 12.
     */
    Object[][][] rangesA;
    /**
     * Same layout with 25 entries, first indexes 0 to 24. rangesA and rangesB are separate array
     * objects, so writing to one leaves the other unchanged.
     */
    Object[][][] rangesB;

    /**
     * Builds all three tables fresh for each instance. Every entry is a new array literal, so two
     * newly constructed objects share no inner arrays until a setter passes the same array to
     * both.
     */
    public ChannelSettings(){
        settings = new Object[112][][];//as there are 112 settings

        // Entries 0 to 9 start with Boolean false in row 0 and have null pairs in rows 1 to 3. Any
        // code that unboxes a pair slot here gets a NullPointerException unless it checks for null
        // first.
        settings[0] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[1] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[2] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[3] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[4] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[5] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[6] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[7] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[8] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[9] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};

        // Entries 10 to 39 start with Float 0f in row 0. Some of their rows 1 to 3 carry a float
        // pair, and in every such pair the first value is no greater than the second. For example,
        // row 2 here is 94 to 105 and row 3 is 90 to 105.
        settings[10] = new Object[][]{{0f, null},{null, null},{94f, 105f},{90f,105f}};
        settings[11] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        // Rows 1 and 2 here are set to 0 and 0 rather than left null. A null check alone therefore
        // does not separate this entry from one with a wider pair; only row 3 has a spread, from 2
        // to 6.
        settings[12] = new Object[][]{{0f, null},{0f, 0f},{0f, 0f},{2f,6f}};
        settings[13] = new Object[][]{{0f, null},{0f, 0f},{760f, 840f},{2900f,3100f}};
        settings[14] = new Object[][]{{0f, null},{0f, 0f},{760f, 840f},{null,null}};
        settings[15] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[16] = new Object[][]{{0f, null},{null, null},{25f, 55f},{75f,105f}};
        settings[17] = new Object[][]{{0f, null},{null, null},{0.8f, 1.2f},{0.8f,1.2f}};
        settings[18] = new Object[][]{{0f, null},{null, null},{7f, 17f},{22f,30f}};
        settings[19] = new Object[][]{{0f, null},{0f, 0f},{0f, 0f},{null,null}};
        settings[20] = new Object[][]{{0f, null},{11.8f, 12.5f},{13.2f, 14.6f},{13.2f,14.6f}};
        // Both slots of row 2 hold 800, a pair of zero width. Row 1 of entry 22, fixed at 0.45 to
        // 0.45, has the same form.
        settings[21] = new Object[][]{{0f, null},{null, null},{800f, 800f},{null, null}};
        settings[22] = new Object[][]{{0f, null},{0.45f, 0.45f},{0.05f, 0.8f},{0.05f,0.8f}};
        settings[23] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[24] = new Object[][]{{0f, null},{null, null},{3.5f, 4.3f},{3.2f,4.0f}};
        settings[25] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[26] = new Object[][]{{0f, null},{null, null},{7f, 12f},{24f,30f}};
        settings[27] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[28] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[29] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[30] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[31] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[32] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[33] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[34] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[35] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};

        // Rows 2 and 3 both span -20 to 50. This is the only negative value in the table, so code
        // that reads these pairs cannot assume they are non-negative.
        settings[36] = new Object[][]{{0f, null},{null, null},{-20f,50f},{-20f,50f}};
        // Every row from 1 to 3 of entry 37 is the pair 0 to 0, so all three pairs are set but
        // have zero width.
        settings[37] = new Object[][]{{0f, null},{0f, 0f},{0f, 0f},{0f, 0f}};
        settings[38] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};
        settings[39] = new Object[][]{{0f, null},{null, null},{null, null},{null, null}};

        // Entries 40 to 111 go back to Boolean false in row 0. The Boolean entries are therefore 0
        // to 9 and 40 to 111, with the Float entries 10 to 39 between them. Moving a value across
        // these bounds changes the type a reader must cast to.
        settings[40] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[41] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[42] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[43] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[44] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[45] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[46] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[47] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[48] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[49] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[50] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        // Entry 51 is the only Boolean entry whose rows 1 to 3 hold values: false and false, then
        // true and true, then false and false. These are boxed as Boolean, not Float, so a reader
        // that expects Float pairs in rows 1 to 3 fails on this entry.
        settings[51] = new Object[][]{{false, null},{false, false},{true, true},{false,false}};
        settings[52] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[53] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[54] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[55] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[56] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[57] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[58] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[59] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[60] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[61] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[62] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[63] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[64] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[65] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[66] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[67] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[68] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[69] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[70] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[71] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[72] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[73] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[74] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[75] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[76] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[77] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[78] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[79] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[80] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[81] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[82] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[83] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[84] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[85] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[86] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[87] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[88] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[89] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[90] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[91] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[92] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[93] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[94] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[95] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[96] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[97] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[98] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[99] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[100] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[101] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[102] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[103] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[104] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[105] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[106] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[107] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[108] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[109] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[110] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        settings[111] = new Object[][]{{false, null},{null, null},{null, null},{null, null}};
        // Thirteen entries, all identical when built: Float 0f in row 0 and null pairs in rows 1
        // to 3. Code that writes pairs here later must keep the two-slot rows, because the getters
        // return this exact structure.
        rangesA = new Object[][][]{
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
        };
        // Twenty-five entries built the same way as rangesA. Nothing in this class links an index
        // here to an index in settings or rangesA, so any such mapping lives with the callers.
        rangesB = new Object[][][]{
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
                {{0f, null},{null, null},{null, null},{null, null}},
        };

    }
    /**
     * Returns the field itself, not a copy. A caller that writes settings[i][r][s] through this
     * reference changes this object's state, and later getSettings calls and serialization see the
     * change.
     */
    public Object[][][] getSettings(){
        return settings;
    }
    /**
     * Like getSettings, this returns the live rangesA reference, so writes through it change this
     * object.
     */
    public Object[][][] getRangesA(){
        return rangesA;
    }
    /**
     * Returns the live rangesB reference; writes through it change this object.
     */
    public Object[][][] getRangesB(){
        return rangesB;
    }
    /**
     * Replaces the whole table with the given reference and checks neither length nor shape. After
     * setSettings(null), getSettings returns null and indexing it throws NullPointerException. If
     * a shorter array is passed, indexes past its end throw ArrayIndexOutOfBoundsException.
     */
    public void setSettings(Object[][][] x){settings = x;}
    /**
     * Stores the given array as rangesA without copying it, so the caller and this object then
     * share it.
     */
    public void setRangesA(Object[][][] x){rangesA = x;}
    /**
     * Stores the given array as rangesB without copying it, so later changes the caller makes to
     * that array show through getRangesB.
     */
    public void setRangesB(Object[][][] x){rangesB = x;}
}
