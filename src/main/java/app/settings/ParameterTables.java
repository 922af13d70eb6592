package app.settings;

import java.io.Serializable;

/**
 * The four limit tables of EcuParamsFragment and ParamsM86Fragment, written to and read back from
 * their .cfg files (SaveSettingsThread3 and PollThread2 write it, the screens read it with
 * instanceof). No second table is used. Each table serves one page; its rows follow that page's
 * decoder (parseGroupN / decodeGroupN, which agree): a row is Boolean where the decoder checks the
 * value with checkBoolLimit, Float otherwise. The maker's default ranges are not in the code, so
 * none is set.
 */
public class ParameterTables implements Serializable {

    /**
     * 78 rows: page 1.
     */
    Object[][][] primaryTable = rows("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBFFBBBBBBBBBFF");

    /**
     * 28 rows: page 3.
     */
    Object[][][] thirdTable = rows("FFFFFFFFFFFFFFFFFBBBBBBBBBBB");

    /**
     * 20 rows: page 2.
     */
    Object[][][] fourthTable = rows("FFFFFFFFFFFFFFFBBFFF");

    /**
     * 10 rows: page 4.
     */
    Object[][][] fifthTable = rows("FFFFFFFFFF");

    /**
     * One row per parameter, each four two-element slots reached as table[row][slot][0 or 1]. Slot 0
     * holds the row's type marker, Float 0.0F ('F') or Boolean false ('B'), with null beside it; the
     * FragmentParams tolerance dialog reads it to show numbers or 1/0. Slots 1 to 3 are the three
     * ranges {min, max} of FragmentParams.checkFloatLimit/checkBoolLimit, all {null, null}: no
     * range is set until the user enters one, so nothing is coloured by default.
     */
    static Object[][][] rows(String kinds) {
        Object[][][] table = new Object[kinds.length()][][];
        for (int i = 0; i < table.length; i++) {
            Object marker = kinds.charAt(i) == 'B' ? (Object) Boolean.FALSE : (Object) 0.0F;
            table[i] = new Object[][] {{marker, null}, {null, null}, {null, null}, {null, null}};
        }
        return table;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getPrimaryTable() {
        return primaryTable;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getThirdTable() {
        return thirdTable;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getFourthTable() {
        return fourthTable;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getFifthTable() {
        return fifthTable;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setPrimaryTable(Object[][][] primaryTable) {
        this.primaryTable = primaryTable;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setThirdTable(Object[][][] thirdTable) {
        this.thirdTable = thirdTable;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setFourthTable(Object[][][] fourthTable) {
        this.fourthTable = fourthTable;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setFifthTable(Object[][][] fifthTable) {
        this.fifthTable = fifthTable;
    }
}
