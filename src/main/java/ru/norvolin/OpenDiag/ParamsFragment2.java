/*
 * Runs a diagnostic parameter screen over a text request/reply channel. handleReply receives every
 * reply and decides, from menuState, awaitingReply and pendingCommand, what goes out next through
 * sender.onData. clearSelection builds the selection, the request prefix in statusMessages[0] and
 * the list views. After the prefix is acknowledged, parameter replies pass through fillHexFromText
 * into decodeParamsStd or decodeParamsAlt, which fill values and the DataSeries views. Taps on
 * imMenu items only set pendingCommand, which is sent in place of the next poll and whose reply
 * handleResponse applies. onCreateView must run before onResume and handleReply, because it binds
 * the views and builds the first selection.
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

import app.settings.DefaultGridTable;

/**
 * Parameter screen with two tabs. In the parameter tab, a prefix command built from the selection
 * is acknowledged once; after that, each reply to statusMessages[1] is decoded into the selected
 * parameters. In the fuels tab, one of four status messages is polled, and 512-char replies fill
 * TableMainLayout. While pendingCommand is set, it is sent in place of the poll.
 */
public class ParamsFragment2 extends FragmentParams {

    /**
     * Holds the fuels table that onCreateView adds. processIncoming, onResume and clearSelection
     * show or hide it when the tab changes.
     */
    LinearLayout fuelsLayout;

    /**
     * Tab buttons, checked in onResume to mirror currentButtonId. That id, not these buttons,
     * decides whether the next reply continues the parameter poll or switches to the fuels poll.
     */
    RadioButton paramsButton, fuelsButton;
    /**
     * Bound in onCreateView to a SendClickListener2 that is given this fragment.
     */
    Button resetButton;
    /**
     * hiddenRadioGroup carries the tab choice to TabCheckedListener and fuelsRadioGroup carries
     * the TP choice to TpSelectionListener. onResume shows or hides fuelsRadioGroup and
     * fuelsClearLayout together with the fuels table.
     */
    RadioGroup hiddenRadioGroup, fuelsRadioGroup;
    LinearLayout fuelsClearLayout;

    /**
     * The four TP buttons map one to one onto menuState 2 to 5. The button named by tpButtonId is
     * checked whenever the code enters the fuels tab.
     */
    RadioButton tp1Button, tp2Button, tp3Button, tp4Button;
    /**
     * Receives only replies of exactly 512 characters, through setValues in processIncoming.
     * Shorter or longer replies leave the table showing its previous contents.
     */
    TableMainLayout fuelsView;

    /**
     * Indexed by menuState, so the poll sent at the end of handleReply is
     * statusMessages[menuState]. Slot 0 starts empty and is replaced by the prefix from
     * buildCommandPrefix. Slot 6 is never polled; it is only compared with pendingCommand to
     * recognise the reset write.
     */
    String[] statusMessages;
    /**
     * menuState 0 waits for the "00" acknowledgement of the prefix, 1 polls parameters, and 2 to 5
     * poll the fuels table for TP1 to TP4. currentButtonId and tpButtonId hold the view ids of the
     * chosen tab and TP button. processIncoming, onResume and clearSelection read them to pick the
     * next state.
     */
    int menuState, currentButtonId, tpButtonId;
    /**
     * awaitingReply is true between sending pendingCommand and its reply, so handleReply routes
     * that one reply to handleResponse instead of the poll decoder. enabledFlag is true when the
     * last decoded parameter 42 was zero, and onResume sets it back to true. It flips how the 0D
     * and 0E menu items are checked and written.
     */
    boolean awaitingReply, enabledFlag;

    /**
     * Reply reassembled into the byte layout of paramLayout, two hex characters per byte.
     * fillHexFromText writes into it, so the offsets in decodeParamsStd are paramLayout offsets,
     * not positions in the raw reply.
     */
    char[] hexBuffer;
    /**
     * One DataSeries slot per parameter index up to the largest selected index. createParams fills
     * it, and it is assigned to params while the parameter tab is shown.
     */
    DataSeries[] paramViews;

    /**
     * selectedParams lists the chosen parameter indices in the order their bytes arrive in a
     * reply. Both the prefix and fillHexFromText walk it in that order. paramCodes points at
     * paramNameIds once clearSelection has run.
     */
    int[] selectedParams, paramCodes;

    /**
     * One id per parameter index, 97 entries, matching the row count of paramLayout. getParamNames
     * looks up an id as a "param_" description key, and clearSelection passes the array to
     * sendParamRequests and createParams.
     */
    int[] paramNameIds = {113, 517, 38, 517, 515, 593, 595, 521, 527, 605, 522, 522, 602, 602, 526, 534, 582, 531,
            533, 579, 577, 535, 529, 591, 536, 540, 588, 584, 540, 536, 77, 26, 26, 127, 736, 33, 231, 738, 282, 228,
            584, 742, 285, 743, 693, 738, 738, 690, 690, 742, 750, 702, 747, 749, 699, 697, 751, 745, 679, 695, 225,
            174, 678, 754, 754, 674, 759, 753, 687, 685, 763, 765, 683, 764, 760, 680, 660, 704, 708, 660, 694, 702,
            657, 659, 696, 340, 749, 31, 630, 668, 124, 717, 715, 665, 698, 713, 747};
    /**
     * Index list used for every unit except 30. clearSelection maps it into selectedParams and
     * sizes values from it, and getParamNames reads names through it.
     */
    int[] paramIndicesStd = {98, 52, 48, 48, 103, 96, 53, 101, 61, 59, 57, 104, 105, 62, 108, 58, 34, 34, 113, 118,
            39, 119, 35, 37, 43, 122, 127, 40, 126, 40, 44, 44, 67, 68, 17, 65, 17, 23, 21, 68, 77, 26, 72, 30, 30, 30,
            77, 74, 3, 83, 7, 1, 7, 86, 83, 4, 90, 12, 8, 8, 95, 88, 13, 93, 117, 115, 113, 32, 33, 118, 36, 114, 122,
            122, 41, 46, 127, 47, 123, 125, 99, 50, 55, 96, 54, 96, 100, 100, 59, 60, 105, 57, 105, 111, 109, 60, 5};
    /**
     * Counterpart of paramIndicesStd for unit 30. Its decoder, decodeParamsAlt, reads a shorter
     * reply whose bytes are packed with no gaps.
     */
    int[] paramIndicesAlt = {50, 52, 109, 125, 42, 34, 125, 123, 45, 18, 69, 66, 26, 18, 74, 85, 122, 122, 41, 46,
            107, 101, 1};
    /**
     * Rows are indexed by parameter number. Parameters 0 to 7, 8 to 15 and 16 to 23 share a
     * request id, so each group is fetched once as one byte and decoded as eight bit flags.
     */
    int[][] paramLayout;

    /**
     * Loaded from the .cfg file or set to a fresh DefaultGridTable grid. processIncoming and
     * clearSelection assign it to limits.
     */
    Object[][][] settingsTable;
    /**
     * List adapter over itemList. clearSelection rebuilds it, and processIncoming refreshes it
     * after each decoded parameter reply.
     */
    ParamAdapter paramAdapter;
    /**
     * Raw list returned by createParams; the adapter is built on it and the class does not read it
     * again.
     */
    ArrayList itemList;

    /**
     * Sets the tables and the starting state only. Views, buttons and listeners are bound later in
     * onCreateView, because no view exists yet.
     */
    public ParamsFragment2()
    {
        // per parameter: byte offset, byte count and request id
        int[][] layout = {{0, 1, 7}, {0, 1, 7}, {0, 1, 7}, {0, 1, 7}, {0, 1, 7}, {0, 1, 7}, {0, 1, 7}, {0, 1, 7},
                {1, 1, 8}, {1, 1, 8}, {1, 1, 8}, {1, 1, 8}, {1, 1, 8}, {1, 1, 8}, {1, 1, 8}, {1, 1, 8}, {2, 1, 15},
                {2, 1, 15}, {2, 1, 15}, {2, 1, 15}, {2, 1, 15}, {2, 1, 15}, {2, 1, 15}, {2, 1, 15}, {3, 1, 17},
                {4, 1, 18}, {5, 1, 19}, {6, 1, 22}, {7, 1, 23}, {8, 1, 24}, {9, 1, 25}, {10, 1, 26}, {11, 1, 28},
                {12, 1, 30}, {13, 1, 31}, {14, 1, 32}, {15, 2, 33}, {17, 1, 34}, {18, 2, 35}, {20, 1, 38},
                {21, 1, 39}, {22, 1, 40}, {23, 1, 41}, {24, 1, 44}, {25, 1, 45}, {26, 1, 46}, {27, 1, 47},
                {28, 1, 48}, {29, 2, 49}, {31, 2, 50}, {33, 2, 51}, {35, 2, 52}, {37, 1, 53}, {38, 1, 56},
                {39, 1, 57}, {40, 1, 58}, {41, 2, 59}, {43, 2, 60}, {45, 2, 61}, {47, 1, 62}, {48, 2, 63},
                {50, 2, 64}, {52, 1, 65}, {53, 1, 66}, {54, 1, 69}, {55, 1, 70}, {56, 1, 71}, {57, 1, 72},
                {58, 1, 77}, {59, 1, 78}, {60, 1, 79}, {61, 1, 80}, {62, 1, 81}, {63, 1, 82}, {64, 1, 83},
                {65, 1, 84}, {66, 1, 85}, {67, 1, 86}, {68, 1, 87}, {69, 1, 88}, {70, 1, 89}, {71, 1, 90},
                {72, 1, 91}, {73, 1, 92}, {74, 1, 93}, {75, 1, 94}, {76, 1, 95}, {77, 1, 96}, {78, 1, 97},
                {79, 1, 98}, {80, 1, 99}, {81, 1, 100}, {82, 1, 101}, {83, 1, 103}, {84, 1, 104}, {85, 1, 105},
                {86, 1, 114}};
        paramLayout = layout;
        // The buffer ends at the last row {86, 1, 114}: 86 * 2 + 1 * 2 = 174 characters. That
        // covers byte 86, the highest byte decodeParamsStd reads, in case 96.
        hexBuffer = new char[layout[layout.length - 1][0] * 2 + layout[layout.length - 1][1] * 2];
        // Slot 0 stays empty until clearSelection stores the prefix. onResume can send it to the
        // channel before then if no selection has been built.
        statusMessages = new String[]{"", "63", "6149", "614A", "614B", "614C", "620E10"};
        // Starting in state 0 means the first reply that counts is the acknowledgement of the
        // prefix. onResume sets 0 again each time the parameter tab is resumed.
        menuState = 0;
        awaitingReply = false;
        // Starts true so the 0D and 0E items use the plain bit test until parameter 42 has been
        // decoded.
        enabledFlag = true;
        currentButtonId = R.id.buttonParams;
        tpButtonId = R.id.buttonTP1;
    }

    /**
     * Applies the reply to a "61"-plus-key read to every menu item whose "T"-separated command
     * carries that key. Each such item becomes active and is checked when the first value byte
     * shares a bit with the item's mask. handleResponse calls it for the 610D, 610E and 6109
     * reads.
     */
    private void updateToggleItems(String key, String value)
    {
        int count = imMenu.getCount();
        for (int i = 0; i < count; ++i) {
            String item = imMenu.getItemCommand(i);
            // Splitting on "T" gives prefix, key and mask. A command without "T" yields one part
            // and fails the length check, so it is skipped.
            String[] parts = item.split("T");
            boolean set = true;
            // Only matching items are activated and checked. The starting value of set is never
            // applied to items that do not match.
            if (parts.length > 1 && parts[1].equals(key)) {
                imMenu.setActive(i, true);
                // For 0D and 0E the bit test is inverted while enabledFlag is false. With reads of
                // 5 and a mask of 4, 5 & 4 = 4: the item is checked when enabledFlag is true and
                // unchecked when it is false.
                if ((parts[1].equals("0D") || parts[1].equals("0E"))) {
                    if (enabledFlag) {
                        set = (FragmentParams.parseHexInt(value, 0, 1, false) & FragmentParams.parseHexInt(parts[2], 0, 1, false)) != 0;
                    } else {
                        set = (FragmentParams.parseHexInt(value, 0, 1, false) & FragmentParams.parseHexInt(parts[2], 0, 1, false)) == 0;
                    }
                } else {
                    // Every other key uses the plain test: any shared bit checks the item, and no
                    // shared bit unchecks it.
                    set = (FragmentParams.parseHexInt(value, 0, 1, false) & FragmentParams.parseHexInt(parts[2], 0, 1, false)) != 0;
                }
                imMenu.setChecked(i, set);
            }
        }
    }

    /**
     * Shows the reply to a read sent for an "X" item. The key comes from pendingCommand, so
     * handleResponse must call this before it clears pendingCommand.
     */
    private void updateDisplayItems(String value)
    {
        int count = imMenu.getCount();

        for (int i = 0; i < count; ++i) {
            // After splitting on "X": field 1 is the key, 2 the unit text, 3 the byte offset, 4
            // the byte count, 5 the signed flag written as "true", 6 the format and 7 the scale.
            // Field 10 is read by onIndexCleared.
            String[] parts = imMenu.getItemCommand(i).split("X");

            // pendingCommand is "61" followed by the key, so characters 2 to 4 are the key: "610A"
            // gives "0A". The length check skips items with three or fewer fields.
            if (parts.length > 3 && parts[1].equals(pendingCommand.substring(2, 4))) {
                String unit = parts[2];
                int offset = Integer.parseInt(parts[3]);
                String format = parts[6], scale = parts[7];
                int size = Integer.parseInt(parts[4]);
                // The number is read at the item's own offset and size, then formatted with the
                // item's format and scale strings through formatValue.
                String sVal = formatValue(FragmentParams.parseReversedHexInt(value, offset, size, parts[5].equals("true")), format, scale);
                // The hex slice uses two characters per byte: offset 2 and size 2 give characters
                // 4 to 8 of value.
                String sHex = value.substring(offset * 2, (offset + size) * 2);

                // The first reply for an item opens its dialog through showImDialog. Later
                // replies, while the dialog is on screen, only update its hex, text and unit
                // fields.
                if (getActivity().findViewById(R.id.im_dialog_layout) == null) {
                    // if dialog not opened
                    imMenu.setActive(i, true);
                    imMenu.redraw();
                    showImDialog(i, sHex);
                } else {
                    // if dialog opened
                    ((TextView) getActivity().findViewById(R.id.imHexValue)).setText(sHex);
                    ((TextView) getActivity().findViewById(R.id.imTextValue)).setText(sVal);
                    ((TextView) getActivity().findViewById(R.id.imTextDimension)).setText(unit);
                }
            }
        }
    }

    // classifies the byte at index 23 (13 for unit 30), scaled by 40, into rangeIndex
    private void checkSensorRange(String s)
    {
        // Offsets 23 and 13 are where decodeParamsStd and decodeParamsAlt read parameter 42. Here,
        // though, the raw reply s is read, before fillHexFromText rearranges it.
        int oxygenIndex = (Main.selectedUnit != 30) ? 23 : 13;

        // The reply needs (index + 1) * 2 characters: 48 for offset 23 and 28 for offset 13. A
        // shorter reply gives rangeIndex 4.
        if (s.length() >= (oxygenIndex + 1) * 2) {
            float oxygenValue;

            try {
                // The same factor of 40 as in case 42 of the decoders: a raw byte of 74 gives
                // 2960.
                oxygenValue = FragmentParams.parseReversedHexInt(s, oxygenIndex, 1, false) * 40;
            } catch (IndexOutOfBoundsException e) {
                rangeIndex = 4;
                return;
            }

            // Bands: 0 gives 1; above 0 and below 2600 gives 2; 2900 to 3100 gives 3 unless the
            // configured limits exclude the value; everything else gives 4. That includes 2600 to
            // 2899 and anything above 3100. Example: 2960 with limits 2900 and 3000 gives 3, and
            // with limits 3000 and 3100 gives 4.
            if (oxygenValue == 0) {
                rangeIndex = 1;
            } else {
                if (oxygenValue > 0 && oxygenValue < 2600) {
                    rangeIndex = 2;
                } else if (oxygenValue >= 2900 && oxygenValue <= 3100)  {
                    // The limits are taken from settingsTable[42][3] at minSlot and
                    // maxSlot. If either is null, the band alone decides.
                    Object[] range = settingsTable[42][3];
                    Object min = range[minSlot];
                    if (min != null && range[maxSlot] != null
                            && !(oxygenValue >= (Float) min && oxygenValue <= (Float) settingsTable[42][3][maxSlot])) {
                        rangeIndex = 4;
                    } else {
                        rangeIndex = 3;
                    }
                } else {
                    rangeIndex = 4;
                }
            }
        } else {
            rangeIndex = 4;
        }
    }

    /**
     * Decodes one rearranged reply into values and the views of the selected parameters. Logging
     * comes first, reset second and decoding last, so the logged frame is always the one completed
     * by the previous call.
     */
    @SuppressLint("DefaultLocale")
    private void decodeParamsStd(String s)
    {
        // fillHexFromText returns Main.emptyReply when the reply is shorter than the selection
        // needs. Such a frame is skipped entirely: nothing is logged and the old values stay.
        if (s.equals(Main.emptyReply)) {
            return;
        }

        // Snapshot of the previous frame: p[0] is its timestamp and p[1] onward is each selected
        // parameter's previous value, in selection order. On the very first call these are the
        // zeros of a fresh values array.
        float[] p = new float[selectedParams.length + 1];
        p[0] = values[values.length - 1];
        for (int i = 0; i < p.length - 1; ++i) {
            p[i + 1] = values[selectedParams[i]];
        }

        // Hands the snapshot to FloatArrayUtil before values is cleared. Doing it after the reset
        // below would log zeros and the new timestamp.
        FloatArrayUtil.addFloats(p);

        // starting value reset
        for (int i = 0; i < values.length; ++i) {
            values[i] = 0.0f;
        }
        // Seconds since Main.startTime, stored in the last slot beyond every parameter index: 2500
        // ms gives 2.5.
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0f;

        // reading values
        for (int selectedByte: selectedParams) {
            // Each selected parameter is decoded on its own. An IndexOutOfBoundsException inside
            // one case skips only that parameter, which keeps the value 0 set above and its
            // previous view text.
            try {
                // A selected index with no case here is left at 0, and its view is not touched.
                switch (selectedByte) {
                    case 0:
                        // Cases 0 to 23 are bit flags: case n reads byte n / 8 and masks bit n %
                        // 8. Case 10, for instance, reads byte 1 with mask 4. The stored value is
                        // 1 or 0, and the view shows yesNoLabels[0] when the bit is set.
                        int boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 1;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        // Tolerance marking runs only while Main.onTolerances is set. Otherwise
                        // the view keeps whatever index it already had. checkBoolLimit receives
                        // the parameter index and the flag.
                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(0, boolState != 0));

                        break;

                    case 1:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 2;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(1, boolState != 0));

                        break;

                    case 2:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 4;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(2, boolState != 0));

                        break;

                    case 3:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 8;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(3, boolState != 0));

                        break;

                    case 4:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 16;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(4, boolState != 0));

                        break;

                    case 5:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 32;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(5, boolState != 0));

                        break;

                    case 6:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 64;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(6, boolState != 0));

                        break;

                    case 7:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 128;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(7, boolState != 0));

                        break;

                    case 8:
                        // Cases 8 to 15 repeat the pattern on byte 1, from mask 1 up to mask 128.
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 1;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(8, boolState != 0));

                        break;

                    case 9:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 2;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(9, boolState != 0));

                        break;

                    case 10:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 4;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(10, boolState != 0));

                        break;

                    case 11:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 8;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(11, boolState != 0));

                        break;

                    case 12:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 16;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(12, boolState != 0));

                        break;

                    case 13:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 32;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(13, boolState != 0));

                        break;

                    case 14:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 64;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(14, boolState != 0));

                        break;

                    case 15:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 128;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(15, boolState != 0));

                        break;

                    case 16:
                        // Cases 16 to 23 repeat the pattern on byte 2.
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 1;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(16, boolState != 0));

                        break;

                    case 17:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 2;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(17, boolState != 0));

                        break;

                    case 18:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 4;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(18, boolState != 0));

                        break;

                    case 19:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 8;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(19, boolState != 0));

                        break;

                    case 20:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 16;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(20, boolState != 0));

                        break;

                    case 21:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 32;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(21, boolState != 0));

                        break;

                    case 22:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 64;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(22, boolState != 0));

                        break;

                    case 23:
                        boolState = FragmentParams.parseReversedHexInt(s, 2, 1, false) & 128;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(23, boolState != 0));

                        break;

                    case 24:
                        // From case 24 on, each parameter has its own byte or bytes. Case 24 reads
                        // byte 3 with no scaling, so a raw 200 shows as "200".
                        int element3State = FragmentParams.parseReversedHexInt(s, 3, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(24, element3State));

                        break;

                    case 25:
                        element3State = FragmentParams.parseReversedHexInt(s, 4, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(25, element3State));

                        break;

                    case 26:
                        element3State = FragmentParams.parseReversedHexInt(s, 5, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(26, element3State));

                        break;

                    case 27:
                        // Tenths: a raw 125 becomes 12.5, shown as "12.5". String.format uses the
                        // default locale, so the decimal separator may be a comma.
                        float element3Float = FragmentParams.parseReversedHexInt(s, 6, 1, false);
                        element3Float = element3Float / 10;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(27, element3Float));

                        break;

                    case 28:
                        element3Float = FragmentParams.parseReversedHexInt(s, 7, 1, false);
                        element3Float = element3Float / 10;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(28, element3Float));

                        break;

                    case 29:
                        // A signed byte multiplied by 6 in int arithmetic: a raw -5 gives -30.
                        element3State = FragmentParams.parseReversedHexInt(s, 8, 1, true);
                        element3State = element3State * 6;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(29, element3State));

                        break;

                    case 30:
                        element3State = FragmentParams.parseReversedHexInt(s, 9, 1, false);
                        // An offset of 40 in int arithmetic: a raw 100 gives 60, and a raw 0 gives
                        // -40.
                        element3State = element3State - 40;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(30, element3State));

                        break;

                    case 31:
                        element3State = FragmentParams.parseReversedHexInt(s, 10, 1, false);
                        element3State = element3State - 40;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(31, element3State));

                        break;

                    case 32:
                        element3State = FragmentParams.parseReversedHexInt(s, 11, 1, false);
                        element3State = element3State - 40;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(32, element3State));

                        break;

                    case 33:
                        element3Float = FragmentParams.parseReversedHexInt(s, 12, 1, false);
                        element3Float = element3Float / 10;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(33, element3Float));

                        break;

                    case 34:
                        element3Float = FragmentParams.parseReversedHexInt(s, 13, 1, false);
                        // Offset plus step: a raw 20 gives 5.6 + 8.0 = 13.6.
                        element3Float = 5.6f + element3Float * 0.4f;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(34, element3Float));

                        break;

                    case 35:
                        element3State = FragmentParams.parseReversedHexInt(s, 14, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(35, element3State));

                        break;

                    case 36:
                        // A two-byte read starting at byte 15. The layout row {15, 2, 33} makes
                        // fillHexFromText copy four characters there, so a raw 1234 shows as
                        // "123.4".
                        element3Float = FragmentParams.parseReversedHexInt(s, 15, 2, false);
                        element3Float = element3Float / 10;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(36, element3Float));

                        break;

                    case 37:
                        // Fifths: a raw 60 gives 12.0.
                        element3Float = FragmentParams.parseReversedHexInt(s, 17, 1, false);
                        element3Float = element3Float / 5;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(37, element3Float));

                        break;

                    case 38:
                        // Two bytes at 18 and 19, stored and shown unscaled.
                        element3State = FragmentParams.parseReversedHexInt(s, 18, 2, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(38, element3State));

                        break;

                    case 39:
                        // Signed halves: a raw -20 gives -10.0, and 45 gives 22.5.
                        element3Float = FragmentParams.parseReversedHexInt(s, 20, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(39, element3Float));

                        break;

                    case 40:
                        element3Float = FragmentParams.parseReversedHexInt(s, 21, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(40, element3Float));

                        break;

                    case 41:
                        element3Float = FragmentParams.parseReversedHexInt(s, 22, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(41, element3Float));

                        break;

                    case 42:
                        element3State = FragmentParams.parseReversedHexInt(s, 23, 1, false);
                        // Multiplied by 40, so a raw 74 gives 2960. This is the value
                        // checkSensorRange classifies.
                        element3State = 40 * element3State;
                        values[selectedByte] = element3State;
                        // Within this decoder, this is the one place enabledFlag is written. It is
                        // true only for a raw 0, and updateToggleItems and onIndexSelected read it
                        // for the 0D and 0E items.
                        enabledFlag = (element3State == 0);
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(42, element3State));

                        break;

                    case 43:
                        element3State = FragmentParams.parseReversedHexInt(s, 24, 1, false);
                        // Tens: a raw 25 gives 250. Cases 44 and 47 read the byte as signed, so a
                        // raw -3 gives -30.
                        element3State = 10 * element3State;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(43, element3State));

                        break;

                    case 44:
                        element3State = FragmentParams.parseReversedHexInt(s, 25, 1, true);
                        element3State = 10 * element3State;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(44, element3State));

                        break;

                    case 45:
                        element3State = FragmentParams.parseReversedHexInt(s, 26, 1, false);
                        element3State = 10 * element3State;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(45, element3State));

                        break;

                    case 46:
                        element3State = FragmentParams.parseReversedHexInt(s, 27, 1, false);
                        element3State = 10 * element3State;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(46, element3State));

                        break;

                    case 47:
                        element3State = FragmentParams.parseReversedHexInt(s, 28, 1, true);
                        element3State = 10 * element3State;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(47, element3State));

                        break;

                    case 48:
                        // Two bytes divided by 6 and shown with no decimals: a raw 4800 gives
                        // "800".
                        element3Float = FragmentParams.parseReversedHexInt(s, 29, 2, false);
                        element3Float = element3Float / 6;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(48, element3Float));

                        break;

                    case 49:
                        element3Float = FragmentParams.parseReversedHexInt(s, 31, 2, false);
                        element3Float = element3Float / 6;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(49, element3Float));

                        break;

                    case 50:
                        element3Float = FragmentParams.parseReversedHexInt(s, 33, 2, false);
                        element3Float = element3Float / 6;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(50, element3Float));

                        break;

                    case 51:
                        element3Float = FragmentParams.parseReversedHexInt(s, 35, 2, false);
                        element3Float = element3Float / 6;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(51, element3Float));

                        break;

                    case 52:
                        element3Float = FragmentParams.parseReversedHexInt(s, 37, 1, false);
                        // Divided by 128: a raw 64 gives 0.5.
                        element3Float = element3Float / 128;
                        values[selectedByte] = element3Float;

                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(52, element3Float));

                        break;

                    case 53:
                        // Case 53 shows the hex text of byte 38 (characters 76 to 78) exactly as
                        // received. It stores 0 and gets no tolerance check.
                        values[selectedByte] = 0;
                        params[selectedByte].updateValues(
                                s.substring(76, 78));

                        break;

                    case 54:
                        element3Float = FragmentParams.parseReversedHexInt(s, 39, 1, false);
                        // A raw 100 gives 7.35 + 5.742 = 13.09, shown as "13.1".
                        element3Float = 7.35f + element3Float * 0.057421874f;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(54, element3Float));

                        break;

                    case 55:
                        element3Float = FragmentParams.parseReversedHexInt(s, 40, 1, false);
                        // A raw 10 gives 56.888, shown as "57" with no decimals.
                        element3Float = element3Float * 5.6888f;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(55, element3Float));

                        break;

                    case 56:
                        element3Float = FragmentParams.parseReversedHexInt(s, 41, 2, false);
                        // Two bytes scaled by 0.0222: a raw 1000 gives 22.2, shown as "22".
                        element3Float = element3Float * 0.0222f;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(56, element3Float));

                        break;

                    case 57:
                        element3Float = FragmentParams.parseReversedHexInt(s, 43, 2, false);
                        // Two bytes scaled by 0.01111: a raw 900 gives 9.999, shown as "10.0".
                        // Case 58 reads bytes 45 and 46 the same way.
                        element3Float = element3Float * 0.01111f;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(57, element3Float));

                        break;

                    case 58:
                        element3Float = FragmentParams.parseReversedHexInt(s, 45, 2, false);
                        element3Float = element3Float * 0.01111f;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(58, element3Float));

                        break;

                    case 59:
                        element3Float = FragmentParams.parseReversedHexInt(s, 47, 1, false);
                        // Divided by 32: a raw 64 gives 2.0.
                        element3Float = element3Float / 32;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(59, element3Float));

                        break;

                    case 60:
                        element3Float = FragmentParams.parseReversedHexInt(s, 48, 2, false);
                        // Two bytes divided by 125: a raw 1000 gives 8.0.
                        element3Float = element3Float / 125;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(60, element3Float));

                        break;

                    case 61:
                        element3Float = FragmentParams.parseReversedHexInt(s, 50, 2, false);
                        // Two bytes at 50 and 51 in tenths: a raw 2500 gives 250.0.
                        element3Float = element3Float / 10;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(61, element3Float));

                        break;

                    case 62:
                        element3Float = FragmentParams.parseReversedHexInt(s, 52, 1, true);
                        // Signed, divided by 256 and shown with two decimals: a raw -64 gives
                        // -0.25. Cases 63, 66 and 67 follow the same rule.
                        element3Float = element3Float / 256;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(62, element3Float));

                        break;

                    case 63:
                        element3Float = FragmentParams.parseReversedHexInt(s, 53, 1, true);
                        element3Float = element3Float / 256;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(63, element3Float));

                        break;

                    case 64:
                        element3Float = FragmentParams.parseReversedHexInt(s, 54, 1, false);
                        // Offset 0.5 plus a fraction of 256: a raw 128 gives 1.00, and a raw 0
                        // gives 0.50.
                        element3Float = 0.5f + element3Float / 256;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(64, element3Float));

                        break;

                    case 65:
                        element3Float = FragmentParams.parseReversedHexInt(s, 55, 1, false);
                        element3Float = 0.5f + element3Float / 256;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(65, element3Float));

                        break;

                    case 66:
                        element3Float = FragmentParams.parseReversedHexInt(s, 56, 1, true);
                        element3Float = element3Float / 256;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(66, element3Float));

                        break;

                    case 67:
                        element3Float = FragmentParams.parseReversedHexInt(s, 57, 1, true);
                        element3Float = element3Float / 256;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(67, element3Float));

                        break;

                    case 68:
                        element3Float = FragmentParams.parseReversedHexInt(s, 58, 1, false);
                        // Scaled by 4.883: a raw 100 gives 488.3.
                        element3Float = 4.883f * element3Float;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(68, element3Float));

                        break;

                    case 69:
                        element3Float = FragmentParams.parseReversedHexInt(s, 59, 1, false);
                        element3Float = 4.883f * element3Float;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(69, element3Float));

                        break;

                    case 70:
                        // Cases 70 and 71 show bytes 60 and 61 as raw hex text (characters 120 to
                        // 122 and 122 to 124). They store 0 and skip the tolerance check.
                        values[selectedByte] = 0;
                        params[selectedByte].updateValues(
                                s.substring(120, 122));

                        break;

                    case 71:
                        values[selectedByte] = 0;
                        params[selectedByte].updateValues(
                                s.substring(122, 124));

                        break;

                    case 72:
                        // Cases 72 to 79 are signed halves from consecutive bytes 62 to 69.
                        element3Float = FragmentParams.parseReversedHexInt(s, 62, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(72, element3Float));

                        break;

                    case 73:
                        element3Float = FragmentParams.parseReversedHexInt(s, 63, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(73, element3Float));

                        break;

                    case 74:
                        element3Float = FragmentParams.parseReversedHexInt(s, 64, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(74, element3Float));

                        break;

                    case 75:
                        element3Float = FragmentParams.parseReversedHexInt(s, 65, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(75, element3Float));

                        break;

                    case 76:
                        element3Float = FragmentParams.parseReversedHexInt(s, 66, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(76, element3Float));

                        break;

                    case 77:
                        element3Float = FragmentParams.parseReversedHexInt(s, 67, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(77, element3Float));

                        break;

                    case 78:
                        element3Float = FragmentParams.parseReversedHexInt(s, 68, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(78, element3Float));

                        break;

                    case 79:
                        element3Float = FragmentParams.parseReversedHexInt(s, 69, 1, true);
                        element3Float = element3Float / 2;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(79, element3Float));

                        break;

                    case 80:
                        // Cases 80 and 81 are fifths of bytes 70 and 71.
                        element3Float = FragmentParams.parseReversedHexInt(s, 70, 1, false);
                        element3Float = element3Float / 5;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(80, element3Float));

                        break;

                    case 81:
                        element3Float = FragmentParams.parseReversedHexInt(s, 71, 1, false);
                        element3Float = element3Float / 5;

                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(81, element3Float));

                        break;

                    case 82:
                        // Cases 82 and 83 are unscaled; case 84 reads byte 74 as signed.
                        element3State = FragmentParams.parseReversedHexInt(s, 72, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(82, element3State));

                        break;

                    case 83:
                        element3State = FragmentParams.parseReversedHexInt(s, 73, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(83, element3State));

                        break;

                    case 84:
                        element3State = FragmentParams.parseReversedHexInt(s, 74, 1, true);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(84, element3State));

                        break;

                    case 85:
                        element3Float = FragmentParams.parseReversedHexInt(s, 75, 1, false);
                        // Percent of 256: a raw 128 gives 12800 / 256 = 50, shown as "50".
                        element3Float = element3Float * 100 / 256;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(85, element3Float));

                        break;

                    case 86:
                        element3Float = FragmentParams.parseReversedHexInt(s, 76, 1, false);
                        element3Float = element3Float * 100 / 256;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(86, element3Float));

                        break;

                    case 87:
                        element3State = FragmentParams.parseReversedHexInt(s, 77, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(87, element3State));

                        break;

                    case 88:
                        element3Float = FragmentParams.parseReversedHexInt(s, 78, 1, false);
                        // Scaled to 5 over 255: a raw 51 gives 1.00, and 255 gives 5.00. Cases 89,
                        // 91, 92, 93 and 95 use the same formula.
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(88, element3Float));

                        break;

                    case 89:
                        element3Float = FragmentParams.parseReversedHexInt(s, 79, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(89, element3Float));

                        break;

                    case 90:
                        element3Float = FragmentParams.parseReversedHexInt(s, 80, 1, false);
                        // Scaled by 0.09094: a raw 100 gives 9.094, shown as "9.09".
                        element3Float = element3Float * 0.09094f;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(90, element3Float));

                        break;

                    case 91:
                        element3Float = FragmentParams.parseReversedHexInt(s, 81, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(91, element3Float));

                        break;

                    case 92:
                        element3Float = FragmentParams.parseReversedHexInt(s, 82, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(92, element3Float));

                        break;

                    case 93:
                        element3Float = FragmentParams.parseReversedHexInt(s, 83, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(93, element3Float));

                        break;

                    case 94:
                        element3State = FragmentParams.parseReversedHexInt(s, 84, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(94, element3State));

                        break;

                    case 95:
                        element3Float = FragmentParams.parseReversedHexInt(s, 85, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(95, element3Float));

                        break;

                    case 96:
                        // Byte 86 is the last byte of hexBuffer, the end of the layout.
                        element3State = FragmentParams.parseReversedHexInt(s, 86, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(96, element3State));

                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // A short reply for one parameter does not stop the loop, so later parameters
                // whose bytes are present are still decoded.
                continue;
            }
        }
    }

    /**
     * Follows the same log, reset and decode order as decodeParamsStd, for unit 30. It reads the
     * raw reply, whose bytes are packed at offsets 0 to 23 in switch order. Only 23 parameter
     * indices have cases; any other selected index stays 0.
     */
    @SuppressLint("DefaultLocale")
    private void decodeParamsAlt(String s)
    {
        // processIncoming passes Main.emptyReply when fillHexFromText found the reply too short.
        // This check therefore skips short frames even though this decoder otherwise reads s
        // directly.
        if (s.equals(Main.emptyReply)) {
            return;
        }

        // Snapshot of the previous frame, exactly as in decodeParamsStd, handed to FloatArrayUtil
        // before the reset.
        float p[] = new float[selectedParams.length + 1];
        p[0] = values[values.length - 1];
        for (int i = 0; i < p.length - 1; ++i) {
            p[i + 1] = values[selectedParams[i]];
        }

        FloatArrayUtil.addFloats(p);

        // starting value reset
        for (int i = 0; i < values.length; ++i) {
            values[i] = 0.0f;
        }
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0f;

        // reading values
        for (int selectedByte: selectedParams) {
            try {
                switch (selectedByte) {
                    case 0:
                        // Cases 0, 7 and 14 use the same bytes and masks as the standard decoder:
                        // bit 0 and bit 7 of byte 0, and bit 6 of byte 1.
                        int boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 1;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(0, boolState != 0));

                        break;

                    case 7:
                        boolState = FragmentParams.parseReversedHexInt(s, 0, 1, false) & 128;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(7, boolState != 0));

                        break;

                    case 14:
                        boolState = FragmentParams.parseReversedHexInt(s, 1, 1, false) & 64;
                        values[selectedByte] = (boolState != 0) ? 1 : 0;
                        params[selectedByte].updateValues(
                                (boolState != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkBoolLimit(14, boolState != 0));

                        break;

                    case 24:
                        // From here each byte holds one parameter, in order. Case 24 reads byte 2,
                        // where the standard layout uses byte 3.
                        int element3State = FragmentParams.parseReversedHexInt(s, 2, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(
                                checkFloatLimit(24, element3State));

                        break;

                    case 25:
                        element3State = FragmentParams.parseReversedHexInt(s, 3, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(25, element3State));

                        break;

                    case 26:
                        element3State = FragmentParams.parseReversedHexInt(s, 4, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(26, element3State));

                        break;

                    case 28:
                        float element3Float = FragmentParams.parseReversedHexInt(s, 5, 1, false);
                        element3Float = element3Float / 10;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(28, element3Float));

                        break;

                    case 29:
                        element3State = FragmentParams.parseReversedHexInt(s, 6, 1, true);
                        element3State = element3State * 6;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(29, element3State));

                        break;

                    case 31:
                        element3State = FragmentParams.parseReversedHexInt(s, 7, 1, false);
                        element3State = element3State - 40;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(31, element3State));

                        break;

                    case 33:
                        element3Float = FragmentParams.parseReversedHexInt(s, 8, 1, false);
                        element3Float = element3Float / 10;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(33, element3Float));

                        break;

                    case 38:
                        // Two bytes at 9 and 10, unscaled, the same value kind as case 38 in the
                        // standard decoder.
                        element3State = FragmentParams.parseReversedHexInt(s, 9, 2, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(38, element3State));

                        break;

                    case 39:
                        element3Float = FragmentParams.parseReversedHexInt(s, 11, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(39, element3Float));

                        break;

                    case 41:
                        element3Float = FragmentParams.parseReversedHexInt(s, 12, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(41, element3Float));

                        break;

                    case 42:
                        element3State = FragmentParams.parseReversedHexInt(s, 13, 1, false);
                        element3State = 40 * element3State;
                        // The same rule as the standard decoder, set before storing: a raw 0 makes
                        // enabledFlag true.
                        enabledFlag = (element3State == 0);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(42, element3State));

                        break;

                    case 43:
                        element3State = FragmentParams.parseReversedHexInt(s, 14, 1, false);
                        element3State = 10 * element3State;
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(43, element3State));

                        break;

                    case 51:
                        // Two bytes at 15 and 16 divided by 6: a raw 4800 gives "800".
                        element3Float = FragmentParams.parseReversedHexInt(s, 15, 2, false);
                        element3Float = element3Float / 6;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.0f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(51, element3Float));

                        break;

                    case 72:
                        element3Float = FragmentParams.parseReversedHexInt(s, 17, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(72, element3Float));

                        break;

                    case 73:
                        element3Float = FragmentParams.parseReversedHexInt(s, 18, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(73, element3Float));

                        break;

                    case 74:
                        element3Float = FragmentParams.parseReversedHexInt(s, 19, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(74, element3Float));

                        break;

                    case 75:
                        element3Float = FragmentParams.parseReversedHexInt(s, 20, 1, true);
                        element3Float = element3Float / 2;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.1f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(75, element3Float));

                        break;

                    case 88:
                        element3Float = FragmentParams.parseReversedHexInt(s, 21, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(88, element3Float));

                        break;

                    case 93:
                        element3Float = FragmentParams.parseReversedHexInt(s, 22, 1, false);
                        element3Float = element3Float * 5 / 255;
                        values[selectedByte] = element3Float;
                        params[selectedByte].updateValues(String.format("%.2f", element3Float));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(93, element3Float));

                        break;

                    case 96:
                        // Byte 23 is the last byte, so a complete frame for this unit is 48
                        // characters.
                        element3State = FragmentParams.parseReversedHexInt(s, 23, 1, false);
                        values[selectedByte] = element3State;
                        params[selectedByte].updateValues(String.valueOf(element3State));

                        if (Main.onTolerances) params[selectedByte].setIndex(checkFloatLimit(96, element3State));

                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // Only the failing parameter is skipped; the others in the frame are still
                // decoded.
                continue;
            }
        }
    }

    // places the received bytes of each request at their parameter offsets
    private String fillHexFromText(String s)
    {
        // Counts the characters of s already consumed. Replies carry only the requested bytes,
        // packed in request order.
        int k = 0;

        for (int i = 0; i < selectedParams.length; ++i) {
            // Only a request id equal to that of the previous selected parameter is skipped.
            // buildCommandPrefix also compares only with the id it appended last, so the reply
            // layout matches the prefix when equal ids are adjacent in selectedParams.
            if (i > 0 && paramLayout[selectedParams[i]][2] == paramLayout[selectedParams[i - 1]][2]) {
                continue;
            }

            // Copies count * 2 characters from s at k into hexBuffer at offset * 2. For selection
            // {0, 3, 24, 36}: 0 (id 7) copies s[0..2) to buffer[0..2); 3 shares id 7 and is
            // skipped; 24 (id 17, offset 3) copies s[2..4) to buffer[6..8); 36 (id 33, offset 15,
            // two bytes) copies s[4..8) to buffer[30..34).
            for (int j = 0; j < paramLayout[selectedParams[i]][1] * 2; ++j) {
                // Characters are written before the shortage is detected. A short reply therefore
                // leaves part of this frame in hexBuffer, alongside older data.
                if (s.length() > j + k) {
                    hexBuffer[paramLayout[selectedParams[i]][0] * 2  + j] = s.charAt(j + k);
                } else {
                    // A reply too short for the selection yields Main.emptyReply, which both
                    // decoders treat as no data.
                    return Main.emptyReply;
                }
            }

            k = k + paramLayout[selectedParams[i]][1] * 2;
        }

        // Bytes no selected request covers keep the '0' fill from onCreateView, or whatever an
        // earlier selection wrote there.
        return String.valueOf(hexBuffer);
    }

    // building command from selected indexes
    private String buildCommandPrefix()
    {
        // "64" followed by each selected request id as two hex digits. For {0, 3, 24, 36} the ids
        // are 7, 7, 17 and 33, giving "64071121". An id of 15 becomes "f", is padded to "0f", and
        // becomes "0F" through the final toUpperCase.
        StringBuilder sb = new StringBuilder().append("64");

        for (int i: selectedParams) {
            String hexCmd = Integer.toHexString(paramLayout[i][2]);
            if (hexCmd.length() == 1) hexCmd = "0" + hexCmd;

            // The comparison is with the last two characters of the builder, so equal ids collapse
            // only when they are adjacent. This is the rule fillHexFromText also follows.
            if (!sb.substring(sb.length() - 2).equals(hexCmd)) {
                sb.append(hexCmd);
            }
        }

        return sb.toString().toUpperCase();
    }

    private void loadParamIndexes()
    {
        // errorCodes is filled only when null, so later calls keep the first three values. Each
        // value comes from getArrayInt over one of the three id or index arrays, with the
        // application context.
        if (errorCodes == null) {
            errorCodes = new int[3];
            errorCodes[0] = getArrayInt(
                    MainApp.getAppContext(), paramNameIds, 31, 7);
            errorCodes[1] = getArrayInt(
                    MainApp.getAppContext(),
                    paramIndicesStd, 23, 7);
            errorCodes[2] = getArrayInt(
                    MainApp.getAppContext(),
                    paramIndicesAlt, 25, 8);
        }
    }

    /**
     * Handles a reply while menuState is 1 to 5. It returns true when handleReply should send
     * statusMessages[menuState] afterwards, and false when this method has already sent the next
     * message itself.
     */
    public boolean processIncoming(String s)
    {
        if (menuState == 1) {
            // main param view

            if (Main.onTolerances) checkSensorRange(s);

            // itemIndex 1 means the parameter list is being polled. Values 2 to 5 move menuState
            // to the same number, so the next send polls that entry of statusMessages.
            switch (itemIndex) {
                case 1:
                    // limits is pointed at settingsTable on every reply, so a table loaded after
                    // clearSelection ran is picked up here.
                    limits = settingsTable;

                    // The standard unit decodes the rearranged buffer. Unit 30 decodes s itself
                    // and uses the buffer result only to detect a reply that is too short.
                    String hex = fillHexFromText(s);

                    if (Main.selectedUnit != 30) {
                        decodeParamsStd(hex);
                    } else {
                        decodeParamsAlt(hex.equals(Main.emptyReply) ? hex : s);
                    }

                    paramAdapter.refresh();

                    // A pending menu command takes this turn instead of the poll. awaitingReply
                    // makes handleReply send its reply to handleResponse.
                    if (!pendingCommand.isEmpty()) {
                        sender.onData(pendingCommand);
                        awaitingReply = true;
                        return false;
                    } else if (currentButtonId == R.id.buttonFuels) {
                        setListAdapter(null);
                        fuelsLayout.setVisibility(View.VISIBLE);

                        switch (tpButtonId) {
                            case R.id.buttonTP1:
                                tp1Button.setChecked(true);
                                menuState = 2;
                                itemIndex = 2;
                                break;

                            case R.id.buttonTP2:
                                tp2Button.setChecked(true);
                                menuState = 3;
                                itemIndex = 3;
                                break;

                            case R.id.buttonTP3:
                                tp3Button.setChecked(true);
                                menuState = 4;
                                // TP2 and TP3 both set itemIndex 3. Only menuState, 3 or 4, tells
                                // them apart when choosing the poll.
                                itemIndex = 3;
                                break;

                            case R.id.buttonTP4:
                                tp4Button.setChecked(true);
                                menuState = 5;
                                itemIndex = 4;
                                break;
                        }

                        sender.onData(statusMessages[menuState]);
                        return false;
                    } else if (currentButtonId == R.id.buttonParams) {
                        // The parameter tab stays in state 1. Returning true lets handleReply send
                        // statusMessages[1] again.
                        menuState = 1;
                    }
                    break;

                case 2:
                    // Reached only while menuState is 1, so the fuels polling starts with the next
                    // message handleReply sends.
                    menuState = 2;
                    break;

                case 3:
                    menuState = 3;
                    break;

                case 4:
                    menuState = 4;
                    break;

                case 5:
                    menuState = 5;
                    break;
            }

            return true;
        }

        // From here menuState is 2 to 5, since handleReply calls this only for states 1 to 5. If
        // itemIndex is 1 or less, nothing is decoded and handleReply repeats the current poll.
        if (menuState <= 1 || itemIndex <= 1) return true;

        limits = settingsTable;

        // Only a complete 512-character reply updates the table.
        if (s.length() == 512) {
            fuelsView.setValues(s);
        }

        if (!pendingCommand.isEmpty()) {
            sender.onData(pendingCommand);
            awaitingReply = true;
            return false;
        } else if (currentButtonId == R.id.buttonFuels) {
            // tpButtonId is read on every reply, so a TP change takes effect with the very next
            // poll.
            switch (tpButtonId) {
                case R.id.buttonTP1:
                    menuState = 2;
                    itemIndex = 2;
                    break;

                case R.id.buttonTP2:
                    menuState = 3;
                    itemIndex = 3;
                    break;

                case R.id.buttonTP3:
                    menuState = 4;
                    itemIndex = 3;
                    break;

                case R.id.buttonTP4:
                    menuState = 5;
                    itemIndex = 4;
                    break;
            }

            sender.onData(statusMessages[menuState]);
            return false;
        } else if (currentButtonId == R.id.buttonParams) {
            // Going back to the parameter tab restores params and the list adapter, sets itemIndex
            // and menuState to 1, and polls statusMessages[1] directly; the prefix is not sent
            // again here.
            fuelsLayout.setVisibility(View.GONE);
            params = paramViews;
            setListAdapter(paramAdapter);
            updateFontMenuTitle();

            itemIndex = 1;
            limits = settingsTable;
            menuState = 1;
            sender.onData(statusMessages[1]);
            return false;
        }

        // Reached only when currentButtonId is neither tab id. handleReply then sends
        // statusMessages[menuState].
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // The activity must implement ParamEventListener. A failed cast is rethrown with a message
        // naming the activity, and sender is set before super.onActivityCreated runs.
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    getActivity().toString() +
                            " must implement onParamEventListener");
        }

        super.onActivityCreated(savedInstanceState);

        // The long-click preset listener is attached only if the list view exists and is visible
        // at this point.
        View v = getActivity().findViewById(android.R.id.list);
        if (v != null && v.getVisibility() == View.VISIBLE) {
            getListView().setOnItemLongClickListener(
                    new PresetLongClickListener(this));
        }
    }

    /**
     * Entry point for every reply. Depending on state, it rebuilds the selection, reports a reply
     * while checkErrors fails, applies a command reply, or advances the poll. It then sends the
     * current poll unless a step has already sent something.
     */
    @Override
    public void handleReply(String s)
    {
        // True means statusMessages[menuState] is sent at the end. A step that sends its own
        // message sets it to false, or returns false through processIncoming.
        boolean reset = true;

        if (paramsLoaded) {
            // After parameters are loaded, the selection is rebuilt and its new prefix is sent.
            // The reply itself is otherwise ignored.
            clearSelection();
            paramsLoaded = false;
            sender.onData(statusMessages[0]);
            return;
        }

        // While checkErrors() fails no exchange runs: a reply can only answer the reset the button
        // sent, which is reported, and the cycle ends. Taken as the prefix's "00" it would start
        // polls over the selection that was never built.
        if (!checkErrors()) {
            if (pendingCommand.equals(statusMessages[6])) handleResponse(s);
            sender.onData("");
            return;
        }

        int ulen = s.length();

        // With &, both operands are evaluated. Both are plain fields, so this behaves like &&
        // here.
        if (!pendingCommand.isEmpty() & awaitingReply) {
            awaitingReply = false;
            // The reply is applied only when Main.connectionState2 is 15. Otherwise it is dropped,
            // pendingCommand stays set, and the next processIncoming sends it again.
            if (Main.connectionState2 == 15) {
                handleResponse(s);

                // handleResponse may turn a write into its read-back. That read is sent at once,
                // and reset is cleared so the poll does not go out as well.
                if (!pendingCommand.isEmpty()) {
                    sender.onData(pendingCommand);
                    awaitingReply = true;
                    reset = false;
                }
            }
        } else {
            switch (menuState) {
                case 0:
                    // init

                    if (ulen == 2 && s.equals("00")) {
                        // Only an exact "00" reply moves to state 1. Any other reply leaves state
                        // 0, and the prefix is sent again at the end.
                        ++menuState;
                    }

                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Replies of zero or one character are not decoded, and the current poll is
                    // repeated.
                    if (ulen > 1) {
                        reset = processIncoming(s);
                    }

                    break;
            }
        }

        // Nothing is sent while Main.connectionState2 is 0.
        if (reset && Main.connectionState2 != 0) {
            sender.onData(statusMessages[menuState]);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // Without a container, no view is created and none of the view fields are bound.
        if (container == null) return null;

        // The '0' fill makes bytes not covered by the selection decode as zero. readPrefix is
        // cleared so a new exchange starts clean.
        for (int i = 0; i < hexBuffer.length; ++i) hexBuffer[i] = '0';
        readPrefix = "";

        rootView = inflater.inflate(
                R.layout.params_mikas7, container, false);

        fuelsLayout = rootView.findViewById(R.id.layoutFuels);
        fuelsView = new TableMainLayout(getActivity());
        fuelsLayout.addView(fuelsView);

        hiddenRadioGroup = rootView.findViewById(R.id.rgpForHidden);
        fuelsRadioGroup = rootView.findViewById(R.id.radioGroupFuels);
        fuelsClearLayout = rootView.findViewById(R.id.layoutFuelsClear);

        paramsButton = rootView.findViewById(R.id.buttonParams);
        paramsButton.setBackgroundResource(Main.buttonBackground);
        fuelsButton = rootView.findViewById(R.id.buttonFuels);
        fuelsButton.setBackgroundResource(Main.buttonBackground);

        resetButton = rootView.findViewById(R.id.buttonReset);
        resetButton.setBackgroundResource(Main.buttonBackground);

        tp1Button = rootView.findViewById(R.id.buttonTP1);
        tp1Button.setBackgroundResource(Main.buttonBackground);

        tp2Button = rootView.findViewById(R.id.buttonTP2);
        tp2Button.setBackgroundResource(Main.buttonBackground);

        tp3Button = rootView.findViewById(R.id.buttonTP3);
        tp3Button.setBackgroundResource(Main.buttonBackground);

        tp4Button = rootView.findViewById(R.id.buttonTP4);
        tp4Button.setBackgroundResource(Main.buttonBackground);

        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        // The menu resource is picked by unit, with the same unit-30 split the decoders use.
        if (Main.selectedUnit != 30) {
            imMenu.setMenuItems(R.menu.m54_im_menu);
        } else {
            imMenu.setMenuItems(R.menu.m54k_im_menu);
        }

        // errorCodes is filled before clearSelection, and clearSelection runs before
        // loadSettingsFile. On first creation, any limits clearSelection assigns come from
        // settingsTable before the file is read. processIncoming reassigns them on the next reply.
        loadParamIndexes();
        clearSelection();
        loadSettingsFile();

        // The three listeners receive this fragment and are attached after the first selection has
        // been built.
        hiddenRadioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        fuelsRadioGroup.setOnCheckedChangeListener(new TpSelectionListener(this));
        resetButton.setOnClickListener(new SendClickListener2(this));

        return rootView;
    }

    @Override
    public void onParamsChanged()
    {
        // Sets the index of every selected view back to 0, clearing marks left by the tolerance
        // checks. Before the first clearSelection, both arrays are null and nothing happens.
        if (selectedParams != null && paramViews != null) {
            for (int selectedByte : selectedParams) {
                paramViews[selectedByte].setIndex(0);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Restores tab, TP and state from currentButtonId and tpButtonId, then starts the exchange
        // with a single send.
        switch (currentButtonId) {
            case R.id.buttonParams:
                paramsButton.setChecked(true);
                fuelsRadioGroup.setVisibility(View.GONE);
                fuelsClearLayout.setVisibility(View.GONE);
                fuelsLayout.setVisibility(View.GONE);
                // The parameter tab restarts at state 0, so the first message is the prefix, and
                // polling waits for its "00".
                menuState = 0;
                itemIndex = 1;
                break;

            case R.id.buttonFuels:
                fuelsButton.setChecked(true);
                fuelsRadioGroup.setVisibility(View.VISIBLE);
                fuelsClearLayout.setVisibility(View.VISIBLE);
                fuelsLayout.setVisibility(View.VISIBLE);

                switch (tpButtonId) {
                    case R.id.buttonTP1:
                        tp1Button.setChecked(true);
                        menuState = 2;
                        itemIndex = 2;
                        break;

                    case R.id.buttonTP2:
                        tp2Button.setChecked(true);
                        menuState = 3;
                        itemIndex = 3;
                        break;

                    case R.id.buttonTP3:
                        tp3Button.setChecked(true);
                        menuState = 4;
                        itemIndex = 3;
                        break;

                    case R.id.buttonTP4:
                        tp4Button.setChecked(true);
                        menuState = 5;
                        itemIndex = 4;
                        break;
                }

                break;
        }

        // Reset until the decoders read parameter 42 again.
        enabledFlag = true;

        // When checkErrors fails, an empty string is sent in place of the poll.
        sender.onData((checkErrors()) ? statusMessages[menuState] : "");
    }

    @Override
    public void onPause()
    {
        // Only the superclass runs; the exchange state is kept for onResume.
        super.onPause();
    }

    @Override
    public void handleResponse(String s)
    {
        // A four-character pendingCommand is a read. It is dispatched by key, and cleared only
        // afterwards, because updateDisplayItems takes the key from it.
        if (pendingCommand.length() == 4) {
            switch (pendingCommand) {
                case "610D":
                    updateToggleItems("0D", s);
                    break;

                case "610E":
                    updateToggleItems("0E", s);
                    break;

                case "6109":
                    updateToggleItems("09", s);
                    break;

                default:
                    updateDisplayItems(s);
                    break;
            }

            pendingCommand = "";
        } else if (pendingCommand.equals(statusMessages[6])) {
            // The reset write is cleared, then reported: "00" shows the success toast, and
            // anything else shows the error toast.
            pendingCommand = "";

            Toast.makeText(getActivity().getBaseContext(),
                    (s.equals("00")) ?
                            R.string.fuel_reset_ok :
                            R.string.error_reset,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Any other write becomes the read-back "61" plus its characters 6 to 8, whether or
            // not the reply was "00"; a non-"00" reply only adds the error toast. For
            // "620A000D000E00" this gives "610D", whose reply then goes to
            // updateToggleItems("0D").
            if (s.equals("00")) {
                pendingCommand = "61" + pendingCommand.substring(6, 8);
            } else {
                Toast.makeText(getActivity().getBaseContext(),
                        R.string.error_im,
                        Toast.LENGTH_SHORT).show();

                pendingCommand = "61" + pendingCommand.substring(6, 8);
            }
        }
    }

    @Override
    public void onIndexSelected(int i)
    {
        // Turns a menu tap into pendingCommand and sends nothing. processIncoming sends it in
        // place of the next poll.
        String menuText = imMenu.getItemCommand(i);

        if (!imMenu.isActive(i)) {
            // An inactive "T" item first reads its key. The reply activates the item through
            // updateToggleItems.
            if (!menuText.contains("X")) {
                pendingCommand = "61" + menuText.split("T")[1];
            } else if (getActivity().findViewById(R.id.im_dialog_layout) == null) {
                // An inactive "X" item with no dialog reads its key. The reply opens the dialog
                // through updateDisplayItems.
                pendingCommand = "61" + menuText.split("X")[1];
            } else {
                // dialog open
                imMenu.setChecked(i, false);
            }
        } else {
            if (!menuText.contains("X")) {
                if ((menuText.split("T")[1].equals("0D") || menuText.split("T")[1].equals("0E"))) {
                    // For 0D and 0E, the mask is written when the checked state equals
                    // enabledFlag. Otherwise 0D gets the fixed command below, and 0E gets its key
                    // with "00".
                    if (enabledFlag == imMenu.isChecked(i)) {
                        pendingCommand = menuText.split("T")[0]
                                + menuText.split("T")[1]
                                + menuText.split("T")[2];
                    } else if (menuText.split("T")[1].equals("0D")) {
                        // Characters 6 to 8 of this command are "0D", so handleResponse follows it
                        // with the read "610D".
                        pendingCommand = "620A000D000E00";
                    } else {
                        pendingCommand = menuText.split("T")[0]
                                + menuText.split("T")[1]
                                + "00";
                    }
                } else {
                    // Other keys write the item's mask when checked and "00" when unchecked.
                    // handleResponse builds the read-back from characters 6 to 8 of the result.
                    if (imMenu.isChecked(i)) {
                        pendingCommand = menuText.split("T")[0]
                                + menuText.split("T")[1]
                                + menuText.split("T")[2];
                    } else {
                        pendingCommand = menuText.split("T")[0]
                                + menuText.split("T")[1]
                                + "00";
                    }
                }
            } else if (imMenu.isChecked(i)) {
                // A checked "X" item reads its value again, unless a dialog is already open; then
                // the tap is undone.
                if (getActivity().findViewById(R.id.im_dialog_layout) != null) {
                    // dialog open
                    imMenu.setChecked(i, false);
                } else {
                    pendingCommand = "61" + menuText.split("X")[1];
                }
            } else {
                // close the dialog if it is shown
                View v = getActivity().findViewById(R.id.im_dialog_layout);
                // An unchecked "X" item only removes the dialog; no command is queued.
                if (v != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
            }
        }
    }

    @Override
    public void onIndexCleared(int i)
    {
        // Deactivates the cleared item. For "X" items this also offers to save and closes the
        // dialog.
        String menuText = imMenu.getItemCommand(i);

        if (imMenu.isActive(i)) {
            if (menuText.contains("X")) {
                imMenu.setChecked(i, false);
                imMenu.setActive(i, false);

                // split with limit -1 keeps trailing empty fields, so index 10 exists even when it
                // is the last, empty field. The plain split is reached only when field 10 is
                // non-empty, so it has that index too.
                if (!menuText.split("X", -1)[10].isEmpty()) {
                    showSaveConfirm(menuText.split("X")[10]);
                }

                View v = getActivity().findViewById(R.id.im_dialog_layout);
                if (v != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
            } else {
                // reset all items sharing the same key

                pendingCommand = "";
                // Clearing a "T" item cancels any queued command and resets every item with the
                // same key, not only the one tapped.
                int count = imMenu.getCount();
                for (int j = 0; j < count; ++j) {
                    String[] parts = imMenu.getItemCommand(j).split("T");

                    if (parts.length > 1 && parts[1].equals(menuText.split("T")[1])) {
                        imMenu.setChecked(j, false);
                        imMenu.setActive(j, false);
                    }
                }
            }
        }
    }

    @Override
    public Object[][][] getLimits()
    {
        // Returns the grid of a new DefaultGridTable, not settingsTable, so loaded values do not
        // appear here.
        DefaultGridTable def = new DefaultGridTable();
        // A new DefaultGridTable is created on each call.
        return def.getGrid();
    }

    @Override
    public void onRefresh()
    {
        // Each refresh starts a new ValueSaveThread given this fragment. Calls are not serialised
        // here.
        Thread saveThread = new ValueSaveThread(this);
        saveThread.start();
    }

    public void loadSettingsFile()
    {
        // The name joins Main.toleranceFilePrefix and Main.selectedUnit with no separator; prefix "tolerances_" and
        // unit 30 give "tolerances_30.cfg" after Main.dataDir.
        file = new File((Main.dataDir) + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");

        // If the file exists, one object is read from it. If no table is held afterwards, defaults
        // are written back over the file. If the file is missing, defaults are used in memory
        // only.
        if (file.exists()) {
            // FileInputStream is closed by the try block even when readObject throws.
            // ObjectInputStream is closed explicitly only on success.
            try (FileInputStream fis = new FileInputStream(file)) {
                ObjectInputStream ois = new ObjectInputStream(fis);

                Object o = ois.readObject();
                // Any other object type leaves settingsTable unchanged.
                if (o instanceof DefaultGridTable) {
                    settingsTable = ((DefaultGridTable) o).getGrid();
                }

                ois.close();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }

            // Defaults are written back only when no table is held. A failed read while an older
            // table is still in memory keeps that table and leaves the file as it was.
            if (settingsTable == null) {
                resetSettings();

                try (FileOutputStream fos = new FileOutputStream(file)) {
                    ObjectOutputStream oos = new ObjectOutputStream(fos);

                    DefaultGridTable def = new DefaultGridTable();
                    def.setGrid(settingsTable);

                    oos.writeObject(def);
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A missing file gets defaults in memory only; no file is written here.
            resetSettings();
        }
    }

    public void resetSettings()
    {
        DefaultGridTable def = new DefaultGridTable();
        // A new DefaultGridTable is created on each call, and only its grid is kept.
        settingsTable = def.getGrid();
    }

    @Override
    public String[] getParamNames()
    {
        // The index array of the current unit picks ids from paramNameIds. Each id is looked up as
        // "param_" followed by the id, and the names keep the order of the index array.
        int[] names = (Main.selectedUnit != 30) ? paramIndicesStd : paramIndicesAlt;
        ArrayList<String> result = new ArrayList<>();

        for (int i : names) {
            result.add(DiagStrings.getDescription("param_" + paramNameIds[i]));
        }

        String[] nameList = new String[result.size()];

        for (int i = 0; i < result.size(); ++i) {
            nameList[i] = result.get(i);
        }

        return nameList;
    }

    @Override
    public void clearSelection()
    {
        // When checkErrors fails, nothing changes: the old selection, prefix and views stay in
        // place.
        if (!checkErrors()) return;

        super.clearSelection();
        paramSet = new SelectedParamsStore();

        if (Main.selectedUnit != 30) {
            // values is sized from maxOf of the index array plus two. The last slot holds the
            // timestamp the decoders write.
            values = new float[maxOf(paramIndicesStd) + 2];
            selectedParams = mapParamIndices(paramIndicesStd);
        } else {
            values = new float[maxOf(paramIndicesAlt) + 2];
            selectedParams = mapParamIndices(paramIndicesAlt);
        }

        // The prefix is rebuilt with the selection, because fillHexFromText expects reply bytes in
        // the order the prefix requests them.
        statusMessages[0] = buildCommandPrefix();

        // paramCodes shares the paramNameIds array; it is not a copy.
        paramCodes = paramNameIds;
        sendParamRequests(selectedParams, paramCodes);

        // Sized from the largest selected index plus one, so every selected index is a valid slot
        // for createParams.
        paramViews = new DataSeries[maxOf(selectedParams) + 1];
        itemList = createParams(selectedParams, paramCodes, paramViews);

        paramAdapter = new ParamAdapter(
                getActivity(), itemList);

        // The fuels tab sets menuState from the TP choice. The parameter tab leaves menuState
        // unchanged, so a rebuild during polling continues in the same state.
        switch (currentButtonId) {
            case R.id.buttonFuels:
                setListAdapter(null);
                fuelsLayout.setVisibility(View.VISIBLE);

                switch (tpButtonId) {
                    case R.id.buttonTP1:
                        tp1Button.setChecked(true);
                        menuState = 2;
                        itemIndex = 2;
                        break;

                    case R.id.buttonTP2:
                        tp2Button.setChecked(true);
                        menuState = 3;
                        itemIndex = 3;
                        break;

                    case R.id.buttonTP3:
                        tp3Button.setChecked(true);
                        menuState = 4;
                        itemIndex = 3;
                        break;

                    case R.id.buttonTP4:
                        tp4Button.setChecked(true);
                        menuState = 5;
                        itemIndex = 4;
                        break;
                }

                break;

            case R.id.buttonParams:
                fuelsLayout.setVisibility(View.GONE);
                params = paramViews;
                setListAdapter(paramAdapter);
                updateFontMenuTitle();
                // limits points at whatever settingsTable holds now, which is null on first
                // creation until loadSettingsFile runs.
                limits = settingsTable;
                itemIndex = 1;
                break;
        }
    }
}
