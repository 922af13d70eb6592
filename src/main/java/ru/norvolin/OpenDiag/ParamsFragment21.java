/*
 * Fragment that polls live parameters group by group and logs them as rows. Each selected
 * parameter belongs to one group code in imTypes. paramNames holds the distinct codes in the
 * selection, and handleReply requests 21 plus the code at currentIndex, one group per reply.
 * Positive replies go to handleResponse19, which decodes the selected parameters of that group
 * into values and valueViews and then advances currentIndex cyclically. A queued pendingCommand is
 * sent in place of the next poll until a reply to it clears it. Each time the cycle wraps to the
 * first group, the collected values are appended as one time-stamped row.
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

public class ParamsFragment21 extends FragmentParams {

    int[] paramCodes = new int[]{56, 50, 53, 101, 54, 52, 49, 63, 59, 62, 108, 57, 61};
    int[] paramStringIds = new int[]{1720, 1723, 1771, 1724, 1726, 1703, 1760, 1719,
            1723, 1726, 1772, 1699, 1699};
    /**
     * Read-request prefix; each poll is this plus a group code, such as 21C4.
     */
    public String commandPrefix = "21";
    /**
     * A positive reply carries its group code at hex characters 2 and 3, right after the leading
     * 61.
     */
    public String[] imTypes = {"C4", "C2", "C6"};
    /**
     * Maps each group code to its position in imTypes; filled in onCreateView and read by
     * indicesForType.
     */
    HashMap typeIndex = new HashMap();
    ParamAdapter adapter;
    String[] paramNames;
    int[] paramIds;
    int[] selectedIndices;
    ArrayList paramList;
    DataSeries[] valueViews;
    // index into imTypes for each parameter
    int[] typeOfParam = {0,0,0,0,0,0,1,1,1,1,1,2,2};
    /**
     * Position in paramNames of the group whose reply is awaited; coming back to 0 starts a new
     * logged row.
     */
    public int currentIndex = 0;

    /**
     * Collects the group codes of the selected parameters without duplicates, in first-seen order;
     * since parameters 0 to 5 use C4, 6 to 10 use C2 and 11 and 12 use C6, the selection {7, 0,
     * 12} gives C2, C4, C6.
     */
    private void buildTypeList() {
        ArrayList<String> list2 = new ArrayList<>();
        for (int index: selectedIndices) {
            String s = imTypes[typeOfParam[index]];
            if (!list2.contains(s)) list2.add(s);
        }
        paramNames = list2.toArray(new String[0]);
    }

    @SuppressLint("DefaultLocale")
    private void parseParamResponse(String inputData) {
        String grp = inputData.substring(2, 4);
        // Only handleResponse19 calls this, after matching the code against paramNames, so the
        // code is always a key of typeIndex.
        int[] indices = indicesForType(grp);
        for (int i = 0; i < indices.length; i++) {
            try {switch (indices[i]) {
                case 0:
                    // Cases 0 to 5 and 12 scale the raw field by a tenth, so a raw 123 shows as
                    // 12.30 here and as 12.3 in case 12.
                    values[indices[i]] = parseHexInt(inputData, 6, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.2f", values[indices[i]]));
                    break;
                case 1:
                    values[indices[i]] = parseHexInt(inputData, 8, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.2f", values[indices[i]]));
                    break;
                case 2:
                    values[indices[i]] = parseHexInt(inputData, 12, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.2f", values[indices[i]]));
                    break;
                case 3:
                    values[indices[i]] = parseHexInt(inputData, 13, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.2f", values[indices[i]]));
                    break;
                case 4:
                    values[indices[i]] = parseHexInt(inputData, 19, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.2f", values[indices[i]]));
                    break;
                case 5:
                    values[indices[i]] = parseHexInt(inputData, 20, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.2f", values[indices[i]]));
                    break;
                case 6:
                    // Cases 6 to 9 each test one bit and show the yes or no label; cases 7, 8 and
                    // 9 read the same field at 3 with the masks 16, 4 and 8.
                    int values1 = parseHexInt(inputData, 2, 1, false);
                    values[indices[i]] = ((values1 & 8) != 0) ? 1 : 0;
                    valueViews[indices[i]].updateValues((values1 & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    break;
                case 7:
                    int values2 = parseHexInt(inputData, 3, 1, false);
                    values[indices[i]] = ((values2 & 16) != 0) ? 1 : 0;
                    valueViews[indices[i]].updateValues((values2 & 16) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    break;
                case 8:
                    int values3 = parseHexInt(inputData, 3, 1, false);
                    values[indices[i]] = ((values3 & 4) != 0) ? 1 : 0;
                    valueViews[indices[i]].updateValues((values3 & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    break;
                case 9:
                    int values4 = parseHexInt(inputData, 3, 1, false);
                    values[indices[i]] = ((values4 & 8) != 0) ? 1 : 0;
                    valueViews[indices[i]].updateValues((values4 & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    break;
                case 10:
                    int detect = parseHexInt(inputData, 5, 1, false);
                    values[indices[i]] = detect;
                    String val;
                    // Only the listed codes get numbered condition labels (1 gives 1, 3 gives 2,
                    // and so on up to 27 giving 8); 255 means inactive and any other value is
                    // undefined.
                    switch (detect) {
                        case 1: val = DiagStrings.condition + "1"; break;
                        case 3: val = DiagStrings.condition + "2"; break;
                        case 9: val = DiagStrings.condition + "3"; break;
                        case 11: val = DiagStrings.condition + "4"; break;
                        case 17: val = DiagStrings.condition + "5"; break;
                        case 19: val = DiagStrings.condition + "6"; break;
                        case 25: val = DiagStrings.condition + "7"; break;
                        case 27: val = DiagStrings.condition + "8"; break;
                        case 255: val = DiagStrings.inactively; break;
                        default: val = DiagStrings.undefined; break;
                    }
                    valueViews[indices[i]].updateValues(val);
                    break;
                case 11:
                    // Scaled up by ten and shown as a whole number, so a raw 85 shows as 850.
                    values[indices[i]] = (parseHexInt(inputData, 15, 1, false)*10);
                    valueViews[indices[i]].updateValues(String.valueOf((int) values[indices[i]]));
                    break;
                case 12:
                    values[indices[i]] = parseHexInt(inputData, 22, 1, false)*0.1f;
                    valueViews[indices[i]].updateValues(String.format("%.1f", values[indices[i]]));
                    break;
            }} catch (IndexOutOfBoundsException ignored) {}
        }
    }

    private void loadDataTables() {
        // The tables load only while errorCodes is still null, so later views reuse them.
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramCodes, 7, 7);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramStringIds, 8, 8);
        }
    }

    /**
     * Returns the selected parameter indices in the given group, in selectedIndices order; the
     * code must be a key of typeIndex.
     */
    public int[] indicesForType(String group1) {
        int group2 = (int) typeIndex.get(group1);
        ArrayList<Integer> list = new ArrayList<>();
        for (int index: selectedIndices) {
            if (group2 == typeOfParam[index]) {
                list.add(index);
            }
        }
        int[] intList = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            intList[i] = list.get(i);
        }
        return intList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The host activity must implement ParamEventListener; otherwise this throws with a
            // message naming the activity.
            sender = (ParamEventListener)getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void handleReply(String inputData) {
        if (Main.demoMode) {
            if (!checkDemoLimit()) return;
        }
        boolean obd = true;
        // When paramsLoaded is set, the selection is rebuilt and the flag is cleared before the
        // reply is read.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        int responseLength;
        if (inputData.contains(":")) {
            obd = true;
            inputData = Main.normalizeFrame(inputData);
            // payload length in bytes is held by the hex digits at positions 1 and 2
            responseLength = ("0123456789ABCDEF".indexOf(inputData.charAt(1))
                    * 16 + "0123456789ABCDEF".indexOf(inputData.charAt(2))) * 2;
            // Drops the three-character header, plus one following space if present.
            inputData = inputData.substring((inputData.charAt(3) == ' ') ? 4 : 3);
        } else {
            if (inputData.contains("CAN ERROR")) {
                sender.onStatus(R.string.error_can);
                return;
            } else responseLength = -1;
        }
        inputData = inputData.replace(" ", "");
        // An unframed reply counts its full length; a framed reply shorter than its header
        // declares gets 0, so no branch matches and, with currentIndex unchanged, the same group
        // is requested again below.
        if (responseLength < 0) responseLength = inputData.length();
        else if (inputData.length() < responseLength) responseLength = 0;
        if (responseLength > 3 && inputData.substring(0, 2).equals("61") && obd) {
            // Positive and negative read replies advance the poll only while connectionState2 is
            // 15; otherwise the same group is requested again.
            if (Main.connectionState2 == 15) {
                // A false result means a queued command was just sent, which keeps the poll
                // request below from going out in the same turn.
                obd = handleResponse19(inputData);
            } else obd = true;
        } else if (responseLength > 4 && inputData.substring(0, 4).equals("7F21") && obd) {
            if (Main.connectionState2 == 15) {
                obd = handleResponse19(inputData);
            } else obd = true;
        } else if (responseLength > 2 && inputData.substring(0, 2).equals("6F") && obd) {
            // A reply to the queued command clears pendingCommand, which stops handleResponse19
            // from resending it.
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                handleResponse(inputData);
            }
            obd = true;
        } else if (responseLength > 4 && inputData.substring(0, 4).equals("7F2F") && obd) {
            pendingCommand = "";
            obd = true;
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (responseLength >= 2 && inputData.substring(0, 2).equals("50") && obd) {
            pendingCommand = "";
            // After a session reply the checked menu item is selected again (-1 means none is
            // checked), which shows its dialog once auto detection is on.
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
            obd = true;
        } else if (responseLength > 4 && inputData.substring(0, 4).equals("7F10") && obd) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
            obd = true;
        }
        if (obd && Main.connectionState2 != 0) {
            // When the cycle is back at the first group, one row is logged with the time first and
            // then each selected value in selectedIndices order: selection {0, 6} gives {time,
            // values[0], values[6]}. The values are then zeroed and the new row is stamped with
            // seconds since Main.startTime.
            if (currentIndex == 0) {
                // a full round is done: log the row (time first) and start a new one
                float[] temp = new float[selectedIndices.length + 1];

                temp[0] = values[values.length - 1];
                for (int i = 0; i < temp.length - 1; i++) {
                    temp[i + 1] = values[selectedIndices[i]];
                }
                FloatArrayUtil.addFloats(temp);
                for (int j = 0; j < values.length; j++) values[j] = 0;
                values[values.length - 1] = (System.currentTimeMillis() - Main.startTime)/1000f;
            }
            // Requests the group at currentIndex, for example 21C2.
            sender.onData(commandPrefix + paramNames[currentIndex]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        loadDataTables();
        // typeIndex is refilled here, before any reply is decoded.
        typeIndex.clear();
        for (int i = 0; i < imTypes.length; i++) {
            typeIndex.put(imTypes[i], i);
        }
        readPrefix = "2FC9";
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        clearSelection();
        return rootView;
    }

    @Override
    public String[] getParamNames() {
        int[] codes = paramCodes;
        int[] labels = paramStringIds;
        ArrayList<String> temp = new ArrayList<>();
        for (int code : codes) {
            temp.add(DiagStrings.getDescription("param_" + labels[code]));
        }
        String[] result = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            result[i] = temp.get(i);
        }
        return result;
    }

    @Override
    public void clearSelection() {
        // Nothing is rebuilt while checkErrors fails.
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        // The last slot holds the elapsed time of the current row, apart from the parameter
        // values.
        values = new float[maxOf(paramCodes) + 2];
        selectedIndices = mapParamIndices(paramCodes);
        paramIds = paramStringIds;
        // paramNames follows the new selectedIndices, and currentIndex is reset so it stays inside
        // paramNames.
        buildTypeList();
        currentIndex = 0;
        sendParamRequests(selectedIndices, paramIds);
        valueViews = new DataSeries[maxOf(selectedIndices) + 1];
        paramList = createParams(selectedIndices, paramIds, valueViews);
        adapter = new ParamAdapter(getActivity(), paramList);
        setListAdapter(adapter);
        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView tv = getActivity().findViewById(R.id.ebu_autodetect);
        // Transparent text hides these views while this fragment is shown. onPause restores
        // them.
        tv.setTextColor(Color.TRANSPARENT);
        tv = getActivity().findViewById(R.id.ebu_selected);
        tv.setTextColor(Color.TRANSPARENT);
        currentIndex = 0;
        // Resumes polling at the first group, or sends an empty string while checkErrors fails.
        sender.onData(checkErrors() ? commandPrefix + paramNames[currentIndex] : "");
    }

    @Override
    public void onIndexSelected(int index) {
        // The first selection with raw data available queues Main.ebuRaw and sets isAutoDetecting;
        // the session reply to it calls back here, and with the flag still set the dialog is
        // shown.
        if (!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            imMenu.selectItem(index);
        } else {
            removeImDialog();
            imMenu.selectItem(index);
            showImDialog(index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TextView tv = getActivity().findViewById(R.id.ebu_autodetect);
        tv.setTextColor(Main.defaultTextColor);
        tv = getActivity().findViewById(R.id.ebu_selected);
        tv.setTextColor(Main.defaultTextColor);
    }

    @Override
    public void onIndexCleared(int index) {
        imMenu.clearChecked();
        removeImDialog();
    }

    public void showImDialog(int index) {
        // The item's code holds commands separated by N, and the whole array goes to both the On
        // and Off button listeners.
        String[] commands = (imMenu.getCode(index)).split("N");
        LinearLayout v = getActivity().findViewById(R.id.imDialogView);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialog = inflater.inflate(R.layout.im_on_off, v, false);
        dialog.setBackgroundResource(Main.buttonBackground);
        TextView nameIm = dialog.findViewById(R.id.nameIMselected);
        nameIm.setText(imMenu.getName(index));
        Button btnOn = dialog.findViewById(R.id.imButtonOn);
        btnOn.setBackgroundResource(Main.buttonBackground);
        btnOn.setOnClickListener(new Params21CommandClickListener(this, commands));
        Button btnOff = dialog.findViewById(R.id.imButtonOff);
        btnOff.setBackgroundResource(Main.buttonBackground);
        btnOff.setOnClickListener(new SetValueSplitClickListener(this, commands));
        Button btnClose = dialog.findViewById(R.id.imButtonClose);
        btnClose.setBackgroundResource(Main.buttonBackground);
        btnClose.setOnClickListener(new ActionClickListener6(this));
        v.addView(dialog);
    }

    public boolean handleResponse19(String inputData) {
        // Only a reply for the awaited group is decoded; a negative reply has 21 in that position,
        // which is never a group code, so it only advances the cycle.
        if (inputData.substring(2, 4).equals(paramNames[currentIndex])) {
            parseParamResponse(inputData);
        }
        // Cycles through the groups: with three groups, 0, 1, 2 and then back to 0, which makes
        // handleReply log a row.
        if (currentIndex < paramNames.length - 1) {
            currentIndex++;
        } else currentIndex = 0;
        boolean success;
        // The queued command is sent on every reply while it stays set; false tells handleReply
        // not to send the poll as well.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            success = false;
        } else success = true;
        updateFontMenuTitle();
        adapter.refresh();
        return success;
    }
}
