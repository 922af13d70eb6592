package app.settings;

import java.io.Serializable;

/**
 * The six limit tables of M86ParamsFragment, written to and read back from its .cfg file
 * (SettingsWriter2 writes it, M86ParamsFragment.loadTablesFromFile reads it with instanceof). Each
 * table serves one page of the screen; its rows follow that page's decoder: a row is Boolean where
 * the decoder checks the value with checkBoolLimit, Float otherwise. The maker's default ranges
 * are not in the code, so none is set.
 */
public class DefaultParameters implements Serializable {

    /**
     * 78 rows: page 1 (decodeFloatParams).
     */
    Object[][][] defaults = rows("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBFFBBBBBBBBBFF");

    /**
     * 20 rows: page 2 (decodeMixedParams).
     */
    Object[][][] gains = rows("FFFFFFFFFFFFFFFBBFFF");

    /**
     * 28 rows: page 3 (decodeSignedParams).
     */
    Object[][][] flags = rows("FFFFFFFFFFFFFFFFFBBBBBBBBBBB");

    /**
     * 10 rows: page 4 (decodeRatioParams).
     */
    Object[][][] offsets = rows("FFFFFFFFFF");

    /**
     * 7 rows: page 9 (decodeScaledParams).
     */
    Object[][][] limits = rows("FFFFFFF");

    /**
     * 17 rows: page 10 (decodeIntegerParams).
     */
    Object[][][] weights = rows("FFFFFFFFFFFFFFFFF");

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
    public Object[][][] getDefaults() {
        return defaults;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getGains() {
        return gains;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getFlags() {
        return flags;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getOffsets() {
        return offsets;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getLimits() {
        return limits;
    }

    /**
     * Returns the live array; writes by the caller land in this instance.
     */
    public Object[][][] getWeights() {
        return weights;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setDefaults(Object[][][] defaults) {
        this.defaults = defaults;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setGains(Object[][][] gains) {
        this.gains = gains;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setFlags(Object[][][] flags) {
        this.flags = flags;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setOffsets(Object[][][] offsets) {
        this.offsets = offsets;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setLimits(Object[][][] limits) {
        this.limits = limits;
    }

    /**
     * Stores the reference as given, with no check of shape or types.
     */
    public void setWeights(Object[][][] weights) {
        this.weights = weights;
    }
}
