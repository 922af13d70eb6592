/*
 * Polls a fixed list of read codes and decodes each reply into the values and display handlers of
 * the selected parameters, and also sends an on/off command for the item picked in the menu.
 * handleReply is the entry point for every raw reply: it parses the frame, routes it by its
 * leading bytes, and sends the next request built from requestPrefix and the code at currentIndex.
 * processNextRequest matches a reply to the expected code, decodes it through findIndexes and
 * decodeResponse, advances the cursor, and sends any queued pendingCommand first. clearSelection
 * rebuilds the selection, the request list, the handler array and the values, and resets the
 * cursor, so those always change together.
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

public class DiagParamsFragment2 extends FragmentParams {
    /**
     * Request codes polled in turn, built by buildCodeList from the selection; currentIndex points
     * at the one whose reply is expected next.
     */
    public String[] requestCodes;
    /**
     * For each parameter index, the request code whose reply carries that parameter; buildKeyMap
     * fills it and findIndexes scans it.
     */
    public String[] paramKeys;

    /**
     * Poll cursor into requestCodes; it wraps to 0 after the last code, and each wrap closes one
     * sample row in handleReply.
     */
    public int currentIndex = 0;

    ParamAdapter paramAdapter;

    /**
     * Display handlers indexed by parameter index rather than list position, so decodeResponse can
     * write to paramHandlers[index] directly.
     */
    DataSeries[] paramHandlers;
    ArrayList paramList;

    /**
     * Parameter indexes currently shown, from mapParamIndices; they select the commandCodes, the
     * decode cases and the values slots.
     */
    int[] selectedIndexes;
    int[] paramCodes;

    /**
     * Parameter indexes of this screen; buildKeyMap, getParamNames and clearSelection all read
     * this table, and repeated entries only rewrite the same key slot.
     */
    int[] paramIndexes = new int[] {
            48,100,59,103,49,103,99,54,56,108,51,111,57,111,107,62,32,116,43,119,33,119,115,38,
            40,124,35,127,41,127,123,46,16,68,27,71,17,71,67,22,24,76,19,79,25,79,75,30,
            0,84,11,87,1,87,83,6,8,92,3,95,9,95,91,14,112,36,123,39,113,39,
    };

    /**
     * Read by getParamNames through entries of paramIndexes to form "param_" resource keys, and
     * given to the base class as paramCodes.
     */
    int[] paramNameIds = new int[] { 1214,1214,1214,1261,49,77,1273,1163,
            1165,1265,1184,1185,1270,1278,1266,1274,1274,1193,
            1198,1279,1269,1275,1277,1251,1202,1207,1248,1260,1248,1252,
            1252,970,1213,1258,1250,1262,1262,1262,1213,1210,
            1235,1241,1239,1233,1239,1158,1155,1236,1232,1244,
            1240,1240,1167,1160,1245,1239,1221,1219,1217,1168,
            1169,1222,1230,1218,1226,1226,1177,1182,1231,1221,
    };

    /**
     * Put in front of every poll request; handleReply routes replies starting with 62, which is 22
     * plus 0x40, and 7F22 back to processNextRequest.
     */
    public String requestPrefix = "22";

    /**
     * Request codes in parameter index order; indexes past the second-to-last code all share the
     * last code, in both buildKeyMap and buildCodeList.
     */
    public String[] commandCodes = new String[] {
            "4B00","4B01","4B02","4B03","012F","4B04",
            "4B06","4B07","4B0B","4B0C","0100","4B0E",
            "4B18","4B1A","4B24","4B25","4B2B","4B36",
            "4B37","4B38","4B39","4B45","4B4E","4B4F",
            "4B31","4B34","4BF0","4B3C","4B3E","4B40",
            "4B42","4B11","4B0D","4B35",
    };

    /**
     * Hex fillers for onIndexSelected and onIndexCleared: two, eight and sixteen characters, that
     * is one, four and eight bytes.
     */
    final String zeroPad1 = "00";
    final String zeroPad4 = "00000000";
    final String zeroPad8 = "0000000000000000";

    /**
     * Writes scaled values for every selected parameter carried by one reply. The first four
     * characters name the code, findIndexes gives the selected indexes for it, and the switch
     * picks the formula by index; each case stores the number in values and a formatted string in
     * the handler. String.format runs without a locale, so the decimal separator follows the
     * device locale. An IndexOutOfBoundsException from a short reply is caught per index, so only
     * that parameter is skipped and its handler keeps its last text.
     */
    @SuppressLint("DefaultLocale")
    private void decodeResponse(String raw) {
        String paramCode = raw.substring(0, 4);

        int[] indices = findIndexes(paramCode);
        String textValue;

        // Several parameters can share one code, for example the single-bit flags of one byte, so
        // a single reply may update many indexes.
        for (int indexVal : indices) {
            try {
                switch (indexVal) {
                    case 0:
                        // Two-byte value scaled by 0.01: a raw 1234 is shown as "12.3".
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 2, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 1:
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 2, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 2:
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 2, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 3:
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 2, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 4:
                        values[indexVal] = 0.1f * parseHexInt(raw, 2, 1, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 5:
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 2, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 6:
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 4, false);
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 7:
                        // Offset scaling: a raw 127 gives 0.0 and a raw 0 gives -12.70.
                        values[indexVal] = 0.1f * parseHexInt(raw, 2, 1, false) - 12.7f;
                        paramHandlers[indexVal].updateValues(String.format("%.2f", values[indexVal]));
                        continue;
                    case 8:
                        // A raw 127 gives 0.00, and each step of 1 adds 0.02.
                        values[indexVal] = 0.02f * parseHexInt(raw, 2, 1, false) - 2.54f;
                        paramHandlers[indexVal].updateValues(String.format("%.2f", values[indexVal]));
                        continue;
                    case 9:
                        // A raw 32767 gives about 0.0, and each step of 1 adds 0.2.
                        values[indexVal] = 0.2f * parseHexInt(raw, 2, 2, false) - 6553.4f;
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 10:
                        {
                            // Same form as case 9 with a 0.1 step: a raw 32767 gives 0.0 and 32777
                            // gives 1.0.
                            int angle = parseHexInt(raw, 2, 2, false);
                            values[indexVal] = 0.1f * angle - 3276.7f;
                            paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        }
                        continue;
                    case 11:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        paramHandlers[indexVal].updateValues(String.format("%.0f", values[indexVal]));
                        continue;
                    case 12:
                        values[indexVal] = 0;
                        // Shows the raw hex characters of the three data bytes joined by dots, for
                        // example "01.02.03"; the stored value stays 0.
                        paramHandlers[indexVal].updateValues(raw.substring(4, 6) + '.' + raw.substring(6, 8) + '.' + raw.substring(8, 10));
                        continue;
                    case 13:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        // The number is stored, but the screen shows the raw two hex characters of
                        // the byte.
                        paramHandlers[indexVal].updateValues(raw.substring(4, 6));
                        continue;
                    case 14:
                        values[indexVal] = parseHexInt(raw, 2, 2, false);
                        paramHandlers[indexVal].updateValues(String.format("%.0f", values[indexVal]));
                        continue;
                    case 15:
                        {
                            // Each step of 1 is worth 10, plus an offset of 10: a raw 80 is shown
                            // as "810".
                            int rpmTarget = parseHexInt(raw, 2, 1, false);
                            values[indexVal] = 10f * rpmTarget + 10;
                            paramHandlers[indexVal].updateValues(String.format("%.0f", values[indexVal]));
                        }
                        continue;
                    case 16:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        textValue = "";
                        // Only 0 and 0xAA have labels; any other byte leaves the text empty.
                        switch ((int) values[indexVal]) {
                            case 0:
                                textValue = DiagStrings.inhibitedDiagNo;
                                break;
                            case 0xAA:
                                textValue = DiagStrings.inhibitedDiagOk;
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 17:
                        // A raw 127 gives 0.0 and a raw 0 gives -25.4.
                        values[indexVal] = 0.2f * parseHexInt(raw, 2, 1, false) - 25.4f;
                        paramHandlers[indexVal].updateValues(String.format("%.1f", values[indexVal]));
                        continue;
                    case 18:
                        values[indexVal] = 0.01f * parseHexInt(raw, 2, 1, false) - 1.27f;
                        paramHandlers[indexVal].updateValues(String.format("%.2f", values[indexVal]));
                        continue;
                    case 19:
                        values[indexVal] = 0.0981f * parseHexInt(raw, 2, 1, false) - 12.46f;
                        paramHandlers[indexVal].updateValues(String.format("%.2f", values[indexVal]));
                        continue;
                    case 20:
                        values[indexVal] = 0.2f * parseHexInt(raw, 2, 1, false) - 25.4f;
                        paramHandlers[indexVal].updateValues(String.format("%.2f", values[indexVal]));
                        continue;
                    case 21:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        // Unlike case 16, bytes other than 0 and 0xAA show the indefined label
                        // instead of an empty string.
                        textValue = DiagStrings.indefined;
                        switch ((int) values[indexVal]) {
                            case 0:
                                textValue = DiagStrings.activatedDiagNo;
                                break;
                            case 0xAA:
                                textValue = DiagStrings.activatedDiagOk;
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 22:
                        values[indexVal] = 5f * parseHexInt(raw, 2, 1, false);
                        paramHandlers[indexVal].updateValues(String.format("%.0f", values[indexVal]));
                        continue;
                    case 23:
                        textValue = DiagStrings.indefined;
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        switch ((int) values[indexVal]) {
                            case 0:
                                textValue = DiagStrings.notConfigured;
                                break;
                            case 0x55:
                                textValue = DiagStrings.isAvailable;
                                break;
                            case 0xAA:
                                textValue = DiagStrings.notAvailable;
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 24:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        switch ((int) values[indexVal]) {
                            case 2:
                                textValue = DiagStrings.yesNoLabels[0];
                                break;
                            default:
                                textValue = "";
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 25:
                        // fillStatusBad is the fallback for any byte not listed below.
                        textValue = DiagStrings.fillStatusBad;
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        switch ((int) values[indexVal]) {
                            case 0xFF:
                                textValue = DiagStrings.fillStatusDelivery;
                                break;
                            case 0:
                                textValue = DiagStrings.fillStatusNo;
                                break;
                            case 0xAA:
                                textValue = DiagStrings.fillStatusOk;
                                break;
                            case 0xEE:
                                textValue = DiagStrings.fillStatusMinus;
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 26:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        // Only a value of 2 gets the first yes/no label; anything else shows empty
                        // text.
                        switch ((int) values[indexVal]) {
                            case 2:
                                textValue = DiagStrings.yesNoLabels[0];
                                break;
                            default:
                                textValue = "";
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 27:
                        textValue = "";
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        switch ((int) values[indexVal]) {
                            case 1:
                                textValue = DiagStrings.leftHandDrive;
                                break;
                            case 2:
                                textValue = DiagStrings.rightHandDrive;
                                break;
                            case 0xFF:
                                textValue = DiagStrings.unavailableValue;
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 28:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        switch ((int) values[indexVal]) {
                            case 2:
                                textValue = DiagStrings.yesNoLabels[0];
                                break;
                            default:
                                textValue = "";
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 29:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        switch ((int) values[indexVal]) {
                            case 2:
                                textValue = DiagStrings.yesNoLabels[0];
                                break;
                            default:
                                textValue = "";
                                break;
                        }
                        paramHandlers[indexVal].updateValues(textValue);
                        continue;
                    case 30:
                        values[indexVal] = 0.1f * parseHexInt(raw, 2, 2, false) - 3276.7f;
                        paramHandlers[indexVal].updateValues(String.format("%.0f", values[indexVal]));
                        continue;
                    case 31:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        // A nonzero byte picks yesNoLabels[0] and zero picks yesNoLabels[1]; the
                        // same rule is used for all the flag cases below.
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[((int) values[indexVal] & 0xff) != 0 ? 0 : 1]);
                        continue;
                    case 32:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[((int) values[indexVal] & 0xff) != 0 ? 0 : 1]);
                        continue;
                    case 33:
                        values[indexVal] = parseHexInt(raw, 2, 1, false);
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[((int) values[indexVal] & 0xff) != 0 ? 0 : 1]);
                        continue;
                    case 34:
                        // One bit of the byte at offset 2 is stored as 1 or 0; cases 34 to 40 take
                        // the masks 0x02 to 0x80 in turn, so 0xA0 sets cases 38 and 40.
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 35:
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 36:
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x08) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 37:
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x10) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 38:
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x20) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 39:
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x40) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 40:
                        values[indexVal] = (parseHexInt(raw, 2, 1, false) & 0x80) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 41:
                        // From here each group of cases reads the next offset, 3 to 6, with a
                        // whole-byte test first and then bit tests.
                        values[indexVal] = parseHexInt(raw, 3, 1, false);
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[((int) values[indexVal] & 0xff) != 0 ? 0 : 1]);
                        continue;
                    case 42:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 43:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 44:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x08) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 45:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x10) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 46:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x20) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 47:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x40) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 48:
                        values[indexVal] = (parseHexInt(raw, 3, 1, false) & 0x80) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 49:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 50:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 51:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x08) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 52:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x10) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 53:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x20) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 54:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x40) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 55:
                        values[indexVal] = (parseHexInt(raw, 4, 1, false) & 0x80) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 56:
                        values[indexVal] = parseHexInt(raw, 5, 1, false);
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[((int) values[indexVal] & 0xff) != 0 ? 0 : 1]);
                        continue;
                    case 57:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 58:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 59:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x08) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 60:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x10) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 61:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x20) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 62:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x40) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 63:
                        values[indexVal] = (parseHexInt(raw, 5, 1, false) & 0x80) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 64:
                        values[indexVal] = parseHexInt(raw, 6, 1, false);
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[((int) values[indexVal] & 0xff) != 0 ? 0 : 1]);
                        continue;
                    case 65:
                        values[indexVal] = (parseHexInt(raw, 6, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 66:
                        values[indexVal] = (parseHexInt(raw, 6, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 67:
                        // This group tests 0x10 and 0x40 after 0x04 and skips 0x08 and 0x20.
                        values[indexVal] = (parseHexInt(raw, 6, 1, false) & 0x10) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 68:
                        values[indexVal] = (parseHexInt(raw, 6, 1, false) & 0x40) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    case 69:
                        values[indexVal] = (parseHexInt(raw, 6, 1, false) & 0x80) != 0 ? 1 : 0;
                        paramHandlers[indexVal].updateValues(DiagStrings.yesNoLabels[(int) values[indexVal] != 0 ? 0 : 1]);
                        continue;
                    default:
                }
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }

    /**
     * Fills paramKeys so that each entry of paramIndexes maps to its request code. With 34 codes,
     * index 11 gets "4B0E", and any index from 33 up gets the last code "4B35". Slots not named in
     * paramIndexes are left unset, and this must run before any reply reaches findIndexes.
     */
    private void buildKeyMap() {
        paramKeys = new String[maxOf(paramIndexes) + 1];

        int codesCount = commandCodes.length;
        for (int idx : paramIndexes) {
            if (idx < codesCount - 1) {
                paramKeys[idx] = commandCodes[idx];
            } else {
                paramKeys[idx] = commandCodes[codesCount - 1];
            }
        }
    }

    /**
     * Runs once per instance: once errorCodes exists, later calls leave it unchanged. Both entries
     * come from getArrayInt on this class's two number tables.
     */
    private void initKeys() {
        if (errorCodes != null) return;
        errorCodes = new int[2];
        errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramIndexes, 15, 8);
        errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramNameIds, 24, 7);
    }

    /**
     * Turns selectedIndexes into the ordered list of codes to poll. Ordinary indexes map one to
     * one, and indexes that share the last code add it only if the previous entry is not already
     * that code. Example: selection {11, 40, 48, 5} gives "4B0E", "4B35", "4B04", because 48
     * follows 40 and both map to "4B35".
     */
    public String[] buildCodeList() {
        String lastCode;
        ArrayList<String> out = new ArrayList<>();
        for (int idx : selectedIndexes) {
            if (idx < commandCodes.length - 1) {
                lastCode = commandCodes[idx];
            } else {
                // the shared last code is requested only once in a row
                if (!out.isEmpty() && out.get(out.size() - 1).equals(commandCodes[commandCodes.length - 1])) {
                    // A shared code can still appear more than once when another code separates
                    // its runs.
                    continue;
                }
                lastCode = commandCodes[commandCodes.length - 1];
            }
            out.add(lastCode);
        }

        // toArray fills the presized array and returns it.
        String[] result = new String[out.size()];
        return out.toArray(result);
    }

    /**
     * Handles one read reply whose first four characters are the data code. It decodes only if
     * that code is the one requested at currentIndex, so a 7F22 reply or a stale reply just moves
     * the cursor on. Returns true only when nothing is queued, which tells handleReply to send the
     * next read itself.
     */
    public boolean processNextRequest(String raw) {
        boolean nextReady = false;
        if (raw.substring(0, 4).equals(requestCodes[currentIndex])) {
            decodeResponse(raw);
        }

        // Cyclic advance: with three codes the cursor goes 0, 1, 2, 0.
        if (currentIndex < requestCodes.length - 1) {
            currentIndex += 1;
        } else {
            currentIndex = 0;
        }

        // A queued command goes out in place of the next read. It stays queued until handleReply
        // sees one of the replies that clear it, and is sent again after each read reply until
        // then.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
        } else {
            nextReady = true;
        }
        // Refresh after decoding so the list shows the new handler strings.
        updateFontMenuTitle();
        paramAdapter.refresh();
        return nextReady;
    }

    // returns the selected parameter indexes whose request code matches the given one
    public int[] findIndexes(String command) {
        // Checks every key slot against the code and keeps the slots that are also in the
        // selection, in ascending slot order. A shared code such as "4B35" can return several
        // indexes. An index listed twice in selectedIndexes is added twice and so decoded twice.
        ArrayList<Integer> indexList = new ArrayList<>();

        int targetIndex;
        for (int i = 0; i < paramKeys.length; i++) {
            if (paramKeys[i].equals(command)) {
                targetIndex = i;
                for (int indexVal : selectedIndexes) {
                    if (indexVal == targetIndex) {
                        indexList.add(targetIndex);
                    }
                }
            }
        }

        int[] out = new int[indexList.size()];
        for (int indexVal = 0; indexVal < indexList.size(); indexVal++) {
            if (indexList.get(indexVal) != null) {
                out[indexVal] = indexList.get(indexVal);
            }
        }
        return out;
    }

    /**
     * sender is cast from the host activity before the base setup runs, because onResume,
     * handleReply and processNextRequest send through it.
     */
    @Override
    public void onActivityCreated(final Bundle bundle) {
        try {
            // The host activity must implement ParamEventListener. Every request and status goes
            // through sender.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }

        super.onActivityCreated(bundle);
    }

    /**
     * Entry point for every raw reply. It parses an optional colon frame header, sorts the reply
     * by its first bytes into read, routine, session or error handling, and finally sends the next
     * read request unless a queued command was sent instead. A CAN error reports a status and
     * stops without sending anything.
     */
    @Override
    public void handleReply(String raw) {
        // In demo mode, replies past the limit from checkDemoLimit are dropped and no further
        // request is sent.
        if (Main.demoMode) {
            if (!checkDemoLimit() ) return;
        }

        // A pending reload rebuilds the selection before this reply is used.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        boolean waiting = true;
        int length = -1;
        // A frame with ':' has a length in hex at characters 1 and 2, counted in bytes; "0A" gives
        // 10 bytes, which is 20 hex characters.
        if (raw.contains(":")) {
            raw = Main.normalizeFrame(raw);
            int val1 = "0123456789ABCDEF".indexOf(raw.charAt(1));
            int val2 = "0123456789ABCDEF".indexOf(raw.charAt(2));
            length = (val1 * 16 + val2) * 2;

            // The header is three characters, or four when a space follows it.
            int pos = raw.charAt(3) == ' ' ? 4 : 3;
            raw = raw.substring(pos);
        } else if (raw.contains("CAN ERROR")) {
            sender.onStatus(R.string.error_can);
            return;
        }

        raw = raw.replace(" ", "");
        // If fewer characters arrived than the header declares, length becomes 0, so none of the
        // branches below match; waiting stays true, and the next read is still sent.
        if (length >= 0) {
            if (raw.length() < length) length = 0;
        } else {
            length = raw.length();
        }

        // Positive read reply: the two-character prefix is stripped so processNextRequest sees the
        // four-character code first. It is handled only in connection state 15.
        if ((length > 3) && (raw.substring(0,2).equals("62"))) {
            if (Main.connectionState2 == 15) {
                raw = raw.substring(2);
                waiting = processNextRequest(raw);
            }
        } else if ((length > 4) && (raw.substring(0,4).equals("7F22"))) {
            // The negative reply keeps its "7F22" prefix, which matches no request code, so it is
            // not decoded but still advances the poll cursor.
            if (Main.connectionState2 == 15) {
                waiting = processNextRequest(raw);
            }
        } else if ((length > 2) && (raw.substring(0,2).equals("71"))) {
            // Characters 8 and 9 hold the outcome byte: "01" shows the done toast and "02" the
            // not-done toast, and other values show nothing.
            if (length > 9) {
                String outcome = raw.substring(8, 10);
                if (outcome.equals("01")) {
                    Toast.makeText(getActivity().getBaseContext(), R.string.done_im, Toast.LENGTH_SHORT).show();
                } else if (outcome.equals("02")) {
                    Toast.makeText(getActivity().getBaseContext(), R.string.not_done_im, Toast.LENGTH_SHORT).show();
                }
            }
            // Any routine reply ends the queued command so it is not sent again. In state 15,
            // handleResponse then opens the dialog for the checked item.
            pendingCommand = "";
            if (Main.connectionState2 == 15) handleResponse(raw);
        } else if ((length > 4) && raw.substring(0, 4).equals("7F31XX") || (length > 4) && (raw.substring(0, 4).equals("7F31"))) {
            // A negative routine reply starting 7F31 drops the queued command and shows the error
            // toast.
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if ((length >= 2) && (raw.substring(0, 2).equals("50"))) {
            // A session reply, positive or negative, clears the queue and calls onIndexSelected
            // again for the checked item. Because the first call set isAutoDetecting, this second
            // call builds and queues the real command.
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else if ((length > 4) && (raw.substring(0, 4).equals("7F10"))) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        }

        // waiting is false only after processNextRequest sent a queued command, so reads pause
        // until that command's reply comes in.
        if (waiting && Main.connectionState2 != 0) {
            // At cursor 0 a full round has finished: the row of selected values goes to
            // FloatArrayUtil with the previous timestamp first.
            if (currentIndex == 0) {
                float[] buffer = new float[selectedIndexes.length + 1];
                // The last values slot lies past every parameter slot and holds the sample time
                // instead of a reading.
                buffer[0] = values[values.length - 1];
                for (int i = 0; i < buffer.length - 1; i++) {
                    buffer[i + 1] = values[selectedIndexes[i]];
                }
                FloatArrayUtil.addFloats(buffer);
                // Zeroed so a parameter with no reply in the next round shows up as 0 in the next
                // row.
                for (int i = 0; i < values.length; i++) {
                    values[i] = 0;
                }
                // Seconds since Main.startTime: 2500 ms elapsed gives 2.5.
                values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;
            }

            // The next read is requestPrefix plus the cursor code, for example "22" + "4B00".
            sender.onData(requestPrefix + requestCodes[currentIndex]);
        }
    }

    /**
     * With no container it returns null and skips all setup. Otherwise keys are built before
     * clearSelection so that later replies can be matched by findIndexes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.params_abs, container, false);

        initKeys();
        buildKeyMap();

        clearSelection();

        return rootView;
    }

    /**
     * Names follow paramIndexes, not the current selection: an entry e gives the key "param_" plus
     * paramNameIds[e], which DiagStrings.getDescription turns into text.
     */
    @Override
    public String[] getParamNames() {
        int[] selectedParams = paramIndexes;
        int[] paramIds = paramNameIds;

        ArrayList<String> paramNames = new ArrayList<>();
        for (int selIdx : selectedParams) {
            String resId = "param_" + paramIds[selIdx];
            String name = DiagStrings.getDescription(resId);
            paramNames.add(name);
        }

        String[] output = new String[paramNames.size()];
        for (int i = 0; i < paramNames.size(); i++) {
            output[i] = paramNames.get(i);
        }
        return output;
    }

    /**
     * Rebuilds everything that depends on the selection, in dependency order: values, selected
     * indexes, request codes, cursor, handlers and adapter. If checkErrors fails it returns before
     * any of this, and the old state stays.
     */
    @Override
    public void clearSelection() {
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();

        // Two slots past maxOf(paramIndexes): room for each parameter index plus the trailing
        // timestamp slot used by handleReply.
        values = new float[maxOf(paramIndexes) + 2];

        selectedIndexes = mapParamIndices(paramIndexes);
        // Same array object as paramNameIds, not a copy.
        paramCodes = paramNameIds;
        // requestCodes and currentIndex are reset together so the cursor never points past a
        // shorter new list.
        requestCodes = buildCodeList();
        currentIndex = 0;
        sendParamRequests(selectedIndexes, paramCodes);

        // Sized from the largest selected index so decodeResponse can index handlers by parameter
        // index.
        paramHandlers = new DataSeries[maxOf(selectedIndexes) + 1];
        paramList = createParams(selectedIndexes, paramCodes, paramHandlers);

        paramAdapter = new ParamAdapter(getActivity(), paramList);
        setListAdapter(paramAdapter);

        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        // While this screen is active the two labels get transparent text, and onPause restores
        // the default color.
        super.onResume();
        TextView textView0 = getActivity().findViewById(R.id.ebu_autodetect);
        // Transparent text hides these labels while this screen is shown. onPause restores
        // them.
        textView0.setTextColor(Color.TRANSPARENT);
        textView0 = getActivity().findViewById(R.id.ebu_selected);
        textView0.setTextColor(Color.TRANSPARENT);
        // Polling restarts from the first code. An empty string is sent instead of a request when
        // checkErrors fails.
        currentIndex = 0;
        sender.onData(checkErrors() ? requestPrefix + requestCodes[currentIndex] : "");
    }

    /**
     * Queues the command for the chosen menu item; it is sent later by processNextRequest. On the
     * first call, if Main.ebuRaw is set and auto-detect is off, that raw command is queued
     * instead, the item is only marked, and the session reply calls back here to build the real
     * command.
     */
    @Override
    public void onIndexSelected(int imIndex) {
        if (!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            imMenu.setCheckedIM(imIndex);
            return;
        }

        String compositeData = imMenu.getItemCommand(imIndex);
        // The item command is split on "Y": part 0 is the header, 1 the section, 3 the id. It
        // needs at least four parts, or the read of parts[3] throws.
        String[] parts = compositeData.split("Y");
        String header = parts[0];
        String section = parts[1];
        String id = parts[3];

        removeImDialog();
        imMenu.setCheckedIM(imIndex);
        // Layout: readPrefix, id, one zero byte, header, four zero bytes, section, eight zero
        // bytes. For header "AB", section "CD" and id "01", the part after readPrefix is
        // "0100AB00000000CD0000000000000000".
        pendingCommand = readPrefix + id + zeroPad1 + header + zeroPad4 + section + zeroPad8;
    }

    @Override
    public void onPause() {
        super.onPause();
        TextView textView0 = getActivity().findViewById(R.id.ebu_autodetect);
        // Undoes the transparent text set in onResume.
        textView0.setTextColor(Main.defaultTextColor);
        textView0 = getActivity().findViewById(R.id.ebu_selected);
        textView0.setTextColor(Main.defaultTextColor);
    }

    /**
     * Called after a routine reply while in state 15. It opens the on/off dialog for the checked
     * item only if no dialog layout is present yet, so repeated replies do not stack dialogs.
     */
    @Override
    public void handleResponse(String raw) {
        int imIndex = imMenu.getCheckedIM();
        if (imIndex == -1) return;

        LinearLayout imLayout = getActivity().findViewById(R.id.im_dialog_layout);
        if (imLayout == null) {
            imMenu.closeList();
            showImDialog(imIndex);
        }
    }

    /**
     * Unchecks the item, removes the dialog and queues the same command that onIndexSelected
     * builds for that item.
     */
    @Override
    public void onIndexCleared(int imIndex) {
        String compositeData = imMenu.getItemCommand(imIndex);
        String[] parts = compositeData.split("Y");
        String header = parts[0];
        String section = parts[1];
        String id = parts[3];

        imMenu.clearChecked();
        removeImDialog();
        pendingCommand = readPrefix + id + zeroPad1 + header + zeroPad4 + section + zeroPad8;
    }

    /**
     * Adds the on/off dialog for a menu item into imDialogView. The item command must have at
     * least four "Y"-separated parts. The On button gets the variant, header and section, the Off
     * button gets the id, header and section, and the Close button gets only this fragment.
     */
    public void showImDialog(int imIndex) {
        String compositeData = imMenu.getItemCommand(imIndex);
        String[] parts = compositeData.split("Y");
        String header = parts[0];
        String section = parts[1];
        String variant = parts[2];
        String id = parts[3];

        LinearLayout layoutContainer = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without attaching so the background can be set before addView adds it.
        View imView = inflater.inflate(R.layout.im_on_off, layoutContainer, false);
        imView.setBackgroundResource(Main.buttonBackground);

        TextView textView0 = imView.findViewById(R.id.nameIMselected);
        textView0.setText(imMenu.getName(imIndex));

        Button buttonView0 = imView.findViewById(R.id.imButtonOn);
        buttonView0.setBackgroundResource(Main.buttonBackground);
        buttonView0.setOnClickListener(new CommandBuilderListener(this, variant, header, section));

        buttonView0 = imView.findViewById(R.id.imButtonOff);
        buttonView0.setBackgroundResource(Main.buttonBackground);
        buttonView0.setOnClickListener(new ComposeCodeClickListener(this, id, header, section));

        buttonView0 = imView.findViewById(R.id.imButtonClose);
        buttonView0.setBackgroundResource(Main.buttonBackground);
        buttonView0.setOnClickListener(new HandlerClickListener(this));

        // Each call adds another view; handleResponse checks for an existing dialog layout before
        // calling this.
        layoutContainer.addView(imView);
    }
}
