/*
 * Shows live ABS parameters and runs actuator routines over a diagnostic link by polling five data
 * identifiers in a fixed cycle. Each read is sent as "22" plus the identifier at stepIndex.
 * handleReply unpacks the reply frame and passes data replies to handleParamResponse. That method
 * sends the reply to the decoder for its identifier, which fills the shared values array and the
 * paramViews cells, and then moves stepIndex on. Menu selections put a routine command in
 * pendingCommand. The next data reply sends that command instead of the next read, and polling
 * stays paused until a routine or session reply clears it.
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

// Extended parameter fragment for ABS

public class ParamsFragment12 extends FragmentParams {
    /**
     * Prefix put in front of every polled identifier to form a read request.
     */
    public String commandPrefix = "22";
    
    /**
     * Identifier sets for the two modes. onCreateView points activeCodes at one of them, and
     * handleParamResponse maps positions 0 to 4 to the five decoders in order.
     */
    public String[] defaultCodes = {"FD00", "FD01", "FD02", "FD03", "FD04"};
    public String[] alternateCodes = {"0102", "0103", "0104", "0105", "0106"};
    public String[] activeCodes = defaultCodes;
    
    /**
     * Position in activeCodes of the next identifier to request. It runs 0 to 4 and then wraps to
     * 0.
     */
    public int stepIndex = 0;

    /**
     * Routine prefix put at the front of every command built by onIndexSelected and
     * onIndexCleared. onCreateView picks the alternate one when absMode is 3.
     */
    final String defaultRoutine = "3101F004";
    final String alternateRoutine = "31010204";
    String currentRoutine = defaultRoutine;
    
    /**
     * Raw list built by createParams and handed to paramAdapter. Both are rebuilt on every
     * clearSelection.
     */
    ArrayList paramList;
    ParamAdapter paramAdapter;

    final String padByte = "00";
    final String padWord = "00000000";
    final String padQword = "0000000000000000";

    /**
     * Display cells indexed by parameter number. The array is sized maxOf(selectedIndexes)+1, so
     * every index a decoder reads from selectedIndexes points to a valid slot.
     */
    DataSeries[] paramViews;
    int[] selectedIndexes;
    int[] paramCodes;

    /**
     * Table that clearSelection passes to mapParamIndices and maxOf, and that initStaticTables
     * reads with arguments 19 and 7. Its largest entry, 127, sizes values to 129 slots.
     */
    int[] keyIndexes = {
            53, 99, 103, 50, 102, 48,
            52, 50, 106, 108, 59,
            105, 57, 63, 59, 109,
            117, 32, 112, 38, 38,
            32, 116, 114, 41, 123,
            47, 41, 41, 127, 123
    };

    /**
     * Table that clearSelection installs as paramCodes and that initStaticTables reads with
     * arguments 25 and 8.
     */
    int[] paramNameIds = {
            1209, 1215, 1262, 1259, 103, 70, 1218, 1235, 1168,
            1153, 1267, 1268, 1185, 1195, 1269, 1267, 1188,
            1188, 1237, 1234, 1163, 1153, 1243, 1245, 1166,
            1166, 1245, 1242, 1152, 1164, 1185
    };

    /**
     * Decodes the reply for activeCodes[0]. Because this identifier starts each polling cycle,
     * this is also where a history row is saved and values is reset.
     */
    @SuppressLint("DefaultLocale")
    private void decodeScaledFloats(String hex) {
        // Builds a history row from the previous cycle: slot 0 holds the timestamp from the last
        // slot of values, followed by the value of each selected index in order. For example, with
        // three selected indexes the row has four floats.
        int newSize = selectedIndexes.length + 1;
        float[] newValues = new float[newSize];
        newValues[0] = values[values.length - 1];
        for (int i = 0; i < newSize - 1; i++) {
            newValues[i + 1] = values[selectedIndexes[i]];
        }
        FloatArrayUtil.addFloats(newValues);

        // Clears every value before this cycle's decoding, so a reply too short for a field leaves
        // 0 rather than an old reading. It then stamps the cycle with the seconds elapsed since
        // Main.startTime.
        for (int i = 0; i < values.length; i++) values[i] = 0;
        values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;

        String formatStr;

        for (int index : selectedIndexes) {
            switch (index) {
                case 0:
                    try {
                        formatStr = "%.1f";
                        // Unsigned two-unit field times 0.05625, so a raw value of 16 gives 0.9.
                        // The format uses the default locale, so the decimal separator can be a
                        // comma.
                        values[index] = parseHexInt(hex, 4, 2, false) * 0.05625f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;

                case 1:
                    try {
                        formatStr = "%.1f";
                        values[index] = parseHexInt(hex, 6, 2, false) * 0.05625f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;

                case 2:
                    try {
                        formatStr = "%.1f";
                        values[index] = parseHexInt(hex, 8, 2, false) * 0.05625f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 3:
                    try {
                        formatStr = "%.1f";
                        values[index] = parseHexInt(hex, 10, 2, false) * 0.05625f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 5:
                    try {
                        formatStr = "%.1f";
                        // Parameter 5 reads from the position just before parameter 0's field. The
                        // five scaled fields use positions 2 through 10.
                        values[index] = parseHexInt(hex, 2, 2, false) * 0.05625f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the reply for activeCodes[1]: one scaled byte and two on/off bytes. It does not
     * reset values, because decodeScaledFloats already cleared them for this cycle.
     */
    @SuppressLint("DefaultLocale")
    private void decodeByteParams(String hex) {
        String formatStr;

        for (int index : selectedIndexes) {
            switch (index) {
                case 4:
                    try {
                        formatStr = "%.2f";
                        // A raw value of 25 times 0.08 is shown as 2.00.
                        values[index] = parseHexInt(hex, 2, 1, false) * 0.08f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 6:
                    try {
                        int raw = parseHexInt(hex, 3, 1, false);
                        values[index] = raw;
                        // Any nonzero byte shows the first label. Only an exact zero shows the
                        // second.
                        paramViews[index].updateValues((raw & 0xFF) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 7:
                    try {
                        int raw = parseHexInt(hex, 4, 1, false);
                        values[index] = raw;
                        paramViews[index].updateValues((raw & 0xFF) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the reply for activeCodes[2]. Most cases test one bit of a status byte and store 1
     * or 0. The first label is shown when the bit is set and the second when it is clear.
     */
    private void decodeBitFlags(String hex) {
        for (int index : selectedIndexes) {
            switch (index) {
                case 8:
                    try {
                        values[index] = (parseHexInt(hex, 2, 1, false) & 0x01) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 9:
                    try {
                        values[index] = (parseHexInt(hex, 3, 1, false) & 0x01) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 10:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x01) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 11:
                    try {
                        // Cases 10 to 17 walk bits 0x01 through 0x80 of the same byte at position
                        // 4. For example, a byte of 0x05 sets parameters 10 and 12 to 1 and the
                        // rest to 0.
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 12:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 13:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x08) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 14:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x10) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 15:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x20) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 16:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x40) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 17:
                    try {
                        values[index] = (parseHexInt(hex, 4, 1, false) & 0x80) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 18:
                    try {
                        // Cases 18 to 21 read the low four bits of the byte at position 5 and use
                        // the yes/no labels.
                        values[index] = (parseHexInt(hex, 5, 1, false) & 0x01) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 19:
                    try {
                        values[index] = (parseHexInt(hex, 5, 1, false) & 0x02) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 20:
                    try {
                        values[index] = (parseHexInt(hex, 5, 1, false) & 0x04) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 21:
                    try {
                        values[index] = (parseHexInt(hex, 5, 1, false) & 0x08) != 0 ? 1 : 0;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 22:
                    try {
                        // The only numeric field in this group: a two-unit raw value times 5, so
                        // raw 100 shows as "500" with no decimals.
                        int scaled = parseHexInt(hex, 6, 2, false) * 5;
                        values[index] = scaled;
                        paramViews[index].updateValues(String.valueOf(scaled));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the reply for activeCodes[3]. It is the only decoder that passes true as the last
     * parseHexInt argument, and two of its fields change with absMode.
     */
    @SuppressLint("DefaultLocale")
    private void decodeFloatGroup(String hex) {
        String formatStr;

        for (int index : selectedIndexes) {
            switch (index) {
                case 23:
                    try {
                        formatStr = "%.1f";
                        // A raw value of 1000 times 0.0153 gives 15.3.
                        values[index] = parseHexInt(hex, 2, 2, true) * 0.0153f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 24:
                    try {
                        formatStr = "%.1f";
                        // Different divisor based on mode
                        values[index] = parseHexInt(hex, 4, 2, true) / (Main.absMode == 3 ? 17.79f : 10);
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 25:
                    try {
                        formatStr = "%.1f";
                        values[index] = parseHexInt(hex, 6, 2, true) * 0.00213f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;

                case 26:
                    try {
                        formatStr = "%.1f";
                        // Different offset based on mode
                        values[index] = parseHexInt(hex, Main.absMode == 3 ? 10 : 8, 2, true) * 0.02712f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;

                case 27:
                    try {
                        formatStr = "%.1f";
                        // Different offset based on mode (inverted)
                        values[index] = parseHexInt(hex, Main.absMode == 3 ? 8 : 10, 2, true) * 0.02712f;
                        paramViews[index].updateValues(String.format(formatStr, values[index]));
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the reply for activeCodes[4], which ends the cycle. Each case stores the low bit of
     * its byte directly, so the value is always 0 or 1.
     */
    private void decodeBitFlagGroup(String hex) {
        for (int index : selectedIndexes) {
            switch (index) {
                case 28:
                    try {
                        values[index] = parseHexInt(hex, 2, 1, false) & 0x01;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 29:
                    try {
                        values[index] = parseHexInt(hex, 3, 1, false) & 0x01;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
                    
                case 30:
                    try {
                        values[index] = parseHexInt(hex, 4, 1, false) & 0x01;
                        paramViews[index].updateValues(values[index] != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
    }

    /**
     * Fills errorCodes from the two index tables. onCreateView calls it before clearSelection,
     * whose work is gated by checkErrors.
     */
    private void initStaticTables() {
        // The tables are built only on the first call; later calls keep the existing
        // errorCodes.
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), keyIndexes, 19, 7);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramNameIds, 25, 8);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Binds sender before the base class finishes setup, because every later request and
        // status message goes through it.
        try {
            // The host activity must implement ParamEventListener. Replies and errors are reported
            // through sender.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException cce) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Entry point for each raw reply. It unpacks the frame, sends the reply to a handler by
     * service code, and at the end requests the identifier at stepIndex unless a handler returned
     * false.
     */
    @Override
    public void handleReply(String data) {
        // In demo mode, once checkDemoLimit fails, replies are dropped and no further request is
        // sent, so polling stops.
        if (Main.demoMode && !checkDemoLimit()) {
            return;
        }

        // A pending reload of the parameter set is applied once, on the next reply, and the flag
        // is then cleared.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        int dataLen;
        boolean sendNext = true;

        // Framed replies carry a two-digit hex byte count at characters 1 and 2. A count of "1A"
        // is 26 bytes, so 52 hex characters are expected. The header, with or without a trailing
        // space, is then removed.
        if (data.contains(":")) {
            data = Main.normalizeFrame(data);
            int highNibble = "0123456789ABCDEF".indexOf(data.charAt(1));
            int lowNibble = "0123456789ABCDEF".indexOf(data.charAt(2));
            dataLen = (highNibble * 16 + lowNibble) * 2;
            data = data.substring(data.charAt(3) == ' ' ? 4 : 3);
        } else {
            // An unframed CAN error reports a status and returns without requesting the next read.
            if (data.contains("CAN ERROR")) {
                sender.onStatus(R.string.error_can);
                return;
            }
            dataLen = -1;
        }

        data = data.replace(" ", "");

        // Unframed replies use their own length. A framed reply shorter than its declared count
        // gets length 0, so no branch below matches, but the same identifier is requested again.
        if (dataLen < 0) {
            dataLen = data.length();
        } else if (data.length() < dataLen) {
            dataLen = 0;
        }

        if (dataLen > 3 && data.substring(0, 2).equals("62")) {
            // Positive response to ReadDataByIdentifier
            if (Main.connectionState2 == 15) {
                // Drops the two-character service byte so the decoders see the identifier in the
                // first four characters. When connectionState2 is not 15, the reply is ignored and
                // the read is repeated.
                sendNext = handleParamResponse(data.substring(2));
            }
        } else if (dataLen > 4 && data.substring(0, 4).equals("7F22")) {
            // Negative response to ReadDataByIdentifier
            if (Main.connectionState2 == 15) {
                // The whole negative reply is passed on so that handleParamResponse can spot
                // "7F22" and skip the identifier that was refused.
                sendNext = handleParamResponse(data);
            }
        } else if (dataLen > 2 && data.substring(0, 2).equals("71")) {
            // Response to StartRoutineByIdentifier
            if (dataLen > 9) {
                // Check routine result
                String resultCode = data.substring(8, 10);
                if (resultCode.equals("01")) {
                    // Routine completed successfully
                    Toast.makeText(getActivity().getBaseContext(), R.string.done_im, Toast.LENGTH_SHORT).show();
                } else if (resultCode.equals("02")) {
                    // Routine not done
                    Toast.makeText(getActivity().getBaseContext(), R.string.not_done_im, Toast.LENGTH_SHORT).show();
                }
            }
            // A routine reply ends the wait on pendingCommand, so the next data reply resumes
            // polling instead of sending the command again.
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                handleResponse(data);
            }
        } else if (dataLen > 4 && data.substring(0, 4).equals("7F31XX") || 
                   (dataLen > 4 && data.substring(0, 4).equals("7F31"))) {
            // Negative response to StartRoutineByIdentifier
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (dataLen >= 2 && data.substring(0, 2).equals("50")) {
            // Positive response to diagnostic session control
            pendingCommand = "";
            // After a session reply, positive or negative, the checked menu item is sent again
            // through onIndexSelected, which now builds the routine command.
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else if (dataLen > 4 && data.substring(0, 4).equals("7F10")) {
            // Negative response to diagnostic session control
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        }

        // A state of 0 halts polling. Otherwise the identifier chosen by the last
        // handleParamResponse call is requested, or the current one is requested again if the
        // reply was skipped.
        if (sendNext && Main.connectionState2 != 0) {
            sender.onData(commandPrefix + activeCodes[stepIndex]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when there is no container, which also skips mode selection and table
        // setup.
        if (container == null) {
            return null;
        }
        
        // Select code set based on mode
        if (Main.absMode == 3) {
            activeCodes = alternateCodes;
            currentRoutine = alternateRoutine;
        } else {
            activeCodes = defaultCodes;
            currentRoutine = defaultRoutine;
        }
        
        rootView = inflater.inflate(R.layout.params_abs, container, false);

        imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.b90cabs_im_menu);

        initStaticTables();
        clearSelection();

        return rootView;
    }

    /**
     * Looks up each keyIndexes entry in paramNameIds and builds the resource key "param_" plus the
     * id found.
     */
    @Override
    public String[] getParamNames() {
        int[] keys = keyIndexes;
        int[] nameIds = paramNameIds;
        ArrayList<String> nameList = new ArrayList();
        
        for (int i = 0, len = keys.length; i < len; ++i) {
            nameList.add(DiagStrings.getDescription("param_" + nameIds[keys[i]]));
        }

        String[] result = new String[nameList.size()];

        for (int i = 0; i < nameList.size(); i++) {
            result[i] = nameList.get(i);
        }

        return result;
    }

    @Override
    public void clearSelection() {
        // Rebuilds all parameter state only when checkErrors passes. Otherwise the previous arrays
        // and adapter stay in place.
        if (checkErrors()) {
            super.clearSelection();
            paramSet = new SelectedParamsStore();
            // The extra slot past the largest index holds the cycle timestamp that
            // decodeScaledFloats writes and reads.
            values = new float[maxOf(keyIndexes) + 2];
            selectedIndexes = mapParamIndices(keyIndexes);
            paramCodes = paramNameIds;
            sendParamRequests(selectedIndexes, paramCodes);
            // Views are created only after the selection is known, so that the array can be sized
            // to the largest selected index.
            paramViews = new DataSeries[maxOf(selectedIndexes) + 1];
            paramList = createParams(selectedIndexes, paramCodes, paramViews);
            paramAdapter = new ParamAdapter(getActivity(), paramList);
            setListAdapter(paramAdapter);
            
            updateFontMenuTitle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset step counter
        stepIndex = 0;

        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        sender.onData(checkErrors() ? (commandPrefix + activeCodes[stepIndex]) : "");
    }

    /**
     * Builds a start command for a menu item, and runs in two steps when ebuRaw is set.
     */
    @Override
    public void onIndexSelected(int position) {
        String routine, status;
        
        // On the first selection with ebuRaw set, ebuRaw is queued and the item is checked, and no
        // routine is built. The session reply then calls this method again, and that second call
        // builds the routine command.
        if (!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            imMenu.checkItem(position);
            return;
        }

        // Item commands are fields split by "Y". Index 0 goes into the routine slot, index 1 into
        // the status slot and index 3 into the actuator slot. An item with fewer than four fields
        // throws here.
        String[] cmd = imMenu.getItemCommand(position).split("Y");
        routine = cmd[0];
        status = cmd[1];
        String actuator = cmd[3];

        imMenu.checkItem(position);
        // The order is: routine prefix, actuator, "00", routine field, 8 zero characters, status
        // field, then 16 zero characters. The command is sent on the next data reply.
        pendingCommand = currentRoutine + actuator + "00" + routine + padWord + status + padQword;
    }

    @Override
    public void onPause() {
        // Restores the two labels that onResume made transparent.
        super.onPause();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    @Override
    public void handleResponse(String data) {
        int menuIndex = imMenu.getCheckedIM();
        // Opens the on/off dialog only when an item is checked and no dialog layout is already
        // shown, so repeated routine replies don't stack dialogs.
        if (menuIndex != -1 && (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout) == null) {
            imMenu.hideMenu();
            showImDialog(menuIndex);
        }
    }

    @Override
    public void onIndexCleared(int position) {
        String stopRoutine, padding;
        
        // Uses the same field layout and command shape as onIndexSelected, and unchecks the item
        // first.
        String[] cmd = imMenu.getItemCommand(position).split("Y");
        stopRoutine = cmd[0];
        padding = cmd[1];
        String actuator = cmd[3];

        imMenu.uncheckItem();

        pendingCommand = currentRoutine + actuator + "00" + stopRoutine + padWord + padding + padQword;
    }

    /**
     * Builds the on/off/close panel for a menu item. Fields 2 and 3 of the item command go to the
     * On and Off listeners, along with the routine and status fields.
     */
    public void showImDialog(int menuIndex) {
        String[] parts;
        String routine, status, onAction, offAction;
        LinearLayout dialogLayout;
        View dialogView;

        parts = imMenu.getItemCommand(menuIndex).split("Y");
        routine = parts[0];
        status = parts[1];
        onAction = parts[2];
        offAction = parts[3];

        dialogLayout = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, dialogLayout, false);
        dialogView.setBackgroundResource(Main.buttonBackground);

        ((TextView) dialogView.findViewById(R.id.nameIMselected)).setText(imMenu.getItemTitle(menuIndex));

        Button btnOn = (Button) dialogView.findViewById(R.id.imButtonOn);
        btnOn.setBackgroundResource(Main.buttonBackground);
        btnOn.setOnClickListener(new BuildCommandClickListener(this, onAction, routine, status));

        Button btnOff = (Button) dialogView.findViewById(R.id.imButtonOff);
        btnOff.setBackgroundResource(Main.buttonBackground);
        btnOff.setOnClickListener(new ImOffClickListener2(this, offAction, routine, status));

        Button btnClose = (Button) dialogView.findViewById(R.id.imButtonClose);
        btnClose.setBackgroundResource(Main.buttonBackground);
        btnClose.setOnClickListener(new ActionClickListener(this));

        dialogLayout.addView(dialogView);
    }

    /**
     * Sends a data reply to the decoder for its identifier and sets stepIndex to the next position
     * in the cycle 0, 1, 2, 3, 4, 0. It returns true only when no command is waiting.
     */
    public boolean handleParamResponse(String hex) {
        boolean sendNext = false;

        if (hex.substring(0, 4).equals(activeCodes[0])) {
            decodeScaledFloats(hex);
            stepIndex = 1;
        }

        if (hex.substring(0, 4).equals(activeCodes[1])) {
            decodeByteParams(hex);
            stepIndex = 2;
        }

        if (hex.substring(0, 4).equals(activeCodes[2])) {
            decodeBitFlags(hex);
            stepIndex = 3;
        }

        if (hex.substring(0, 4).equals(activeCodes[3])) {
            decodeFloatGroup(hex);
            stepIndex = 4;
        }

        if (hex.substring(0, 4).equals(activeCodes[4])) {
            decodeBitFlagGroup(hex);
            stepIndex = 0;
        }

        // A refused identifier is skipped by moving to the next position, with a wrap after the
        // last. For example, a refusal at step 4 restarts at 0, and one at step 2 moves to 3.
        if (hex.substring(0, 4).equals("7F22")) {
            if (stepIndex < 4) {
                stepIndex++;
            } else {
                stepIndex = 0;
            }
        }

        // A queued routine or session command takes the place of the next read. It is sent again
        // on every data reply until a routine or session reply clears pendingCommand.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
        } else {
            sendNext = true;
        }

        // Refreshes the list after each reply, including refusals, so newly decoded cells are
        // shown at once.
        updateFontMenuTitle();
        paramAdapter.refresh();
        return sendNext;
    }
}
