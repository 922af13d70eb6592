/*
 * Shows a controller's live parameters in four switchable groups, drives a control panel's on/off
 * indicators, and opens dialogs for actuator menu items. Each reply goes through handleReply,
 * which strips spaces and branches on the reply prefix. While Main.connectionState2 is 15,
 * processResponse then sends any queued commands, decodes "6101" data into the group that is
 * shown, and rebinds the list when the user picked another group. After that, handleReply sends
 * idleCommand unless a queued command went out. The selected group lives in the static
 * selectedButtonId, so it survives the fragment being recreated; onResume restores the radio check
 * from it, and clearSelection rebuilds every group's views and adapters.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public class CheckBoxOwnerScreen extends FragmentParams implements IntCallback  {
    /**
     * Holds a radio button id, not a group number; processResponse, clearSelection and onResume
     * map it to itemIndex 1 to 4. It starts on the first group.
     */
    static int selectedButtonId = R.id.buttonParam01;
    /**
     * Raised only while one radio group clears the other, so the listener call that clearCheck
     * sets off does not clear the first group back.
     */
    static boolean clearingCheck;
    RadioButton firstParamButton;
    RadioButton secondParamButton;
    RadioButton thirdParamButton;
    RadioButton fourthParamButton;
    CtrlPanel ctrlPanel;
    /**
     * Set to 0x40 when the configuration dialog opens.
     */
    int dialogCode;

    // Индексы параметров
    int[] indexGroup1;
    /**
     * Each entry picks a switch case in the matching apply method and also indexes that group's
     * DataSeries array; clearSelection assigns these arrays.
     */
    int[] indexGroup2;
    int[] indexGroup3;
    int[] indexGroup4;

    // Списки всех параметров по группам
    ArrayList paramListGroup1;
    /**
     * Lists built by createParams and handed to each group's ParamAdapter.
     */
    ArrayList paramListGroup2;
    ArrayList paramListGroup3;
    ArrayList paramListGroup4;
    /**
     * Each array is sized to its group's largest index plus one, so params[i1] can be addressed
     * directly by the index value; processResponse swaps the shown one into params.
     */
    DataSeries[] paramViewsGroup1;
    DataSeries[] paramViewsGroup2;
    DataSeries[] paramViewsGroup3;
    DataSeries[] paramViewsGroup4;
    /**
     * refresh() is called on the adapter of the shown group after each "6101" reply is decoded.
     */
    ParamAdapter adapterGroup1;
    ParamAdapter adapterGroup2;
    ParamAdapter adapterGroup3;
    ParamAdapter adapterGroup4;
    /**
     * Two radio groups that act as one selector: onParamRadioChanged clears the other group
     * whenever one gets a check.
     */
    RadioGroup primaryParamGroup;
    RadioGroup secondaryParamGroup;

    // Идентификаторы названий параметров по группам
    int[] labelIdsGroup1;
    /**
     * Point at the paramIdTable arrays after clearSelection and go to createParams and
     * sendParamRequests with the index arrays.
     */
    int[] labelIdsGroup2;
    int[] labelIdsGroup3;
    int[] labelIdsGroup4;

    // Порядок параметров по группам
    int[] paramOrderA = {57, 101, 55, 97, 97, 52, 63, 99, 61, 107, 111, 58, 53, 105, 59, 109, 117, 32};

    /**
     * Each paramOrder array goes to getArrayInt in loadStringTables together with two numbers.
     * clearSelection also uses them as index lists: group 1 goes through mapParamIndices, and
     * groups 2 to 4 are used as they are.
     */
    int[] paramOrderB = {
            99, 100, 49, 59, 101,
            99, 101, 98, 59, 49,
            107, 109, 111, 104, 61,
            55, 113, 119};

    int[] paramOrderC = {
            101, 56, 102, 54, 102,
            96, 55, 98, 49, 109,
            63, 105, 105, 60,
            107, 54, 116, 36,
            112, 118, 37, 112,
            47, 115};

    int[] paramOrderD = {
            48, 100, 59, 103};

    /**
     * getParamNames reads entries from this table to build "param_" + id description keys, and
     * clearSelection uses it as the label ids of group 1.
     */
    int[] paramIdTableA =
    {
            2095, 2148, 2096, 2159, 2123,
            2053, 2131, 2132, 2051, 2129,
            2060, 2130, 2050, 2138, 2143,
            2058, 2136, 2055
    };

    int[] paramIdTableB =
    {
            2087, 2160, 2162, 2163, 2083,
            2166, 2082, 2094, 2168, 2170,
            2171, 2091, 2174, 2090, 2102,
            2147, 2147, 2148
    };
    int[] paramIdTableC =
    {
            2147, 2107, 2096, 2099, 2099,
            2111, 2106, 2154, 2108, 2089,
            2088, 2090, 2080, 2083, 2161,
            2085, 2094, 2081, 2081, 2089,
            2092, 2168, 2060, 2169
    };
    int[] paramIdTableD =
    {
            2088, 2118, 2067, 2067 
    };

    /**
     * Sent after every reply that did not trigger another command, and by onResume when
     * checkErrors() passes.
     */
    public String idleCommand = "2101";
    /**
     * Raised when a command from commandStack is sent. The first reply that arrives with the stack
     * empty lowers it and shows a toast: cfg_saved if the reply starts with "71", cfg_no_saved
     * otherwise.
     */
    boolean configChanged = false;
    /**
     * Raw Stack used LIFO: processResponse pops one entry per reply and casts it to String.
     * onPause empties it.
     */
    Stack commandStack = new Stack<String> ();
    /**
     * processResponse sends at most one of these two per reply, and pendingCommand3 always goes
     * first; each is reset to empty once sent.
     */
    String pendingCommand3 = ""; // Команда, заданная в showStatus
    String pendingExtraCommand = ""; // Команда, заданная в showValue
    /**
     * Fills errorCodes once; the null check makes repeat calls from onCreateView do nothing. The
     * eight slots come from getArrayInt with the app context, one of the eight tables and two
     * numeric arguments. onCreateView calls this before clearSelection, which returns early unless
     * checkErrors() passes.
     */
    private void loadStringTables() {
        if (errorCodes != null) {
            return;
        }

        errorCodes = new int[8];
        errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramOrderA, 17, 6);
        errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramOrderB, 27, 6);
        errorCodes[2] = getArrayInt(MainApp.getAppContext(), paramOrderC, 16, 7);
        errorCodes[3] = getArrayInt(MainApp.getAppContext(), paramOrderD, 15, 7);
        errorCodes[4] = getArrayInt(MainApp.getAppContext(), paramIdTableA, 14, 7);
        errorCodes[5] = getArrayInt(MainApp.getAppContext(), paramIdTableB, 10, 7);
        errorCodes[6] = getArrayInt(MainApp.getAppContext(), paramIdTableC, 3, 7);
        errorCodes[7] = getArrayInt(MainApp.getAppContext(), paramIdTableD, 9, 7);
    }
    /**
     * Returns without changing the panel when the data holds fewer than 12 characters, so the
     * indicators keep their last states. Otherwise three single-width fields are read. Position 5
     * drives items 0 to 5, bits 0x04 and 0x08 of position 3 drive items 14 and 15, and position 4
     * drives items 6 to 13 with each bit pair swapped. For example, b3 = 0x05 sets bits 0x01 and
     * 0x04, which turns on items 7 and 9.
     */
    private void applyStatusBits(String data) {
        if (data.length() < 12) {
            return; // Недостаточно данных для обработки
        }

        int b1 = parseHexInt(data, 5, 1, false);
        ctrlPanel.setItemState(4, (b1 & 0x01) != 0);
        ctrlPanel.setItemState(5, (b1 & 0x02) != 0);
        ctrlPanel.setItemState(2, (b1 & 0x10) != 0);
        ctrlPanel.setItemState(3, (b1 & 0x20) != 0);
        ctrlPanel.setItemState(0, (b1 & 0x40) != 0);
        ctrlPanel.setItemState(1, (b1 & 0x80) != 0);

        int b2 = parseHexInt(data, 3, 1, false);
        ctrlPanel.setItemState(14, (b2 & 0x04) != 0);
        ctrlPanel.setItemState(15, (b2 & 0x08) != 0);

        int b3 = parseHexInt(data, 4, 1, false);
        ctrlPanel.setItemState(6, (b3 & 0x02) != 0);
        ctrlPanel.setItemState(7, (b3 & 0x01) != 0);
        ctrlPanel.setItemState(8, (b3 & 0x08) != 0);
        ctrlPanel.setItemState(9, (b3 & 0x04) != 0);
        ctrlPanel.setItemState(10, (b3 & 0x20) != 0);
        ctrlPanel.setItemState(11, (b3 & 0x10) != 0);
        ctrlPanel.setItemState(12, (b3 & 0x80) != 0);
        ctrlPanel.setItemState(13, (b3 & 0x40) != 0);

        // Called once after all sixteen setItemState calls, so the panel redraws with every change
        // at once.
        ctrlPanel.updateView(); // Обновление интерфейса
    }

    // Разбор параметров группы 1
    @SuppressLint("DefaultLocale")
    private void applyGroupOne(String data) {
        // Сохранение предыдущих значений вместе со временем измерения
        float[] valueList = new float[indexGroup1.length + 1];
        // Snapshots the previous cycle before values is zeroed: slot 0 takes the old timestamp
        // from the last element of values, and the rest take the old readings in indexGroup1
        // order. The array is one longer than indexGroup1 because of the timestamp. Moving this
        // below Arrays.fill would record only zeros.
        valueList[0] = values[values.length - 1];
        for (int i1 = 0; i1 < valueList.length - 1; i1++) {
            valueList[i1 + 1] = values[indexGroup1 [i1]];
        }
        FloatArrayUtil.addFloats(valueList);

        // Zeroing means any parameter that is skipped, by the default case or by an exception,
        // reads 0 until the next reply.
        Arrays.fill(values, 0.0f);
        // Seconds since Main.startTime kept as a fraction; 2500 ms elapsed gives 2.5.
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0f;
        String value = "";

        // Indices without a case reach default, where continue skips updateValues. The try around
        // each index means a short reply that throws IndexOutOfBoundsException costs only that one
        // parameter.
        for (int i1 : indexGroup1) {
            try {

                switch (i1) {
                    case 0: {
                        // The raw number goes through a String and back through Integer.parseInt,
                        // so the text shown and the stored value always match.
                        value = String.valueOf(parseHexInt(data, 10, 1, false));
                        values[i1] = Integer.parseInt(value);
                        break;
                    }
                    case 1: {
                        // Scaled as 5.2 plus raw/20. A raw value of 40 gives 5.2 + 2.0 = 7.2,
                        // shown as "7.2" with one decimal in the default locale, so the separator
                        // can be a comma.
                        values[i1] = 5.2f + ((parseHexInt(data, 14, 1, false)) / 20.0f);
                        value = String.format("%.1f", values[i1]);
                        break;
                    }
                    case 2: {
                        value = String.valueOf(parseHexInt(data, 15, 1, false));
                        values[i1] = Integer.parseInt(value);
                        break;
                    }

                    case 3: {
                        // Reads a field of width 2 and shows it in uppercase hex without leading
                        // zeros; a value of 163 is shown as "A3".
                        values[i1] = parseHexInt(data, 16, 2, false);
                        value = Integer.toHexString((int) values[i1]).toUpperCase();
                        break;
                    }

                    case 4: {
                        // Cases 4 to 11 test bits 0x01 to 0x80 of position 6 in turn. Each stores
                        // 1 or 0 in values and shows yesNoLabels[0] when the bit is set.
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x01) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 5: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x02) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 6: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x04) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 7: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x08) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 8: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x10) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 9: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x20) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 10: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x40) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 11: {
                        values[i1] = (parseHexInt(data, 6, 1, false) & 0x80) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 12: {
                        // Cases 12 to 15 take bits 0x01 to 0x08 of position 7, and cases 16 and 17
                        // take 0x40 and 0x80; this method does not read bits 0x10 and 0x20 there.
                        values[i1] = (parseHexInt(data, 7, 1, false) & 0x01) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 13: {
                        values[i1] = (parseHexInt(data, 7, 1, false) & 0x02) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 14: {
                        values[i1] = (parseHexInt(data, 7, 1, false) & 0x04) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 15: {
                        values[i1] = (parseHexInt(data, 7, 1, false) & 0x08) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 16: {
                        values[i1] = (parseHexInt(data, 7, 1, false) & 0x40) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 17: {
                        values[i1] = (parseHexInt(data, 7, 1, false) & 0x80) != 0 ? 1 : 0;
                        value = (values[i1] > 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    default:
                        continue;
                }
                // Every handled case sets value before reaching this call, so text left over from
                // an earlier index is never shown.
                params[i1].updateValues(value);
            } catch (IndexOutOfBoundsException e) {
                // недостаточно данных: параметр пропускается
            }
        }
    }
    // Разбор параметров группы 2
    @SuppressLint("DefaultLocale")
    private void applyGroupTwo(String data) {
        // Unlike group 1, this group only updates the displayed text: nothing goes into values and
        // no history snapshot is taken.
        String value = "";

        for (int i1: indexGroup2) {
            try {
                switch (i1) {
                    case 0: {
                        value = (parseHexInt(data, 9, 1, false) & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 1: {
                        value = (parseHexInt(data, 9, 1, false) & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 2: {
                        value = (parseHexInt(data, 9, 1, false) & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 3: {
                        // Indices 3 and 4 use the on/off labels. The other bits of position 9 use
                        // yes/no.
                        value = (parseHexInt(data, 9, 1, false) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }
                    case 4: {
                        value = (parseHexInt(data, 9, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }
                    case 5: {
                        value = (parseHexInt(data, 9, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 6: {
                        value = (parseHexInt(data, 9, 1, false) & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 7: {
                        value = (parseHexInt(data, 9, 1, false) & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    case 8: {
                        // Indices 8 and 9 show the raw numbers at positions 11 and 12 in decimal.
                        value = String.valueOf(parseHexInt(data, 11, 1, false));
                        break;
                    }
                    case 9: {
                        value = String.valueOf(parseHexInt(data, 12, 1, false));
                        break;
                    }

                    case 10: {
                        // Indices 10 to 17 map bits 0x01 to 0x80 of position 13 in order.
                        value = (parseHexInt(data, 13, 1, false) & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 11: {
                        value = (parseHexInt(data, 13, 1, false) & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 12: {
                        value = (parseHexInt(data, 13, 1, false) & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 13: {
                        value = (parseHexInt(data, 13, 1, false) & 0x08) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 14: {
                        value = (parseHexInt(data, 13, 1, false) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 15: {
                        value = (parseHexInt(data, 13, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 16: {
                        value = (parseHexInt(data, 13, 1, false) & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 17: {
                        value = (parseHexInt(data, 13, 1, false) & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    default:
                        continue;
                }
                params[i1].updateValues(value);
            } catch (IndexOutOfBoundsException e) {
                // недостаточно данных: параметр пропускается
            }
        }
    }

    /**
     * Shows bits 0x10 to 0x80 of position 3 as yes/no for indices 0 to 3. applyStatusBits reads
     * bits 0x04 and 0x08 of the same position for the panel.
     */
    @SuppressLint("DefaultLocale")
    private void applyGroupFour(String data) {
        String value = "";
        for (int i1 : indexGroup4) {
            try {
                switch (i1) {
                    case 0: {
                        value = ((parseHexInt(data, 3, 1, false)) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 1: {
                        value = ((parseHexInt(data, 3, 1, false)) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 2: {
                        value = ((parseHexInt(data, 3, 1, false)) & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 3: {
                        value = ((parseHexInt(data, 3, 1, false)) & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }
                    default:
                        continue;
                }
                params[i1].updateValues(value);
            } catch (IndexOutOfBoundsException e) {
                // недостаточно данных: параметр пропускается
            }
        }
    }
    // Отправка отложенных команд и разбор ответа 6101; возвращает true, если можно слать команду ожидания
    @SuppressLint("NonConstantResourceId")
    public boolean processResponse(String answer) {
        // Stays true only if this call sends nothing. The result decides whether handleReply sends
        // idleCommand afterwards.
        boolean newState = true;

        // One stacked command goes out per reply. With two commands pushed, the first reply sends
        // the top one, the second reply sends the other, and the third reply, answering the last
        // command, shows the save toast.
        if (!commandStack.empty()) {
            sender.onData((String) commandStack.pop());
            newState = false;
            configChanged = true;
        } else if (configChanged) {
            configChanged = false;

            if (answer.startsWith("71")) {
                Toast.makeText(getActivity().getBaseContext(), R.string.cfg_saved, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity().getBaseContext(), R.string.cfg_no_saved, Toast.LENGTH_SHORT).show();
            }
        }

        // pendingExtraCommand waits until pendingCommand3 has gone on an earlier reply. After
        // showStatus(6) and showValue(6), one reply sends "31010201000000" and the next sends
        // "3201".
        if (pendingCommand3.length() != 0) {
            sender.onData(pendingCommand3);
            newState = false;
            pendingCommand3 = "";
        } else if (pendingExtraCommand.length() != 0) {
            sender.onData(pendingExtraCommand);
            newState = false;
            pendingExtraCommand = "";
        }

        // Only "6101" replies carry data. Removing the four prefix characters makes every position
        // used by the apply methods count from the first data character. Panel bits are applied on
        // every such reply, and only the group in itemIndex is decoded.
        if (answer.startsWith("6101")) {
            // Обновление кнопок панели управления
            applyStatusBits(answer.substring(4));

            switch (itemIndex) {
                case 1: {
                    applyGroupOne(answer.substring(4));
                    adapterGroup1.refresh();
                    break;
                }
                case 2: {
                    applyGroupTwo(answer.substring(4));
                    adapterGroup2.refresh();
                    break;
                }
                case 3: {
                    applyGroupThree(answer.substring(4));
                    adapterGroup3.refresh();
                    break;
                }

                case 4: {
                    applyGroupFour(answer.substring(4));
                    adapterGroup4.refresh();
                    break;
                }
            }
        }

        // pendingCommand is sent again on every reply until handleReply clears it on a matching
        // reply prefix. Until then the group switch below is held back.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            newState = false;
        } else {
            // Brings the shown group in line with selectedButtonId. params and the adapter are
            // swapped only when itemIndex differs, but updateFontMenuTitle runs every time.
            switch (selectedButtonId) {
                case R.id.buttonParam01: {
                    if (itemIndex != 1) {
                        params = paramViewsGroup1;
                        setListAdapter(adapterGroup1);
                        itemIndex = 1;
                    }
                    updateFontMenuTitle();
                    break;
                }
                case R.id.buttonParam02: {
                    if (itemIndex != 2) {
                        params = paramViewsGroup2;
                        setListAdapter(adapterGroup2);
                        itemIndex = 2;
                    }
                    updateFontMenuTitle();
                    break;
                }
                case R.id.buttonParam03: {
                    if (itemIndex != 3) {
                        params = paramViewsGroup3;
                        setListAdapter(adapterGroup3);
                        itemIndex = 3;
                    }
                    updateFontMenuTitle();
                    break;
                }
                case R.id.buttonParam04: {
                    if (itemIndex != 4) {
                        params = paramViewsGroup4;
                        setListAdapter(adapterGroup4);
                        itemIndex = 4;
                    }
                    updateFontMenuTitle();
                    break;
                }
            }
        }

        return newState;
    }

    // Активность должна реализовывать ParamEventListener
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The host activity must implement ParamEventListener, because every command goes out
            // through sender.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            // Rethrows with the activity's name, so the failure says which host is missing the
            // interface.
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Decodes group 3 from positions 0, 1, 2, 3 and 8. Position 0 gives one on/off flag and seven
     * immobilizer flags. Position 1 gives two on/off flags and three two-bit fields. Position 2
     * gives six on/off flags plus a field in bits 6 and 7. Position 3 and position 8 give two
     * flags each.
     */
    @SuppressLint("DefaultLocale")
    public void applyGroupThree(String data) {
        String value = "";
        for (int i1: indexGroup3) {
            try {

                switch (i1) {
                    case 0: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }
                    case 1: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x02) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }
                    case 2: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x04) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }
                    case 3: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x08) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }

                    case 4: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x10) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }
                    case 5: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x20) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }

                    case 6: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x40) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }

                    case 7: {
                        value = ((parseHexInt(data, 0, 1, false)) & 0x80) != 0 ? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
                        break;
                    }

                    case 8: {
                        value =  ((parseHexInt(data, 1, 1, false)) & 0x01)!= 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }


                    case 9: {
                        value = ((parseHexInt(data, 1, 1, false)) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 10: {
                        // In each two-bit field, 0 shows stopIm, 1 and 3 show downIm and 2 shows
                        // upIm. If position 1 is 0x24, this field is (0x24 >>> 2) & 3 = 1, downIm;
                        // the next is (0x24 >>> 4) & 3 = 2, upIm; and the last is 0, stopIm.
                        int status1 = (parseHexInt(data, 1, 1, false) >>> 2) & 0x03; // Двойной бит (0x0C)
                        switch (status1) {
                            case 0: value = DiagStrings.stopIm;
                                break;
                            case 1: value = DiagStrings.downIm;
                                break;
                            case 2: value = DiagStrings.upIm;
                                break;
                            case 3: value = DiagStrings.downIm;
                                break;
                        }
                        break;
                    }


                    case 11: {
                        int status2 = (parseHexInt(data, 1, 1, false) >>> 4) & 0x03; // Двойной бит (0x30)
                        switch (status2) {
                            case 0: value = DiagStrings.stopIm;
                                break;
                            case 1: value = DiagStrings.downIm;
                                break;
                            case 2: value = DiagStrings.upIm;
                                break;
                            case 3: value = DiagStrings.downIm;
                                break;
                        }
                        break;
                    }

                    case 12: {
                        int status3 = (parseHexInt(data, 1, 1, false) >>> 6) & 0x03; // Двойной бит (0xC0)
                        switch (status3) {
                            case 0: value = DiagStrings.stopIm;
                                break;
                            case 1: value = DiagStrings.downIm;
                                break;
                            case 2: value = DiagStrings.upIm;
                                break;
                            case 3: value = DiagStrings.downIm;
                                break;
                        }
                        break;
                    }

                    case 13: {
                        value = ((parseHexInt(data, 2, 1, false)) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 14: {
                        value = ((parseHexInt(data, 2, 1, false)) & 0x02) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 15: {
                        value = ((parseHexInt(data, 2, 1, false)) & 0x04) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 16: {
                        value = ((parseHexInt(data, 2, 1, false)) & 0x08) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 17: {
                        value = ((parseHexInt(data, 2, 1, false)) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 18: {
                        value = ((parseHexInt(data, 2, 1, false)) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 19: {
                        // Only bit 6 decides here: field values 0 and 2 show lessIm, and 1 and 3
                        // show largerIm.
                        int status4 = (parseHexInt(data, 2, 1, false) >>> 6) & 0x03; // Двойной бит (0xC0)
                        switch (status4) {
                            case 0: value = DiagStrings.lessIm;
                                break;
                            case 1: value = DiagStrings.largerIm;
                                break;
                            case 2: value = DiagStrings.lessIm;
                                break;
                            case 3: value = DiagStrings.largerIm;
                                break;
                        }
                        break;
                    }

                    case 20: {
                        value = ((parseHexInt(data, 3, 1, false)) & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    }

                    case 21: {
                        value = ((parseHexInt(data, 3, 1, false)) & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 22: {
                        value = ((parseHexInt(data, 8, 1, false)) & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    case 23: {
                        value = ((parseHexInt(data, 8, 1, false)) & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    }

                    default:
                        continue;
                }

                params[i1].updateValues(value);
            } catch (IndexOutOfBoundsException e) {
                // недостаточно данных: параметр пропускается
            }
        }
    }
    // Обработка ответа контроллера
    @Override
    public void handleReply(String result) {

        // paramsLoaded makes the next reply rebuild all groups once before it is handled.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        // Удаляем пробелы из ответа
        result = result.replace (" ", "");
        // Stays true for every prefix whose branch does not call processResponse, so those replies
        // always lead to idleCommand when connected.
        boolean update = true;

        // Data and negative replies go to processResponse only while Main.connectionState2 is 15;
        // in other states the reply is ignored apart from clearing pendingCommand where a branch
        // does that.
        if (result.startsWith("6101")) {
            if (Main.connectionState2 == 15) {
                update = processResponse(result);
            }
        } else if (result.startsWith("7F21")) {
            if (Main.connectionState2 == 15) {
                update = processResponse(result);
            }
        } else if (result.startsWith("7E")) {
            // The prefixes "7E", "7F3E", "71", "7F31", "72", "7F32" and any unmatched reply clear
            // pendingCommand. "6101", "7F21", "50" and "7F10" leave it set, so processResponse
            // sends it again.
            pendingCommand = "";

            if (Main.connectionState2 == 15) {
                update = processResponse(result);
            }
        } else if (result.startsWith("7F3E")) {
            pendingCommand = "";

            if (Main.connectionState2 == 15) {
                update = processResponse(result);
            }
        } else if (result.startsWith("71")) {
            pendingCommand = "";

            if (Main.connectionState2 == 15) {
                update = processResponse(result);
            }
        } else if (result.startsWith("7F31")) {
            pendingCommand = "";

            if (Main.connectionState2 == 15) {
                update = processResponse(result);
            }

            // Shown after processResponse has run, so queued commands still advance on this error
            // reply.
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (result.startsWith("72")) {
            // "72" and "7F32" skip processResponse, so no queued command goes out and the idle
            // command follows.
            pendingCommand = "";
        } else if (result.startsWith("7F32")) {
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (result.startsWith("50")) {
            // getCheckedIM() is -1 when no menu item is checked; otherwise the dialog for that
            // item is rebuilt.
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else if (result.startsWith("7F10")) {
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else {
            pendingCommand = "";
        }

        // When Main.connectionState2 is 0, nothing is sent back, which ends the request loop.
        if (update && Main.connectionState2 != 0) {
            sender.onData(idleCommand);
        }
    }

    // Создание экрана параметров
    @Override
    public View onCreateView(LayoutInflater inflat, ViewGroup container, Bundle savedInstanceState) {
        // Without a container there is nothing to attach to, and no view is created.
        if (container == null) {
            return null;
        }

        rootView = inflat.inflate(R.layout.params_pcu, container, false);

        primaryParamGroup = rootView.findViewById(R.id.radioGroupParams);
        secondaryParamGroup = rootView.findViewById(R.id.radioGroupAddParams);
        firstParamButton = rootView.findViewById(R.id.buttonParam01);
        firstParamButton.setBackgroundResource(Main.buttonBackground);
        secondParamButton = rootView.findViewById(R.id.buttonParam02);
        secondParamButton.setBackgroundResource(Main.buttonBackground);
        thirdParamButton = rootView.findViewById(R.id.buttonParam03);
        thirdParamButton.setBackgroundResource(Main.buttonBackground);
        fourthParamButton = rootView.findViewById(R.id.buttonParam04);
        fourthParamButton.setBackgroundResource(Main.buttonBackground);

        // The fragment is the callback of both the actuator menu and the control panel, so menu
        // clicks come back through onIndexSelected, onIndexCleared, showStatus and showValue.
        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(CheckBoxOwnerScreen.this);
        imMenu.setMenuItems(R.menu.pcupr_im_menu);

        ctrlPanel = rootView.findViewById(R.id.ctrlPanelView);
        ctrlPanel.setMenuClickCallback(CheckBoxOwnerScreen.this);

        // The tables are loaded before clearSelection, which builds the groups and binds the
        // adapter.
        loadStringTables();

        clearSelection();

        // The listeners are attached after clearSelection.
        primaryParamGroup.setOnCheckedChangeListener(new SelectionRadioListener(CheckBoxOwnerScreen.this));
        secondaryParamGroup.setOnCheckedChangeListener(new RadioCheckedListenerAlt(CheckBoxOwnerScreen.this));

        return rootView;
    }

    /**
     * Builds the names from paramOrderA and paramIdTableA: each entry of the first is used as an
     * index into the second, and the id found there makes a "param_" + id key for
     * DiagStrings.getDescription. The names keep paramOrderA's order.
     */
    @Override
    public String[] getParamNames() {
        int[] sublistLinks = paramOrderA;
        int[] currentTable = paramIdTableA;
        ArrayList names = new ArrayList();

        for (int ordinal : sublistLinks) {
            int labelId = currentTable[ordinal];
            names.add(DiagStrings.getDescription("param_" + labelId));
        }

        String[] paramNames = new String[names.size()];
        for (int i = 0; i < names.size(); i++) {
            paramNames[i] = (String) names.get(i);
        }

        return paramNames;
    }

    /**
     * Rebuilds every group from scratch when checkErrors() passes and leaves all state untouched
     * when it fails. A new SelectedParamsStore and a new values array replace the old ones, and
     * then each group gets a new DataSeries array, list and adapter. Finally the group named by
     * selectedButtonId is bound and itemIndex is set, so the next processResponse does not rebind
     * it.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void clearSelection() {
        if (!checkErrors()) {
            return;
        }

        super.clearSelection();
        paramSet = new SelectedParamsStore();

        // последний элемент хранит время измерения
        values = new float[maxOf(paramOrderA) + 2];

        // Only group 1 goes through mapParamIndices; groups 2 to 4 use their order arrays directly
        // as indices.
        indexGroup1 = mapParamIndices(paramOrderA);
        indexGroup2 = paramOrderB;
        indexGroup3 = paramOrderC;
        indexGroup4 = paramOrderD;
        labelIdsGroup1 = paramIdTableA;
        labelIdsGroup2 = paramIdTableB;
        labelIdsGroup3 = paramIdTableC;
        labelIdsGroup4 = paramIdTableD;

        // Requests go out only for group 1, the only group that stores numeric values and history.
        sendParamRequests(indexGroup1, labelIdsGroup1);

        // Параметры группы 1
        paramViewsGroup1 = new DataSeries[maxOf(indexGroup1) + 1];
        // createParams fills the DataSeries array at each index and returns the list the adapter
        // shows.
        paramListGroup1 = createParams(indexGroup1, labelIdsGroup1, paramViewsGroup1);
        adapterGroup1 = new ParamAdapter(getActivity(), paramListGroup1);
        // Параметры группы 2
        paramViewsGroup2 = new DataSeries[maxOf(indexGroup2) + 1];
        paramListGroup2 = createParams(indexGroup2, labelIdsGroup2, paramViewsGroup2);
        adapterGroup2 = new ParamAdapter(getActivity(), paramListGroup2);

        // Параметры группы 3
        paramViewsGroup3 = new DataSeries[maxOf(indexGroup3) + 1];
        paramListGroup3 = createParams(indexGroup3, labelIdsGroup3, paramViewsGroup3);
        adapterGroup3 = new ParamAdapter(getActivity(), paramListGroup3);

        // Параметры группы 4
        paramViewsGroup4 = new DataSeries[maxOf(indexGroup4) + 1];
        paramListGroup4 = createParams(indexGroup4, labelIdsGroup4, paramViewsGroup4);
        adapterGroup4 = new ParamAdapter(getActivity(), paramListGroup4);


        switch (selectedButtonId) {
            case R.id.buttonParam01: {
                params = paramViewsGroup1;
                setListAdapter(adapterGroup1);
                updateFontMenuTitle();
                itemIndex = 1;
                break;
            }
            case R.id.buttonParam02: {
                params = paramViewsGroup2;
                setListAdapter(adapterGroup2);
                updateFontMenuTitle();
                itemIndex = 2;
                break;
            }
            case R.id.buttonParam03: {
                params = paramViewsGroup3;
                setListAdapter(adapterGroup3);
                updateFontMenuTitle();
                itemIndex = 3;
                break;
            }
            case R.id.buttonParam04: {
                params = paramViewsGroup4;
                setListAdapter(adapterGroup4);
                updateFontMenuTitle();
                itemIndex = 4;
                break;
            }
        }
    }

    // Команда, отправляемая после команды из showStatus
    @Override
    public void showValue(int i) {
        // Menu items 6 to 13 all queue "3201" to follow their showStatus command; any other item
        // clears the follow-up.
        switch (i) {
            case 6: {
                pendingExtraCommand = "3201";
                break;
            }
            case 7: {
                pendingExtraCommand = "3201";
                break;
            }
            case 8: {
                pendingExtraCommand = "3201";
                break;
            }
            case 9: {
                pendingExtraCommand = "3201";
                break;
            }
            case 10: {
                pendingExtraCommand = "3201";
                break;
            }
            case 11: {
                pendingExtraCommand = "3201";
                break;
            }
            case 12: {
                pendingExtraCommand = "3201";
                break;
            }
            case 13: {
                pendingExtraCommand = "3201";
                break;
            }

            default: {
                pendingExtraCommand = "";
                break;
            }
        }
    }

    /**
     * Restores the radio check and itemIndex from the static selection and drops any half-queued
     * commands from before. If checkErrors() passes it restarts the request loop with idleCommand;
     * otherwise it sends an empty string.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onResume() {
        super.onResume();

        switch (selectedButtonId) {
            case R.id.buttonParam01: {
                firstParamButton.setChecked(true);
                itemIndex = 1;
                break;
            }
            case R.id.buttonParam02: {
                secondParamButton.setChecked(true);
                itemIndex = 2;
                break;
            }
            case R.id.buttonParam03: {
                thirdParamButton.setChecked(true);
                itemIndex = 3;
                break;
            }
            case R.id.buttonParam04: {
                fourthParamButton.setChecked(true);
                itemIndex = 4;
                break;
            }
        }

        pendingCommand3 = "";
        pendingExtraCommand = "";

        if (checkErrors()) {
            sender.onData(idleCommand);
        } else {
            sender.onData("");
        }
    }

    @SuppressLint("NonConstantResourceId")
    // Выбор группы параметров: в другой группе кнопок выбор снимается
    public void onParamRadioChanged(RadioGroup group, int checkedId) {
        // Clearing the other group fires this listener again; clearingCheck stops that nested call
        // from clearing this group in turn.
        if (group != null && checkedId > -1 && !clearingCheck) {
            if (group == primaryParamGroup) {
                clearingCheck = true;
                secondaryParamGroup.clearCheck();
                clearingCheck = false;

            } else if (group == secondaryParamGroup) {
                clearingCheck = true;
                primaryParamGroup.clearCheck();
                clearingCheck = false;
            }
        }

        // A checkedId of -1 from clearCheck matches no case, so the selection stays. Only the
        // stored id changes here; the list switches on the next processResponse.
        switch (checkedId) {
            case R.id.buttonParam01: {
                selectedButtonId = R.id.buttonParam01;
                break;
            }
            case R.id.buttonParam02: {
                selectedButtonId = R.id.buttonParam02;
                break;
            }
            case R.id.buttonParam03: {
                selectedButtonId = R.id.buttonParam03;
                break;
            }
            case R.id.buttonParam04: {
                selectedButtonId = R.id.buttonParam04;
                break;
            }
        }
    }

    @Override
    public void onIndexSelected(int i) {
        // The old dialog is removed first, so only one dialog sits in the container.
        removeImDialog();
        imMenu.checkItem(i);

        // Item 10 opens the configuration dialog with checkboxes; every other item opens the
        // on/off dialog.
        if (i == 10) {
            // диалог конфигурации
            showConfigDialog(i);
        } else {
            showOnOffDialog(i);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pendingCommand3 = "";
        pendingExtraCommand = "";

        // The queue is emptied and configChanged lowered, so after resume no stale command is sent
        // and no late save toast appears.
        while (!commandStack.empty()) { commandStack.pop(); }
        configChanged = false;
    }

    @Override
    public void onIndexCleared(int i) {
        // Unchecks the menu and closes any open dialog, reversing onIndexSelected.
        imMenu.uncheckItem();
        removeImDialog();
    }

    @Override
    public void showStatus(int i) {
        // A new command is queued only when both pending slots are empty, so a command waiting to
        // be sent is never replaced.
        if (pendingCommand3.isEmpty() && pendingExtraCommand.isEmpty()) {
            String txCommand;

            // Items 6 to 13 map to commands that differ in one pair of hex digits: 01 for item 6,
            // doubling up to 80 for item 13. Other items queue an empty string, which
            // processResponse treats as nothing to send.
            switch (i) {
                case 6: {
                    txCommand = "31010201000000";
                    break;
                }
                case 7: {
                    txCommand = "31010202000000";
                    break;
                }
                case 8: {
                    txCommand = "31010204000000";
                    break;
                }
                case 9: {
                    txCommand = "31010208000000";
                    break;
                }
                case 10: {
                    txCommand = "31010210000000";
                    break;
                }
                case 11: {
                    txCommand = "31010220000000";
                    break;
                }
                case 12: {
                    txCommand = "31010240000000";
                    break;
                }
                case 13: {
                    txCommand = "31010280000000";
                    break;
                }

                default: {
                    txCommand = "";
                    break;
                }
            }

            pendingCommand3 = txCommand;
        }
    }

    @Override
    public void resetMenu() {
        // Guards against calls made before onCreateView has found both views.
        if (imMenu == null || ctrlPanel == null) {
            return;
        }

        // Переключение между меню исполнительных механизмов и панелью управления
        if (imMenu.isOpen()) {
            imMenu.toggle();
        } else if (!ctrlPanel.isOpen()) {
            imMenu.toggle();
            return;
        }

        ctrlPanel.toggle();
    }

    public void showConfigDialog(int id) {
        dialogCode = 0x40;
        // The item's command string is split on "Y" into parts; the off button's listener gets
        // them.
        String imOn_Off_command = imMenu.getItemCommand(id);
        String[] commandArray_on_off = imOn_Off_command.split("Y");

        LinearLayout imStates;
        View imButtons;
        Button turnOffButton; // Кнопки "Выключить" и "Закрыть"
        Button closeButton;

        // Looked up in the activity's layout, not in rootView, so the dialog goes into the host's
        // container.
        imStates = getActivity().findViewById(R.id.imDialogView); //контейнер для кнопок

        //  надуваем разметку диалога
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated with attachToRoot false and added at the end with addView, after all listeners
        // are set.
        imButtons = layoutInflater.inflate(R.layout.config_pcu, imStates, false);
        imButtons.setBackgroundResource(Main.buttonBackground);

        TextView nameIm = imButtons.findViewById(R.id.name_cfg_pcu);
        nameIm.setText(imMenu.getName(id));

        CheckBox favoriteIgnificion = imButtons.findViewById(R.id.btn_cfg_01);
        favoriteIgnificion.setBackgroundResource(Main.buttonBackground);
        // Each of the seven checkboxes gets its own listener class, built with this fragment and
        // the box.
        favoriteIgnificion.setOnClickListener(new ConfigCheck01Listener(this, favoriteIgnificion));

        CheckBox favoriteIgnificion2 = imButtons.findViewById(R.id.btn_cfg_02);
        favoriteIgnificion2.setBackgroundResource(Main.buttonBackground);
        favoriteIgnificion2.setOnClickListener(new ConfigCheck02Listener(this, favoriteIgnificion2));

        CheckBox favoriteIgnificion3 = imButtons.findViewById(R.id.btn_cfg_03);
        favoriteIgnificion3.setBackgroundResource(Main.buttonBackground);
        favoriteIgnificion3.setOnClickListener(new CheckBoxFlagToggleListener(this, favoriteIgnificion3));

        CheckBox favoriteIgnificion4 = imButtons.findViewById(R.id.btn_cfg_04);
        favoriteIgnificion4.setBackgroundResource(Main.buttonBackground);
        favoriteIgnificion4.setOnClickListener(new CheckBoxToggleListener3(this, favoriteIgnificion4));

        CheckBox favoriteIgnificion5 = imButtons.findViewById(R.id.btn_cfg_05);
        favoriteIgnificion5.setBackgroundResource(Main.buttonBackground);
        favoriteIgnificion5.setOnClickListener(new CheckBoxToggleListener4(this, favoriteIgnificion5));

        CheckBox favoriteIgnificion6 = imButtons.findViewById(R.id.btn_cfg_06);
        favoriteIgnificion6.setBackgroundResource(Main.buttonBackground);
        favoriteIgnificion6.setOnClickListener(new CheckBoxClickListener2(this, favoriteIgnificion6));

        CheckBox favoriteIgnificion7 = imButtons.findViewById(R.id.btn_cfg_07);
        favoriteIgnificion7.setBackgroundResource(Main.buttonBackground);
        favoriteIgnificion7.setOnClickListener(new BitToggleListener(this, favoriteIgnificion7));


        turnOffButton = imButtons.findViewById(R.id.imButtonOff);
        turnOffButton.setBackgroundResource(Main.buttonBackground);
        turnOffButton.setOnClickListener(new ConfigOffListener(this, commandArray_on_off));

        closeButton = imButtons.findViewById(R.id.imButtonClose);
        closeButton.setBackgroundResource(Main.buttonBackground);
        // The close listener also receives this fragment.
        closeButton.setOnClickListener(new ResetClickListener7(this));

        imStates.addView(imButtons);
    }

    /**
     * Builds the on/off dialog for a menu item. Both action buttons receive the same parts of the
     * item's command, split on "Y", and the dialog is added to the activity's imDialogView
     * container.
     */
    public void showOnOffDialog(int id) {
        String imOn_Off_command = imMenu.getItemCommand(id);
        String[] commandArray_on_off = imOn_Off_command.split("Y");

        LinearLayout imStates;
        View imButtons;
        Button turnOnButton;
        Button turnOffButton;
        Button closeButton; // Кнопки "Включить", "Выключить" и "Закрыть"

        imStates = getActivity().findViewById(R.id.imDialogView); //контейнер для кнопок

        //  надуваем разметку диалога: кнопки вкл, выкл и название
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        imButtons = layoutInflater.inflate(R.layout.im_on_off, imStates, false);
        imButtons.setBackgroundResource(Main.buttonBackground);

        TextView nameIm = imButtons.findViewById(R.id.nameIMselected);
        nameIm.setText(imMenu.getName(id));

        turnOnButton = imButtons.findViewById(R.id.imButtonOn);
        turnOnButton.setBackgroundResource(Main.buttonBackground);
        turnOnButton.setOnClickListener(new CommandSelectClickListener(this, commandArray_on_off));

        turnOffButton = imButtons.findViewById(R.id.imButtonOff);
        turnOffButton.setBackgroundResource(Main.buttonBackground);
        turnOffButton.setOnClickListener(new SelectItemListener(this, commandArray_on_off));

        closeButton = imButtons.findViewById(R.id.imButtonClose);
        closeButton.setBackgroundResource(Main.buttonBackground);
        closeButton.setOnClickListener(new ResetClickListener8(this));

        imStates.addView(imButtons);
    }

}
