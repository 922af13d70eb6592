/*
 * Shows live data from one control unit and runs its service commands. Polling sends readCommand;
 * handleReply normalises each reply and, when Main.connectionState2 is 15, passes most reply types
 * to processReply. processReply sends at most one queued command per reply, in priority order:
 * commandQueue4, then commandQueue5 expanded into commandQueue3, then commandQueue3, commandQueue1
 * and commandQueue2. It returns false whenever it sent something, so that handleReply does not
 * also send readCommand. A "620001" data reply updates the control panel and the page chosen by
 * itemIndex. showStatus, showValue, onIndexSelected and the dialog listeners fill the queues, and
 * onPause empties them.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

/**
 * One instance owns four parameter pages. Each page has its own adapter, series array and active
 * index list, and only the page in itemIndex is parsed from each data reply.
 */
public class ParamsFragment3 extends FragmentParams implements IntCallback {
    /**
     * The four page selector buttons. onResume re-checks one of them from selectedParamId.
     */
    RadioButton param01Button, param02Button, param03Button, param04Button;
    RadioGroup addParamsGroup;
    CtrlPanel ctrlPanel;

    /**
     * Static, so it is shared by every instance. onParamChecked sets it while it clears the other
     * radio group, so that a nested call made during that clearing does not clear the first group
     * back.
     */
    static boolean updatingChecks;

    // индексы параметров по страницам
    int[] page1Indexes = {101, 56, 102, 54, 102, 96, 99, 62, 108, 60, 104, 110, 105, 52, 106, 58, 114, 116, 119, 42, 112, 32, 116,
            114, 125, 32, 126};
    /**
     * Passed to initErrorCodes. clearSelection also uses it unchanged as activeIndexes2, which
     * sizes paramItems2 and picks the cases run in updatePage2.
     */
    int[] page2Indexes = {51, 98, 103, 48, 60, 54};
    /**
     * Used the same way for page 3: read by initErrorCodes and taken unchanged as activeIndexes3
     * by clearSelection.
     */
    int[] page3Indexes = {57, 101, 55, 97, 97, 52, 100, 62, 108, 60, 104, 110, 61, 111, 55, 107};
    /**
     * Used the same way for page 4: read by initErrorCodes and taken unchanged as activeIndexes4.
     */
    int[] page4Indexes = {101, 56, 102, 54};
    // идентификаторы параметров по страницам
    int[] page1ParamIds = {2230, 2276, 2227, 2250, 2237, 2273, 2227, 2239, 2287, 2234, 2286, 2229, 2281, 2235, 2232, 2294, 2209,
            2295, 2218, 2288, 2208, 2209, 2289, 2216, 2300, 2211, 2260};
    /**
     * Parameter ids for page 2, handed to createParams together with activeIndexes2.
     * initErrorCodes also reads it.
     */
    int[] page2ParamIds = {2229, 2176, 2181, 2261, 2180, 2256};
    /**
     * Parameter ids for page 3, paired with activeIndexes3 in createParams. initErrorCodes also
     * reads it.
     */
    int[] page3ParamIds = {2223, 2212, 2215, 2211, 2220, 2199, 2247, 2193, 2202, 2205, 2205, 2197, 2192, 2254, 2202, 2195};
    /**
     * Parameter ids for page 4, paired with activeIndexes4 in createParams. initErrorCodes also
     * reads it.
     */
    int[] page4ParamIds = {2253, 2206, 2204, 2201};

    /**
     * One adapter per page. processReply refreshes the adapter of the current page after parsing a
     * data reply.
     */
    ParamAdapter adapter1, adapter2, adapter3, adapter4;
    /**
     * Series for page 1, indexed directly by parameter index. The array has one slot more than the
     * highest active index, so params[i] in updatePage1 needs no lookup.
     */
    DataSeries[] roomTemperatureParam;
    /**
     * Series arrays for pages 2 to 4, sized and indexed the same way as roomTemperatureParam.
     */
    DataSeries[] paramItems2, paramItems3, paramItems4;
    /**
     * Indexes that each updatePage method iterates. Only page 1 goes through mapParamIndices; the
     * other pages copy their static arrays.
     */
    int[] activeIndexes1, activeIndexes2, activeIndexes3, activeIndexes4;
    /**
     * Parameter ids paired position by position with the active indexes when createParams builds
     * the series.
     */
    int[] activeParamIds1, activeParamIds2, activeParamIds3, activeParamIds4;
    /**
     * Lists returned by createParams and wrapped by the adapters. They are rebuilt on every
     * clearSelection.
     */
    ArrayList paramList1, paramList2, paramList3, paramList4;

    // запрос чтения данных блока
    public String readCommand = "220001";
    /**
     * Sent as pendingCommand by onIndexSelected and onIndexCleared. It is also pushed onto
     * commandQueue1 last, so that it is popped first, and onto commandQueue3 when commandQueue5
     * expands slowly.
     */
    String resetCommand = "2F000000";
    /**
     * Флаг указывающий что передана команда записи параметра
     * После приема ответа нужно будет перечитать данные в этом блоке
     */
    boolean writePending = false;
    /**
     * Флаг для блокировки отпавки двух команд подряд
     * предотвращает наложение очередей отправки
     */
    boolean queueLocked = false;
    /**
     * Флаг ошибки записи в блок PCUCAN
     */
    boolean writeError = false;

    /**
     * A stack, so the push order is the reverse of the send order. processReply pops one entry per
     * reply. Once the stack is empty, the writePending branch checks the outcome and queues a
     * re-read of the settings.
     */
    Stack commandQueue2 = new Stack(); // очередь записи в блок
    /**
     * Filled with "31030001" to "31030007" (readConfigPrefix plus 1 to 7). Each "7103" reply is
     * shown in the open config dialog by showConfigValue before the next read is popped.
     */
    Stack commandQueue1 = new Stack(); // очередь чтения настроек из блока
    /**
     * Holds the commands that a commandQueue5 level expands into. processReply drains it ahead of
     * commandQueue1 and commandQueue2.
     */
    Stack commandQueue3 = new Stack(); // очередь спец. команд

    /**
     * A single command that showStatus sets. processReply sends it on the next reply, ahead of
     * every stack, and then clears it.
     */
    String commandQueue4 = "";
    /**
     * Level number as text, from "0" to "13", set by showValue. processReply turns it into
     * commandQueue3 entries once and then clears it. While it is non-empty, showStatus ignores new
     * calls.
     */
    String commandQueue5 = "";

    // время вызова showStatus
    long startTime = 0;
    // время вызова showValue
    long stopTime = 0;
    // Флаг короткого интервала между showStatus и showValue
    boolean fastPolling = false;

    /**
     * Indexed by level from 0 to 13. The command is built as "2F00" + key + suffix. For example,
     * level 0 with suffix "0601" gives "2F000F0601". showStatus never uses the entries for levels
     * 4 and 5.
     */
    String[] configKeys = {"0F", "0D", "10", "0E", "0B", "0C", "02", "01", "04", "03", "06", "05", "08", "07"};
    /**
     * The config read for item n is this prefix plus n, for example "31030001" for n = 1.
     * showConfigValue takes the item number back out of the reply at characters 6 to 8.
     */
    String readConfigPrefix = "3103000";
    /**
     * Static, so the chosen page survives the fragment being recreated. onResume restores the
     * checked button and itemIndex from it, and processReply switches the adapter to match it.
     */
    static int selectedParamId = R.id.buttonParam01;

    /**
     * The main page selector. It is kept mutually exclusive with addParamsGroup in onParamChecked.
     */
    RadioGroup paramsGroup;

    /**
     * Fills the inherited errorCodes once, because of the null check, with eight values from
     * getArrayInt. Each value comes from one of the page arrays with a fixed offset and length.
     * Later calls leave the existing array untouched.
     */
    private void initErrorCodes() {
        if (errorCodes == null) {
            errorCodes = new int[8];
            errorCodes[0] = getArrayInt(MainApp.getAppContext(), page1Indexes, 16, 6);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(), page2Indexes, 26, 5);
            errorCodes[2] = getArrayInt(MainApp.getAppContext(), page3Indexes, 17, 7);
            errorCodes[3] = getArrayInt(MainApp.getAppContext(), page4Indexes, 16, 5);
            errorCodes[4] = getArrayInt(MainApp.getAppContext(), page1ParamIds, 13, 7);
            errorCodes[5] = getArrayInt(MainApp.getAppContext(), page2ParamIds, 11, 6);
            errorCodes[6] = getArrayInt(MainApp.getAppContext(), page3ParamIds, 4, 7);
            errorCodes[7] = getArrayInt(MainApp.getAppContext(), page4ParamIds, 10, 6);
        }
    }

    /**
     * value is the data reply with "620001" removed. Shorter input returns with the indicators
     * unchanged. Each indicator is one bit of a field read by parseHexInt. For example, if field 9
     * reads 0x25 (bits 0x01, 0x04 and 0x20 set), indicators 2, 0 and 6 turn on and the other five
     * fed by field 9 turn off.
     */
    private void updateCtrlPanel(String value) {
        if (value.length() < 22) return;
        // Bits do not map to indicators in order. In field 9, 0x01 goes to 2, 0x02 to 3, 0x04 to
        // 0, 0x08 to 1, 0x10 to 7, 0x20 to 6, 0x40 to 9 and 0x80 to 8.
        ctrlPanel.setIndicator(2, (parseHexInt(value, 9, 1, false) & 1) != 0);
        ctrlPanel.setIndicator(3, (parseHexInt(value, 9, 1, false) & 2) != 0);
        ctrlPanel.setIndicator(0, (parseHexInt(value, 9, 1, false) & 4) != 0);
        ctrlPanel.setIndicator(1, (parseHexInt(value, 9, 1, false) & 8) != 0);
        ctrlPanel.setIndicator(6, (parseHexInt(value, 9, 1, false) & 0x20) != 0);
        ctrlPanel.setIndicator(7, (parseHexInt(value, 9, 1, false) & 0x10) != 0);
        ctrlPanel.setIndicator(8, (parseHexInt(value, 9, 1, false) & 0x80) != 0);
        ctrlPanel.setIndicator(9, (parseHexInt(value, 9, 1, false) & 0x40) != 0);

        // Only the low four bits of field 10 reach the panel, swapped in pairs: 0x02 to 10, 0x01
        // to 11, 0x08 to 12 and 0x04 to 13. updatePage4 uses the high four bits of the same field.
        ctrlPanel.setIndicator(10, (parseHexInt(value, 10, 1, false) & 0x02) != 0);
        ctrlPanel.setIndicator(11, (parseHexInt(value, 10, 1, false) & 0x01) != 0);
        ctrlPanel.setIndicator(12, (parseHexInt(value, 10, 1, false) & 0x08) != 0);
        ctrlPanel.setIndicator(13, (parseHexInt(value, 10, 1, false) & 0x04) != 0);

        // These two bits are also shown as parameters: field 5 bit 0x80 is page 3 case 3, and
        // field 3 bit 0x01 is page 1 case 4.
        ctrlPanel.setIndicator(14, (parseHexInt(value, 5, 1, false) & 0x80) != 0);
        ctrlPanel.setIndicator(15, (parseHexInt(value, 3, 1, false) & 0x01) != 0);
        // setIndicator only records states. applyIndicators runs once, after all sixteen are set.
        ctrlPanel.applyIndicators();
    }

    /**
     * String.format uses the device default locale, so the decimal separator of case 3 follows the
     * device settings.
     */
    @SuppressLint("DefaultLocale")
    private void updatePage1(String value) {
        // The row written to the recorder is the previous sample: its timestamp in the last slot
        // of values, then the active values. The slots are then zeroed and the new timestamp is
        // stored. Example: a reply 2500 ms after Main.startTime stores 2.5.
        float[] row = new float[activeIndexes1.length + 1];
        // values was zeroed when created in clearSelection, so the first row written after a
        // rebuild carries timestamp 0 and zero values.
        row[0] = values[values.length - 1];
        for (int i = 0; i < row.length - 1; i++) {
            row[i + 1] = values[activeIndexes1[i]];
        }
        FloatArrayUtil.addFloats(row);
        // Zeroing first means that a parameter whose field read throws stays 0 in the next row
        // instead of repeating the previous reading.
        Arrays.fill(values, 0f);
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000F;
        for (int i : activeIndexes1) {
            // If reading the field or params[i] throws IndexOutOfBoundsException, only that
            // parameter is skipped and the remaining active indexes are still updated.
            try {
                switch (i) {
                    case 0:
                        // Cases 0 to 2 show the raw field value as a whole number and also store
                        // it for the recorder.
                        values[i] = parseHexInt(value, 0, 1, false);
                        params[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 1:
                        values[i] = parseHexInt(value, 1, 1, false);
                        params[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 2:
                        values[i] = parseHexInt(value, 2, 1, false);
                        params[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 3:
                        // A two-position field scaled by 0.0234 and shown with one decimal. For
                        // example, a field reading 1000 gives 23.4.
                        values[i] = parseHexInt(value, 11, 2, false) * 0.0234F;
                        params[i].updateValues(String.format("%.1f", values[i]));
                        break;
                    case 4:
                        // Each bit flag stores 1 or 0 in values for the recorder and shows label 0
                        // when the bit is set. Bit 0x08 of field 3 is skipped here; page 2 case 0
                        // reads it.
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x01) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 5:
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x02) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 6:
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x04) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x04) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 7:
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x10) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 8:
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 9:
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x40) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 10:
                        values[i] = (parseHexInt(value, 3, 1, false) & 0x80) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 11:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x01) != 0 ? 1 : 0;
                        // This case and cases 21 and 22 use the yes/no labels instead of the
                        // on/off labels.
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 12:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x02) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 13:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x04) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x04) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 14:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x08) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 15:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x10) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 16:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 17:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x40) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 18:
                        values[i] = (parseHexInt(value, 4, 1, false) & 0x80) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 4, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 19:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x01) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 20:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x02) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 21:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x04) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 22:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x08) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x08) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 23:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x10) != 0 ? 1 : 0;
                        // Cases 23 to 25 take immobilizerLabels in reverse order: a set bit shows
                        // index 1 and a clear bit shows index 0.
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x10) != 0 ? DiagStrings.immobilizerLabels[1] : DiagStrings.immobilizerLabels[0]);
                        break;
                    case 24:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x20) != 0 ? DiagStrings.immobilizerLabels[1] : DiagStrings.immobilizerLabels[0]);
                        break;
                    case 25:
                        values[i] = (parseHexInt(value, 5, 1, false) & 0x40) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x40) != 0 ? DiagStrings.immobilizerLabels[1] : DiagStrings.immobilizerLabels[0]);
                        break;
                    case 26:
                        // The only page 1 flag in field 15, well past the control panel's
                        // 22-character minimum. A shorter reply lands in the catch, and the slot
                        // stays 0.
                        values[i] = (parseHexInt(value, 15, 1, false) & 0x01) != 0 ? 1 : 0;
                        params[i].updateValues((parseHexInt(value, 15, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Display only: unlike page 1, nothing is written to values or the recorder. Each case reads
     * one field, and a failing case is skipped without stopping the loop.
     */
    @SuppressLint("DefaultLocale")
    private void updatePage2(String value) {
        for (int i : activeIndexes2) {
            try {
                switch (i) {
                    case 0:
                        // The same field 3 bit 0x08 that updatePage1 leaves out.
                        params[i].updateValues((parseHexInt(value, 3, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 1:
                        // Cases 1 to 5 show the raw numbers of fields 16 to 20 in turn.
                        params[i].updateValues(String.valueOf(parseHexInt(value, 16, 1, false)));
                        break;
                    case 2:
                        params[i].updateValues(String.valueOf(parseHexInt(value, 17, 1, false)));
                        break;
                    case 3:
                        params[i].updateValues(String.valueOf(parseHexInt(value, 18, 1, false)));
                        break;
                    case 4:
                        params[i].updateValues(String.valueOf(parseHexInt(value, 19, 1, false)));
                        break;
                    case 5:
                        params[i].updateValues(String.valueOf(parseHexInt(value, 20, 1, false)));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Display only. The four cases show bits 0x10 to 0x80 of field 10, the half that
     * updateCtrlPanel does not read.
     */
    @SuppressLint("DefaultLocale")
    private void updatePage4(String value) {
        for (int i : activeIndexes4) {
            try {
                switch (i) {
                    case 0:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 1:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 2:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 3:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Returns whether handleReply should send readCommand next. Every branch that sends a command
     * either returns false at once or leaves result false. Only the final page-switch path sets
     * result, copying requestNext, and only when no pendingCommand is waiting.
     */
    @SuppressLint("NonConstantResourceId")
    public boolean processReply(String value) {
        // Stays false when pendingCommand is resent, so that reply never also triggers
        // readCommand.
        boolean result = false;
        boolean requestNext;
        // Highest priority: the one-shot command from showStatus is sent and cleared, with
        // Main.retryCount set to 10 first. The reply is still parsed below, because this branch
        // does not return.
        if (commandQueue4.length() != 0) {
            Main.retryCount = 10;
            sender.onData(commandQueue4);
            commandQueue4 = "";
            requestNext = false;
        } else {
            // A waiting level from showValue is expanded only while no other refill holds
            // queueLocked. The first command goes out now, and the rest follow one per reply
            // through commandQueue3.
            if (commandQueue5.length() != 0 && !queueLocked) {
                queueLocked = true;
                // Levels 4 and 5 push three commands. Because the stack pops the last push first,
                // level 4 sends "2F000B0600" now, "2F000B01" on the next reply and "2F000B00"
                // after that.
                if (commandQueue5.equals("4")) {
                    commandQueue3.push("2F000B00");
                    commandQueue3.push("2F000B01");
                    commandQueue3.push("2F000B0600");
                } else if (commandQueue5.equals("5")) {
                    commandQueue3.push("2F000C00");
                    commandQueue3.push("2F000C01");
                    commandQueue3.push("2F000C0600");
                } else if ((stopTime - startTime) <= 250) {
                    fastPolling = true;
                    commandQueue3.push("2F00" + configKeys[Integer.parseInt(commandQueue5)] + "00");
                    commandQueue3.push("2F00" + configKeys[Integer.parseInt(commandQueue5)] + "0600");
                    Main.retryCount = 10;
                } else {
                    fastPolling = false;
                    commandQueue3.push(resetCommand);
                    commandQueue3.push("2F00000600");
                }
                sender.onData((String) commandQueue3.pop());
                commandQueue5 = "";
                queueLocked = false;
                // Returning early skips parsing of this reply and the page switch, and false stops
                // handleReply from sending readCommand.
                return false;
            }
            requestNext = true;
        }
        // commandQueue3 sends one command per reply. While fastPolling is set, Main.retryCount is
        // set back to 10 before each send.
        if (!commandQueue3.empty() && !queueLocked) {
            // While fastPolling is set, each queued command is sent with Main.retryCount set back
            // to 10.
            if (fastPolling) Main.retryCount = 10;
            sender.onData((String) commandQueue3.pop());
            return false;
        }

        // While config reads remain, each "7103" reply is shown in the dialog before the next read
        // is sent. The reply to the final read arrives when the stack is already empty and is
        // handled just below.
        if (!commandQueue1.empty() && !queueLocked) {
            if (value.startsWith("7103")) {
                showConfigValue(value);
            }
            sender.onData((String) commandQueue1.pop());
            return false;
        }
        // Shows the reply to the last read, which comes back after commandQueue1 has emptied.
        if (value.startsWith("7103")) {
            showConfigValue(value);
        }
        // A "7F31" reply to any write marks the batch as failed. writePending is set after every
        // pop, so the reply after the last write runs the branch below.
        if (!commandQueue2.empty() && !queueLocked) {
            if (value.startsWith("7F31")) writeError = true;
            sender.onData((String) commandQueue2.pop());
            writePending = true;
            requestNext = false;
        } else if (writePending && !queueLocked) {
            writePending = false;
            if (value.startsWith("7101")) {
                if (!writeError) Toast.makeText(getActivity().getBaseContext(), R.string.cfg_saved, Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(getActivity().getBaseContext(), R.string.cfg_no_saved, Toast.LENGTH_SHORT).show();
                    writeError = false;
                }
            } else if (value.startsWith("7F31")) {
                writeError = true;
            }
            if (writeError) {
                Toast.makeText(getActivity().getBaseContext(), R.string.cfg_no_saved, Toast.LENGTH_SHORT).show();
                writeError = false;
            }
            // Held while the stack is refilled, as in onIndexSelected; the other branches skip
            // their work while it is set.
            queueLocked = true;

            // Pushing items 7 down to 1 makes "31030001" pop first, and it is sent at once.
            for (int i = 6; i > -1; i--) {
                commandQueue1.push(readConfigPrefix + (i + 1));
            }

            queueLocked = false;
            sender.onData((String) commandQueue1.pop());
            requestNext = false;
        }

        // Runs even after a queued write or read was sent above, so data replies keep the display
        // current during those exchanges. The six-character "620001" prefix is stripped before
        // fields are read.
        if (value.startsWith("620001")) {
            updateCtrlPanel(value.substring(6));

            if (itemIndex == 1) {
                updatePage1(value.substring(6));
                adapter1.refresh();
            } else if (itemIndex == 2) {
                updatePage2(value.substring(6));
                adapter2.refresh();
            } else if (itemIndex == 3) {
                updatePage3(value.substring(6));
                adapter3.refresh();
            } else if (itemIndex == 4) {
                updatePage4(value.substring(6));
                adapter4.refresh();
            }
        }

        // pendingCommand is resent on every reply until handleReply clears it on a matching reply
        // type. In the meantime, the page switch below is skipped and no readCommand follows.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
        } else {
            // Page changes take effect here, between replies. For example, after onParamChecked
            // stores buttonParam03, the next reply switches params and the list to page 3, and
            // later data replies go to updatePage3.
            switch (selectedParamId) {
                case R.id.buttonParam01:
                    if (itemIndex != 1) {
                        params = roomTemperatureParam;
                        setListAdapter(adapter1);
                        itemIndex = 1;
                    }
                    updateFontMenuTitle();
                    break;
                case R.id.buttonParam02:
                    if (itemIndex != 2) {
                        params = paramItems2;
                        setListAdapter(adapter2);
                        itemIndex = 2;
                    }
                    updateFontMenuTitle();
                    break;
                case R.id.buttonParam03:
                    if (itemIndex != 3) {
                        params = paramItems3;
                        setListAdapter(adapter3);
                        itemIndex = 3;
                    }
                    updateFontMenuTitle();
                    break;
                case R.id.buttonParam04:
                    if (itemIndex != 4) {
                        params = paramItems4;
                        setListAdapter(adapter4);
                        itemIndex = 4;
                    }
                    updateFontMenuTitle();
                    break;
            }
            // false when the write branch sent the next write or the read-back, so the unit is not
            // also polled with readCommand.
            result = requestNext;
        }

        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The hosting activity must implement ParamEventListener.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            // Rethrown with a message that names the activity, so a host without the listener
            // fails at once rather than on the first send.
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        // The superclass call comes after sender is assigned.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fills one field of the open config dialog from a "7103" reply. The item number sits at
     * characters 6 to 8; for example, the reply to "31030001" begins "71030001" and updates
     * btn_cfg_01. Nothing happens when the activity has no im_dialog_layout view.
     */
    @SuppressLint("DefaultLocale")
    void showConfigValue(String value) {
        LinearLayout dialogLayout = getActivity().findViewById(R.id.im_dialog_layout);
        if (dialogLayout == null) return;
        switch (value.substring(6, 8)) {
            case "01":
                try {
                    ((EditText) getActivity().findViewById(R.id.btn_cfg_01)).setText(String.format("%.2f", (float) parseHexInt(value, 4, 1, false) / 100));
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
            case "02":
                try {
                    // Items 02, 05, 06 and 07 are booleans taken from bit 0x01 of field 4. The
                    // checkbox state and its yes/no label are set together.
                    boolean oda = (parseHexInt(value, 4, 1, false) & 1) != 0;
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_02)).setChecked(oda);
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_02)).setText(oda ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
            case "03":
                try {
                    ((EditText) getActivity().findViewById(R.id.btn_cfg_03)).setText(String.format("%.1f", (float) parseReversedHexInt(value, 4, 2, false) / 100));
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
            case "04":
                try {
                    ((EditText) getActivity().findViewById(R.id.btn_cfg_04)).setText(String.format("%.1f", (float) parseReversedHexInt(value, 4, 2, false) / 6000));
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
            case "05":
                try {
                    boolean stop05 = (parseHexInt(value, 4, 1, false) & 1) != 0;
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_05)).setChecked(stop05);
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_05)).setText(stop05 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
            case "06":
                try {
                    boolean stop06 = (parseHexInt(value, 4, 1, false) & 1) != 0;
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_06)).setChecked(stop06);
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_06)).setText(stop06 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
            case "07":
                try {
                    boolean ends07 = (parseHexInt(value, 4, 1, false) & 1) != 0;
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_07)).setChecked(ends07);
                    ((CheckBox) getActivity().findViewById(R.id.btn_cfg_07)).setText(ends07 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                } catch (IndexOutOfBoundsException ignored) {
                }
                break;
        }
    }

    /**
     * Метод, в котором происходит разбор ответов на запросы и обновление в зависимости от этого информации на дисплее
     *
     * @param response - ответ ЭБУ на запрос
     */
    @Override
    public void handleReply(String response) {
        // Если demo режим включен
        if (Main.demoMode) {
            // Если лимит использования demo режима исчерпан, то не продолжаем дальше
            if (!checkDemoLimit()) return;
        }

        // When the inherited paramsLoaded flag is set, the lists are rebuilt before this reply is
        // parsed, and the flag is cleared so this happens only once.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        // Выбираем в ответе только сам ответ (данные, другое отбрасываем как лишнее)
        if (response.contains(":")) {
            // Frames containing ':' are normalised first. The leading three characters are then
            // dropped, or four when the fourth character is a space.
            response = Main.normalizeFrame(response);
            response = response.substring(response.charAt(3) == ' ' ? 4 : 3);
        } else if (response.contains("CAN ERROR")) {
            // A CAN error reports a status and returns without sending readCommand, so polling
            // does not continue from this reply.
            sender.onStatus(R.string.error_can);
            return;
        }
        // Removing the spaces lets the prefix checks below match continuous hex text.
        response = response.replace(" ", "");

        // requestNext can only become false through processReply, and processReply runs only when
        // Main.connectionState2 is 15. For the 72, 7F32, 50 and 7F10 replies, and for unknown ones,
        // readCommand is sent again unless elmVersion is 0.
        boolean requestNext = true;
        // Data replies leave pendingCommand untouched, so a waiting command keeps being resent
        // until a reply of another type clears it.
        if (response.startsWith("620001")) {
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("6F")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("7F2F")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("7F22")) {
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("7E")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("7F3E")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("71")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }
        } else if (response.startsWith("7F31")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                requestNext = processReply(response);
            }

            // The error toast is shown whether or not processReply ran.
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (response.startsWith("72")) {
            pendingCommand = "";
        } else if (response.startsWith("7F32")) {
            pendingCommand = "";

            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (response.startsWith("50")) {
            // After this reply or a "7F10" reply, the IM item still checked in the menu is opened
            // again through onIndexSelected, which rebuilds its dialog.
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else if (response.startsWith("7F10")) {
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else {
            pendingCommand = "";
        }


        // A connectionState2 of 0 suppresses the follow-up read even when requestNext is true.
        if (requestNext && Main.connectionState2 != 0) {
            sender.onData(readCommand);
        }
    }

    /**
     * Display only. Cases 0 to 2 decode a two-bit code from fields 6, 7 and 8, and cases 3 to 15
     * show single bits.
     */
    @SuppressLint("DefaultLocale")
    public void updatePage3(String value) {
        for (int i : activeIndexes3) {
            // Reset for each parameter, so a code of 0 shows "---" instead of the previous
            // parameter's text.
            String str = "---";
            try {
                switch (i) {
                    case 0:
                        // For example, a field reading 0x06 gives 0x06 & 3 = 2, which shows upIm.
                        switch (parseHexInt(value, 6, 1, false) & 3) {
                            case 1:
                                str = DiagStrings.stopIm;
                                break;
                            case 2:
                                str = DiagStrings.upIm;
                                break;
                            case 3:
                                str = DiagStrings.downIm;
                                break;
                        }
                        params[i].updateValues(str);
                        break;
                    case 1:
                        switch (parseHexInt(value, 7, 1, false) & 3) {
                            case 1:
                                str = DiagStrings.stopIm;
                                break;
                            case 2:
                                str = DiagStrings.upIm;
                                break;
                            case 3:
                                str = DiagStrings.downIm;
                                break;
                        }
                        params[i].updateValues(str);
                        break;
                    case 2:
                        switch (parseHexInt(value, 8, 1, false) & 3) {
                            case 1:
                                str = DiagStrings.stopIm;
                                break;
                            case 2:
                                str = DiagStrings.upIm;
                                break;
                            case 3:
                                str = DiagStrings.downIm;
                                break;
                        }
                        params[i].updateValues(str);
                        break;
                    case 3:
                        // The same field 5 bit 0x80 that drives control panel indicator 14.
                        params[i].updateValues((parseHexInt(value, 5, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 4:
                        // Cases 4 to 11 show the eight bits of field 9, which updateCtrlPanel also
                        // turns into indicators.
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 5:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 6:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x04) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 7:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 8:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 9:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 10:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x40) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 11:
                        params[i].updateValues((parseHexInt(value, 9, 1, false) & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 12:
                        // Cases 12 to 15 show the low four bits of field 10, the half that
                        // updatePage4 does not read.
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 13:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 14:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x04) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 15:
                        params[i].updateValues((parseHexInt(value, 10, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without a container, no view is created and null is returned.
        if (container == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.params_pcu, container, false);

        paramsGroup = rootView.findViewById(R.id.radioGroupParams);
        addParamsGroup = rootView.findViewById(R.id.radioGroupAddParams);
        param01Button = rootView.findViewById(R.id.buttonParam01);
        param01Button.setBackgroundResource(Main.buttonBackground);
        param02Button = rootView.findViewById(R.id.buttonParam02);
        param02Button.setBackgroundResource(Main.buttonBackground);
        param03Button = rootView.findViewById(R.id.buttonParam03);
        param03Button.setBackgroundResource(Main.buttonBackground);
        param04Button = rootView.findViewById(R.id.buttonParam04);
        param04Button.setBackgroundResource(Main.buttonBackground);
        // imMenu and ctrlPanel report clicks back to this fragment through onIndexSelected,
        // onIndexCleared, showStatus and showValue.
        imMenu =  rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.pcucan_im_menu);
        ctrlPanel = rootView.findViewById(R.id.ctrlPanelView);
        ctrlPanel.setMenuClickCallback(this);

        // Fills errorCodes before clearSelection, whose first step is the checkErrors gate.
        initErrorCodes();

        // Builds the lists and adapters and attaches the page saved in selectedParamId.
        clearSelection();

        // The listeners are added after clearSelection, so building the lists does not trigger
        // them.
        paramsGroup.setOnCheckedChangeListener(new ModeRadioListener4(this));
        addParamsGroup.setOnCheckedChangeListener(new RadioGroupSelectListener(this));

        return rootView;
    }

    /**
     * Builds one name per page1Indexes entry. Each entry picks an id from page1ParamIds, and the
     * name is looked up under "param_" plus that id; for example, id 2230 uses the key
     * "param_2230".
     */
    @Override
    public String[] getParamNames() {
        int[] paramIndexes = page1Indexes;
        int[] possibleParams = page1ParamIds;
        ArrayList<String> paramNames = new ArrayList<>();

        for (int index : paramIndexes) {
            paramNames.add(DiagStrings.getDescription("param_" + possibleParams[index]));
        }

        // Copies the list into an array of the same length as page1Indexes.
        String[] array = new String[paramNames.size()];
        for (int jk = 0; jk < paramNames.size(); jk++) {
            array[jk] = paramNames.get(jk);
        }

        return array;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void clearSelection() {
        // When checkErrors fails, the existing lists, values and adapters are left as they were.
        if (!checkErrors()) return;
        super.clearSelection();

        paramSet = new SelectedParamsStore();
        // One slot per index up to the highest, plus the timestamp slot at the end. For example, a
        // highest index of 26 gives 28 slots: 0 to 26 for parameters and 27 for the timestamp.
        values = new float[maxOf(page1Indexes) + 2];

        activeIndexes1 = mapParamIndices(page1Indexes);
        activeIndexes2 = page2Indexes;
        activeIndexes3 = page3Indexes;
        activeIndexes4 = page4Indexes;
        activeParamIds1 = page1ParamIds;
        activeParamIds2 = page2ParamIds;
        activeParamIds3 = page3ParamIds;
        activeParamIds4 = page4ParamIds;

        // Requests are sent for page 1 only. The other pages are filled from the same data reply.
        sendParamRequests(activeIndexes1, activeParamIds1);

        // Each series array has one slot more than its highest active index, so params[i] can use
        // the parameter index directly.
        roomTemperatureParam = new DataSeries[maxOf(activeIndexes1) + 1];
        paramList1 = createParams(activeIndexes1, activeParamIds1, roomTemperatureParam);
        adapter1 = new ParamAdapter(getActivity(), paramList1);
        paramItems2 = new DataSeries[maxOf(activeIndexes2) + 1];
        paramList2 = createParams(activeIndexes2, activeParamIds2, paramItems2);
        adapter2 = new ParamAdapter(getActivity(), paramList2);
        paramItems3 = new DataSeries[maxOf(activeIndexes3) + 1];
        paramList3 = createParams(activeIndexes3, activeParamIds3, paramItems3);
        adapter3 = new ParamAdapter(getActivity(), paramList3);
        paramItems4 = new DataSeries[maxOf(activeIndexes4) + 1];
        paramList4 = createParams(activeIndexes4, activeParamIds4, paramItems4);
        adapter4 = new ParamAdapter(getActivity(), paramList4);

        // Unlike processReply, this attaches the selected page even when itemIndex already
        // matches, because the adapters were just replaced.
        switch (selectedParamId) {
            case R.id.buttonParam01:
                params = roomTemperatureParam;
                setListAdapter(adapter1);
                updateFontMenuTitle();
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                params = paramItems2;
                setListAdapter(adapter2);
                updateFontMenuTitle();
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                params = paramItems3;
                setListAdapter(adapter3);
                updateFontMenuTitle();
                itemIndex = 3;
                break;
            case R.id.buttonParam04:
                params = paramItems4;
                setListAdapter(adapter4);
                updateFontMenuTitle();
                itemIndex = 4;
                break;
        }
    }

    /**
     * Pairs with showStatus: stopTime minus startTime decides in processReply whether the level
     * gets its own commands (fast) or the reset pair (slow). Levels outside 0 to 13 clear
     * commandQueue5, so nothing is expanded.
     */
    @Override
    public void showValue(int level) {
        stopTime = System.currentTimeMillis();
        commandQueue5 = (level >= 0 && level <= 13) ? Integer.toString(level) : "";
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onResume() {
        // Restores the checked button and itemIndex from the static selectedParamId, then clears
        // any one-shot commands left over.
        super.onResume();

        switch (selectedParamId) {
            case R.id.buttonParam01:
                param01Button.setChecked(true);
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                param02Button.setChecked(true);
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                param03Button.setChecked(true);
                itemIndex = 3;
                break;
            case R.id.buttonParam04:
                param04Button.setChecked(true);
                itemIndex = 4;
                break;
        }
        commandQueue4 = "";
        commandQueue5 = "";

        // Starts polling with readCommand when checkErrors passes; otherwise an empty string is
        // sent.
        if (checkErrors()) {
            sender.onData(readCommand);
        } else {
            sender.onData("");
        }
    }

    /**
     * Level 9 opens the config dialog, but only when no queue is busy, and queues resetCommand
     * followed by reads of items 1 to 7. Because of the stack, resetCommand pops first, then
     * "31030001" to "31030007". Other levels set pendingCommand to resetCommand, which is resent
     * on every reply until a reply clears it, and open an on/off dialog.
     */
    @Override
    public void onIndexSelected(int level) {
        removeImDialog();
        if (level == 9) {
            // If a queue is still busy, the tap is ignored and the old dialog has already been
            // removed.
            if (!queueLocked && commandQueue1.empty() && commandQueue2.empty() && commandQueue3.empty()) {
                imMenu.setCheckedIM(level);
                imMenu.clearChecked();
                imMenu.closeMenu();
                pendingCommand = "";
                queueLocked = true;

                for (int i = 6; i > -1; i--) {
                    commandQueue1.push(readConfigPrefix + (i + 1));
                }
                commandQueue1.push(resetCommand);

                queueLocked = false;
                showIMConfigDialog(level);
            }
        } else {
            imMenu.setCheckedIM(level);
            pendingCommand = resetCommand;
            showIMOnOffDialog(level);
        }
    }

    /**
     * Everything queued is dropped and the flags reset, so that after onResume no old command or
     * write outcome is acted on.
     */
    @Override
    public void onPause() {
        super.onPause();
        commandQueue4 = "";
        commandQueue5 = "";
        while (!commandQueue1.empty()) commandQueue1.pop();
        while (!commandQueue2.empty()) commandQueue2.pop();
        while (!commandQueue3.empty()) commandQueue3.pop();
        writePending = false;
        queueLocked = false;
        writeError = false;
    }

    @Override
    public void onIndexCleared(int level) {
        imMenu.clearChecked();
        removeImDialog();
        // resetCommand is resent on each reply until handleReply clears pendingCommand.
        pendingCommand = resetCommand;
    }

    @Override
    public void showStatus(int level) {
        // Ignored while a previous one-shot command or a level is still waiting, so the startTime
        // of an unfinished pair is kept.
        if (!commandQueue4.isEmpty() || !commandQueue5.isEmpty()) return;
        startTime = System.currentTimeMillis();
        fastPolling = false;
        String cmd = "";
        // Levels 4 and 5 leave cmd empty, so commandQueue4 stays empty; these levels get their
        // commands only from the commandQueue5 expansion. For example, level 2 gives "2F00100601".
        switch (level) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                cmd = "2F00" + configKeys[level] + "0601";
                break;
        }
        commandQueue4 = cmd;
    }

    @Override
    public void resetMenu() {
        // When imMenu is open, imMenu and ctrlPanel are both toggled. When neither is open, only
        // imMenu is toggled. When only ctrlPanel is open, only ctrlPanel is toggled.
        if (imMenu == null || ctrlPanel == null) return;
        if (imMenu.isOpen()) {
            imMenu.toggle();
        } else if (!ctrlPanel.isOpen()) {
            imMenu.toggle();
            return;
        }
        ctrlPanel.toggle();
    }

    /**
     * The seven-entry text array is shared by every listener of this dialog. The edit fields start
     * empty and are filled when "7103" replies reach showConfigValue, which finds them by the same
     * view ids.
     */
    public void showIMConfigDialog(int imn) {
        String[] text = {"", "", "", "", "", "", ""};
        LinearLayout imDialogView = getActivity().findViewById(R.id.imDialogView);
        View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.config_pcucan, imDialogView, false);
        inflatedView.setBackgroundResource(Main.buttonBackground);

        ((TextView) inflatedView.findViewById(R.id.name_cfg_pcu)).setText(imMenu.getItemTitle(imn));

        EditText cfg01 = inflatedView.findViewById(R.id.btn_cfg_01);
        cfg01.setBackgroundResource(Main.buttonBackground);
        cfg01.setText("");
        cfg01.setOnClickListener(new ValueInputClickListener(this, cfg01, text));
        cfg01.setOnFocusChangeListener(new ValueFocusListener(this, cfg01, text));

        CheckBox cfg02 = inflatedView.findViewById(R.id.btn_cfg_02);
        cfg02.setBackgroundResource(Main.buttonBackground);
        cfg02.setOnClickListener(new CheckBoxClickListener3(this, cfg02, text));

        EditText cfg03 = inflatedView.findViewById(R.id.btn_cfg_03);
        cfg03.setBackgroundResource(Main.buttonBackground);
        cfg03.setText("");
        cfg03.setOnClickListener(new ValueInputClickListener2(this, cfg03, text));
        cfg03.setOnFocusChangeListener(new ValueFocusListener2(this, cfg03, text));

        EditText cfg04 = inflatedView.findViewById(R.id.btn_cfg_04);
        cfg04.setBackgroundResource(Main.buttonBackground);
        cfg04.setText("");
        cfg04.setOnClickListener(new ValueInputClickListener3(this, cfg04, text));
        cfg04.setOnFocusChangeListener(new RangeFocusListener(this, cfg04, text));

        CheckBox cfg05 = inflatedView.findViewById(R.id.btn_cfg_05);
        cfg05.setBackgroundResource(Main.buttonBackground);
        cfg05.setOnClickListener(new CommandOptionToggleListener(this, cfg05, text));

        CheckBox cfg06 = inflatedView.findViewById(R.id.btn_cfg_06);
        cfg06.setBackgroundResource(Main.buttonBackground);
        cfg06.setOnClickListener(new CheckBoxToggleListener(this, cfg06, text));

        CheckBox cfg07 = inflatedView.findViewById(R.id.btn_cfg_07);
        cfg07.setBackgroundResource(Main.buttonBackground);
        cfg07.setOnClickListener(new CheckBoxClickListener(this, cfg07, text));

        Button btnOff = inflatedView.findViewById(R.id.imButtonOff);
        btnOff.setBackgroundResource(Main.buttonBackground);
        btnOff.setOnClickListener(new PushPartsClickListener(this, text));

        Button btnClose = inflatedView.findViewById(R.id.imButtonClose);
        btnClose.setBackgroundResource(Main.buttonBackground);
        btnClose.setOnClickListener(new ClearClickListener(this));

        // The fields become findable by showConfigValue only after the inflated view is added
        // here.
        imDialogView.addView(inflatedView);
    }

    public void showIMOnOffDialog(int imn) {
        // The item command is split on 'Y'. For example, "AYB" gives {"A", "B"}, and both button
        // listeners receive the same array.
        String[] text = imMenu.getItemCommand(imn).split("Y");

        LinearLayout imDialogView = getActivity().findViewById(R.id.imDialogView);
        View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, imDialogView, false);
        inflatedView.setBackgroundResource(Main.buttonBackground);

        TextView nameText = inflatedView.findViewById(R.id.nameIMselected);
        nameText.setText(imMenu.getItemTitle(imn));

        Button btnOn = inflatedView.findViewById(R.id.imButtonOn);
        btnOn.setBackgroundResource(Main.buttonBackground);
        btnOn.setOnClickListener(new ValueSetListener(this, text));

        Button btnOff = inflatedView.findViewById(R.id.imButtonOff);
        btnOff.setBackgroundResource(Main.buttonBackground);
        btnOff.setOnClickListener(new ValueSelectListener(this, text));

        Button btnClose = inflatedView.findViewById(R.id.imButtonClose);
        btnClose.setBackgroundResource(Main.buttonBackground);
        btnClose.setOnClickListener(new ActionClickListener3(this));

        imDialogView.addView(inflatedView);
    }

    @SuppressLint("NonConstantResourceId")
    public void onParamChecked(RadioGroup group, int id) {
        // Only a real check, with a non-negative id, in one group clears the other group. This
        // keeps at most one of the two groups checked.
        if (group != null && id > -1 && !updatingChecks) {
            if (group == paramsGroup) {
                updatingChecks = true;
                addParamsGroup.clearCheck();
                updatingChecks = false;
            } else if (group == addParamsGroup) {
                updatingChecks = true;
                paramsGroup.clearCheck();
                updatingChecks = false;
            }
        }

        // Only the four page buttons change selectedParamId; any other id returns. processReply
        // applies the change on the next reply.
        switch (id) {
            case R.id.buttonParam01:
                selectedParamId = R.id.buttonParam01;
                break;
            case R.id.buttonParam02:
                selectedParamId = R.id.buttonParam02;
                break;
            case R.id.buttonParam03:
                selectedParamId = R.id.buttonParam03;
                break;
            case R.id.buttonParam04:
                selectedParamId = R.id.buttonParam04;
                break;
            default:
                return;
        }
    }
}
