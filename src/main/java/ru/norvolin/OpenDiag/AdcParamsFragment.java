/*
 * Live parameter page that polls the control unit with requestCode and decodes each reply into up
 * to twelve display values. clearSelection builds the value buffer, the selected-id list and one
 * DataSeries per id, and hands them to a ParamAdapter. handleReply strips the frame header and
 * checks the reply prefix; for "6101" replies, parseResponseValues then writes the values and
 * entry texts before the list is refreshed. Each processed reply ends with the next request sent
 * through the activity's ParamEventListener, so polling continues while Main.connectionState2 is
 * nonzero. The last slot of values carries the reply time in seconds since Main.startTime.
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

public class AdcParamsFragment extends FragmentParams {
    /**
     * Parameter ids actually shown, taken from mapParamIndices(paramIndexes); each id picks a case
     * in parseResponseValues and a slot in values and entries.
     */
    int[] selectedIds;
    /**
     * Paired with selectedIds when requests and list rows are built; clearSelection sets it to the
     * paramIds array itself.
     */
    int[] labelIds;
    ArrayList items;
    /**
     * Indexed by parameter id rather than list position, so clearSelection sizes it as
     * maxOf(selectedIds) + 1.
     */
    DataSeries[] entries;
    ParamAdapter adapter;
    /**
     * Twelve entries, kept in step with paramIds; clearSelection sizes values as the largest entry
     * plus two, 0x6f + 2 = 113 floats, so the final slot is free for the time stamp.
     */
    int[] paramIndexes = {0x66, 0x31, 0x67, 0x3a, 0x60, 0x30, 0x64, 0x61, 0x38, 0x6c, 0x33, 0x6f};
    int[] paramIds = {0x753, 0x713, 0x74e, 0x71c, 0x74c, 0x718, 0x74b, 0x719, 0x760, 0x4b3, 0x748, 0x4a1};
    /**
     * Sent for every poll: onResume sends it only when checkErrors() passes, and handleReply sends
     * it again after each processed reply.
     */
    public String requestCode = "2101";

    /**
     * Fills the inherited errorCodes pair from getArrayInt over the two tables; the null check
     * keeps the existing array on later calls.
     */
    private void initCaptionValues() {
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIndexes, 14, 7);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIds, 15, 6);
        }
    }

    // Parses a 6101 response into the parameter values and their display texts
    @SuppressLint("DefaultLocale")
    private void parseResponseValues(String response) {
        // Snapshot taken before clearing: slot 0 holds the previous time stamp and slots 1..n the
        // previous value of each selected id, in selectedIds order, and the whole array goes to
        // FloatArrayUtil.addFloats.
        float[] minsMaxs = new float[(this.selectedIds.length + 1)];
        float[] fs = this.values;
        minsMaxs[0] = fs[fs.length - 1];
        for (int i = 0; i < minsMaxs.length - 1; i++) {
            minsMaxs[i + 1] = this.values[this.selectedIds[i]];
        }
        FloatArrayUtil.addFloats(minsMaxs);
        // Every slot is zeroed before decoding, so an id whose field is missing from the response
        // reads 0 for this round while its entry keeps its old text.
        for (int i2 = 0; i2 < this.values.length; i2++) {
            this.values[i2] = 0.0f;
        }
        float[] fs2 = this.values;
        // Elapsed seconds, e.g. 2500 ms after Main.startTime gives 2.5.
        fs2[fs2.length - 1] = ((float) (System.currentTimeMillis() - Main.startTime)) / 1000.0f;
        for (int index : this.selectedIds) {
            try {
                switch (index) {
                    case 0:
                        // The bit with value 2 of the length-1 field at 10 picks the first or
                        // second on/off label; case 1 reads the bit with value 4 of the same
                        // field.
                        int v = FragmentParams.parseHexInt(response, 10, 1, false);
                        this.values[index] = (v & 2) != 0 ? 1 : 0;
                        this.entries[index].updateValues((v & 2) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 1:
                        int v2 = FragmentParams.parseHexInt(response, 10, 1, false);
                        this.values[index] = (v2 & 4) != 0 ? 1 : 0;
                        this.entries[index].updateValues((v2 & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 2:
                        // Length-2 field scaled by 1/250: a raw 1000 gives 4.0, shown as "4.0".
                        this.values[index] = ((float) FragmentParams.parseHexInt(response, 2, 2, false)) / 250.0f;
                        this.entries[index].updateValues(String.format("%.1f", Float.valueOf(this.values[index])));
                        break;
                    case 3:
                        // Offset by 64: a raw 100 gives 36 and a raw 0 gives -64; case 4 applies
                        // the same offset to the field at 24.
                        this.values[index] = (float) (FragmentParams.parseHexInt(response, 22, 1, false) - 64);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 4:
                        this.values[index] = (float) (FragmentParams.parseHexInt(response, 24, 1, false) - 64);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 5:
                        this.values[index] = (float) FragmentParams.parseHexInt(response, 11, 2, false);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 6:
                        this.values[index] = ((float) FragmentParams.parseHexInt(response, 15, 1, false)) / 2.0f;
                        this.entries[index].updateValues(String.format("%.1f", Float.valueOf(this.values[index])));
                        break;
                    case 7:
                        // Raw value times 32, e.g. 5 gives 160.
                        this.values[index] = (float) (FragmentParams.parseHexInt(response, 20, 1, false) * 32);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 8:
                        this.values[index] = (float) FragmentParams.parseHexInt(response, 16, 1, false);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 9:
                        this.values[index] = (float) (FragmentParams.parseHexInt(response, 6, 1, false) * 10);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 10:
                        this.values[index] = (float) FragmentParams.parseHexInt(response, 21, 1, false);
                        this.entries[index].updateValues(String.valueOf((int) this.values[index]));
                        break;
                    case 11:
                        // The only field read with the last argument true; the raw value is
                        // divided by 10 and shown with no decimals, e.g. 1234 gives 123.4,
                        // displayed as "123".
                        this.values[index] = ((float) FragmentParams.parseHexInt(response, 4, 2, true)) / 10.0f;
                        this.entries[index].updateValues(String.format("%.0f", Float.valueOf(this.values[index])));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // response too short for this parameter: skip it
            }
        }
    }

    // Lifecycle and data handling
    @Override
    public void onActivityCreated(Bundle savedState) {
        // The hosting activity must implement ParamEventListener; otherwise a ClassCastException
        // naming it is thrown before the superclass setup runs.
        try {
            this.sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedState);
    }

    @Override
    public void handleReply(String reply) {
        int numberOfDataBytes;
        // The first reply after paramsLoaded is set rebuilds the selection before anything is
        // parsed.
        if (this.paramsLoaded) {
            clearSelection();
            this.paramsLoaded = false;
        }
        boolean isValid = true;
        if (reply.contains(":")) {
            // Two hex digits after the first character give the byte count of the frame
            String obd = Main.normalizeFrame(reply);
            // Example: characters "1" and "0" at positions 1 and 2 give (1*16+0)*2 = 32 expected
            // hex characters.
            numberOfDataBytes = ("0123456789ABCDEF".indexOf(obd.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(obd.charAt(2))) * 2;
            // The payload starts after the three-character header, or after four when a space
            // follows it.
            reply = obd.substring(obd.charAt(3) == ' ' ? 4 : 3);
        } else {
            // For unframed replies, a CAN error reports a status and returns without queuing
            // another request.
            if (reply.contains("CAN ERROR")) {
                this.sender.onStatus(R.string.error_can);
                return;
            }
            // -1 marks an unframed reply with no declared length, so the whole trimmed reply
            // counts as data.
            numberOfDataBytes = -1;
        }
        String trimmed = reply.replace(" ", "");
        if (numberOfDataBytes < 0) {
            numberOfDataBytes = trimmed.length();
        } else if (trimmed.length() < numberOfDataBytes) {
            numberOfDataBytes = 0;
        }
        // "61" replies are handled only in connection state 15; in any other state they are passed
        // over, and the "7F21" test is not tried. A "7F21" reply in state 15 also reaches
        // handleResponse14, which only refreshes the list for it.
        if (numberOfDataBytes > 3 && trimmed.substring(0, 2).equals("61")) {
            if (Main.connectionState2 == 15) {
                isValid = handleResponse14(trimmed);
            }
        } else if (numberOfDataBytes > 4 && trimmed.substring(0, 4).equals("7F21") && Main.connectionState2 == 15) {
            isValid = handleResponse14(trimmed);
        }
        // handleResponse14 returns true, so the next poll is sent whenever connectionState2 is
        // nonzero, ignored replies included.
        if (isValid && Main.connectionState2 != 0) {
            this.sender.onData(this.requestCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedState) {
        // Without a container no view is built, and initCaptionValues and clearSelection do not
        // run here.
        if (container == null) {
            return null;
        }
        this.rootView = layoutInflater.inflate(R.layout.params_abs, container, false);
        initCaptionValues();
        clearSelection();
        return this.rootView;
    }

    @Override
    public String[] getParamNames() {
        // Collects one description per paramIndexes entry, keyed "param_" plus the paramIds
        // element at that entry, and returns them as an array in the same order.
        int[] idxs = this.paramIndexes;
        int[] ids = this.paramIds;
        ArrayList list = new ArrayList();
        for (int index : idxs) {
            list.add(DiagStrings.getDescription("param_" + String.valueOf(ids[index])));
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = (String) list.get(i);
        }
        return names;
    }

    // Rebuild the value buffers and the parameter list
    @Override
    public void clearSelection() {
        // When checkErrors() fails, everything built by an earlier call is kept and no requests
        // are sent.
        if (!checkErrors()) {
            return;
        }
        super.clearSelection();
        this.paramSet = new SelectedParamsStore();
        // Sized as the largest paramIndexes entry plus two; the final slot holds the time stamp
        // written in parseResponseValues.
        this.values = new float[(maxOf(this.paramIndexes) + 2)];
        this.selectedIds = mapParamIndices(this.paramIndexes);
        this.labelIds = this.paramIds;
        sendParamRequests(this.selectedIds, this.labelIds);
        this.entries = new DataSeries[(maxOf(this.selectedIds) + 1)];
        this.items = createParams(this.selectedIds, this.labelIds, this.entries);
        // The adapter wraps the freshly built items; handleResponse14 refreshes it after each
        // parsed reply.
        this.adapter = new ParamAdapter(getActivity(), this.items);
        setListAdapter(this.adapter);
        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        // Makes the two header labels invisible by giving them transparent text while this page is
        // shown; onPause restores Main.defaultTextColor.
        super.onResume();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        // An empty string is sent instead of requestCode when checkErrors() fails.
        this.sender.onData(checkErrors() ? this.requestCode : "");
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    // Parse a 6101 data response and refresh the list
    public boolean handleResponse14(String response) {
        // Only "6101" replies update values; other "61" replies and "7F21" replies just refresh
        // the list and the font menu title.
        if (response.substring(0, 4).equals("6101")) {
            parseResponseValues(response);
        }
        updateFontMenuTitle();
        this.adapter.refresh();
        return true;
    }
}
