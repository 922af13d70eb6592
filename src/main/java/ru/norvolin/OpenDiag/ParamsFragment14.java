/*
 * Polls a diagnostic unit group by group and decodes each group reply into per-parameter values
 * that feed a scrolling list and a logged data series. clearSelection builds the state: selected
 * indexes, the distinct group codes to request, the value buffer and one DataSeries view per
 * parameter. Each reply reaches handleReply, which strips framing and dispatches on the reply
 * prefix; poll replies go through handleReply2 and parseResponse, and then handleReply requests
 * the next group. After each full pass over the groups, the collected values are pushed as one row
 * with a timestamp. A queued pendingCommand can take the place of the next poll; its replies drive
 * the on/off dialog built by showImDialog.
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
 * The parameter index used throughout (0 to 44) is both the switch case in parseResponse and the
 * position in groupOfParam and paramViews.
 */
public class ParamsFragment14 extends FragmentParams {

    /**
     * Table passed to mapParamIndices and getParamNames, and read at fixed positions by
     * initValueTables.
     */
    int[] paramIndexes = {
        48, 100, 59, 51, 97, 60, 54, 98, 49, 57, 111, 50, 60, 104, 55, 63, 117, 40, 34, 118, 45, 37, 115, 46,
        40, 124, 35, 43, 121, 36, 46, 122, 25, 17, 71, 26, 20, 64, 31, 23, 77, 16, 26, 78, 21
    };

    /**
     * Passed as the parameter codes to sendParamRequests and createParams, and read at fixed
     * positions by initValueTables.
     */
    int[] paramIdRes = {
        1644, 1592, 1598, 1645, 1599, 1643, 1642, 1538, 1540, 1619, 1537, 1617, 1616, 1540, 1538, 1625, 1547,
        1631, 1630, 1550, 1544, 1631, 1549, 1605, 1604, 1552, 1558, 1605, 1559, 1603, 1602, 1562, 1564, 1611, 1561,
        1609, 1608, 1564, 1562, 1713, 1763, 1719, 1718, 1766, 1760
    };

    /**
     * Parameter indexes currently shown, produced by mapParamIndices in clearSelection; every
     * group lookup and snapshot iterates this array.
     */
    int[] selectedIndexes;


    int[] paramCodes;
    /**
     * Holds the distinct group codes to poll, not display names; handleReply and onResume append
     * paramNames[currentIndex] to commandPrefix to form each request.
     */
    String paramNames[];
    /**
     * Indexed by parameter index, so it is sized to the largest selected index plus one and may
     * contain unused null slots.
     */
    DataSeries[] paramViews;
    ArrayList indexGroups;
    ParamAdapter paramAdapter;
    public String commandPrefix = "21";
    /**
     * Position in this array is the group number stored in groupOfParam; for example, group 2 is
     * requested with code "06".
     */
    public String[] groupCodes = { "04","02","06","09","08"};
    /**
     * Maps group code to its position in groupCodes; filled in onCreateView and used by
     * getIndexesForGroup to route a reply to its parameters.
     */
    HashMap groupIndexByCode = new HashMap();
    /**
     * Group number for each parameter index: 0 to 9 are group 0, 10 to 22 group 1, 23 to 27 group
     * 2, 28 to 36 group 3, and 37 to 44 group 4.
     */
    int groupOfParam[] = {0,0,0,0,0,0,0,0,0,0, 1,1,1,1,1,1,1,1,1,1,1,1,1, 2,2,2,2,2, 3,3,3,3,3,3,3,3,3, 4,4,4,4,4,4,4,4};

    /**
     * Position in paramNames of the group being polled; it wraps to 0 after the last group, and 0
     * marks the end of a full pass.
     */
    public int currentIndex = 0;

    /**
     * Collects each group code once, in first-seen order of selectedIndexes, so a group is polled
     * once per pass however many of its parameters are selected.
     */
    private void buildGroupList() {
        ArrayList groupCodeList = new ArrayList();
        for (int index : selectedIndexes) {
            int group_index = groupOfParam[index];
            String group_code = groupCodes[group_index];
            // Skipping duplicates keeps the polling cycle as short as the number of distinct
            // groups.
            if (!groupCodeList.contains(group_code)) {
                groupCodeList.add(group_code);
            }
        }
        // For example, selected indexes {3, 12, 5} give group codes {"04","02"}.
        paramNames = (String []) groupCodeList.toArray(new String[groupCodeList.size()]);
    }

    /**
     * Decodes only the selected parameters of the group named in the reply, writing numeric values
     * into values and text into each parameter's DataSeries.
     */
    @SuppressLint("DefaultLocale")
    private void parseResponse(String command) {
        // The first four characters carry the group code in characters 2 to 3, so a reply starting
        // "6104" resolves to group 0.
        int[] groupParams = getIndexesForGroup(command.substring(0, 4));
        for (int index : groupParams) {
            // sv stays the text passed to the DataSeries; the default case skips the update
            // entirely.
            String sv = "";
            try {
                int iv=0;
                // each parameter is decoded from its own byte offset in the group reply
                switch (index) {
                    case 0:
                        iv = parseHexInt(command,4,1,false);
                        // Scaled readings: a raw value of 125 gives 5.00.
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 1:
                        iv = parseHexInt(command,6,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 2:
                        iv = parseHexInt(command,10,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 3:
                        iv = parseHexInt(command,11,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 4:
                        iv = parseHexInt(command,12,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 5:
                        iv = parseHexInt(command,13,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 6:
                        iv = parseHexInt(command,30,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 7:
                        iv = parseHexInt(command,31,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 8:
                        iv = parseHexInt(command,16,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;
                    case 9:
                        iv = parseHexInt(command,17,1,false);
                        values[index] = 0.04f * iv;
                        sv =  String.format("%.2f", values[index]);
                        break;

                    // Flag parameters test one bit of a shared field; the value stored is 1 or 0,
                    // and label index 0 is used for a set bit.
                    case 10:
                        iv = parseHexInt(command,2,1,false);
                        // For example, a raw 0x09 has bit 0x08 set, so this gives 1, and case 11
                        // (bit 0x01) also gives 1.
                        values[index] = ((iv & 0x08) != 0) ? 1 : 0;
                        sv = ((iv & 0x08) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 11:
                        iv = parseHexInt(command,2,1,false);
                        values[index] = ((iv & 0x01) != 0) ? 1 : 0;
                        sv = ((iv & 0x01) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 12:
                        iv = parseHexInt(command,2,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 13:
                        iv = parseHexInt(command,2,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 14:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 15:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x08) != 0) ? 1 : 0;
                        sv = ((iv & 0x08) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    case 16:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    case 17:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x10) != 0) ? 1 : 0;
                        sv = ((iv & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;    
                    case 18:
                        iv = parseHexInt(command,11,1,false);
                        values[index] = iv;
                        // Only two exact codes map to a side; anything else shows the undefined
                        // label, while the raw code is still stored.
                        sv = (iv == 0x5A) ? DiagStrings.leftHandDrive : ((iv == 0xA5) ? DiagStrings.rightHandDrive : DiagStrings.indefined);
                        break;
                    case 19:
                        // Masking keeps two bits; a raw 0x25 becomes 0x20 and reads as closed, and
                        // 0x00 falls through to undefined.
                        iv = parseHexInt(command,13,1,false)& 0x30;
                        values[index] = iv;
                        sv = (iv == 0x10) ? DiagStrings.open : ( (iv == 0x20) ? DiagStrings.closed  : ( (iv == 0x30) ? DiagStrings.failure : DiagStrings.indefined));
                        break;        
                    case 20:
                        // Cases 20 to 22 share one field and read bit pairs 0x03, 0x0C and 0x30; a
                        // pair equal to zero or with both bits set shows absent.
                        iv = parseHexInt(command,14,1,false)& 0x03;
                        values[index] = iv;
                        sv = (iv == 0x01) ? DiagStrings.open : ( (iv == 0x02) ? DiagStrings.closed  : DiagStrings.absent);
                        break;
                    case 21:
                        iv = parseHexInt(command,14,1,false)& 0x0C;
                        values[index] = iv;
                        sv = (iv == 0x04) ? DiagStrings.open : ( (iv == 0x08) ? DiagStrings.closed  : DiagStrings.absent);
                        break;
                    case 22: 
                        iv = parseHexInt(command,14,1,false)& 0x30;
                        values[index] = iv;
                        sv = (iv == 0x10) ? DiagStrings.open : ( (iv == 0x20) ? DiagStrings.closed  : DiagStrings.absent);
                        break;
                    case 23:
                        iv = parseHexInt(command,9,1,false);
                        // One decimal place: a raw 57 gives 5.7.
                        values[index] = 0.1f * iv;
                        sv =  String.format("%.1f", values[index]);
                        break;
                    case 24:
                        iv = parseHexInt(command,10,1,false);
                        values[index] = iv;
                        sv = String.valueOf(iv);
                        break;
                    case 25:
                        iv = parseHexInt(command,11,1,false);
                        values[index] = iv;
                        sv = String.valueOf(iv);
                        break;
                    case 26:
                        // Step of 25: a raw 4 gives 100.
                        iv = parseHexInt(command,12,1,false)* 25;
                        values[index] = iv;
                        sv = String.valueOf(iv);
                        break;    
                    case 27:
                        iv = parseHexInt(command,13,1,false)* 25;
                        values[index] = iv;
                        sv = String.valueOf(iv);
                        break;        
                    
                    case 28:
                        iv = parseHexInt(command,2,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    case 29:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;    
                    case 30:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x08) != 0) ? 1 : 0;
                        sv = ((iv & 0x08) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    case 31:
                        iv = parseHexInt(command,4,1,false);
                        values[index] = ((iv & 0x01) != 0) ? 1 : 0;
                        sv = ((iv & 0x01) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    case 32:
                        iv = parseHexInt(command,4,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;     
                    case 33:
                        iv = parseHexInt(command,4,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;   
                        
                    case 34:
                        iv = parseHexInt(command,5,1,false);
                        values[index] = ((iv & 0x01) != 0) ? 1 : 0;
                        sv = ((iv & 0x01) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;
                    case 35:
                        iv = parseHexInt(command,5,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;     
                    case 36:
                        iv = parseHexInt(command,5,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        break;    
                        
                    case 37:
                        iv = parseHexInt(command,2,1,false);
                        values[index] = ((iv & 0x10) != 0) ? 1 : 0;
                        sv = ((iv & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 38:
                        iv = parseHexInt(command,2,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;    
                    case 39:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x04) != 0) ? 1 : 0;
                        sv = ((iv & 0x04) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 40:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x08) != 0) ? 1 : 0;
                        sv = ((iv & 0x08) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;    
                    case 41:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x01) != 0) ? 1 : 0;
                        sv = ((iv & 0x01) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 42:
                        iv = parseHexInt(command,3,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;   
                    case 43:
                        iv = parseHexInt(command,4,1,false);
                        values[index] = ((iv & 0x01) != 0) ? 1 : 0;
                        sv = ((iv & 0x01) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    case 44:
                        iv = parseHexInt(command,4,1,false);
                        values[index] = ((iv & 0x02) != 0) ? 1 : 0;
                        sv = ((iv & 0x02) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
                        break;
                    // An index that has no decoding skips the view update, so its display keeps
                    // its previous text.
                    default:
                        continue;
                }
                // paramViews is indexed by parameter index, which clearSelection sized to cover
                // every selected index.
                DataSeries dv = paramViews[index];
                dv.updateValues(sv);
            }
            catch(IndexOutOfBoundsException e) {
                continue;
            }
        }
    }

    /**
     * Fills errorCodes once, from fixed positions in the two tables, and leaves them as they are
     * on later view creations.
     */
    private void initValueTables() {
        if (errorCodes == null) {
            errorCodes = new int[2];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIndexes, 15,3);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIdRes, 19,6);
        }
    }
    /**
     * Returns, in selectedIndexes order, the selected parameters that belong to the group whose
     * code is in characters 2 onward of groupCode; the code must be present in groupIndexByCode.
     */
    public int[] getIndexesForGroup(String groupCode) {
        // get returns an Object, so the cast unboxes the stored Integer; groupIndexByCode must be
        // filled before any reply is parsed.
        int idx = (int) groupIndexByCode.get(groupCode.substring(2));
        ArrayList groupParams = new ArrayList();
        for (int index : selectedIndexes) {
            if (idx == groupOfParam[index]) groupParams.add(index);
        }
        // This local shadows the field; only the filtered result is returned.
        int[] selectedIndexes = new int[groupParams.size()];
        for (int i = 0; i < groupParams.size(); i++) {
            selectedIndexes[i] = (int) groupParams.get(i);
        }
        return selectedIndexes;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The host activity must implement ParamEventListener; the rethrown exception names the
            // activity.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Receives every reply while the fragment is active, updates state from it, and usually sends
     * the next poll request.
     */
    @Override
    public void handleReply(String response) {

        // In demo mode, a failed limit check drops the reply, so no further request goes out from
        // this path.
        if (Main.demoMode) {
            if (!checkDemoLimit()) {
                return;
            }
        }
        // A pending reload rebuilds the selection before this reply is processed.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        // Stays -1 for unframed replies; it is then replaced by the reply's own length.
        int msgLen = -1;
        if (response.contains(":")) {
            String clean = Main.normalizeFrame(response);
            // Two hex digits after the first character give a byte count, doubled into hex
            // characters: "08" gives 8 bytes, so 16 characters.
            msgLen = "0123456789ABCDEF".indexOf(clean.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(clean.charAt(2));
            msgLen *= 2;
            int headerLen = 3;
            // The header is three characters, or four when a space follows it, and is cut off
            // before prefix matching.
            if (clean.charAt(3) == ' ') headerLen = 4;
            response = clean.substring(headerLen);
        } else {
            if (response.contains("CAN ERROR")) { sender.onStatus(R.string.error_can); return; }
        }

        // Spaces are removed, so offsets in parseResponse count hex characters only.
        response = response.replace(" ", "");
        // A framed reply shorter than its declared length gets msgLen 0, so no prefix branch below
        // matches it.
        if(msgLen < 0) msgLen = response.length();
        else if (response.length() < msgLen) msgLen = 0;
        boolean acquired = true;
        // Poll replies are parsed only in connection state 15; in any other state they are
        // accepted without decoding, and polling continues.
        if ((msgLen > 3) && (response.substring(0, 2).equals("61"))) {
            if (Main.connectionState2 == 15) {
                acquired = handleReply2(response);
            }
            else acquired = true;
        }
        else if ((msgLen > 4) && (response.substring(0, 4).equals("7F21"))) {
            if (Main.connectionState2 == 15) {
                acquired = handleReply2(response);
            }
            else acquired = true;
        }
        else if ((msgLen > 2) && (response.substring(0, 2).equals("6F"))) {
            // These branches end a pending command so handleReply2 stops resending it.
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                handleResponse(response);
            }
        }
        else if ((msgLen > 4) && (response.substring(0, 4).equals("7F2F"))) {
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        }
        else if ((msgLen >= 2) && (response.substring(0, 2).equals("50"))) {
            pendingCommand = "";
            // Re-entering onIndexSelected with the checked item now takes the dialog path, because
            // isAutoDetecting was set when the command was queued.
            if (imMenu.getCheckedIM() != -1) onIndexSelected(imMenu.getCheckedIM());
        }
        else if ((msgLen > 4) && (response.substring(0, 4).equals("7F10"))) {
            pendingCommand = "";
            if (imMenu.getCheckedIM() != -1) onIndexSelected(imMenu.getCheckedIM());
        }
        // acquired is true unless handleReply2 just sent a pending command, so unmatched replies
        // still advance polling.
        if (acquired && (Main.connectionState2 != 0)) {
            // currentIndex 0 here means the last group of a pass was just handled, so the buffer
            // is complete.
            if (currentIndex == 0) {
                int seriesCount = 1 + selectedIndexes.length;
                float[] values2 = new float[seriesCount];
                // The row starts with the pass's timestamp from the last slot, followed by the
                // selected values in selectedIndexes order.
                values2[0] = values[values.length - 1];
                for (int i = 0; i < seriesCount - 1; i++) {
                    values2[i + 1] = values[selectedIndexes[i]];
                }
                FloatArrayUtil.addFloats(values2);
                for (int i = 0; i < values.length; i++) values[i] = 0;
                // Clears the buffer and stamps the new pass with seconds since Main.startTime, so
                // the next row carries the start time of its pass.
                values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;
            }
            // Requests the group at currentIndex, which handleReply2 has already advanced.
            sender.onData(commandPrefix + paramNames[currentIndex]);
        }
    }

    /**
     * Builds the group lookup before clearSelection, since polling starts inside clearSelection
     * and its replies need groupIndexByCode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container, no view and no state are created.
        if (container == null) return null;
        initValueTables();
        groupIndexByCode.clear();
        for (int i = 0; i < groupCodes.length; i++) {
            groupIndexByCode.put(groupCodes[i], i);
        }
        readPrefix = "2FC9";
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        clearSelection();
        return rootView;
    }

    /**
     * Looks up a description for each entry of paramIndexes, keyed as "param_" plus the paramIdRes
     * value at that position.
     */
    @Override
    public String[] getParamNames() {
        int[] indexes = paramIndexes;
        int[] resIds = paramIdRes;
        ArrayList paramNameList = new ArrayList();
        for (int index : indexes) {
            paramNameList.add(DiagStrings.getDescription("param_" + String.valueOf(resIds[index])));
        }
        String[] paramNamesC = new String[paramNameList.size()];
        for (int i = 0; i < paramNameList.size(); i++) {
            paramNamesC[i] = (String) paramNameList.get(i);
        }
        return paramNamesC;
    }

    /**
     * Rebuilds the whole selection in an order that matters: values and selectedIndexes first,
     * then the group list, then the polling reset and requests, then the views and adapter.
     */
    @Override
    public void clearSelection() {
        // When checkErrors fails, the previous selection, views and buffers are kept unchanged.
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        // Sized from paramIndexes with room left over; the last slot is reserved for the pass
        // timestamp used in handleReply.
        values = new float[maxOf(paramIndexes) + 2];
        selectedIndexes = this.mapParamIndices(paramIndexes);
        paramCodes = paramIdRes;
        buildGroupList();
        currentIndex = 0;
        sendParamRequests(selectedIndexes, paramCodes);

        // Sized to the largest selected index plus one so that parseResponse can index it directly
        // by parameter index.
        paramViews = new DataSeries[maxOf(selectedIndexes) + 1];
        indexGroups = this.createParams(selectedIndexes, paramCodes, paramViews);
        paramAdapter = new ParamAdapter(getActivity(), indexGroups);
        setListAdapter(paramAdapter);
        updateFontMenuTitle();
    }

    /**
     * Hides the two detection labels and restarts polling from the first group; when checkErrors
     * fails, an empty request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        currentIndex = 0;
        // paramNames must already be built by clearSelection, which runs from onCreateView before
        // resume.
        if(checkErrors()) sender.onData(commandPrefix + paramNames[currentIndex]);
        else sender.onData("");
    }

    /**
     * Either shows the dialog for an item or first queues the stored raw command and marks
     * detection in progress.
     */
    @Override
    public void onIndexSelected(int id) {
        // The dialog path replaces any open dialog with one for this item.
        if (Main.isAutoDetecting || Main.ebuRaw.isEmpty()) {
            removeImDialog();
            imMenu.setCheckedIM(id);
            showImDialog(id);
            return;
        }
        // The queued command is sent by handleReply2 in place of the next poll, and its reply
        // brings control back here through handleReply.
        pendingCommand = Main.ebuRaw;
        Main.isAutoDetecting = true;
        imMenu.setCheckedIM(id);
    }

    /**
     * Restores the label colors that onResume made transparent.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
        ((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
    }

    @Override
    public void onIndexCleared(int id) {
        imMenu.clearChecked();
        removeImDialog();
    }

    /**
     * Splits the item's command string on "N" and passes the parts to the on and off listeners,
     * and the close button reloads through ReloadClickListener.
     */
    public void showImDialog(final int id) {
        String s_act = imMenu.getItemCommand(id);
        String[] acts = s_act.split("N");
        LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.im_on_off, layout, false);
        dialogView.setBackgroundResource(Main.buttonBackground);
        ((TextView) dialogView.findViewById(R.id.nameIMselected)).setText(imMenu.getName(id));
        Button b = (Button) dialogView.findViewById(R.id.imButtonOn);
        b.setBackgroundResource(Main.buttonBackground);
        b.setOnClickListener(new SplitValueClickListener2(this,acts));
        b = (Button) dialogView.findViewById(R.id.imButtonOff);
        b.setBackgroundResource(Main.buttonBackground);
        b.setOnClickListener(new ParamSelectListener(this,acts));
        b = (Button) dialogView.findViewById(R.id.imButtonClose);
        b.setBackgroundResource(Main.buttonBackground);
        b.setOnClickListener(new ReloadClickListener(this));
        layout.addView(dialogView);
    }

    /**
     * Advances the polling cycle after a poll reply and returns false when a pending command was
     * sent instead, so handleReply skips its own request.
     */
    public boolean handleReply2(String response) {
        boolean acquired = true;
        String paramCode = response.substring(2, 4);
        // A reply for a group other than the one just requested is not decoded, but the cycle
        // still advances.
        if (paramCode.equals(paramNames[currentIndex])) {
            parseResponse(response);
        }
        // Cycles currentIndex through the groups; with codes {"04","02"}, the value goes 0, 1, 0,
        // and the return to 0 completes a pass.
        if (currentIndex < (paramNames.length - 1)) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }
        // The pending command is resent on each poll reply until a reply in handleReply clears it.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            acquired = false;
        }
        updateFontMenuTitle();
        // Refreshes the list so that the text just set on the DataSeries views appears.
        paramAdapter.refresh();
        return acquired;
    }
}
