/*
 * Polls a control unit for live transmission parameters using UDS-style hex requests and replies,
 * and shows the decoded values as a list of cells. onCreateView fills codeIndexMap from paramCodes
 * and calls clearSelection, which builds paramIndices, the de-duplicated request list paramNames,
 * the cells and the adapter. onResume sends the first read, readCommandPrefix plus paramNames[0].
 * Each reply passed to handleReply is classified; read replies go through processResponse, which
 * decodes them with indicesForCode and decodeValues and advances currentIndex, and then the next
 * identifier is requested, so polling cycles through paramNames. When currentIndex is back at 0, a
 * record of all values with a time stamp is handed on and the values are reset, while item
 * selection queues commands in pendingCommand and opens an option dialog.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * values, sender, pendingCommand, paramsLoaded, imMenu, errorCodes, readPrefix, rootView and
 * paramSet are not declared in this class and come from FragmentParams or its ancestors; the
 * polling loop here reads and writes several of them.
 */
public class TransmissionParamsFragment extends FragmentParams {

    /**
     * Distinct four-character identifiers to request, in order of first use by paramIndices.
     * rebuildNameList rebuilds it, and currentIndex walks it, so its length is the number of reads
     * in one polling cycle.
     */
    String[] paramNames;
    /**
     * Parameter indices shown in the list, produced from paramOrder in clearSelection. Each one is
     * at once a case number in decodeValues, a slot in values and cellViews, and a position in
     * codeToIndex.
     */
    int[] paramIndices;
    /**
     * After clearSelection this refers to the same array as paramNameTable; it is passed with
     * paramIndices to sendParamRequests and createParams.
     */
    int[] paramNameIds;
    /**
     * Row objects returned by createParams; they back listAdapter.
     */
    ArrayList rowList;
    /**
     * One cell per parameter index, filled by createParams. decodeValues writes display text into
     * cellViews[idx], and its catch blocks handle only IndexOutOfBoundsException, so an index with
     * no cell in this array is not caught there.
     */
    DataSeries[] cellViews;
    /**
     * Adapter over rowList; processResponse refreshes it after every read reply.
     */
    ParamAdapter listAdapter;

    /**
     * Integer table used in three places: mapParamIndices turns it into paramIndices,
     * getParamNames uses each entry as an index into paramNameTable, and loadTables passes it to
     * getArrayInt. maxOf of this table also sizes values in clearSelection, and repeated entries
     * give repeated names in getParamNames.
     */
    int[] paramOrder = {0x37, 0x67, 0x32, 0x34, 0x62, 0x35, 0x31, 0x61,
            0x38, 0x3E, 0x6C, 0x3B, 0x3B, 0x6B, 0x3E, 0x38,
            0x76, 0x21, 0x25, 0x75, 0x24, 0x22, 0x70, 0x27,
            0x2F, 0x7F, 0x2A, 0x2C, 0x7A, 0x2D, 0x29, 0x79,
            0x10, 0x16, 0x44, 0x13, 0x13, 0x43, 0x16, 0x10,
            0x4E, 0x19, 0x1D, 0x4D, 0x1C, 0x1A, 0x48, 0x1F,
            0x07, 0x57, 0x02, 0x04, 0x52, 0x05, 0x01, 0x51,
            0x08, 0x0E, 0x5C, 0x0B, 0x0B, 0x5B, 0x0E, 0x08,
            0x26, 0x71, 0x75, 0x25, 0x74, 0x72, 0x20, 0x77,
            0x7F, 0x2F, 0x7A, 0x7C, 0x2A, 0x7D, 0x79, 0x29,
            0x60,0x66,0x34,0x63,0x63,0x33,0x66};

    /**
     * Indexed by the entries of paramOrder in getParamNames to form description keys of the form
     * param_ followed by the stored number. loadTables also hands it to getArrayInt, and
     * clearSelection shares it as paramNameIds.
     */
    int[] paramNameTable = {66, 228, 1683, 1733, 162, 948, 1681, 1741,
            1695, 1737, 1737, 1692, 1687, 1739, 1669, 1747,
            1751, 1666, 1677, 1745, 1667, 1749, 1757, 1672,
            1667, 1759, 1673, 1759, 1755, 1678, 1785, 1701,
            1783, 1697, 1697, 1780, 1791, 1699, 1789, 1707,
            1711, 1786, 1781, 1705, 1787, 1709, 1717, 1760,
            1771, 1719, 1761, 1719, 1715, 1766, 1761, 1725,
            1775, 1721, 1721, 1772, 1767, 1723, 1749, 1667,
            1671, 1746, 1757, 1665, 1747, 1669, 1677, 1752,
            1747, 1679, 1753, 1679, 1675, 1758, 1737, 1685,
            1735, 1681, 1681, 1732, 1743, 1683, 1741};

    /**
     * Every read request is this prefix followed by one entry of paramNames. Under UDS a positive
     * answer to service 22 begins with 62 and a refusal with 7F22, and handleReply tests for
     * exactly these two prefixes.
     */
    public String readCommandPrefix = "22";
    /**
     * Four-character hex identifiers. A position in this array is the code index that codeToIndex
     * stores and codeIndexMap returns. A reply is decoded only if its identifier matches one of
     * these strings exactly.
     */
    public String[] paramCodes = {
            "2001", "2002", "2003", "2004", "2005", "202E", "2037", "2044",
            "205E", "2063", "2064", "2C01", "2C1D", "2C1E", "2C4E", "2C4D",
            "2C7A", "2C7C", "2C89", "2D08", "2D43", "2D44", "2D45", "2D46",
            "2D87", "2D8A", "2D8C", "2D8E", "2D96", "2DA8", "2DA9", "2DB0",
            "2E02", "2E05", "2E06", "2E0A", "2E0B", "2E0C", "2E12", "2E13",
            "2E14", "2E15", "2E16", "2E17", "2E18", "2E1F", "2E21", "2E22",
            "2E23", "2E24", "2E25", "2E26", "2E27", "2E28", "2E29", "2E2A",
            "2E2B", "2E2C", "2E2D", "2E2E", "2E1A", "2026", "2C05", "2C34",
            "2C8A", "2D91", "2D93", "2DAE", "2E03", "2E04", "2E07", "2E10",
            "2E11", "2E1B", "2E1C", "2E1D", "2E2F", "2E08", "2E19"
    };
    /**
     * Maps each identifier in paramCodes to its position, for example 2001 to 0. onCreateView
     * fills it and indicesForCode reads it. It is a raw HashMap, so lookups return Object and are
     * cast to Integer.
     */
    HashMap codeIndexMap = new HashMap();
    /**
     * Maps a parameter index to the position of its identifier in paramCodes. Repeated values mean
     * that several parameters come from one reply. Indices 18 and 19 both map to 18 (2C89),
     * indices 32 to 38 all map to 31 (2DB0), and indices 72 and 73 both map to 64 (2C8A). This is
     * why decodeValues reads bit masks or successive offsets for those cases.
     */
    int[] codeToIndex = {
            0, 1, 2, 3, 4, 5, 6, 7,
            8, 9, 10, 11, 12, 13, 14, 15,
            16, 17, 18, 18, 19, 20, 21, 22,
            23, 24, 25, 26, 27, 28, 29, 30,
            31, 31, 31, 31, 31, 31, 31, 32,
            33, 34, 35, 36, 37, 38, 39, 40,
            41, 42, 43, 44, 45, 46, 47, 48,
            49, 50, 51, 52, 53, 54, 55, 56,
            57, 58, 59, 60, 61, 62, 63, 64,
            64, 65, 66, 67, 68, 69, 70, 71,
            72, 73, 74, 75, 76, 77, 78
    };
    /**
     * Position in paramNames of the identifier being polled. clearSelection and onResume reset it
     * to 0, and processResponse advances it with wrap-around. In handleReply a value of 0 marks
     * the start of a cycle and triggers logging.
     */
    public int currentIndex = 0;

    /**
     * Builds paramNames from paramIndices by mapping each index through codeToIndex to its
     * identifier and keeping only the first occurrence, in order. Indices 18 and 19 both reach
     * position 18, 2C89, so that identifier is requested once and indicesForCode later routes its
     * one reply to both parameters. paramIndices must already be set, as it is in clearSelection.
     */
    private void rebuildNameList() {
        ArrayList<String> list = new ArrayList();
        for (int idx : paramIndices) {
            // An index at or beyond the length of codeToIndex throws
            // ArrayIndexOutOfBoundsException here, before any names are built.
            int mapped = codeToIndex[idx];
            String code = paramCodes[mapped];
            // Duplicates are dropped so that each identifier is read once per cycle, whatever the
            // number of parameters that share it.
            if (!list.contains(code)) {
                list.add(code);
            }
        }
        // Replaces the previous array outright; currentIndex has to be reset afterwards, as
        // clearSelection does, since the new list may be shorter.
        paramNames = list.toArray(new String[0]);
    }

    @SuppressLint("DefaultLocale")
    private void decodeValues(String data) {
        // The first four characters are the identifier. An identifier missing from codeIndexMap
        // makes indicesForCode throw NullPointerException, which this method does not catch.
        int[] indices = indicesForCode(data.substring(0, 4));
        // Indices come in paramIndices order, so parameters that share a reply are updated in list
        // order.
        for (int idx : indices) {
            // Both strings are reset for every index. label starts as neutral, so cases that break
            // without assigning it show neutral; this happens for a raw 2 in cases 69, 73, 75 and
            // 84. text starts empty: unguarded cases write it as is and blank the cell, while
            // cases guarded by isEmpty leave the old text.
            String label = "neutral";
            String text = "";
            switch (idx) {
                // Raw value times 0.1 minus 273: a raw 3000 gives 300.0 - 273 = 27, shown as 27.
                // Cases 8 and 11 use the same formula.
                case 0:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.1f - 273.0f;
                        // The float kept in values is the source for the logged record; the string
                        // is only the rounded display form.
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 1:
                    try {
                        // Raw value times 0.25: a raw 4000 gives 1000. %.0f drops the fraction, so
                        // 4001 (1000.25) also shows 1000.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.25f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 2:
                    try {
                        // Raw value times 0.01 with no decimals shown: 1234 gives 12.34 in values
                        // but is displayed as 12.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.01f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 3:
                    try {
                        // Raw value times 0.03125 minus 400: a raw 12800 gives 0 and 16000 gives
                        // 100. Cases 6, 9, 10, 12 and 13 use the same scale and offset.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.03125f - 400.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 4:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.01f;
                        // Same 0.01 scale as case 2, but shown with one decimal, so a raw 1234
                        // displays 12.3.
                        cellViews[idx].updateValues(String.format("%.1f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 5:
                    try {
                        // Raw value times one eighth: a raw 800 gives 100. Case 17 uses the same
                        // scale.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.125f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 6:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.03125f - 400.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 7:
                    try {
                        // Raw value times 0.00125 with no decimals: a raw 2000 gives 2.5, which
                        // Java's %.0f rounds half-up to 3.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.00125f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 8:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.1f - 273.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 9:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.03125f - 400.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 10:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.03125f - 400.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 11:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.1f - 273.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 12:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.03125f - 400.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 13:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.03125f - 400.0f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 14:
                    try {
                        // Unscaled integer read with a width argument of 3 rather than 2; the same
                        // number is stored and shown.
                        int number = parseHexInt(data, 2, 3, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 15:
                    try {
                        // One-wide raw value minus 40: a raw 100 gives 60, and 0 gives -40.
                        int number = parseHexInt(data, 2, 1, false) - 40;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 16:
                    try {
                        // The layout depends on reply length. With more than six characters,
                        // meaning more than two after the identifier, the field is read as a
                        // signed two-wide value. Otherwise it is read as a one-wide value minus
                        // 50, so a raw 100 gives 50.
                        int number = data.length() > 6 ? parseHexInt(data, 2, 2, true) : parseHexInt(data, 2, 1, false) - 50;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 17:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.125f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 18:
                    try {
                        // Cases 18 and 19 share identifier 2C89 and test different bits of the
                        // same field: 0x80 here and 0x40 in case 19. A raw 0xC0 sets both to 1,
                        // and both cells show onOffLabels[0]. A raw 0x40 gives 0 here and 1 in
                        // case 19.
                        int bits = parseHexInt(data, 2, 1, false) & 0x80;
                        // The flag is stored as 1 or 0 so the logged record holds a number while
                        // the cell shows a label.
                        values[idx] = bits != 0 ? 1.0f : 0.0f;
                        DataSeries dataSeries = cellViews[idx];
                        if (bits != 0) {
                            text = DiagStrings.onOffLabels[0];
                        } else {
                            text = DiagStrings.onOffLabels[1];
                        }
                        dataSeries.updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 19:
                    try {
                        int bits = parseHexInt(data, 2, 1, false) & 0x40;
                        values[idx] = bits != 0 ? 1.0f : 0.0f;
                        DataSeries dataSeries2 = cellViews[idx];
                        if (bits != 0) {
                            text = DiagStrings.onOffLabels[0];
                        } else {
                            text = DiagStrings.onOffLabels[1];
                        }
                        dataSeries2.updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 20:
                    try {
                        // Plain two-wide unsigned number, stored and shown unchanged. Cases 40,
                        // 41, 44, 47, 64, 65 and 67 decode the same way.
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 21:
                    try {
                        // Raw value times 0.0625, that is divided by 16: a raw 1600 gives 100.
                        // Cases 22 to 24 use the same scale.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.0625f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 22:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.0625f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 23:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.0625f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 24:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.0625f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 25:
                    try {
                        // Signed two-wide field times 0.01 with one decimal: a raw -150 gives
                        // -1.5. Cases 26 and 27 are the same.
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.01f;
                        cellViews[idx].updateValues(String.format("%.1f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 26:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.01f;
                        cellViews[idx].updateValues(String.format("%.1f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 27:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.01f;
                        cellViews[idx].updateValues(String.format("%.1f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 28:
                    try {
                        // Signed one-wide field, unscaled.
                        int number = parseHexInt(data, 2, 1, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 29:
                    try {
                        // Raw value times 0.001 with one decimal: 12345 gives 12.345, shown as
                        // 12.3.
                        values[idx] = parseHexInt(data, 2, 2, false) * 0.001f;
                        cellViews[idx].updateValues(String.format("%.1f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 30:
                    try {
                        // One-wide unsigned field, unscaled; case 31 decodes the same way for its
                        // own identifier.
                        int number = parseHexInt(data, 2, 1, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 31:
                    try {
                        int number = parseHexInt(data, 2, 1, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 32:
                    try {
                        // Cases 32 to 38 all come from identifier 2DB0. They read successive
                        // four-wide signed fields at offsets 2, 6, 10, 14, 18, 22 and 26, each
                        // offset four past the one before, and add the same constant.
                        int number = parseHexInt(data, 2, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 33:
                    try {
                        // Each field has its own try block. If the reply ends before this field
                        // and parsing throws IndexOutOfBoundsException, this cell keeps its old
                        // text, while case 32 has already been updated from the same reply.
                        int number = parseHexInt(data, 6, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 34:
                    try {
                        int number = parseHexInt(data, 10, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 35:
                    try {
                        int number = parseHexInt(data, 14, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 36:
                    try {
                        int number = parseHexInt(data, 18, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 37:
                    try {
                        int number = parseHexInt(data, 22, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 38:
                    try {
                        int number = parseHexInt(data, 26, 4, true) + 214783648;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 39:
                    try {
                        // Signed two-wide field divided by ten with no decimals: -253 gives -25.3,
                        // shown as -25. Cases 49 to 51 are the same.
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.1f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 40:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 41:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 42:
                    try {
                        // Signed two-wide field shown as an integer. Cases 43, 45, 46, 48 and 52
                        // to 61 decode the same way.
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 43:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 44:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 45:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 46:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 47:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 48:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 49:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.1f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 50:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.1f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 51:
                    try {
                        values[idx] = parseHexInt(data, 2, 2, true) * 0.1f;
                        cellViews[idx].updateValues(String.format("%.0f", values[idx]));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 52:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 53:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 54:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 55:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 56:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 57:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 58:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 59:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 60:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 61:
                    try {
                        int number = parseHexInt(data, 2, 2, true);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 62:
                    try {
                        // Signed two-wide field shifted up by 32768: a raw -100 displays 32668 and
                        // a raw 0 displays 32768. Case 63 is identical.
                        int number = parseHexInt(data, 2, 2, true) + 32768;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 63:
                    try {
                        int number = parseHexInt(data, 2, 2, true) + 32768;
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 64:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 65:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 66:
                    try {
                        // Four-wide unsigned field, unscaled.
                        int number = parseHexInt(data, 2, 4, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 67:
                    try {
                        int number = parseHexInt(data, 2, 2, false);
                        values[idx] = number;
                        cellViews[idx].updateValues(String.valueOf(number));
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 68:
                    try {
                        // The low two bits select the text. 1 shows onOffLabels[1] and 2 shows
                        // onOffLabels[0]. For 0 or 3, text stays empty but is still written, which
                        // blanks the cell.
                        values[idx] = parseHexInt(data, 2, 1, false) & 3;
                        if (((int) values[idx]) == 1) {
                            text = DiagStrings.onOffLabels[1];
                        } else if (((int) values[idx]) == 2) {
                            text = DiagStrings.onOffLabels[0];
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 69:
                    try {
                        // The whole field picks a label, with no mask. A raw 2 keeps the initial
                        // neutral, and any value above 15 falls to the default and shows an empty
                        // cell.
                        values[idx] = parseHexInt(data, 2, 1, false);
                        switch ((int) values[idx]) {
                            case 0:
                                label = "parking";
                                break;
                            case 1:
                                label = "reverse";
                                break;
                            case 2:
                                break;
                            case 3:
                                label = "drive";
                                break;
                            case 4:
                                label = "4th gear";
                                break;
                            case 5:
                                label = "3rd gear";
                                break;
                            case 6:
                                label = "2nd gea";
                                break;
                            case 7:
                                label = "1st gea";
                                break;
                            case 8:
                                label = "intermediate P/R or N/R";
                                break;
                            case 9:
                                label = "intermediate N/D";
                                break;
                            case 10:
                                label = "intermediate";
                                break;
                            case 11:
                                label = "manual mode";
                                break;
                            case 12:
                                label = "6th gear";
                                break;
                            case 13:
                                label = "7th gear";
                                break;
                            case 14:
                                label = "5th gear";
                                break;
                            case 15:
                                label = "not available";
                                break;
                            default:
                                label = "";
                                break;
                        }
                        cellViews[idx].updateValues(label);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 70:
                    try {
                        // Only bit 0 counts: an odd raw value shows yesNoLabels[0] and an even one
                        // yesNoLabels[1].
                        values[idx] = parseHexInt(data, 2, 1, false) & 1;
                        DataSeries dataSeries3 = cellViews[idx];
                        if (((int) values[idx]) == 1) {
                            text = DiagStrings.yesNoLabels[0];
                        } else {
                            text = DiagStrings.yesNoLabels[1];
                        }
                        dataSeries3.updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 71:
                    try {
                        // Bit 1 is masked but not shifted, so the stored value is 0 or 2 and the
                        // test compares against 2. A raw 0x03 shows onOffLabels[0].
                        values[idx] = parseHexInt(data, 2, 1, false) & 2;
                        DataSeries dataSeries4 = cellViews[idx];
                        if (((int) values[idx]) == 2) {
                            text = DiagStrings.onOffLabels[0];
                        } else {
                            text = DiagStrings.onOffLabels[1];
                        }
                        dataSeries4.updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 72:
                    try {
                        // two-bit state held in the top bits of the byte
                        values[idx] = (parseHexInt(data, 2, 1, false) & 192) >> 6;
                        // The mask and shift leave only 0 to 3, and all four have a case, so text
                        // is always set. A raw 0xC5 gives 3 and notAvailable, and 0x45 gives 1 and
                        // onOffLabels[0]. Case 73 reads the low four bits of the same 2C8A field.
                        switch ((int) values[idx]) {
                            case 0:
                                text = DiagStrings.onOffLabels[1];
                                break;
                            case 1:
                                text = DiagStrings.onOffLabels[0];
                                break;
                            case 2:
                                text = DiagStrings.malfunction;
                                break;
                            case 3:
                                text = DiagStrings.notAvailable;
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 73:
                    try {
                        // Values 0, 1, 3 and 4 have labels and 2 keeps neutral. Values 5 to 15 set
                        // an empty label, which the isEmpty check skips, so the cell keeps its
                        // previous text. Case 75 uses the same table.
                        values[idx] = parseHexInt(data, 2, 1, false) & 15;
                        switch ((int) values[idx]) {
                            case 0:
                                label = "forward";
                                break;
                            case 1:
                                label = "backward";
                                break;
                            case 2:
                                break;
                            case 3:
                                label = "undef";
                                break;
                            case 4:
                                label = "misuse";
                                break;
                            default:
                                label = "";
                                break;
                        }
                        if (!label.isEmpty()) {
                            cellViews[idx].updateValues(label);
                        }
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 74:
                    try {
                        // The low four bits give states 0 to 6. Values 7 to 15 leave text empty,
                        // and the isEmpty guard then leaves the cell unchanged.
                        values[idx] = parseHexInt(data, 2, 1, false) & 15;
                        switch ((int) values[idx]) {
                            case 0:
                                text = "Normal Operation";
                                break;
                            case 1:
                                text = "Idle";
                                break;
                            case 2:
                                text = "Init";
                                break;
                            case 3:
                                text = "Failure";
                                break;
                            case 4:
                                text = "Shutdown";
                                break;
                            case 5:
                                text = "Shutdown Complete";
                                break;
                            case 6:
                                text = "EOL Mode";
                                break;
                            default:
                                text = "";
                                break;
                        }
                        if (!text.isEmpty()) {
                            cellViews[idx].updateValues(text);
                        }
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 75:
                    try {
                        values[idx] = parseHexInt(data, 2, 1, false) & 15;
                        switch ((int) values[idx]) {
                            case 0:
                                label = "forward";
                                break;
                            case 1:
                                label = "backward";
                                break;
                            case 2:
                                break;
                            case 3:
                                label = "undef";
                                break;
                            case 4:
                                label = "misuse";
                                break;
                            default:
                                label = "";
                                break;
                        }
                        if (!label.isEmpty()) {
                            cellViews[idx].updateValues(label);
                        }
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 76:
                    try {
                        // values holds the four-wide field, but the text comes from three one-wide
                        // fields checked in turn, each overwriting the previous match. The field
                        // at offset 4 is checked first, then offset 3, then offset 2, so offset 2
                        // wins. With 1 at offset 4 and 16 at offset 2, the cell shows direction of
                        // rotation. Each test is an exact comparison, so a field holding two
                        // flags, such as 3, matches nothing. If no field matches, the cell is left
                        // as it was.
                        values[idx] = parseHexInt(data, 2, 4, false);
                        int val = parseHexInt(data, 4, 1, false);
                        if (val != 1) {
                            if (val == 2) {
                                text = "engaged position is learned";
                            }
                        } else {
                            text = "disengaged position is learned";
                        }
                        int val2 = parseHexInt(data, 3, 1, false);
                        if (val2 != 1) {
                            if (val2 != 2) {
                                if (val2 == 8) {
                                    text = "clutch position controller is activated";
                                }
                            } else {
                                text = "error on control deviation";
                            }
                        } else {
                            text = "control deviation";
                        }
                        int val3 = parseHexInt(data, 2, 1, false);
                        if (val3 != 1) {
                            if (val3 != 2) {
                                if (val3 != 4) {
                                    if (val3 != 8) {
                                        if (val3 != 16) {
                                            if (val3 != 32) {
                                                if (val3 == 128) {
                                                    text = "position error";
                                                }
                                            } else {
                                                text = "actuator in engaged position";
                                            }
                                        } else {
                                            text = "direction of rotation";
                                        }
                                    } else {
                                        text = "initialisation";
                                    }
                                } else {
                                    text = "standstill";
                                }
                            } else {
                                text = "actuator in disengaged position";
                            }
                        } else {
                            text = "actuator initialization finished";
                        }
                        if (!text.isEmpty()) {
                            cellViews[idx].updateValues(text);
                        }
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 77:
                    try {
                        // Values 1 to 4 pick a label. Any other value, including 0, writes an
                        // empty string and blanks the cell.
                        values[idx] = parseHexInt(data, 2, 1, false);
                        switch ((int) values[idx]) {
                            case 1:
                                text = "SK0";
                                break;
                            case 2:
                                text = "SK1";
                                break;
                            case 3:
                                text = "SK2";
                                break;
                            case 4:
                                text = "SK3";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 78:
                    try {
                        // Bit 7 is masked off, and what remains must be a single flag. A raw 0x84
                        // gives 4 and shows the third message. A raw 0x05 holds two flags, matches
                        // nothing and blanks the cell.
                        values[idx] = parseHexInt(data, 2, 1, false) & 127;
                        switch ((int) values[idx]) {
                            case 1:
                                text = "reverse gear is blocked";
                                break;
                            case 2:
                                text = "neutral is blocked";
                                break;
                            case 4:
                                text = "1. gear is blocked";
                                break;
                            case 8:
                                text = "2. gear is blocked";
                                break;
                            case 16:
                                text = "3. gear is blocked";
                                break;
                            case 32:
                                text = "4. gear is blocked";
                                break;
                            case 64:
                                text = "5. gear is blocked";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 79:
                    try {
                        // Only multiples of 16 up to 128 are recognised. Anything else, such as
                        // 0x11, keeps the default UNDEFINED, so this cell is never blank.
                        values[idx] = parseHexInt(data, 2, 1, false);
                        String text2 = "UNDEFINED";
                        switch ((int) values[idx]) {
                            case 0:
                                text2 = "SHIFTED";
                                break;
                            case 16:
                                text2 = "PRELOAD";
                                break;
                            case 32:
                                text2 = "DISENGAGE";
                                break;
                            case 48:
                                text2 = "DISENGAGED";
                                break;
                            case 64:
                                text2 = "SYNCHRONISE";
                                break;
                            case 80:
                                text2 = "ENGAGE";
                                break;
                            case 96:
                                text2 = "BLOCKED";
                                break;
                            case 112:
                                text2 = "DBL CLUTCHING";
                                break;
                            case 128:
                                text2 = "SHIFTED NOGEAR";
                                break;
                        }
                        cellViews[idx].updateValues(text2);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 80:
                    try {
                        // Two-wide field with three recognised values: 0, 173 and 218. Any other
                        // value blanks the cell.
                        values[idx] = parseHexInt(data, 2, 2, false);
                        switch ((int) values[idx]) {
                            case 0:
                                text = "not teached in";
                                break;
                            case 173:
                                text = "teached in";
                                break;
                            case 218:
                                text = "factory preset";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 81:
                    try {
                        // Values 1 to 4 have names; everything else, including 0, shows UNDEFINED.
                        values[idx] = parseHexInt(data, 2, 1, false);
                        String text3 = "UNDEFINED";
                        switch ((int) values[idx]) {
                            case 1:
                                text3 = "Open";
                                break;
                            case 2:
                                text3 = "Closed";
                                break;
                            case 3:
                                text3 = "Sliping";
                                break;
                            case 4:
                                text3 = "Synchron";
                                break;
                        }
                        cellViews[idx].updateValues(text3);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 82:
                    try {
                        // Three bits give 0 to 7 and every value has a case, so the cell always
                        // gets a gear name or Invalid.
                        values[idx] = parseHexInt(data, 2, 1, false) & 7;
                        switch ((int) values[idx]) {
                            case 0:
                                text = "Neutral";
                                break;
                            case 1:
                                text = "1. Gear";
                                break;
                            case 2:
                                text = "2. Gear";
                                break;
                            case 3:
                                text = "3. Gear";
                                break;
                            case 4:
                                text = "4. Gear";
                                break;
                            case 5:
                                text = "5. Gear";
                                break;
                            case 6:
                                text = "R. Gear";
                                break;
                            case 7:
                                text = "Invalid";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 83:
                    try {
                        // Same names as case 82 for 0 to 7, plus 8 to 10 for intermediate neutral
                        // positions. Values 11 to 15 blank the cell.
                        values[idx] = parseHexInt(data, 2, 1, false) & 15;
                        switch ((int) values[idx]) {
                            case 0:
                                text = "Neutral";
                                break;
                            case 1:
                                text = "1. Gear";
                                break;
                            case 2:
                                text = "2. Gear";
                                break;
                            case 3:
                                text = "3. Gear";
                                break;
                            case 4:
                                text = "4. Gear";
                                break;
                            case 5:
                                text = "5. Gear";
                                break;
                            case 6:
                                text = "R. Gear";
                                break;
                            case 7:
                                text = "Invalid";
                                break;
                            case 8:
                                text = "Neutral 1-2";
                                break;
                            case 9:
                                text = "Neutral 2-3";
                                break;
                            case 10:
                                text = "Neutral 5-R";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 84:
                    try {
                        // The low four bits are used. A raw 2 keeps neutral, and 7 to 15 fall to
                        // not available, so the cell is never blank here.
                        values[idx] = parseHexInt(data, 2, 1, false) & 15;
                        switch ((int) values[idx]) {
                            case 0:
                                label = "parking";
                                break;
                            case 1:
                                label = "reverse";
                                break;
                            case 2:
                                break;
                            case 3:
                                label = "drive";
                                break;
                            case 4:
                                label = "manual mode";
                                break;
                            case 5:
                                label = "manual up shift";
                                break;
                            case 6:
                                label = "manual down shift";
                                break;
                            default:
                                label = "not available";
                                break;
                        }
                        cellViews[idx].updateValues(label);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 85:
                    try {
                        // The full field is matched against a sparse set of state codes. Gaps such
                        // as 8 to 10, or any value above 192, write an empty string and blank the
                        // cell.
                        values[idx] = parseHexInt(data, 2, 1, false);
                        switch ((int) values[idx]) {
                            case 0:
                                text = "NO_SYSTEM_RELEASE";
                                break;
                            case 1:
                                text = "ENGINE_OFF_CAR_STOPPED";
                                break;
                            case 2:
                                text = "ENGAGED";
                                break;
                            case 3:
                                text = "STALLING";
                                break;
                            case 4:
                                text = "COMING_TO_HALT";
                                break;
                            case 5:
                                text = "TOWING";
                                break;
                            case 6:
                                text = "SWITCH_OFF";
                                break;
                            case 7:
                                text = "ANTI_BLOCK_SYS";
                                break;
                            case 11:
                                text = "START";
                                break;
                            case 12:
                                text = "SWITCH_OFF_NO_SYS_REL";
                                break;
                            case 13:
                                text = "DOUBLE_CLUTCHING";
                                break;
                            case 14:
                                text = "END_DOUBLE_CLUTCHING";
                                break;
                            case 16:
                                text = "ENGAGE_COAST_DOWN";
                                break;
                            case 17:
                                text = "ENGAGE_COAST_UP";
                                break;
                            case 18:
                                text = "ENGAGE_SYNCHRON";
                                break;
                            case 19:
                                text = "ENGAGE_OVERSPEED";
                                break;
                            case 20:
                                text = "ENGAGE_TURBOSPEED";
                                break;
                            case 21:
                                text = "ENGAGE_ACTIVE_UP";
                                break;
                            case 22:
                                text = "ENGAGE_ACTIVE_DOWN";
                                break;
                            case 23:
                                text = "ENGAGE_WHEEL_GR_LO";
                                break;
                            case 27:
                                text = "ENGAGE_SMOOTH";
                                break;
                            case 32:
                                text = "LAUNCH";
                                break;
                            case 33:
                                text = "LAUNCH_NORMAL";
                                break;
                            case 34:
                                text = "LAUNCH_KICKDOWN";
                                break;
                            case 35:
                                text = "LAUNCH_SYNCHRON";
                                break;
                            case 36:
                                text = "LAUNCH_RACE_START";
                                break;
                            case 40:
                                text = "PREP_LAUNCH";
                                break;
                            case 42:
                                text = "LAUNCH_ROLLING";
                                break;
                            case 44:
                                text = "PREP_FAST_LAUNCH";
                                break;
                            case 45:
                                text = "FAST_LAUNCH";
                                break;
                            case 46:
                                text = "FASTL_W_LAUNCHNORM";
                                break;
                            case 48:
                                text = "SHIFT";
                                break;
                            case 49:
                                text = "SHIFT_TRI";
                                break;
                            case 50:
                                text = "SHIFT_DR";
                                break;
                            case 51:
                                text = "SHIFT_SEL";
                                break;
                            case 64:
                                text = "N_NO_TEACH_T_POINT";
                                break;
                            case 65:
                                text = "N_TEACH_T_POINT";
                                break;
                            case 66:
                                text = "N_TEACH_T_POINT_END";
                                break;
                            case 67:
                                text = "N_CAR_STOP";
                                break;
                            case 69:
                                text = "N_TEMP_COMP";
                                break;
                            case 80:
                                text = "SHIFT_ERR_ACTIVE_NORMAL";
                                break;
                            case 81:
                                text = "SHIFT_ERR_ACTIVE_EXTREME";
                                break;
                            case 82:
                                text = "SHIFT_ERR_ACTIVE_SYNCHRON";
                                break;
                            case 96:
                                text = "START_ROLLING";
                                break;
                            case 97:
                                text = "WRONG_ROLLING";
                                break;
                            case 98:
                                text = "BLOCKING_OPENING";
                                break;
                            case 99:
                                text = "BLOCKING_CLOSING";
                                break;
                            case 100:
                                text = "ROLLING_SYNCHRON";
                                break;
                            case 114:
                                text = "SYSTEM_SWITCH_OFF";
                                break;
                            case 160:
                                text = "CLU_CHAR_TEACHIN";
                                break;
                            case 176:
                                text = "STOP_START";
                                break;
                            case 192:
                                text = "CREEPING";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
                case 86:
                    try {
                        // Same pattern as case 85 with its own code list. Unlisted values such as
                        // 13, 14 or 68 blank the cell.
                        values[idx] = parseHexInt(data, 2, 1, false);
                        switch ((int) values[idx]) {
                            case 0:
                                text = "LV2_NO_ERROR";
                                break;
                            case 1:
                                text = "LV2_ERROR_CODE_DM1_FINAL";
                                break;
                            case 2:
                                text = "LV2_ERROR_CODE_DM4_FINAL";
                                break;
                            case 3:
                                text = "LV2_ERROR_CODE_DM52_FINAL";
                                break;
                            case 4:
                                text = "LV2_ERROR_CODE_DM53_FINAL";
                                break;
                            case 5:
                                text = "LV2_ERROR_CODE_DM9_FINAL";
                                break;
                            case 6:
                                text = "LV2_ERROR_CODE_DM10_FINAL";
                                break;
                            case 7:
                                text = "LV2_ERROR_CODE_ENGC1_FINAL";
                                break;
                            case 8:
                                text = "LV2_ERROR_CODE_TGD1_FINAL";
                                break;
                            case 9:
                                text = "LV2_ERROR_CODE_TGD5_FINAL";
                                break;
                            case 10:
                                text = "LV2_ERROR_CODE_GBC1_FINAL";
                                break;
                            case 11:
                                text = "LV2_ERROR_CODE_GBC2_FINAL";
                                break;
                            case 12:
                                text = "LV2_ERROR_CODE_GBC6_FINAL";
                                break;
                            case 15:
                                text = "LV2_ERROR_CODE_CC51_FINAL";
                                break;
                            case 16:
                                text = "LV2_ERROR_CODE_CC52_FINAL";
                                break;
                            case 17:
                                text = "LV2_ERROR_CODE_CC53_FINAL";
                                break;
                            case 21:
                                text = "LV2ERRCPL_N_ENG";
                                break;
                            case 22:
                                text = "LV2ERRCPL_N_ENG_MAX";
                                break;
                            case 23:
                                text = "LV2ERRCPL_PV_AV";
                                break;
                            case 24:
                                text = "LV2ERRCPL_TQD_AV";
                                break;
                            case 25:
                                text = "LV2ERRCPL_TQD_REQ_DRIV";
                                break;
                            case 26:
                                text = "LV2ERRCPL_VS";
                                break;
                            case 27:
                                text = "LV2ERRCPL_SHIFT_LEVER";
                                break;
                            case 28:
                                text = "LV2ERRCPL_LV_IGK";
                                break;
                            case 29:
                                text = "LV2ERRCPL_ENG_CTL_ACT";
                                break;
                            case 30:
                                text = "LV2ERRCPL_ENG_CTL_MOD";
                                break;
                            case 31:
                                text = "LV2ERRCPL_ENG_CTL_MOD_OV_UNCFD";
                                break;
                            case 32:
                                text = "LV2ERRCPL_GEAR_AV";
                                break;
                            case 33:
                                text = "LV2ERRCPL_GEAR_AT_ACK";
                                break;
                            case 34:
                                text = "LV2ERRCPL_GEAR_REQ";
                                break;
                            case 35:
                                text = "LV2ERRCPL_GEAR_REQ_ORG";
                                break;
                            case 36:
                                text = "LV2ERRCPL_LV_COAST";
                                break;
                            case 37:
                                text = "LV2ERRCPL_LV_GEN_CDN";
                                break;
                            case 38:
                                text = "LV2ERRCPL_N_OV_UNCFD";
                                break;
                            case 39:
                                text = "LV2ERRCPL_STATE_AGR";
                                break;
                            case 40:
                                text = "LV2ERRCPL_TQ_CLU_UNCFD";
                                break;
                            case 41:
                                text = "LV2ERRCPL_TQ_FAST_OV_UNCFD";
                                break;
                            case 42:
                                text = "LV2ERRCPL_TQ_CLU_TAR_CFD";
                                break;
                            case 43:
                                text = "LV2ERRCPL_ENG_CTL_MOD_OV_CFD";
                                break;
                            case 44:
                                text = "LV2ERRCPL_ENG_CTL_MOD_UNCFD";
                                break;
                            case 45:
                                text = "LV2ERRCPL_TQD_GS_REQ_UNCFD";
                                break;
                            case 46:
                                text = "LV2ERRCPL_GEAR_RATIO";
                                break;
                            case 47:
                                text = "LV2ERRCPL_BF_BRAKE_STATE";
                                break;
                            case 48:
                                text = "LV2ERRCPL_LV_REQ_START";
                                break;
                            case 49:
                                text = "LV2ERRCPL_LV_REQ_RESTART";
                                break;
                            case 50:
                                text = "LV2ERRCPL_LV_REQ_RESTART_AUT";
                                break;
                            case 51:
                                text = "LV2ERRCPL_PSN_SFT_MOT";
                                break;
                            case 52:
                                text = "LV2ERRCPL_CUR_SFT_MOT";
                                break;
                            case 53:
                                text = "LV2ERRCPL_PWM_SFT_MOT";
                                break;
                            case 54:
                                text = "LV2ERRCPL_PSN_SEL_MOT";
                                break;
                            case 55:
                                text = "LV2ERRCPL_CUR_SEL_MOT";
                                break;
                            case 56:
                                text = "LV2ERRCPL_PWM_SEL_MOT";
                                break;
                            case 57:
                                text = "LV2ERRCPL_PSN_CLU_MOT";
                                break;
                            case 58:
                                text = "LV2ERRCPL_CUR_CLU_MOT";
                                break;
                            case 59:
                                text = "LV2ERRCPL_PWM_CLU_MOT";
                                break;
                            case 60:
                                text = "LV2ERRCPL_DYN_WHL_CIRCUM";
                                break;
                            case 61:
                                text = "LV2ERRCPL_N_GB_IN";
                                break;
                            case 62:
                                text = "LV2ERRCPL_VS_DW";
                                break;
                            case 63:
                                text = "LV2ERRCPL_LV_GEN_CDN_DM_INT";
                                break;
                            case 64:
                                text = "LV2ERRCPL_LV_GEN_CDN_TGD_INT";
                                break;
                            case 65:
                                text = "LV2ERRCPL_LV_GEN_CDN_TGD_READY";
                                break;
                            case 66:
                                text = "LV2ERRCPL_DRIV_SIT";
                                break;
                            case 67:
                                text = "LV2ERRCPL_N_GB_IN_GRD";
                                break;
                            case 70:
                                text = "LV2ERRCPL_CHECK";
                                break;
                        }
                        cellViews[idx].updateValues(text);
                    } catch (IndexOutOfBoundsException ex) {
                    }
                    break;
            }
        }
    }

    /**
     * Runs once. While errorCodes is still null, it allocates two slots and fills them from
     * getArrayInt over paramOrder and paramNameTable with fixed arguments. Later calls find
     * errorCodes set and do nothing. onCreateView calls it before clearSelection, whose work is
     * gated by checkErrors.
     */
    private void loadTables() {
        if (this.errorCodes == null) {
            this.errorCodes = new int[2];
            this.errorCodes[0] = getArrayInt(MainApp.getAppContext(), this.paramOrder, 13, 3);
            this.errorCodes[1] = getArrayInt(MainApp.getAppContext(), this.paramNameTable, 17, 6);
        }
    }

    /**
     * Returns every index in paramIndices whose codeToIndex entry equals the position of code in
     * paramCodes, in paramIndices order. For 2C89 the position is 18, so indices 18 and 19 are
     * returned when both are displayed. An empty array means no displayed parameter uses the
     * identifier. A code absent from codeIndexMap yields null, and unboxing it to int throws
     * NullPointerException.
     */
    public int[] indicesForCode(String code) {
        int target = ((Integer)codeIndexMap.get(code));
        ArrayList<Integer> matches = new ArrayList();
        for (int i : paramIndices) {
            if (target == codeToIndex[i]) matches.add(i);
        }
        // The matches are copied into a primitive array so decodeValues can loop over plain ints.
        int[] out = new int[matches.size()];
        for (int k = 0; k < matches.size(); k++) {
            out[k] = matches.get(k);
        }
        return out;
    }

    /**
     * The host returned by getActivity() must implement ParamEventListener. Otherwise a ClassCastException
     * carrying the host's toString is thrown before super.onActivityCreated runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void handleReply(String audi) {
        // In demo mode, once checkDemoLimit returns false, replies are dropped and no further
        // request is sent, which stops polling.
        if (Main.demoMode && !checkDemoLimit()) {
            return;
        }
        // A reload flag rebuilds the list before this reply is used, so the reply is decoded
        // against the new paramIndices and paramNames.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        int len = -1;
        // Framed form: after normalizeFrame, characters 1 and 2 are a hex byte count, and the
        // payload starts after character 3, or after character 4 when that one is a space. A count
        // of 0A gives 10 bytes, so len becomes 20 hex characters.
        if (audi.contains(":")) {
            audi = Main.normalizeFrame(audi);
            int hi = "0123456789ABCDEF".indexOf(audi.charAt(1));
            int lo = "0123456789ABCDEF".indexOf(audi.charAt(2));
            len = hi * 16 + lo;
            int payloadStart = (audi.charAt(3) == ' ') ? 4 : 3;
            len = len * 2;
            audi = audi.substring(payloadStart);
        } else if (audi.contains("CAN ERROR")) {
            sender.onStatus(R.string.error_can);
            return;
        }
        // Spaces are stripped for both forms, so all later prefix and offset checks work on packed
        // hex.
        audi = audi.replace(" ", "");
        // An unframed reply takes its whole length. A framed payload shorter than its announced
        // length sets len to 0; that fails every prefix check below and lands in the final branch.
        if (len < 0) {
            len = audi.length();
        } else if (audi.length() < len) {
            len = 0;
        }
        boolean status;
        // Unless connectionState2 is 15, the reply is not decoded and status stays true.
        // currentIndex does not move, so the same identifier is requested again.
        if (len > 3 && audi.substring(0, 2).equals("62")) {
            if (Main.connectionState2 != 15) {
                status = true;
            } else {
                status = processResponse(audi);
            }
        } else if (len > 4 && audi.substring(0, 4).equals("7F22")) {
            if (Main.connectionState2 != 15) {
                status = true;
            } else {
                status = processResponse(audi);
            }
        } else if (len > 2 && audi.substring(0, 2).equals("6F")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                handleResponse(audi);
            }
            status = true;
        } else if (len > 4 && audi.substring(0, 4).equals("7F2F")) {
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
            status = true;
        } else if (len >= 2 && audi.substring(0, 2).equals("50")) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
            status = true;
        } else if (len > 4 && audi.substring(0, 4).equals("7F10")) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
            status = true;
        } else {
            status = true;
        }
        // A connectionState2 of 0 stops polling after this reply. A currentIndex of 0 here means a
        // cycle is starting: either processResponse just wrapped past the last identifier, or
        // nothing has advanced it yet. In both cases the current values are logged.
        if (status && Main.connectionState2 != 0) {
            if (this.currentIndex == 0) {
                // The record has one more slot than paramIndices. rec[0] is the time stamp kept in
                // the last slot of values, followed by values[paramIndices[z]] in list order, so
                // three indices give a record of four floats.
                float[] rec = new float[this.paramIndices.length + 1];
                rec[0] = this.values[this.values.length - 1];
                for (int z = 0; z < rec.length - 1; z++) {
                    rec[z + 1] = this.values[this.paramIndices[z]];
                }
                FloatArrayUtil.addFloats(rec);
                // Every slot is zeroed, then the elapsed time since Main.startTime is written into
                // the last slot, in seconds: 2500 ms gives 2.5. The stamp thus marks when the next
                // cycle began, and any parameter that fails to decode during that cycle is logged
                // as 0.
                int c = 0;
                while (true) {
                    float[] f = this.values;
                    if (c < f.length) {
                        f[c] = 0.0f;
                        c++;
                    } else {
                        f[f.length - 1] = System.currentTimeMillis() - Main.startTime;
                        float[] f2 = this.values;
                        f2[f2.length - 1] = f2[f2.length - 1] / 1000.00f;
                        // Requests paramNames[currentIndex], which is index 0 here, and returns;
                        // that return is the only exit from the loop.
                        this.sender.onData(this.readCommandPrefix + paramNames[currentIndex]);
                        return;
                    }
                }
            } else {
                // Mid-cycle: requests the identifier that processResponse has just advanced to.
                this.sender.onData(this.readCommandPrefix + paramNames[currentIndex]);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        loadTables();
        // Clearing first keeps the map in step with paramCodes when the view is created again.
        this.codeIndexMap.clear();
        int v1 = 0;
        while (true) {
            String[] strArr = this.paramCodes;
            if (v1 >= strArr.length) {
                break;
            }
            // The stored value is the array position, which is what codeToIndex holds, so the two
            // can be compared directly in indicesForCode.
            this.codeIndexMap.put(strArr[v1], Integer.valueOf(v1));
            v1++;
        }
        this.readPrefix = "2FC9";
        this.rootView = inflater.inflate(R.layout.params_abs, container, false);
        clearSelection();
        return this.rootView;
    }

    @Override
    public String[] getParamNames() {
        int[] order = this.paramOrder;
        int[] table = this.paramNameTable;
        ArrayList<String> fromXml = new ArrayList();
        for (int dx : order) {
            String name = DiagStrings.getDescription("param_" + String.valueOf(table[dx]));
            fromXml.add(name);
        }
        // The list is copied into a new array one element at a time, so the result has exactly as
        // many names as paramOrder has entries, repeats included.
        String[] result = new String[fromXml.size()];
        for (int si = 0; si < fromXml.size(); si++) {
            result[si] = fromXml.get(si);
        }
        return result;
    }

    @Override
    public void clearSelection() {
        if (!checkErrors()) {
            return;
        }
        super.clearSelection();
        this.paramSet = new SelectedParamsStore();
        this.values = new float[maxOf(this.paramOrder) + 2];
        this.paramIndices = mapParamIndices(this.paramOrder);
        this.paramNameIds = this.paramNameTable;
        rebuildNameList();
        // Polling restarts at the first identifier, since paramNames may now have a different
        // length.
        this.currentIndex = 0;
        sendParamRequests(this.paramIndices, this.paramNameIds);
        this.cellViews = new DataSeries[maxOf(this.paramIndices) + 1];
        this.rowList = createParams(this.paramIndices, this.paramNameIds, this.cellViews);
        // A new adapter is created over the new rows, and setListAdapter replaces the old one, so
        // processResponse refreshes the current list.
        this.listAdapter = new ParamAdapter(getActivity(), this.rowList);
        setListAdapter(this.listAdapter);
        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) this.getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) this.getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        this.currentIndex = 0;
        if (this.checkErrors()) {
            String command = this.readCommandPrefix + paramNames[this.currentIndex];
            this.sender.onData(command);
        } else {
            this.sender.onData("");
        }
    }

    @Override
    public void onIndexSelected(int i) {
        if (!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            this.pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            this.imMenu.checkItem(i);
            return;
        }
        // Any earlier dialog is removed before the new one is added, since showImOptions appends
        // to its container.
        removeImDialog();
        this.imMenu.checkItem(i);
        showImOptions(i);
    }

    /**
     * Restores the colour that onResume cleared.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((TextView) this.getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView) this.getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    @Override
    public void onIndexCleared(int i) {
        this.imMenu.uncheckItem();
        removeImDialog();
    }

    /**
     * Builds the on, off and close dialog for menu item i and appends it to imDialogView. The
     * item's code is split on the letter N, so a code such as 01N02 gives the parts 01 and 02, and
     * those parts are shared by the on and off listeners. Callers must remove any earlier dialog
     * first, as onIndexSelected does, or views pile up in the container.
     */
    public void showImOptions(int i) {
        String[] parts = this.imMenu.getCode(i).split("N");
        ViewGroup container = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        View imView = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, container, false);
        imView.setBackgroundResource(Main.buttonBackground);
        ((TextView) imView.findViewById(R.id.nameIMselected)).setText(this.imMenu.getName(i));
        View buttonOn = (Button) imView.findViewById(R.id.imButtonOn);
        buttonOn.setBackgroundResource(Main.buttonBackground);
        buttonOn.setOnClickListener(new BuildValueClickListener(this, parts));
        View buttonOff = (Button) imView.findViewById(R.id.imButtonOff);
        buttonOff.setBackgroundResource(Main.buttonBackground);
        buttonOff.setOnClickListener(new ComposeStringClickListener(this, parts));
        View buttonClose = (Button) imView.findViewById(R.id.imButtonClose);
        buttonClose.setBackgroundResource(Main.buttonBackground);
        buttonClose.setOnClickListener(new ActionClickListener5(this));
        container.addView(imView);
    }

    /**
     * Takes a reply starting with 62 or 7F22. Decoding happens only when characters 2 to 6 equal
     * the identifier being polled, so a late or unrelated reply is skipped, but currentIndex
     * advances either way. If a command is queued, it is sent now and false is returned, so
     * handleReply does not also send a read. The queue stays full, and is resent after each read
     * reply, until a 6F, 7F2F, 50 or 7F10 reply clears it.
     */
    public boolean processResponse(String audi) {
        boolean flag = true;
        if (audi.substring(2, 6).equals(this.paramNames[this.currentIndex])) {
            // Passing the reply from index 2 drops the 62, so decodeValues sees the identifier
            // first.
            decodeValues(audi.substring(2));
        }
        int i = this.currentIndex;
        String[] strArr = this.paramNames;
        // Wrap-around: with three identifiers the index runs 0, 1, 2, 0, and the return to 0 is
        // what makes handleReply log a record and reset values.
        if (i < strArr.length - 1) {
            this.currentIndex = i + 1;
        } else {
            this.currentIndex = 0;
        }
        // The queued command replaces this cycle's next read. The read resumes from the advanced
        // currentIndex once a later reply returns true.
        if (!this.pendingCommand.isEmpty()) {
            this.sender.onData(this.pendingCommand);
            flag = false;
        }
        updateFontMenuTitle();
        // Refreshing runs even when nothing was decoded, so the adapter redraws after every read
        // reply.
        this.listAdapter.refresh();
        return flag;
    }
}
