/*
 * Keeps two static lists for charting: label strings and float rows, added one at a time and read
 * back by index. Because both lists are static, every instance and caller shares them. writeState
 * and readState handle labels first and rows second, so a stream must be read in the order it was
 * written. getMax and getMin scan one column across every stored row.
 */
package ru.norvolin.OpenDiag;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Static store of chart labels and float rows, collected only while Main.isEnabledAChartSel is
 * set. Constructing again discards everything collected.
 */
class FloatArrayUtil implements Serializable{
    private static ArrayList strings = new ArrayList();
    private static ArrayList floatArrays = new ArrayList();

    public FloatArrayUtil() {
        strings = new ArrayList();
        floatArrays = new ArrayList();
    }

    public static void addString(String string) {
        if (Main.isEnabledAChartSel) {
            strings.add(string);
        }
    }

    public static void addFloats(float[] floats) {
        if (Main.isEnabledAChartSel) {
            floatArrays.add(floats);
        }
    }

    /**
     * Empties the lists in place, so any caller still holding them sees them empty.
     */
    public static void clear() {
        if (strings != null) strings.clear();
        if ( floatArrays != null) floatArrays.clear();
    }

    static void readState(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        strings = (ArrayList) ois.readObject();
        floatArrays = (ArrayList) ois.readObject();
    }

    /**
     * An index past the end returns a new zero-filled array of length i+1 instead of throwing,
     * e.g. getFloats(3) on an empty store gives four zeros.
     */
    static float[] getFloats(int i) {
        if (i < floatArrays.size()) return (float[]) floatArrays.get(i);
        else
            return new float[i+1];
    }

    /**
     * Column i is element i+1 of each row, and rows too short for it are skipped through the
     * caught exception. The scan starts from 0, so an empty store or an all-negative column
     * returns 0.
     */
    static float getMax(int i) {
        float var = 0;
        for (int j=0;j<floatArrays.size();j++)
            try {
                float value = ((float[]) floatArrays.get(j))[i + 1];
                if (value > var) {
                    var = value;
                }
            }catch (IndexOutOfBoundsException e){}

        return var;
    }

    /**
     * Also starts from 0, so an all-positive column returns 0, e.g. values 3 and 5 give 0.
     */
    static float getMin(int i) {
        float var = 0;
        for ( int j = 0; j < floatArrays.size(); j++) {
            try{
                float value = ((float[]) floatArrays.get(j))[i + 1];
                if (value < var) {
                    var = value;
                }
            }catch (IndexOutOfBoundsException e){}
        }
        return var;
    }

    /**
     * Indexes at or past the end return an empty string instead of throwing.
     */
    public static String getString(int i) {
        if (i < strings.size()) return (String) strings.get(i);
        else
            return "";
    }

    static void writeState(ObjectOutputStream oos) throws IOException {
        oos.writeObject(strings);
        oos.writeObject(floatArrays);
    }

    static int stringCount() {
        if (strings == null) return 0;
        else return strings.size();
    }

    public static int floatCount() {
        if (floatArrays == null) return 0;
        else return floatArrays.size();
    }
}
