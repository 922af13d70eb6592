/*
 * Shows two live parameter lists in an Android list fragment and keeps them current by polling.
 * Each request is paramPrefix plus one entry of commandNames. handleReply routes each reply by its
 * prefix, and "61" replies reach handleParamResponse, which hands the reply to the parser for that
 * code, refreshes the adapter and chooses the next request. The primary list (itemIndex 1) cycles
 * through the codes its enabled parameters need, while the secondary list (itemIndex 3) repeats
 * the last code, whose reply parseFlagFields decodes. clearSelection rebuilds indexes, value
 * buffer, views and command list, and it runs again on the next reply after onParamsChanged or
 * onPanelChanged. Selecting or clearing an item in the item menu sets pendingCommand, which the
 * polling path sends in place of the next parameter request.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.settings.CompactValueTable;

/**
 * Inherits params, values, itemIndex, sender, pendingCommand, limits, rangeIndex, imMenu,
 * readPrefix, minSlot, maxSlot and file from FragmentParams, and reads and writes them directly.
 */
public class ParamFragment2 extends FragmentParams {

    /**
     * Static, so the chosen list survives the fragment being recreated. It is compared against
     * buttonParam01 and buttonParam03 to decide which list the polling feeds and which adapter is
     * shown.
     */
    static int selectedButtonId = R.id.buttonParam01;
    /**
     * Tolerance tables from loadConfigFileStorage or createDefaultParams. validateRangeParam reads
     * the min and max slots of tables[40][3], and clearSelection copies the reference into limits.
     */
    Object[][][] tables;
    int[] primaryNameIds;
    int[] secondaryNameIds;
    /**
     * Parameter indexes shown in the primary list. Every parser loops over all of them but acts
     * only on its own cases, so each index from 0 to 59 is decoded by exactly one parser and any
     * other index by none.
     */
    int[] enabledIndexes;
    /**
     * Indexes for the secondary list. parseFlagFields has cases only for 0–16 and skips the rest
     * through its default branch.
     */
    int[] secondaryIndexes;
    ArrayList primaryItems, secondaryItems;
    /**
     * Row views are addressed by parameter index, not by list position, which is why
     * clearSelection sizes each array to the largest index plus one and params[index] can be used
     * directly.
     */
    DataSeries[] primaryViews, secondaryViews;
    ParamAdapter primaryAdapter, secondaryAdapter;
    RadioGroup modeGroup;
    RadioButton firstModeButton;
    RadioButton secondModeButton;

    /**
     * Passed to mapParamIndices to get enabledIndexes, to maxOf to size values, and to getArrayInt
     * for errorCodes[0]. getParamNames also iterates it.
     */
    int[] primaryIndexes = {55, 103, 50, 102, 61, 97, 51, 101, 63, 111, 58, 110, 53, 105, 59, 109, 39, 119, 34, 118,
            45, 113, 35, 117, 47, 127, 42, 126, 37, 121, 43, 125, 23, 71, 18, 70, 29, 65, 19, 69, 31, 79, 26, 78, 21,
            73, 27, 77, 7, 87, 2, 86, 13, 81, 3, 85, 15, 95, 10, 94};
    /**
     * Name ids for the primary list. They go to sendParamRequests and createParams as
     * primaryNameIds, are looked up by getParamNames to build "param_" description keys, and feed
     * errorCodes[1].
     */
    int[] primaryRefIds = {1280, 1360, 1284, 1282, 220, 1290, 1372, 1294, 1374, 971, 1289, 1372, 1292, 1370, 1300,
            1348, 1296, 1302, 1349, 1303, 1347, 170, 73, 42, 1229, 1350, 1306, 1356, 1310, 1358, 1310, 153, 1356, 1308,
            1354, 1508, 1460, 1294, 47, 179, 226, 538, 180, 1463, 234, 909, 1458, 25, 75, 1504, 1456, 1508, 1506, 1465,
            1515, 1471, 1519, 1465, 1519, 1515};
    /**
     * clearSelection uses this array as it is for secondaryIndexes, and ensureParamRanges passes
     * it to getArrayInt for errorCodes[2].
     */
    int[] secondaryIndexDefaults = {98, 52, 48, 48, 103, 96, 53, 63, 106, 60, 56, 56, 111, 104, 61, 55, 114};
    /**
     * Name ids for the secondary rows, passed to createParams with secondaryIndexes, and the
     * source of errorCodes[3].
     */
    int[] secondaryRefIds = {1469, 1441, 1446, 1524, 1443, 1521, 1452, 1444, 1446, 1455, 1535, 1450, 1534, 1445,
            1455, 1347, 1449};
    /**
     * Prepended to every request code, so the entry "A2" goes out as "21A2". Replies treated as
     * parameter data start with "61" and carry the code at position 2. handleParamResponse also
     * reacts to replies starting with "7F21".
     */
    String paramPrefix = "21";
    String[] commandCodes;
    /**
     * Both names start out on the same array. buildCommandList later points commandNames at a new,
     * shorter array and leaves commandCodes as the full table. The last code, "AE", is the one the
     * secondary list polls.
     */
    String[] commandNames = commandCodes = new String[]{"A5","A2","A3","A4","A6","A7","A9","AA","AB","AD","AE"};
    // Индекс кода команды (commandCodes) для каждого параметра
    int[] commandGroupIndex = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 3,
            3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0, 4, 4, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7, 8, 8, 9, 9, 9};
    /**
     * Position in commandNames of the request to send next. The value 0 starts a primary cycle and
     * triggers logging in handleParamResponse, and commandNames.length - 1 selects the secondary
     * "AE" request.
     */
    int commandIndex = 0;
    /**
     * Menu position of the item whose dialog is open, or -1 for none. onIndexSelected reads the
     * old value to queue a command for the previous item before recording the new one.
     */
    int lastSelectedIm = -1;
    /**
     * Gates the read command that handleResponse queues. onIndexSelected and onIndexCleared reset
     * it to false.
     */
    boolean awaitingImReply = false;

    /**
     * Builds the request list from the enabled indexes. commandGroupIndex maps parameters 0–24 to
     * A2, 25–26 to A3, 27–39 to A4, 40 to A5, 41–42 to A6, 43–44 to A7, 45–52 to A9, 53–54 to AA,
     * 55–56 to AB and 57–59 to AD. Example: with tolerances on and enabled indexes {0, 25, 40},
     * the list becomes A5, A2, A3, AE. A5 is not repeated for index 40, and the length is 4.
     */
    private void buildCommandList() {
        ArrayList<String> cmds = new ArrayList<>();
        // A5 goes first whenever tolerances are on, because handleParamResponse runs
        // validateRangeParam on the A5 reply even when parameter 40 is not shown.
        if(Main.onTolerances) cmds.add(commandCodes[0]);
        for(int index : enabledIndexes) {
            String base = commandCodes[commandGroupIndex[index]];
            // contains keeps each code only once, in the order the enabled indexes first need it.
            if(!cmds.contains(base)) cmds.add(base);
        }
        // AE is appended last so that handleParamResponse can address it as commandNames.length -
        // 1 and keep it out of the primary cycle.
        cmds.add(commandCodes[commandCodes.length-1]);
        commandNames = cmds.toArray(new String[0]);
    }

    /**
     * Sorts the A5 value at arguments (12, 2) into rangeIndex: 1 for zero, 2 for 1–899, 4 when
     * outside the min/max of tables[40][3], and 3 otherwise. The zero and under-900 tests come
     * first, so a value of 500 gives 2 whatever the limits say. Example: with min 800 and max
     * 1000, a value of 1200 gives 4 and a value of 950 gives 3. The limit test is skipped when
     * either slot is null.
     */
    private void validateRangeParam(String buf){
        // Parameter index of the A5 value, the same index parseSingleParam stores.
        final int index = 40;
        float val;
        try{
            val = parseReversedHexInt(buf, 12, 2, false);
        }
        catch (IndexOutOfBoundsException e){
            // A reply too short to hold the value is treated as out of range.
            rangeIndex = 4;
            return;
        }

        // Проверка значений
        if(val == 0) rangeIndex = 1;
        else if(val > 0 && val < 900) rangeIndex = 2;
        else if(tables[index][3][minSlot] != null && tables[index][3][maxSlot] != null
                && (val < (Float) tables[index][3][minSlot] || val > (Float) tables[index][3][maxSlot]))
            rangeIndex = 4;
        else rangeIndex = 3;
    }

    /**
     * Decodes an A2 reply for enabled indexes 0–24. Indexes 0–20 are single flag bits, stored as 1
     * or 0 and shown with yes/no, on/off or N/P labels; 21–24 are scaled numbers. Each index has
     * its own try, so a reply too short for one field skips only that field, and that row keeps
     * its previous text. With tolerances on, each row's index comes from checkBoolLimit for flags
     * or checkFloatLimit for numbers.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupA(String buf) {
        for (int index : enabledIndexes) {
            try {
                switch (index) {
                    case 0: {
                        // Each flag case tests one mask against one raw value, and several cases
                        // share the same value with different masks. The mask and position are
                        // fixed per case, so changing one parameter means editing only its case.
                        final int paramByte00 = parseHexInt(buf, 2, 1, false);
                        values[index] = (paramByte00 & 0x80) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte00 & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte00 & 0x80) != 0));
                        break;
                    }
                    case 1: {
                        final int byte01 = parseHexInt(buf, 2, 1, false);
                        // Two bits combine into a mode: 0x20 adds 1 and 0x40 adds 2. Raw 0x20
                        // gives 1 and mode1, and 0x40 gives 2 and mode2. Raw 0x60 gives 3 and raw
                        // 0 gives 0, and both show an empty string. The sum, not the label, goes
                        // to checkFloatLimit.
                        int bt20 = 0, bt21 = 0;
                        if ((byte01 & 0x20) != 0) bt20 = 1;
                        if ((byte01 & 0x40) != 0) bt21 = 2;
                        values[index] = bt20 + bt21;
                        params[index].updateValues(bt20 + bt21 == 1 ? DiagStrings.mode1 :
                                bt20 + bt21 == 2 ? DiagStrings.mode2 : "");
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, bt20 + bt21));
                        break;
                    }
                    case 2: {
                        final int byteZ3 = parseHexInt(buf, 2, 1, false);
                        values[index] = (byteZ3 & 0x08) != 0 ? 1 : 0;
                        params[index].updateValues((byteZ3 & 0x08) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byteZ3 & 0x08) != 0));
                        break;
                    }
                    case 3: {
                        final int paramByte2 = parseHexInt(buf, 2, 1, false);
                        values[index] = (paramByte2 & 0x04) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte2 & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte2 & 0x04) != 0));
                        break;
                    }
                    case 4: {
                        final int paramByte3x = parseHexInt(buf, 3, 1, false);
                        values[index] = (paramByte3x & 0x80) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte3x & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte3x & 0x80) != 0));
                        break;
                    }
                    case 5: {
                        final int paramByte31 = parseHexInt(buf, 3, 1, false);
                        values[index] = (paramByte31 & 0x20) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte31 & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte31 & 0x20) != 0));
                        break;
                    }
                    case 6: {
                        final int paramByte32 = parseHexInt(buf, 3, 1, false);
                        values[index] = (paramByte32 & 0x08) != 0 ? 1 : 0;
                        // Shows "N" when bit 0x08 is set and "P" otherwise, instead of using the
                        // shared label arrays.
                        params[index].updateValues((paramByte32 & 0x08) != 0 ? "N" : "P");
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte32 & 0x08) != 0));
                        break;
                    }
                    case 7: {
                        final int paramByte33 = parseHexInt(buf, 3, 1, false);
                        values[index] = (paramByte33 & 0x04) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte33 & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte33 & 0x04) != 0));
                        break;
                    }
                    case 8: {
                        final int paramByte34 = parseHexInt(buf, 3, 1, false);
                        values[index] = (paramByte34 & 0x02) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte34 & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte34 & 0x02) != 0));
                        break;
                    }
                    case 9: {
                        final int paramByte35 = parseHexInt(buf, 3, 1, false);
                        values[index] = (paramByte35 & 0x01) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte35 & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte35 & 0x01) != 0));
                        break;
                    }
                    case 10: {
                        final int byte40 = parseHexInt(buf, 4, 1, false);
                        values[index] = (byte40 & 0x80) != 0 ? 1 : 0;
                        params[index].updateValues((byte40 & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte40 & 0x80) != 0));
                        break;
                    }
                    case 11: {
                        final int byte41 = parseHexInt(buf, 4, 1, false);
                        values[index] = (byte41 & 0x40) != 0 ? 1 : 0;
                        params[index].updateValues((byte41 & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte41 & 0x40) != 0));
                        break;
                    }
                    case 12: {
                        final int byte42 = parseHexInt(buf, 4, 1, false);
                        values[index] = (byte42 & 0x20) != 0 ? 1 : 0;
                        params[index].updateValues((byte42 & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte42 & 0x20) != 0));
                        break;
                    }
                    case 13: {
                        final int byte43 = parseHexInt(buf, 4, 1, false);
                        values[index] = (byte43 & 0x01) != 0 ? 1 : 0;
                        params[index].updateValues((byte43 & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte43 & 0x01) != 0));
                        break;
                    }
                    case 14: {
                        final int byte500 = parseHexInt(buf, 5, 1, false);
                        values[index] = (byte500 & 0x80) != 0 ? 1 : 0;
                        params[index].updateValues((byte500 & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte500 & 0x80) != 0));
                        break;
                    }
                    case 15: {
                        final int byte501 = parseHexInt(buf, 5, 1, false);
                        values[index] = (byte501 & 0x08) != 0 ? 1 : 0;
                        params[index].updateValues((byte501 & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte501 & 0x08) != 0));
                        break;
                    }
                    case 16: {
                        final int byte502 = parseHexInt(buf, 5, 1, false);
                        values[index] = (byte502 & 0x04) != 0 ? 1 : 0;
                        params[index].updateValues((byte502 & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte502 & 0x04) != 0));
                        break;
                    }
                    case 17: {
                        final int byte600 = parseHexInt(buf, 6, 1, false);
                        values[index] = (byte600 & 0x40) != 0 ? 1 : 0;
                        params[index].updateValues((byte600 & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte600 & 0x40) != 0));
                        break;
                    }
                    case 18: {
                        final int byte601 = parseHexInt(buf, 6, 1, false);
                        values[index] = (byte601 & 0x20) != 0 ? 1 : 0;
                        params[index].updateValues((byte601 & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte601 & 0x20) != 0));
                        break;
                    }
                    case 19: {
                        final int byte602 = parseHexInt(buf, 6, 1, false);
                        values[index] = (byte602 & 0x10) != 0 ? 1 : 0;
                        params[index].updateValues((byte602 & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte602 & 0x10) != 0));
                        break;
                    }
                    case 20: {
                        final int byte603 = parseHexInt(buf, 6, 1, false);
                        values[index] = (byte603 & 0x08) != 0 ? 1 : 0;
                        params[index].updateValues((byte603 & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (byte603 & 0x08) != 0));
                        break;
                    }
                    case 21: {
                        // Scaled by 0.01, so raw 123 becomes 1.23 and is shown with two decimals.
                        final float bt7xx = parseHexInt(buf, 13, 1, false) * 0.01f;
                        values[index] = bt7xx;
                        // String.format without a Locale uses the device default, so the decimal
                        // separator may be a comma. The method's SuppressLint accepts this.
                        params[index].updateValues(String.format("%.2f", bt7xx));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, bt7xx));
                        break;
                    }
                    case 22: {
                        // Linear scale with an offset: raw 64 gives 64 × 0.625 − 40 = 0.0, raw 0
                        // gives −40.0, and raw 255 gives 119.375, shown as 119.4.
                        final float b14 = parseHexInt(buf, 16, 1, false) * 0.625f - 40.0f;
                        values[index] = b14;
                        params[index].updateValues(String.format("%.1f", b14));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, b14));
                        break;
                    }
                    case 23: {
                        // Raw 100 gives 100 × 0.032 + 8 = 11.2, shown as 11.20. Raw 0 gives the
                        // minimum, 8.00.
                        final float b15 = parseHexInt(buf, 17, 1, false) * 0.032f + 8.0f;
                        values[index] = b15;
                        params[index].updateValues(String.format("%.2f", b15));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, b15));
                        break;
                    }
                    case 24: {
                        // Uses integer arithmetic: raw 50 gives 0, raw 0 gives −100 and raw 255
                        // gives 410.
                        final int b17 = parseHexInt(buf, 19, 1, false) * 2 - 100;
                        values[index] = b17;
                        params[index].updateValues(String.valueOf(b17));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, b17));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes an A3 reply into indexes 25 and 26, each a raw value times 20, so raw 40 gives 800.
     * The catch moves on with an explicit continue, which has the same effect as the empty catch
     * blocks in the other parsers.
     */
    @SuppressLint("DefaultLocale")
    private void parseTimingGroup(String timingParams) {
        for (int index : enabledIndexes) {
            try {
                switch (index) {
                    case 25: {
                        int lower = parseHexInt(timingParams,14, 1,false) * 20;
                        values[index] = lower;
                        params[index].updateValues(String.valueOf(lower));
                        if(Main.onTolerances) params[index].setIndex(checkFloatLimit(index, lower));
                        break;
                    }
                    case 26: {
                        int upper = parseHexInt(timingParams,15, 1,false) * 20;
                        values[index] = upper;
                        params[index].updateValues(String.valueOf(upper));
                        if(Main.onTolerances) params[index].setIndex(checkFloatLimit(index, upper));
                        break;
                    }
                }
            }
            catch(IndexOutOfBoundsException i) {
                continue;
            }
        }
    }

    /**
     * Decodes an A4 reply for indexes 27–39. Indexes 27–36 are yes/no flag bits, 37 is a raw
     * value, 38 is a wider value scaled by 0.004, and 39 is a scaled value with an offset.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupB(String buf) {
        for (int index : enabledIndexes) {
            try {
                switch (index) {
                    case 27: {
                        final int p = parseHexInt(buf, 2, 1, false);
                        values[index] = (p & 0x80) != 0 ? 1 : 0;
                        params[index].updateValues((p & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (p & 0x80) != 0));
                        break;
                    }
                    case 28: {
                        final int paramByte02 = parseHexInt(buf, 2, 1, false);
                        values[index] = (paramByte02 & 0x40) != 0 ? 1 : 0;
                        params[index].updateValues((paramByte02 & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (paramByte02 & 0x40) != 0));
                        break;
                    }
                    case 29: {
                        final int b4 = parseHexInt(buf, 2, 1, false);
                        values[index] = (b4 & 0x20) != 0 ? 1 : 0;
                        params[index].updateValues((b4 & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b4 & 0x20) != 0));
                        break;
                    }
                    case 30: {
                        final int b36 = parseHexInt(buf, 2, 1, false);
                        values[index] = (b36 & 0x10) != 0 ? 1 : 0;
                        params[index].updateValues((b36 & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b36 & 0x10) != 0));
                        break;
                    }
                    case 31: {
                        final int b37 = parseHexInt(buf, 2, 1, false);
                        values[index] = (b37 & 0x04) != 0 ? 1 : 0;
                        params[index].updateValues((b37 & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b37 & 0x04) != 0));
                        break;
                    }
                    case 32: {
                        final int b38 = parseHexInt(buf, 2, 1, false);
                        values[index] = (b38 & 0x02) != 0 ? 1 : 0;
                        params[index].updateValues((b38 & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b38 & 0x02) != 0));
                        break;
                    }
                    case 33: {
                        final int b029 = parseHexInt(buf, 3, 1, false);
                        values[index] = (b029 & 0x40) != 0 ? 1 : 0;
                        params[index].updateValues((b029 & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b029 & 0x40) != 0));
                        break;
                    }
                    case 34: {
                        final int b032 = parseHexInt(buf, 3, 1, false);
                        values[index] = (b032 & 0x10) != 0 ? 1 : 0;
                        params[index].updateValues((b032 & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b032 & 0x10) != 0));
                        break;
                    }
                    case 35: {
                        final int b033 = parseHexInt(buf, 3, 1, false);
                        values[index] = (b033 & 0x08) != 0 ? 1 : 0;
                        params[index].updateValues((b033 & 0x08) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b033 & 0x08) != 0));
                        break;
                    }
                    case 36: {
                        final int b040 = parseHexInt(buf, 4, 1, false);
                        values[index] = (b040 & 0x04) != 0 ? 1 : 0;
                        params[index].updateValues((b040 & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances)
                            params[index].setIndex(checkBoolLimit(index, (b040 & 0x04) != 0));
                        break;
                    }
                    case 37: {
                        // Stored, shown and checked without scaling.
                        final int timB2 = parseHexInt(buf, 14, 1, false);
                        values[index] = timB2;
                        params[index].updateValues(String.valueOf(timB2));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, timB2));
                        break;
                    }
                    case 38: {
                        // Read with width 2 instead of 1, then scaled, so raw 1000 gives 4.0.
                        float timW2 = parseHexInt(buf, 15, 2, false) * 0.004f;
                        values[index] = timW2;
                        params[index].updateValues(String.format("%.1f", timW2));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, timW2));
                        break;
                    }
                    case 39: {
                        // Raw 63 gives 63 × 0.375 − 23.625 = 0.0, and raw 0 gives −23.625, shown
                        // as −23.6.
                        final float timB4 = parseHexInt(buf, 17, 1, false) * 0.375f -
                                23.625f;
                        values[index] = timB4;
                        params[index].updateValues(String.format("%.1f", timB4));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, timB4));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Stores the A5 value for index 40 as an unscaled integer. It reads the same (12, 2) position
     * as validateRangeParam, but through parseHexInt instead of parseReversedHexInt.
     */
    private void parseSingleParam(String singleParamArray) {
        for (int index : enabledIndexes) {
            try {
                switch (index) {
                    case 40: {
                        final int fl06 = parseHexInt(singleParamArray, 12, 2, false);
                        values[index] = fl06;
                        params[index].updateValues(String.valueOf(fl06));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, fl06));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes the A6 reply for indexes 41 and 42.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupC(String buf) {
        for (int index : enabledIndexes) {
            float val;
            try {
                switch (index) {
                    case 41: {
                        // Each step is 0.392, so raw 255 gives 99.96, printed without decimals as
                        // 100.
                        val = parseHexInt(buf, 16, 1, false) * 0.392f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.0f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 42: {
                        // Raw 250 gives 2.50.
                        val = parseHexInt(buf, 18, 1, false) * 0.01f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.2f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes the A7 reply. Index 43 uses the same 0.392 scale as index 41, and index 44 is a
     * width-2 value shown unscaled.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupD(String buf) {
        for (int index : enabledIndexes) {
            try {
                switch (index) {
                    case 43: {
                        float val = parseHexInt(buf, 15, 1, false) * 0.392f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.0f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 44: {
                            int b3 = parseHexInt(buf, 16,2,false);
                            values[index] = b3;
                            params[index].updateValues(String.valueOf(b3));
                            if(Main.onTolerances) params[index].setIndex(checkFloatLimit(index, b3));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes the A9 reply for indexes 45–52. Whole-number values are stored as floats and cast
     * back to int only for display.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupE(String buf) {
        for (int index : enabledIndexes) {
            float val;
            try {
                switch (index) {
                    case 45: {
                        // Raw 0 gives 10.3, and raw 100 gives 37 + 10.3 = 47.3.
                        val = parseHexInt(buf, 5, 1, false) * 0.37f + 10.3f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.1f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 46: {
                        val = parseHexInt(buf, 6, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 47: {
                        // Same scale as index 22, so raw 64 gives 0.0.
                        val = parseHexInt(buf, 7, 1, false) * 0.625f - 40.0f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.1f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 48: {
                        val = parseHexInt(buf, 11, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 49: {
                        val = parseHexInt(buf, 12, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 50: {
                        // Negative slope: the value falls as the raw value rises. Raw 45 gives
                        // −16.65 + 104.65 = 88.0, and each further step lowers it by 0.37.
                        val = -0.37f * parseHexInt(buf, 13, 1, false) + 104.65f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.1f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 51: {
                        val = parseHexInt(buf, 14, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 52: {
                        // Raw 100 gives 37.5.
                        val = parseHexInt(buf, 15, 1, false) * 0.375f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.1f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes the AA reply into unscaled indexes 53 and 54. It formats only with String.valueOf,
     * so it carries no DefaultLocale suppression.
     */
    private void parseSensorGroupF(String buf) {
        for (int index : enabledIndexes) {
            float val;
            try {
                switch (index) {
                    case 53: {
                        val = parseHexInt(buf, 5, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 54: {
                        val = parseHexInt(buf, 6, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes the AB reply. Index 55 is raw, and index 56 uses the 0.392 scale and is shown
     * without decimals.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupG(String buf) {
        for (int index : enabledIndexes) {
            try {
                float val;
                switch (index) {
                    case 55: {
                        val = parseHexInt(buf, 6, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 56: {
                        val = parseHexInt(buf, 7, 1, false) * 0.392f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.0f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }
    }

    /**
     * Decodes the AD reply. Index 57 scales raw by 100/255, so 255 gives 100 and 128 gives about
     * 50.2, shown as 50. Indexes 58 and 59 are raw.
     */
    @SuppressLint("DefaultLocale")
    private void parseSensorGroupH(String buf) {

        for (int index : enabledIndexes) {
            float val;
            try {
                switch (index) {
                    case 57: {
                        val = parseHexInt(buf, 12, 1, false) * 100.0f / 255.0f;
                        values[index] = val;
                        params[index].updateValues(String.format("%.0f", val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 58: {
                        val = parseHexInt(buf, 20, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                    case 59: {
                        val = parseHexInt(buf, 21, 1, false);
                        values[index] = val;
                        params[index].updateValues(String.valueOf((int) val));
                        if (Main.onTolerances)
                            params[index].setIndex(checkFloatLimit(index, val));
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException iOOBE) {
            }
        }

    }

    /**
     * Turns the AE reply into text for secondary indexes 0–16, using bits of the values at
     * positions 2 to 6. The text is on/off, yes/no, active/inactive or allowed/forbidden. Only
     * text is updated: no values slot is written and no tolerance check runs, so the secondary
     * rows do not feed the log that handleParamResponse writes.
     */
    private void parseFlagFields(String paramArray) {
        for (int fIndex : secondaryIndexes) {
                try {
                    String flagValue;
                    switch (fIndex) {
                        case 0:
                            flagValue = (parseHexInt(paramArray, 2, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 1:
                            flagValue = (parseHexInt(paramArray, 2, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 2:
                            flagValue = (parseHexInt(paramArray, 2, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 3:
                            flagValue = (parseHexInt(paramArray, 2, 1, false) & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 4:
                            flagValue = (parseHexInt(paramArray, 2, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 5:
                            flagValue = (parseHexInt(paramArray, 3, 1, false) & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                            break;
                        case 6:
                            flagValue = (parseHexInt(paramArray, 3, 1, false) & 0x04) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 7:
                            flagValue = (parseHexInt(paramArray, 3, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 8:
                            flagValue = (parseHexInt(paramArray, 3, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 9:
                            flagValue = (parseHexInt(paramArray, 4, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 10:
                            flagValue = (parseHexInt(paramArray, 5, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 11:
                            flagValue = (parseHexInt(paramArray, 5, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 12:
                            flagValue = (parseHexInt(paramArray, 5, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 13:
                            flagValue = (parseHexInt(paramArray, 5, 1, false) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 14:
                            flagValue = (parseHexInt(paramArray, 5, 1, false) & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                            break;
                        case 15:
                            flagValue = (parseHexInt(paramArray, 6, 1, false) & 0x20) != 0 ? DiagStrings.active : DiagStrings.inactive;
                            break;
                        case 16:
                            flagValue = (parseHexInt(paramArray, 6, 1, false) & 0x40) != 0 ? DiagStrings.allowed : DiagStrings.forbidden;
                            break;
                        default:
                            // Indexes without a case skip the rest of the iteration here, so
                            // flagValue is always assigned before updateValues reads it.
                            continue;
                    }

                    // params must point at secondaryViews at this point. handleParamResponse calls
                    // this method only while itemIndex is 3, and it always sets itemIndex 3
                    // together with that array.
                    params[fIndex].updateValues(flagValue);
                } catch (IndexOutOfBoundsException i) {
                    continue;
                }
        }
    }

    /**
     * Handles one "61" or "7F21" reply and decides the next request. It returns false when it has
     * already sent one, so handleReply does not send a second. The checks below are separate ifs,
     * not else-ifs: a "61AE" reply runs the first block and then the "61" block, which sees any
     * itemIndex and commandIndex the first block just set.
     */
    public boolean handleParamResponse(String buffer) {
        // commandIndex 0 marks the start of a new primary cycle, so the previous cycle's values
        // are logged as one row before they are cleared.
        if (commandIndex == 0) {
            // Сохраняем строку значений в лог
            final float[] indice = new float[enabledIndexes.length + 1];
            // Row layout: element 0 is the cycle's timestamp from the last values slot, followed
            // by one value per enabled index in list order. Example: enabled indexes {0, 22} give
            // [time, values[0], values[22]].
            indice[0] = values[values.length - 1];
            for (int i = 0; i < indice.length - 1; i++) {
                int index  = enabledIndexes[i];
                indice[i+1] = values[index];
            }
            FloatArrayUtil.addFloats(indice);
            // Because of this reset, an index whose field is missing from every reply in the next
            // cycle is logged as 0.
            Arrays.fill(values, 0);
            // Seconds since Main.startTime, so 2500 ms elapsed is stored as 2.5.
            values[values.length - 1] = (System.currentTimeMillis() - Main.startTime)/1000f;
        }

        boolean shouldRequestNextParam = true;

        if(buffer.startsWith("61AE")) {
            // AE was answered while the secondary list is active. The flags are shown first. Then,
            // if the primary button is selected, polling switches to the primary list and restarts
            // its cycle; otherwise a queued menu command is sent if there is one.
            if(itemIndex == 3) {
                parseFlagFields(buffer);
                secondaryAdapter.refresh();
                if(selectedButtonId == R.id.buttonParam01)
                {
                    params = primaryViews;
                    setListAdapter(primaryAdapter);
                    itemIndex = 1;
                    commandIndex = 0;
                    sender.onData(paramPrefix + commandNames[commandIndex]);
                    shouldRequestNextParam = false;
                }
                else
                {
                    if(pendingCommand.length() != 0) {
                        sender.onData(pendingCommand);
                        shouldRequestNextParam = false;
                    }
                }
            }
            else {
                // An AE reply while the primary list is active only restarts the primary cycle.
                commandIndex = 0;
            }
        }

        if(buffer.startsWith("61")) {
            // Only the primary list consumes A-code replies. Each check compares the two
            // characters at position 2, so at most one parser runs per reply.
            if(itemIndex == 1) {
                if (buffer.startsWith("A2", 2)) parseSensorGroupA(buffer);
                if(buffer.startsWith("A3", 2)) parseTimingGroup(buffer);
                if(buffer.startsWith("A4", 2)) parseSensorGroupB(buffer);
                if(buffer.startsWith("A5", 2)) {
                    // The range check runs before the value is parsed, and only when tolerances
                    // are on.
                    if (Main.onTolerances) validateRangeParam(buffer);
                    parseSingleParam(buffer);
                }
                if(buffer.startsWith("A6", 2)) parseSensorGroupC(buffer);
                if(buffer.startsWith("A7", 2)) parseSensorGroupD(buffer);
                if(buffer.startsWith("A9", 2)) parseSensorGroupE(buffer);
                if(buffer.startsWith("AA", 2)) parseSensorGroupF(buffer);
                if(buffer.startsWith("AB", 2)) parseSensorGroupG(buffer);
                if(buffer.startsWith("AD", 2)) parseSensorGroupH(buffer);

                primaryAdapter.refresh();
                // Advances through the primary codes and wraps before the last entry. Example:
                // with A5, A2, A3, AE (length 4), this step yields 1, 2 and then 0, so it never
                // reaches AE at index 3.
                commandIndex = commandIndex < commandNames.length - 2 ? commandIndex + 1 : 0;

                // The switch to the secondary list happens only after the current primary reply is
                // fully processed, and the request sent next is AE.
                if(selectedButtonId == R.id.buttonParam03) {
                    params = secondaryViews;
                    setListAdapter(secondaryAdapter);
                    itemIndex = 3;
                    commandIndex = commandNames.length - 1;
                    sender.onData(paramPrefix + commandNames[commandIndex]);
                    shouldRequestNextParam = false;
                }
                else
                {
                    // pendingCommand is sent instead of the next parameter request. It is not
                    // cleared here; handleReply clears it when a 70, 7F30, 50 or 7F10 reply
                    // arrives, so until then each data reply sends it again.
                    if(pendingCommand.length() != 0)
                    {
                        sender.onData(pendingCommand);
                        shouldRequestNextParam = false;
                    }
                }
            }
            else {
                // A data reply while the secondary list is active points commandIndex back at AE.
                commandIndex = commandNames.length - 1;
            }
        }

        // Handles a "7F21" reply. A queued menu command takes priority; otherwise polling restarts
        // at the first request of the selected list, and the adapter is swapped only if that list
        // is not already shown.
        if(buffer.startsWith("7F21")) {
            if(pendingCommand.length() != 0) {
                sender.onData(pendingCommand);
                shouldRequestNextParam = false;
            }
            else if(selectedButtonId == R.id.buttonParam01)
            {
                if(itemIndex != 1) {
                    params = primaryViews;
                    setListAdapter(primaryAdapter);
                }
                itemIndex = 1;
                commandIndex = 0;
                sender.onData(paramPrefix + commandNames[commandIndex]);
                shouldRequestNextParam = false;
            }
            else if(selectedButtonId == R.id.buttonParam03)
            {
                if(itemIndex != 3) {
                    params = secondaryViews;
                    setListAdapter(secondaryAdapter);
                }
                itemIndex = 3;
                commandIndex = commandNames.length - 1;
                sender.onData(paramPrefix + commandNames[commandIndex]);
                shouldRequestNextParam = false;
            }
        }

        // Runs for every reply that reaches this method, whichever branches ran above.
        updateFontMenuTitle();
        return shouldRequestNextParam;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // sender is bound before super.onActivityCreated, so later sender.onData calls have a
        // target.
        try {
            // The host activity must implement ParamEventListener. Otherwise the cast error is
            // thrown again with a readable message.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException ex) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }

        super.onActivityCreated(savedInstanceState);
        View view = getActivity().findViewById(android.R.id.list);
        // The long-click listener is attached only when the activity has a list view and that view
        // is visible.
        if (view != null && view.getVisibility() == View.VISIBLE)
            getListView().setOnItemLongClickListener(new PrimaryLongClickListener(this));
    }

	/**
	 * Entry point for every reply. It first applies any pending list rebuild, strips spaces, then
	 * routes the reply by prefix. Only the "61" and "7F21" branches can suppress the final
	 * request. After any other branch, the current commandIndex is requested again whenever
	 * connectionState2 is not 0.
	 */
	@Override
	public void handleReply(String buffer) {
        // In demo mode the reply is dropped once checkDemoLimit returns false, and no new request
        // is sent.
        if(Main.demoMode && !checkDemoLimit()) return;
        // onParamsChanged and onPanelChanged only set paramsLoaded. The rebuild itself runs here,
        // on the reply path, before the reply is handled.
        if(paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
		// Replies may arrive as space-separated hex, so "61 A2 80" becomes "61A280", and prefixes
		// and positions are compared on the compact form.
		buffer = buffer.replace(" ", "");
        boolean shouldRequestNextParam = true;

		if (buffer.length() > 3 && buffer.startsWith("61"))
        {
            // Parameter replies are processed only when connectionState2 is 15. In any other
            // non-zero state, the request at the end is still sent.
            if(Main.connectionState2 == 15) shouldRequestNextParam = handleParamResponse(buffer);
        }
        else if(buffer.length() > 4 && buffer.startsWith("7F21"))
        {
            if(Main.connectionState2 == 15) shouldRequestNextParam = handleParamResponse(buffer);
        }
        else if (buffer.length() > 2 && buffer.startsWith("70"))
        {
            // A "70" reply answers a menu command, so the queued command is dropped before
            // handleResponse may queue a new one.
            pendingCommand = "";
            if(Main.connectionState2 == 15) handleResponse(buffer);
        }
        else if (buffer.length() > 4 && buffer.startsWith("7F30"))
        {
            pendingCommand = "";
            // A "7F30" reply only drops the queued command and shows R.string.error_im.
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        }
        else if (buffer.length() >= 2 && buffer.startsWith("50"))
        {
            pendingCommand = "";
            // Selects the checked menu item again, which reopens its dialog and may queue a new
            // command through onIndexSelected.
            if(imMenu.getCheckedIM() != -1) onIndexSelected(imMenu.getCheckedIM());
        }
        else if (buffer.length() > 4 && buffer.startsWith("7F10"))
        {
            pendingCommand = "";
            if(imMenu.getCheckedIM() != -1) onIndexSelected(imMenu.getCheckedIM());
        }

        // Необходимо запросить след. параметры
        if(shouldRequestNextParam && Main.connectionState2 != 0) sender.onData(paramPrefix + commandNames[commandIndex]);
	}

    /**
     * Returns no view when there is no container. Otherwise it wires the two list buttons and the
     * item menu, fills errorCodes, rebuilds the lists and loads the tolerance file, in that order.
     * The radio listener is installed last.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container == null) {
            return null;
        }

        this.rootView = inflater.inflate(R.layout.params_ems3132, container, false);

        this.modeGroup = rootView.findViewById(R.id.rgpForHidden);
        this.firstModeButton = rootView.findViewById(R.id.buttonParam01);
        this.firstModeButton.setBackgroundResource(Main.buttonBackground);
        this.secondModeButton = rootView.findViewById(R.id.buttonParam03);
        this.secondModeButton.setBackgroundResource(Main.buttonBackground);

        imMenu = this.rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.ems3132_im_menu);

        // errorCodes is filled only while it is still null, so later calls keep the first result.
        ensureParamRanges();
        clearSelection();
        loadConfigFileStorage();

        this.modeGroup.setOnCheckedChangeListener(new ParamRadioListener2(this));

        return this.rootView;
    }

    /**
     * Creates errorCodes with four slots, one per table: primaryIndexes, primaryRefIds,
     * secondaryIndexDefaults and secondaryRefIds. Each table is passed to
     * FragmentParams.getArrayInt with its own pair of numbers.
     */
    private void ensureParamRanges() {
        if (errorCodes == null) {
            errorCodes = new int[4];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), primaryIndexes, 13, 8);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), primaryRefIds, 18, 7);
            errorCodes[2] = FragmentParams.getArrayInt(MainApp.getAppContext(), secondaryIndexDefaults, 23, 8);
            errorCodes[3] = FragmentParams.getArrayInt(MainApp.getAppContext(), secondaryRefIds, 11, 7);
        }
    }

    /**
     * Resets the row index of every row in both lists to 0 and defers the rebuild: the next
     * handleReply sees paramsLoaded and calls clearSelection. The null checks cover calls made
     * before clearSelection has built the lists.
     */
    @Override
    public void onParamsChanged() {
        if(enabledIndexes != null && primaryViews != null) for(int i : enabledIndexes) primaryViews[i].setIndex(0);
        if(secondaryIndexes != null && secondaryViews != null) for(int i : secondaryIndexes) secondaryViews[i].setIndex(0);
        paramsLoaded = true;
    }

    /**
     * Only schedules the rebuild; the rows are left unchanged until clearSelection replaces them.
     */
    @Override
    public void onPanelChanged() {
        paramsLoaded = true;
    }

    /**
     * Builds description keys as "param_" plus the name id found at each primaryIndexes entry, in
     * primaryIndexes order. The raw ArrayList is then copied into a String array by casting each
     * element.
     */
    @Override
    public String[] getParamNames() {
        final int[] indexes = primaryIndexes;
        final int[] nameIds = primaryRefIds;
        final ArrayList v = new ArrayList();

        for(int index : indexes) v.add(DiagStrings.getDescription("param_" + nameIds[index]));
        String[] ret = new String[v.size()];
        for(int i = 0; i < v.size(); i++){
            ret[i] = (String) v.get(i);
        }
        return ret;
    }

    /**
     * Rebuilds everything that depends on the selection. When checkErrors fails, nothing changes,
     * not even super.clearSelection. Order matters: enabledIndexes must exist before
     * buildCommandList, commandNames before commandIndex is chosen, and the view arrays before
     * params points at them.
     */
    @Override
    public void clearSelection() {
        if(!checkErrors()) return;

        super.clearSelection();

        paramSet = new SelectedParamsStore();

        // One slot per possible index plus one extra; the last slot holds the cycle timestamp that
        // handleParamResponse writes and logs.
        values = new float[maxOf(primaryIndexes)+2];
        enabledIndexes = mapParamIndices(primaryIndexes);
        primaryNameIds = primaryRefIds;
        secondaryIndexes = secondaryIndexDefaults;
        secondaryNameIds = secondaryRefIds;

        buildCommandList();
        // The primary list starts at its first code, and the secondary list starts at AE, the last
        // code.
        commandIndex = selectedButtonId == R.id.buttonParam01 ? 0 : commandNames.length - 1;
        sendParamRequests(enabledIndexes, primaryNameIds);

        // Sized by the largest enabled index so that views can be addressed by parameter index.
        primaryViews = new DataSeries[maxOf(enabledIndexes)+1];
        primaryItems = createParams(enabledIndexes, primaryNameIds, primaryViews);
        primaryAdapter = new ParamAdapter(getActivity(), primaryItems);

        secondaryViews = new DataSeries[maxOf(secondaryIndexes)+1];
        secondaryItems = createParams(secondaryIndexes, secondaryNameIds, secondaryViews);
        secondaryAdapter = new ParamAdapter(getActivity(), secondaryItems);

        // limits shares the same array object as tables; it is not a copy.
        limits = tables;

        // itemIndex 1 means the primary list is shown and polled, and 3 means the secondary list
        // is.
        if(selectedButtonId == R.id.buttonParam01)
        {
            params = primaryViews;
            setListAdapter(primaryAdapter);
            updateFontMenuTitle();
            itemIndex = 1;
        }
        else
        {
            params = secondaryViews;
            setListAdapter(secondaryAdapter);
            updateFontMenuTitle();
            itemIndex = 3;
        }
    }

    /**
     * Restores the radio button from the static selection and restarts polling at the first
     * request of that list. An empty string is sent instead when checkErrors fails.
     */
    @Override
    public void onResume(){
        super.onResume();

        if(selectedButtonId == R.id.buttonParam01) {
            firstModeButton.setChecked(true);
            commandIndex = 0;
            itemIndex = 1;
        }
        if(selectedButtonId == R.id.buttonParam03) {
            secondModeButton.setChecked(true);
            commandIndex = commandNames.length-1;
            itemIndex = 3;
        }

        sender.onData(checkErrors() ? paramPrefix + commandNames[commandIndex] : "");
    }

    /**
     * If Main.ebuRaw is set and no detection is running, a selection only queues ebuRaw, marks
     * detection as started and checks the item, without opening its dialog. Otherwise any open
     * dialog is closed, and a command for the previously selected item is queued: readPrefix plus
     * the first two characters of its code plus "1100". The new item is then recorded and its
     * dialog shown.
     */
    @Override
    public void onIndexSelected(int index) {
        if (!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            imMenu.setCheckedIM(index);
            return;
        }
        removeImDialog();
        if(lastSelectedIm > -1) pendingCommand = readPrefix + imMenu.getCode(lastSelectedIm).substring(0,2) + "1100";
        lastSelectedIm = index;
        imMenu.setCheckedIM(index);
        showImDialog(index);
        awaitingImReply = false;
    }

    /**
     * Handles a "70" reply. Characters 2–3 name the item, and names not found are ignored.
     * Characters 4–5 hold the result. "01" shows im_disabled when characters 6–7 are "00" and
     * im_enabled otherwise. "11" (length over 7) or "00" (length over 5) queue readPrefix + code
     * prefix + "010A", but only while awaitingImReply is true. Example: "703A0100" has length 8
     * and shows im_disabled.
     */
    @Override
    public void handleResponse(String buffer) {
        final int len = buffer.length();
        int idx = (len > 3) ? findItemIndex(buffer.substring(2, 4)) : -1;
        if(idx < 0) return;

        final String code = imMenu.getCode(idx);

        if(len > 7 && buffer.startsWith("01", 4)) {
            final boolean disabled = buffer.startsWith("00", 6);
            Toast.makeText(getActivity().getBaseContext(), disabled ? R.string.im_disabled : R.string.im_enabled, Toast.LENGTH_SHORT).show();
        }
        else if(len > 7 && buffer.startsWith("11", 4)) {
            if(awaitingImReply) pendingCommand = readPrefix + code.substring(0, 2) + "010A";
        }
        else if(len > 5 && buffer.startsWith("00", 4)) {
            if(awaitingImReply) pendingCommand = readPrefix + code.substring(0, 2) + "010A";
        }
    }

    /**
     * Unchecks the menu and closes the dialog, then queues readPrefix plus the first two code
     * characters plus "1100" for the cleared item. This is the same form onIndexSelected queues
     * for a previous item.
     */
    @Override
    public void onIndexCleared(int index) {
        imMenu.clearChecked();
        lastSelectedIm = -1;
        removeImDialog();
        pendingCommand = readPrefix + imMenu.getCode(index).substring(0,2) + "1100";
        awaitingImReply = false;
    }

    /**
     * Returns the table of a newly built CompactValueTable, not the tables field loaded from the
     * file.
     */
    @Override
    public Object[][][] getLimits() {
        return new CompactValueTable().getTable();
    }

    @Override
    public void onRefresh(){
        // A new SaveStateThread5 is started on each call, and nothing here waits for it to finish.
        new SaveStateThread5(this).start();
    }
    // Отображение диалога управления ИМ
    public void showImDialog(int imPosition) {
        // The item code is split on "Y", and the parts are handed to the on and off button
        // listeners.
        final String[] codes = imMenu.getCode(imPosition).split("Y");
        final LinearLayout view = getActivity().findViewById(R.id.imDialogView);
        // Inflated with the container as parent but not attached, then added explicitly at the end
        // so the container's layout params apply.
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, view, false);
        dialogView.setBackgroundResource(Main.buttonBackground);
        TextView text = dialogView.findViewById(R.id.nameIMselected);
        text.setText(imMenu.getItemLabel(imPosition));
        Button bt = dialogView.findViewById(R.id.imButtonOn);
        bt.setBackgroundResource(Main.buttonBackground);
        bt.setOnClickListener(new CodeSendClickListener(this, codes));
        bt = dialogView.findViewById(R.id.imButtonOff);
        bt.setBackgroundResource(Main.buttonBackground);
        bt.setOnClickListener(new CommandClickListener(this,codes));
        bt = dialogView.findViewById(R.id.imButtonClose);
        bt.setBackgroundResource(Main.buttonBackground);
        bt.setOnClickListener(new ButtonClickListener(this));
        view.addView(dialogView);
    }
    /**
     * Used when there is no tolerance file or the file yields no table.
     */
    public void createDefaultParams(){
        CompactValueTable values = new CompactValueTable();
        tables = values.getTable();
    }
    // Определить файл, в который пишется информация
    public void loadConfigFileStorage(){
        // The file name is keyed by Main.ecuCode, so each code keeps its own tolerance file under
        // Main.dataDir.
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.ecuCode + ".cfg");

        if(file.exists()) {
            // try-with-resources closes the FileInputStream; the ObjectInputStream is closed
            // explicitly only after a successful read.
            try (FileInputStream src = new FileInputStream(file)) {
                ObjectInputStream s = new ObjectInputStream(src);
                Object obj = s.readObject();
                // Objects of any other type are ignored, and tables stays as it was.
                if(obj instanceof CompactValueTable) tables = ((CompactValueTable) obj).getTable();
                s.close();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Reached after a failed or ignored read. If tables is still null, the defaults are
            // built and written back so the next load finds a CompactValueTable. If tables already
            // holds a value from an earlier load, this step is skipped.
            if(tables == null) {
                createDefaultParams();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ObjectOutputStream s = new ObjectOutputStream(out);
                    CompactValueTable values = new CompactValueTable();
                    values.setTable(tables);
                    s.writeObject(values);
                    s.flush();
                    s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // Without a file the defaults stay in memory only; no file is created on this path.
            createDefaultParams();
        }
    }

}
