/*
 * Polls one data request ("220001"), decodes fixed positions of each reply into the values array
 * and per-parameter DataSeries views, and drives a menu of IM items through commands built from
 * readPrefix. handleReply is the entry point for every reply. It strips framing and checks the
 * leading code: "62" or "7F22" go to processResponse, "6F" goes to handleResponse, and "50",
 * "7F10" or "7F2F" settle queued commands. When sending is still allowed, it packs the sample and
 * re-sends the poll. The menu callbacks only queue a command in pendingCommand and clear
 * readyToSend. processResponse then sends the queued command in place of the poll. initParams must
 * run before clearSelection, because clearSelection sizes every array from paramOrder and
 * paramCodes.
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
import java.util.Arrays;

public class ParamsFragment17 extends FragmentParams {
    
    /**
     * The poll request. It is re-sent after each handled reply, after an IM state reply, and on
     * resume.
     */
    String initialCommand = "220001";
    DataSeries[] paramViews;
    /**
     * Cleared while a queued IM command awaits its answer. processResponse returns this flag, and
     * handleReply re-sends the poll only when it is true.
     */
    boolean readyToSend = true;
    ArrayList paramItems;
    ParamAdapter paramAdapter;
    /**
     * Filled by initParams. clearSelection sizes values from its largest entry and derives
     * activeIndices from it.
     */
    int[] paramOrder;
    int[] paramCodes;
    int[] activeCodes;
    int menuResId;
    /**
     * Selector indices chosen by clearSelection through mapParamIndices. updateParamValues decodes
     * a field only for the indices listed here, and handleReply packs values in this same order.
     */
    int[] activeIndices;
    
    /**
     * Decodes the fields of one read reply into values and paramViews, one switch case per active
     * index. Each case reads its own fixed position, 2 through 15, through parseHexInt. A field
     * that lies past the end of a short reply throws IndexOutOfBoundsException. That exception is
     * swallowed, so the field's view and values slot are left as they were for this reply.
     */
    @SuppressLint({"DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale", "DefaultLocale"})
    void updateParamValues(String response) {
        for (int idx : activeIndices) {
            switch (idx) {
                case 0:
                    try {
                        // Half-unit scale with a -40 offset. For example, a raw 0x64 (100) gives
                        // 100 / 2 - 40 = 10.0.
                        float parsed = parseHexInt(response, 2, 1, false) / 2.0f - 40.0f;
                        values[0] = parsed;
                        paramViews[0].updateValues(String.format("%.1f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 1:
                    try {
                        float parsed = parseHexInt(response, 3, 1, false) / 2.0f - 40.0f;
                        values[1] = parsed;
                        paramViews[1].updateValues(String.format("%.1f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 2:
                    try {
                        float parsed = parseHexInt(response, 4, 1, false) / 2.0f - 40.0f;
                        values[2] = parsed;
                        paramViews[2].updateValues(String.format("%.1f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 3:
                    try {
                        // The factor 0.019607844 equals 1/51, so a raw 255 shows as 5.00 and a raw
                        // 51 shows as 1.00.
                        float parsed = parseHexInt(response, 5, 1, false) * 0.019607844f;
                        values[3] = parsed;
                        paramViews[3].updateValues(String.format("%.2f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 4:
                    try {
                        int parsed = parseHexInt(response, 6, 1, false);
                        values[4] = parsed;
                        paramViews[4].updateValues(String.valueOf(parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 5:
                    try {
                        int parsed = parseHexInt(response, 7, 1, false);
                        values[5] = parsed;
                        String label = "---";
                        // Raw codes 0 to 4 map to the five mode labels. Any other value keeps
                        // "---".
                        switch (parsed) {
                            case 0:
                                label = "Vent";
                                break;
                            case 1:
                                label = "B/L";
                                break;
                            case 2:
                                label = "Floor";
                                break;
                            case 3:
                                label = "Mix";
                                break;
                            case 4:
                                label = "Def";
                                break;
                            default:
                                break;
                        }
                        paramViews[5].updateValues(label);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 6:
                    try {
                        int parsed = parseHexInt(response, 8, 1, false);
                        // Only the low bit is used: 1 shows "REC" and 0 shows "FRE". The same bit
                        // is stored in values.
                        values[6] = parsed & 1;
                        paramViews[6].updateValues((parsed & 1) != 0 ? "REC" : "FRE");
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 7:
                    try {
                        int parsed = parseHexInt(response, 9, 1, false);
                        values[7] = parsed;
                        String value = "---";
                        // 0 is Off, 1 is Auto, and 2 to 5 display as levels 1 to 4. Anything else
                        // displays "---".
                        switch (parsed) {
                            case 0:
                                value = "Off";
                                break;
                            case 1:
                                value = "Auto";
                                break;
                            case 2:
                                value = "1";
                                break;
                            case 3:
                                value = "2";
                                break;
                            case 4:
                                value = "3";
                                break;
                            case 5:
                                value = "4";
                                break;
                            default:
                                break;
                        }
                        paramViews[7].updateValues(value);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 8:
                    try {
                        int parsed = parseHexInt(response, 10, 1, false);
                        values[8] = parsed;
                        paramViews[8].updateValues(String.valueOf(parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 9:
                    try {
                        // Offset only, with no scaling. For example, a raw 100 gives 60.0.
                        float parsed = parseHexInt(response, 11, 1, false) - 40.0f;
                        values[9] = parsed;
                        paramViews[9].updateValues(String.format("%.1f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 10:
                    try {
                        float parsed = parseHexInt(response, 12, 1, false) * 0.019607844f;
                        values[10] = parsed;
                        paramViews[10].updateValues(String.format("%.2f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 11:
                    try {
                        float parsed = parseHexInt(response, 13, 1, false) * 0.019607844f;
                        values[11] = parsed;
                        paramViews[11].updateValues(String.format("%.2f", parsed));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 12:
                    try {
                        int parsed = parseHexInt(response, 14, 1, false);
                        values[12] = parsed;
                        String value = "---";
                        // The same table as case 7, except that code 1 reads "not used".
                        switch (parsed) {
                            case 0:
                                value = "Off";
                                break;
                            case 1:
                                value = "not used";
                                break;
                            case 2:
                                value = "1";
                                break;
                            case 3:
                                value = "2";
                                break;
                            case 4:
                                value = "3";
                                break;
                            case 5:
                                value = "4";
                                break;
                            default:
                                break;
                        }
                        paramViews[12].updateValues(value);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
                case 13:
                    try {
                        int parsed = parseHexInt(response, 15, 1, false);
                        // Only the low bit counts. When it is set, the view shows onOffLabels[0];
                        // otherwise it shows onOffLabels[1].
                        values[13] = parsed & 1;
                        paramViews[13].updateValues((parsed & 1) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The object from getActivity() must implement ParamEventListener; otherwise the cast failure is
            // rethrown with a readable message.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Dispatches one reply and then, unless a queued command was just sent, records the sample and
     * re-sends the poll.
     */
    @Override
    public void handleReply(String reply) {
        boolean shouldSendData = true;
        // In demo mode the reply is dropped once checkDemoLimit reports false, and no further poll
        // goes out from here.
        if ((Main.demoMode && !checkDemoLimit())) {
            return;
        }

        // After a load, the first reply rebuilds the selection before it is decoded, so the arrays
        // match the loaded set.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        int serviceLength;
        String payload;
        if (reply.contains(":")) {
            String normalized = Main.normalizeFrame(reply);
            // first header byte holds the payload length in bytes
            int headerByte = "0123456789ABCDEF".indexOf(normalized.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(normalized.charAt(2));
            // The length is counted in hex characters. For example, a header byte 0x05 means 10
            // payload characters.
            serviceLength = headerByte * 2;
            // One optional space after the three-character header is skipped.
            int headerEnd = normalized.charAt(3) == ' ' ? 4 : 3;
            payload = normalized.substring(headerEnd);
        } else if (reply.contains("CAN ERROR")) {
            sender.onStatus(R.string.error_can);
            return;
        } else {
            // -1 marks an unframed reply. Its length is then taken from the payload after spaces
            // are removed.
            serviceLength = -1;
            payload = reply;
        }

        payload = payload.replace(" ", "");
        if (serviceLength < 0) {
            serviceLength = payload.length();
        } else if (payload.length() < serviceLength) {
            // A framed payload shorter than its declared length gets length 0, so no branch below
            // matches and only the poll is re-sent. For example, if the header declares 4 bytes (8
            // characters) and the payload is "62000" (5 characters), the length becomes 0.
            serviceLength = 0;
        }

        // A "62" read reply is decoded only when connectionState2 is 15. In any other state the
        // reply is ignored and the poll repeats.
        if (serviceLength > 3 && payload.substring(0, 2).equals("62")) {
            if (Main.connectionState2 != 15) {
                shouldSendData = true;
            } else {
                shouldSendData = processResponse(payload.substring(2));
            }
        } else if (serviceLength > 4 && payload.substring(0, 4).equals("7F22")) {
            if (Main.connectionState2 != 15) {
                shouldSendData = true;
            } else {
                shouldSendData = processResponse(payload.substring(2));
            }
        } else if (serviceLength > 2 && payload.substring(0, 2).equals("6F")) {
            if (Main.connectionState2 == 15) {
                shouldSendData = false;
                handleResponse(payload.substring(2));
            } else {
                shouldSendData = true;
            }
        } else if (serviceLength > 4 && payload.substring(0, 4).equals("7F2F")) {
            pendingCommand = "";
            readyToSend = true;
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (serviceLength >= 2 && payload.substring(0, 2).equals("50")) {
            pendingCommand = "";
            readyToSend = true;
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else if (serviceLength > 4 && payload.substring(0, 4).equals("7F10")) {
            pendingCommand = "";
            readyToSend = true;
            if (imMenu.getCheckedIM() != -1) {
                onIndexSelected(imMenu.getCheckedIM());
            }
        } else {
            shouldSendData = true;
        }

        if (shouldSendData && (Main.connectionState2 != 0)) {
            // packed[0] takes the last slot of values (the elapsed-time stamp), followed by one
            // value per active index. For example, activeIndices {0, 3} gives {time, values[0],
            // values[3]}.
            int total = activeIndices.length + 1;
            float[] packed = new float[total];
            packed[0] = values[values.length - 1];
            for (int i = 0; i < total - 1; i++) {
                packed[i + 1] = values[activeIndices[i]];
            }
            FloatArrayUtil.addFloats(packed);
            // The values are zeroed after each sample, so a field that this reply did not decode
            // is recorded as 0 next time. The last slot is then restamped with the seconds elapsed
            // since Main.startTime.
            Arrays.fill(values, 0.0f);
            values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0f;
            sender.onData(initialCommand);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to inflate into, so no view is created.
        if (container == null) {
            return null;
        }
        // Must precede clearSelection, which reads paramOrder, paramCodes and menuResId.
        initParams();
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(menuResId);
        clearSelection();
        return rootView;
    }

    /**
     * Returns the first menu item whose tag starts with the two-character prefix followed by N, O,
     * P or X, or -1 when none matches. For example, prefix "1A" matches the tag "1AP…".
     */
    @Override
    public int findItemIndex(String prefix) {
        int total = imMenu.getCount();
        for (int i = 0; i < total; i++) {
            if (imMenu.getItemTag(i).substring(0, 3).equals(prefix + "N")) {
                return i;
            }
            if (imMenu.getItemTag(i).substring(0, 3).equals(prefix + "O")) {
                return i;
            }
            if (imMenu.getItemTag(i).substring(0, 3).equals(prefix + "P")) {
                return i;
            }
            if (imMenu.getItemTag(i).substring(0, 3).equals(prefix + "X")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds one DiagStrings description per paramOrder entry, keyed "param_" plus a code taken
     * from paramCodes. The second loop copies the raw list into a String array in the same order.
     */
    @Override
    public String[] getParamNames() {
        int[] order = paramOrder;
        int[] codes = paramCodes;
        ArrayList labels = new ArrayList();
        for (int idx : order) {
            labels.add(DiagStrings.getDescription("param_" + codes[idx]));
        }
        String[] result = new String[labels.size()];
        for (int i = 0; i < labels.size(); i++) {
            result[i] = (String) labels.get(i);
        }
        return result;
    }

    /**
     * Rebuilds all per-selection state. It does nothing when checkErrors fails.
     */
    @Override
    public void clearSelection() {
        if (!checkErrors()) {
            return;
        }
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        int maxIndex = maxOf(paramOrder);
        // The array gets two slots beyond the largest order entry, and its last slot is the time
        // stamp used by handleReply. With the current paramOrder (maximum 108), that is 110 slots,
        // and slot 109 holds the time.
        values = new float[maxIndex + 2];
        activeIndices = mapParamIndices(paramOrder);
        activeCodes = paramCodes;
        sendParamRequests(activeIndices, activeCodes);
        // paramViews must be sized before createParams fills it, and activeIndices must exist
        // before both of these steps and before the requests are sent.
        paramViews = new DataSeries[maxOf(activeIndices) + 1];
        paramItems = createParams(activeIndices, activeCodes, paramViews);
        paramAdapter = new ParamAdapter(getActivity(), paramItems);
        setListAdapter(paramAdapter);
        updateFontMenuTitle();
        readyToSend = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        // Polling restarts only when checkErrors passes. Otherwise an empty command is sent. The
        // two labels hidden here are restored to Main.defaultTextColor in onPause.
        sender.onData(checkErrors() ? initialCommand : "");
    }

    /**
     * Queues the command for a menu item that the user checked or unchecked. Only one item may be
     * connected at a time: picking a different one is undone and reported with a toast.
     */
    @Override
    public void onIndexSelected(int index) {
        if (imMenu.getConnectedIM() != -1 && imMenu.getConnectedIM() != index) {
            imMenu.setChecked(index, false);
            Toast.makeText(getActivity().getBaseContext(), R.string.im_disconnect, Toast.LENGTH_LONG).show();
            return;
        }
        String label = imMenu.getItemTag(index);
        // An unconnected item first has its state read with readPrefix, the tag's two-character
        // id, and "02". For example, readPrefix "2F00" with tag "1AN05" gives "2F001A02". O and P
        // items are skipped while the IM dialog is shown.
        if (!imMenu.isConnected(index)) {
            if (label.contains("O") || label.contains("P")) {
                if ((LinearLayout) getActivity().findViewById(R.id.im_dialog_layout) != null) {
                    return;
                }
            }
            String command = readPrefix + label.substring(0, 2) + "02";
            pendingCommand = command;
            readyToSend = false;
        } else {
            if (label.contains("O") || label.contains("P")) {
                if (!imMenu.isChecked(index) || (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout) != null) {
                    return;
                }
                String command = readPrefix + label.substring(0, 2) + "02";
                pendingCommand = command;
                readyToSend = false;
                return;
            }
            // For a connected N item, "06" is followed by the tag's tail when checked, or "00"
            // when unchecked. For example, tag "1AN05" gives "2F001A0605" when checked and
            // "2F001A0600" when unchecked.
            if (label.contains("N")) {
                String output = readPrefix + label.substring(0, 2) + "06" + (imMenu.isChecked(index) ? label.substring(3) : "00");
                pendingCommand = output;
                readyToSend = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    /**
     * Handles the text after "6F". Characters 2–4 hold the item id and 4–6 hold the control code.
     * For example, "001A0203" selects item "1A" with code "02" and state "03".
     */
    @Override
    public void handleResponse(String response) {
        int index;
        if (response.length() > 3) {
            index = findItemIndex(response.substring(2, 4));
        } else {
            index = -1;
        }
        if (index < 0) {
            return;
        }
        String label = imMenu.getItemTag(index);
        // A "02" state reply marks the item connected, and checked unless the state byte is "00".
        // P items then also get the dialog, and X items get their value view updated.
        if (response.length() > 7 && response.substring(4, 6).equals("02")) {
            if (label.contains("P")) {
                imMenu.setConnected(index, true);
                imMenu.setChecked(index, !response.substring(6, 8).equals("00"));
                showImDialog(response, index);
            } else if (label.contains("X")) {
                imMenu.setConnected(index, true);
                imMenu.setChecked(index, !response.substring(6, 8).equals("00"));
                updateValueView(response, index);
            } else {
                imMenu.setConnected(index, true);
                imMenu.setChecked(index, !response.substring(6, 8).equals("00"));
            }
        } else if (response.length() > 7 && response.substring(4, 6).equals("06")) {
            String nextCommand = readPrefix + label.substring(0, 2) + "02";
            pendingCommand = nextCommand;
            sender.onData(nextCommand);
            return;
        } else {
            // Any reply other than "00" that is long enough is ignored silently. "00" releases the
            // item, closes its dialog and empties the queue.
            if (response.length() <= 5 || !response.substring(4, 6).equals("00")) {
                return;
            }
            imMenu.setConnected(index, false);
            imMenu.setChecked(index, false);
            removeImDialog();
            pendingCommand = "";
            readyToSend = true;
        }
        sender.onData(initialCommand);
    }

    /**
     * Releases the connected item. If a different item is connected, that item is the one released
     * instead. Nothing is queued when the target is not connected.
     */
    @Override
    public void onIndexCleared(int index) {
        int target = index;
        if (imMenu.getConnectedIM() != -1 && imMenu.getConnectedIM() != index) {
            target = imMenu.getConnectedIM();
        }
        String label = imMenu.getItemTag(target);
        if (imMenu.isConnected(target)) {
            imMenu.setConnected(target, false);
            String command = readPrefix + label.substring(0, 2) + "00";
            pendingCommand = command;
            readyToSend = false;
            if (label.contains("O") || label.contains("P")) {
                removeImDialog();
            }
        }
    }

    /**
     * Shows the IM dialog for a P item and sets its status text from the "02" state byte. The
     * dialog is inflated only when it is not already present. Every button receives the item tag
     * split on "P".
     */
    public void showImDialog(String response, int index) {
        String statusText;
        final String[] parts = imMenu.getItemTag(index).split("P");
        LinearLayout dialogLayout = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
        if (dialogLayout == null) {
            LinearLayout container = getActivity().findViewById(R.id.imDialogView);
            View popupView = getActivity().getLayoutInflater().inflate(R.layout.im_off_auto_12, container, false);
            popupView.setBackgroundResource(Main.buttonBackground);
            ((TextView) popupView.findViewById(R.id.nameIMselected)).setText(imMenu.getItemTitle(index));
            Button offButton = (Button) popupView.findViewById(R.id.imButtonOff);
            offButton.setBackgroundResource(Main.buttonBackground);
            offButton.setOnClickListener(new CommandBuildClickListener(this, parts));
            Button autoButton = (Button) popupView.findViewById(R.id.imButtonAuto);
            autoButton.setBackgroundResource(Main.buttonBackground);
            autoButton.setOnClickListener(new CommandSetListener(this, parts));
            Button button1 = (Button) popupView.findViewById(R.id.imButton1);
            button1.setBackgroundResource(Main.buttonBackground);
            button1.setOnClickListener(new PartsClickListener(this, parts));
            Button button2 = (Button) popupView.findViewById(R.id.imButton2);
            button2.setBackgroundResource(Main.buttonBackground);
            button2.setOnClickListener(new ConcatClickListener(this, parts));
            Button button3 = (Button) popupView.findViewById(R.id.imButton3);
            button3.setBackgroundResource(Main.buttonBackground);
            button3.setOnClickListener(new SendCommandClickListener2(this, parts));
            Button button4 = (Button) popupView.findViewById(R.id.imButton4);
            button4.setBackgroundResource(Main.buttonBackground);
            button4.setOnClickListener(new ArrayCommandListener(this, parts));
            container.addView(popupView);
        }

        if (response.length() > 7 && response.substring(4, 6).equals("02")) {
            String code = response.substring(6, 8);
            // Code "00" shows onOffLabels[1], "01" shows Auto, "02" to "05" show levels 1 to 4,
            // and any other code shows "---".
            switch (code) {
                case "00":
                    statusText = DiagStrings.onOffLabels[1];
                    break;
                case "01":
                    statusText = "Auto";
                    break;
                case "02":
                    statusText = "1";
                    break;
                case "03":
                    statusText = "2";
                    break;
                case "04":
                    statusText = "3";
                    break;
                case "05":
                    statusText = "4";
                    break;
                default:
                    statusText = "---";
                    break;
            }
            ((TextView) getActivity().findViewById(R.id.statusIM)).setText(statusText);
        }
    }

    /**
     * Sets the fixed parameter tables, the "2F00" command prefix and the menu resource. errorCodes
     * gets two values that getArrayInt computes from these tables.
     */
    void initParams() {
        paramOrder = new int[]{50, 50, 97, 102, 55, 61, 52, 52, 107, 108, 57, 51, 62, 62};
        paramCodes = new int[]{1984, 1943, 2030, 1930, 2034, 2034, 1953, 1958, 1953, 2036, 1956, 2034, 2042, 1458};
        readPrefix = "2F00";
        menuResId = R.menu.ccsvs_im_menu;
        errorCodes = new int[2];
        errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramOrder, 25, 6);
        errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramCodes, 21, 8);
    }

    /**
     * Decodes a read reply longer than 4 characters. A queued command is then sent in place of the
     * poll, and readyToSend is returned as false so that handleReply skips the poll.
     * pendingCommand is not cleared here.
     */
    public boolean processResponse(String response) {
        if (response.length() > 4) {
            updateParamValues(response);
        }
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            readyToSend = false;
        }
        updateFontMenuTitle();
        paramAdapter.refresh();
        return readyToSend;
    }
}
