/*
 * Polls one of five parameter groups from a control unit and lists the decoded values, using a
 * standard or a CAN variant of the request and reply format. onResume sends the first group key.
 * Each reply reaches handleReply, which strips CAN framing, passes control-command replies to
 * handleResponse and group replies to handleResponse11, and then requests the current key again
 * unless a handler already sent something. handleResponse11 decodes the reply, refreshes the
 * adapter, and then sends a queued command or moves to the group stored in selectedId.
 * clearSelection must build the item arrays and adapters before any reply is decoded.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.settings.ParameterTable;

/**
 * The five groups carry the button numbers 1, 2, 3, 5 and 7, but the numbered fields
 * (itemsGroup1..5, adapterGroup1..5, paramIndexes1..5) follow list order. So button 5 uses
 * itemsGroup4, adapterGroup4 and paramIndexes4, and button 7 uses the fifth set. itemIndex holds
 * the button number, and currentIndex holds the position in paramKeys.
 */
public class ParamListFragment extends FragmentParams {

    /**
     * Raised while onGroupChecked clears the other two radio groups, so their change callbacks
     * skip the clearing branch and the three groups do not keep clearing each other.
     */
    static boolean updatingGroups = false;
    /**
     * Set in clearSelection from Main.getProtocol(). When true, replies carry two extra leading
     * characters ("620001" instead of "6101"), and every decoder drops them before reading byte
     * offsets.
     */
    boolean useAltProtocol;
    /**
     * Row lists returned by createParams. Each one backs the ParamAdapter built next to it in
     * clearSelection.
     */
    ArrayList paramEntriesA, paramEntriesB, paramEntriesC, paramEntriesD, paramEntriesE;
    /**
     * Sized to the largest item index plus one, so an item index addresses its entry directly and
     * unused slots stay null. params points at whichever array is currently shown.
     */
    DataSeries[] itemsGroup1, itemsGroup2, itemsGroup3, itemsGroup4, itemsGroup5;
    /**
     * refresh() is called on the matching adapter after each decoded reply, so the list redraws
     * with the new values.
     */
    ParamAdapter adapterGroup1, adapterGroup2, adapterGroup3, adapterGroup4, adapterGroup5;
    /**
     * Rows of group buttons, shown or hidden as a page by applyScrollState.
     */
    RadioGroup radioGroupFirst, radioGroupSecond, radioGroupThird;
    /**
     * Static, so the chosen group survives recreation of the fragment. Only onGroupChecked writes
     * it, and the poll loop reads it to decide which group to request after each reply.
     */
    static int selectedId = R.id.buttonParam01;
    RadioButton buttonParam01View, buttonParam02View, buttonParam03View, buttonParam05View, buttonParam07View;
    Button scrollUpLeftButton, scrollDownLeftButton, scrollUpRightButton, scrollDownRightButton;
    /**
     * Paired with paramIndexes* and passed to createParams. For group 1 it also goes to
     * sendParamRequests.
     */
    int[] indexesGroup1, indexesGroup2, indexesGroup3, indexesGroup4, indexesGroup5;
    /**
     * The item indexes each group shows and decodes. The decoders loop over exactly these values
     * and ignore any index without a case.
     */
    int[] paramIndexes1, paramIndexes2, paramIndexes3, paramIndexes4, paramIndexes5;
    /**
     * Limit tables filled by loadSettings or initSettings. settingsSet1 to settingsSet3 go to
     * groups 1 to 3 and settingsSet4 to group 7. No table is assigned for group 5.
     */
    Object[][][] settingsSet1, settingsSet2, settingsSet3, settingsSet4;
    /**
     * For units 11, 13 and 14, clearSelection sizes values and builds paramIndexes1 from this
     * table, and getParamNames uses each entry as an index into dataA. initTables also passes it
     * to getArrayInt.
     */
    int[] codesA = {99, 48, 102, 63, 59, 108, 107, 109, 61, 114, 43, 39, 112, 119, 118, 43, 120, 34, 46, 122, 65, 64, 16, 70, 31, 27, 76, 75, 77, 29, 82, 11, 15, 91, 33,
            35, 117, 37, 113, 122, 47, 42, 49, 98, 48, 106, 103, 48, 55, 54, 105, 57, 101, 110, 59, 62, 1, 82, 6, 92, 85, 2, 9, 11, 88, 90, 3};
    /**
     * Group-1 table for unit 17, used the same way as codesA together with dataB.
     */
    int[] codesB = {100, 52, 101, 96, 63, 61, 50, 58, 104, 39, 115, 114, 34, 34, 47, 46, 124, 44, 124, 121, 23, 21, 27, 18, 64, 31, 72, 76, 27, 26, 8, 4, 90, 9, 33, 36, 113,
            115, 112, 127, 44, 124, 49, 55, 101, 103, 108, 99, 48, 96, 59, 61, 107, 105, 102, 105, 6, 86, 5, 3, 81, 83, 80, 95, 12, 92, 89, 92, 89, 91, 72, 71, 20};
    /**
     * Group-1 table for unit 18, used together with dataC.
     */
    int[] codesC = {50, 102, 61, 98, 61, 107, 111, 61, 62, 117, 45, 113, 35, 117, 125, 43, 43, 120, 38, 68, 20, 65, 65, 23, 24, 76, 19, 72, 27, 82, 87, 13, 14, 37, 123,
            34, 114, 42, 44, 123, 123, 53, 104, 54, 102, 54, 48, 103, 103, 63, 98, 56, 104, 60, 58, 81, 81, 1, 92, 2, 82, 10, 12, 91, 91, 93, 3, 10, 90, 18, 20, 67, 68, 19};
    /**
     * Item indexes of group 2 for every unit. It is paired with dataD.
     */
    int[] codesD = {119, 47, 126, 43, 64, 65, 23, 77, 19, 88, 8, 92, 90, 113, 36, 123, 34, 114, 42, 44, 31, 85, 11, 80};
    /**
     * Item indexes of group 3 for units 11, 13 and 14. It is paired with dataE.
     */
    int[] codesE = {50, 102, 61, 97, 50, 107, 110, 60, 63, 117, 43, 119, 32};
    /**
     * Item indexes of group 3 for units 17 and 18. dataF is paired with it for unit 17 and dataG
     * for unit 18.
     */
    int[] codesF = {103, 58, 96, 48, 101, 108, 58, 111, 106, 41, 118, 38, 119, 114, 41, 123, 127, 34, 120, 40};
    /**
     * Item indexes of the group on button 5 for every unit. It is paired with dataH.
     */
    int[] codesG = {57, 56, 58, 48, 51, 99, 52, 62, 49, 49, 57, 60, 106, 63, 55, 54, 40, 34, 37, 117, 38};
    /**
     * Item indexes of the group on button 7 for every unit. It is paired with dataI.
     */
    int[] codesH = {43, 45, 46, 43, 45, 125, 46, 36, 39, 39};
    /**
     * Becomes indexesGroup1 for units 11, 13 and 14. In getParamNames it is indexed by the entries
     * of codesA, so it must be longer than the largest codesA entry.
     */
    int[] dataA = {53, 98, 10, 246, 25, 53, 250, 53, 28, 231, 123, 98, 117, 50, 254, 98, 169, 49, 227, 53, 255, 251, 173, 181, 224, 98, 179, 224, 53, 177,
            101, 229, 183, 172, 50, 73, 237, 101, 232, 98, 182, 186, 238, 98, 185, 49, 248, 53, 169, 53, 24, 101, 49, 98, 53, 50, 200, 98, 42, 49, 130,
            53, 211, 53, 128, 101, 210, 98, 53, 50, 209, 135, 131, 214, 138, 220, 50, 53, 98, 101, 219, 137, 217, 223, 219, 141, 149, 192, 98, 53, 192,
            198, 213, 145, 196, 148, 194, 202, 53, 98, 209, 129, 155, 141, 200, 53, 153, 153, 49, 98};
    /**
     * Partner of codesB for unit 17, used as indexesGroup1 and for name lookup.
     */
    int[] dataB = {54, 98, 11, 166, 72, 98, 241, 51, 72, 224, 46, 97, 115, 98, 242, 51, 250, 98, 229, 97, 254, 172, 246, 227, 231, 98, 226, 179, 51, 177,
            57, 231, 227, 251, 100, 29, 188, 98, 224, 51, 181, 234, 191, 97, 239, 98, 163, 51, 173, 98, 30, 97, 51, 98, 57, 51, 203, 98, 43, 97,
            211, 98, 216, 51, 212, 98, 135, 97, 51, 98, 221, 214, 208, 133, 140, 136, 51, 98, 57, 51, 220, 278, 136, 140, 221, 141, 201, 194, 54, 98,
            150, 146, 132, 150, 204, 197, 193, 154, 100, 97, 135, 210, 192, 139, 204, 273, 159, 157, 51, 98, 332, 325, 321, 282, 285};
    /**
     * Partner of codesC for unit 18, used as indexesGroup1 and for name lookup.
     */
    int[] dataC = {56, 97, 9, 240, 26, 102, 255, 52, 70, 227, 44, 55, 33, 102, 252, 52, 244, 97, 231, 55, 172, 168, 248, 228, 233, 97, 224, 229, 97, 181,
            55, 224, 237, 248, 102, 75, 238, 102, 238, 52, 187, 233, 189, 55, 189, 102, 173, 52, 163, 97, 28, 55, 97, 102, 55, 52, 197, 97, 41, 55,
            129, 102, 214, 52, 218, 97, 133, 55, 97, 102, 211, 209, 222, 134, 142, 222, 97, 102, 55, 52, 210, 277, 138, 218, 143, 137, 199, 197, 56, 97,
            148, 196, 214, 146, 194, 194, 207, 153, 102, 55, 213, 214, 206, 140, 194, 274, 157, 203, 97, 102, 322, 322, 335, 281, 287, 55, 820, 102, 865};
    /**
     * Group-2 partner table for every unit, handed to createParams with codesD.
     */
    int[] dataD = {49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 205, 99, 101, 49, 157, 53, 50, 51, 355, 101, 49, 98,
            308, 50, 51, 99, 246, 49, 246, 53, 167, 51, 245, 101, 307, 98, 53, 50, 317, 99, 362, 49, 370, 53, 291, 51, 99, 101, 49, 98, 53, 50,
            304, 359, 352, 311, 357, 317, 315, 51, 99, 101, 315, 361, 313, 319, 51};
    int[] dataE = {55, 102, 100, 55, 301, 369, 53, 372, 55, 369, 48, 381, 57, 381, 53, 376, 300, 102, 300, 376, 57, 378, 53};
    int[] dataF = {49, 55, 50, 98, 369, 300, 100, 291, 49, 288, 102, 296, 101, 288, 100, 303, 298, 55, 378, 301, 101, 295, 100, 2179, 2182, 2191, 2271, 2186, 2270, 2181};
    int[] dataG = {50, 49, 99, 52, 292, 279, 57, 292, 49, 288, 102, 296, 101, 288, 50, 299, 300, 102, 300, 376, 57, 300, 49, 2177, 2257, 2184, 2268, 2179, 2185, 2189};
    int[] dataH = {860, 778, 863, 863, 856, 790, 833, 837, 789, 838, 836, 833, 785, 840, 846, 796, 841, 845, 842, 792, 847};
    int[] dataI = {49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 300, 99, 325, 49, 323, 53, 272, 51, 320, 321, 276, 324, 274, 282};
    /**
     * Request strings sent through sender.onData in the standard format, one per group and chosen
     * by currentIndex.
     */
    public String[] paramKeysA = {"2101", "2102", "2103", "2107", "2105"};
    /**
     * The CAN-format request strings, in the same order as paramKeysA.
     */
    public String[] paramKeysB = {"220001", "220002", "220003", "220007", "220005"};
    /**
     * Swapped by protocol in onCreateView and onResume. Positions follow key order, not group number: positions 3
     * and 4 hold groups 7 and 5.
     */
    public String[] paramKeys = paramKeysA;
    /**
     * Control-command prefixes, chosen together with paramKeys. handleReply builds the "00" variant
     * from them.
     */
    public String prefixA = "30";
    /**
     * Prefix used when useAltProtocol is true. Its two extra characters match the wider "6F00"
     * header that handleReply checks.
     */
    public String prefixB = "2F00";
    /**
     * currentIndex selects the key to send: 0, 1, 2, 3 and 4 map to groups 1, 2, 3, 7 and 5.
     * responseLength is set per reply in handleReply and gates every header comparison there.
     */
    int currentIndex = 0, responseLength = 0;
    // visibility bits of the three radio groups: 4 = first, 2 = second, 1 = third
    static int scrollState = 6;

    /**
     * Sets rangeIndex from a group-1 reply. The value is 1 when the two-byte value at byte 6 is
     * zero and bit 0 of byte 54 is clear. It is 2 when the value is nonzero and the bit is set. It
     * is 3 when the value is nonzero, the bit is clear and the value lies inside the min/max of
     * settingsSet1[6][3], or either bound is missing. It is 4 when the value is outside those
     * bounds or the reply is too short. A zero value with the bit set leaves rangeIndex unchanged.
     */
    private void checkRange(String dataString) {
        // r holds the status byte and t the scaled reading. Both keep their zero start values only
        // if the reply is too short, and then rangeIndex is already 4.
        int flag = 0, r = 0;
        float t = 0.0f;

        // Drops the two extra CAN characters so that byte 6 and byte 54 line up with the standard
        // layout.
        if (useAltProtocol) {
            dataString = dataString.substring(2);
        }

        // At two hex characters per byte, 110 characters cover bytes 0 to 54, the last byte read
        // here.
        if (dataString.length() < 110) {
            rangeIndex = 4;
        } else {
            try {
                r = parseHexInt(dataString, 54, 1, false);
                // Quarter units: a raw two-byte value of 400 gives t = 100.0.
                t = (float) (25 * parseHexInt(dataString, 6, 2, false)) / 100.0f;
            } catch (IndexOutOfBoundsException e) {
                rangeIndex = 4;
                return;
            }

            // Only bit 0 of byte 54 matters. The same bit is shown as item 90 in updateValues.
            if ((r & 1) == 0) {
                flag = 0;
            } else {
                flag = 1;
            }

            if (t == 0.0f && flag == 0) {
                rangeIndex = 1;
            } else if (t > 0.0f && flag == 0) {
                // A missing bound counts as in range. The limits are cast to Float, so the table
                // entries must be Float objects. For example, with bounds 80 and 120, t = 100
                // gives 3 and t = 130 gives 4.
                if (settingsSet1[6][3][minSlot] == null || settingsSet1[6][3][maxSlot] == null || (t >= (Float) settingsSet1[6][3][minSlot] && t <= (Float) settingsSet1[6][3][maxSlot])) {
                    rangeIndex = 3;
                } else {
                    rangeIndex = 4;
                }
            } else if (t > 0.0f && flag != 0) {
                rangeIndex = 2;
            }
        }
    }

    /**
     * Fills errorCodes once. The null check skips every later call, so the 17 entries come from
     * the first call only. Each entry is a getArrayInt result over one of the tables above, with
     * two numeric arguments per table.
     */
    private void initTables() {
        if (errorCodes == null) {
            errorCodes = new int[17];
            errorCodes[0] = getArrayInt(MainApp.getAppContext(), codesA, 42, 7);
            errorCodes[1] = getArrayInt(MainApp.getAppContext(), codesB, 32, 8);
            errorCodes[2] = getArrayInt(MainApp.getAppContext(), codesC, 15, 8);
            errorCodes[3] = getArrayInt(MainApp.getAppContext(), codesD, 16, 7);
            errorCodes[4] = getArrayInt(MainApp.getAppContext(), codesE, 15, 8);
            errorCodes[5] = getArrayInt(MainApp.getAppContext(), codesF, 16, 8);
            errorCodes[6] = getArrayInt(MainApp.getAppContext(), codesG, 5, 7);
            errorCodes[7] = getArrayInt(MainApp.getAppContext(), codesH, 5, 7);
            errorCodes[8] = getArrayInt(MainApp.getAppContext(), dataA, 19, 7);
            errorCodes[9] = getArrayInt(MainApp.getAppContext(), dataB, 39, 8);
            errorCodes[10] = getArrayInt(MainApp.getAppContext(), dataC, 30, 8);
            errorCodes[11] = getArrayInt(MainApp.getAppContext(), dataD, 22, 7);
            errorCodes[12] = getArrayInt(MainApp.getAppContext(), dataE, 13, 8);
            errorCodes[13] = getArrayInt(MainApp.getAppContext(), dataF, 12, 8);
            errorCodes[14] = getArrayInt(MainApp.getAppContext(), dataG, 11, 7);
            errorCodes[15] = getArrayInt(MainApp.getAppContext(), dataH, 9, 7);
            errorCodes[16] = getArrayInt(MainApp.getAppContext(), dataI, 22, 7);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onScrollClick(int paramInt) {
        switch (paramInt) {
            case R.id.buttonScrollDownL:
            case R.id.buttonScrollDownR:
                scrollPage(false);
                break;
            case R.id.buttonScrollUpL:
            case R.id.buttonScrollUpR:
                scrollPage(true);
                break;
        }
    }

    /**
     * Reads the four limit tables saved for this unit. If the read fails or the file
     * holds another type, at least one table may stay null; defaults are then built and written
     * back over the file. Tables loaded on an earlier call stay as they were when the read fails.
     * With no file, defaults are used but nothing is written.
     */
    public void loadSettings() {
        // One file per unit number, so switching Main.selectedUnit loads a different table set.
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
        if (file.exists()) {
            try (FileInputStream fileinputstream = new FileInputStream(file)) {
                ObjectInputStream objectinputstream = new ObjectInputStream(fileinputstream);
                Object obj = objectinputstream.readObject();
                // Any other object type is ignored, and the four fields keep whatever they held
                // before.
                if (obj instanceof ParameterTable) {
                    ParameterTable table = (ParameterTable) obj;
                    settingsSet1 = table.getValues();
                    settingsSet2 = table.getRanges();
                    settingsSet3 = table.getFlags();
                    settingsSet4 = table.getLimits();
                }
                // The inner stream is closed by hand. The try-with-resources block then closes the
                // file stream as well.
                objectinputstream.close();
            } catch (ClassNotFoundException | IOException classnotfoundexception) {
                classnotfoundexception.printStackTrace();
            }
            // Still null after a failed or foreign read, or on the first call when the file held
            // no table. The tables are then rebuilt from defaults.
            if (settingsSet1 == null || settingsSet2 == null || settingsSet3 == null || settingsSet4 == null) {
                initSettings();
                // Opening the stream truncates the existing file, so a failed write below can
                // leave it empty or partial.
                try (FileOutputStream fileoutputstream = new FileOutputStream(file)) {
                    ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
                    ParameterTable table = new ParameterTable();
                    table.setValues(settingsSet1);
                    table.setRanges(settingsSet2);
                    table.setFlags(settingsSet3);
                    table.setLimits(settingsSet4);
                    objectoutputstream.writeObject(table);
                    objectoutputstream.flush();
                    objectoutputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            initSettings();
        }
    }

    /**
     * Handles a positive (or negative) answer to a parameter group request.
     * Returns true when the current group has to be requested again by the caller.
     */
    @SuppressLint("NonConstantResourceId")
    public boolean handleResponse11(String dataString) {
        // Stays true unless this method sends something itself. handleReply then re-sends
        // paramKeys[currentIndex].
        boolean resend = true;
        // The five group blocks below use sequential if statements, but their reply prefixes
        // exclude each other, so at most one block runs per reply. A reply for a group other than
        // itemIndex only sets currentIndex back to the shown group, so the caller requests that
        // group again. For example, with itemIndex 3 and a "6101" reply, currentIndex becomes 2
        // and handleReply sends paramKeys[2].
        if (dataString.substring(0, (useAltProtocol ? 6 : 4)).equals((useAltProtocol ? "620001" : "6101"))) {
            // This runs before the itemIndex test, so a group-1 reply updates rangeIndex even
            // while another group is shown.
            if (Main.onTolerances) {
                checkRange(dataString);
            }
            if (itemIndex == 1) {
                // limits must point at this group's table before decoding, because showFloat and
                // showFlag check each value against it.
                limits = settingsSet1;
                updateValues(dataString);
                adapterGroup1.refresh();
                // A queued control command is sent instead of the next group request. Polling
                // resumes when its reply comes back through handleReply.
                if (!(pendingCommand.length() == 0)) {
                    sender.onData(pendingCommand);
                    resend = false;
                } else {
                    // There is no case for button 1 here. While group 1 stays selected, resend
                    // remains true and handleReply requests paramKeys[0] again. Picking another
                    // button takes effect at this point, on the next group-1 reply.
                    switch (selectedId) {
                        case R.id.buttonParam02:
                            params = itemsGroup2;
                            setListAdapter(adapterGroup2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = settingsSet2;
                            currentIndex = 1;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam03:
                            params = itemsGroup3;
                            setListAdapter(adapterGroup3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = settingsSet3;
                            currentIndex = 2;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        // The group on button 5 has no limit table, so limits is not reassigned in
                        // this branch.
                        case R.id.buttonParam05:
                            params = itemsGroup4;
                            setListAdapter(adapterGroup4);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            currentIndex = 4;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam07:
                            params = itemsGroup5;
                            setListAdapter(adapterGroup5);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = settingsSet4;
                            currentIndex = 3;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                    }
                }
            } else if (itemIndex == 2) {
                // Reply for group 1 while another group is shown: nothing is decoded and the loop
                // returns to the shown group.
                currentIndex = 1;
            } else if (itemIndex == 3) {
                currentIndex = 2;
            } else if (itemIndex == 5) {
                currentIndex = 4;
            } else if (itemIndex == 7) {
                currentIndex = 3;
            }
        }
        if (dataString.substring(0, (useAltProtocol ? 6 : 4)).equals((useAltProtocol ? "620002" : "6102"))) {
            if (itemIndex == 2) {
                limits = settingsSet2;
                handleResponse2(dataString);
                adapterGroup2.refresh();
                if (!(pendingCommand.length() == 0)) {
                    sender.onData(pendingCommand);
                    resend = false;
                } else {
                    switch (selectedId) {
                        case R.id.buttonParam01:
                            params = itemsGroup1;
                            setListAdapter(adapterGroup1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = settingsSet1;
                            currentIndex = 0;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        // The group stays on button 2. With tolerances on, a group-1 key is sent
                        // in between, so checkRange sees fresh data. That reply lands in the first
                        // block with itemIndex 2, sets currentIndex to 1 and puts polling back on
                        // group 2. With tolerances off, no case applies and group 2 is simply
                        // requested again.
                        case R.id.buttonParam02:
                            if (Main.onTolerances) {
                                currentIndex = 0;
                                sender.onData(paramKeys[currentIndex]);
                                resend = false;
                            }
                            break;
                        case R.id.buttonParam03:
                            params = itemsGroup3;
                            setListAdapter(adapterGroup3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = settingsSet3;
                            currentIndex = 2;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam05:
                            params = itemsGroup4;
                            setListAdapter(adapterGroup4);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            currentIndex = 4;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam07:
                            params = itemsGroup5;
                            setListAdapter(adapterGroup5);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = settingsSet4;
                            currentIndex = 3;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                currentIndex = 0;
            } else if (itemIndex == 3) {
                currentIndex = 2;
            } else if (itemIndex == 5) {
                currentIndex = 4;
            } else if (itemIndex == 7) {
                currentIndex = 3;
            }
        }
        if (dataString.substring(0, (useAltProtocol ? 6 : 4)).equals((useAltProtocol ? "620003" : "6103"))) {
            if (itemIndex == 3) {
                limits = settingsSet3;
                handleResponse3(dataString);
                adapterGroup3.refresh();
                if (!(pendingCommand.length() == 0)) {
                    sender.onData(pendingCommand);
                    resend = false;
                } else {
                    switch (selectedId) {
                        case R.id.buttonParam01:
                            params = itemsGroup1;
                            setListAdapter(adapterGroup1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = settingsSet1;
                            currentIndex = 0;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam02:
                            params = itemsGroup2;
                            setListAdapter(adapterGroup2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = settingsSet2;
                            currentIndex = 1;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam03:
                            // Same interleaving as for group 2: a group-1 read is slipped in so
                            // the range check stays current while group 3 is shown.
                            if (Main.onTolerances) {
                                currentIndex = 0;
                                sender.onData(paramKeys[currentIndex]);
                                resend = false;
                            }
                            break;
                        case R.id.buttonParam05:
                            params = itemsGroup4;
                            setListAdapter(adapterGroup4);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            currentIndex = 4;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam07:
                            params = itemsGroup5;
                            setListAdapter(adapterGroup5);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = settingsSet4;
                            currentIndex = 3;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                currentIndex = 0;
            } else if (itemIndex == 2) {
                currentIndex = 1;
            } else if (itemIndex == 5) {
                currentIndex = 4;
            } else if (itemIndex == 7) {
                currentIndex = 3;
            }
        }
        if (dataString.substring(0, (useAltProtocol ? 6 : 4)).equals((useAltProtocol ? "620005" : "6105"))) {
            if (itemIndex == 5) {
                // No limits assignment and no checkRange call for this group, so any tolerance
                // check uses whatever table limits already holds.
                handleResponse5(dataString);
                adapterGroup4.refresh();
                if (!(pendingCommand.length() == 0)) {
                    sender.onData(pendingCommand);
                    resend = false;
                } else {
                    // There is no case for button 5, so the group is re-requested through the
                    // caller while it stays selected. Tolerance interleaving does not happen for
                    // this group.
                    switch (selectedId) {
                        case R.id.buttonParam07:
                            params = itemsGroup5;
                            setListAdapter(adapterGroup5);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = settingsSet4;
                            currentIndex = 3;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam01:
                            params = itemsGroup1;
                            setListAdapter(adapterGroup1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = settingsSet1;
                            currentIndex = 0;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam02:
                            params = itemsGroup2;
                            setListAdapter(adapterGroup2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = settingsSet2;
                            currentIndex = 1;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam03:
                            params = itemsGroup3;
                            setListAdapter(adapterGroup3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = settingsSet3;
                            currentIndex = 2;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                currentIndex = 0;
            } else if (itemIndex == 2) {
                currentIndex = 1;
            } else if (itemIndex == 3) {
                currentIndex = 2;
            } else if (itemIndex == 7) {
                currentIndex = 3;
            }
        }
        if (dataString.substring(0, (useAltProtocol ? 6 : 4)).equals((useAltProtocol ? "620007" : "6107"))) {
            if (itemIndex == 7) {
                limits = settingsSet4;
                handleResponse7(dataString);
                adapterGroup5.refresh();
                if (!(pendingCommand.length() == 0)) {
                    sender.onData(pendingCommand);
                    resend = false;
                } else {
                    switch (selectedId) {
                        case R.id.buttonParam01:
                            params = itemsGroup1;
                            setListAdapter(adapterGroup1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = settingsSet1;
                            currentIndex = 0;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam02:
                            params = itemsGroup2;
                            setListAdapter(adapterGroup2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = settingsSet2;
                            currentIndex = 1;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam03:
                            params = itemsGroup3;
                            setListAdapter(adapterGroup3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = settingsSet3;
                            currentIndex = 2;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam05:
                            params = itemsGroup4;
                            setListAdapter(adapterGroup4);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            currentIndex = 4;
                            sender.onData(paramKeys[currentIndex]);
                            resend = false;
                            break;
                        case R.id.buttonParam07:
                            // The group on button 7 also interleaves a group-1 read when
                            // tolerances are on, like groups 2 and 3.
                            if (Main.onTolerances) {
                                currentIndex = 0;
                                sender.onData(paramKeys[currentIndex]);
                                resend = false;
                            }
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                currentIndex = 0;
            } else if (itemIndex == 2) {
                currentIndex = 1;
            } else if (itemIndex == 3) {
                currentIndex = 2;
            } else if (itemIndex == 5) {
                currentIndex = 4;
            }
        }
        // Negative reply to a group read. All four characters are compared in both modes. A queued
        // command goes first. Otherwise the selected group is requested again, and the adapter is
        // only swapped when the group actually changes. Each case returns false because it already
        // sent a key. An unmatched selectedId falls through with resend unchanged.
        if (dataString.substring(0, 4).equals(useAltProtocol ? "7F22" : "7F21")) {
            if (!(pendingCommand.length() == 0)) {
                sender.onData(pendingCommand);
                return false;
            }
            switch (selectedId) {
                case R.id.buttonParam01:
                    if (itemIndex != 1) {
                        params = itemsGroup1;
                        setListAdapter(adapterGroup1);
                    }
                    updateFontMenuTitle();
                    itemIndex = 1;
                    limits = settingsSet1;
                    currentIndex = 0;
                    sender.onData(paramKeys[currentIndex]);
                    return false;
                case R.id.buttonParam02:
                    if (itemIndex != 2) {
                        params = itemsGroup2;
                        setListAdapter(adapterGroup2);
                    }
                    updateFontMenuTitle();
                    itemIndex = 2;
                    limits = settingsSet2;
                    currentIndex = 1;
                    sender.onData(paramKeys[currentIndex]);
                    return false;
                case R.id.buttonParam03:
                    if (itemIndex != 3) {
                        params = itemsGroup3;
                        setListAdapter(adapterGroup3);
                    }
                    updateFontMenuTitle();
                    itemIndex = 3;
                    limits = settingsSet3;
                    currentIndex = 2;
                    sender.onData(paramKeys[currentIndex]);
                    return false;
                case R.id.buttonParam05:
                    if (itemIndex != 5) {
                        params = itemsGroup4;
                        setListAdapter(adapterGroup4);
                    }
                    updateFontMenuTitle();
                    itemIndex = 5;
                    currentIndex = 4;
                    sender.onData(paramKeys[currentIndex]);
                    return false;
                case R.id.buttonParam07:
                    if (itemIndex != 7) {
                        params = itemsGroup5;
                        setListAdapter(adapterGroup5);
                    }
                    updateFontMenuTitle();
                    itemIndex = 7;
                    limits = settingsSet4;
                    currentIndex = 3;
                    sender.onData(paramKeys[currentIndex]);
                    return false;
                default:
                    break;
            }
        }
        return resend;
    }

    /**
     * The host activity must implement ParamEventListener. The long-click listener is only
     * attached while the list is visible (0 is View.VISIBLE).
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        // sender must be set before anything else runs, because every reply path sends through it.
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(bundle);
        View view = getActivity().findViewById(android.R.id.list);
        // Visibility 0 is View.VISIBLE. A hidden or missing list gets no long-click handler.
        if (view != null && view.getVisibility() == 0) {
            getListView().setOnItemLongClickListener(new ItemLongClickListener7(this));
        }
    }

    public void scrollPage(boolean up) {
        // Packs the current visibility into three bits: 4 for the first group, 2 for the second, 1
        // for the third.
        int visible = (radioGroupFirst.getVisibility() == 0 ? 4 : 0)
                + (radioGroupSecond.getVisibility() == 0 ? 2 : 0)
                + (radioGroupThird.getVisibility() == 0 ? 1 : 0);
        // Shifting moves the window by one row. Starting from the default 6 (first and second
        // visible), down gives 3 (second and third) and up from 3 gives 6 again. applyScrollState
        // disables up while bit 4 is set and down while bit 1 is set.
        scrollState = up ? visible << 1 : visible >> 1;
        applyScrollState();
    }

    public void applyScrollState() {
        // 0 is View.VISIBLE and 8 is View.GONE.
        radioGroupFirst.setVisibility((scrollState & 4) != 0 ? 0 : 8);
        radioGroupSecond.setVisibility((scrollState & 2) != 0 ? 0 : 8);
        radioGroupThird.setVisibility((scrollState & 1) != 0 ? 0 : 8);
        scrollUpLeftButton.setEnabled((scrollState & 4) == 0);
        scrollUpRightButton.setEnabled((scrollState & 4) == 0);
        scrollDownLeftButton.setEnabled((scrollState & 1) == 0);
        scrollDownRightButton.setEnabled((scrollState & 1) == 0);
    }

    @Override
    public void handleReply(String s) {
        // paramsLoaded makes the next reply rebuild all groups through clearSelection, once,
        // before the reply is handled.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        boolean resend = true;
        int length;
        if (useAltProtocol) {
            // A line containing ":" is treated as a CAN frame. Characters 1 and 2 give the payload
            // size in bytes as hex, and it is doubled to count hex characters. For example, "10"
            // gives 16 bytes, or 32 characters. The payload starts at index 4 if character 3 is a
            // space, otherwise at index 3.
            if (s.contains(":")) {
                // CAN line: the header holds the payload length in bytes
                String line = Main.normalizeFrame(s);
                length = ("0123456789ABCDEF".indexOf(line.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(line.charAt(2))) * 2;
                s = line.substring(line.charAt(3) == ' ' ? 4 : 3);
            } else {
                // A CAN line with no ":" is read as plain text. A "CAN ERROR" report shows a
                // status message and ends processing without re-sending a request.
                if (s.contains("CAN ERROR")) {
                    sender.onStatus(R.string.error_can);
                    return;
                }
                length = -1;
            }
        } else {
            length = -1;
        }
        String data = s.replace(" ", "");
        // -1 means the whole string counts. A CAN payload shorter than its header announced gives
        // 0, so every header test below fails, nothing is decoded, and the current key is simply
        // sent again.
        if (length < 0) {
            responseLength = data.length();
        } else if (data.length() < length) {
            responseLength = 0;
        } else {
            responseLength = length;
        }
        // Positive reply to a group read. It is only decoded when connectionState2 is 15; in any
        // other nonzero state the current key is simply sent again.
        if (responseLength > 4 && data.substring(0, useAltProtocol ? 4 : 3).equals(useAltProtocol ? "6200" : "610")) {
            if (Main.connectionState2 == 15) {
                resend = handleResponse11(data);
            }
        } else if (responseLength <= 4 || !data.substring(0, 4).equals(useAltProtocol ? "7F22" : "7F21")) {
            int headerLength = useAltProtocol ? 4 : 2;
            // Positive reply to a control command. The pending command is dropped before decoding
            // even when connectionState2 is not 15. The alternate reply loses two characters so its
            // header length matches the standard one.
            if (responseLength > headerLength && data.substring(0, headerLength).equals(useAltProtocol ? "6F00" : "70")) {
                pendingCommand = "";
                if (Main.connectionState2 == 15) {
                    handleResponse(useAltProtocol ? data.substring(2) : data);
                }
            } else if (responseLength > 4 && data.substring(0, 4).equals(useAltProtocol ? "7F2F" : "7F30")) {
                // A control command was refused. Any open command dialog is removed.
                View view = getActivity().findViewById(R.id.im_dialog_layout);
                if (view != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                int start = useAltProtocol ? 4 : 2;
                int end = useAltProtocol ? 6 : 4;
                // On the first refusal, pendingCommand is rebuilt as readPrefix plus its
                // characters start..end plus "00", and it goes out again after the next group
                // reply. If that form is refused too, the menu item named by the characters just
                // before the final "00" is reset and the command is dropped. For example, in
                // standard mode "301203" becomes "301200", and a second refusal resets item "12".
                if (pendingCommand.equals(readPrefix + pendingCommand.substring(start, end) + "00")) {
                    int item = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
                    imMenu.setActive(item, false);
                    imMenu.setItemPending(item, false);
                    pendingCommand = "";
                } else {
                    pendingCommand = readPrefix + pendingCommand.substring(start, end) + "00";
                }
                // Both outcomes show the same toast.
                Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
            }
        } else if (Main.connectionState2 == 15) {
            resend = handleResponse11(data);
        }
        // Keeps the poll loop going: unless a handler already sent something, the current group
        // key is requested again. Nothing is sent when connectionState2 is 0.
        if (resend && Main.connectionState2 != 0) {
            sender.onData(paramKeys[currentIndex]);
        }
    }

    /**
     * Formats and shows a value. The status is only computed with tolerances on, and values
     * is not touched.
     */
    private void showFloat(int index, float value, String format) {
        params[index].updateValues(String.format(format, Float.valueOf(value)));
        if (Main.onTolerances) {
            params[index].setIndex(checkFloatLimit(index, value));
        }
    }

    /**
     * The int is widened to float for the limit check, so checkFloatLimit covers integer items as
     * well.
     */
    private void showInt(int index, int value) {
        params[index].updateValues(String.valueOf(value));
        if (Main.onTolerances) {
            params[index].setIndex(checkFloatLimit(index, value));
        }
    }

    /**
     * Index 0 of yesNoLabels is shown when the bit is set, and index 1 when it is clear.
     */
    private void showFlag(int index, boolean set) {
        params[index].updateValues(set ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
        if (Main.onTolerances) {
            params[index].setIndex(checkBoolLimit(index, set));
        }
    }

    /**
     * The store variants also write values, which updateValues logs one reply later. The show
     * variants only update the display.
     */
    private void storeFloat(int index, float value, String format) {
        values[index] = value;
        showFloat(index, value, format);
    }

    private void storeInt(int index, int value) {
        values[index] = value;
        showInt(index, value);
    }

    private void storeFlag(int index, boolean set) {
        // Flags are logged as 1 or 0.
        values[index] = set ? 1 : 0;
        showFlag(index, set);
    }

    /**
     * Decodes a group-1 reply into values and the display. For most items the byte offset
     * equals the item index. Flags share status bytes 51 to 55 and 60, one bit each.
     */
    @SuppressLint("DefaultLocale")
    public void updateValues(String s) {
        // log the previous sample: timestamp first, then the values of this group
        int count = paramIndexes1.length + 1;
        float[] snapshot = new float[count];
        // The last slot of values holds the sample time, so each logged row is [time,
        // values in paramIndexes1 order].
        snapshot[0] = values[values.length - 1];
        for (int k = 0; k < count - 1; k++) {
            snapshot[k + 1] = values[paramIndexes1[k]];
        }
        // The row logged here belongs to the previous reply, so the first call logs the
        // zero-filled start state.
        FloatArrayUtil.addFloats(snapshot);
        // Zeroing first means an item that a short reply cannot fill is logged as 0 on the next
        // call, while its display keeps the old text.
        Arrays.fill(values, 0.0F);
        // Seconds since Main.startTime, written into the last slot. clearSelection sizes values
        // one larger than the highest item index to leave room for it.
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0F;
        String data;
        if (useAltProtocol) {
            data = s.substring(2);
        } else {
            data = s;
        }
        // Each item is decoded on its own, so a reply that ends early only skips the items past
        // its end.
        for (int i : paramIndexes1) {
            try {
                switch (i) {
                    case 2:
                        storeInt(i, parseHexInt(data, 2, 1, false));
                        break;
                    case 3:
                        storeFloat(i, parseHexInt(data, 3, 1, false) / 10.0F, "%.2f");
                        break;
                    case 4:
                        // Two-byte value times 0.75 minus 48. For example, raw 200 gives 150 − 48
                        // = 102.0.
                        storeFloat(i, parseHexInt(data, 4, 2, false) * 75.0F / 100.0F - 48.0F, "%.1f");
                        break;
                    case 6:
                        storeFloat(i, parseHexInt(data, 6, 2, false) * 25.0F / 100.0F, "%.1f");
                        break;
                    case 8:
                        storeFloat(i, parseHexInt(data, 8, 1, false) * 125.0F / 100.0F, "%.1f");
                        break;
                    case 9:
                        // Same 0.75 scale as item 8, but parseHexInt is called with its last
                        // argument set to true.
                        storeFloat(i, parseHexInt(data, 9, 1, true) * 75.0F / 100.0F, "%.1f");
                        break;
                    case 10:
                        // Raw 1000 gives 1000 × 634 / 100000 = 6.34.
                        storeFloat(i, parseHexInt(data, 10, 2, false) * 634.0F / 100000.0F, "%.2f");
                        break;
                    case 12:
                        storeFloat(i, parseHexInt(data, 12, 2, false) * 100.0F / 4096.0F, "%.1f");
                        break;
                    case 14:
                        storeFloat(i, parseHexInt(data, 14, 2, false) * 100.0F / 65536.0F, "%.1f");
                        break;
                    case 16:
                        storeFloat(i, parseHexInt(data, 16, 2, false) * 75.0F / 3200.0F, "%.1f");
                        break;
                    case 18:
                        storeFloat(i, parseHexInt(data, 18, 2, false) / 10.0F, "%.1f");
                        break;
                    case 20:
                        // Offset by one half: raw 128 gives 0.5 + 0.5 = 1.00, and the range runs
                        // from 0.50 up to just under 1.50.
                        storeFloat(i, parseHexInt(data, 20, 1, false) / 256.0F + 0.5F, "%.2f");
                        break;
                    case 21:
                        storeFloat(i, parseHexInt(data, 21, 1, false) / 200.0F, "%.2f");
                        break;
                    case 22:
                        storeFloat(i, parseHexInt(data, 22, 1, false) / 100.0F, "%.2f");
                        break;
                    case 23:
                        storeFloat(i, parseHexInt(data, 23, 1, false) / 200.0F, "%.2f");
                        break;
                    case 24:
                        storeFloat(i, parseHexInt(data, 24, 2, false) / 32768.0F, "%.2f");
                        break;
                    case 26:
                        storeFloat(i, parseHexInt(data, 26, 1, false) / 64.0F, "%.2f");
                        break;
                    case 27:
                        storeFloat(i, parseHexInt(data, 27, 2, true) * 4.0F / 10000.0F, "%.2f");
                        break;
                    case 29:
                        storeFloat(i, parseHexInt(data, 29, 2, false) / 32768.0F, "%.2f");
                        break;
                    case 31:
                        storeFloat(i, parseHexInt(data, 31, 1, true) / 4096.0F, "%.3f");
                        break;
                    case 32:
                        storeFloat(i, parseHexInt(data, 32, 1, false) / 256.0F, "%.2f");
                        break;
                    case 33:
                        storeFloat(i, parseHexInt(data, 33, 2, false) * 0.00215F, "%.2f");
                        break;
                    case 35:
                        storeFloat(i, parseHexInt(data, 35, 1, false) * 75.0F / 100.0F - 48.0F, "%.1f");
                        break;
                    case 36:
                        storeFloat(i, parseHexInt(data, 36, 2, false) * 100.0F / 65536.0F, "%.1f");
                        break;
                    case 38:
                        storeFloat(i, parseHexInt(data, 38, 2, false) / 16384.0F, "%.2f");
                        break;
                    case 40:
                        storeFloat(i, parseHexInt(data, 40, 1, true) * 75.0F / 100.0F, "%.1f");
                        break;
                    case 41:
                        // Integer items scaled by whole factors: 10 here and 6 for item 56.
                        storeInt(i, parseHexInt(data, 41, 1, false) * 10);
                        break;
                    case 42:
                        storeFloat(i, parseHexInt(data, 42, 2, true) * 100.0F / 32768.0F, "%.2f");
                        break;
                    case 44:
                        storeFloat(i, parseHexInt(data, 44, 2, false) / 10.0F, "%.1f");
                        break;
                    case 46:
                        storeFloat(i, parseHexInt(data, 46, 2, true) * 100.0F / 32768.0F, "%.2f");
                        break;
                    case 48:
                        storeFloat(i, parseHexInt(data, 48, 2, true) * 100.0F / 32768.0F, "%.2f");
                        break;
                    case 50:
                        storeFloat(i, parseHexInt(data, 50, 1, false) * 75.0F / 100.0F - 48.0F, "%.1f");
                        break;
                    case 56:
                        storeInt(i, parseHexInt(data, 56, 2, false) * 6);
                        break;
                    case 58:
                        // Shown as the raw four hex characters at 116..120, which are bytes 58 and
                        // 59. It is logged as 0.
                        values[i] = 0.0F;
                        params[i].updateValues(data.substring(116, 120));
                        break;
                    case 60:
                        // Flag items don't share their index with a byte. Items 60 to 66 are bits
                        // of byte 51, items 70 to 75 of byte 52, 80 to 87 of byte 53, 90 to 97 of
                        // byte 54, 100 to 107 of byte 55 and 110 to 114 of byte 60.
                        storeFlag(i, (parseHexInt(data, 51, 1, false) & 1) != 0);
                        break;
                    case 62:
                        storeFlag(i, (parseHexInt(data, 51, 1, false) & 4) != 0);
                        break;
                    case 64:
                        storeFlag(i, (parseHexInt(data, 51, 1, false) & 0x20) != 0);
                        break;
                    case 66:
                        storeFlag(i, (parseHexInt(data, 51, 1, false) & 0x40) != 0);
                        break;
                    case 70:
                        storeFlag(i, (parseHexInt(data, 52, 1, false) & 1) != 0);
                        break;
                    case 71:
                        storeFlag(i, (parseHexInt(data, 52, 1, false) & 2) != 0);
                        break;
                    case 72:
                        storeFlag(i, (parseHexInt(data, 52, 1, false) & 4) != 0);
                        break;
                    case 73:
                        storeFlag(i, (parseHexInt(data, 52, 1, false) & 8) != 0);
                        break;
                    case 74:
                        storeFlag(i, (parseHexInt(data, 52, 1, false) & 0x10) != 0);
                        break;
                    case 75:
                        storeFlag(i, (parseHexInt(data, 52, 1, false) & 0x20) != 0);
                        break;
                    case 80:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 1) != 0);
                        break;
                    case 81:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 2) != 0);
                        break;
                    case 82:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 4) != 0);
                        break;
                    case 83:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 8) != 0);
                        break;
                    case 84:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 0x10) != 0);
                        break;
                    case 85:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 0x20) != 0);
                        break;
                    case 86:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 0x40) != 0);
                        break;
                    case 87:
                        storeFlag(i, (parseHexInt(data, 53, 1, false) & 0x80) != 0);
                        break;
                    case 90:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 1) != 0);
                        break;
                    case 91:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 2) != 0);
                        break;
                    case 92:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 4) != 0);
                        break;
                    case 93:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 8) != 0);
                        break;
                    case 94:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 0x10) != 0);
                        break;
                    case 95:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 0x20) != 0);
                        break;
                    case 96:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 0x40) != 0);
                        break;
                    case 97:
                        storeFlag(i, (parseHexInt(data, 54, 1, false) & 0x80) != 0);
                        break;
                    case 100:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 1) != 0);
                        break;
                    case 101:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 2) != 0);
                        break;
                    case 102:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 4) != 0);
                        break;
                    case 103:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 8) != 0);
                        break;
                    case 104:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 0x10) != 0);
                        break;
                    case 105:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 0x20) != 0);
                        break;
                    case 106:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 0x40) != 0);
                        break;
                    case 107:
                        storeFlag(i, (parseHexInt(data, 55, 1, false) & 0x80) != 0);
                        break;
                    case 110:
                        storeFlag(i, (parseHexInt(data, 60, 1, false) & 1) != 0);
                        break;
                    case 111:
                        storeFlag(i, (parseHexInt(data, 60, 1, false) & 2) != 0);
                        break;
                    case 112:
                        storeFlag(i, (parseHexInt(data, 60, 1, false) & 4) != 0);
                        break;
                    case 113:
                        storeFlag(i, (parseHexInt(data, 60, 1, false) & 8) != 0);
                        break;
                    case 114:
                        storeFlag(i, (parseHexInt(data, 60, 1, false) & 0x10) != 0);
                        break;
                    case 116:
                        // Decoded only for unit 18. For other units these items stay 0 in values
                        // and keep their old display text.
                        if (Main.selectedUnit == 18) {
                            storeFloat(i, parseHexInt(data, 62, 2, false) / 16.0F, "%.1f");
                        }
                        break;
                    case 118:
                        if (Main.selectedUnit == 18) {
                            storeFloat(i, parseHexInt(data, 64, 2, false) / 16.0F, "%.1f");
                        }
                        break;
                    default:
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // response too short for this parameter: skip it
            }
        }
    }

    /**
     * Decodes a group-2 reply for display only. Nothing goes into values, so these values
     * are not logged. For the two-byte fields the byte offset is the item index itself.
     */
    @SuppressLint("DefaultLocale")
    public void handleResponse2(String s) {
        // Alternate replies lose their two extra characters, as in the other decoders.
        if (useAltProtocol) {
            s = s.substring(2);
        }
        for (int i : paramIndexes2) {
            try {
                switch (i) {
                    case 18:
                    case 22:
                    case 26:
                    case 30:
                        // Raw 32768 gives 32768 × 8.583069e-05 − 2.8125 = 0.000. Raw 0 gives
                        // −2.8125, and the top raw value gives just under +2.8125.
                        showFloat(i, parseHexInt(s, i, 2, false) * 8.583069e-05F - 2.8125F, "%.3f");
                        break;
                    case 34:
                    case 36:
                    case 38:
                    case 40:
                    case 42:
                    case 46:
                    case 48:
                    case 50:
                    case 52:
                        // Raw two-byte value shown unscaled. The items at 42 and 46 read bytes
                        // 42–43 and 46–47, leaving bytes 44 and 45 for the flags below.
                        showInt(i, parseHexInt(s, i, 2, false));
                        break;
                    case 60:
                        // Items 60 to 66 are bits 0 to 6 of byte 44, and items 70 to 73 are bits 0
                        // to 3 of byte 45.
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 1) != 0);
                        break;
                    case 61:
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 2) != 0);
                        break;
                    case 62:
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 4) != 0);
                        break;
                    case 63:
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 8) != 0);
                        break;
                    case 64:
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 0x10) != 0);
                        break;
                    case 65:
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 0x20) != 0);
                        break;
                    case 66:
                        showFlag(i, (parseHexInt(s, 44, 1, false) & 0x40) != 0);
                        break;
                    case 70:
                        showFlag(i, (parseHexInt(s, 45, 1, false) & 1) != 0);
                        break;
                    case 71:
                        showFlag(i, (parseHexInt(s, 45, 1, false) & 2) != 0);
                        break;
                    case 72:
                        showFlag(i, (parseHexInt(s, 45, 1, false) & 4) != 0);
                        break;
                    case 73:
                        showFlag(i, (parseHexInt(s, 45, 1, false) & 8) != 0);
                        break;
                    default:
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // response too short for this parameter: skip it
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void handleResponse3(String s) {
        // Decodes a group-3 reply for display only, like group 2. Nothing is written to values.
        if (useAltProtocol) {
            s = s.substring(2);
        }
        for (int i : paramIndexes3) {
            try {
                switch (i) {
                    case 2:
                        // Raw 106 gives 106 / 10.616 ≈ 9.98.
                        showFloat(i, parseHexInt(s, 2, 1, false) / 10.616F, "%.2f");
                        break;
                    case 3:
                        showFloat(i, parseHexInt(s, 3, 1, false) * 5.0F / 256.0F, "%.3f");
                        break;
                    case 4:
                        showFloat(i, parseHexInt(s, 4, 1, false) * 5.0F / 256.0F, "%.3f");
                        break;
                    case 5:
                        // Odd unit numbers divide the two-byte value by 10. Even ones multiply it
                        // by 0.0048875855, so raw 1023 shows as 5.000.
                        if ((Main.selectedUnit & 1) != 0) {
                            showFloat(i, parseHexInt(s, 5, 2, false) / 10.0F, "%.3f");
                        } else {
                            showFloat(i, parseHexInt(s, 5, 2, false) * 0.0048875855F, "%.3f");
                        }
                        break;
                    case 7:
                        showFloat(i, parseHexInt(s, 7, 2, false) * 1.25F / 1024.0F, "%.3f");
                        break;
                    case 9:
                        showFloat(i, parseHexInt(s, 9, 2, false) * 1.25F / 1024.0F, "%.3f");
                        break;
                    case 11:
                        showFloat(i, parseHexInt(s, 11, 2, false) / 310.3F, "%.3f");
                        break;
                    case 13:
                        showFloat(i, parseHexInt(s, 13, 2, false) / 310.3F, "%.3f");
                        break;
                    case 15:
                        showFloat(i, parseHexInt(s, 15, 1, false) * 25.0F / 1000.0F, "%.3f");
                        break;
                    case 16:
                        // Count items doubled: raw 1500 shows as 3000.
                        showInt(i, parseHexInt(s, 16, 2, false) * 2);
                        break;
                    case 18:
                        showFloat(i, parseHexInt(s, 18, 1, false) * 25.0F / 1000.0F, "%.3f");
                        break;
                    case 19:
                        showInt(i, parseHexInt(s, 19, 2, false) * 2);
                        break;
                    case 21:
                        // The CAN layout has a two-byte field here, and the standard layout a
                        // one-byte field with a different scale. Raw 65535 / 13107 gives 5.000.
                        if (useAltProtocol) {
                            showFloat(i, parseHexInt(s, 21, 2, false) / 13107.0F, "%.3f");
                        } else {
                            showFloat(i, parseHexInt(s, 21, 1, false) * 5.0F / 256.0F, "%.3f");
                        }
                        break;
                    case 23:
                        showFloat(i, parseHexInt(s, 23, 1, false) * 0.0942F, "%.1f");
                        break;
                    case 24:
                        showInt(i, parseHexInt(s, 24, 1, false));
                        break;
                    case 25:
                        // Items 25 to 28 are bits 0 to 3 of byte 25. Item 29 then reads byte 26,
                        // so from here item and byte numbers differ by one.
                        showFlag(i, (parseHexInt(s, 25, 1, false) & 1) != 0);
                        break;
                    case 26:
                        showFlag(i, (parseHexInt(s, 25, 1, false) & 2) != 0);
                        break;
                    case 27:
                        showFlag(i, (parseHexInt(s, 25, 1, false) & 4) != 0);
                        break;
                    case 28:
                        showFlag(i, (parseHexInt(s, 25, 1, false) & 8) != 0);
                        break;
                    case 29:
                        showFloat(i, parseHexInt(s, 26, 1, false) * 5.0F / 256.0F, "%.1f");
                        break;
                    default:
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // response too short for this parameter: skip it
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void handleResponse5(String s) {
        // Decodes the group on button 5 for display only. Text fields are cut by character
        // position, and numbers are read by byte offset.
        String data;
        if (useAltProtocol) {
            data = s.substring(2);
        } else {
            data = s;
        }
        for (int i : paramIndexes4) {
            try {
                // raw is a long because the four-byte fields are compared against 0xFFFFFFFF,
                // which does not fit in an int as a positive value.
                long raw;
                // all bits set means the value is not available
                switch (i) {
                    case 0:
                        // Character ranges 4..38, 38..58, 58..72 and 72..86 are bytes 2 to 42, so
                        // the numeric fields start at byte 43.
                        params[i].updateValues(DiagFragment.decodeHexText(data.substring(4, 38), true));
                        break;
                    case 1:
                        params[i].updateValues(DiagFragment.decodeHexText(data.substring(38, 58), true));
                        break;
                    case 2:
                        params[i].updateValues(DiagFragment.decodeHexText(data.substring(58, 72), true));
                        break;
                    case 3:
                        params[i].updateValues(DiagFragment.decodeHexText(data.substring(72, 86), true));
                        break;
                    case 4:
                        // Bytes 43 to 46. Raw 12345 shows as "1234.5". Item 5 follows at bytes 47
                        // to 50 in hundredths, and item 6 at 51 to 54.
                        raw = parseHexLong(data, 43, 4, false);
                        if (raw == 4294967295L) {
                            params[i].updateValues("");
                        } else {
                            params[i].updateValues(String.format("%.1f", Double.valueOf(raw / 10.0)));
                        }
                        break;
                    case 5:
                        raw = parseHexLong(data, 47, 4, false);
                        if (raw == 4294967295L) {
                            params[i].updateValues("");
                        } else {
                            params[i].updateValues(String.format("%.2f", Double.valueOf(raw / 100.0)));
                        }
                        break;
                    case 6:
                        raw = parseHexLong(data, 51, 4, false);
                        if (raw == 4294967295L) {
                            params[i].updateValues("");
                        } else {
                            params[i].updateValues(formatMinutesDays(raw));
                        }
                        break;
                    case 7:
                        // Two bytes at 55–56. The missing-value marker is therefore 65535 instead
                        // of the four-byte one.
                        raw = parseHexLong(data, 55, 2, false);
                        if (raw == 65535L) {
                            params[i].updateValues("");
                        } else {
                            params[i].updateValues(formatHoursMinutesSeconds(raw));
                        }
                        break;
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        // Offset 41 + 2i puts item 8 at bytes 57–58 and item 19 at bytes 79–80.
                        // Items 8 to 19 therefore fill bytes 57 to 80 without gaps, with item 20
                        // at byte 81.
                        raw = parseHexLong(data, 41 + 2 * i, 2, false);
                        if (raw == 65535L) {
                            params[i].updateValues("");
                        } else {
                            params[i].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;
                    case 9:
                    case 10:
                    case 15:
                        raw = parseHexLong(data, 41 + 2 * i, 2, false);
                        if (raw == 65535L) {
                            params[i].updateValues("");
                        } else {
                            params[i].updateValues(String.valueOf(raw));
                        }
                        break;
                    case 20:
                        // Any nonzero byte counts as yes. This item has no missing-value check.
                        params[i].updateValues(parseHexInt(data, 81, 1, false) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    default:
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // response too short for this parameter: skip it
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void handleResponse7(String s) {
        // Decodes the group on button 7 for display only, after dropping the CAN characters.
        if (useAltProtocol) {
            s = s.substring(2);
        }
        for (int i : paramIndexes5) {
            try {
                switch (i) {
                    case 18:
                    case 20:
                    case 22:
                    case 24:
                        // Items 18, 20, 22 and 24 are two-byte fields at their own index. Raw
                        // 13107 shows as 1.000.
                        showFloat(i, parseHexInt(s, i, 2, false) / 13107.0F, "%.3f");
                        break;
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                        // One-byte fields at bytes 26 to 31. Raw 100 shows as 75.00.
                        showFloat(i, parseHexInt(s, i, 1, false) * 75.0F / 100.0F, "%.2f");
                        break;
                    default:
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // response too short for this parameter: skip it
            }
        }
    }

    /**
     * Returns null without a container. useAltProtocol is set by initParams further down, so the
     * keys and prefix chosen here follow its previous value; onResume chooses them again.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        if (group == null) {
            return null;
        }
        String s;
        if (useAltProtocol) {
            paramKeys = paramKeysB;
            s = prefixB;
        } else {
            paramKeys = paramKeysA;
            s = prefixA;
        }
        // readPrefix is what handleReply uses to rebuild a refused command.
        readPrefix = s;
        rootView = inflater.inflate(R.layout.params_m74, group, false);
        radioGroupFirst = (RadioGroup) rootView.findViewById(R.id.radioGroupParams1);
        radioGroupSecond = (RadioGroup) rootView.findViewById(R.id.radioGroupParams2);
        radioGroupThird = (RadioGroup) rootView.findViewById(R.id.radioGroupParams3);
        (buttonParam01View = (RadioButton) rootView.findViewById(R.id.buttonParam01)).setBackgroundResource(Main.buttonBackground);
        (buttonParam02View = (RadioButton) rootView.findViewById(R.id.buttonParam02)).setBackgroundResource(Main.buttonBackground);
        (buttonParam03View = (RadioButton) rootView.findViewById(R.id.buttonParam03)).setBackgroundResource(Main.buttonBackground);
        (buttonParam05View = (RadioButton) rootView.findViewById(R.id.buttonParam05)).setBackgroundResource(Main.buttonBackground);
        (buttonParam07View = (RadioButton) rootView.findViewById(R.id.buttonParam07)).setBackgroundResource(Main.buttonBackground);
        (scrollUpLeftButton = (Button) rootView.findViewById(R.id.buttonScrollUpL)).setBackgroundResource(Main.buttonBackground);
        scrollUpLeftButton.setOnClickListener(new ScrollUpListener2(this));
        scrollUpLeftButton.setOnTouchListener(new TouchForwardListener4(this));
        (scrollDownLeftButton = (Button) rootView.findViewById(R.id.buttonScrollDownL)).setBackgroundResource(Main.buttonBackground);
        scrollDownLeftButton.setOnClickListener(new ScrollDownListener2(this));
        scrollDownLeftButton.setOnTouchListener(new TouchForwardListener5(this));
        (scrollUpRightButton = (Button) rootView.findViewById(R.id.buttonScrollUpR)).setBackgroundResource(Main.buttonBackground);
        scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener3(this));
        scrollUpRightButton.setOnTouchListener(new TouchForwardListener7(this));
        (scrollDownRightButton = (Button) rootView.findViewById(R.id.buttonScrollDownR)).setBackgroundResource(Main.buttonBackground);
        scrollDownRightButton.setOnClickListener(new ScrollRightListener(this));
        scrollDownRightButton.setOnTouchListener(new ScrollDownTouchListener2(this));
        // Applies the static scrollState, so the visible button rows survive recreation.
        applyScrollState();
        (imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView)).setMenuClickCallback(this);
        // Unit 13 gets its own command menu, and every other unit shares the second one.
        if (Main.selectedUnit == 13) {
            imMenu.setMenuItems(R.menu.m75_im_menu);
        } else {
            imMenu.setMenuItems(R.menu.m74_im_menu);
        }
        // Order matters: the tables are filled first, clearSelection then builds the groups and
        // assigns limits from settingsSet*, and loadSettings runs last.
        initTables();
        clearSelection();
        loadSettings();
        // Listeners are attached after the groups exist. onGroupChecked only stores the choice,
        // and the poll loop acts on it.
        radioGroupFirst.setOnCheckedChangeListener(new HlCheckedListener(this));
        radioGroupSecond.setOnCheckedChangeListener(new RadioCheckListener3(this));
        radioGroupThird.setOnCheckedChangeListener(new ModeRadioListener3(this));
        return rootView;
    }

    @Override
    public void onParamsChanged() {
        // Resets the status index of every built item to 0 across all five groups. A group with no
        // index list or item array yet is skipped.
        int[] indexes = paramIndexes1;
        if (indexes != null && itemsGroup1 != null) {
            for (int i : indexes) {
                itemsGroup1[i].setIndex(0);
            }
        }
        indexes = paramIndexes2;
        if (indexes != null && itemsGroup2 != null) {
            for (int i : indexes) {
                itemsGroup2[i].setIndex(0);
            }
        }
        indexes = paramIndexes3;
        if (indexes != null && itemsGroup3 != null) {
            for (int i : indexes) {
                itemsGroup3[i].setIndex(0);
            }
        }
        indexes = paramIndexes4;
        if (indexes != null && itemsGroup4 != null) {
            for (int i : indexes) {
                itemsGroup4[i].setIndex(0);
            }
        }
        indexes = paramIndexes5;
        if (indexes != null && itemsGroup5 != null) {
            for (int i : indexes) {
                itemsGroup5[i].setIndex(0);
            }
        }
    }

    @Override
    public String[] getParamNames() {
        // Unit 17 uses the B tables, unit 18 the C tables, and every other unit falls back to the
        // A tables.
        int unit = Main.selectedUnit;
        int[] codes;
        int[] data;
        if (unit == 17) {
            codes = codesB;
            data = dataB;
        } else if (unit == 18) {
            codes = codesC;
            data = dataC;
        } else {
            codes = codesA;
            data = dataA;
        }
        ArrayList list = new ArrayList<>();
        // Each entry of codes indexes into data, and the value found there completes the
        // description key. For example, if codes holds 7 and data[7] is 42, the key is "param_42".
        // The result has one name per entry of codes.
        for (int code : codes) {
            list.add(DiagStrings.getDescription("param_" + data[code]));
        }
        String[] names = new String[list.size()];
        for (int k = 0; k < list.size(); k++) {
            names[k] = (String) list.get(k);
        }
        return names;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void clearSelection() {
        // When checkErrors fails, nothing is rebuilt and the previous groups stay in place.
        if (!checkErrors()) {
            return;
        }
        useAltProtocol = Main.getProtocol() == Main.BUS_CAN;
        // In restriction mode these vehicle codes only get a toast. Returning before
        // super.initParams leaves the groups unbuilt, and onResume sends an empty request for the same
        // codes.
        if (Main.restrictionMode != 0 && useAltProtocol) {
            int code = Main.lastResult;
            if (code == 32 || code == 33 || code == 34 || code == 86) {
                // Duration 1 is Toast.LENGTH_LONG, and gravity 17 centres the message text.
                Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.payment_info, 1);
                if (toast.getView() != null) {
                    TextView view = (TextView) toast.getView().findViewById(android.R.id.message);
                    if (view != null) {
                        view.setGravity(17);
                    }
                }
                toast.show();
                return;
            }
        }
        super.clearSelection();
        int unit = Main.selectedUnit;
        // Units 11, 13 and 14 share the A and E tables, unit 17 uses B and F, and unit 18 uses C
        // with F and G. Any other unit leaves values, paramIndexes1, indexesGroup1, paramIndexes3
        // and indexesGroup3 as they were.
        if (unit == 11 || unit == 13 || unit == 14) {
            // Two more than the largest entry: one slot per index from 0 up to that entry, plus
            // the final timestamp slot written by updateValues.
            values = new float[maxOf(codesA) + 2];
            paramIndexes1 = mapParamIndices(codesA);
            indexesGroup1 = dataA;
            paramIndexes3 = codesE;
            indexesGroup3 = dataE;
        } else if (unit == 17) {
            values = new float[maxOf(codesB) + 2];
            paramIndexes1 = mapParamIndices(codesB);
            indexesGroup1 = dataB;
            paramIndexes3 = codesF;
            indexesGroup3 = dataF;
        } else if (unit == 18) {
            values = new float[maxOf(codesC) + 2];
            paramIndexes1 = mapParamIndices(codesC);
            indexesGroup1 = dataC;
            paramIndexes3 = codesF;
            indexesGroup3 = dataG;
        }
        // Groups 2, 5 and 7 use the same tables for every unit.
        paramIndexes2 = codesD;
        indexesGroup2 = dataD;
        paramIndexes4 = codesG;
        indexesGroup4 = dataH;
        paramIndexes5 = codesH;
        indexesGroup5 = dataI;
        sendParamRequests(paramIndexes1, indexesGroup1);
        // Each item array is sized from the largest index of its group, so createParams can place
        // every item at its own index.
        itemsGroup1 = new DataSeries[maxOf(paramIndexes1) + 1];
        paramEntriesA = createParams(paramIndexes1, indexesGroup1, itemsGroup1);
        adapterGroup1 = new ParamAdapter(getActivity(), paramEntriesA);
        itemsGroup2 = new DataSeries[maxOf(paramIndexes2) + 1];
        paramEntriesB = createParams(paramIndexes2, indexesGroup2, itemsGroup2);
        adapterGroup2 = new ParamAdapter(getActivity(), paramEntriesB);
        itemsGroup3 = new DataSeries[maxOf(paramIndexes3) + 1];
        paramEntriesC = createParams(paramIndexes3, indexesGroup3, itemsGroup3);
        adapterGroup3 = new ParamAdapter(getActivity(), paramEntriesC);
        itemsGroup4 = new DataSeries[maxOf(paramIndexes4) + 1];
        paramEntriesD = createParams(paramIndexes4, indexesGroup4, itemsGroup4);
        adapterGroup4 = new ParamAdapter(getActivity(), paramEntriesD);
        itemsGroup5 = new DataSeries[maxOf(paramIndexes5) + 1];
        paramEntriesE = createParams(paramIndexes5, indexesGroup5, itemsGroup5);
        adapterGroup5 = new ParamAdapter(getActivity(), paramEntriesE);
        // Shows the group currently in selectedId and sets itemIndex to its button number. Button
        // 5 sets no limits.
        switch (selectedId) {
            case R.id.buttonParam01:
                params = itemsGroup1;
                setListAdapter(adapterGroup1);
                updateFontMenuTitle();
                limits = settingsSet1;
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                params = itemsGroup2;
                setListAdapter(adapterGroup2);
                updateFontMenuTitle();
                limits = settingsSet2;
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                params = itemsGroup3;
                setListAdapter(adapterGroup3);
                updateFontMenuTitle();
                limits = settingsSet3;
                itemIndex = 3;
                break;
            case R.id.buttonParam05:
                params = itemsGroup4;
                setListAdapter(adapterGroup4);
                updateFontMenuTitle();
                itemIndex = 5;
                break;
            case R.id.buttonParam07:
                params = itemsGroup5;
                setListAdapter(adapterGroup5);
                updateFontMenuTitle();
                limits = settingsSet4;
                itemIndex = 7;
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onResume() {
        super.onResume();
        String s;
        // Chosen again here because clearSelection, which ran during onCreateView, has now set
        // useAltProtocol for the current protocol.
        if (useAltProtocol) {
            paramKeys = paramKeysB;
            s = prefixB;
        } else {
            paramKeys = paramKeysA;
            s = prefixA;
        }
        readPrefix = s;
        // Restores the checked button and aligns currentIndex and itemIndex with selectedId before
        // the first request.
        switch (selectedId) {
            case R.id.buttonParam01:
                buttonParam01View.setChecked(true);
                currentIndex = 0;
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                buttonParam02View.setChecked(true);
                currentIndex = 1;
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                buttonParam03View.setChecked(true);
                currentIndex = 2;
                itemIndex = 3;
                break;
            case R.id.buttonParam05:
                buttonParam05View.setChecked(true);
                currentIndex = 4;
                itemIndex = 5;
                break;
            case R.id.buttonParam07:
                buttonParam07View.setChecked(true);
                currentIndex = 3;
                itemIndex = 7;
                break;
            default:
                break;
        }
        applyScrollState();
        String key = "";
        // Same vehicle codes as in clearSelection. An empty request is sent, and polling stays
        // idle.
        if (Main.restrictionMode != 0 && useAltProtocol) {
            int code = Main.lastResult;
            if (code == 32 || code == 33 || code == 34 || code == 86) {
                sender.onData("");
                return;
            }
        }
        // If checkErrors fails, key stays empty and an empty request is sent.
        if (checkErrors()) {
            key = paramKeys[currentIndex];
        }
        // This first send starts the loop. From here on, each reply in handleReply triggers the
        // next request.
        sender.onData(key);
    }

    @Override
    public Object[][][] getLimits() {
        // Returns default tables from a new ParameterTable, not the loaded settingsSet fields. The
        // group on button 5 and any other itemIndex get null.
        switch (itemIndex) {
            case 1:
                return new ParameterTable().getValues();
            case 2:
                return new ParameterTable().getRanges();
            case 3:
                return new ParameterTable().getFlags();
            case 7:
                return new ParameterTable().getLimits();
            default:
                return null;
        }
    }

    @Override
    public void onRefresh() {
        new SaveStateThread2(this).start();
    }

    @SuppressLint("NonConstantResourceId")
    public void onGroupChecked(RadioGroup group, int checkedId) {
        // clearCheck reports -1, so the guard and the id test together keep the clearing from
        // repeating.
        if (group != null && checkedId > -1 && !updatingGroups) {
            // only one button may be checked across the three groups
            if (group == radioGroupFirst) {
                updatingGroups = true;
                radioGroupSecond.clearCheck();
                radioGroupThird.clearCheck();
                updatingGroups = false;
            } else if (group == radioGroupSecond) {
                updatingGroups = true;
                radioGroupFirst.clearCheck();
                radioGroupThird.clearCheck();
                updatingGroups = false;
            } else if (group == radioGroupThird) {
                updatingGroups = true;
                radioGroupFirst.clearCheck();
                radioGroupSecond.clearCheck();
                updatingGroups = false;
            }
        }
        // Only selectedId changes here. The list and the request key switch when handleResponse11
        // processes the next group reply.
        switch (checkedId) {
            case R.id.buttonParam01:
            case R.id.buttonParam02:
            case R.id.buttonParam03:
            case R.id.buttonParam05:
            case R.id.buttonParam07:
                selectedId = checkedId;
                break;
            default:
                break;
        }
    }

    /**
     * Each table comes from a new ParameterTable, and the result is written to the unit's file
     * only by loadSettings.
     */
    public void initSettings() {
        settingsSet1 = new ParameterTable().getValues();
        settingsSet2 = new ParameterTable().getRanges();
        settingsSet3 = new ParameterTable().getFlags();
        settingsSet4 = new ParameterTable().getLimits();
    }
}
