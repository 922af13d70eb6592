/*
 * Shows live data from one control unit in five switchable parameter groups, decoding hex replies
 * into list rows and checking them against tolerance tables. onCreateView calls initParamArrays,
 * which reads index and id arrays from an XML file. It then calls clearSelection, which builds one
 * DataSeries array and adapter per group, and loadParamCache, which fills the four limit tables.
 * onResume sends the first "2200xx" request. Each reply enters handleReply, which normalises it
 * and passes data replies to handleResponse18. That method decodes the current group through
 * parseGroupN and either chains the next request itself or leaves handleReply to poll again. The
 * inherited params, limits and itemIndex, plus selectedIndex, must stay in step, since the parsers
 * write into whatever params currently refers to.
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
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.settings.ParameterDefaults;

/**
 * Fragment for the screen with five parameter groups. It relies on state inherited from
 * FragmentParams: params, limits, values, itemIndex, errorCodes, pendingCommand, readPrefix and
 * sender. The methods here keep those fields matched to the group that is shown.
 */
public class TouchOwnerScreen extends FragmentParams {
    /**
     * Static re-entry guard used by onParamChecked while it clears the other two radio groups, so
     * the cleared groups do not start their own clearing pass.
     */
    static boolean suppressCheckEvents = false;
    /**
     * Static, so the chosen group button outlives a recreated fragment; onResume and
     * clearSelection restore the shown group from it.
     */
    static int selectedButtonId = R.id.buttonParam01;
    /**
     * Three-bit visibility mask for the button rows: 4 is radioGroupParams1, 2 is
     * radioGroupParams2 and 1 is radioGroupParams3. The start value 6 shows the first two rows. It
     * is static, so the scroll position survives recreation.
     */
    static int scrollState = 6;			// Scroll buttons state
    /**
     * One list adapter per group, rebuilt by clearSelection and swapped in with setListAdapter
     * when the shown group changes.
     */
    ParamAdapter group1Adapter, group2Adapter, group3Adapter, group4Adapter, group5Adapter;
    /**
     * Row objects for each group, indexed by parameter index rather than list position. Each array
     * is sized to the largest index plus one, so params[index] in the parsers lands on the right
     * row.
     */
    DataSeries[] group1Fields, group2Fields, group3Fields, group4Fields, group5Fields;
    RadioGroup radioGroupParams1, radioGroupParams2, radioGroupParams3;
    RadioButton radioParam01, radioParam02, radioParam03, radioParam05, radioParam07, paymentButton;
    Button scrollUpLeftButton, scrollDownLeftButton, scrollUpRightButton, scrollDownRightButton;
    /**
     * Id arrays per group, taken from the rawS arrays and passed with the index arrays to
     * createParams.
     */
    int[] idsGroup1, idsGroup2, idsGroup3, idsGroup4, idsGroup5;
    /**
     * Index arrays per group; the parsers loop over these, so only listed indices are decoded.
     * Group 1 goes through mapParamIndices, while the others are the raw arrays unchanged.
     */
    int[] indexGroup1, indexGroup2, indexGroup3, indexGroup4, indexGroup5;
    /**
     * Four tolerance tables. valueDefaults serves group 1, rangeDefaults group 2, limitDefaults
     * group 3 and stepDefaults group 5; group 4 is never given its own. decodeStatusBits also
     * reads valueDefaults[6][3].
     */
    Object[][][] valueDefaults, rangeDefaults, limitDefaults, stepDefaults;
    /* List of parameters */
    ArrayList paramList1, paramList2, paramList3, paramList4, paramList5;
    /**
     * Index lists loaded from the "M75o.." entries of the XML file, one per group in the order 01,
     * 02, 03, 05, 07. They stay null until loadEcuParams finds a matching entry.
     */
    int[] rawO1 = null, rawO2 = null, rawO3 = null, rawO5 = null, rawO7 = null;
    /**
     * Companion lists from the "M75s.." entries. getParamNames uses each rawO1 value as a position
     * into rawS1 to reach an id.
     */
    int[] rawS1 = null, rawS2 = null, rawS3 = null, rawS5 = null, rawS7 = null;
    /**
     * Data requests are this prefix plus one suffix, for example "2200" + "01" = "220001".
     */
    public String requestPrefix = "2200";
    /**
     * The order is 01, 02, 03, 07, 05, so selectedIndex 3 asks for group "07" and selectedIndex 4
     * asks for "05". Every selectedIndex assignment in the file follows this mapping: itemIndex
     * 1→0, 2→1, 3→2, 7→3, 5→4.
     */
    public String[] requestSuffixes = {"01", "02", "03", "07", "05"};
    /**
     * Installed as readPrefix in onCreateView; handleReply builds retry commands from it after a
     * "7F2F" reply.
     */
    public String clearCommand = "2F00";
    /**
     * selectedIndex is the position in requestSuffixes that handleReply and onResume request next.
     * responseLength keeps the last message length that handleReply worked out.
     */
    int selectedIndex = 0, responseLength = 0;

    /**
     * Fills the ten raw arrays from the XML file for the given unit id. It walks every "ecu"
     * element whose id attribute equals the id written in decimal, and within it every "params"
     * child whose name attribute is one of the ten known tags. Unknown names are ignored. A later
     * matching element overwrites arrays set by an earlier one. A parse or read failure marks all
     * error codes with 50.
     */
    private void loadEcuParams(int ecuId) {
        try {
            // The path is built from Main.ecuSelection(), so the file is read from that unit's
            // folder, under "Data".
            File xmlFile = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(xmlFile);
            NodeList ecuList = doc.getElementsByTagName("ecu");
            // Every "ecu" element is visited. Each one is expected to carry an id attribute, and
            // each params child a name attribute, because getNamedItem results are used without a
            // null check.
            for (int i = 0; i < ecuList.getLength(); i++) {
                Node ecuNode = ecuList.item(i);
                if (ecuNode.getAttributes() != null) {
                    String idAttr = ecuNode.getAttributes().getNamedItem("id").getNodeValue();
                    // The attribute is compared as text, so an id written as "07" does not match
                    // unit 7.
                    if (idAttr.equals(String.valueOf(ecuId))) {
                        NodeList child = ecuNode.getChildNodes();
                        for (int j = 0; j < child.getLength(); j++) {
                            Node childNode = child.item(j);
                            // getChildNodes also returns text and comment nodes; the name test
                            // skips them.
                            if (childNode.getNodeName().equals("params")) {
                                if (childNode.getAttributes() != null) {
                                    // The switch works on the name string. A tag not listed here
                                    // leaves its array unchanged, and initParamArrays then reports
                                    // it as missing.
                                    switch (childNode.getAttributes().getNamedItem("name").getNodeValue()) {
                                        case "M75o01":
                                            rawO1 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75o02":
                                            rawO2 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75o03":
                                            rawO3 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75o05":
                                            rawO5 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75o07":
                                            rawO7 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75s01":
                                            rawS1 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75s02":
                                            rawS2 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75s03":
                                            rawS3 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75s05":
                                            rawS5 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                        case "M75s07":
                                            rawS7 = Main.parseIntList(childNode.getTextContent());
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException exc) {
            // Every slot is set to 50, the same mark initParamArrays uses for missing arrays.
            // initParamArrays therefore skips its per-array checks, and checkErrors-guarded code
            // sees the failure.
            for (int i = 0; i < errorCodes.length; i++) {
                errorCodes[i] = 50;
            }
            // The failure is only printed; the arrays already filled before the exception keep
            // their values.
            exc.printStackTrace();
        }
    }

    /**
     * Works out the tolerance state, rangeIndex, from a group 1 reply. It combines a status flag
     * (bit 0 of the field at offset 54) with a scaled value from the field at offset 6, width 2.
     * Possible results are 1 to 4. When the value is 0 and the flag is set, rangeIndex keeps its
     * previous value. handleResponse18 calls this for every "0001" reply while Main.onTolerances
     * is on.
     */
    private void decodeStatusBits(String hex) {
        int start = 54, length = 1;
        int statusByte;  // Status byte
        float alpha = 0f;

        // Replies shorter than 110 characters are treated as out of range (4) without being read.
        if (hex.length() < 110) {
            rangeIndex = 4;
            return;
        }
        try {
            // The field at offset 54 feeds only the flag test below; the offsets are reassigned
            // next for the second read.
            statusByte = FragmentParams.parseHexInt(hex, start, length, false);
            start = 6;
            length = 2;
            // Same scaling as parameter 3 in parseGroup1: a raw 400 gives 400 * 25 / 100 = 100.0.
            alpha = FragmentParams.parseHexInt(hex, start, length, false) * 25f / 100f;
        } catch (IndexOutOfBoundsException e) {
            rangeIndex = 4;
            return;
        }
        // Only bit 0 of the status field counts; for example 0x03 sets the flag and 0x02 does not.
        boolean idleFlag = (statusByte & 0x01) != 0;
        // Value 0 with the flag clear gives state 1. Value 0 with the flag set matches none of the
        // branches, so rangeIndex keeps its last value.
        if (alpha == 0f && !idleFlag) {
            rangeIndex = 1;
        } else if (alpha > 0f && idleFlag) {
            rangeIndex = 2;
        } else if (alpha > 0f && !idleFlag) {
            // With the flag clear and a positive value, the value is checked against the min and
            // max slots of entry [6][3] of valueDefaults. Both bounds are included. The entries
            // are cast to float, so they must be stored as Float objects.
            if (valueDefaults[6][3][minSlot] != null && valueDefaults[6][3][maxSlot] != null) {
                if (alpha >= (float) valueDefaults[6][3][minSlot] &&
                        alpha <= (float) valueDefaults[6][3][maxSlot]) {
                    rangeIndex = 3;
                } else {
                    rangeIndex = 4;
                }
            } else {
                // If either bound is missing the value is accepted as state 3.
                rangeIndex = 3;
            }
        }
    }

    /**
     * Runs its body only while errorCodes is still null, so the XML file is read and checked once
     * per lifetime of that field. It sets ten zeros and loads the arrays. Missing arrays turn
     * every code into 50. Otherwise each array is checked by decArrayInt under its tag, and its
     * last element is dropped only when that check returns 0.
     */
    private void initParamArrays() {
        if (errorCodes == null) {
            // Slot order follows the checks below: 0–4 for O01, O02, O03, O05, O07 and 5–9 for
            // S01, S02, S03, S05, S07.
            errorCodes = new int[10];
            for (int i = 0; i < errorCodes.length; i++) {
                errorCodes[i] = 0;
            }
            // Main.selectedUnit chooses which "ecu" element of the XML file is used.
            loadEcuParams(Main.selectedUnit);
            // If even one of the ten arrays is missing, all ten slots are marked, so no partly
            // loaded set reaches the checks below.
            if (rawO1 == null || rawO2 == null || rawO3 == null || rawO5 == null || rawO7 == null || rawS1 == null
                    || rawS2 == null || rawS3 == null || rawS5 == null || rawS7 == null) {
                for (int i = 0; i < errorCodes.length; i++) {
                    errorCodes[i] = 50;
                }
            }
            // Slot 0 stands for the whole batch: it is non-zero only when every slot was marked by
            // the missing-array test or by a parse failure.
            if (errorCodes[0] == 0) {
                // Each result goes into its own slot and gates only its own array. A failure on
                // rawO2, for example, leaves rawO2 whole but does not stop rawO3 being checked and
                // trimmed.
                errorCodes[0] = decArrayInt(MainApp.getAppContext(), rawO1, "M75o01");
                if (errorCodes[0] == 0) rawO1 = dropLastElement(rawO1);
                errorCodes[1] = decArrayInt(MainApp.getAppContext(), rawO2, "M75o02");
                if (errorCodes[1] == 0) rawO2 = dropLastElement(rawO2);
                errorCodes[2] = decArrayInt(MainApp.getAppContext(), rawO3, "M75o03");
                if (errorCodes[2] == 0) rawO3 = dropLastElement(rawO3);
                errorCodes[3] = decArrayInt(MainApp.getAppContext(), rawO5, "M75o05");
                if (errorCodes[3] == 0) rawO5 = dropLastElement(rawO5);
                errorCodes[4] = decArrayInt(MainApp.getAppContext(), rawO7, "M75o07");
                if (errorCodes[4] == 0) rawO7 = dropLastElement(rawO7);
                errorCodes[5] = decArrayInt(MainApp.getAppContext(), rawS1, "M75s01");
                if (errorCodes[5] == 0) rawS1 = dropLastElement(rawS1);
                errorCodes[6] = decArrayInt(MainApp.getAppContext(), rawS2, "M75s02");
                if (errorCodes[6] == 0) rawS2 = dropLastElement(rawS2);
                errorCodes[7] = decArrayInt(MainApp.getAppContext(), rawS3, "M75s03");
                if (errorCodes[7] == 0) rawS3 = dropLastElement(rawS3);
                errorCodes[8] = decArrayInt(MainApp.getAppContext(), rawS5, "M75s05");
                if (errorCodes[8] == 0) rawS5 = dropLastElement(rawS5);
                errorCodes[9] = decArrayInt(MainApp.getAppContext(), rawS7, "M75s07");
                if (errorCodes[9] == 0) rawS7 = dropLastElement(rawS7);
            }
        }
    }

    /**
     * Both up buttons shift toward radioGroupParams1 and both down buttons toward
     * radioGroupParams3; other ids are ignored.
     */
    public void onScrollButton(int id) {
        switch (id) {
            case R.id.buttonScrollUpL:
            case R.id.buttonScrollUpR:
                scrollParams(true);
                break;
            case R.id.buttonScrollDownL:
            case R.id.buttonScrollDownR:
                scrollParams(false);
                break;
        }
    }

    /**
     * Loads the four limit tables from a file per unit, named dataDir + toleranceFilePrefix +
     * selectedUnit + ".cfg". If the file exists but any table is still null after reading,
     * defaults are built and written over the file. This also covers a read failure or an object
     * of another type. If no file exists, defaults are built in memory only and nothing is
     * written.
     */
    public void loadParamCache() {
        // Holds whatever readObject returns; it is used only when it is a ParameterDefaults.
        Object obj;
        // For example dataDir "/data/", prefix "tol_" and unit 3 would give "/data/tol_3.cfg". The
        // File is kept in the inherited field file.
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                ObjectInputStream ois = new ObjectInputStream(fis);
                obj = ois.readObject();
                // Any other serialized type is skipped without an error, which leaves the tables
                // as they were.
                if (obj instanceof ParameterDefaults) {
                    ParameterDefaults paramDefaults = (ParameterDefaults) obj;
                    valueDefaults = paramDefaults.getValues();
                    rangeDefaults = paramDefaults.getRanges();
                    limitDefaults = paramDefaults.getLimits();
                    stepDefaults = paramDefaults.getSteps();
                }
                // The FileInputStream is closed by try-with-resources; this also closes the object
                // stream on the normal path.
                ois.close();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }
            // The test checks the tables as they stand after the read. A table left non-null by an
            // earlier call is kept, and only a null one causes the rebuild and rewrite.
            if (valueDefaults == null || rangeDefaults == null || limitDefaults == null || stepDefaults == null) {
                createDefaultCache();
                // Opening the stream truncates the file, so a failed write can leave it empty; the
                // next call then finds a null table again and rebuilds.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    ParameterDefaults paramDefaults = new ParameterDefaults();
                    paramDefaults.setValues(valueDefaults);
                    paramDefaults.setRanges(rangeDefaults);
                    paramDefaults.setLimits(limitDefaults);
                    paramDefaults.setSteps(stepDefaults);
                    // The four tables are written as a single ParameterDefaults object, which is
                    // the only shape the read branch above accepts.
                    oos.writeObject(paramDefaults);
                    oos.flush();
                    oos.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no file, defaults live only in memory and nothing is created on disk here.
            createDefaultCache();
        }
    }

    /**
     * Binds the hosting activity as the event sender before anything else runs, then attaches the
     * long-click handler to the list.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The activity must implement ParamEventListener; a cast failure is rethrown with the
            // activity's name so the cause is clear.
            sender = (ParamEventListener) getActivity();
        } catch (final ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        // The superclass runs only after sender is set, so code it triggers can already send data.
        super.onActivityCreated(savedInstanceState);

        // The long-click listener is attached only when the activity has a visible
        // android.R.id.list view.
        View detailsFrame = getActivity().findViewById(android.R.id.list);
        if (detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE) {
            getListView().setOnItemLongClickListener(new ItemLongClickListener9(this));
        }
    }

    /**
     * Handles one data reply whose first four characters name a group ("0001", "0002", "0003",
     * "0005", "0007") or the negative code "7F22". It returns false when it has already sent the
     * next request itself, and true when handleReply should poll requestSuffixes[selectedIndex]. A
     * reply for the group shown is parsed into params and the adapter refreshed. A queued
     * pendingCommand is sent first; otherwise the group the user picked is switched in and
     * requested at once. A reply for another group only resets selectedIndex to the shown group.
     */
    public boolean handleResponse18(String hex) {
        // Stays true unless a branch below sends a request, so each reply causes exactly one
        // follow-up send between this method and handleReply.
        boolean runHandleResponse = true;

        // hex must have at least four characters, or substring throws.
        if (hex.substring(0, 4).equals("0001")) {
            // The status is decoded from every group 1 reply in tolerance mode, even when another
            // group is shown, which is why groups 2, 3 and 7 poll group 1 in between.
            if (Main.onTolerances) decodeStatusBits(hex);
            // The reply matches the shown group only when itemIndex is 1. limits must be set
            // before parseGroup1, whose tolerance checks read it.
            if (itemIndex == 1) {
                limits = valueDefaults;
                parseGroup1(hex);
                group1Adapter.refresh();
                // A queued command takes priority over switching groups; itemIndex is unchanged,
                // so the next group 1 reply is still parsed here.
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    runHandleResponse = false;
                } else {
                    // There is no buttonParam01 case: if group 1 is still chosen, the method
                    // returns true and handleReply polls group 1 again.
                    switch (selectedButtonId) {
                        // The user picked group 2 while group 1 was shown. params, adapter,
                        // itemIndex, limits and selectedIndex are all switched together, then
                        // "220002" is sent at once.
                        case R.id.buttonParam02:
                            params = group2Fields;
                            setListAdapter(group2Adapter);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = rangeDefaults;
                            selectedIndex = 1;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam03:
                            params = group3Fields;
                            setListAdapter(group3Adapter);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = limitDefaults;
                            selectedIndex = 2;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        // The group 4 branch sets no limits, so limits keeps whatever the previous
                        // group used; parseGroup4 makes no tolerance checks.
                        case R.id.buttonParam05:
                            params = group4Fields;
                            setListAdapter(group4Adapter);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            selectedIndex = 4;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam07:
                            params = group5Fields;
                            setListAdapter(group5Adapter);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = stepDefaults;
                            selectedIndex = 3;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                    }
                }
            } else if (itemIndex == 2) {
                selectedIndex = 1;
            } else if (itemIndex == 3) {
                selectedIndex = 2;
            } else if (itemIndex == 5) {
                selectedIndex = 4;
            } else if (itemIndex == 7) {
                selectedIndex = 3;
            }
        }
        // Group 2 follows the same pattern as group 1, with rangeDefaults as its limits.
        if (hex.substring(0, 4).equals("0002")) {
            if (itemIndex == 2) {
                limits = rangeDefaults;
                parseGroup2(hex);
                group2Adapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    runHandleResponse = false;
                } else {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = group1Fields;
                            setListAdapter(group1Adapter);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = valueDefaults;
                            selectedIndex = 0;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam02:
                            // Group 2 still chosen with tolerances on: group 1 is requested
                            // instead ("220001") while itemIndex stays 2. That reply then feeds
                            // decodeStatusBits and its fallback resets selectedIndex to 1, so
                            // groups 2 and 1 alternate. With tolerances off this case sends
                            // nothing and handleReply polls group 2 again.
                            if (Main.onTolerances) {
                                selectedIndex = 0;
                                sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                                runHandleResponse = false;
                            }
                            break;
                        case R.id.buttonParam03:
                            params = group3Fields;
                            setListAdapter(group3Adapter);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = limitDefaults;
                            selectedIndex = 2;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam05:
                            params = group4Fields;
                            setListAdapter(group4Adapter);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            selectedIndex = 4;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam07:
                            params = group5Fields;
                            setListAdapter(group5Adapter);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = stepDefaults;
                            selectedIndex = 3;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                selectedIndex = 0;
            } else if (itemIndex == 3) {
                selectedIndex = 2;
            } else if (itemIndex == 5) {
                selectedIndex = 4;
            } else if (itemIndex == 7) {
                selectedIndex = 3;
            }
        }
        // Group 3 follows the same pattern, with limitDefaults and the same group 1 alternation in
        // tolerance mode.
        if (hex.substring(0, 4).equals("0003")) {
            if (itemIndex == 3) {
                limits = limitDefaults;
                parseGroup3(hex);
                group3Adapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    runHandleResponse = false;
                } else {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = group1Fields;
                            setListAdapter(group1Adapter);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = valueDefaults;
                            selectedIndex = 0;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam02:
                            params = group2Fields;
                            setListAdapter(group2Adapter);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = rangeDefaults;
                            selectedIndex = 1;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam03:
                            if (Main.onTolerances) {
                                selectedIndex = 0;
                                sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                                runHandleResponse = false;
                            }
                            break;
                        case R.id.buttonParam05:
                            params = group4Fields;
                            setListAdapter(group4Adapter);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            selectedIndex = 4;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam07:
                            params = group5Fields;
                            setListAdapter(group5Adapter);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = stepDefaults;
                            selectedIndex = 3;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                selectedIndex = 0;
            } else if (itemIndex == 2) {
                selectedIndex = 1;
            } else if (itemIndex == 5) {
                selectedIndex = 4;
            } else if (itemIndex == 7) {
                selectedIndex = 3;
            }
        }
        // Group 4 arrives with code "0005" and has itemIndex 5; its reply is parsed without
        // setting limits.
        if (hex.substring(0, 4).equals("0005")) {
            if (itemIndex == 5) {
                // No buttonParam05 case follows, so while group 4 stays chosen handleReply simply
                // polls "220005" again, with no group 1 alternation.
                parseGroup4(hex);
                group4Adapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    runHandleResponse = false;
                } else {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = group1Fields;
                            setListAdapter(group1Adapter);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = valueDefaults;
                            selectedIndex = 0;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam02:
                            params = group2Fields;
                            setListAdapter(group2Adapter);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = rangeDefaults;
                            selectedIndex = 1;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam03:
                            params = group3Fields;
                            setListAdapter(group3Adapter);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = limitDefaults;
                            selectedIndex = 2;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam07:
                            params = group5Fields;
                            setListAdapter(group5Adapter);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = stepDefaults;
                            selectedIndex = 3;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                selectedIndex = 0;
            } else if (itemIndex == 2) {
                selectedIndex = 1;
            } else if (itemIndex == 3) {
                selectedIndex = 2;
            } else if (itemIndex == 7) {
                selectedIndex = 3;
            }
        }
        // Group 5 arrives with code "0007" and uses stepDefaults.
        if (hex.substring(0, 4).equals("0007")) {
            if (itemIndex == 7) {
                limits = stepDefaults;
                parseGroup5(hex);
                group5Adapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    runHandleResponse = false;
                } else {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = group1Fields;
                            setListAdapter(group1Adapter);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = valueDefaults;
                            selectedIndex = 0;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam02:
                            params = group2Fields;
                            setListAdapter(group2Adapter);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = rangeDefaults;
                            selectedIndex = 1;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam03:
                            params = group3Fields;
                            setListAdapter(group3Adapter);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = limitDefaults;
                            selectedIndex = 2;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam05:
                            params = group4Fields;
                            setListAdapter(group4Adapter);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            selectedIndex = 4;
                            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                            runHandleResponse = false;
                            break;
                        case R.id.buttonParam07:
                            // Same alternation as groups 2 and 3: with tolerances on, group 1 is
                            // requested between group 5 polls.
                            if (Main.onTolerances) {
                                selectedIndex = 0;
                                sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                                runHandleResponse = false;
                            }
                            break;
                    }
                }
            } else if (itemIndex == 1) {
                selectedIndex = 0;
            } else if (itemIndex == 2) {
                selectedIndex = 1;
            } else if (itemIndex == 3) {
                selectedIndex = 2;
            } else if (itemIndex == 5) {
                selectedIndex = 4;
            }
        }
        // A negative reply to the read request parses nothing. It re-applies the chosen group and
        // requests it again, or sends the pending command first.
        if (hex.substring(0, 4).equals("7F22")) {
            if (pendingCommand.length() != 0) {
                sender.onData(pendingCommand);
                runHandleResponse = false;
            } else {
                switch (selectedButtonId) {
                    case R.id.buttonParam01:
                        // The adapter is swapped only when the group really changes, so a repeated
                        // negative reply does not reset the list; the title, itemIndex, limits and
                        // request are set every time.
                        if (itemIndex != 1) {
                            params = group1Fields;
                            setListAdapter(group1Adapter);
                        }
                        updateFontMenuTitle();
                        itemIndex = 1;
                        limits = valueDefaults;
                        selectedIndex = 0;
                        sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                        runHandleResponse = false;
                        break;
                    case R.id.buttonParam02:
                        if (itemIndex != 2) {
                            params = group2Fields;
                            setListAdapter(group2Adapter);
                        }
                        updateFontMenuTitle();
                        itemIndex = 2;
                        limits = rangeDefaults;
                        selectedIndex = 1;
                        sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                        runHandleResponse = false;
                        break;
                    case R.id.buttonParam03:
                        if (itemIndex != 3) {
                            params = group3Fields;
                            setListAdapter(group3Adapter);
                        }
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = limitDefaults;
                        selectedIndex = 2;
                        sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                        runHandleResponse = false;
                        break;
                    case R.id.buttonParam05:
                        if (itemIndex != 5) {
                            params = group4Fields;
                            setListAdapter(group4Adapter);
                        }
                        updateFontMenuTitle();
                        itemIndex = 5;
                        selectedIndex = 4;
                        sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                        runHandleResponse = false;
                        break;
                    case R.id.buttonParam07:
                        if (itemIndex != 7) {
                            params = group5Fields;
                            setListAdapter(group5Adapter);
                        }
                        updateFontMenuTitle();
                        itemIndex = 7;
                        limits = stepDefaults;
                        selectedIndex = 3;
                        sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
                        runHandleResponse = false;
                        break;
                }
            }
        }
        // Callers must honour false, or the same cycle would send two requests.
        return runHandleResponse;
    }

    /**
     * Moves the three-row window one step. Up (true) shifts the mask left toward row 1; down
     * shifts it right toward row 3. From the start value 6 (rows 1 and 2), down gives 3 (rows 2
     * and 3). Up from 3 gives 6 again.
     */
    public void scrollParams(boolean forward) {
        // The mask is rebuilt from what is visible now, not from the stored field, so visibility
        // changed elsewhere is taken into account.
        scrollState = (radioGroupParams1.getVisibility() == View.VISIBLE ? 4 : 0) +
                (radioGroupParams2.getVisibility() == View.VISIBLE ? 2 : 0) +
                (radioGroupParams3.getVisibility() == View.VISIBLE ? 1 : 0);
        // A shift can move a bit out of range, for example 4 << 1 = 8, which hides every row.
        // updateScrollButtons disables up whenever bit 4 is set and down whenever bit 1 is set,
        // which blocks that path through the buttons.
        if (forward)
            scrollState <<= 1;
        else
            scrollState >>= 1;
        // Applies the new mask to the rows and buttons.
        updateScrollButtons();
    }

    /**
     * Turns scrollState into row visibility and button states. It is called on creation, on resume
     * and after each scroll.
     */
    public void updateScrollButtons() {
        // Hidden rows use GONE, so the visible rows close up and take no space.
        radioGroupParams1.setVisibility((scrollState & 4) != 0 ? View.VISIBLE : View.GONE);
        radioGroupParams2.setVisibility((scrollState & 2) != 0 ? View.VISIBLE : View.GONE);
        radioGroupParams3.setVisibility((scrollState & 1) != 0 ? View.VISIBLE : View.GONE);
        // Up is possible only while the first row is hidden. With mask 6 both up buttons are
        // disabled; with mask 3 they are enabled.
        scrollUpLeftButton.setEnabled((scrollState & 4) == 0);
        scrollUpRightButton.setEnabled((scrollState & 4) == 0);
        // Down is possible only while the last row is hidden; both sides mirror each other so
        // either hand can scroll.
        scrollDownLeftButton.setEnabled((scrollState & 1) == 0);
        scrollDownRightButton.setEnabled((scrollState & 1) == 0);
    }

    /**
     * Entry point for every raw reply. It strips any frame header, works out the message length,
     * and routes by the first four hex characters. "6200" and "7F22" go to handleResponse18,
     * "6F00" to the inherited handleResponse, and "7F2F" to the retry logic. It then sends the
     * next poll unless a handler already sent one or Main.connectionState2 is 0.
     */
    @Override
    public void handleReply(String reply) {
        // Reused twice: first for the normalised frame, then for the reply with spaces removed.
        String result;
        boolean runHandleResponse = true;
        // -1 means no length header was seen; it is replaced below by the length of the stripped
        // text.
        int msgLength = -1;

        // A pending reload from another screen is applied once, before this reply is decoded
        // against the rebuilt arrays.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        // Replies with a colon carry a length header, which is parsed here.
        if (reply.contains(":")) {
            result = Main.normalizeFrame(reply);
            // Characters 1 and 2 of the normalised frame are read as a hex byte count and doubled
            // to a character count. For "1A" the result is (1 * 16 + 10) * 2 = 52 hex characters.
            msgLength = ("0123456789ABCDEF".indexOf(result.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(result.charAt(2))) * 2;
            // The payload starts after the header, at index 4 if a space follows the count and at
            // index 3 otherwise.
            reply = result.substring(result.charAt(3) == ' ' ? 4 : 3);
        } else if (reply.contains("CAN ERROR")) {
            sender.onStatus(R.string.error_can);
            return;
        }
        // Spaces are removed so fixed character offsets can be used on the result.
        result = reply.replace(" ", "");
        // Without a header the whole stripped reply counts as the message.
        if (msgLength < 0) msgLength = result.length();
        else if (result.length() < msgLength) msgLength = 0;
        responseLength = msgLength;
        // "6200" positive replies are handled only while Main.connectionState2 is 15. The first
        // two characters are cut, so "620001…" becomes "0001…" for handleResponse18.
        if (msgLength > 4 && result.substring(0, 4).equals("6200")) {
            if (Main.connectionState2 == 15) {
                result = result.substring(2);
                runHandleResponse = handleResponse18(result);
            }
        } else if (msgLength > 4 && result.substring(0, 4).equals("7F22")) {
            if (Main.connectionState2 == 15) {
                runHandleResponse = handleResponse18(result);
            }
        } else if (msgLength > 3 && result.substring(0, 4).equals("6F00")) {
            pendingCommand = "";
            if (Main.connectionState2 == 15) {
                handleResponse(result.substring(2));
            }
        } else if (msgLength > 4 && result.substring(0, 4).equals("7F2F")) {
            View errorView = getActivity().findViewById(R.id.im_dialog_layout);
            if (errorView != null) {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
            }
            // The first "7F2F" for a command rewrites it to readPrefix + characters 4–5 + "00";
            // this retry is sent later through the pendingCommand path of handleResponse18. For
            // example, with readPrefix "2F00", "2F0012034A" becomes "2F001200". A second failure,
            // when the command already has that form, gives up.
            if (pendingCommand.equals(readPrefix + pendingCommand.substring(4, 6) + "00")) {
                // On giving up, the two characters before the trailing "00" name the menu item.
                // For "2F001200" that is "12"; the item is unchecked and disabled.
                int index = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
                imMenu.setChecked(index, false);
                imMenu.setItemEnabled(index, false);
                pendingCommand = "";
            } else {
                // pendingCommand must hold at least six characters here, or substring throws.
                pendingCommand = readPrefix + pendingCommand.substring(4, 6) + "00";
            }
            // The short error toast is shown on every "7F2F", both when retrying and when giving
            // up.
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        }
        // The poll goes out only when no handler sent a request and the connection state is not 0.
        // With selectedIndex 3 this sends "220007".
        if (runHandleResponse && Main.connectionState2 != 0) {
            sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
        }
    }

    /**
     * Decodes a group 1 reply into params and the values array. Before decoding, it passes the
     * previous values (timestamp first, then each indexed value) to FloatArrayUtil.addFloats. It
     * then clears values and stamps the new time. Each listed index is read from a fixed offset
     * and scaled; bit fields become yes/no labels. Out-of-range reads skip only that field, and
     * the tolerance index is set only when Main.onTolerances is on.
     */
    @SuppressLint("DefaultLocale")
    public void parseGroup1(String hex) {
        // One slot for the timestamp plus one per listed index.
        float[] newValues = new float[indexGroup1.length + 1];
        // The last slot of values holds the timestamp; clearSelection sizes values as maxOf(rawO1)
        // + 2, so that slot is past every parameter index.
        newValues[0] = values[values.length - 1];
        for (int i = 0; i < newValues.length - 1; i++) {
            newValues[i + 1] = values[indexGroup1[i]];
        }
        // The row passed on belongs to the previous reply: the values are read before the loop
        // below replaces them.
        FloatArrayUtil.addFloats(newValues);
        // Indices not in indexGroup1, and fields whose read fails, stay 0 in the next row.
        for (int i = 0; i < values.length; i++) {
            values[i] = 0f;
        }
        // Seconds since Main.startTime; 12,500 ms elapsed gives 12.5.
        values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000f;
        // Only listed indices are decoded; a listed index without a case here leaves its row
        // unchanged.
        for (int index : indexGroup1) {
            // A reply too short for one field skips only that field; fields decoded before it keep
            // their new values.
            try {
                float value;
                switch (index) {
                    case 0:
                        value = FragmentParams.parseHexInt(hex, 2, 1, false);
                        values[index] = value;
                        // Integer fields are shown through an int cast, which drops the fraction.
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(0, value));
                        break;
                    case 1:
                        value = FragmentParams.parseHexInt(hex, 3, 1, false) / 10f;
                        values[index] = value;
                        // String.format uses the device's default locale, which the annotation on
                        // this method accepts, so 1.25 may show as "1,25".
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(1, value));
                        break;
                    case 2:
                        // Raw 100 gives 100 * 75 / 100 - 48 = 27.0; raw 0 gives -48.0.
                        value = FragmentParams.parseHexInt(hex, 4, 2, false) * 75f / 100f - 48f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(2, value));
                        break;
                    case 3:
                        value = FragmentParams.parseHexInt(hex, 6, 2, false) * 25f / 100f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(3, value));
                        break;
                    case 4:
                        value = FragmentParams.parseHexInt(hex, 8, 1, false) * 125f / 100f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(4, value));
                        break;
                    case 5:
                        // Parameter 5 is one of the fields read with the last argument true, along
                        // with 17, 19, 25, 27, 29 and 30.
                        value = FragmentParams.parseHexInt(hex, 9, 1, true) * 75f / 100f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(5, value));
                        break;
                    case 6:
                        // Raw 1000 gives 1000 * 634 / 100000 = 6.34, shown as "6.34".
                        value = FragmentParams.parseHexInt(hex, 10, 2, false) * 634f / 100000f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(6, value));
                        break;
                    case 7:
                        value = FragmentParams.parseHexInt(hex, 12, 2, false) * 100f / 4096f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(7, value));
                        break;
                    case 8:
                        // Raw 32768 gives 32768 * 100 / 65536 = 50.0.
                        value = FragmentParams.parseHexInt(hex, 14, 2, false) * 100f / 65536f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(8, value));
                        break;
                    case 9:
                        // The product is taken before dividing; raw 3200 gives 75.0.
                        value = (FragmentParams.parseHexInt(hex, 16, 2, false) * 75f) / 3200f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(9, value));
                        break;
                    case 10:
                        value = FragmentParams.parseHexInt(hex, 18, 2, false) / 10f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(10, value));
                        break;
                    case 11:
                        // Raw 128 gives 128 / 256 + 0.5 = 1.0, and raw 0 gives 0.5.
                        value = FragmentParams.parseHexInt(hex, 20, 1, false) / 256.0f + 0.5f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(11, value));
                        break;
                    case 12:
                        value = FragmentParams.parseHexInt(hex, 21, 1, false) / 200.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(12, value));
                        break;
                    case 13:
                        value = FragmentParams.parseHexInt(hex, 22, 1, false) / 100f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(13, value));
                        break;
                    case 14:
                        value = FragmentParams.parseHexInt(hex, 23, 1, false) / 200.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(14, value));
                        break;
                    case 15:
                        // Raw 16384 gives 0.5, shown as "0.50".
                        value = FragmentParams.parseHexInt(hex, 24, 2, false) / 32768.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(15, value));
                        break;
                    case 16:
                        // Raw 64 gives 1.00.
                        value = FragmentParams.parseHexInt(hex, 26, 1, false) / 64f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(16, value));
                        break;
                    case 17:
                        // Raw 2500 gives 2500 * 4 / 10000 = 1.0, shown as "1.00".
                        value = FragmentParams.parseHexInt(hex, 27, 2, true) * 4f / 10000f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(17, value));
                        break;
                    case 18:
                        value = FragmentParams.parseHexInt(hex, 29, 2, false) / 32768.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(18, value));
                        break;
                    case 19:
                        value = FragmentParams.parseHexInt(hex, 31, 1, true) / 4096f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(19, value));
                        break;
                    case 20:
                        value = FragmentParams.parseHexInt(hex, 32, 1, false) / 256f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(20, value));
                        break;
                    case 21:
                        value = FragmentParams.parseHexInt(hex, 33, 2, false) * 0.00215f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(21, value));
                        break;
                    case 22:
                        value = FragmentParams.parseHexInt(hex, 35, 1, false) * 75f / 100f - 48f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(22, value));
                        break;
                    case 23:
                        value = FragmentParams.parseHexInt(hex, 36, 2, false) * 100f / 65536.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(23, value));
                        break;
                    case 24:
                        value = FragmentParams.parseHexInt(hex, 38, 2, false) / 16384.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(24, value));
                        break;
                    case 25:
                        value = FragmentParams.parseHexInt(hex, 40, 1, true) * 75f / 100f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(25, value));
                        break;
                    case 26:
                        // Raw 80 gives 800, shown without decimals.
                        value = FragmentParams.parseHexInt(hex, 41, 1, false) * 10;
                        values[index] = value;
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(26, value));
                        break;
                    case 27:
                        value = FragmentParams.parseHexInt(hex, 42, 2, true) * 100f / 32768.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(27, value));
                        break;
                    case 28:
                        value = FragmentParams.parseHexInt(hex, 44, 2, false) / 10f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(28, value));
                        break;
                    case 29:
                        value = FragmentParams.parseHexInt(hex, 46, 2, true) * 100f / 32768.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(29, value));
                        break;
                    case 30:
                        value = FragmentParams.parseHexInt(hex, 48, 2, true) * 100f / 32768.0f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(30, value));
                        break;
                    case 31:
                        value = FragmentParams.parseHexInt(hex, 50, 1, false) * 75f / 100f - 48f;
                        values[index] = value;
                        params[index].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(31, value));
                        break;
                    case 32:
                        // Parameters 32–65 are single bits of the fields at offsets 51 to 55. They
                        // are shown with the yes/no labels and checked with checkBoolLimit instead
                        // of checkFloatLimit.
                        value = FragmentParams.parseHexInt(hex, 51, 1, false) & 0x01;
                        values[index] = value;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(32, value != 0));
                        break;
                    case 33:
                        value = FragmentParams.parseHexInt(hex, 51, 1, false) & 0x04;
                        // The masked value (here 0 or 4) is stored as 1 or 0, so recorded bit
                        // values are always 0 or 1. The 0x01 cases store the masked value
                        // directly, since it is already 0 or 1.
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(33, value != 0));
                        break;
                    case 34:
                        value = FragmentParams.parseHexInt(hex, 51, 1, false) & 0x20;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(34, value != 0));
                        break;
                    case 35:
                        value = FragmentParams.parseHexInt(hex, 51, 1, false) & 0x40;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(35, value != 0));
                        break;
                    case 36:
                        value = FragmentParams.parseHexInt(hex, 52, 1, false) & 0x01;
                        values[index] = value;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(36, value != 0));
                        break;
                    case 37:
                        value = FragmentParams.parseHexInt(hex, 52, 1, false) & 0x02;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(37, value != 0));
                        break;
                    case 38:
                        value = FragmentParams.parseHexInt(hex, 52, 1, false) & 0x04;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(38, value != 0));
                        break;
                    case 39:
                        value = FragmentParams.parseHexInt(hex, 52, 1, false) & 0x08;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(39, value != 0));
                        break;
                    case 40:
                        value = FragmentParams.parseHexInt(hex, 52, 1, false) & 0x10;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(40, value != 0));
                        break;
                    case 41:
                        value = FragmentParams.parseHexInt(hex, 52, 1, false) & 0x20;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(41, value != 0));
                        break;
                    case 42:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x01;
                        values[index] = value;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(42, value != 0));
                        break;
                    case 43:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x02;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(43, value != 0));
                        break;
                    case 44:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x04;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(44, value != 0));
                        break;
                    case 45:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x08;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(45, value != 0));
                        break;
                    case 46:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x10;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(46, value != 0));
                        break;
                    case 47:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x20;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(47, value != 0));
                        break;
                    case 48:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x40;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(48, value != 0));
                        break;
                    case 49:
                        value = FragmentParams.parseHexInt(hex, 53, 1, false) & 0x80;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(49, value != 0));
                        break;
                    case 50:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x01;
                        values[index] = value;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(50, value != 0));
                        break;
                    case 51:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x02;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(51, value != 0));
                        break;
                    case 52:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x04;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(52, value != 0));
                        break;
                    case 53:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x08;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(53, value != 0));
                        break;
                    case 54:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x10;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(54, value != 0));
                        break;
                    case 55:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x20;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(55, value != 0));
                        break;
                    case 56:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x40;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(56, value != 0));
                        break;
                    case 57:
                        value = FragmentParams.parseHexInt(hex, 54, 1, false) & 0x80;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(57, value != 0));
                        break;
                    case 58:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x01;
                        values[index] = value;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(58, value != 0));
                        break;
                    case 59:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x02;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(59, value != 0));
                        break;
                    case 60:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x04;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(60, value != 0));
                        break;
                    case 61:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x08;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(61, value != 0));
                        break;
                    case 62:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x10;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(62, value != 0));
                        break;
                    case 63:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x20;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(63, value != 0));
                        break;
                    case 64:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x40;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(64, value != 0));
                        break;
                    case 65:
                        value = FragmentParams.parseHexInt(hex, 55, 1, false) & 0x80;
                        values[index] = value != 0 ? 1 : 0;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(65, value != 0));
                        break;
                    case 66:
                        // Raw 1000 gives 6000, shown without decimals.
                        value = FragmentParams.parseHexInt(hex, 56, 2, false) * 6;
                        values[index] = value;
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(66, value));
                        break;
                    case 67:
                        // Parameter 67 is shown as the four characters at positions 116–119 of the
                        // reply, with no scaling or tolerance check; its value is stored as 0.
                        value = 0;
                        values[index] = value;
                        params[index].updateValues(hex.substring(116, 120));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Decodes a group 2 reply into params. Unlike group 1, it records no values, so these fields
     * have no history. It uses offsets from 18 to 52; cases 0–3 are signed-looking offsets, 4–8
     * and 20–23 are raw integers, and 9–19 are bits.
     */
    @SuppressLint("DefaultLocale")
    public void parseGroup2(String hex) {
        // Indices come from rawO2 unchanged; params must be group2Fields, which handleResponse18
        // ensures by parsing only when itemIndex is 2.
        for (int index : indexGroup2) {
            try {
                float value;
                switch (index) {
                    case 0:
                        // The offset of 2.8125 centres the scale. Raw 32768 gives 32768 *
                        // 8.583069e-05 - 2.8125 ≈ 0.000, and raw 0 gives -2.813 after rounding to
                        // three decimals.
                        value = FragmentParams.parseHexInt(hex, 18, 2, false) * 8.583069e-05f - 2.8125f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(0, value));
                        break;
                    case 1:
                        value = FragmentParams.parseHexInt(hex, 22, 2, false) * 8.583069e-05f - 2.8125f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(1, value));
                        break;
                    case 2:
                        value = FragmentParams.parseHexInt(hex, 26, 2, false) * 8.583069e-05f - 2.8125f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(2, value));
                        break;
                    case 3:
                        value = FragmentParams.parseHexInt(hex, 30, 2, false) * 8.583069e-05f - 2.8125f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(3, value));
                        break;
                    case 4:
                        // Parameters 4–8 are shown as plain integers, one per two-wide field from
                        // offset 34 to 42.
                        value = (float) FragmentParams.parseHexInt(hex, 34, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(4, value));
                        break;
                    case 5:
                        value = (float) FragmentParams.parseHexInt(hex, 36, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(5, value));
                        break;
                    case 6:
                        value = (float) FragmentParams.parseHexInt(hex, 38, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(6, value));
                        break;
                    case 7:
                        value = (float) FragmentParams.parseHexInt(hex, 40, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(7, value));
                        break;
                    case 8:
                        value = (float) FragmentParams.parseHexInt(hex, 42, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(8, value));
                        break;
                    case 9:
                        // Parameters 9–15 are bits of the field at offset 44, and 16–19 are bits
                        // of the field at offset 45.
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x01;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(9, value != 0));
                        break;
                    case 10:
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x02;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(10, value != 0));
                        break;
                    case 11:
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x04;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(11, value != 0));
                        break;
                    case 12:
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x08;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(12, value != 0));
                        break;
                    case 13:
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x10;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(13, value != 0));
                        break;
                    case 14:
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x20;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(14, value != 0));
                        break;
                    case 15:
                        // The shown value uses bit 6, the limit check uses bit 7
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x40;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        value = FragmentParams.parseHexInt(hex, 44, 1, false) & 0x80;
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(15, value != 0));
                        break;
                    case 16:
                        value = FragmentParams.parseHexInt(hex, 45, 1, false) & 0x01;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(16, value != 0));
                        break;
                    case 17:
                        value = FragmentParams.parseHexInt(hex, 45, 1, false) & 0x02;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(17, value != 0));
                        break;
                    case 18:
                        value = FragmentParams.parseHexInt(hex, 45, 1, false) & 0x04;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(18, value != 0));
                        break;
                    case 19:
                        value = FragmentParams.parseHexInt(hex, 45, 1, false) & 0x08;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(19, value != 0));
                        break;
                    case 20:
                        // Parameters 20–23 use the float value returned by the call directly, with
                        // no explicit cast.
                        value = FragmentParams.parseHexInt(hex, 46, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(20, value));
                        break;
                    case 21:
                        value = FragmentParams.parseHexInt(hex, 48, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(21, value));
                        break;
                    case 22:
                        value = FragmentParams.parseHexInt(hex, 50, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(22, value));
                        break;
                    case 23:
                        value = FragmentParams.parseHexInt(hex, 52, 2, false);
                        params[index].updateValues(String.valueOf((int) value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(23, value));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Decodes a group 3 reply into params with a fixed scale per field and no recorded history. It
     * uses offsets from 2 to 26, with bits 0–3 of the field at offset 26 as yes/no values.
     */
    @SuppressLint("DefaultLocale")
    public void parseGroup3(String hex) {
        for (int index : indexGroup3) {
            try {
                float value;
                switch (index) {
                    case 0:
                        // Raw 106 gives 106 / 10.616 ≈ 9.985, shown as "9.98" or "9,98" depending
                        // on the locale.
                        value = FragmentParams.parseHexInt(hex, 2, 1, false) / 10.616f;
                        params[index].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(0, value));
                        break;
                    case 1:
                        // Raw 128 gives 128 * 5 / 256 = 2.500.
                        value = FragmentParams.parseHexInt(hex, 3, 1, false) * 5f / 256.0f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(1, value));
                        break;
                    case 2:
                        value = FragmentParams.parseHexInt(hex, 4, 1, false) * 5f / 256.0f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(2, value));
                        break;
                    case 3:
                        value = FragmentParams.parseHexInt(hex, 5, 2, false) / 10.0f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(3, value));
                        break;
                    case 4:
                        // Raw 1024 gives 1024 * 1.25 / 1024 = 1.250.
                        value = FragmentParams.parseHexInt(hex, 7, 2, false) * 1.25f / 1024.0f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(4, value));
                        break;
                    case 5:
                        value = FragmentParams.parseHexInt(hex, 9, 2, false) * 1.25f / 1024.0f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(5, value));
                        break;
                    case 6:
                        // Raw 3103 gives 3103 / 310.3 = 10.000.
                        value = FragmentParams.parseHexInt(hex, 11, 2, false) / 310.3f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(6, value));
                        break;
                    case 7:
                        value = FragmentParams.parseHexInt(hex, 13, 2, false) / 310.3f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(7, value));
                        break;
                    case 8:
                        value = FragmentParams.parseHexInt(hex, 15, 1, false) * 25f / 1000f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(8, value));
                        break;
                    case 9:
                        // The doubled value is shown as an integer; raw 1500 gives 3000.
                        value = (float) FragmentParams.parseHexInt(hex, 16, 2, false) * 2;
                        params[index].updateValues(String.valueOf((int)value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(9, value));
                        break;
                    case 10:
                        value = FragmentParams.parseHexInt(hex, 18, 1, false) * 25f / 1000f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(10, value));
                        break;
                    case 11:
                        value = (float) FragmentParams.parseHexInt(hex, 19, 2, false) * 2;
                        params[index].updateValues(String.valueOf((int)value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(11, value));
                        break;
                    case 12:
                        // Raw 13107 gives 1.000 and raw 65535 gives 5.000.
                        value = FragmentParams.parseHexInt(hex, 21, 2, false) / 13107f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(12, value));
                        break;
                    case 13:
                        // Raw 100 gives 9.420.
                        value = FragmentParams.parseHexInt(hex, 23, 1, false) * 0.0942f;
                        params[index].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(13, value));
                        break;
                    case 14:
                        value = (float) FragmentParams.parseHexInt(hex, 24, 1, false);
                        params[index].updateValues(String.valueOf((int)value));
                        if (Main.onTolerances) params[index].setIndex(checkFloatLimit(14, value));
                        break;
                    case 15:
                        // Parameters 15–18 are bits 0x01, 0x02, 0x04 and 0x08 of the same field.
                        value = FragmentParams.parseHexInt(hex, 26, 1, false) & 0x01;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(15, value != 0));
                        break;
                    case 16:
                        value = FragmentParams.parseHexInt(hex, 26, 1, false) & 0x02;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(16, value != 0));
                        break;
                    case 17:
                        value = FragmentParams.parseHexInt(hex, 26, 1, false) & 0x04;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(17, value != 0));
                        break;
                    case 18:
                        value = FragmentParams.parseHexInt(hex, 26, 1, false) & 0x08;
                        params[index].updateValues(value != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[index].setIndex(checkBoolLimit(18, value != 0));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Decodes a group 4 reply into text rows without tolerance checks. Blocks 0–3 are character
     * ranges turned into text by DiagFragment.decodeHexText. Blocks 4–19 are numeric fields read
     * by parseReversedHexLong; an all-ones value shows an empty row. Block 20 is a yes/no byte,
     * and blocks 21–22 are read by parseHexLong.
     */
    @SuppressLint("DefaultLocale")
    public void parseGroup4(String hex) {
        // The loop variable is a block number that indexes params like the other groups' indices.
        for (int block : indexGroup4) {
            String dtc;
            try {
                switch (block) {
                    case 0:
                        // The four text blocks span characters 4–37, 38–57, 58–71 and 72–85,
                        // lengths 34, 20, 14 and 14.
                        dtc = DiagFragment.decodeHexText(hex.substring(4, 38), true);
                        params[block].updateValues(dtc);
                        break;
                    case 1:
                        dtc = DiagFragment.decodeHexText(hex.substring(38, 58), true);
                        params[block].updateValues(dtc);
                        break;
                    case 2:
                        dtc = DiagFragment.decodeHexText(hex.substring(58, 72), true);
                        params[block].updateValues(dtc);
                        break;
                    case 3:
                        dtc = DiagFragment.decodeHexText(hex.substring(72, 86), true);
                        params[block].updateValues(dtc);
                        break;
                    case 4:
                        // tmp is declared in case 4 but is in scope for the whole switch, and each
                        // later case assigns it before use. Removing or moving this case would
                        // stop the later cases compiling.
                        long tmp = FragmentParams.parseReversedHexLong(hex, 43, 4, false);
                        // The all-ones four-wide value gives an empty row instead of a number.
                        if (tmp != 0xFFFFFFFFL) {
                            // Raw 12345 gives "1234.5"; block 5 divides by 100 instead, giving
                            // "123.45".
                            double value = tmp / 10.0d;
                            dtc = String.format("%.1f", value);
                            params[block].updateValues(dtc);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 5:
                        tmp = FragmentParams.parseReversedHexLong(hex, 47, 4, false);
                        if (tmp != 0xFFFFFFFFL) {
                            double value = tmp / 100.0d;
                            dtc = String.format("%.2f", value);
                            params[block].updateValues(dtc);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 6:
                        tmp = FragmentParams.parseReversedHexLong(hex, 51, 4, false);
                        if (tmp != 0xFFFFFFFFL) {
                            // Block 6 is formatted by formatMinutesDays, block 7 by
                            // formatHoursMinutesSeconds, and the clock-style blocks by
                            // formatClock.
                            String value = FragmentParams.formatMinutesDays(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 7:
                        // Two-wide blocks from here on use 0xFFFF as the empty marker.
                        tmp = FragmentParams.parseReversedHexLong(hex, 55, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatHoursMinutesSeconds(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 8:
                        tmp = FragmentParams.parseReversedHexLong(hex, 57, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 9:
                        tmp = FragmentParams.parseReversedHexLong(hex, 59, 2, false);
                        if (tmp != 0xFFFF) {
                            int value = (int) tmp;
                            params[block].updateValues(String.valueOf(value));
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 10:
                        tmp = FragmentParams.parseReversedHexLong(hex, 61, 2, false);
                        if (tmp != 0xFFFF) {
                            int value = (int) tmp;
                            params[block].updateValues(String.valueOf(value));
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 11:
                        tmp = FragmentParams.parseReversedHexLong(hex, 63, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 12:
                        tmp = FragmentParams.parseReversedHexLong(hex, 65, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 13:
                        tmp = FragmentParams.parseReversedHexLong(hex, 67, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 14:
                        tmp = FragmentParams.parseReversedHexLong(hex, 69, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 15:
                        tmp = FragmentParams.parseReversedHexLong(hex, 71, 2, false);
                        if (tmp != 0xFFFF) {
                            int value = (int) tmp;
                            params[block].updateValues(String.valueOf(value));
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 16:
                        tmp = FragmentParams.parseReversedHexLong(hex, 73, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 17:
                        tmp = FragmentParams.parseReversedHexLong(hex, 75, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 18:
                        tmp = FragmentParams.parseReversedHexLong(hex, 77, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 19:
                        tmp = FragmentParams.parseReversedHexLong(hex, 79, 2, false);
                        if (tmp != 0xFFFF) {
                            String value = FragmentParams.formatClock(tmp);
                            params[block].updateValues(value);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 20:
                        // Any non-zero value shows the first yes/no label.
                        dtc = (FragmentParams.parseHexInt(hex, 81, 1, false) != 0)
                                ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
                        params[block].updateValues(dtc);
                        break;
                    case 21:
                        // Blocks 21 and 22 use parseHexLong, not the reversed reader used for
                        // blocks 4–19, and keep the 0xFFFF empty marker.
                        tmp = FragmentParams.parseHexLong(hex, 82, 2, false);
                        if (tmp != 0xFFFF) {
                            dtc = String.valueOf((int) tmp);
                            params[block].updateValues(dtc);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                    case 22:
                        tmp = FragmentParams.parseHexLong(hex, 84, 2, false);
                        if (tmp != 0xFFFF) {
                            dtc = String.valueOf((int) tmp);
                            params[block].updateValues(dtc);
                        } else {
                            params[block].updateValues("");
                        }
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Builds the screen. It inflates the layout, wires the group buttons, the four scroll buttons
     * and the payment and menu views, and applies the stored scroll mask. It then loads the
     * parameter arrays, builds the groups, loads the limit tables and registers the radio
     * listeners. It returns null when there is no container.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle extras) {
        // Without a container nothing is inflated and the fragment has no view.
        if (container == null) return null;
        // readPrefix becomes "2F00", so retry commands built in handleReply start with it.
        readPrefix = clearCommand;
        // The layout is inflated without attaching; the framework attaches the returned view.
        rootView = inflater.inflate(R.layout.params_m75, container, false);
        radioGroupParams1 = rootView.findViewById(R.id.radioGroupParams1);
        radioGroupParams2 = rootView.findViewById(R.id.radioGroupParams2);
        radioGroupParams3 = rootView.findViewById(R.id.radioGroupParams3);
        radioParam01 = rootView.findViewById(R.id.buttonParam01);
        radioParam01.setBackgroundResource(Main.buttonBackground);
        radioParam02 = rootView.findViewById(R.id.buttonParam02);
        radioParam02.setBackgroundResource(Main.buttonBackground);
        radioParam03 = rootView.findViewById(R.id.buttonParam03);
        radioParam03.setBackgroundResource(Main.buttonBackground);
        radioParam05 = rootView.findViewById(R.id.buttonParam05);
        radioParam05.setBackgroundResource(Main.buttonBackground);
        radioParam07 = rootView.findViewById(R.id.buttonParam07);
        radioParam07.setBackgroundResource(Main.buttonBackground);
        // Each scroll button gets a click listener and a separate touch listener; both are given
        // this fragment.
        scrollUpLeftButton = rootView.findViewById(R.id.buttonScrollUpL);
        scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
        scrollUpLeftButton.setOnClickListener(new ScrollUpLeftClickListener2(this));
        scrollUpLeftButton.setOnTouchListener(new TouchForwardListenerAlt(this));
        scrollDownLeftButton = rootView.findViewById(R.id.buttonScrollDownL);
        scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
        scrollDownLeftButton.setOnClickListener(new ScrollLeftListener(this));
        scrollDownLeftButton.setOnTouchListener(new ParamsTouchListener(this));
        scrollUpRightButton = rootView.findViewById(R.id.buttonScrollUpR);
        scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
        scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener5(this));
        scrollUpRightButton.setOnTouchListener(new GestureTouchListener4(this));
        scrollDownRightButton = rootView.findViewById(R.id.buttonScrollDownR);
        scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
        scrollDownRightButton.setOnClickListener(new ScrollDownRightClickListener4(this));
        scrollDownRightButton.setOnTouchListener(new WrapperTouchListener(this));
        // Applies the static scrollState, so a recreated screen shows the same rows as before.
        updateScrollButtons();
        // The payment button opens a dialog through its click listener.
        paymentButton = rootView.findViewById(R.id.buttonPayment);
        paymentButton.setBackgroundResource(Main.buttonBackground);
        paymentButton.setOnClickListener(new ShowDialogClickListener3(this));
        // The menu view calls back into this fragment; handleReply later disables its items by
        // index after repeated "7F2F" replies.
        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.m74_im_menu);
        // The arrays must be loaded before clearSelection, which reads them and checks the error
        // codes.
        initParamArrays();
        // Builds the five groups and attaches the one for selectedButtonId.
        clearSelection();
        // Fills the four tables that handleResponse18 assigns to limits when groups switch.
        loadParamCache();
        // The checked-change listeners are added last, so setup code does not trigger group
        // changes.
        radioGroupParams1.setOnCheckedChangeListener(new RadioCheckChangeListener(this));
        radioGroupParams2.setOnCheckedChangeListener(new OptionRadioListener(this));
        radioGroupParams3.setOnCheckedChangeListener(new ProtocolModeListener(this));
        return rootView;
    }

    /**
     * Decodes a group 5 reply into params, checking tolerances against stepDefaults through
     * limits. Figures 0–3 are two-wide fields from offset 18 to 24, and 4–9 are one-wide fields
     * from offset 26 to 31.
     */
    @SuppressLint("DefaultLocale")
    public void parseGroup5(String hex) {
        for (int figure : indexGroup5) {
            try {
                switch (figure) {
                    case 0:
                        // rounded is declared in case 0 and reused by the later cases, which is
                        // allowed in a single switch scope. Raw 13107 gives 1.000.
                        float rounded = FragmentParams.parseHexInt(hex, 18, 2, false) / 13107.0f;
                        params[figure].updateValues(String.format("%.3f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(0, rounded));
                        break;
                    case 1:
                        rounded = FragmentParams.parseHexInt(hex, 20, 2, false) / 13107.0f;
                        params[figure].updateValues(String.format("%.3f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(1, rounded));
                        break;
                    case 2:
                        rounded = FragmentParams.parseHexInt(hex, 22, 2, false) / 13107.0f;
                        params[figure].updateValues(String.format("%.3f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(2, rounded));
                        break;
                    case 3:
                        rounded = FragmentParams.parseHexInt(hex, 24, 2, false) / 13107.0f;
                        params[figure].updateValues(String.format("%.3f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(3, rounded));
                        break;
                    case 4:
                        // Raw 200 gives 200 * 75 / 100 = 150.00.
                        rounded = FragmentParams.parseHexInt(hex, 26, 1, false) * 75f / 100f;
                        params[figure].updateValues(String.format("%.2f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(4, rounded));
                        break;
                    case 5:
                        rounded = FragmentParams.parseHexInt(hex, 27, 1, false) * 75f / 100f;
                        params[figure].updateValues(String.format("%.2f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(5, rounded));
                        break;
                    case 6:
                        rounded = FragmentParams.parseHexInt(hex, 28, 1, false) * 75f / 100f;
                        params[figure].updateValues(String.format("%.2f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(6, rounded));
                        break;
                    case 7:
                        rounded = FragmentParams.parseHexInt(hex, 29, 1, false) * 75f / 100f;
                        params[figure].updateValues(String.format("%.2f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(7, rounded));
                        break;
                    case 8:
                        rounded = FragmentParams.parseHexInt(hex, 30, 1, false) * 75f / 100f;
                        params[figure].updateValues(String.format("%.2f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(8, rounded));
                        break;
                    case 9:
                        rounded = FragmentParams.parseHexInt(hex, 31, 1, false) * 75f / 100f;
                        params[figure].updateValues(String.format("%.2f", rounded));
                        if (Main.onTolerances) params[figure].setIndex(checkFloatLimit(9, rounded));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Resets the tolerance index of every listed row in all five groups to 0. Groups not yet built
     * are skipped by the null checks.
     */
    @Override
    public void onParamsChanged() {
        if (indexGroup1 != null && group1Fields != null)
            for (int index : indexGroup1) group1Fields[index].setIndex(0);
        if (indexGroup2 != null && group2Fields != null)
            for (int index : indexGroup2) group2Fields[index].setIndex(0);
        if (indexGroup3 != null && group3Fields != null)
            for (int index : indexGroup3) group3Fields[index].setIndex(0);
        if (indexGroup4 != null && group4Fields != null)
            for (int index : indexGroup4) group4Fields[index].setIndex(0);
        if (indexGroup5 != null && group5Fields != null)
            for (int index : indexGroup5) group5Fields[index].setIndex(0);
    }

    /**
     * Builds display names for group 1. Each rawO1 value is used as a position in rawS1, and
     * "param_" plus the id found there is looked up in DiagStrings. With rawO1 = {2, 0} and rawS1
     * = {17, 5, 9}, the keys are "param_9" and "param_17". Every rawO1 value must be a valid
     * position in rawS1.
     */
    @Override
    public String[] getParamNames() {
        int[] groupParams = rawO1;
        int[] groupIds = rawS1;
        ArrayList<String> paramNames = new ArrayList<>();
        // The raw list rawO1 is used here, not the mapped indexGroup1.
        for (int textId : groupParams) {
            paramNames.add(DiagStrings.getDescription("param_" + groupIds[textId]));
        }
        // The list is copied into an array of the same order and size.
        String[] names = new String[paramNames.size()];
        for (int i = 0; i < paramNames.size(); i++) {
            names[i] = paramNames.get(i);
        }
        return names;
    }

    /**
     * Rebuilds every group from the raw arrays. It sets new index and id arrays, DataSeries
     * arrays, row lists and adapters, and a new values array, then re-attaches the group chosen by
     * selectedButtonId. handleReply and onCreateView call it. Nothing happens when checkErrors()
     * returns false.
     */
    @Override
    public void clearSelection() {
        // This guard keeps rebuilding away from arrays that failed to load or check.
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        // Sized as the largest rawO1 value plus two: one slot per parameter index and one for the
        // timestamp that parseGroup1 keeps in the last slot.
        values = new float[maxOf(rawO1) + 2];
        // Only group 1 goes through mapParamIndices; groups 2–5 use their raw index lists
        // directly.
        indexGroup1 = mapParamIndices(rawO1);
        idsGroup1 = rawS1;
        indexGroup2 = rawO2;
        idsGroup2 = rawS2;
        indexGroup3 = rawO3;
        idsGroup3 = rawS3;
        indexGroup4 = rawO5;
        idsGroup4 = rawS5;
        indexGroup5 = rawO7;
        idsGroup5 = rawS7;
        // Requests are sent only for group 1's parameters, before its rows are built.
        sendParamRequests(indexGroup1, idsGroup1);
        // Each row array is sized to the largest index plus one, so params[index] in the parsers
        // is in range for every listed index.
        group1Fields = new DataSeries[maxOf(indexGroup1) + 1];
        paramList1 = createParams(indexGroup1, idsGroup1, group1Fields);
        group1Adapter = new ParamAdapter(getActivity(), paramList1);
        group2Fields = new DataSeries[maxOf(indexGroup2) + 1];
        paramList2 = createParams(indexGroup2, idsGroup2, group2Fields);
        group2Adapter = new ParamAdapter(getActivity(), paramList2);
        group3Fields = new DataSeries[maxOf(indexGroup3) + 1];
        paramList3 = createParams(indexGroup3, idsGroup3, group3Fields);
        group3Adapter = new ParamAdapter(getActivity(), paramList3);
        group4Fields = new DataSeries[maxOf(indexGroup4) + 1];
        paramList4 = createParams(indexGroup4, idsGroup4, group4Fields);
        group4Adapter = new ParamAdapter(getActivity(), paramList4);
        group5Fields = new DataSeries[maxOf(indexGroup5) + 1];
        paramList5 = createParams(indexGroup5, idsGroup5, group5Fields);
        group5Adapter = new ParamAdapter(getActivity(), paramList5);
        // itemIndex and limits must match the attached group, or the next reply is either ignored
        // or checked against the wrong table.
        switch (selectedButtonId) {
            case R.id.buttonParam01:
                params = group1Fields;
                setListAdapter(group1Adapter);
                updateFontMenuTitle();
                limits = valueDefaults;
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                params = group2Fields;
                setListAdapter(group2Adapter);
                updateFontMenuTitle();
                limits = rangeDefaults;
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                params = group3Fields;
                setListAdapter(group3Adapter);
                updateFontMenuTitle();
                limits = limitDefaults;
                itemIndex = 3;
                break;
            // Group 4 sets no limits; the previous table stays in limits, and parseGroup4 does not
            // use it.
            case R.id.buttonParam05:
                params = group4Fields;
                setListAdapter(group4Adapter);
                updateFontMenuTitle();
                itemIndex = 5;
                break;
            case R.id.buttonParam07:
                params = group5Fields;
                setListAdapter(group5Adapter);
                updateFontMenuTitle();
                limits = stepDefaults;
                itemIndex = 7;
                break;
        }
    }

    /**
     * Restores the selection after the fragment returns. It re-checks the stored button, sets
     * selectedIndex and itemIndex with the same mapping used elsewhere, re-applies the scroll mask
     * and starts polling.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Setting the radio button here can raise the checked-change callbacks registered in
        // onCreateView.
        switch (selectedButtonId) {
            case R.id.buttonParam01:
                radioParam01.setChecked(true);
                selectedIndex = 0;
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                radioParam02.setChecked(true);
                selectedIndex = 1;
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                radioParam03.setChecked(true);
                selectedIndex = 2;
                itemIndex = 3;
                break;
            case R.id.buttonParam05:
                radioParam05.setChecked(true);
                selectedIndex = 4;
                itemIndex = 5;
                break;
            case R.id.buttonParam07:
                radioParam07.setChecked(true);
                selectedIndex = 3;
                itemIndex = 7;
                break;
        }
        // Re-applies the static mask, so rows hidden before a pause stay hidden.
        updateScrollButtons();
        // The first request of a cycle is sent here. With group 5 chosen it is "220007". An empty
        // string is sent when checkErrors() fails.
        sender.onData(checkErrors() ? requestPrefix + requestSuffixes[selectedIndex] : "");
    }

    /**
     * Returns a fresh set of default tables for the shown group, built from a new
     * ParameterDefaults, not the cached tables loaded from file.
     */
    @Override
    public Object[][][] getLimits() {
        switch (itemIndex) {
            case 1:
                return new ParameterDefaults().getValues();
            case 2:
                return new ParameterDefaults().getRanges();
            case 3:
                return new ParameterDefaults().getLimits();
            case 7:
                return new ParameterDefaults().getSteps();
        }
        // itemIndex 5 (group 4) and any unknown value give null.
        return null;
    }

    /**
     * Each refresh starts a new SettingsSaveThread4 for this fragment.
     */
    @Override
    public void onRefresh() {
        new SettingsSaveThread4(this).start();
    }

    /**
     * Makes the three radio rows act as one group: checking a button in one row clears the other
     * two. It also records which group button is chosen. The group is not switched here;
     * handleResponse18 switches when the shown group's next reply arrives.
     */
    public void onParamChecked(RadioGroup group, int checkedId) {
        if (group != null && checkedId > -1) {
            // clearCheck raises the checked-change callback again. The flag, set around the
            // clears, stops that callback from clearing rows in turn.
            if (!suppressCheckEvents) {
                if (group == radioGroupParams1) {
                    // The flag is static, so every instance shares it.
                    suppressCheckEvents = true;
                    radioGroupParams2.clearCheck();
                    radioGroupParams3.clearCheck();
                    suppressCheckEvents = false;
                } else if (group == radioGroupParams2) {
                    suppressCheckEvents = true;
                    radioGroupParams1.clearCheck();
                    radioGroupParams3.clearCheck();
                    suppressCheckEvents = false;
                } else if (group == radioGroupParams3) {
                    suppressCheckEvents = true;
                    radioGroupParams1.clearCheck();
                    radioGroupParams2.clearCheck();
                    suppressCheckEvents = false;
                }
            }
        }
        // A checkedId of -1, as raised by clearCheck, matches no case and keeps the previous
        // choice.
        switch (checkedId) {
            case R.id.buttonParam01:
                selectedButtonId = R.id.buttonParam01;
                break;
            case R.id.buttonParam02:
                selectedButtonId = R.id.buttonParam02;
                break;
            case R.id.buttonParam03:
                selectedButtonId = R.id.buttonParam03;
                break;
            case R.id.buttonParam05:
                selectedButtonId = R.id.buttonParam05;
                break;
            case R.id.buttonParam07:
                selectedButtonId = R.id.buttonParam07;
                break;
        }
    }

    /**
     * Builds each table from its own new ParameterDefaults; loadParamCache writes these to file
     * when the file is incomplete.
     */
    public void createDefaultCache() {
        valueDefaults = new ParameterDefaults().getValues();
        rangeDefaults = new ParameterDefaults().getRanges();
        limitDefaults = new ParameterDefaults().getLimits();
        stepDefaults = new ParameterDefaults().getSteps();
    }
}
