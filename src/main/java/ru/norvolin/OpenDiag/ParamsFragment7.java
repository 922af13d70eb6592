/*
 * Shows a live list of a unit's parameters, refreshed by a request-reply loop. onResume passes the
 * request in command to the activity's onData; each reply comes back through handleReply, which
 * strips any framing header, checks the declared length and, while connectionState2 is 15, sends
 * replies starting 61 or 7F21 to handleResponse6, then passes the request again while
 * connectionState2 is nonzero. Only replies starting 6101 reach parseResponse, which decodes fixed
 * positions of the hex string into values and the row views. clearSelection builds the arrays and
 * adapter that parseResponse indexes, so it has to run before any reply is decoded.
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

public class ParamsFragment7 extends FragmentParams { //ABS

    /**
     * The 27 codes pair by position with paramNameIds; clearSelection turns them into
     * activeIndices with mapParamIndices and sizes values from their maximum.
     */
    int[] paramCodes = {
            102, 49, 103, 58, 96, 48, 100, 98, 110, 57, 111, 50,
            104, 56, 108, 106, 118, 33, 119, 42, 112, 32, 116, 114, 126, 41, 127};
    /**
     * Name ids in the same order as paramCodes; clearSelection hands this array on unchanged as
     * labelIndices.
     */
    int[] paramNameIds = {
            73,    39, 120, 1870, 1813, 1865, 1817, 1865, 1792, 1876, 1803, 1879,
            88,  1874, 1797, 1875, 1806, 1884, 1806, 1884, 1803, 1881, 1796, 1882, 1800,   41, 1914};

    /**
     * parseResponse uses each entry of activeIndices both as its switch case and as the slot in
     * values and rowViews.
     */
    int[] activeIndices, labelIndices;
    /**
     * Indexed by parameter index, not by list position.
     */
    DataSeries[] rowViews;
    ParamAdapter adapter;
    /**
     * Row list built by createParams and shown through adapter; replaced on every clearSelection.
     */
    ArrayList rows;
    /**
     * Request handed to sender.onData on resume and again after each handled reply, which keeps
     * the polling going.
     */
    public String command = "2101";

    /**
     * Fills errorCodes only while it is null, so later view creations keep the first results; both
     * entries come from FragmentParams.getArrayInt over the two tables.
     */
    private void initOffsets() {
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramCodes, 14, 8);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramNameIds, 13, 6);
        }
    }

    /**
     * The host activity must implement ParamEventListener; any other activity fails here with a
     * ClassCastException naming it, before the base class setup runs.
     */
    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState){
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public String[] getParamNames() {
        int[] a = paramCodes, b = paramNameIds;
        ArrayList<String> n = new ArrayList<>();
        for (int paramCodes1 : a) n.add(DiagStrings.getDescription("param_" + b[paramCodes1]));

        String[] sa = new String[n.size()];
        for (int i = 0; i < n.size(); i++) sa[i] = n.get(i);
        return sa;
    }

    /**
     * Returns no view when there is no container. Otherwise initOffsets runs first, so errorCodes
     * is set before clearSelection starts with its checkErrors call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        initOffsets();
        clearSelection();
        return rootView;
    }

    /**
     * Handles one reply: a pending reload clears the list first, a CAN ERROR stops the loop with a
     * status message, and any other reply is checked, dispatched and followed by the next request.
     */
    @Override
    public void handleReply(String response) {
        // paramsLoaded asks for a rebuild; it is reset here so the rebuild happens once.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        // -1 means the reply carried no declared length.
        int responseLength = -1;
        if (response.contains(":")) {
            String normalized = Main.normalizeFrame(response);
            // The header is three characters, or four when a space follows it, and is cut off so
            // only the payload remains.
            if (normalized.charAt(3) == ' ') {
                response = normalized.substring(4);
            } else {
                response = normalized.substring(3);
            }
            // Characters 1 and 2 are the byte count as two uppercase hex digits, e.g. "1F" gives
            // 16*1+15 = 31 bytes, doubled to 62 hex digits. A character outside 0-9A-F gives -1
            // from indexOf and can make the length negative, which the code below treats as no
            // declared length.
            responseLength = 16 * ("0123456789ABCDEF".indexOf(normalized.charAt(1))) +
                    ("0123456789ABCDEF".indexOf(normalized.charAt(2)));
            // byte count to hex digit count
            responseLength *= 2;
        } else if (response.contains("CAN ERROR")) {
            // Returns without passing another request, so polling stops on a CAN error.
            sender.onStatus(R.string.error_can);
            return;
        }

        // Spaces are dropped so each byte is exactly two hex digits.
        String hexData = response.replace(" ", "");
        int effectiveLength;
        // If fewer digits arrived than declared, the length becomes 0 and neither check below
        // matches; when a check does match, the whole string is still what gets parsed.
        if (responseLength >= 0) {
            effectiveLength = hexData.length() < responseLength ? 0 : responseLength;
        }
        else {
            effectiveLength = hexData.length();
        }
        boolean shouldUpdate = true;

        // A reply starting 61 needs more than 3 digits; outside connectionState2 15 it is ignored,
        // but the next request still goes out.
        if (effectiveLength > 3 && hexData.substring(0, 2).equals("61")) {
            if (Main.connectionState2 == 15) {
                shouldUpdate = handleResponse6(hexData);
            }
        }
        else if (effectiveLength > 4 && hexData.substring(0, 4).equals("7F21") && Main.connectionState2 == 15) {
            // A 7F21 reply is not decoded by handleResponse6; it only refreshes the list.
            shouldUpdate = handleResponse6(hexData);
        }

        // handleResponse6 always returns true, so the next request follows every reply that got
        // this far, unless connectionState2 is 0.
        if (shouldUpdate && Main.connectionState2 != 0) {
            sender.onData(command);
        }
    }
    /**
     * Decodes one 6101 reply. The previous timestamp and active values go to
     * FloatArrayUtil.addFloats first, then every value is zeroed and refilled, so a parameter the
     * reply is too short for reads 0.
     */
    @SuppressLint("DefaultLocale")
    private void parseResponse(String response) {
        // parse response of individual parameters
        int[] a = activeIndices;
        // Slot 0 holds the previous timestamp and the following slots the previous values in
        // activeIndices order, e.g. three active indices give four floats.
        float[] localvalues = new float[a.length + 1];

        localvalues[0] = values[values.length - 1];
        for (int b = 0; b < localvalues.length - 1; b++) {
            localvalues[b + 1] = values[a[b]];
        }
        FloatArrayUtil.addFloats(localvalues);

        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }
        // The last slot of values stores seconds since Main.startTime, e.g. 2500 ms elapsed gives
        // 2.5.
        values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;

        for (int index : a) {
            try {
                switch (index) {
                    case 0:
                        values[index] = FragmentParams.parseHexInt(response, 2, 1, false);
                        rowViews[index].updateValues(String.valueOf((int) values[index]));
                        break;

                    case 1:
                        values[index] = FragmentParams.parseHexInt(response, 3, 2, false);
                        rowViews[index].updateValues(String.valueOf((int) values[index]));
                        break;

                    case 2:
                        // Raw value divided by 40.65, e.g. 4065 shows as 100.0.
                        values[index] = FragmentParams.parseHexInt(response, 5, 2, false) / 40.65f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 3:
                        values[index] = FragmentParams.parseHexInt(response, 7, 2, false);
                        rowViews[index].updateValues(String.valueOf((int) values[index]));
                        break;

                    // Cases 4 to 7 share a scale of 1/200, e.g. raw 2400 shows as 12.0.
                    case 4:
                        values[index] = FragmentParams.parseHexInt(response, 9, 2, false) / 200.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 5:
                        values[index] = FragmentParams.parseHexInt(response, 11, 2, false) / 200.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 6:
                        values[index] = FragmentParams.parseHexInt(response, 13, 2, false) / 200.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 7:
                        values[index] = FragmentParams.parseHexInt(response, 15, 2, false) / 200.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 8:
                        // Raw value divided by 10.47, e.g. 1047 shows as 100.0.
                        values[index] = FragmentParams.parseHexInt(response, 17, 2, false) / 10.47f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    // Cases 9 and 10 scale by 100/256, e.g. raw 128 shows as 50.0.
                    case 9:
                        values[index] = FragmentParams.parseHexInt(response, 19, 2, false) * 100.0f / 256.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 10:
                        values[index] = FragmentParams.parseHexInt(response, 21, 2, false) * 100.0f / 256.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    // The only field read with parseHexInt's last argument true; divided by 256,
                    // e.g. raw -512 shows as -2.0.
                    case 11:
                        values[index] = FragmentParams.parseHexInt(response, 23, 2, true) / 256.0f;
                        rowViews[index].updateValues(String.format("%.1f", values[index]));
                        break;

                    case 12:
                        values[index] = FragmentParams.parseHexInt(response, 25, 1, false);
                        rowViews[index].updateValues(String.valueOf((int) values[index]));
                        break;

                    // Cases 13 to 18 test bits 0 to 5 (masks 1 to 0x20) of the same field at 28
                    // and show the first on/off label when the bit is set.
                    case 13:
                        values[index] = FragmentParams.parseHexInt(response, 28, 1, false) & 1;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;

                    case 14:
                        values[index] = (FragmentParams.parseHexInt(response, 28, 1, false) & 2) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;

                    case 15:
                        values[index] = (FragmentParams.parseHexInt(response, 28, 1, false) & 4) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;

                    case 16:
                        values[index] = (FragmentParams.parseHexInt(response, 28, 1, false) & 8) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;

                    case 17:
                        values[index] = (FragmentParams.parseHexInt(response, 28, 1, false) & 0x10) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;

                    case 18:
                        values[index] = (FragmentParams.parseHexInt(response, 28, 1, false) & 0x20) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;

                    // The low two bits of the field at 27 pick the motor type: 0 collector, 1
                    // inductor, 3 synchronous; 2 shows an empty string.
                    case 19:
                        values[index] = FragmentParams.parseHexInt(response, 27, 1, false) & 3;
                        String type;
                        switch ((int) values[index]) {
                            case 0:
                                type = DiagStrings.typeMotorCollector;
                                break;

                            case 1:
                                type = DiagStrings.typeMotorInductor;
                                break;

                            case 3:
                                type = DiagStrings.typeMotorSynchronous;
                                break;

                            default:
                                type = "";
                        }
                        rowViews[index].updateValues(type);
                        break;

                    // Cases 20 to 24 test bits 2 to 6 (masks 4 to 0x40) of the field at 27,
                    // showing the first yes/no label when set.
                    case 20:
                        values[index] = (FragmentParams.parseHexInt(response, 27, 1, false) & 4) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;

                    case 21:
                        values[index] = (FragmentParams.parseHexInt(response, 27, 1, false) & 8) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;

                    case 22:
                        values[index] = (FragmentParams.parseHexInt(response, 27, 1, false) & 0x10) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;

                    case 23:
                        values[index] = (FragmentParams.parseHexInt(response, 27, 1, false) & 0x20) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;

                    case 24:
                        values[index] = (FragmentParams.parseHexInt(response, 27, 1, false) & 0x40) != 0 ? 1 : 0;
                        rowViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;

                    // Cases 25 and 26 show four raw hex characters, string positions 58 to 61 and
                    // 62 to 65, and store 0 as the value.
                    case 25:
                        values[index] = 0;
                        rowViews[index].updateValues(response.substring(58, 62));
                        break;

                    case 26:
                        values[index] = 0;
                        rowViews[index].updateValues(response.substring(62, 66));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // reply too short for this parameter: leave its row unchanged
            }
        }
    }

    /**
     * Rebuilds the whole list; when checkErrors returns false it returns at once, leaving the old
     * arrays and adapter in place.
     */
    @Override
    public void clearSelection() {
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        // One slot more than maxOf(paramCodes) + 1, so the last slot is free for the timestamp
        // parseResponse writes.
        values = new float[maxOf(paramCodes) + 2];
        activeIndices = mapParamIndices(paramCodes);
        labelIndices = paramNameIds;
        sendParamRequests(activeIndices, labelIndices);

        // Sized to the largest active index plus one so parseResponse can index it by parameter
        // index.
        rowViews = new DataSeries[maxOf(activeIndices) + 1];
        rows = createParams(activeIndices, labelIndices, rowViews);

        adapter = new ParamAdapter(getActivity(), rows);
        setListAdapter(adapter);
        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        // The ebu_autodetect and ebu_selected views are hidden with a transparent color while this
        // list is shown; onPause restores Main.defaultTextColor.
        super.onResume();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);

        // Starts polling with command when checkErrors passes; otherwise passes an empty string.
        sender.onData(checkErrors() ? command : "");
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    /**
     * Always returns true, so handleReply always goes on to the next request; replies other than
     * 6101, such as 7F21, only refresh the list.
     */
    public boolean handleResponse6(String response) {
        if (response.substring(0, 4).equals("6101")) {
            parseResponse(response);
        }
        updateFontMenuTitle();
        adapter.refresh();
        return true;
    }

}
