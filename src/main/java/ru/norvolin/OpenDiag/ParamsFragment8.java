/*
 * Shows live diagnostic parameters for the selected unit and runs a request and reply polling loop
 * through the ParamEventListener host activity. Each reply goes to handleReply, which strips
 * spaces, sends "61" data and "7F21" refusals to parseResponse when connectionState2 is 15, and
 * handles the "71", "50", "7F10" and "7F31" replies of the IM menu. parseResponse decodes fields
 * into the shared values array and their DataSeries views, then moves stage so that handleReply
 * can send codes[stage] next. A "61BF" reply closes one sample by passing the previous values to
 * FloatArrayUtil and restarting the elapsed-time slot. A non-empty pendingCommand is sent from
 * parseResponse in place of the next poll.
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

@SuppressWarnings("ALL")
public class ParamsFragment8 extends FragmentParams {

    /**
     * Parameter ids for most units; clearSelection sizes values from their largest entry and turns
     * them into activeIndices through mapParamIndices.
     */
    int[] paramIndexes = {51,98,103,48,60,100,96,48,59,106,111,56,52,108,104,56,35,114,119};

    /**
     * The same list without its last entry; onCreateView, getParamNames and clearSelection swap it
     * into paramIndexes for unit 48, and nothing here sets paramIndexes back.
     */
    int[] paramIndexesAlt = {51,98,103,48,60,100,96,48,59,106,111,56,52,108,104,56,35,114};

    /**
     * unitMap47 differs from this default only in its last entry, and unitMap48 drops that entry;
     * the map chosen for the unit becomes activeUnits and then paramUnits.
     */
    int[] unitMapDefault = {1257,1211,1257,1204,1258,97,1086,1269,1271,1186,1270,1197,1265,1187,1269,1277,1279,1194,1278};

    int[] unitMap47 = {1257,1211,1257,1204,1258,97,1086,1269,1271,1186,1270,1197,1265,1187,1269,1277,1279,1194,902};

    int[] unitMap48 = {1257,1211,1257,1204,1258,97,1086,1269,1271,1186,1270,1197,1265,1187,1269,1277,1279,1194};

    public String defaultCode = "2101";
    public String alternateCode = "21AA";
    /**
     * Poll sequence indexed by stage; onCreateView sets codes[0] to alternateCode for unit 47 and
     * to defaultCode otherwise, and parseResponse cycles through entries 1 to 4.
     */
    public String[] codes = {defaultCode,"21BF","2102","2103","2104"};

    /**
     * Index into codes of the next poll; onResume starts it at 1 for unit 48, which skips
     * codes[0], and at 0 otherwise, and handleReply resets it to 0 after the list is rebuilt.
     */
    public int stage = 0;

    /**
     * Views indexed directly by parameter index, so clearSelection sizes this array at the largest
     * active index plus one.
     */
    DataSeries[] valueViews;
    ParamAdapter paramAdapter;

    ArrayList valueList;

    /**
     * Indices produced by mapParamIndices; every apply method loops over them and updates only the
     * cases it recognises.
     */
    int[] activeIndices;
    int[] activeUnits;
    int[] paramUnits;

    /**
     * Decodes index 18 from a "6101" reply: raw 155 shows one tyre size, raw 59 shows two, and any
     * other value shows an empty label, while values[18] keeps the raw number. If parsing throws
     * IndexOutOfBoundsException, the index keeps its old value.
     */
    private void applyTyreSizes(String text){
        for (int i : activeIndices) {
            if (i == 18) {
                try {
                    int tyres = parseHexInt(text, 2, 1, false);
                    String size = "";
                    if (tyres == 155) {
                        size = "175\\65\\R14";
                    } else if (tyres == 59) {
                        size = "185\\65\\R14, 185\\60\\R14";
                    }
                    values[i] = tyres;
                    valueViews[i].updateValues(size);
                }
                catch (IndexOutOfBoundsException e) {
                    continue;
                }
            }
        }
    }

    /**
     * Decodes indices 1 to 4 from a "6102" reply as the two-length fields at offsets 2, 4, 6 and
     * 8, each scaled by 0.05625; for example, a raw 256 becomes 14.4 and is shown as "14.40".
     */
    @SuppressLint("DefaultLocale")
    private void applyPressureValues(String text){
        for (int i : activeIndices)
        {
            switch (i)
            {
                case 1:
                    try {

                        float pressureBank2 = parseHexInt(text, 2, 2, false) * 0.05625f;
                        values[i] = pressureBank2;
                        // String.format uses the device's default locale here, so the decimal
                        // separator may be a comma.
                        valueViews[i].updateValues(String.format("%.2f", pressureBank2));
                    } catch (IndexOutOfBoundsException e) {
                        continue;
                    }
                    break;

                case 2:
                    try {

                        float pressureBank1 = parseHexInt(text, 4, 2, false) * 0.05625f;
                        values[i] = pressureBank1;
                        valueViews[i].updateValues(String.format("%.2f", pressureBank1));
                    } catch (IndexOutOfBoundsException e) {
                        continue;
                    }
                    break;

                case 3:
                    try {

                        float pressureToInt = parseHexInt(text, 6, 2, false) * 0.05625f;
                        values[i] = pressureToInt;
                        valueViews[i].updateValues(String.format("%.2f", pressureToInt));
                    } catch (IndexOutOfBoundsException e) {
                        continue;
                    }
                    break;

                case 4:
                    try {
                        // Unlike the other cases, a failed parse here falls through to the break
                        // below, which also leaves the old value.
                        float pressureToAir = parseHexInt(text, 8, 2, false) * 0.05625f;
                        values[i] = pressureToAir;
                        valueViews[i].updateValues(String.format("%.2f", pressureToAir));
                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;

            }

        }
    }

    /**
     * Decodes a "6103" reply: index 5 is the one-length field at offset 2 times 0.0796875, so raw
     * 100 shows "7.97"; index 6 is the signed two-length field at offset 3 divided by 37, so raw
     * 370 shows "10.00" and negative raws stay negative.
     */
    @SuppressLint("DefaultLocale")
    private void applyVoltageValues(String text){
        for (int i : activeIndices) {
            switch (i) {
                case 5:
                    try {
                        float throttleVoltage = parseHexInt(text, 2, 1, false) * 0.0796875f;
                        values[i] = throttleVoltage;
                        valueViews[i].updateValues(String.format("%.2f", throttleVoltage));
                    } catch (IndexOutOfBoundsException e) {
                        continue;
                    }
                    break;

                case 6:
                    try {
                        float coolantVoltage = parseHexInt(text, 3, 2, true) / 37.0f;
                        values[i] = coolantVoltage;
                        valueViews[i].updateValues(String.format("%.2f", coolantVoltage));
                    } catch (IndexOutOfBoundsException e) {

                    }
                    break;

            }
        }
    }

    /**
     * Decodes a "6104" reply into on and off states. Indices 7 to 14 test bits 1, 2, 4 up to 128
     * of the field at offset 3, and indices 15 to 17 test bits 32, 64 and 128 of the field at
     * offset 4. Each index stores 1 or 0 and shows onOffLabels[0] when its bit is set and
     * onOffLabels[1] when it is clear. For example, a field value of 5 turns on 7 and 9 and leaves
     * 8 and 10 to 14 off.
     */
    private void applyStatusFlags(String text){
        for (int i : activeIndices) {
            switch (i) {
                case 7:
                    try {
                        int clutchFlag = parseHexInt(text, 3, 1, false) & 1;
                        values[i] = (clutchFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(clutchFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        // Without this break, control would fall into the next case and overwrite
                        // this index with the next case's bit.
                        break;
                    } catch (IndexOutOfBoundsException e) {
                        // The continue is needed because the break sits inside the try: without
                        // it, a failed parse would fall through into the next case.
                        continue;
                    }

                case 8:
                    try {
                        int handbrakeFlag = parseHexInt(text, 3, 1, false) & 2;
                        values[i] = (handbrakeFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(handbrakeFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e2) {
                        continue;
                    }

                case 9:
                    try {
                        int footbrakeFlag = parseHexInt(text, 3, 1, false) & 4;
                        values[i] = (footbrakeFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(footbrakeFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e3) {
                        continue;
                    }

                case 10:
                    try {
                        int type2skFlag = parseHexInt(text, 3, 1, false) & 8;
                        values[i] = (type2skFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(type2skFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e4) {
                        continue;
                    }

                case 11:
                    try {
                        int slipFlag = parseHexInt(text, 3, 1, false) & 16;
                        values[i] = (slipFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(slipFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e5) {
                        continue;
                    }

                case 12:
                    try {
                        int shiftFlag = parseHexInt(text, 3, 1, false) & 32;
                        values[i] = (shiftFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(shiftFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e6) {
                        continue;
                    }

                case 13:
                    try {
                        int lockFlag = parseHexInt(text, 3, 1, false) & 64;
                        values[i] = (lockFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(lockFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e7) {
                        continue;
                    }

                case 14:
                    try {
                        int coolantReservoirFlag = parseHexInt(text, 3, 1, false) & 128;
                        values[i] = (coolantReservoirFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(coolantReservoirFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e8) {
                        continue;
                    }

                case 15:
                    try {
                        int airCompressorFlag = parseHexInt(text, 4, 1, false) & 32;
                        values[i] = (airCompressorFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(airCompressorFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e9) {
                        continue;
                    }

                case 16:
                    try {
                        int absMilFlag = parseHexInt(text, 4, 1, false) & 64;
                        values[i] = (absMilFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(absMilFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e10) {
                        continue;
                    }

                case 17:
                    try {
                        int drsFlag = parseHexInt(text, 4, 1, false) & 128;
                        values[i] = (drsFlag != 0 ? 1 : 0);
                        valueViews[i].updateValues(drsFlag != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    } catch (IndexOutOfBoundsException e11) {
                        continue;
                    }
            }
        }
    }

    /**
     * Decodes index 18 from a "61AA" reply, and codes[0] is that request only for unit 47. Raw 1,
     * 2 and 3 pick typeOneText, typeTwoText and typeThreeText, any other value gives an empty
     * label, and values[18] keeps the raw number. Index 18 is the same slot that applyTyreSizes
     * fills from "6101".
     */
    private void applyGearState(String colorParam){
        String gearName;
        int gearVal;
        for (int i : activeIndices) {
            if (i == 18) {
                try {
                    int gearRaw = parseHexInt(colorParam, 2, 1, false);
                    if (gearRaw == 1) {
                        gearVal = gearRaw;
                        gearName = DiagStrings.typeOneText;
                    } else if (gearRaw == 2) {
                        gearName = DiagStrings.typeTwoText;
                        gearVal = gearRaw;
                    } else if (gearRaw == 3) {
                        gearName = DiagStrings.typeThreeText;
                        gearVal = gearRaw;
                    } else {
                        gearVal = gearRaw;
                        gearName = "";
                    }
                    values[i] = gearVal;
                    valueViews[i].updateValues(gearName);
                } catch (IndexOutOfBoundsException e2) {
                }
            }
        }
    }

    /**
     * Runs on each "61BF" reply and closes one sample. It passes the previous elapsed time,
     * followed by the values of activeIndices in order, to FloatArrayUtil.addFloats. It then
     * zeroes every value, stamps the new elapsed seconds into the last slot and decodes index 0.
     */
    private void applyTimingBlock(String text){
        int shift;
        // previous sample: elapsed time first, then the active values
        float[] timingValuesToFloat = new float[activeIndices.length + 1];
        float[] timingValues = values;
        // The last slot of values holds seconds since Main.startTime, which is why clearSelection
        // sizes values at the largest parameter id plus two.
        timingValuesToFloat[0] = timingValues[timingValues.length - 1];

        for (int i = 0; i < timingValuesToFloat.length-1; i++)
        {
            timingValuesToFloat[i+1] = values[activeIndices[i]];
        }

        FloatArrayUtil.addFloats(timingValuesToFloat);

        // Zeroing happens after the snapshot, so any index not refreshed before the next "61BF" is
        // recorded as 0 in that sample.
        for (int i = 0; i < values.length; i++)
        {
            values[i] = 0;
        }

        // For example, 2500 ms after Main.startTime this slot becomes 2.5.
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0f;
        for (int index : activeIndices) {
            if (index == 0) {
                try {
                    // Raw 0, 170, 238 and 255 each pick their own label, and any other value gives
                    // codingOtherText; values[0] keeps the raw number in every case.
                    int timingFlags = parseHexInt(text, 2, 1, false);
                    String timingMode = DiagStrings.codingOtherText;
                    if (timingFlags == 0) {
                        shift = timingFlags;
                        timingMode = DiagStrings.codingZeroText;
                    } else if (timingFlags == 170) {
                        shift = timingFlags;
                        timingMode = DiagStrings.codingAAText;
                    } else if (timingFlags == 238) {
                        shift = timingFlags;
                        timingMode = DiagStrings.codingEEText;
                    } else if (timingFlags == 255) {
                        shift = timingFlags;
                        timingMode = DiagStrings.codingFFText;
                    } else {
                        shift = timingFlags;
                    }
                    values[index] = shift;
                    valueViews[index].updateValues(timingMode);
                } catch (IndexOutOfBoundsException e2) {

                }
            }
        }
    }

    /**
     * Computes errorCodes once, while it is still null, from paramIndexes and activeUnits through
     * getArrayInt. activeUnits must already be chosen, which onCreateView does before calling
     * this.
     */
    private void initArrays()
    {
        if(errorCodes == null)
        {
            errorCodes = new int[2];
            errorCodes[0] = getArrayInt(MainApp.getAppContext(),paramIndexes,26,8);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(),activeUnits,14,8);
        }
    }

    /**
     * Binds sender to the host activity before anything polls; a host that is not a
     * ParamEventListener fails at once with a ClassCastException naming the activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            this.sender = (ParamEventListener) getActivity();
        }catch (ClassCastException e)
        {
            throw new ClassCastException(getActivity().toString()+ " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Routes one reply, then sends codes[stage] as the next poll when complete is still true and
     * connectionState2 is not 0. A false result from parseResponse means it has already sent a
     * pendingCommand, and that suppresses the poll.
     */
    @Override
    public void handleReply(String reply)
    {
        boolean complete = true;
        // Spaces are removed so that the prefix checks and the fixed field offsets in the decoders
        // work on contiguous hex.
        reply = reply.replace(" ","");
        int length = reply.length();
        if(length > 3 && reply.substring(0,2).equals("61"))
        {
            if(Main.connectionState2 != 15) {
                complete = true;
            } else {
                complete = parseResponse(reply);
            }
        } else if(length <= 4 || !reply.substring(0,4).equals("7F21"))
        {
            // A "71" reply clears the queued command and, when connectionState2 is 15, lets
            // handleResponse open the IM dialog.
            if(length > 2 && reply.substring(0,2).equals("71"))
            {
                pendingCommand = "";
                if(Main.connectionState2 == 15)
                {
                    handleResponse(reply);
                }
            }
            else if(length > 4 && reply.substring(0,4).equals("7F31XX")
                    ||length > 4 && reply.substring(0,4).equals("7F31")) {
                pendingCommand = "";
                Toast.makeText( getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT ).show();
            }
            else if(length >= 2 && reply.substring(0,2).equals("50"))
            {
                pendingCommand = "";
                if(imMenu.getCheckedIM() != -1)
                {
                    onIndexSelected(imMenu.getCheckedIM());
                }
            }
            else if(length > 4 && reply.substring(0,4).equals("7F10"))
            {
                pendingCommand = "";
                if(imMenu.getCheckedIM() != -1)
                {
                    onIndexSelected(imMenu.getCheckedIM());
                }
            }
        }
        else{

            if(Main.connectionState2 != 15) {
                complete = true;
            } else {
                complete = parseResponse(reply);
            }
        }
        // Once paramsLoaded is set, the list is rebuilt and polling restarts from codes[0].
        if(paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
            stage = 0;
        }

        if(complete && Main.connectionState2 != 0)
        {
            sender.onData(codes[stage]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if(Main.selectedUnit == 47) {
            activeUnits = unitMap47;
            codes[0] = alternateCode;
        } else if(Main.selectedUnit == 48) {
            paramIndexes = paramIndexesAlt;
            activeUnits = unitMap48;
            codes[0] = defaultCode;
        }
        else {
            activeUnits = unitMapDefault;
            codes[0] = defaultCode;
        }
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        if(Main.getState() == Main.COMM_SERIAL) {
            imMenu = rootView.findViewById(R.id.imMenuView);
            imMenu.setMenuClickCallback(this);
            imMenu.setMenuItems(R.menu.b81abs_im_menu);
        }
        initArrays();
        clearSelection();
        return rootView;
    }

    /**
     * Chooses ids and unit map by Main.selectedUnit, as clearSelection does, and stores the map in
     * activeUnits as a side effect. Each name is the description found under "param_" followed by
     * the unit map entry at that id.
     */
    @Override
    public String[] getParamNames() {
        int[] paramIDs;
        int[] unitIds;

        if(Main.selectedUnit == 47) {
            paramIDs = paramIndexes;
            unitIds = unitMap47;
        } else if(Main.selectedUnit == 48) {
            paramIDs = paramIndexesAlt;
            paramIndexes = paramIDs;
            unitIds = unitMap48;
        } else {
            paramIDs = paramIndexes;
            unitIds = unitMapDefault;
        }
        activeUnits = unitIds;
        ArrayList<String> names = new ArrayList<String>();
        for (int id : paramIDs) {
            names.add(DiagStrings.getDescription("param_" + unitIds[id]));
        }


        String[] listItems = new String[names.size()];

        for (int i = 0; i < names.size(); i++) {
            listItems[i] = names.get(i);
        }
        return listItems;
    }

    /**
     * Does nothing unless checkErrors passes. Otherwise it rebuilds the parameter state in order:
     * a fresh SelectedParamsStore, the unit map, values sized at the largest id plus two,
     * activeIndices, the requests, views sized at the largest active index plus one, and a new
     * adapter. For example, ids up to 119 give values of length 121, and slot 120 holds the
     * elapsed time.
     */
    @Override
    public void clearSelection()
    {
        if(!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();

        if(Main.selectedUnit == 47) {
            activeUnits = unitMap47;
        } else if(Main.selectedUnit == 48) {
            paramIndexes = paramIndexesAlt;
            activeUnits = unitMap48;
        } else {
            activeUnits = unitMapDefault;
        }
        values = new float[maxOf(paramIndexes)+2];

        activeIndices = mapParamIndices(paramIndexes);
        paramUnits = activeUnits;
        sendParamRequests(activeIndices, paramUnits);
        valueViews = new DataSeries[maxOf(activeIndices)+1];
        valueList = createParams(activeIndices, paramUnits, valueViews);
        paramAdapter = new ParamAdapter(getActivity(),valueList);
        setListAdapter(paramAdapter);
        updateFontMenuTitle();
    }

    /**
     * Hides the two unit labels while this screen is shown and starts polling: unit 48 begins at
     * stage 1, other units at 0, and an empty message is sent when checkErrors fails.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((TextView)getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView)getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);

        if(Main.selectedUnit == 48) {
            stage = 1;
        }else {
            stage = 0;
        }

        String message = "";
        if(checkErrors())
        {
            message = codes[stage];
        }

        sender.onData(message);
    }

    /**
     * When not auto-detecting and Main.ebuRaw is non-empty, queues ebuRaw and marks
     * auto-detecting; a later "50" or "7F10" reply calls this method again. Otherwise any open IM
     * dialog is removed and writePrefix + "FBFF" is queued, and its "71" reply reaches
     * handleResponse.
     */
    @Override
    public void onIndexSelected(int menuIndex) {
        if(!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            this.imMenu.checkItem(menuIndex);
        } else {
            removeImDialog();
            this.imMenu.checkItem(menuIndex);
            pendingCommand = writePrefix + "FBFF";
        }
    }

    /**
     * Restores the label colours that onResume made transparent.
     */
    @Override
    public void onPause() {
        super.onPause();

        ((TextView)getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView)getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    /**
     * Acts only on replies whose characters 2 to 5 are "FBFF"; shorter replies return early so
     * that substring cannot throw. The dialog opens only when an item is checked and no
     * im_dialog_layout is on screen, which keeps repeated replies from stacking dialogs.
     */
    @Override
    public void handleResponse(String reply)
    {
        if(reply.length() < 6 || !reply.substring(2,6).equals("FBFF"))
        {
            return;
        }
        int checkedIM = imMenu.getCheckedIM();
        if(checkedIM != -1 && ((LinearLayout)getActivity().findViewById(R.id.im_dialog_layout)) == null) {
            imMenu.collapse();
            this.showImDialog(checkedIM);
        }
    }

    /**
     * Unchecks the menu, removes the dialog and queues writePrefix + "FBFF" for parseResponse to
     * send.
     */
    @Override
    public void onIndexCleared(int menuIndex) {
        imMenu.clearChecked();
        removeImDialog();
        pendingCommand = writePrefix + "FBFF";
    }

    /**
     * The item's command string must split on "Y" into at least three parts, in the order cancel,
     * run and stop; for example, "aYbYc" gives cancel a, run b and stop c. The On button gets run,
     * the Off button gets stop, each listener also receives cancel, and Close gets
     * RefreshClickListener2.
     */
    public void showImDialog(int checkedIM)
    {
        String[] commands = imMenu.getItemCommand(checkedIM).split("Y");
        String cancelCmd = commands[0];
        String runCmd = commands[1];
        String stopCmd = commands[2];
        ViewGroup insertPoint = getActivity().findViewById(R.id.imDialogView);
        View imMenuView = this.getActivity().getLayoutInflater().inflate(R.layout.im_on_off,
                insertPoint,false);
        imMenuView.setBackgroundResource(Main.buttonBackground);

        ((TextView)imMenuView.findViewById(R.id.nameIMselected)).setText(imMenu.getItemTitle(checkedIM));

        Button button = imMenuView.findViewById(R.id.imButtonOn);
        button.setBackgroundResource(Main.buttonBackground);
        button.setOnClickListener(new WriteCommandListener(this,runCmd,cancelCmd));

        button = imMenuView.findViewById(R.id.imButtonOff);
        button.setBackgroundResource(Main.buttonBackground);
        button.setOnClickListener(new HexCommandClickListener(this,stopCmd,cancelCmd));

        button = imMenuView.findViewById(R.id.imButtonClose);
        button.setBackgroundResource(Main.buttonBackground);
        button.setOnClickListener(new RefreshClickListener2(this));
        insertPoint.addView(imMenuView);
    }

    /**
     * Dispatches on the first four characters, which handleReply guarantees exist, and sets stage.
     * "6101" and "61AA" move to 1, "61BF" to 2, "6102" to 3, "6103" to 4 and "6104" back to 1, so
     * polls cycle through 21BF, 2102, 2103 and 2104. Returns true only when no pendingCommand is
     * waiting; otherwise it sends that command.
     */
    public boolean parseResponse(String response) {
        boolean filtered = false;
        if(response.substring(0,4).equals("6101")) {
            applyTyreSizes(response);
            stage = 1;
        }
        if(response.substring(0,4).equals("61AA")) {
            applyGearState(response);
            stage = 1;
        }
        if(response.substring(0,4).equals("61BF")) {
            applyTimingBlock(response);
            stage = 2;
        }
        if(response.substring(0,4).equals("6102")) {
            applyPressureValues(response);
            stage = 3;
        }
        if(response.substring(0,4).equals("6103")) {
            applyVoltageValues(response);
            stage = 4;
        }
        if(response.substring(0,4).equals("6104")) {
            applyStatusFlags(response);
            stage = 1;
        }
        if(response.substring(0,4).equals("7F21")) {
            // A refusal skips the refused code: at stage 2, "2102" was refused, so stage 3 polls
            // "2103" next, and at stage 4 the cycle wraps to 1.
            if(stage < 4)
            {
                stage++;
            }
            else{
                stage = 1;
           }
        }
        if(pendingCommand.length() != 0)
        {
            sender.onData(pendingCommand);
        } else{
            filtered = true;
        }
        // The adapter is refreshed after every reply, whatever was decoded.
        updateFontMenuTitle();
        paramAdapter.refresh();
        return filtered;
    }

}
