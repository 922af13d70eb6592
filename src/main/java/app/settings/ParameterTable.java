/*
 * Holds four tables of boxed settings data. The constructor builds all four, and after that they
 * are only read or replaced through plain getters and setters that check nothing. Each table is an
 * array of entries, and every entry built here is a four-row array of two-element rows. Row 0 of
 * each entry starts with a Float or a Boolean, and the other slots are null unless they are given
 * numbers or booleans. The tables differ in size: 119 entries in values, 74 in ranges, 30 in flags
 * and 32 in limits, so an index that is valid for one table can be out of bounds for another. The
 * class implements Serializable and its four fields are neither static nor transient, so all four
 * tables are written out with a serialized instance and read back with it.
 */
package app.settings;

import java.io.Serializable;

/**
 * The four fields have no access modifier, so any code in the app.settings package can read or
 * replace them directly without going through the accessors at the bottom. Whatever a reader takes
 * from them must be cast, because each element is typed only as Object.
 */
public class ParameterTable implements Serializable {

  /**
   * Indexed as values[entry][row][column], with entry 0 to 118, row 0 to 3 and column 0 or 1.
   * Entries 0 to 59, 116 and 118 start with a Float, while entries 60 to 115 and 117 start with a
   * Boolean. Row 1 is a pair of nulls in every entry except entry 2.
   */
  Object[][][] values;
  /**
   * Holds 74 entries of the same four-by-two shape. The first 60 start with Float 0.0 and the last
   * 14 with Boolean false, which matches the type split of values entries 0 to 73. Every other
   * slot here is null.
   */
  Object[][][] ranges;
  /**
   * Holds 30 entries: 0 to 24 start with Float 0.0, 25 to 28 with Boolean false, and 29 with Float
   * 0.0 again. All other slots are null. This split does not line up with values, where entries 25
   * to 28 start with a Float, so the type found at an index in one table says nothing about the
   * same index in another table.
   */
  Object[][][] flags;
  /**
   * Holds 32 entries, each starting with Float 0.0 and holding nulls everywhere else. Casting
   * limits[i][0][0] to Float therefore works for every i from 0 to 31, until a setter replaces the
   * table.
   */
  Object[][][] limits;

  /**
   * Each call builds new arrays for every table, so no two instances share entry arrays when they
   * are constructed. The values table is filled one slot at a time, while the other three come
   * from single array literals whose row counts set their lengths.
   */
  public ParameterTable() {
    // The outer array starts with 119 null slots, and the assignments below fill every index from
    // 0 to 118 in order, so no slot is still null when the constructor returns. An entry added
    // past 118 also needs this length raised, or its assignment throws
    // ArrayIndexOutOfBoundsException.
    this.values = new Object[119][][];

    // In every entry, row 0 holds the Float or Boolean in column 0 and null in column 1. The
    // literal 0.0f is autoboxed to Float because the element type is Object, so readers must cast
    // it to Float, not Double. Unboxing any of the null slots throws NullPointerException.
    this.values[0] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[1] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Entry 2 is the only one whose row 1 is not all null; rows 1, 2 and 3 each hold Float 0.0 in
    // both columns.
    this.values[2] =
        new Object[][] {{0.0f, null}, {0.0f, 0.0f}, {0.0f, 0.0f}, {0.0f, 0.0f}};

    // Rows 2 and 3 hold pairs where they are filled, and in every numeric pair in this table the
    // first number is no greater than the second. Here both rows are 13.0 and 14.5; the two rows
    // can be equal like this or differ, as in entry 6.
    this.values[3] =
        new Object[][] {
          {0.0f, null}, {null, null}, {13.0f, 14.5f}, {13.0f, 14.5f}
        };

    this.values[4] =
        new Object[][] {
          {0.0f, null}, {null, null}, {82.0f, 104.0f}, {82.0f, 104.0f}
        };

    this.values[5] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Rows 2 and 3 differ here: row 2 spans 760.0 to 840.0 and row 3 spans 2900.0 to 3000.0, so
    // code that reads one of these rows cannot use it in place of the other.
    this.values[6] =
        new Object[][] {
          {0.0f, null}, {null, null}, {760.0f, 840.0f}, {2900f, 3000f}
        };

    this.values[7] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[8] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[9] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Here row 3 (2.1 to 5.3) encloses row 2 (2.7 to 3.9), whereas in entry 12 the two rows do not
    // overlap at all (1.0 to 4.0 against 6.0 to 10.0).
    this.values[10] =
        new Object[][] {
          {0.0f, null}, {null, null}, {2.7f, 3.9f}, {2.1f, 5.3f}
        };

    this.values[11] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[12] =
        new Object[][] {
          {0.0f, null}, {null, null}, {1.0f, 4.0f}, {6.0f, 10.0f}
        };

    this.values[13] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Row 2 is a zero-width pair, 0.0 and 0.0, so the difference between its two columns is 0.0;
    // row 3 runs from 8.0 to 15.0.
    this.values[14] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.0f, 0.0f}, {8.0f, 15.0f}
        };

    this.values[15] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[16] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[17] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Row 3 starts at 0.0 and reaches 40.0, which covers more than row 2's 7.0 to 12.0 and also
    // reaches below it.
    this.values[18] =
        new Object[][] {
          {0.0f, null}, {null, null}, {7.0f, 12.0f}, {0.0f, 40.0f}
        };

    this.values[19] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[20] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Entries 21 and 23 hold the same numbers, written .89f here and 0.89f there, which are the
    // same float value. They are still separate arrays, so changing one leaves the other
    // unchanged.
    this.values[21] =
        new Object[][] {
          {0.0f, null},
          {null, null},
          {0.01f, .89f},
          {0.01f, .89f}
        };

    this.values[22] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.0f, 1.9f}, {0.0f, 1.9f}
        };

    this.values[23] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.01f, 0.89f}, {0.01f, 0.89f}
        };

    this.values[24] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[25] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[26] =
        new Object[][] {
          {0.0f, null}, {null, null}, {.89f, 1.02f}, {.89f, 1.02f}
        };

    this.values[27] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[28] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[29] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[30] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[31] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[32] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.0f, 0.45f}, {0.0f, 0.45f}
        };

    this.values[33] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[34] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[35] =
        new Object[][] {
          {0.0f, null}, {null, null}, {15.0f, 45.0f}, {15.0f, 45.0f}
        };

    // Row 3 runs from 0.0 to 100.0, the widest pair starting at zero in this table; row 2 of the
    // same entry stops at 12.0.
    this.values[36] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.0f, 12.0f}, {0.0f, 100.0f}
        };

    this.values[37] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[38] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.0f, 2.0f}, {0.0f, 2.0f}
        };

    this.values[39] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // Row 3 holds the only negative number in the table, -2.5, paired with 5.0; row 2 is 0.0 and
    // 0.0.
    this.values[40] =
        new Object[][] {
          {0.0f, null}, {null, null}, {0.0f, 0.0f}, {-2.5f, 5.0f}
        };

    // This is the only entry where row 2 is filled and row 3 is left null. Row 2 holds 840.0 in
    // both columns, so reading row 3 here yields nulls where other filled entries give numbers.
    this.values[41] =
        new Object[][] {
          {0.0f, null},
          {null, null},
          {840.0f, 840.0f},
          {null, null}
        };

    this.values[42] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[43] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[44] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[45] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[46] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[47] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[48] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[49] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[50] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[51] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[52] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[53] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[54] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[55] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[56] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[57] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[58] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    this.values[59] =
        new Object[][] {{0.0f, null}, {null, null}, {null, null}, {null, null}};

    // From this entry through 115, row 0 starts with Boolean false instead of Float 0.0, so
    // casting these entries to Float throws ClassCastException.
    this.values[60] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[61] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[62] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[63] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[64] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[65] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[66] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[67] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[68] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[69] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[70] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[71] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[72] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[73] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[74] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[75] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[76] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[77] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[78] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[79] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[80] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[81] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[82] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[83] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[84] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[85] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[86] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[87] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[88] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[89] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    // This is one of the two Boolean entries with rows 2 and 3 filled: row 2 is true and true, and
    // row 3 is false and false.
    this.values[90] =
        new Object[][] {
          {false, null},
          {null, null},
          {true, true},
          {false, false}
        };

    this.values[91] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[92] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[93] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[94] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[95] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[96] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    // This is the other Boolean entry with filled rows, holding false then true in both row 2 and
    // row 3.
    this.values[97] =
        new Object[][] {
          {false, null},
          {null, null},
          {false, true},
          {false, true}
        };

    this.values[98] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[99] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[100] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[101] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[102] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[103] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[104] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[105] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[106] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[107] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[108] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[109] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[110] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[111] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[112] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[113] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[114] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[115] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    // After the run of Boolean entries, 116 and 118 go back to Float 0.0 while 117 between them is
    // a Boolean, so near the end of the table an entry's type cannot be told from its index range
    // alone.
    this.values[116] =
        new Object[][] {
          {0.0f, null}, {null, null}, {null, null}, {null, null}
        };

    this.values[117] =
        new Object[][] {
          {false, null},
          {null, null},
          {null, null},
          {null, null}
        };

    this.values[118] =
        new Object[][] {
          {0.0f, null}, {null, null}, {null, null}, {null, null}
        };

    // Unlike values, this table's length comes from the literal: 74 rows, indexed 0 to 73. Each
    // entry is built from fresh inner arrays even though most have the same contents, so a write
    // to one entry's row does not show up in another.
    this.ranges =
        new Object[][][] {
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}}
        };

    // The last row ends with a trailing comma, which Java accepts without adding an element, so
    // this table has 30 entries, indexed 0 to 29.
    this.flags =
        new Object[][][] {
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{false, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
        };

    // This literal also ends with a trailing comma; the table has 32 entries, all with the same
    // shape and the same contents.
    this.limits =
        new Object[][][] {
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
          {{0.0f, null}, {null, null}, {null, null}, {null, null}},
        };
  }

  /**
   * Returns the table itself rather than a copy. Writes through the result, such as replacing
   * values[3][2][0], change this instance and anything else that holds the same array.
   */
  public Object[][][] getValues() {
    return this.values;
  }

  /**
   * Returns the live ranges array, so its length (74 after construction) and contents are whatever
   * the constructor or the last setRanges call left there.
   */
  public Object[][][] getRanges() {
    return this.ranges;
  }

  /**
   * Returns the live flags array. Callers that cast elements have to go by the per-index types of
   * this table, not those of values at the same index.
   */
  public Object[][][] getFlags() {
    return this.flags;
  }

  /**
   * Returns the live limits array, which is the one table where every constructed entry starts
   * with a Float.
   */
  public Object[][][] getLimits() {
    return this.limits;
  }

  /**
   * Stores the given array as it is, with no check on its length, shape, element types or null.
   * After a null, getValues returns null and any caller that indexes into it throws
   * NullPointerException. The caller keeps its reference, so its later writes show up in this
   * table.
   */
  public void setValues(Object[][][] values) {
    this.values = values;
  }

  /**
   * Replaces ranges with the caller's array and does not copy it. A shorter array than the 74
   * entries built by the constructor makes any higher index throw ArrayIndexOutOfBoundsException.
   */
  public void setRanges(Object[][][] ranges) {
    this.ranges = ranges;
  }

  /**
   * Replaces flags by reference. The per-index Float and Boolean layout set up by the constructor
   * only holds if the new array follows it.
   */
  public void setFlags(Object[][][] flags) {
    this.flags = flags;
  }

  /**
   * Replaces limits by reference. After this, the Float-at-every-index property that casting code
   * may rely on only holds if the supplied array keeps it.
   */
  public void setLimits(Object[][][] limits) {
    this.limits = limits;
  }
}
