/*
 * Polls an ECU for two parameter sets, one requested with "2101" and answered with "6101", the
 * other with "2103" and "6103", and shows the decoded readings in one of two lists chosen by a
 * radio button. handleReply strips spaces from each reply and routes it: parameter replies and
 * "7F21" negative replies go to handleModeMessage, "70" replies to handleResponse, and "7F30"
 * replies close the control dialog. Values from the first set go into the inherited values array,
 * a copy of which is logged through FloatArrayUtil on the next reply; values from the second set
 * are only displayed. The fields itemIndex, modeIndex, limits, params and pendingCommand are
 * shared between the handlers and decide which request handleReply repeats. onCreateView builds
 * the views, runs initTables and clearSelection, then loads or creates the limit tables; onResume
 * sends the first request.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.settings.ParamTable;

/**
 * Parameter screen for one ECU family; it uses fields inherited from FragmentParams (values,
 * params, limits, itemIndex, sender, pendingCommand, rangeIndex) as the state its reply handlers
 * share.
 */
public class ParamFragment4 extends FragmentParams {
    // Id of the radio button selected by the user.
    static int selectedParamId = R.id.buttonParam01;

    /**
     * Label table for the first parameter set, set by clearSelection to paramLabelsMode1 or
     * paramLabelsMode2 from bit 0 of Main.ecuCode and passed with activeIndices to
     * sendParamRequests and createParams.
     */
    int[] codeTable;
    /**
     * Label table for the second set; clearSelection always sets it to paramLabelsSecondary.
     */
    int[] codeTableSecondary;
    /**
     * Parameter ids of the first set, from mapParamIndices; applyParamValues switches on each of
     * them, and their order is the column order of every logged data line.
     */
    int[] activeIndices;
    /**
     * Parameter ids of the second set, taken straight from paramIdsSecondary without mapping;
     * applySecondaryValues switches on them.
     */
    int[] secondaryIndices;
    /**
     * Limit table for the first set, either the grid or the levels of a ParamTable depending on
     * bit 0 of Main.ecuCode; parseHeader reads its entry 13 for the RPM range.
     */
    Object[][][] modeOneTable;
    /**
     * Limit table for the second set, from the presets of a ParamTable.
     */
    Object[][][] modeThreeTable;
    /**
     * List items built by createParams for the first set and handed to activeAdapter.
     */
    ArrayList activeItems;
    /**
     * List items for the second set, handed to secondaryAdapter.
     */
    ArrayList secondaryItems;
    /**
     * Display series for the first set, sized by clearSelection to the largest id plus one so each
     * id indexes its own entry; slots for unused ids stay null.
     */
    DataSeries[] activeParams;
    /**
     * Display series for the second set, sized and indexed the same way by the ids in
     * secondaryIndices.
     */
    DataSeries[] secondaryParams;
    /**
     * Adapter for the first-set list; handleModeMessage refreshes it after each decoded "6101"
     * reply.
     */
    ParamAdapter activeAdapter;
    /**
     * Adapter for the second-set list, refreshed after each decoded "6103" reply.
     */
    ParamAdapter secondaryAdapter;

    /**
     * Holds the two set buttons; onCreateView attaches ParamRadioListener to it.
     */
    RadioGroup paramRadioGroup;
    /**
     * Buttons for the first and second set; onResume checks whichever matches selectedParamId.
     */
    RadioButton radioParam01, radioParam03;

    /**
     * Ids used when bit 0 of Main.ecuCode is set: clearSelection maps them into activeIndices,
     * getParamNames uses each entry as an index into paramLabelsMode1, and initTables passes the
     * array to getArrayInt.
     */
    int[] paramIdsMode1 =      {57, 104, 105, 62, 54, 110, 118, 38, 33, 112, 113, 38, 46, 121, 124, 43, 45, 81, 86, 7, 13, 87, 81, 15, 10, 95, 88, 13, 7, 33, 39, 117, 112, 37, 45, 121, 115, 45, 43, 103, 98, 48, 48, 101, 111, 59, 61, 106, 108, 3, 4, 87, 93, 11, 13, 55, 50, 97, 102, 55, 61, 73, 79, 29, 24, 79, 72, 19};

    /**
     * Ids used when bit 0 of Main.ecuCode is clear, handled the same way as paramIdsMode1 with
     * paramLabelsMode2.
     */
    int[] paramIdsMode2 =      {104, 62, 62, 62, 109, 106, 35, 41, 112, 38, 38, 38, 66, 11, 92, 46, 122, 47, 46, 45, 81, 86, 7, 13, 84, 2, 10, 10, 94, 91, 12, 120, 35, 119, 113, 117, 43, 44, 121, 115, 46, 120, 98, 96, 55, 48, 101, 111, 56, 104, 108, 108, 3, 4, 87, 93, 5, 93, 91, 89, 8, 101, 50, 58, 97, 49, 55, 53, 100, 77, 26, 18, 73, 25, 31, 29, 67};

    /**
     * Ids of the second set, shared by both ECU variants and used as they stand for
     * secondaryIndices.
     */
    int[] paramIdsSecondary =  {53, 101, 52, 96, 63, 99, 62, 38, 115, 39, 125, 39, 123, 21, 22, 79, 26};

    /**
     * Labels for the first variant; clearSelection passes it as codeTable, and getParamNames
     * builds a "param_" key from the entry at each id.
     */
    int[] paramLabelsMode1 = {103, 50, 102, 61, 97, 51, 101, 109, 102, 48, 30, 6, 36, 116, 32, 38, 34, 117, 231, 71, 44, 189, 40, 101, 231, 48, 41, 57, 41, 53, 44, 101, 41, 96, 101, 57, 100, 53, 98, 101, 111, 58, 110, 53, 105, 59, 109, 101, 102, 48, 117, 40, 118, 38, 118, 112, 112, 39, 101, 57, 124, 44, 120, 126, 122, 45, 123, 38, 100, 53, 66, 101, 71, 18, 70, 29, 65, 19, 98, 101, 65, 24, 101, 16, 78, 30, 78, 72, 102, 48, 75, 22, 100, 5, 83, 87, 85, 4, 101, 57, 81, 3, 98, 82, 94, 9, 95, 2, 100, 53, 94, 88, 102, 48, 101, 57, 100, 53, 98, 101};
    /**
     * Labels for the second variant, used like paramLabelsMode1 when bit 0 of Main.ecuCode is
     * clear.
     */
    int[] paramLabelsMode2 = {56, 102, 54, 102, 96, 55, 101, 49, 100, 53, 25, 14, 113, 35, 123, 39, 113, 39, 231, 79, 42, 177, 46, 53, 227, 101, 125, 98, 116, 100, 123, 98, 42, 97, 98, 57, 100, 53, 98, 101, 56, 104, 50, 104, 56, 108, 106, 49, 98, 57, 116, 36, 112, 118, 37, 119, 47, 115, 53, 98, 125, 40, 120, 34, 120, 40, 124, 122, 49, 98, 25, 100, 20, 64, 70, 21, 71, 31, 100, 53, 69, 77, 49, 75, 19, 79, 25, 79, 101, 49, 76, 22, 100, 5, 83, 87, 2, 86, 57, 100, 0, 84, 101, 6, 90, 0, 94, 14, 98, 101, 13, 95, 57, 100, 53, 98, 101, 49, 98, 57};
    /**
     * Labels for the second parameter set in both variants.
     */
    int[] paramLabelsSecondary = {56, 97, 55, 101, 50, 50, 98, 110, 97, 102, 55, 54, 102, 55, 56, 97, 102, 111, 97, 102, 55, 97, 97, 60, 108, 97, 102, 55, 56, 97, 58, 106, 63, 57, 55, 56, 97, 102, 55, 97, 102, 87, 89, 97, 102, 55, 97, 102, 55, 56};


    /**
     * Sets rangeIndex from a "6101" reply: 4 for a short or unreadable reply or an RPM outside the
     * limits, 2 for RPM with the flag bit set, 3 for RPM within limits and the flag clear, and 1
     * when both are zero. With the flag set and RPM zero, rangeIndex is not changed.
     * handleModeMessage calls it only when Main.onTolerances is set.
     */
    private void parseHeader(String message) {
        // A reply under 28 characters is rejected before any field is read.
        if (message.length() < 28) {
            rangeIndex = 4;
            return;
        }
        boolean isCheckEngine = false;
        int byte4 = 0, byte13 = 0;
        try {
            // The flag is bit 0x02 of field 4, the same bit that applyParamValues shows as id 51.
            byte4 = FragmentParams.parseHexInt(message, 4, 1, false);
            isCheckEngine = (byte4 & 0x2) != 0;
            // A reply too short for field 13 lands in the catch below and counts as out of range.
            byte13 = FragmentParams.parseHexInt(message, 13, 1, false);
        } catch (IndexOutOfBoundsException e) {
            rangeIndex = 4;
            return;
        }
        // Same scale as id 13 in applyParamValues: a field value of 20 gives 800.
        float rpm = byte13 * 40;
        if (rpm != 0 || isCheckEngine) {
            // Any nonzero RPM with the flag set gives 2 before the limits are looked at.
            if (rpm > 0 && isCheckEngine) {
                rangeIndex = 2;
                return;
            } else if (rpm > 0 && !isCheckEngine) {
                // The range check runs only when both the minimum and the maximum slot are filled;
                // with limits 600 and 1000, an RPM of 1200 gives 4 and an RPM of 800 gives 3.
                if (modeOneTable[13][3][minSlot] != null && modeOneTable[13][3][maxSlot] != null)
                    if (rpm < (Float) modeOneTable[13][3][minSlot] || rpm > (Float) modeOneTable[13][3][maxSlot]) {
                        // Out of limit condition.
                        rangeIndex = 4;
                        return;
                    }
                // RPM within the limits, or no limits present, gives 3.
                rangeIndex = 3;
                return;
            }
            // No RPM but the flag is set: the state is left unchanged.
            return;
        }
        // No RPM and the flag is clear.
        rangeIndex = 1;
    }


    /**
     * Works in two phases: it first logs the values left by the previous reply together with their
     * elapsed time, then clears the array and decodes the new reply. Each logged line therefore
     * carries the readings of the reply before the current one. Ids in activeIndices without a
     * case below stay 0.
     */
    @SuppressLint("DefaultLocale")
    private void applyParamValues (String message) {
        // Prepare data string for diagram.

        // Prepare a data chunk.
        int dataLineLength = activeIndices.length + 1;
        // One slot for the time plus one for each active id: three active ids give four floats,
        // time first, then values in activeIndices order.
        float[] valueLine = new float[dataLineLength];
        // Set elapsed time.
        valueLine[0] = values[values.length - 1];
        // Copy parameters from global list.
        for (int i = 0; i < dataLineLength - 1; i++)
            valueLine[i + 1] = values[activeIndices[i]];
        // Pass the chunk to the data log.
        FloatArrayUtil.addFloats(valueLine);

        // Reset the list of values; the last item holds the elapsed time.
        for (int i = 0; i < values.length; i++)
            values[i] = 0;
        // The last slot keeps seconds since Main.startTime, so 12500 ms gives 12.5; clearSelection
        // sizes values so this slot lies past every parameter id.
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;

        // Parse a message.
        for (int i : activeIndices)
            try {
                // For the flag ids the tens digit chooses the field and the last digit the bit, 1
                // shifted left by that digit: ids 0–7 use field 2, 40–46 field 3, 50–57 field 4,
                // 60–67 field 5, 70–77 field 6, 80–87 field 7, 90–97 field 8, 100–107 field 9 and
                // 110–111 field 23, so id 53 is field 4 bit 0x08. Ids such as 71, 82, 92 and 102
                // have no case. The try wraps only one id, so a short reply skips the unreadable
                // ids and keeps decoding the rest.
                switch (i) {
                    // Flags store 1 or 0, show yesNoLabels[0] when set and yesNoLabels[1] when
                    // clear, and are checked with checkBoolLimit only while Main.onTolerances is
                    // on.
                    case  0: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(0, (values[i] == 1.0f)));  break;
                    case  1: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(1, (values[i] == 1.0f)));  break;
                    case  2: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x04) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(2, (values[i] == 1.0f)));  break;
                    case  3: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(3, (values[i] == 1.0f)));  break;
                    case  4: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x10) != 0 ? 1 : 0;    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(4, (values[i] == 1.0f)));  break;
                    case  5: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(5, (values[i] == 1.0f)));  break;
                    case  6: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(6, (values[i] == 1.0f)));  break;
                    case  7: values[i] = (FragmentParams.parseHexInt(message, 2, 1, false) & 0x80) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(7, (values[i] == 1.0f)));  break;
                    // Id 10 subtracts 40 from field 10: a field value of 90 gives 50.
                    case 10: values[i] =  FragmentParams.parseHexInt(message,        10, 1, false) - 40;                          params[i].updateValues(String.valueOf((int)values[i]));                               if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(10, values[i]));          break;
                    // Id 11 depends on the ECU variant: with bit 0 of Main.ecuCode clear, (field +
                    // 128) × 14.7 / 256, so 128 gives 14.7; with it set, the read with the last
                    // argument true divided by 256, so a result of 64 gives 0.25.
                    case 11: values[i] = ((Main.ecuCode & 0x1) == 0 ? (FragmentParams.parseHexInt(message,  11, 1, false) + 128) * 14.7f / 256 : FragmentParams.parseHexInt(message, 11, 1, true) / 256f);
                        params[i].updateValues(String.format("%.2f", values[i]));       if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(11, values[i]));          break;
                    case 12: values[i] =  FragmentParams.parseHexInt(message,        12, 1, false);                               params[i].updateValues(String.valueOf((int)values[i]));                                                                            if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(12, values[i]));          break;
                    // Id 13 is field 13 times 40, the same value parseHeader uses for its range
                    // check.
                    case 13: values[i] =  FragmentParams.parseHexInt(message,        13, 1, false) * 40;                          params[i].updateValues(String.valueOf((int)values[i]));                               if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(13, values[i]));          break;
                    // Id 14 is field 14 times 10: a field value of 75 shows 750.
                    case 14: values[i] =  FragmentParams.parseHexInt(message,        14, 1, false) * 10;                          params[i].updateValues(String.valueOf((int)values[i]));                               if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(14, values[i]));          break;
                    case 15: values[i] =  FragmentParams.parseHexInt(message,        15, 1, false);                               params[i].updateValues(String.valueOf((int)values[i]));                               if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(15, values[i]));          break;
                    case 16: values[i] =  FragmentParams.parseHexInt(message,        16, 1, false);                               params[i].updateValues(String.valueOf((int)values[i]));                               if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(16, values[i]));          break;
                    // Id 17 maps field 17 through (field + 128) / 256: 0 gives 0.500 and 127 gives
                    // 0.996.
                    case 17: values[i] = (FragmentParams.parseHexInt(message,        17, 1, false) + 128) / 256f;                 params[i].updateValues(String.format("%.3f", values[i]));                             if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(17, values[i]));          break;
                    // Id 18 halves the read made with the last argument true: 45 shows 22.5.
                    case 18: values[i] =  FragmentParams.parseHexInt(message, 18, 1, true)  / 2f;                          params[i].updateValues(String.format("%.1f", values[i]));                             if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(18, values[i]));          break;
                    case 19: values[i] =  FragmentParams.parseHexInt(message,        19, 1, false);                               params[i].updateValues(String.valueOf((int)values[i]));                            if (Main.onTolerances)                                      params[i].setIndex(checkFloatLimit(19, values[i]));          break;
                    // Id 20 is field × 5 / 100 + 5.2, with the multiplication done in int first:
                    // 100 gives 10.2.
                    case 20: values[i] =  FragmentParams.parseHexInt(message,        20, 1, false) * 5 / 100f + 5.2f;             params[i].updateValues(String.format("%.1f", values[i]));                             if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(20, values[i]));          break;
                    case 21: values[i] =  FragmentParams.parseHexInt(message,        21, 1, false) * 10;                          params[i].updateValues(String.valueOf((int)values[i]));                               if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(21, values[i]));          break;
                    // Ids 22 to 30 read two-unit fields with parseReversedHexInt, and their offset
                    // moves up by 2 when bit 0 of Main.ecuCode is clear, so id 22 then reads at
                    // 24. Here a result of 1000 divided by 125 shows 8.00.
                    case 22: values[i] =  FragmentParams.parseReversedHexInt(message, 22 + ((Main.ecuCode & 0x01) == 0 ? 2 : 0), 2, false) / 125f; params[i].updateValues(String.format("%.2f", values[i]));             if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(22, values[i]));          break;
                    // Id 24 divides the two-unit field by 10: 1234 shows 123.4.
                    case 24: values[i] =  FragmentParams.parseReversedHexInt(message, 24 + ((Main.ecuCode & 0x01) == 0 ? 2 : 0), 2, false) / 10f;  params[i].updateValues(String.format("%.1f", values[i]));                   if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(24, values[i]));          break;
                    // Id 26 divides by 6: 600 shows 100.00.
                    case 26: values[i] =  FragmentParams.parseReversedHexInt(message, 26 + ((Main.ecuCode & 0x01) == 0 ? 2 : 0), 2, false) / 6f;   params[i].updateValues(String.format("%.2f", values[i]));                   if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(26, values[i]));          break;
                    // Id 28 divides by 50: 250 shows 5.00.
                    case 28: values[i] =  FragmentParams.parseReversedHexInt(message, 28 + ((Main.ecuCode & 0x01) == 0 ? 2 : 0), 2, false) / 50f;   params[i].updateValues(String.format("%.2f", values[i]));                   if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(28, values[i]));          break;
                    // When the forward read of the same two units returns -1, id 30 counts as
                    // absent: it stores 0, shows emptyLine and skips the tolerance check, so its
                    // index keeps its last value.
                    case 30: if (FragmentParams.parseHexInt(message, 30 + ((Main.ecuCode & 0x01) == 0 ? 2 : 0), 2, true) == -1) {
                                values[i] = 0;
                                params[i].updateValues(emptyLine);
                             } else {
                                // Otherwise the reversed read is divided by 128: 256 shows 2.00.
                                values[i] =  FragmentParams.parseReversedHexInt(message, 30 + ((Main.ecuCode & 0x01) == 0 ? 2 : 0), 2, false) / 128f;
                                params[i].updateValues(String.format("%.2f", values[i]));
                                if (Main.onTolerances)                           params[i].setIndex(checkFloatLimit(30, values[i]));
                             }                                                                                                                  break;
                    // Id 32 shows characters 64–67 of the reply as text (68–71 when bit 0 of
                    // Main.ecuCode is clear) and logs 0; it has no tolerance check.
                    case 32: values[i] =  0;                                                                                                    params[i].updateValues(message.substring(64 + ((Main.ecuCode & 0x01) == 0 ? 4 : 0), 68 + ((Main.ecuCode & 0x01) == 0 ? 4 : 0))); break;
                    // Id 33 reads field 22 and scales it by 1.25 / 256: 200 gives 0.98 after
                    // formatting.
                    case 33: values[i] =  FragmentParams.parseHexInt(message, 22, 1, false) * 1.25f / 256f;                                     params[i].updateValues(String.format("%.2f", values[i]));                             if (Main.onTolerances)                                   params[i].setIndex(checkFloatLimit(33, values[i]));          break;
                    // Ids 40–46 take bits 0x01 to 0x40 of field 3.
                    case 40: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(40, (values[i] == 1.0f)));  break;
                    case 41: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(41, (values[i] == 1.0f)));  break;
                    case 42: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x04) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(42, (values[i] == 1.0f)));  break;
                    case 43: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(43, (values[i] == 1.0f)));  break;
                    case 44: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x10) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(44, (values[i] == 1.0f)));  break;
                    case 45: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(45, (values[i] == 1.0f)));  break;
                    case 46: values[i] = (FragmentParams.parseHexInt(message, 3, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(46, (values[i] == 1.0f)));  break;
                    // Ids 50–57 take field 4, whose bit 0x02 (id 51) is also the flag in
                    // parseHeader.
                    case 50: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(50, (values[i] == 1.0f)));  break;
                    case 51: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(51, (values[i] == 1.0f)));  break;
                    case 52: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x04) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(52, (values[i] == 1.0f)));  break;
                    case 53: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(53, (values[i] == 1.0f)));  break;
                    case 54: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x10) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(54, (values[i] == 1.0f)));  break;
                    case 55: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(55, (values[i] == 1.0f)));  break;
                    case 56: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(56, (values[i] == 1.0f)));  break;
                    case 57: values[i] = (FragmentParams.parseHexInt(message, 4, 1, false) & 0x80) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(57, (values[i] == 1.0f)));  break;
                    case 60: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(60, (values[i] == 1.0f)));  break;
                    case 61: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(61, (values[i] == 1.0f)));  break;
                    case 62: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x04) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(62, (values[i] == 1.0f)));  break;
                    case 63: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(63, (values[i] == 1.0f)));  break;
                    case 64: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x10) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(64, (values[i] == 1.0f)));  break;
                    case 65: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(65, (values[i] == 1.0f)));  break;
                    case 66: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(66, (values[i] == 1.0f)));  break;
                    case 67: values[i] = (FragmentParams.parseHexInt(message, 5, 1, false) & 0x80) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(67, (values[i] == 1.0f)));  break;
                    case 70: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(70, (values[i] == 1.0f)));  break;
                    case 72: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x04) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(72, (values[i] == 1.0f)));  break;
                    case 73: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(73, (values[i] == 1.0f)));  break;
                    case 74: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x10) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(74, (values[i] == 1.0f)));  break;
                    case 75: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(75, (values[i] == 1.0f)));  break;
                    case 76: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(76, (values[i] == 1.0f)));  break;
                    case 77: values[i] = (FragmentParams.parseHexInt(message, 6, 1, false) & 0x80) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(77, (values[i] == 1.0f)));  break;
                    case 80: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(80, (values[i] == 1.0f)));  break;
                    case 81: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(81, (values[i] == 1.0f)));  break;
                    case 83: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(83, (values[i] == 1.0f)));  break;
                    case 84: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x10) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(84, (values[i] == 1.0f)));  break;
                    case 85: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(85, (values[i] == 1.0f)));  break;
                    case 86: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(86, (values[i] == 1.0f)));  break;
                    case 87: values[i] = (FragmentParams.parseHexInt(message, 7, 1, false) & 0x80) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(87, (values[i] == 1.0f)));  break;
                    // Ids 90–97 take field 8; id 92 has no case, so its value stays 0.
                    case 90: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(90, (values[i] == 1.0f)));  break;
                    case 91: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(91, (values[i] == 1.0f)));  break;
                    case 93: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x08) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(93, (values[i] == 1.0f)));  break;
                    case 94: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x10) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(94, (values[i] == 1.0f)));  break;
                    case 95: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x20) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(95, (values[i] == 1.0f)));  break;
                    case 96: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x40) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(96, (values[i] == 1.0f)));  break;
                    case 97: values[i] = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x80) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(97, (values[i] == 1.0f)));  break;
                    // Ids 100–107 take field 9, skipping 102.
                    case 100:
                            values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x01) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(100, (values[i] == 1.0f)));  break;
                    case 101:
                            values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x02) != 0 ? 1 : 0;                    params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(101, (values[i] == 1.0f)));  break;
                    case 103:
                            values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x08) != 0 ? 1 : 0;                             params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(103, (values[i] == 1.0f)));  break;
                    case 104:
                            values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x10) != 0 ? 1 : 0;                             params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(104, (values[i] == 1.0f)));  break;
                    case 105:
                             values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x20) != 0 ? 1 : 0;                     params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(105, (values[i] == 1.0f)));  break;
                    case 106:
                             values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x40) != 0 ? 1 : 0;                     params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(106, (values[i] == 1.0f)));  break;
                    case 107:
                            values[i] = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x80) != 0 ? 1 : 0;                             params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(107, (values[i] == 1.0f)));  break;
                    // Ids 110 and 111 read field 23, outside the run of fields 2 to 9 used by the
                    // other flags.
                    case 110:
                            values[i] = (FragmentParams.parseHexInt(message, 23, 1, false) & 0x01) != 0 ? 1 : 0;                            params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                 if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(110, (values[i] == 1.0f)));  break;
                    case 111:
                            values[i] = (FragmentParams.parseHexInt(message, 23, 1, false) & 0x02) != 0 ? 1 : 0;                            params[i].updateValues((values[i] == 1.0f ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                 if (Main.onTolerances)                                   params[i].setIndex(checkBoolLimit(111, (values[i] == 1.0f)));  break;
                }
            } catch (IndexOutOfBoundsException ignored) {}
    }


    /**
     * Decodes a "6103" reply for each id in secondaryIndices and only updates the display and
     * tolerance index of params[i]; the values array and the logged lines stay as the last "6101"
     * reply left them. The check functions get the id itself, so limits must point at
     * modeThreeTable, which handleModeMessage sets before calling.
     */
    @SuppressLint("DefaultLocale")
    private void applySecondaryValues (String message) {

        // Secondary values are only displayed; the list of values is left as is.
        for (int i : secondaryIndices) {
            // These locals are per id. Nothing here writes to values, so secondary readings never
            // reach FloatArrayUtil.
            float value;
            boolean isSet;
            int code;
            try {
                // Ids 2 to 7 read the field with the same number; the try is inside the loop, so
                // an unreadable id is skipped and the next one still decoded.
                switch (i) {
                    // Ids 2, 3, 4, 6 and 7 scale by 5 / 256: 128 gives 2.500.
                    case  2: value = FragmentParams.parseHexInt(message, 2, 1, false) * 5f / 256f;             params[i].updateValues(String.format("%.3f", value));                            if (Main.onTolerances)                                 params[i].setIndex(checkFloatLimit(i, value));       break;
                    case  3: value = FragmentParams.parseHexInt(message, 3, 1, false) * 5f / 256f;             params[i].updateValues(String.format("%.3f", value));                            if (Main.onTolerances)                                 params[i].setIndex(checkFloatLimit(i, value));       break;
                    case  4: value = FragmentParams.parseHexInt(message, 4, 1, false) * 5f / 256f;             params[i].updateValues(String.format("%.3f", value));                            if (Main.onTolerances)                                 params[i].setIndex(checkFloatLimit(i, value));       break;
                    // Id 5 divides by 11: 132 gives 12.000.
                    case  5: value = FragmentParams.parseHexInt(message, 5, 1, false) / 11f;                   params[i].updateValues(String.format("%.3f", value));                            if (Main.onTolerances)                                 params[i].setIndex(checkFloatLimit(i, value));       break;
                    case  6: value = FragmentParams.parseHexInt(message, 6, 1, false) * 5f / 256f;             params[i].updateValues(String.format("%.3f", value));                            if (Main.onTolerances)                                 params[i].setIndex(checkFloatLimit(i, value));       break;
                    case  7: value = FragmentParams.parseHexInt(message, 7, 1, false) * 5f / 256f;             params[i].updateValues(String.format("%.3f", value));                            if (Main.onTolerances)                                 params[i].setIndex(checkFloatLimit(i, value));       break;
                    // For the flags the field is the tens digit plus 7 and the bit is 1 shifted
                    // left by the last digit: id 11 is field 8 bit 0x02 and id 17 is field 8 bit
                    // 0x80.
                    case 11: isSet = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x02) != 0; params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                      params[i].setIndex(checkBoolLimit(i, isSet));       break;
                    case 17: isSet = (FragmentParams.parseHexInt(message, 8, 1, false) & 0x80) != 0; params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                      params[i].setIndex(checkBoolLimit(i, isSet));       break;
                    // Ids 21, 23 and 24 use field 9 with bits 0x02, 0x08 and 0x10.
                    case 21: isSet = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x02) != 0; params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                  if (Main.onTolerances)                                      params[i].setIndex(checkBoolLimit(i, isSet));       break;
                    case 23: isSet = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x08) != 0;   params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    case 24: isSet = (FragmentParams.parseHexInt(message, 9, 1, false) & 0x10) != 0;   params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    // Ids 30, 31 and 32 use bits 0x01, 0x02 and 0x04 of field 10, the same three
                    // bits that id 33 reads as one number.
                    case 30: isSet = (FragmentParams.parseHexInt(message, 10, 1, false) & 0x01) != 0;  params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    // Ids 41 and 42 use field 11 with bits 0x02 and 0x04.
                    case 41: isSet = (FragmentParams.parseHexInt(message, 11, 1, false) & 0x02) != 0;  params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    case 42: isSet = (FragmentParams.parseHexInt(message, 11, 1, false) & 0x04) != 0;  params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    case 31: isSet = (FragmentParams.parseHexInt(message, 10, 1, false) & 0x02) != 0;  params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    case 32: isSet = (FragmentParams.parseHexInt(message, 10, 1, false) & 0x04) != 0;  params[i].updateValues((isSet ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));                if (Main.onTolerances)                                        params[i].setIndex(checkBoolLimit(i, isSet));     break;
                    // Id 33 takes the low three bits of field 10 as a code from 0 to 7 and shows a
                    // number for it; the tolerance check gets the code, not the shown number.
                    case 33: code =  FragmentParams.parseHexInt(message, 10, 1, false) & 0x07; switch (code) {
                                    case 0: params[i].updateValues("2");   break;
                                    case 1: params[i].updateValues("4");   break;
                                    case 2: params[i].updateValues("8");   break;
                                    // Code 3 falls through to code 4, so both show "16".
                                    case 3: ;
                                    case 4: params[i].updateValues("16");  break;
                                    case 5: params[i].updateValues("32");  break;
                                    case 6: params[i].updateValues("64");  break;
                                    case 7: params[i].updateValues("128"); break;
                                    default: params[i].updateValues("XX");
                            }                                                                                    if (Main.onTolerances)                                        params[i].setIndex(checkFloatLimit(i, code));              break;
                }
            } catch (IndexOutOfBoundsException ignored) {}
        }
    }


    // Create arrays of code tables.
    private void initTables() {
        // Fills errorCodes only while it is null, so later views keep the first results; each of
        // the six entries comes from getArrayInt over one id or label array with its own pair of
        // numbers.
        if (errorCodes == null) {
            errorCodes = new int[6];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIdsMode1,       26, 8);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIdsMode2,       23, 8);
            errorCodes[2] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIdsSecondary,   13, 7);
            errorCodes[3] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramLabelsMode1,    14, 8);
            errorCodes[4] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramLabelsMode2,    17, 7);
            errorCodes[5] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramLabelsSecondary, 30, 7);
        }
    }


    // Request commands for the two parameter sets.
    public String[] modeCommands = {"2101", "2103"};
    // Index of the current request in modeCommands.
    public int modeIndex = 0;

    /**
     * Handles a reply to the 2101/2103 requests or a 7F21 negative reply
     * and switches between the two parameter sets.
     *
     * @param message Reply string from ECU.
     * @return true if the current request should be sent again.
     */
    public boolean handleModeMessage(String message) {
        // Defaults to true, which tells handleReply to repeat modeCommands[modeIndex].
        boolean sendNextPacket = true;
        // handleReply only calls this for replies of at least four characters, so the prefix can
        // always be taken.
        String mode = message.substring(0,4);

        // A "6101" reply is decoded only while the first list is shown; otherwise it arrived after
        // a switch and is only used to move the request index.
        if (mode.equals("6101")) {
            // parseHeader runs before the itemIndex check, so it sees every "6101" reply while
            // tolerances are on, even with the second list shown.
            if (Main.onTolerances) parseHeader(message);
            if (itemIndex == 1) {
                // limits points at the first-set table while this set's values are decoded.
                limits = modeOneTable;
                applyParamValues(message);
                activeAdapter.refresh();
                // When the user has picked the second set, the list, params, limits and itemIndex
                // are switched here, and "2103" is sent at once; returning false keeps handleReply
                // from sending another request.
                if (ParamFragment4.selectedParamId == R.id.buttonParam03) {
                    params = secondaryParams;
                    this.setListAdapter(secondaryAdapter);
                    // Update menu title.
                    updateFontMenuTitle();
                    itemIndex = 3;
                    limits = modeThreeTable;
                    modeIndex = 1;
                    sender.onData(modeCommands[1]);
                    sendNextPacket = false;
                } else {
                    // With no pending control command, true makes handleReply resend "2101"
                    // because modeIndex is still 0; a pending command is sent in its place and the
                    // polling request waits for the next reply.
                    if (pendingCommand.length() == 0) sendNextPacket = true;
                    else {
                        sender.onData(pendingCommand);
                        sendNextPacket = false;
                    }
                }
            } else {
                // A late "6101" while the second list is shown: modeIndex 1 makes handleReply send
                // "2103".
                modeIndex = 1;
                sendNextPacket = true;
            }
        }

        // The "6103" branch mirrors the "6101" one, switching back to the first list when the
        // first button is selected.
        if (mode.equals("6103")) {
            if (itemIndex == 3) {
                limits = modeThreeTable;
                // limits is already modeThreeTable here, so the checks in applySecondaryValues use
                // the second-set table.
                applySecondaryValues(message);
                secondaryAdapter.refresh();
                if (ParamFragment4.selectedParamId == R.id.buttonParam01) {
                    params = activeParams;
                    this.setListAdapter(activeAdapter);
                    // Update menu title.
                    updateFontMenuTitle();
                    itemIndex = 1;
                    limits = modeOneTable;
                    modeIndex = 0;
                    sender.onData(modeCommands[0]);
                    sendNextPacket = false;
                } else {
                    // A pending control command goes first; otherwise, with the second set shown
                    // and tolerances on, "2101" is sent once so parseHeader still sees a "6101"
                    // reply. That reply comes back through the else branch of the "6101" case and
                    // sets modeIndex to 1, so the requests alternate between "2103" and "2101".
                    if (pendingCommand.length() != 0) {
                        sender.onData(pendingCommand);
                        sendNextPacket = false;
                    }
                    else if (ParamFragment4.selectedParamId == R.id.buttonParam03 && Main.onTolerances) {
                        // Returning false here keeps handleReply from also sending "2103".
                        sendNextPacket = false;
                        modeIndex = 0;
                        sender.onData(modeCommands[0]);
                    }
                }

            } else {
                // A late "6103" while the first list is shown: modeIndex 0 makes handleReply send
                // "2101".
                modeIndex = 0;
            }
        }

        // After a "7F21" negative reply, a pending control command is sent first; otherwise the
        // request of the selected set is started again, with list, limits and indexes forced to
        // match.
        if (mode.equals("7F21")) {
            if (pendingCommand.length() != 0) {
                sender.onData(pendingCommand);
                return false;
            }
            else {
                if (ParamFragment4.selectedParamId == R.id.buttonParam01) {
                    // The adapter is swapped only when another list is shown, so an already
                    // visible list keeps its state.
                    if (itemIndex != 1) {
                        params = activeParams;
                        this.setListAdapter(activeAdapter);
                    }
                    // Update menu title.
                    updateFontMenuTitle();
                    itemIndex = 1;
                    limits = modeOneTable;
                    modeIndex = 0;
                    sender.onData(modeCommands[0]);
                    return false;
                }
                // If selectedParamId matches neither button, nothing is sent here and the method
                // returns true.
                if (ParamFragment4.selectedParamId == R.id.buttonParam03) {
                    if (itemIndex != 3) {
                        params = secondaryParams;
                        this.setListAdapter(secondaryAdapter);
                    }
                    // Update menu title.
                    updateFontMenuTitle();
                    itemIndex = 3;
                    limits = modeThreeTable;
                    modeIndex = 1;
                    sender.onData(modeCommands[1]);
                    return false;
                }
            }
        }

        return sendNextPacket;
    }


    /**
     * Needs the activity to be a ParamEventListener, since every request goes out through
     * sender.onData.
     */
    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // A failed cast is thrown again with a message naming the activity.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        // sender is set before the superclass runs, so it is ready for anything triggered there.
        super.onActivityCreated(savedInstanceState);
        // Set the long click listener when the list is shown.
        View detailsFrame = getActivity().findViewById(android.R.id.list);
        // The long-click listener is attached only when the list view exists and is visible.
        if (detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE) {
            getListView().setOnItemLongClickListener(new ItemLongClickListener11(this));
        }
    }


    /**
     * Routes each reply by its prefix and then, unless a handler has already sent something,
     * repeats the current polling request.
     */
    @Override
    public void handleReply(String message) {
        boolean sendNextPacket = true;
        // After a parameter reload the lists are rebuilt once, on the first reply that follows.
        if (paramsLoaded) { clearSelection(); paramsLoaded = false; }
        // All offsets used by the decoders count on the reply with spaces removed.
        message = message.replace(" ", "");
        // Any reply starting with "610" goes to handleModeMessage, which acts only on "6101" and
        // "6103" and returns true for others; outside connection state 15 the reply is ignored and
        // polling goes on.
        if (message.length() > 3 && message.substring(0,3).equals("610")) {
            if (Main.connectionState2 == 15) sendNextPacket = handleModeMessage(message);
        } else if (message.length() > 4 && message.substring(0,4).equals("7F21")) {
            if (Main.connectionState2 == 15) sendNextPacket = handleModeMessage(message);
        } else if (message.length() > 2 && message.substring(0,2).equals("70")) {
            // A "70" reply answers the pending control command, so it is cleared before
            // handleResponse runs, even when the connection state is not 15.
            pendingCommand = "";
            if (Main.connectionState2 == 15) handleResponse(message);
        } else if (message.length() > 4 && message.substring(0,4).equals("7F30")) {
            // Negative reply to the control request: close the dialog.
            View view = getActivity().findViewById(R.id.im_dialog_layout);
            // The dialog view is removed only if it is currently in the layout.
            if (view != null) ((ViewGroup)view.getParent()).removeView(view);
            // If the pending command already ends with "00", reset its menu item;
            // otherwise replace it with the "00" command.
            if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
                // The two characters just before the trailing "00", which by the check above equal
                // characters 2 and 3 of the command.
                String command = pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2);
                // The matching menu item is unchecked and disabled, and no further command is left
                // pending.
                int menuIndex  = findItemIndex(command);
                imMenu.setChecked(menuIndex,false);
                imMenu.setItemEnabled(menuIndex,false);
                pendingCommand = "";
            } else {
                // The next reply will send this "00" command in place of the polling request.
                pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
            }
            // Every "7F30" reply shows the same short error toast.
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        }
        // This resend keeps polling going; it is skipped only when a handler already sent a
        // request or the connection state is 0.
        if (sendNextPacket && Main.connectionState2 != 0) sender.onData(modeCommands[modeIndex]);
    }


    /**
     * Builds the view, then runs initTables, clearSelection and loadOrCreateTables in that order
     * before attaching the radio listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a container there is no view to create.
        if (container == null) {
            // Without a container no view is built and the set-up below does not run.
            return null;
        }
        // Inflate the layout for this layer
        rootView = inflater.inflate(R.layout.params_j51, container, false);
        // Views come from the params_j51 layout inflated above.
        paramRadioGroup = (RadioGroup) rootView.findViewById(R.id.rgpForHidden);
        radioParam01 = (RadioButton) rootView.findViewById(R.id.buttonParam01);
        // Both buttons use the background resource held in Main.buttonBackground.
        radioParam01.setBackgroundResource(Main.buttonBackground);
        radioParam03 = (RadioButton) rootView.findViewById(R.id.buttonParam03);
        radioParam03.setBackgroundResource(Main.buttonBackground);
        imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        // Bit 0 of Main.ecuCode chooses between the two control menus, the same bit that selects
        // the parameter ids.
        if ((Main.ecuCode & 0x01) != 0) imMenu.setMenuItems(R.menu.j51e3_im_menu);
        else imMenu.setMenuItems(R.menu.j51e2_im_menu);

        // errorCodes is filled before clearSelection runs, and clearSelection builds the lists
        // before the limit tables are loaded.
        initTables();
        // Clear values and details string.
        clearSelection();
        loadOrCreateTables();
        // The listener is attached last, after the lists and tables exist.
        paramRadioGroup.setOnCheckedChangeListener(new ParamRadioListener(this));
        return rootView;
    }


    // Reset the limit indexes of all parameters.
    @Override
    public void onParamsChanged() {
        // Each guard covers a list that clearSelection has not built yet or skipped because
        // checkErrors failed.
        if (activeIndices != null && activeParams != null) {
            for (int i : activeIndices) {
                activeParams[i].setIndex(0);
            }
        }
        if (secondaryIndices != null && secondaryParams != null) {
            for (int i : secondaryIndices) {
                secondaryParams[i].setIndex(0);
            }
        }
    }


    /**
     * Returns one description per entry of the variant's id array, in array order, from the key
     * "param_" plus the label at that id; ids that appear twice give two names. The raw ids are
     * used here, not the mapped activeIndices.
     */
    @Override
    public String[] getParamNames() {
        int[] defaultSelect;
        int[] codesList;

        // Bit 0 of Main.ecuCode chooses ids and labels the same way as in clearSelection.
        if ((Main.ecuCode & 1) != 0) {
            defaultSelect = paramIdsMode1;
            codesList = paramLabelsMode1;
        } else {
            defaultSelect = paramIdsMode2;
            codesList = paramLabelsMode2;
        }
        String[] paramNames;
        ArrayList<String> codes = new ArrayList<>();
        // Each id indexes the label array directly: for id 57 the key is "param_" followed by
        // codesList[57].
        for (int i : defaultSelect)
            codes.add(DiagStrings.getDescription("param_" + codesList[i]));
        // The collected names are copied into a plain array in the same order.
        paramNames = new String[codes.size()];
        for (int i = 0; i < codes.size(); i++)
            paramNames[i] = codes.get(i);
        return paramNames;
    }


    /**
     * Rebuilds the value array, index lists, display series and adapters for the current ECU
     * variant and shows the list chosen by selectedParamId.
     */
    @Override
    public void clearSelection() {
        // When checkErrors fails, everything stays as it was, the superclass reset included.
        if (!checkErrors()) return;
        super.clearSelection();
        // Each rebuild starts with a new SelectedParamsStore.
        paramSet = new SelectedParamsStore();

        // Select proper parameters for ECU mode.
        if ((Main.ecuCode & 0x01) != 0) {
            // One slot per id up to the largest plus one more for the elapsed time: with 124 as
            // the largest id the array has 126 slots and the time sits at index 125.
            values = new float[maxOf(paramIdsMode1) + 2];
            activeIndices = mapParamIndices(paramIdsMode1);
            codeTable = paramLabelsMode1;
        } else {
            values = new float[maxOf(paramIdsMode2) + 2];
            activeIndices = mapParamIndices(paramIdsMode2);
            codeTable = paramLabelsMode2;
        }
        // The second set is the same for both variants and is used without mapping.
        secondaryIndices = paramIdsSecondary;
        codeTableSecondary = paramLabelsSecondary;
        // Requests for the first set go out before the display series are created.
        sendParamRequests(activeIndices, codeTable);
        // Sized by the largest id so each id indexes its own series directly.
        activeParams = new DataSeries[maxOf(activeIndices) + 1];
        activeItems = createParams(activeIndices, codeTable, activeParams);
        activeAdapter = new ParamAdapter(getActivity(), activeItems);
        secondaryParams = new DataSeries[maxOf(secondaryIndices) + 1];
        secondaryItems = createParams(secondaryIndices, codeTableSecondary, secondaryParams);
        secondaryAdapter = new ParamAdapter(getActivity(), secondaryItems);
        // Any selection other than the first button shows the second list.
        if (selectedParamId == R.id.buttonParam01) {
            params = activeParams;
            this.setListAdapter(activeAdapter);
            // Update menu title.
            updateFontMenuTitle();
            limits = modeOneTable;
            itemIndex = 1;
        } else {
            params = secondaryParams;
            this.setListAdapter(secondaryAdapter);
            updateFontMenuTitle();
            limits = modeThreeTable;
            itemIndex = 3;
        }
    }


    /**
     * selectedParamId is static, so the set chosen earlier survives the fragment being re-created
     * and is restored here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The button, request index and list index are set together, so the first request matches
        // the list shown.
        if (selectedParamId == R.id.buttonParam01) {
            radioParam01.setChecked(true);
            modeIndex = 0;
            itemIndex = 1;
        }
        if (selectedParamId == R.id.buttonParam03) {
            radioParam03.setChecked(true);
            modeIndex = 1;
            itemIndex = 3;
        }

        // When checkErrors fails an empty request is sent in place of the polling request.
        if (checkErrors()) sender.onData(modeCommands[modeIndex]);
        else               sender.onData("");
    }


    /**
     * Returns new default tables built by ParamTable, not the ones loaded from file: grid or
     * levels for the first set according to bit 0 of Main.ecuCode, presets for the second.
     */
    @Override
    public Object[][][] getLimits() {
        if (itemIndex == 1) {
            if ((Main.ecuCode & 1) != 0) return new ParamTable().getGrid();
            else                         return new ParamTable().getLevels();
        }
        // Any itemIndex other than 1 gets the presets.
        return new ParamTable().getPresets();
    }


    /**
     * Work is left to a RefreshThread created with this fragment and started at once.
     */
    @Override
    public void onRefresh() {
        // Run save thread.
        new RefreshThread(this).start();
    }


    // Fill both limit tables with the defaults.
    public void initDefaultTables() {
        // Defaults are chosen by ECU variant the same way as in getLimits.
        if ((Main.ecuCode & 1) != 0) modeOneTable = new ParamTable().getGrid();
        else                         modeOneTable = new ParamTable().getLevels();
        // The second-set table always comes from the presets.
        modeThreeTable = new ParamTable().getPresets();
    }


    // Load saved tables or create the defaults.
    public void loadOrCreateTables() {
        // Read the saved tables if the file exists.
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.ecuCode + ".cfg");
        // The file name contains Main.ecuCode, so each ECU code keeps its own tables: code 3 reads
        // a file ending in "3.cfg".
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                // Only a ParamTable is used; any other object leaves both tables as they were.
                Object restored = ois.readObject();
                if (restored instanceof ParamTable) {
                    ParamTable table = (ParamTable) restored;
                    // The first-set table comes from grid or levels according to bit 0 of
                    // Main.ecuCode.
                    if ((Main.ecuCode & 1) != 0) modeOneTable = table.getGrid();
                    else                         modeOneTable = table.getLevels();
                    modeThreeTable = table.getPresets();
                }
                ois.close();
            } catch (IOException | ClassNotFoundException e) {
                // A read failure is only printed, and the null check below then decides whether
                // defaults are needed.
                e.printStackTrace();
            }
            // Tables kept from an earlier call count as loaded; if either is still null, the
            // defaults are built and written over the file.
            if (modeOneTable == null || modeThreeTable == null) {
                initDefaultTables();
                // Save reference tables.
                try (FileOutputStream fos = new FileOutputStream(file);
                     ObjectOutputStream oos  = new ObjectOutputStream(fos)) {
                    // The defaults go into the same ParamTable slot they are read from, so the
                    // next load finds them.
                    ParamTable table = new ParamTable();
                    if ((Main.ecuCode & 1) != 0) table.setGrid(modeOneTable);
                    else                         table.setLevels(modeOneTable);
                    table.setPresets(modeThreeTable);
                    // Write errors are only printed; the defaults stay in memory either way.
                    oos.writeObject(table);
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no file the defaults are used in memory only and nothing is written.
            initDefaultTables();
        }
    }

}
