/*
 * Polls one diagnostic data block and shows each reply as a list of parameter values.
 * clearSelection builds the value buffer, the item views and the adapter from paramCodes and
 * paramTable, but only once checkErrors passes. handleReply strips any frame header and accepts
 * replies starting with 61 or 7F21 while Main.connectionState2 is 15; handleResponse10 then parses
 * 6101 blocks through parseResponse and refreshes the adapter. After each reply, and on resume,
 * requestCommand goes back to the host's onData. values keeps the latest numbers plus a trailing
 * elapsed-seconds slot, which is snapshotted into FloatArrayUtil before each overwrite.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ParamsFragment10 extends FragmentParams {
    /**
     * getParamNames uses each entry as an index into paramTable, and clearSelection sizes values
     * from the largest entry.
     */
    int[] paramCodes = {48, 100, 59, 103, 49, 53, 99, 62, 108, 60, 58, 110, 53, 105, 59, 63, 117, 40, 118, 38, 36, 112, 47, 115, 45, 41, 127};
    int[] paramIds;
    /**
     * Read by getParamNames to form the param_ description keys, and reused as paramOffsets for
     * sendParamRequests and createParams.
     */
    int[] paramTable = {26, 116, 42, 1870, 1821, 1871, 1819, 1867, 1797, 1875, 1879, 1794, 13, 1793, 1873, 1795, 1877, 1885,
            1800, 1880, 1806, 1880, 1800, 1884, 1882, 126, 1832};
    int[] paramOffsets;
    DataSeries[] itemViews;
    /** Формируем список параметров */
    ArrayList listItems;
    /**
     * Rebuilt by clearSelection and refreshed after every reply by handleResponse10.
     */
    ParamAdapter adapter;

    private void initBuffers() {
        // Fills the two errorCodes entries from getArrayInt, and only while errorCodes is still
        // null, so a later call keeps the first result.
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = getArrayInt(MainApp.getAppContext(), this.paramCodes, 15, 5);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(), this.paramTable, 18, 7);
        }
    }

    @SuppressLint("DefaultLocale")
    private void parseResponse (String msg) {
        // Slot 0 takes the elapsed-time value and slots 1 to n take the previous reply's values in
        // paramIds order. For example, paramIds {0, 3} gives {time, values[0], values[3]}; this
        // snapshot is stored before values is cleared.
        float[] buffer = new float[this.paramIds.length + 1];
        buffer[0] = this.values[this.values.length - 1];
        for (int i = 0; i < buffer.length - 1;) {
            i++;
            buffer[i] = this.values[this.paramIds[i - 1]];
        }
        FloatArrayUtil.addFloats(buffer);
        // Zeroing means any id missing from this reply reads 0. The last slot then gets the
        // seconds since Main.startTime, so 2500 ms gives 2.5.
        for (int i2 = 0; i2 < this.values.length; i2++) {
            this.values[i2] = 0.0f;
        }
        this.values[this.values.length - 1] = ((float) (System.currentTimeMillis() - Main.startTime)) / 1000.0f;
        // Across cases 0 to 12, each call's second argument equals the previous call's second plus
        // third argument, so the fields follow one another without gaps from 2 to 25.
        for (int id : this.paramIds) {
            int tmp;
            // An IndexOutOfBoundsException, for example a reply too short for the substring in
            // case 25 or 26, is caught per id. Later ids are still tried, and this id keeps the 0
            // set above.
            try {
                switch (id) {
                    case 0:
                            tmp = parseHexInt(msg, 2, 1, false);
                            this.values[0] = tmp;
                            this.itemViews[0].updateValues(String.valueOf(tmp));
                        break;
                    case 1:
                            tmp = parseHexInt(msg, 3, 2, false);
                            this.values[1] = tmp;
                            this.itemViews[1].updateValues(String.valueOf(tmp));
                        break;
                    case 2:
                            tmp = parseHexInt(msg, 5, 2, false);
                            // Tenths: raw 253 stores 25.3 and shows "25.3".
                            this.values[2] = ((float) tmp) / 10.0f;
                            this.itemViews[2].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 10.0f)));
                        break;
                    case 3:
                            tmp = parseHexInt(msg, 7, 2, false);
                            // Thousandths shown with two decimals: raw 1234 stores 1.234 and shows
                            // "1.23".
                            this.values[3] = ((float) tmp) / 1000.0f;
                            this.itemViews[3].updateValues(String.format("%.2f", Float.valueOf(((float) tmp) / 1000.0f)));
                        break;
                    case 4:
                            tmp = parseHexInt(msg, 9, 2, false);
                            this.values[4] = ((float) tmp) / 10.0f;
                            this.itemViews[4].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 10.0f)));
                        break;
                    case 5:
                            tmp = parseHexInt(msg, 11, 2, false);
                            // Stored as hundredths but formatted with one decimal: raw 1234 stores
                            // 12.34 yet shows "12.3". The same applies to cases 6 and 7.
                            this.values[5] = ((float) tmp) / 100.0f;
                            this.itemViews[5].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 100.0f)));
                        break;
                    case 6:
                            tmp = parseHexInt(msg, 13, 2, false);
                            this.values[6] = ((float) tmp) / 100.0f;
                            this.itemViews[6].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 100.0f)));
                        break;
                    case 7:
                            tmp = parseHexInt(msg, 15, 2, false);
                            this.values[7] = ((float) tmp) / 100.0f;
                            this.itemViews[7].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 100.0f)));
                        break;
                    case 8:
                            tmp = parseHexInt(msg, 17, 2, false);
                            this.values[8] = ((float) tmp) / 10.0f;
                            this.itemViews[8].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 10.0f)));
                        break;
                    case 9:
                            tmp = parseHexInt(msg, 19, 2, false);
                            this.values[9] = ((float) tmp) / 10.0f;
                            this.itemViews[9].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 10.0f)));
                        break;
                    case 10:
                            tmp = parseHexInt(msg, 21, 2, false);
                            this.values[10] = ((float) tmp) / 10.0f;
                            this.itemViews[10].updateValues(String.format("%.1f", Float.valueOf(((float) tmp) / 10.0f)));
                        break;
                    case 11:
                            tmp = parseHexInt(msg, 23, 2, true);
                            this.values[11] = tmp;
                            this.itemViews[11].updateValues(String.valueOf(tmp));
                        break;
                    case 12:
                            tmp = parseHexInt(msg, 25, 1, false);
                            this.values[12] = tmp;
                            this.itemViews[12].updateValues(String.valueOf(tmp));
                        break;
                    case 13:
                            // Cases 13 to 18 each test one bit (1, 2, 4, 8, 16, 32) of the field
                            // at 28. values gets 1 or 0, and label 0 marks a set bit.
                            tmp = 1 & parseHexInt(msg, 28, 1, false);
                            this.values[13] = tmp != 0 ? 1 : 0;
                            this.itemViews[13].updateValues(tmp != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 14:
                            tmp = 2 & parseHexInt(msg, 28, 1, false);
                            this.values[14] = tmp != 0 ? 1 : 0;
                            this.itemViews[14].updateValues(tmp != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 15:
                            tmp = 4 & parseHexInt(msg, 28, 1, false);
                            this.values[15] = tmp != 0 ? 1 : 0;
                            this.itemViews[15].updateValues(tmp != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 16:
                            tmp = 8 & parseHexInt(msg, 28, 1, false);
                            this.values[16] = tmp != 0 ? 1 : 0;
                            this.itemViews[16].updateValues(tmp != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 17:
                            tmp = 16 & parseHexInt(msg, 28, 1, false);
                            this.values[17] = tmp != 0 ? 1 : 0;
                            this.itemViews[17].updateValues(tmp != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 18:
                            tmp = 32 & parseHexInt(msg, 28, 1, false);
                            this.values[18] = tmp != 0 ? 1 : 0;
                            this.itemViews[18].updateValues(tmp != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 19:
                            // The low two bits choose the motor type label. Values 0, 1 and 3 have
                            // labels; 2 shows an empty string while values still stores 2.
                            tmp = 3 & parseHexInt(msg, 27, 1, false);
                            this.values[19] = tmp;
                            this.itemViews[19].updateValues((tmp == 0 ? DiagStrings.typeMotorCollector : tmp == 1 ? DiagStrings.typeMotorInductor : tmp == 3 ? DiagStrings.typeMotorSynchronous : ""));
                        break;
                    case 20:
                            // Cases 20 to 24 test bits 4 to 64 of the field at 27 and show yes or
                            // no labels.
                            tmp = 4 & parseHexInt(msg, 27, 1, false);
                            this.values[20] = tmp != 0 ? 1 : 0;
                            this.itemViews[20].updateValues(tmp != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 21:
                            tmp = 8 & parseHexInt(msg, 27, 1, false);
                            this.values[21] = tmp != 0 ? 1 : 0;
                            this.itemViews[21].updateValues(tmp != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 22:
                            tmp = 16 & parseHexInt(msg, 27, 1, false);
                            this.values[22] = tmp != 0 ? 1 : 0;
                            this.itemViews[22].updateValues(tmp != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 23:
                            tmp = 32 & parseHexInt(msg, 27, 1, false);
                            this.values[23] = tmp != 0 ? 1 : 0;
                            this.itemViews[23].updateValues(tmp != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 24:
                            tmp = 64 & parseHexInt(msg, 27, 1, false);
                            this.values[24] = tmp != 0 ? 1 : 0;
                            this.itemViews[24].updateValues(tmp != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 25:
                        // Cases 25 and 26 show raw text instead of numbers: characters 58 to 61
                        // and 62 to 65 of msg. values stays 0 for both.
                        this.values[25] = 0.0f;
                        this.itemViews[25].updateValues(msg.substring(53 + 5, 53 + 9));
                        break;
                    case 26:
                        this.values[26] = 0.0f;
                        this.itemViews[26].updateValues(msg.substring(53 + 9, 53 + 13));
                        break;
                }
            } catch (IndexOutOfBoundsException e3) {
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must implement ParamEventListener, otherwise creation fails with a
        // ClassCastException naming it. sender is set before super.onActivityCreated runs.
        try {
            this.sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void handleReply (String msg) {
        int paramCount;
        int receivedLength;
        String msg2;
        boolean matched;
        boolean isPositive;
        // The first reply after paramsLoaded was set rebuilds the list through clearSelection,
        // which also replaces values.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        if (msg.contains(":")) {
            msg2 = Main.normalizeFrame(msg);
            // Characters 1 and 2 of a framed reply are a hex byte count, doubled to a character
            // count: "0A" gives 10, then 20. The header and one optional space are then cut off.
            paramCount = ((("0123456789ABCDEF".indexOf(msg2.charAt(1))*16) + "0123456789ABCDEF".indexOf(msg2.charAt(2))) * 2);
            msg = msg2.substring(msg2.charAt(3) == ' ' ? 4 : 3);
        } else if (msg.contains("CAN ERROR")) {
            // Returns before onData, so this call passes no new request to the host.
            this.sender.onStatus(R.string.error_can);
            return;
        } else {
            // -1 marks a reply without a declared length, so all of its spaceless text counts.
            paramCount = -1;
        }
        String msg3 = msg.replace(" ", "");
        if (paramCount < 0) {
            receivedLength = msg3.length();
        } else if (msg3.length() < paramCount) {
            receivedLength = 0;
        } else {
            receivedLength = paramCount;
        }
        // Only replies starting with 61 (more than 3 characters) or 7F21 (more than 4) are parsed,
        // and only while connectionState2 is 15. Anything else is skipped without parsing.
        if (receivedLength > 3 && msg3.substring(0, 2).equals("61")) {
            matched = Main.connectionState2 == 15;
        } else if (receivedLength > 4 && msg3.substring(0, 4).equals("7F21")) {
            matched = Main.connectionState2 == 15;
        } else {
            matched = false;
        }
        isPositive = true;
        if (matched) {
            isPositive = handleResponse10(msg3);
        }
        // handleResponse10 always returns true, so any reply reaching here passes requestCommand
        // to onData whenever connectionState2 is nonzero.
        if (Main.connectionState2 != 0 && isPositive) {
            this.sender.onData(this.requestCommand);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container nothing is inflated, and initBuffers and clearSelection do not run.
        if (container == null) {
            return null;
        }
        this.rootView = inflater.inflate(R.layout.params_abs, container, false);
        // Runs before clearSelection so errorCodes is filled before the list is built.
        initBuffers();
        clearSelection();
        return this.rootView;
    }

    @Override
    public String[] getParamNames() {
        int[] paramCodes = this.paramCodes;
        int[] paramTable = this.paramTable;
        ArrayList<String> paramNames = new ArrayList<>();
        int length = paramCodes.length;
        for (int i = 0; i < length; i++) {
            // For example, entry 2 reads paramTable[2] = 42 and gives the key param_42.
            paramNames.add(DiagStrings.getDescription("param_" + paramTable[paramCodes[i]]));
        }
        String[] names = new String[paramNames.size()];
        for (int i2 = 0; i2 < paramNames.size(); i2++) {
            names[i2] = paramNames.get(i2);
        }
        return names;
    }

    @Override
    public void clearSelection() {
        // When checkErrors fails nothing is rebuilt, and the previous list and buffers stay in
        // place.
        if (!checkErrors()) return;
            super.clearSelection();
            this.paramSet = new SelectedParamsStore();
            // Sized from maxOf(paramCodes) plus 2; the last slot is the elapsed-time slot that
            // parseResponse writes.
            this.values = new float[(maxOf(this.paramCodes) + 2)];
            // paramIds and paramOffsets must be set before sendParamRequests and createParams,
            // which both take them.
            this.paramIds = mapParamIndices(this.paramCodes);
            this.paramOffsets = this.paramTable;
            sendParamRequests(this.paramIds, this.paramOffsets);
            // Sized from the largest id plus one, because parseResponse indexes itemViews by id,
            // not by list position.
            this.itemViews = new DataSeries[maxOf(this.paramIds) + 1];
            this.listItems = createParams(this.paramIds, this.paramOffsets, this.itemViews);
            this.adapter = new ParamAdapter(getActivity(), this.listItems);
            setListAdapter(this.adapter);
            updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        String str = "";
        // Passes an empty string when checkErrors fails. Otherwise it passes requestCommand, which
        // handleReply passes again after each reply.
        if (checkErrors()) {
            str = this.requestCommand;
        }
        this.sender.onData(str);
    }

    @Override
    public void onPause() {
        // Restores the Main.colorIndex text colour that onResume made transparent.
        super.onPause();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.colorIndex);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.colorIndex);
    }

    public boolean handleResponse10(String msg) {
        // Only 6101 replies update values. 7F21 and other 61 replies just refresh the font menu
        // title and the adapter.
        if (msg.substring(0, 4).equals("6101")) {
            parseResponse(msg);
        }
        updateFontMenuTitle();
        this.adapter.refresh();
        return true;
    }

    /**
     * Passed to onData on resume and after replies. handleResponse10 parses only replies to it
     * that start with 6101.
     */
    public String requestCommand = "2101";
}
