/*
 * Polls a diagnostic unit for a selected set of parameters and shows their decoded values.
 * onCreateView picks its tables by Main.selectedUnit (61, 63 or any other), clearSelection builds
 * the selection and its distinct identifiers, and onResume sends the first request. handleReply
 * strips each reply's header and passes positive "62" replies through handleFrame to applyResponse
 * for decoding. It then sends the next request as currentIndex cycles, unless a pending command
 * goes first. At the start of each cycle the collected values and a time stamp go to
 * FloatArrayUtil.addFloats, and for units 61 and 63 a menu drives an on/off command panel.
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
 * Экран параметров блока ABS
 */
public class ParamsFragment11 extends FragmentParams {
    /**
     * Distinct four-character identifiers in first-seen order; currentIndex walks this list with
     * one request per entry, so parameters that share an identifier cost a single request.
     */
    String[] uniqueNames;
    /**
     * Parameter indices on screen; each one indexes values and valueViews directly and, through
     * indexMap, a position in paramNamesInUse.
     */
    int[] selectedIndices;
    int[] selectedParams;
    /**
     * Tables chosen per unit in onCreateView; activeCodes feeds the selection and the size of
     * values.
     */
    int[] activeCodes;
    int[] activeParams;
    /**
     * Identifiers for the current unit: paramNames followed by the full or short list, or
     * paramNames alone.
     */
    public String[] paramNamesInUse;


    ParamAdapter paramAdapter;
    /**
     * Indexed by parameter index, so it is sized by the largest selected index plus one.
     */
    DataSeries[] valueViews;

    ArrayList paramAdapterItems; 

    int[] baseCodesA = {102, 49, 103, 58, 96, 48, 96, 55};
    int[] baseParamsA = {1653, 1575, 1654, 1648, 1652, 1579, 1580, 1659};

    int[] extraCodesA = {57, 62, 108, 59, 105, 52, 106, 58, 33, 38, 116, 35, 113, 44, 114};
    int[] extraParamsA = {1577, 1657, 1663, 1661, 1580, 1589, 1587, 125, 1632, 1632, 1591, 1584, 1588, 1634, 1642};

    int[] extraCodesB = {61, 33, 38, 117, 37, 36};
    int[] extraParamsB = {53, 50, 51, 99, 101, 51, 56, 125, 1632, 1632, 99, 1584, 51, 1647, 1645};

    /**
     * Every poll request is this prefix plus an identifier, and the unit answers "62" on success
     * or "7F22" on refusal, as a UDS read-data-by-identifier exchange does.
     */
    public String requestPrefix = "22";
    /**
     * Always the first eight positions of paramNamesInUse, whichever unit is selected.
     */
    public String[] paramNames = {
            "5910", "5911", "5914", "5915", "5916", "5917", "D100", "C957"};

    /**
     * Appended after paramNames for unit 61, filling positions 8 to 19; the short list is appended
     * for unit 63, filling positions 8 to 12.
     */
    public String[] paramNamesFull = { "C950", "C951", "C952", "C95B", "C95C", "C95D", "C95E", "C953", "C914", "C915", "C959", "C991"};
    public String[] paramNamesShort = {"C953", "C914", "C915", "C959", "C991"};

    /**
     * Maps an identifier to its position in paramNamesInUse and is rebuilt in onCreateView;
     * indicesFor unboxes the lookup, so only identifiers present here may be passed to it.
     */
    HashMap indexByName = new HashMap<>();

    /**
     * Maps a parameter index to a position in paramNamesInUse. Here parameters 18 to 21 all map to
     * position 18, the "C959" identifier, so one reply feeds four bit flags, and parameter 22 maps
     * to 19, "C991".
     */
    int[] indexMapFull = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 18, 18, 18, 19};
    /**
     * Short map for unit 63: -1 where the short list has no counterpart, parameters 15 to 17 map
     * to 8 to 10 ("C953", "C914", "C915"), and parameters 19 and 21 both map to 11, "C959".
     */
    int[] indexMapShort = new int[]{0, 1, 2, 3, 4, 5, 6, 7, -1, -1, -1, -1, -1, -1, -1, 8, 9, 10, -1, 11, -1, 11, 12};

    int[] indexMap;

    /**
     * Position in uniqueNames of the identifier being polled; clearSelection and onResume reset it
     * to 0.
     */
    public int currentIndex = 0;


    /**
     * Собирает без повторов идентификаторы запросов для выбранных параметров
     */
    private void collectUniqueNames() {
        // A list keeps the order of first occurrence, so with the full map indices 18, 19, 20 and
        // 21 add "C959" only once.
        ArrayList names = new ArrayList<>();
        for (int idx : selectedIndices) {
            String name = paramNamesInUse[indexMap[idx]];
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        uniqueNames = (String[]) names.toArray(new String[names.size()]);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host activity must implement ParamEventListener; sender is set before the base
        // class's onActivityCreated runs, and any other activity fails with a ClassCastException
        // that names it.
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void handleReply(String reply) {
        // In demo mode, once checkDemoLimit fails the reply is dropped and no further request is
        // sent, so polling stops.
        if (Main.demoMode && !this.checkDemoLimit())
            return;
        // A set paramsLoaded flag rebuilds the selection through clearSelection before this reply
        // is parsed, which also resets currentIndex to 0.
        if (paramsLoaded) {
            this.clearSelection();
            paramsLoaded = false;
        }
        int receivedBytes = -1;
        boolean shouldSendPending = true;
        // Ответ с заголовком: длина данных задана в символах 1–2 (hex, в байтах)
        if (reply.contains(":")) {
            reply = Main.normalizeFrame(reply);
            // The declared byte count times two gives hex digits: header characters '0' and 'C'
            // give (0*16 + 12)*2 = 24 digits.
            receivedBytes = ("0123456789ABCDEF".indexOf(reply.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(reply.charAt(2))) * 2;
            // The header is three characters long, or four when a space follows it.
            String space = reply.charAt(3) == ' ' ? "    " : "   ";
            reply = reply.substring(space.length());
        } else {
            // A CAN error is reported through onStatus and the method returns without sending
            // another request.
            if (reply.contains("CAN ERROR")) {
                sender.onStatus(R.string.error_can);
                return;
            }
        }
        // Spaces are removed so lengths and offsets below count hex digits only.
        reply = reply.replace(" ", "");
        // A body shorter than declared sets receivedBytes to 0 and matches no branch below;
        // shouldSendPending stays true and currentIndex is unchanged, so the same identifier is
        // requested again.
        if (receivedBytes < 0)
            receivedBytes = reply.length();
        else if (reply.length() < receivedBytes)
            receivedBytes = 0;

        // For a positive reply, "62" is cut off so handleFrame sees the identifier in the first
        // four characters; when connectionState2 is not 15 the reply is not handled, but the next
        // request still goes out.
        if (receivedBytes > 3 && reply.substring(0, 2).equals("62")) {
            if (Main.connectionState2 == 15)
                shouldSendPending = handleFrame(reply.substring(2));
        } else if (receivedBytes > 4 && reply.substring(0, 4).equals("7F22")) {
            if (Main.connectionState2 == 15)
                shouldSendPending = handleFrame(reply);
        } else if (receivedBytes > 2 && reply.substring(0, 2).equals("6F")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15)
                this.handleResponse(reply);
        } else if (receivedBytes > 4 && reply.substring(0, 4).equals("7F2F")) {
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (receivedBytes >= 2 && reply.substring(0, 2).equals("50")) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1)
                this.onIndexSelected(imMenu.getCheckedIM());
        } else if (receivedBytes > 4 && reply.substring(0, 4).equals("7F10")) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1)
                this.onIndexSelected(imMenu.getCheckedIM());
        }
        // shouldSendPending is false when handleFrame has just sent the pending command, so no
        // poll request goes out on top of it; a connectionState2 of 0 stops polling.
        if (shouldSendPending && Main.connectionState2 != 0) {
            // At the start of each cycle the previous row is handed on: its time stamp first, then
            // each selected value in selection order. values is then zeroed, and its last slot
            // gets seconds since Main.startTime, e.g. 2500 ms gives 2.5.
            if (currentIndex == 0) {
                int n = selectedIndices.length;
                float[] shifted = new float[n + 1];
                shifted[0] = values[values.length - 1];
                for (int iv = 0; iv < n; iv++) shifted[iv + 1] = values[selectedIndices[iv]];
                FloatArrayUtil.addFloats(shifted);
                int i;
                for (i = 0; i < values.length; i++) values[i] = 0;
                values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;
            } 
            // For example, prefix "22" and identifier "C959" give "22C959".
            sender.onData(requestPrefix + uniqueNames[currentIndex]);
        }
    }

    /**
     * Разбирает ответ блока и обновляет значения всех выбранных параметров,
     * которые читаются по идентификатору из первых четырёх символов ответа
     */
    @SuppressLint("DefaultLocale")
    private void applyResponse(String s) {
        // Only selected parameters read from this identifier are decoded; s must start with an
        // identifier known to indexByName, which handleFrame ensures by matching it against
        // uniqueNames first.
        for (int idx : indicesFor(s.substring(0, 4)))  {
            String value;
            try {
                switch (idx) {
                    // Cases 0 to 5 scale the raw number by 0.01 and show two decimals, e.g. raw
                    // 1234 gives 12.34.
                    case 0:
                    case 1:
                    case 2: {
                        int leftPedal = FragmentParams.parseHexInt(s, 2, 2, false);
                        values[idx] = leftPedal * 0.01f;
                        valueViews[idx].updateValues(String.format("%.2f", values[idx]));
                        break;
                    }
                    case 3:
                    case 4:
                    case 5: {
                        int rightPedal = FragmentParams.parseHexInt(s, 2, 2, false);
                        values[idx] = rightPedal * 0.01f;
                        valueViews[idx].updateValues(String.format("%.2f", values[idx]));
                        break;
                    }
                    case 6: {
                        // Shows rightState only for exactly 0x5a and wrongState for any other
                        // value, while values keeps the raw number.
                        int val = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = val;
                        valueViews[idx].updateValues(val == 0x5a ? DiagStrings.rightState : DiagStrings.wrongState);
                        break;
                    }
                    // Cases 7 to 10, 12 to 14 and 18 test bit 0: a set bit stores 1 and shows the
                    // first label of the pair, a clear bit stores 0 and shows the second; 7 and 8
                    // use onOffLabels, 9 uses active/inactive, and the rest use yesNoLabels.
                    case 7: {
                        int val = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (val & 0x01) != 0 ? 1 : 0;
                        valueViews[idx].updateValues((val & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    }
                    case 8: {
                        int ritualComplete = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (ritualComplete & 0x01) != 0 ? 1 : 0;
                        valueViews[idx].updateValues((ritualComplete & 0x01) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    }
                    case 9: {
                        int result = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (result & 0x01) != 0 ? 1 : 0;
                        valueViews[idx].updateValues((result & 0x01) != 0 ? DiagStrings.active : DiagStrings.inactive);
                        break;
                    }
                    case 10: {
                        int result = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (result & 0x01) != 0? 1 : 0;
                        // yesNoLabels[0] is shown for a set bit and yesNoLabels[1] for a clear one.
                        valueViews[idx].updateValues((result & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 11: {
                        // Двухбитовое состояние: 0, 1, 2, 3
                        int result = FragmentParams.parseHexInt(s, 2, 1, false) & 0x03;
                        values[idx] = result;
                        // 0 shows yesNoLabels[1] and 1 shows yesNoLabels[0], the reverse of their
                        // index order, while 2 shows malfunction and 3 notAvailable; for example,
                        // raw 0x06 masks to 2, malfunction.
                        value = result == 0 ? DiagStrings.yesNoLabels[1] :
                                result == 1 ? DiagStrings.yesNoLabels[0] :
                                        result == 2 ? DiagStrings.malfunction : DiagStrings.notAvailable;
                        valueViews[idx].updateValues(value);
                        break;
                    }
                    case 12: {
                        int val = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (val & 0x01) != 0? 1 : 0;
                        valueViews[idx].updateValues((val & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 13: {
                        int val = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (val & 0x01) != 0? 1 : 0;
                        valueViews[idx].updateValues((val & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 14: {
                        int val = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (val & 0x01) != 0? 1 : 0;
                        valueViews[idx].updateValues((val & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 15: {
                        int lfs = FragmentParams.parseHexInt(s, 2, 2, false);
                        // Each count is worth 0.02433, so raw 100 gives 2.433, shown as "2.43".
                        values[idx] = lfs * 0.02433f;
                        valueViews[idx].updateValues(String.format("%.2f", values[idx]));
                        break;
                    }
                    case 16:
                        // values holds the float conversion of the long, while the text shows the
                        // long itself.
                        long vin = FragmentParams.parseHexLong(s, 2, 4, false);
                        values[idx] = vin;
                        valueViews[idx].updateValues(String.valueOf(vin));
                        break;
                    case 17:
                        int VIN = FragmentParams.parseHexInt(s, 2, 2, false);
                        values[idx] = VIN;
                        valueViews[idx].updateValues(String.valueOf(VIN));
                        break;
                    case 18: {
                        int pedal = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (pedal & 0x01) != 0? 1 : 0;
                        valueViews[idx].updateValues((pedal & 0x01) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    // Under the full map, cases 19, 20 and 21 read the same identifier as case 18
                    // but test bits 0x02, 0x04 and 0x10 in turn.
                    case 19: {
                        int flw = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (flw & 0x02) != 0? 1 : 0;
                        valueViews[idx].updateValues((flw & 0x02) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 20: {
                        int mrl = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (mrl & 0x04) != 0? 1 : 0;
                        valueViews[idx].updateValues((mrl & 0x04) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 21: {
                        int epb2 = FragmentParams.parseHexInt(s, 2, 1, false);
                        values[idx] = (epb2 & 0x10) != 0? 1 : 0;
                        valueViews[idx].updateValues((epb2 & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    }
                    case 22:
                        int qwe = FragmentParams.parseHexInt(s, 2, 2, false);
                        values[idx] =qwe;
                        valueViews[idx].updateValues(String.valueOf(qwe));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // неполный ответ: параметр пропускается
            }
        }
    }

    private void initCodeTables() {
        // The table is built only while errorCodes is null, so later view creations reuse the
        // first one; each entry comes from getArrayInt over one of the six code or parameter
        // arrays, each with its own pair of numbers.
        if (errorCodes == null) {
            errorCodes = new int[6];

            errorCodes[0] = getArrayInt(MainApp.getAppContext(), baseCodesA, 14, 6);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(), baseParamsA, 22, 7);
            errorCodes[2] = getArrayInt(MainApp.getAppContext(), extraCodesA, 12, 8);
            errorCodes[3] = getArrayInt(MainApp.getAppContext(), extraParamsA, 23, 6);

            errorCodes[4] = getArrayInt(MainApp.getAppContext(), extraCodesB, 11, 5);
            errorCodes[5] = getArrayInt(MainApp.getAppContext(), extraParamsB, 24, 7);
        }
    }

    /**
     * @return true, если отложенной команды нет и можно запрашивать следующий параметр
     */
    public boolean handleFrame(String s2) {
        boolean processNow;
        // Only a reply whose identifier equals the one just requested is decoded; a refusal or
        // stale reply is skipped, yet the index still advances, e.g. with three identifiers, index
        // 2 wraps to 0.
        if (s2.substring(0, 4).equals(uniqueNames[currentIndex])) {
            applyResponse(s2);
        }

        // передвигаем указатель на следующий параметр из последовательности запроса
        if (currentIndex < uniqueNames.length - 1)
            currentIndex++;
        else currentIndex = 0;

        // A queued command goes out in place of the next poll request, and false tells handleReply
        // not to send one; the command stays queued until a reply to it clears pendingCommand in
        // handleReply.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            processNow = false;
        } else processNow = true;
        updateFontMenuTitle();
        paramAdapter.refresh();
        return processNow;
    }

    /**
     * Индексы выбранных параметров, которые читаются по данному идентификатору
     */
    public int[] indicesFor(String key) {
        // The key must be in indexByName, or unboxing null throws; with the full map, "C959" gives
        // position 18 and returns those of 18, 19, 20 and 21 that are selected, in selection
        // order.
        int rawIdx = (Integer) indexByName.get(key);
        ArrayList matches = new ArrayList();
        for (int idx : selectedIndices) {
            if (rawIdx == indexMap[idx])
                matches.add(idx);
        }
        int[] indices = new int[matches.size()];
        for (int i = 0; i < matches.size(); i++) {
            indices[i] = (Integer) matches.get(i);
        }
        return indices;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created and none of the tables are initialized.
        if (container == null)
            return null;

        initCodeTables();
        // Unit 61 gets base plus extra set A with the full map and twelve more identifiers; unit
        // 63 gets base plus extra set B with the short map and five more; any other unit keeps the
        // base tables and the eight shared identifiers.
        if (Main.selectedUnit == 61) {
            activeCodes = concatArrays(baseCodesA, extraCodesA);
            activeParams = concatArrays(baseParamsA, extraParamsA);
            indexMap = indexMapFull;
            paramNamesInUse = (String[]) Main.concatArrays(paramNames, paramNamesFull);
            
        } else if (Main.selectedUnit == 63) {
            activeCodes = concatArrays(baseCodesA, extraCodesB);
            activeParams = concatArrays(baseParamsA, extraParamsB);
            indexMap = indexMapShort;
            paramNamesInUse = (String[]) Main.concatArrays(paramNames, paramNamesShort);
        } else {
            activeCodes = baseCodesA;
            activeParams = baseParamsA;
            indexMap = indexMapFull;
            paramNamesInUse = paramNames;
        }
        // Rebuilt on every view creation so its positions match the identifier list just chosen;
        // it must be ready before polling starts, because replies are decoded through indicesFor.
        indexByName.clear();
        for (int n = 0; n < paramNamesInUse.length; n++)
            indexByName.put(paramNamesInUse[n], n);

        this.readPrefix = "2FC9";
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        // Only units 61 and 63 get the command menu, each with its own menu resource and with this
        // fragment as click callback.
        if (Main.selectedUnit == 61) {
            this.imMenu = rootView.findViewById(R.id.imMenuView);
            this.imMenu.setMenuClickCallback(this);
            this.imMenu.setMenuItems(R.menu.srsv_im_menu);
        } else if (Main.selectedUnit == 63) {
            this.imMenu = rootView.findViewById(R.id.imMenuView);
            this.imMenu.setMenuClickCallback(this);
            this.imMenu.setMenuItems(R.menu.srsu_im_menu);
        }
        // Runs last because it needs the tables chosen above.
        this.clearSelection();
        return rootView;
    }

    /**
     * Локализованные имена, привязанные к индексам
     */
    @Override
    public String[] getParamNames() {
        // Builds one description per entry of activeCodes, looked up under "param_" followed by
        // the activeParams entry at the position that code gives.
        int[] codes = activeCodes;
        int[] params = activeParams;
        ArrayList descriptions = new ArrayList();
        for (int m : codes) {
            descriptions.add(DiagStrings.getDescription("param_" + String.valueOf(params[m])));
        }
        String[] names = new String[descriptions.size()];
        for (int i = 0; i < descriptions.size(); i++) {
            names[i] = (String) descriptions.get(i);
        }
        return names;
    }

    /**
     * Пересоздаёт список выбранных параметров, их панели и адаптер
     */
    @Override
    public void clearSelection() {
        // When checkErrors fails, the previous selection, values and adapter are all kept.
        if (!this.checkErrors())
            return;

        super.clearSelection();

        paramSet = new SelectedParamsStore();
        // Sized to the largest code plus two; the last slot holds the cycle time stamp that
        // handleReply writes.
        values = new float[maxOf(activeCodes) + 2];

        // Order matters: collectUniqueNames needs selectedIndices and indexMap, and currentIndex
        // is reset so polling restarts at the first identifier.
        selectedIndices = mapParamIndices(activeCodes);
        selectedParams = activeParams;
        collectUniqueNames();
        currentIndex = 0;
        sendParamRequests(selectedIndices, selectedParams);


        // Sized so it can be indexed directly by the largest selected index; createParams receives
        // it together with the selection.
        valueViews = new DataSeries[maxOf(selectedIndices) + 1];
        paramAdapterItems = createParams(selectedIndices, selectedParams, valueViews);
        paramAdapter = new ParamAdapter(getActivity(), paramAdapterItems);
        this.setListAdapter(paramAdapter);
        updateFontMenuTitle();
    }

    /**
     * Скрывает метки блока и запускает опрос с первого параметра
     */
    @Override
    public void onResume() {
        super.onResume();

        // Both unit labels are hidden by making their text transparent, and onPause restores
        // Main.defaultTextColor.
        TextView item1 = getActivity().findViewById(R.id.ebu_autodetect);
        item1.setTextColor(Color.TRANSPARENT);

        TextView item2 = getActivity().findViewById(R.id.ebu_selected);
        item2.setTextColor(Color.TRANSPARENT);

        // Polling restarts from the first identifier; when checkErrors fails, an empty string is
        // sent instead.
        currentIndex = 0;
        String toSend = this.checkErrors() ? requestPrefix + uniqueNames[currentIndex] : "";
        sender.onData(toSend);
    }

    @Override
    public void onIndexSelected(int imid) {
        // On a first pick with a non-empty Main.ebuRaw, it is queued as pendingCommand,
        // isAutoDetecting is set and the item is checked, and the panel appears later via
        // handleReply. Otherwise any old panel is removed before the new one is shown, so panels
        // do not stack.
        if (Main.isAutoDetecting || Main.ebuRaw.isEmpty()) {
            this.removeImDialog();
            imMenu.selectItem(imid);
            this.showImDialog(imid);
        } else {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            imMenu.selectItem(imid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TextView item1 = getActivity().findViewById(R.id.ebu_autodetect);
        item1.setTextColor(Main.defaultTextColor);

        TextView item2 = getActivity().findViewById(R.id.ebu_selected);
        item2.setTextColor(Main.defaultTextColor);
    }

    @Override
    public void handleResponse(String s2) {
        // Only replies longer than six hex digits are used; characters 4 and 5, the reply's third
        // byte, go to findItemIndex.
        if (s2.length() > 6) {
            findItemIndex(s2.substring(4, 6));
        }
    }

    @Override
    public void onIndexCleared(int pos) {
        imMenu.clearChecked();
        this.removeImDialog();
    }

    /**
     * Добавляет панель включения и выключения для выбранного пункта меню.
     * Удаляется перед повторным выбором пункта
     *
     * @param id   Индекс пункта меню
     */
    public void showImDialog(int id) {
        // The item's command text is split at each "N", and the parts go to both the on and the
        // off listener; the close button gets RefreshClickListener3.
        String children[] = imMenu.getItemCommand(id).split("N");
        LinearLayout dialog_container = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View imDialog = inflater.inflate(R.layout.im_on_off, dialog_container, false);
        imDialog.setBackgroundResource(Main.buttonBackground);

        TextView rName = imDialog.findViewById(R.id.nameIMselected);
        String mItemName = imMenu.getItemTitle(id);
        rName.setText(mItemName);

        Button onButton = imDialog.findViewById(R.id.imButtonOn);
        onButton.setBackgroundResource(Main.buttonBackground);
        onButton.setOnClickListener(new ComposeClickListener(this, children));

        Button offButton = imDialog.findViewById(R.id.imButtonOff);
        offButton.setBackgroundResource(Main.buttonBackground);
        offButton.setOnClickListener(new ComposeClickListener2(this, children));

        Button stopButton = imDialog.findViewById(R.id.imButtonClose);
        stopButton.setBackgroundResource(Main.buttonBackground);
        stopButton.setOnClickListener(new RefreshClickListener3(this));
        // The panel is added to the activity's imDialogView container, which is why
        // onIndexSelected removes an earlier panel first.
        dialog_container.addView(imDialog);
    }

    public int[] concatArrays(int[] a, int[] b) {
        // Copies a and then b into a new array, e.g. {1, 2} and {3} give {1, 2, 3}; for unit 61
        // the 8 base codes and 15 extra codes give 23.
        int aLen = a.length;
        int bLen = b.length;
        int[] c = new int[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }
}
