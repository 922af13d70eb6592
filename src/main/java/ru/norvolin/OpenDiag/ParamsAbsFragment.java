/*
 * Screen that polls two data requests in turn, decodes their hex replies into a list of live
 * parameter values, and lets the user send on/off commands picked from a menu. handleReply
 * receives every reply, routes data replies through processFrame to applyPercentValues or
 * applyMixedValues, and then sends the next of the two commandCodes, so each reply triggers the
 * following request. A command chosen from the menu is held in pendingCommand and sent in place of
 * the next poll; polling resumes once a reply starting with 70, 71 or 72 clears it. clearSelection
 * rebuilds values, valueViews and the list adapter that the decoders write into.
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

public class ParamsAbsFragment extends FragmentParams {
    /**
     * The largest entry sizes values in clearSelection (103 + 2 = 105 slots), and mapParamIndices
     * turns this array into selectedIndices.
     */
    int[] paramIdsA =
            {50, 50, 97, 102, 55, 61, 103};
    int[] paramIdsB =
            {1210, 1211, 1259, 1214, 27, 109, 1531};
    /**
     * The decoders act only on positions 0 to 6 found in selectedIndices; any other position is
     * ignored.
     */
    int[] selectedIndices,
            idTable;
    /**
     * Indexed by position, with length maxOf(selectedIndices) + 1 so every selected position has a
     * slot.
     */
    DataSeries[] valueViews;
    ParamAdapter adapter;
    ArrayList rowList;
    /**
     * phase false selects the first code, phase true the second.
     */
    public String[] commandCodes = {
            "21C0",
            "21C2"
    };
    public boolean phase = false;
    /**
     * -1 means no menu item is checked.
     */
    int checkedIndex = -1;

    /**
     * Decodes the reply to the second request: position 5 is a scaled number and position 6 an
     * on/off flag.
     */
    @SuppressLint("DefaultLocale")
    private void applyMixedValues(String response) {
        for (int id : selectedIndices) {
            // An IndexOutOfBoundsException, from a reply too short for the field or a position
            // without a view, skips only that position and leaves its earlier value.
            try {
                switch (id) {
                    case 5:
                        // Scale 0.08, so a parsed raw value of 100 gives 8.00.
                        values[id] = FragmentParams.parseHexInt(response, 2, 1, false) * 0.08f;
                        valueViews[id].updateValues(String.format("%.2f", values[id]));
                        break;
                    case 6:
                        int result = FragmentParams.parseHexInt(response, 3, 2, true);
                        // Bit 0x80 set gives 0 and the first on/off label; clear gives 1 and the
                        // second label.
                        values[id] = (result & 0x80) != 0 ? 0 : 1;
                        valueViews[id].updateValues((result & 0x80) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Decodes the reply to the first request: positions 0 to 4 read fields at offsets 2, 4, 6, 8
     * and 10, each scaled by 0.01, so a raw 1234 shows as 12.34 (the decimal mark follows the
     * default locale).
     */
    @SuppressLint("DefaultLocale")
    private void applyPercentValues(String response) {
        for (int id : selectedIndices) {
            try {
                switch (id) {
                    case 0:
                        values[id] = FragmentParams.parseHexInt(response, 2, 2, false) * 0.01f;
                        valueViews[id].updateValues(String.format("%.2f", values[id]));
                        break;
                    case 1:
                        values[id] = FragmentParams.parseHexInt(response, 4, 2, false) * 0.01f;
                        valueViews[id].updateValues(String.format("%.2f", values[id]));
                        break;
                    case 2:
                        values[id] = FragmentParams.parseHexInt(response, 6, 2, false) * 0.01f;
                        valueViews[id].updateValues(String.format("%.2f", values[id]));
                        break;
                    case 3:
                        values[id] = FragmentParams.parseHexInt(response, 8, 2, false) * 0.01f;
                        valueViews[id].updateValues(String.format("%.2f", values[id]));
                        break;
                    case 4:
                        values[id] = FragmentParams.parseHexInt(response, 10, 2, false) * 0.01f;
                        valueViews[id].updateValues(String.format("%.2f", values[id]));
                }
            } catch (IndexOutOfBoundsException ignored) {
            }

        }
    }

    /**
     * Runs its body only while errorCodes is null, so the two entries are filled once and later
     * calls keep them.
     */
    private void initBounds() {
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramIdsA, 25, 8);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramIdsB, 12, 8);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The host activity must receive the outgoing requests; any other activity fails here
            // with a clearer message.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void handleReply(String response) {
        boolean isWaitingForAnything = true;
        // Spaces are removed so prefix checks and field offsets work on continuous hex.
        response = response.replace(" ", "");
        int len = response.length();
        // A positive data reply is decoded only when connectionState2 is 15; otherwise polling
        // simply continues.
        if (len > 3 && response.substring(0, 2).equals("61")) {
            if (Main.connectionState2 != 15) {
                isWaitingForAnything = true;
            } else {
                isWaitingForAnything = processFrame(response);
            }
        } else if (len > 4 && response.substring(0, 4).equals("7F21")) {
            if (Main.connectionState2 != 15) {
                isWaitingForAnything = true;
            } else {
                isWaitingForAnything = processFrame(response);
            }
        } else if (len > 2 && response.substring(0, 2).equals("70")) {
            // Acceptance of a sent command clears pendingCommand, which lets processFrame return
            // true again and polling resume.
            pendingCommand = "";
            isWaitingForAnything = true;
        } else if (len > 4
                && response.substring(0, 4).equals("7F30XX") || len > 4
                && response.substring(0, 4).equals("7F30")) {
            // A rejected command is dropped and reported; isWaitingForAnything stays true so
            // polling goes on.
            pendingCommand = "";
            Toast.makeText(this.getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (len > 2 && response.substring(0, 2).equals("71")) {
            pendingCommand = "";
            isWaitingForAnything = true;
        } else if (len > 4
                && response.substring(0, 4).equals("7F31XX") || len > 4
                && response.substring(0, 4).equals("7F31")) {
            pendingCommand = "";
            Toast.makeText(this.getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (len > 2 && response.substring(0, 2).equals("72")) {
            pendingCommand = "";
            isWaitingForAnything = true;
        } else if (len > 4
                && response.substring(0, 4).equals("7F32XX") || len > 4
                && response.substring(0, 4).equals("7F32")) {
            pendingCommand = "";
            Toast.makeText(this.getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (len >= 2 && response.substring(0, 2).equals("50")) {
            // After a 50 or 7F10 reply the checked menu item, if any, is selected again, reopening
            // its dialog.
            if (imMenu.getCheckedIM() != -1)
                onIndexSelected(imMenu.getCheckedIM());
        } else if (len > 4 && response.substring(0, 4).equals("7F10")) {
            if (imMenu.getCheckedIM() != -1)
                onIndexSelected(imMenu.getCheckedIM());
        }
        // alternate between the two data requests
        phase = !phase;
        // When parameters were reloaded the list is rebuilt and phase reset, so the next request
        // is the first code.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
            phase = false;
        }
        // Example: phase was false, flips to true, so "21C2" is sent; the next reply flips it back
        // and "21C0" follows.
        if (isWaitingForAnything && Main.connectionState2 != 0) {
            sender.onData(commandCodes[phase ? 1 : 0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is created.
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.b80abs_im_menu);
        // errorCodes is filled before clearSelection builds the list.
        initBounds();
        clearSelection();
        return rootView;
    }

    @Override
    public String[] getParamNames() {
        // Each value in paramIdsA is taken as a position in paramIdsB, and the id found there is
        // looked up under the key "param_" plus that id; names keep paramIdsA's order, duplicates
        // included.
        int[] paramIndices = paramIdsA;
        int[] paramIds = paramIdsB;
        ArrayList<String> paramNames = new ArrayList<>();
        for (int index : paramIndices) {
            paramNames.add(DiagStrings.getDescription("param_" + paramIds[index]));
        }
        String[] names = new String[paramNames.size()];
        for (int i = 0; i < paramNames.size(); i++) {
            names[i] = paramNames.get(i);
        }
        return names;
    }

    @Override
    public void clearSelection() {
        // When checkErrors fails, the existing list and values are kept unchanged.
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        values = new float[maxOf(paramIdsA) + 2];
        selectedIndices = mapParamIndices(paramIdsA);
        idTable = paramIdsB;
        sendParamRequests(selectedIndices, idTable);
        // Must be built after selectedIndices, whose largest entry fixes its length; createParams
        // then fills it.
        valueViews = new DataSeries[maxOf(selectedIndices) + 1];
        rowList = createParams(selectedIndices, idTable, valueViews);
        adapter = new ParamAdapter(getActivity(), rowList);
        setListAdapter(adapter);
        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two header labels are hidden while this screen is shown and restored in onPause.
        View view = getActivity().findViewById(R.id.ebu_autodetect);
        ((TextView) view).setTextColor(Color.TRANSPARENT);
        view = getActivity().findViewById(R.id.ebu_selected);
        ((TextView) view).setTextColor(Color.TRANSPARENT);
        phase = false;
        // Restarts the poll cycle with the first code, or sends an empty string when checkErrors
        // fails.
        sender.onData(checkErrors() ? commandCodes[0] : "");
    }


    @Override
    public void onIndexSelected(int index) {
        removeImDialog();
        // The previously checked item's command (third "Y"-separated field) is queued before the
        // switch.
        if (checkedIndex > -1)
            pendingCommand = imMenu.getItemData(checkedIndex).split("Y")[2];
        // items above 3 are only available with a USB adapter
        if (Main.getState() != Main.COMM_SERIAL && index > 3) {
            imMenu.clearChecked();
            checkedIndex = -1;
            Toast.makeText(this.getActivity().getBaseContext(), R.string.only_usb_adapter, Toast.LENGTH_SHORT).show();
            return;
        }
        checkedIndex = index;
        imMenu.setCheckedIM(index);
        showOnOffDialog(index);
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getActivity().findViewById(R.id.ebu_autodetect);
        ((TextView) view).setTextColor(Main.defaultTextColor);
        view = getActivity().findViewById(R.id.ebu_selected);
        ((TextView) view).setTextColor(Main.defaultTextColor);
    }

    @Override
    public void onIndexCleared(int index) {
        imMenu.clearChecked();
        checkedIndex = -1;
        removeImDialog();
        // Clearing an item queues the command from its third "Y"-separated field.
        pendingCommand = imMenu.getItemData(index).split("Y")[2];
    }

    public void showOnOffDialog(int index) {
        // The item data holds "Y"-separated fields that both option listeners receive.
        String[] split = imMenu.getItemData(index).split("Y");
        LinearLayout imDialogView = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        View.OnClickListener button1Listener = new OptionOneListener(this, split);
        View.OnClickListener button2Listener = new OptionClickListener(this, split);
        View.OnClickListener closeListener = new RefreshClickListener(this);
        String title = imMenu.getName(index);
        // Inflated without attaching and added to imDialogView at the end, after all buttons are
        // wired.
        View view = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, imDialogView, false);
        view.setBackgroundResource(Main.buttonBackground);
        TextView nameIMView = (TextView) view.findViewById(R.id.nameIMselected);
        nameIMView.setText(title);
        Button button1 = (Button) view.findViewById(R.id.imButtonOn);
        button1.setBackgroundResource(Main.buttonBackground);
        button1.setOnClickListener(button1Listener);
        Button button2 = (Button) view.findViewById(R.id.imButtonOff);
        button2.setBackgroundResource(Main.buttonBackground);
        button2.setOnClickListener(button2Listener);
        Button buttonClose = (Button) view.findViewById(R.id.imButtonClose);
        buttonClose.setBackgroundResource(Main.buttonBackground);
        buttonClose.setOnClickListener(closeListener);

        imDialogView.addView(view);
    }

    /**
     * Returns false when a queued command was sent instead, which tells handleReply not to send
     * the next poll; the list refreshes either way.
     */
    public boolean processFrame(String response) {
        boolean status = false;
        if (response.substring(0, 4).equals("61C0")) {
            applyPercentValues(response);
        }
        if (response.substring(0, 4).equals("61C2")) {
            applyMixedValues(response);
        }
        if (pendingCommand.length() != 0)
            sender.onData(pendingCommand);
        else
            status = true;
        updateFontMenuTitle();
        adapter.refresh();
        return status;
    }

}
