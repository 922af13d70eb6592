/*
 * Shows live parameter groups read from the selected ECU and decodes each reply into on-screen
 * cells. loadEcuParams and loadParamArrays read the cell and label index lists from ecuParams.xml,
 * and loadTablesFromFile reads the limit tables from a serialized .cfg file. clearSelection then
 * builds nine cell groups with their ParamAdapters, one per radio button. handleReply normalizes
 * each incoming frame, and handleResponseFrame routes it by its first four characters to the
 * decoder of the shown group; selectParamButton then picks which entry of commandCodes is
 * requested next. onCreateView must run loadParamArrays before clearSelection, and the static
 * selectedParamId and groupVisibilityMask keep the chosen group and the visible radio rows across
 * rebuilds.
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

import app.settings.DefaultParameters;

/**
 * Much of the state used here is not declared in this class: params, values, itemIndex, limits,
 * errorCodes, pendingCommand, readPrefix, activeName, sender, imMenu, rangeIndex and file are used
 * without a declaration, so they come from FragmentParams. The shown group is whatever itemIndex,
 * params, limits and selectedSlot point at together, and every method below reads or moves those
 * four in step.
 */
public class M86ParamsFragment extends FragmentParams {

    /**
     * Static, so the chosen group survives the fragment being rebuilt; onResume and clearSelection pick
     * the group from it.
     */
    static int selectedParamId = R.id.buttonParam01;
    /**
     * Bit mask of the five radio rows: bit 4 is groupParams1, bit 3 groupParams5, bit 2
     * groupParams2, bit 1 groupParams3 and bit 0 groupParams4. The start value 0x0C sets bits 3
     * and 2, so groupParams5 and groupParams2 show first. Because the field is static it keeps the
     * scroll position when the fragment is rebuilt, and onCreateView and onResume reapply it
     * through refreshGroupVisibility.
     */
    static int groupVisibilityMask = 0x0C;
    static boolean syncingGroups = false; // To avoid recursion in group check changes

    /**
     * One list adapter per button group, built in clearSelection; handleResponseFrame calls
     * refresh on the adapter whose decoder just ran. The letters do not follow button order:
     * cellGroupB serves buttonParam02 with the encodedParamsM86o03 cells, and cellGroupC serves
     * buttonParam03 with the encodedParamsM86o02 cells.
     */
    ParamAdapter cellGroupA, cellGroupB, cellGroupC, cellGroupD, cellGroupE, cellGroupF, cellGroupG, cellGroupH, cellGroupI;
    /**
     * The five rows act together as one radio set: onGroupChecked clears the other four when a
     * button in one of them is checked. scrollGroups and refreshGroupVisibility show or hide the
     * rows by groupVisibilityMask.
     */
    RadioGroup groupParams1, groupParams2, groupParams3, groupParams4, groupParams5;
    /**
     * Buttons for groups 01 to 07, 09 and 10; no field is kept for a buttonParam08. onResume
     * checks the button that matches selectedParamId.
     */
    RadioButton buttonParam01View, buttonParam02View, buttonParam03View, buttonParam04View,
            buttonParam05View, buttonParam06View, buttonParam07View, buttonParam09View, buttonParam10View;
    /**
     * refreshGroupVisibility disables both up buttons while the top row (bit 4) shows and both
     * down buttons while the bottom row (bit 0) shows, so the visible window cannot be scrolled
     * past either end.
     */
    Button scrollUpLeftButton, scrollDownLeftButton, scrollUpRightButton, scrollDownRightButton;
    RadioButton paymentButton;

    /**
     * Six limit tables filled by loadTablesFromFile or createEmptyTables. limits points at
     * tablesA, B, C or D for groups 01 to 04; onResume and selectParamButton use tablesE for group
     * 09 and tablesF for group 10. updateStatusFlag reads row tablesA[6][3] directly, whatever
     * group is shown.
     */
    Object[][][] tablesA, tablesB, tablesC, tablesD, tablesE, tablesF;
    /**
     * Label lists that createParams returns for each group; each one is handed to the matching
     * ParamAdapter.
     */
    ArrayList labelsA, labelsB, labelsC, labelsD, labelsE, labelsF, labelsG, labelsH, labelsI;
    /**
     * Per-group cell arrays sized to the largest cell index plus one, so a cell index from the
     * group's list is used directly as the array position. Pointing params at one of them makes it
     * the active group for the decoders.
     */
    DataSeries[] cellsA, cellsB, cellsC, cellsD, cellsE, cellsF, cellsG, cellsH, cellsI;
    /**
     * Cell and label index lists per group, assigned in clearSelection. Each decoder loops over
     * its own group's cell list, so a cell whose index is missing from that list is never decoded
     * or shown.
     */
    int[] cellIndexesA, labelIndexesA, cellIndexesB, labelIndexesB, cellIndexesC, labelIndexesC,
            cellIndexesD, labelIndexesD, cellIndexesE, labelIndexesE, cellIndexesF, labelIndexesF,
            cellIndexesG, labelIndexesG, cellIndexesH, labelIndexesH, cellIndexesI, labelIndexesI;

    /**
     * Index lists that loadEcuParams reads from ecuParams.xml under the same names. They stay null
     * when the file lacks an entry, and loadParamArrays then marks every error code. In
     * clearSelection the o arrays become cell index lists and the s arrays label index lists.
     */
    int[] encodedParamsM86o01 = null;
    int[] encodedParamsM86o02 = null;
    int[] encodedParamsM86o03 = null;
    /**
     * Groups 09 and 10 take their cells from these fixed arrays rather than from the XML file;
     * this one holds the seven cells 0 to 6 that decodeScaledParams knows.
     */
    int[] fixedCellIndexesH = {0, 1, 2, 3, 4, 5, 6};
    int[] encodedParamsM86o05 = null;
    int[] encodedParamsM86o07 = null;
    int[] encodedParamsM86o0D = null;
    /**
     * Seventeen cells 0 to 16 for group 10, one for each case of decodeIntegerParams.
     */
    int[] fixedCellIndexesI = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    int[] encodedParamsM86o99 = null;
    int[] encodedParamsM86s01 = null;
    int[] encodedParamsM86s02 = null;
    int[] encodedParamsM86s03 = null;
    /**
     * Seven label indexes, one per entry of fixedCellIndexesH; clearSelection passes both arrays
     * together to createParams.
     */
    int[] fixedLabelIndexesH = {1683, 1684, 1685, 1686, 1687, 1688, 1689};
    int[] encodedParamsM86s05 = null;
    int[] encodedParamsM86s07 = null;
    int[] encodedParamsM86s0D = null;
    /**
     * Seventeen label indexes, one per entry of fixedCellIndexesI; clearSelection passes both
     * arrays together to createParams.
     */
    int[] fixedLabelIndexesI = {
            199, 200, 123, 124, 1690, 1141, 1691, 1692, 1693, 1694, 1695, 1696, 1697, 1698, 1699, 1700, 1701
    };
    int[] encodedParamsM86s99 = null;
    /**
     * Index into commandCodes of the request sent next. handleReply and onResume send
     * commandPrefix + commandCodes[selectedSlot], so slot 3 sends "220007".
     */
    int selectedSlot = 0;
    /**
     * Position in presetNames of the code group 06 polls now. selectParamButton advances it by one
     * each time it runs for group 06 and wraps from the last index, 14, back to 0.
     */
    int selectedPresetIndex = 0;
    /**
     * Prepended to the code in every poll request built from commandCodes; pendingCommand is sent
     * without it.
     */
    public String commandPrefix = "22";
    /**
     * Codes cycled through slot 5 of commandCodes for group 06. Each of the fifteen has a matching
     * case in decodeStateParams, which reads the code back from the start of the reply, so cycling
     * through them visits every case.
     */
    public String[] presetNames = {
            "0003", "2035", "2039", "203A", "203B", "203C", "203E", "2041", "2042", "2043", "2093",
            "222A", "222F", "2A00", "2A01"
    };
    /**
     * Request code for each value selectedSlot can take: slot 0 is the status code also used by
     * group 01, slots 1 to 6 serve groups 02 to 07, slots 8 and 9 serve groups 09 and 10, and slot
     * 7 is the second code group 02 alternates with. Slot 5 is set from presetNames[0], which
     * works only because presetNames is declared above; field initializers run in textual order,
     * so moving this field up would read a null array.
     */
    public String[] commandCodes = {
            "0001", "0003", "0002", "0007", "000B", presetNames[0], "0005", "200D", "0004", "000C"
    };
    /**
     * onCreateView copies this into readPrefix, from which the "7F2F" branch of handleReply builds
     * retry commands.
     */
    public String defaultCommandCode = "2F00";
    /**
     * Length in characters of the last reply after spaces are removed, or 0 when a counted reply
     * came in shorter than its count. handleReply needs more than 4, or more than 2 for the "6F00"
     * branch, before it handles a reply.
     */
    int lastResponseLength = 0;

    /**
     * Parses <ecuSelection>/Data/ecuParams.xml and stores the text of each known params element
     * into the encodedParams field of the same name through Main.parseIntList. Fields whose name
     * never appears keep their old value, so loadParamArrays checks all fourteen for null
     * afterwards. On failure it writes into errorCodes, so errorCodes must be allocated before
     * this runs.
     */
    private void loadEcuParams () {
        try {
            File tagsFile = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
            DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
            try {
                // With this feature on, a DOCTYPE declaration in the file makes parsing fail.
                // Parsers that do not know the feature throw ParserConfigurationException, and the
                // catch below keeps their defaults.
                DBF.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Parser without this feature: keep its defaults
            }
            DocumentBuilder DB = DBF.newDocumentBuilder();
            Document doc = DB.parse(tagsFile);
            NodeList ecuNodes;
            ecuNodes = doc.getElementsByTagName("ecu");
            Node xmlNode, n;
            // Loops over the ecu elements in document order. A params entry found later, in the
            // same or a later matching ecu element, replaces one stored earlier under the same
            // name, so the last one wins.
            for (int i = 0; i < ecuNodes.getLength(); i++) {
                xmlNode = ecuNodes.item(i);
                String name;
                // Attribute maps are null for nodes that are not elements; such nodes are skipped.
                if (xmlNode.getAttributes() == null) continue;
                // String.valueOf on the hex literals gives the decimal text "34", "86" and "66",
                // so the id attribute must be written in decimal for an ecu element to be read.
                if (xmlNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x22)) ||
                        xmlNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x56)) ||
                        xmlNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x42))) {
                    NodeList xmlNodes = xmlNode.getChildNodes();
                    for (int j = 0; j < xmlNodes.getLength(); j++) {
                        n = xmlNodes.item(j);
                        // Only params elements count; text and comment children have null
                        // attributes and drop out here.
                        if (n.getNodeName().equals("params") && n.getAttributes() != null) {
                            name = n.getAttributes().getNamedItem("name").getNodeValue();
                            // Names not listed below are ignored without error.
                            switch (name) {
                                case "M86o01":
                                    encodedParamsM86o01 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86o02":
                                    encodedParamsM86o02 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86o03":
                                    encodedParamsM86o03 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86o05":
                                    encodedParamsM86o05 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86o07":
                                    encodedParamsM86o07 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86o0D":
                                    encodedParamsM86o0D = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86o99":
                                    encodedParamsM86o99 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s01":
                                    encodedParamsM86s01 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s02":
                                    encodedParamsM86s02 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s03":
                                    encodedParamsM86s03 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s05":
                                    encodedParamsM86s05 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s07":
                                    encodedParamsM86s07 = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s0D":
                                    encodedParamsM86s0D = Main.parseIntList(n.getTextContent());
                                    break;
                                case "M86s99":
                                    encodedParamsM86s99 = Main.parseIntList(n.getTextContent());
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // A parse or read failure marks all fourteen slots, the same way loadParamArrays marks
            // them for a missing list; the lists stay as they were, usually null.
            for (int i = 0; i < errorCodes.length; i++)
                errorCodes[i] = 0x32; // Parser error
            e.printStackTrace();
        }
    }
    /**
     * Sets rangeIndex from a status reply. The result is 1 when the value at offset 6 is zero and
     * bit 0 of offset 54 is clear, and 2 when the value is non-zero and that bit is set. A
     * non-zero value without the bit gives 3 or 4, depending on the tablesA[6][3] limits. A reply
     * under 110 characters, or one too short to parse, gives 4. A zero value with the bit set
     * leaves rangeIndex unchanged.
     */
    private void updateStatusFlag(String response) {
        int infoValue = 0;
        float kessValue = 0;
        // Replies must have at least 110 characters; shorter ones go straight to range 4 without
        // parsing.
        if (response.length() < 110) {
            rangeIndex = 4;
            return;
        }
        try {
            infoValue = FragmentParams.parseHexInt(response, 54, 1, false);
            kessValue = FragmentParams.parseHexInt(response, 6, 2, false);
        } catch (IndexOutOfBoundsException e) {
            rangeIndex = 4;
            return;
        }
        // Bit 0 of offset 54 is the same flag that decodeFloatParams shows as cell 49.
        boolean isMixed = (infoValue & 0x01) != 0x00;
        // Same scale as cell 3 in decodeFloatParams: a raw 3200 becomes 3200 * 25 / 100 = 800.
        kessValue = kessValue * 25 / 100;

        if (kessValue == 0 && !isMixed)
            rangeIndex = 1;
        else if (kessValue > 0 && isMixed)
            rangeIndex = 2;
        else if (kessValue > 0 && !isMixed) {
            // With limits 600 and 900 in this row, a value of 800 gives range 3 and 950 gives
            // range 4. Both limits must be stored as Float objects for the casts to succeed.
            Object[] limitRow = tablesA[6][3];
            // Missing limits count as valid
            if (limitRow[minSlot] != null && limitRow[maxSlot] != null
                    && (kessValue < (float) limitRow[minSlot] || kessValue > (float) tablesA[6][3][maxSlot]))
                rangeIndex = 4;
            else
                rangeIndex = 3;
        }
    }
    /**
     * Loads and prepares the fourteen index lists once. errorCodes stays non-null afterwards, so
     * later calls return at once. Slot k of errorCodes holds the status of the k-th list in the
     * order o01, o02, o03, o05, o07, o0D, o99, then s01 to s99. A list is replaced by the result
     * of dropLastElement only when its decArrayInt status is zero.
     */
    private void loadParamArrays() {
        // errorCodes also serves as the loaded flag, and it is created before loadEcuParams runs
        // because that method writes into it on failure.
        if (errorCodes != null) return; // Cell and group data already loaded
        errorCodes = new int[14];
        for (int i = 0; i < errorCodes.length; i++)
            errorCodes[i] = 0;

        loadEcuParams();
        // A missing list means the XML lacked that entry. Every slot is then marked and no list is
        // passed to decArrayInt.
        if (encodedParamsM86o01 == null || encodedParamsM86o02 == null ||
                encodedParamsM86o03 == null || encodedParamsM86o05 == null ||
                encodedParamsM86o07 == null || encodedParamsM86o0D == null ||
                encodedParamsM86o99 == null || encodedParamsM86s01 == null ||
                encodedParamsM86s02 == null || encodedParamsM86s03 == null ||
                encodedParamsM86s05 == null || encodedParamsM86s07 == null ||
                encodedParamsM86s0D == null || encodedParamsM86s99 == null) {
            for (int i = 0; i < errorCodes.length; i++)
                errorCodes[i] = 0x32; // Parser error
            return;
        }

        // Each call below writes its own slot, so a list that fails keeps its raw contents while
        // the other thirteen are still processed.
        if (errorCodes[0] == 0) {
            errorCodes[0] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o01, "M86o01");
            if (errorCodes[0] == 0)
                encodedParamsM86o01 = dropLastElement(encodedParamsM86o01);

            errorCodes[1] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o02, "M86o02");
            if (errorCodes[1] == 0)
                encodedParamsM86o02 = dropLastElement(encodedParamsM86o02);

            errorCodes[2] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o03, "M86o03");
            if (errorCodes[2] == 0)
                encodedParamsM86o03 = dropLastElement(encodedParamsM86o03);

            errorCodes[3] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o05, "M86o05");
            if (errorCodes[3] == 0)
                encodedParamsM86o05 = dropLastElement(encodedParamsM86o05);

            errorCodes[4] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o07, "M86o07");
            if (errorCodes[4] == 0)
                encodedParamsM86o07 = dropLastElement(encodedParamsM86o07);

            errorCodes[5] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o0D, "M86o0D");
            if (errorCodes[5] == 0)
                encodedParamsM86o0D = dropLastElement(encodedParamsM86o0D);

            errorCodes[6] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86o99, "M86o99");
            if (errorCodes[6] == 0)
                encodedParamsM86o99 = dropLastElement(encodedParamsM86o99);

            errorCodes[7] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s01, "M86s01");
            if (errorCodes[7] == 0)
                encodedParamsM86s01 = dropLastElement(encodedParamsM86s01);

            errorCodes[8] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s02, "M86s02");
            if (errorCodes[8] == 0)
                encodedParamsM86s02 = dropLastElement(encodedParamsM86s02);

            errorCodes[9] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s03, "M86s03");
            if (errorCodes[9] == 0)
                encodedParamsM86s03 = dropLastElement(encodedParamsM86s03);

            errorCodes[10] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s05, "M86s05");
            if (errorCodes[10] == 0)
                encodedParamsM86s05 = dropLastElement(encodedParamsM86s05);

            errorCodes[11] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s07, "M86s07");
            if (errorCodes[11] == 0)
                encodedParamsM86s07 = dropLastElement(encodedParamsM86s07);

            errorCodes[12] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s0D, "M86s0D");
            if (errorCodes[12] == 0)
                encodedParamsM86s0D = dropLastElement(encodedParamsM86s0D);

            errorCodes[13] = FragmentParams.decArrayInt(MainApp.getAppContext(), encodedParamsM86s99, "M86s99");
            if (errorCodes[13] == 0)
                encodedParamsM86s99 = dropLastElement(encodedParamsM86s99);
        }
    }
    /**
     * Fills all six tables from freshly built DefaultParameters objects, one object per table.
     * loadTablesFromFile calls this when no .cfg file exists or when a table is still missing
     * after the read.
     */
    public void createEmptyTables() {
        DefaultParameters defaults;
        defaults = new DefaultParameters();
        tablesA = defaults.getDefaults();
        defaults = new DefaultParameters();
        tablesB = defaults.getGains();
        defaults = new DefaultParameters();
        tablesC = defaults.getFlags();
        defaults = new DefaultParameters();
        tablesD = defaults.getOffsets();
        defaults = new DefaultParameters();
        tablesE = defaults.getLimits();
        defaults = new DefaultParameters();
        tablesF = defaults.getWeights();
    }
    /**
     * Sends the two scroll-down ids to scrollGroups(false) and the two scroll-up ids to
     * scrollGroups(true); any other id is ignored.
     */
    public void onScrollButton(int id) {
        switch (id) {
            case R.id.buttonScrollDownL:
            case R.id.buttonScrollDownR: {
                scrollGroups(false);
            } break;
            case R.id.buttonScrollUpL:
            case R.id.buttonScrollUpR: {
                scrollGroups(true);
            } break;
        }
    }
    /**
     * The path is dataDir, toleranceFilePrefix and ecuCode joined with no separator, followed by ".cfg".
     */
    public void loadTablesFromFile() {
        // The path is kept in the file field rather than a local, so it stays set after this call.
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.ecuCode + ".cfg");
        // When the file is missing, defaults are built in memory only and nothing is written.
        if (file.exists()) {
            ObjectInputStream is;
            DefaultParameters defaults;
            try (FileInputStream fis = new FileInputStream(file)) {
                is = new ObjectInputStream(fis);
                Object object = is.readObject();
                // Any other stored type is ignored, so the six tables keep whatever they held
                // before the call.
                if (object instanceof DefaultParameters) {
                    defaults = (DefaultParameters) object;
                    tablesA = defaults.getDefaults();
                    tablesB = defaults.getGains();
                    tablesC = defaults.getFlags();
                    tablesD = defaults.getOffsets();
                    tablesE = defaults.getLimits();
                    tablesF = defaults.getWeights();
                }
                is.close();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }

            // When any table is still null after the read, because the read failed, the object was
            // of another type or it lacked a table, fresh defaults replace all six and are written
            // over the file, so the next load finds a complete object.
            if (tablesA == null || tablesB == null || tablesC == null ||
                    tablesD == null || tablesE == null || tablesF == null) {
                createEmptyTables();
                ObjectOutputStream os;
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    os = new ObjectOutputStream(fos);
                    defaults = new DefaultParameters();
                    defaults.setDefaults(tablesA);
                    defaults.setGains(tablesB);
                    defaults.setFlags(tablesC);
                    defaults.setOffsets(tablesD);
                    defaults.setLimits(tablesE);
                    defaults.setWeights(tablesF);
                    // Writes one DefaultParameters holding all six tables, the same shape the read
                    // above expects.
                    os.writeObject(defaults);
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            createEmptyTables();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The object returned by getActivity() must implement ParamEventListener, or a
            // ClassCastException naming that object is thrown.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() +
                    " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
        // android.R.id.list is looked up in the activity, not in rootView. The long-click listener
        // is attached only when that view exists and is visible.
        View view = getActivity().findViewById(android.R.id.list);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            getListView().setOnItemLongClickListener(new ItemLongClickListener6(this));
        }
    }

    // Dispatches a reply by its first four characters to the decoder of the shown group
    public boolean handleResponseFrame (String frame) {
        // unmatched ends up true only when the frame matched no entry of commandCodes. It is
        // passed to selectParamButton as its enabled argument, which decides whether a repeated
        // reply breaks back to the status code.
        boolean unmatched = false;
        boolean sendNext = true;
        boolean selectNext;
        boolean noCodeMatched;
        // A status reply (commandCodes[0]) does two jobs. It feeds group 01, and for any other
        // shown group it moves selectedSlot to that group's code so the next request asks for it.
        // Example: with group 04 shown, itemIndex 4 sets slot 3, and the next poll is "220007".
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0000])) {
            // While tolerances are on, every status reply updates rangeIndex, whatever group is
            // shown.
            if (Main.onTolerances) updateStatusFlag(frame);
            selectNext = false;
            switch (itemIndex) {
                case 0x0001: decodeFloatParams(frame); cellGroupA.refresh(); selectNext = true; break;
                case 0x0002: selectedSlot = 1; break;
                case 0x0003: selectedSlot = 2; break;
                case 0x0004: selectedSlot = 3; break;
                case 0x0005: selectedSlot = 4; break;
                // Group 06 goes on with the preset chosen last, because selectParamButton rewrites
                // commandCodes[5] each time it advances the preset.
                case 0x0006: selectedSlot = 5; commandCodes[5] = presetNames[selectedPresetIndex]; break;
                case 0x0007: selectedSlot = 6; break;
                case 0x0009: selectedSlot = 8; break;
                case 0x000A: selectedSlot = 9; break;
                // Any itemIndex without a case here, 8 among them, also goes on to
                // selectParamButton.
                default: selectNext = true;
            }
            noCodeMatched = false;
        } else {
            // A frame that is not a status reply always goes on to selectParamButton; only the
            // matches below clear noCodeMatched.
            selectNext = true;
            noCodeMatched = true;
        }
        // Group 02 answers to two codes, slot 1 and slot 7. decodeMixedParams tells the "200D"
        // reply apart by its prefix. The itemIndex guards here and below keep a late reply for
        // another group from writing into the params array of the group now shown.
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0001]) || frame.substring(0, 0x0004).equals(commandCodes[0x0007])) {
            if (itemIndex == 0x0002) {
                decodeMixedParams(frame);
                cellGroupB.refresh();
            }
            noCodeMatched = false;
        }
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0002])) {
            if (itemIndex == 0x0003) {
                decodeSignedParams(frame);
                cellGroupC.refresh();
            }
            noCodeMatched = false;
        }
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0003])) {
            if (itemIndex == 0x0004) {
                decodeRatioParams(frame);
                cellGroupD.refresh();
            }
            noCodeMatched = false;
        }
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0004])) {
            if (itemIndex == 0x0005) {
                decodePercentParams(frame);
                cellGroupE.refresh();
            }
            noCodeMatched = false;
        }
        // commandCodes[5] can equal another slot's code; its first preset "0003" is also
        // commandCodes[1]. Both checks then match, and itemIndex alone decides whether
        // decodeMixedParams or decodeStateParams runs.
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0005])) {
            if (itemIndex == 0x0006) {
                decodeStateParams(frame);
                cellGroupF.refresh();
            }
            noCodeMatched = false;
        }
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0006])) {
            if (itemIndex == 0x0007) {
                decodeTextParams(frame);
                cellGroupG.refresh();
            }
            noCodeMatched = false;
        }
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0008])) {
            if (itemIndex == 0x0009) {
                decodeScaledParams(frame);
                cellGroupH.refresh();
            }
            noCodeMatched = false;
        }
        // This last check decides unmatched: when it fails, unmatched takes the value of
        // noCodeMatched, and when it matches, unmatched stays false.
        if (frame.substring(0, 0x0004).equals(commandCodes[0x0009])) {
            if (itemIndex == 0x000A) {
                decodeIntegerParams(frame);
                cellGroupI.refresh();
            }
        } else unmatched = noCodeMatched;
        // Status replies handled in the switch above return true at once, so the next poll goes
        // out. Every other frame lets selectParamButton pick the group and the next slot, or send
        // pendingCommand and return false.
        return selectNext ? selectParamButton(unmatched) : sendNext;
    }
    /**
     * Rebuilds groupVisibilityMask from the rows shown now, shifts it by one row and applies it.
     * From 0x0C (groupParams5 and groupParams2), up gives 0x18 (groupParams1 and groupParams5) and
     * down gives 0x06 (groupParams2 and groupParams3). A bit moved above bit 4 matches no row, a
     * bit moved below bit 0 is lost, and refreshGroupVisibility then disables the button for that
     * end.
     */
    public void scrollGroups(boolean up) {
        // The mask is rebuilt from the views' current visibility, not taken from the stored value.
        groupVisibilityMask = 0x00;
        // Update mask from visible groups
        if (groupParams1.getVisibility() == View.VISIBLE) groupVisibilityMask += 0x10; // Bit 4
        if (groupParams5.getVisibility() == View.VISIBLE) groupVisibilityMask += 0x08; // Bit 3
        if (groupParams2.getVisibility() == View.VISIBLE) groupVisibilityMask += 0x04; // Bit 2
        if (groupParams3.getVisibility() == View.VISIBLE) groupVisibilityMask += 0x02; // Bit 1
        if (groupParams4.getVisibility() == View.VISIBLE) groupVisibilityMask += 0x01; // Bit 0

        // Shift group visibility mask
        if (up) groupVisibilityMask = groupVisibilityMask << 1;
        else groupVisibilityMask = groupVisibilityMask >> 1;

        refreshGroupVisibility();
    }
    /**
     * Entry point for every reply line. It normalizes the line, strips spaces and checks the
     * length against the count. It then branches on the first characters: a data reply is decoded,
     * a "6F00" reply goes to handleResponse, and a "7F2F" reply sets up a retry. Last, it sends
     * the next poll unless something else is pending.
     */
    @Override
    public void handleReply(String reply) {
        String responseFrame;
        boolean sendNext = true;

        // When paramsLoaded is set, every group is rebuilt through clearSelection before this
        // reply is decoded, and the flag is cleared so the rebuild happens once.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        int lengthMinusOffset;
        // Replies containing ':' carry a two-digit hex count at characters 1 and 2 of the
        // normalized text, and the count times two gives the expected length in characters.
        // Example: "1A" gives (1 * 16 + 10) * 2 = 52. The digits must be uppercase, because
        // indexOf searches only "0123456789ABCDEF".
        if (reply.contains(":")) {
            String normalized = Main.normalizeFrame(reply);
            lengthMinusOffset = ("0123456789ABCDEF".indexOf(normalized.charAt(1)) * 16 +
                    "0123456789ABCDEF".indexOf(normalized.charAt(2))) * 2;
            // The data start after those three characters, or after four when a space follows
            // them.
            int offset = 3;
            if (normalized.charAt(offset) == ' ') offset = 4;
            reply = normalized.substring(offset);
        } else {
            // A CAN error is reported through sender and ends handling here, so no next poll is
            // sent for this line.
            if (reply.contains("CAN ERROR")) {
                sender.onStatus(R.string.error_can);
                return;
            }
            // -1 marks a reply without a count; the whole stripped length is then used.
            lengthMinusOffset = -1;
        }
        responseFrame = reply.replace(" ", "");
        // A counted reply shorter than its count gets length 0, which fails every branch below. A
        // longer one is capped at the count in this number only, while responseFrame keeps all its
        // characters. Example: with count 32, 28 characters give 0 and 40 characters give 32.
        if (lengthMinusOffset < 0) lastResponseLength = responseFrame.length();
        else lastResponseLength = responseFrame.length() < lengthMinusOffset ? 0 : lengthMinusOffset;

        // A "62" reply loses those two characters before dispatch, so handleResponseFrame sees the
        // command code first. Nothing is decoded unless Main.connectionState2 is 15.
        if (lastResponseLength > 0x0004 && responseFrame.substring(0x0000, 0x0002).equals("62")) {
            if (Main.connectionState2 == 15) {
                responseFrame = responseFrame.substring(0x0002);
                sendNext = handleResponseFrame(responseFrame);
            }
        } else if (lastResponseLength > 0x0004 && responseFrame.substring(0x0000, 0x0004).equals("7F22")) {
            // A "7F22" reply is dispatched whole. Its first four characters match none of the
            // codes in commandCodes, so handleResponseFrame passes unmatched = true to
            // selectParamButton.
            if (Main.connectionState2 == 15)
                sendNext = handleResponseFrame(responseFrame);
        } else if (lastResponseLength > 0x0002 && responseFrame.substring(0x0000, 0x0004).equals("6F00")) {
            // For a "6F00" reply, activeName is set to the request for the current slot before
            // handleResponse runs. While activeName stays non-empty, the poll at the end of this
            // method is skipped.
            if (Main.connectionState2 == 15) {
                activeName = commandPrefix + commandCodes[selectedSlot];
                handleResponse(responseFrame.substring(0x0002));
            }
        } else if (lastResponseLength > 0x0004 && responseFrame.substring(0x0000, 0x0004).equals("7F2F")) {
            // Removes the open dialog and turns pendingCommand into the readPrefix form ending in
            // "00", which selectParamButton sends on the next data reply. Example: "2F001203"
            // becomes "2F001200". If that form is rejected too, the menu item found for "12" is
            // deactivated and disabled, and pendingCommand is cleared. The toast shows both times.
            View dialog = getActivity().findViewById(R.id.im_dialog_layout);
            if (dialog != null) ((ViewGroup) dialog.getParent()).removeView(dialog);
            if (pendingCommand.equals(readPrefix + pendingCommand.substring(0x0004, 0x0006) + "00")) {
                int groupevent = findItemIndex(pendingCommand.substring(pendingCommand.length() - 0x0004, pendingCommand.length() - 0x0002));
                imMenu.setActive(groupevent, false);
                imMenu.setItemEnabled(groupevent, false);
                pendingCommand = "";
            } else pendingCommand = readPrefix + pendingCommand.substring(0x0004, 0x0006) + "00";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        }
        // All three conditions are needed. sendNext is false when selectParamButton has already
        // sent pendingCommand, so two requests are not sent for one reply.
        if (activeName.length() == 0 && sendNext && Main.connectionState2 != 0) { // Get next item
            sender.onData(commandPrefix + commandCodes[selectedSlot]);
        }
    }
    /**
     * Applies groupVisibilityMask to the five rows and to the four scroll buttons. onCreateView
     * and onResume call it so that the static mask also takes effect on a newly built view.
     */
    public void refreshGroupVisibility() {
        groupParams1.setVisibility(((groupVisibilityMask & 0x10) != 0) ? View.VISIBLE : View.GONE); // Bit 4
        groupParams5.setVisibility(((groupVisibilityMask & 0x08) != 0) ? View.VISIBLE : View.GONE); // Bit 3
        groupParams2.setVisibility(((groupVisibilityMask & 0x04) != 0) ? View.VISIBLE : View.GONE); // Bit 2
        groupParams3.setVisibility(((groupVisibilityMask & 0x02) != 0) ? View.VISIBLE : View.GONE); // Bit 1
        groupParams4.setVisibility(((groupVisibilityMask & 0x01) != 0) ? View.VISIBLE : View.GONE); // Bit 0

        scrollUpLeftButton.setEnabled((groupVisibilityMask & 0x10) == 0);
        scrollUpRightButton.setEnabled((groupVisibilityMask & 0x10) == 0);
        scrollDownLeftButton.setEnabled((groupVisibilityMask & 0x01) == 0);
        scrollDownRightButton.setEnabled((groupVisibilityMask & 0x01) == 0);
    }

    /**
     * Decodes a status reply into the group 01 cells and the values array. Before overwriting, it
     * copies the previous time stamp and the previous value of each shown cell into one row and
     * passes that row to FloatArrayUtil.addFloats. It then zeroes values, writes the elapsed time
     * and decodes each cell in cellIndexesA by its fixed offset and scale; tolerance indexes are
     * set only while Main.onTolerances is on.
     */
    @SuppressLint("DefaultLocale")
    public void decodeFloatParams(String response) {
        // One column for the time stamp plus one per shown cell; for example, 20 cells give 21
        // floats.
        int logLength = cellIndexesA.length + 1;
        float[] logValues = new float[logLength];
        logValues[0] = values[values.length - 1];
        for (int i = 0; i < logLength - 1; i++)
            logValues[i + 1] = values[cellIndexesA[i]];
        FloatArrayUtil.addFloats(logValues);
        // Cells not in cellIndexesA, and cells skipped because the frame ran short, stay 0 here
        // and are passed on as 0 on the next reply.
        for (int i = 0; i < values.length; i++)
            values[i] = 0.0f;
        // Last slot holds the seconds since connecting
        values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0F;
        // Each cell is decoded in its own try, so a short frame skips only the cells whose data
        // lie past its end, and the earlier cells still update.
        for (int i : cellIndexesA) {
            try {
                switch (i) {
                    case 0: {
                        // The raw value is shown as an integer; 87 shows "87".
                        int value = FragmentParams.parseHexInt(response, 2, 1, false);
                        values[i] = value;
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, (float) value));
                    } break;
                    case 1: {
                        // Tenths with two decimals shown: raw 123 gives 12.30.
                        float value = FragmentParams.parseHexInt(response, 3, 1, false) / 10.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 2: {
                        // Raw 128 gives 128 * 75 / 100 - 48 = 48.0; cells 21 and 30 use the same
                        // scale.
                        float value = FragmentParams.parseHexInt(response, 4, 2, false) * 75.0F / 100.0F - 48.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 3: {
                        // Raw 3200 gives 800.0; updateStatusFlag computes the same number from the
                        // same offset.
                        float value = FragmentParams.parseHexInt(response, 6, 2, false) * 25.0F / 100.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 4: {
                        // Raw 80 gives 80 * 125 / 100 = 100.0.
                        float value = FragmentParams.parseHexInt(response, 8, 1, false) * 125.0F / 100.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 5: {
                        // Read with the last argument true, unlike its neighbours; a result of -20
                        // gives -20 * 75 / 100 = -15.0.
                        float value = FragmentParams.parseHexInt(response, 9, 1, true) * 75.0F / 100.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 6: {
                        // Raw 10000 gives 10000 * 634 / 100000 = 63.40.
                        float value = FragmentParams.parseHexInt(response, 10, 2, false) * 634.0F / 100000.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 7: {
                        // Raw 2048 gives 2048 * 100 / 4096 = 50.0.
                        float value = FragmentParams.parseHexInt(response, 12, 2, false) * 100.0F / 4096.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 8: {
                        // Raw 32768 gives 32768 * 100 / 65536 = 50.0.
                        float value = FragmentParams.parseHexInt(response, 14, 2, false) * 100.0F / 65536.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 9: {
                        // Raw 3200 gives 3200 * 75 / 3200 = 75.0.
                        float value = FragmentParams.parseHexInt(response, 16, 2, false) * 75.0F / 3200.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 10: {
                        // Raw 128 gives 128 / 256 + 0.5 = 1.00, so a raw 0 still shows 0.50.
                        float value = FragmentParams.parseHexInt(response, 20, 1, false) / 256.0F + 0.5F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 11: {
                        // Raw 100 gives 100 / 200 = 0.50.
                        float value = FragmentParams.parseHexInt(response, 21, 1, false) / 200.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 12: {
                        // Raw 250 gives 2.50.
                        float value = FragmentParams.parseHexInt(response, 22, 1, false) / 100.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 13: {
                        float value = FragmentParams.parseHexInt(response, 23, 1, false) / 200.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 14: {
                        // Raw 16384 gives 16384 / 32768 = 0.50.
                        float value = FragmentParams.parseHexInt(response, 24, 2, false) / 32768.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 15: {
                        // Raw 64 gives 1.00.
                        float value = FragmentParams.parseHexInt(response, 26, 1, false) / 64.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 16: {
                        // Read with the last argument true; a result of 2500 gives 2500 * 4 /
                        // 10000 = 1.00.
                        float value = FragmentParams.parseHexInt(response, 27, 2, true) * 4.0F / 10000.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 17: {
                        float value = FragmentParams.parseHexInt(response, 29, 2, false) / 32768.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 18: {
                        // Three decimals here: a result of 2048 gives 0.500.
                        float value = FragmentParams.parseHexInt(response, 31, 1, true) / 4096.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 19: {
                        float value = FragmentParams.parseHexInt(response, 32, 1, false) / 256.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 20: {
                        // Raw 1000 gives 1000 * 0.00215 = 2.15.
                        float value = FragmentParams.parseHexInt(response, 33, 2, false) * 0.00215F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 21: {
                        float value = FragmentParams.parseHexInt(response, 35, 1, false) * 75.0F / 100.0F - 48.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 22: {
                        float value = FragmentParams.parseHexInt(response, 36, 2, false) * 100.0F / 65536.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 23: {
                        // Raw 16384 gives 16384 / 16384 = 1.00.
                        float value = FragmentParams.parseHexInt(response, 38, 2, false) / 16384.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 24: {
                        float value = FragmentParams.parseHexInt(response, 40, 1, true) * 75.0F / 100.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 25: {
                        // Integer scale: raw 25 gives 250, stored in values as a float.
                        int value = FragmentParams.parseHexInt(response, 41, 1, false) * 10;
                        values[i] = value;
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, (float) value));
                    } break;
                    case 26: {
                        // Read with the last argument true; 16384 gives 50.00 and -16384 gives
                        // -50.00.
                        float value = FragmentParams.parseHexInt(response, 42, 2, true) * 100.0F / 32768.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 27: {
                        // Raw 255 gives 25.5.
                        float value = FragmentParams.parseHexInt(response, 44, 2, false) / 10.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 28: {
                        float value = FragmentParams.parseHexInt(response, 46, 2, true) * 100.0F / 32768.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 29: {
                        float value = FragmentParams.parseHexInt(response, 48, 2, true) * 100.0F / 32768.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 30: {
                        float value = FragmentParams.parseHexInt(response, 50, 1, false) * 75.0F / 100.0F - 48.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 31: {
                        // Cells 31 to 34 test bits 0x01, 0x04, 0x20 and 0x40 of offset 51. Each
                        // flag stores 1 or 0 in values and shows the first or second entry of
                        // yesNoLabels.
                        int flag = FragmentParams.parseHexInt(response, 51, 1, false) & 0x01;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 32: {
                        int flag = FragmentParams.parseHexInt(response, 51, 1, false) & 0x04;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 33: {
                        int flag = FragmentParams.parseHexInt(response, 51, 1, false) & 0x20;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 34: {
                        int flag = FragmentParams.parseHexInt(response, 51, 1, false) & 0x40;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 35: {
                        // Cells 35 to 40 test the six low bits of offset 52, one bit per cell in
                        // rising order.
                        int flag = FragmentParams.parseHexInt(response, 52, 1, false) & 0x01;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 36: {
                        int flag = FragmentParams.parseHexInt(response, 52, 1, false) & 0x02;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 37: {
                        int flag = FragmentParams.parseHexInt(response, 52, 1, false) & 0x04;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 38: {
                        int flag = FragmentParams.parseHexInt(response, 52, 1, false) & 0x08;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 39: {
                        int flag = FragmentParams.parseHexInt(response, 52, 1, false) & 0x10;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 40: {
                        int flag = FragmentParams.parseHexInt(response, 52, 1, false) & 0x20;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 41: {
                        // Cells 41 to 48 test all eight bits of offset 53, starting with bit 0.
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x01;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 42: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x02;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 43: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x04;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 44: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x08;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 45: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x10;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 46: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x20;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 47: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x40;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 48: {
                        int flag = FragmentParams.parseHexInt(response, 53, 1, false) & 0x80;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 49: {
                        // Cells 49 to 56 test all eight bits of offset 54; updateStatusFlag reads
                        // bit 0 of the same offset.
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x01;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 50: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x02;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 51: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x04;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 52: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x08;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 53: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x10;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 54: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x20;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 55: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x40;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 56: {
                        int flag = FragmentParams.parseHexInt(response, 54, 1, false) & 0x80;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 57: {
                        // Cells 57 to 64 test all eight bits of offset 55.
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x01;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 58: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x02;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 59: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x04;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 60: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x08;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 61: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x10;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 62: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x20;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 63: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x40;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 64: {
                        int flag = FragmentParams.parseHexInt(response, 55, 1, false) & 0x80;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 65: {
                        // Raw 500 gives 3000.
                        int value = FragmentParams.parseHexInt(response, 56, 2, false) * 6;
                        values[i] = value;
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, (float) value));
                    } break;
                    case 66: {
                        // Characters 116 to 119 are shown as they are, without parsing; values
                        // keeps 0 for this cell and no tolerance index is set.
                        values[i] = 0.0f;
                        params[i].updateValues(response.substring(116, 120));
                    } break;
                    case 67: {
                        // Cells 67 to 73 test bits 0x01 to 0x20 and then 0x80 of offset 60; bit
                        // 0x40 has no cell.
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x01;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 68: {
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x02;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 69: {
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x04;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 70: {
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x08;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 71: {
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x10;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 72: {
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x20;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 73: {
                        int flag = FragmentParams.parseHexInt(response, 60, 1, false) & 0x80;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 74: {
                        // Cells 74 and 75 test bits 0x02 and 0x08 of offset 61.
                        int flag = FragmentParams.parseHexInt(response, 61, 1, false) & 0x02;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 75: {
                        int flag = FragmentParams.parseHexInt(response, 61, 1, false) & 0x08;
                        values[i] = flag != 0 ? 1 : 0;
                        params[i].updateValues(flag != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, flag != 0));
                    } break;
                    case 76: {
                        // Sixteenths: raw 800 gives 50.0; cell 77 uses the same scale at offset
                        // 64.
                        float value = FragmentParams.parseHexInt(response, 62, 2, false) / 16.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 77: {
                        float value = FragmentParams.parseHexInt(response, 64, 2, false) / 16.0F;
                        values[i] = value;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    /**
     * Decodes group 03 replies. Cells 0 to 7, at offsets 18 to 32, alternate between an unsigned
     * value shifted by -2.8125 and a value read with the last argument true. Nine plain integers
     * follow at offsets 34 to 52, skipping 44 and 45, and cells 17 to 27 test bits of those two
     * skipped bytes. Unlike decodeFloatParams, it writes nothing into values.
     */
    @SuppressLint("DefaultLocale")
    public void decodeSignedParams(String response) {
        for (int i : cellIndexesC) {
            try {
                switch (i) {
                    case 0x0000: {
                        // Raw 32768 gives 32768 * 8.583069e-05 - 2.8125, about 0.000; raw 0 gives
                        // -2.8125, shown as -2.813, and 65535 gives about 2.812.
                        float value = FragmentParams.parseHexInt(response, 18, 2, false) * 8.583069e-05F - 2.8125F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0001: {
                        // Read with the last argument true: -1000 gives -1000 * 0.00710545 =
                        // -7.10545, shown as -7.11.
                        float value = FragmentParams.parseHexInt(response, 20, 2, true) * 0.00710545F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0002: {
                        float value = FragmentParams.parseHexInt(response, 22, 2, false) * 8.583069e-05F - 2.8125F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0003: {
                        float value = FragmentParams.parseHexInt(response, 24, 2, true) * 0.00710545F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0004: {
                        float value = FragmentParams.parseHexInt(response, 26, 2, false) * 8.583069e-05F - 2.8125F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0005: {
                        float value = FragmentParams.parseHexInt(response, 28, 2, true) * 0.00710545F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0006: {
                        float value = FragmentParams.parseHexInt(response, 30, 2, false) * 8.583069e-05F - 2.8125F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0007: {
                        float value = FragmentParams.parseHexInt(response, 32, 2, true) * 0.00710545F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0008: {
                        // Cells 8 to 16 show the raw number without scaling; the tolerance check
                        // receives the int widened to float.
                        int value = FragmentParams.parseHexInt(response, 34, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0009: {
                        int value = FragmentParams.parseHexInt(response, 36, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000A: {
                        int value = FragmentParams.parseHexInt(response, 38, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000B: {
                        int value = FragmentParams.parseHexInt(response, 40, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000C: {
                        int value = FragmentParams.parseHexInt(response, 42, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000D: {
                        int value = FragmentParams.parseHexInt(response, 46, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000E: {
                        int value = FragmentParams.parseHexInt(response, 48, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000F: {
                        int value = FragmentParams.parseHexInt(response, 50, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0010: {
                        int value = FragmentParams.parseHexInt(response, 52, 2, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0011: {
                        // Cells 17 to 23 test bits 0x01 to 0x40 of offset 44, one bit per cell.
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x01) != 0x00));
                    } break;
                    case 0x0012: {
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x02) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x02) != 0x00));
                    } break;
                    case 0x0013: {
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x04) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x04) != 0x00));
                    } break;
                    case 0x0014: {
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x08) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x08) != 0x00));
                    } break;
                    case 0x0015: {
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x10) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x10) != 0x00));
                    } break;
                    case 0x0016: {
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x20) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x20) != 0x00));
                    } break;
                    case 0x0017: {
                        int value = FragmentParams.parseHexInt(response, 44, 1, false);
                        params[i].updateValues((value & 0x40) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x40) != 0x00));
                    } break;
                    case 0x0018: {
                        // Cells 24 to 27 test bits 0x01 to 0x08 of offset 45.
                        int value = FragmentParams.parseHexInt(response, 45, 1, false);
                        params[i].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x01) != 0x00));
                    } break;
                    case 0x0019: {
                        int value = FragmentParams.parseHexInt(response, 45, 1, false);
                        params[i].updateValues((value & 0x02) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x02) != 0x00));
                    } break;
                    case 0x001A: {
                        int value = FragmentParams.parseHexInt(response, 45, 1, false);
                        params[i].updateValues((value & 0x04) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x04) != 0x00));
                    } break;
                    case 0x001B: {
                        int value = FragmentParams.parseHexInt(response, 45, 1, false);
                        params[i].updateValues((value & 0x08) != 0x00 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value & 0x08) != 0x00));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    /**
     * Decodes group 02 replies, which come from two request codes. A reply starting with "200D"
     * fills only cell 20; any other reply fills the cells in cellIndexesB from fixed offsets 2 to
     * 30.
     */
    @SuppressLint("DefaultLocale")
    public void decodeMixedParams(String response) {
        try {
            // A frame shorter than four characters throws here and is dropped whole, before any
            // cell is touched.
            if (response.substring(0x0000, 0x0002).equals("20") &&
                    response.substring(0x0002, 0x0004).equals("0D")) {
                // Hundredths: raw 1234 gives 12.34. params is cellsB here, because
                // handleResponseFrame calls this method only when itemIndex is 2, so cellsB must
                // reach index 20.
                float value = FragmentParams.parseHexInt(response, 2, 2, false) / 100.0F;
                params[20].updateValues(String.format("%.2f", value));
                if (Main.onTolerances) {
                    params[20].setIndex(checkFloatLimit(20, value));
                }
                return;
            }
        } catch (IndexOutOfBoundsException ignored) {
            return; // Prevent indexing offset errors by incomplete frames
        }

        for (int i : cellIndexesB) {
            try {
                switch (i) {
                    case 0x0000: {
                        // Raw 106 gives 106 / 10.616, about 9.99.
                        float value = FragmentParams.parseHexInt(response, 2, 1, false) / 10.616F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0001: {
                        // Raw 128 gives 128 * 5 / 256 = 2.500; cells 2, 17 and 19 use the same
                        // scale.
                        float value = FragmentParams.parseHexInt(response, 3, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0002: {
                        float value = FragmentParams.parseHexInt(response, 4, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0003: {
                        // Raw 1023 gives 1023 * 5 / 1023 = 5.000.
                        float value = FragmentParams.parseHexInt(response, 5, 2, false) * 5.0F / 1023.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0004: {
                        // Raw 1024 gives 1024 * 1.25 / 1024 = 1.250.
                        float value = FragmentParams.parseHexInt(response, 7, 2, false) * 1.25F / 1024.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0005: {
                        float value = FragmentParams.parseHexInt(response, 9, 2, false) * 1.25F / 1024.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0006: {
                        // Raw 3103 gives 3103 / 310.3 = 10.000.
                        float value = FragmentParams.parseHexInt(response, 11, 2, false) / 310.3F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0007: {
                        float value = FragmentParams.parseHexInt(response, 13, 2, false) / 310.3F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0008: {
                        // Raw 40 gives 40 * 25 / 1000 = 1.000.
                        float value = FragmentParams.parseHexInt(response, 15, 1, false) * 25.0F / 1000.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0009: {
                        // Integer doubled: raw 1500 gives 3000.
                        int value = FragmentParams.parseHexInt(response, 16, 2, false) * 2;
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000A: {
                        float value = FragmentParams.parseHexInt(response, 18, 1, false) * 25.0F / 1000.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000B: {
                        int value = FragmentParams.parseHexInt(response, 19, 2, false) * 2;
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000C: {
                        // Raw 13107 gives 1.000.
                        float value = FragmentParams.parseHexInt(response, 21, 2, false) / 13107.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000D: {
                        // Raw 100 gives 100 * 0.0942 = 9.420.
                        float value = FragmentParams.parseHexInt(response, 23, 1, false) * 0.0942F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000E: {
                        int value = FragmentParams.parseHexInt(response, 24, 1, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000F: {
                        // Cells 15 and 16 test bits 0x01 and 0x02 of offset 25; the tolerance
                        // check uses the same bit.
                        int value = FragmentParams.parseHexInt(response, 25, 1, false) & 0x01;
                        params[i].updateValues((value) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value) != 0x00));
                    } break;
                    case 0x0010: {
                        int value = FragmentParams.parseHexInt(response, 25, 1, false) & 0x02;
                        params[i].updateValues((value) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                        if (Main.onTolerances) params[i].setIndex(checkBoolLimit(i, (value) != 0x00));
                    } break;
                    case 0x0011: {
                        float value = FragmentParams.parseHexInt(response, 26, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0012: {
                        // Tenths: raw 135 gives 13.50.
                        float value = FragmentParams.parseHexInt(response, 27, 1, false) / 10.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0013: {
                        // No cell reads offsets 28 or 29.
                        float value = FragmentParams.parseHexInt(response, 30, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }
    /**
     * Builds the view and loads the data in a fixed order. The layout and its buttons come first,
     * then loadParamArrays (index lists), then clearSelection (groups and adapters, which needs
     * those lists), then loadTablesFromFile (limits), and last the row listeners.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container to attach to, the method returns null without loading any data.
        if (container == null) return null;
        // readPrefix must be set before any reply arrives, because the "7F2F" branch of
        // handleReply builds retry commands from it.
        readPrefix = defaultCommandCode;
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.params_m86i, container,
                false);
        // All later steps use these row and button fields, so the layout must contain every one of
        // these ids.
        groupParams1 = rootView.findViewById(R.id.radioGroupParams1);
        groupParams2 = rootView.findViewById(R.id.radioGroupParams2);
        groupParams3 = rootView.findViewById(R.id.radioGroupParams3);
        groupParams4 = rootView.findViewById(R.id.radioGroupParams4);
        groupParams5 = rootView.findViewById(R.id.radioGroupParams5);
        buttonParam01View = rootView.findViewById(R.id.buttonParam01);
        buttonParam01View.setBackgroundResource(Main.buttonBackground);
        buttonParam02View = rootView.findViewById(R.id.buttonParam02);
        buttonParam02View.setBackgroundResource(Main.buttonBackground);
        buttonParam03View = rootView.findViewById(R.id.buttonParam03);
        buttonParam03View.setBackgroundResource(Main.buttonBackground);
        buttonParam04View = rootView.findViewById(R.id.buttonParam04);
        buttonParam04View.setBackgroundResource(Main.buttonBackground);
        buttonParam05View = rootView.findViewById(R.id.buttonParam05);
        buttonParam05View.setBackgroundResource(Main.buttonBackground);
        buttonParam06View = rootView.findViewById(R.id.buttonParam06);
        buttonParam06View.setBackgroundResource(Main.buttonBackground);
        buttonParam07View = rootView.findViewById(R.id.buttonParam07);
        buttonParam07View.setBackgroundResource(Main.buttonBackground);
        buttonParam09View = rootView.findViewById(R.id.buttonParam09);
        buttonParam09View.setBackgroundResource(Main.buttonBackground);
        buttonParam10View = rootView.findViewById(R.id.buttonParam10);
        buttonParam10View.setBackgroundResource(Main.buttonBackground);

        // Each scroll button gets its own click listener and touch listener, both built with this
        // fragment.
        scrollUpLeftButton = rootView.findViewById(R.id.buttonScrollUpL);
        scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
        scrollUpLeftButton.setOnClickListener(new ScrollUpClickListener3(this));
        scrollUpLeftButton.setOnTouchListener(new ScrollTouchListener(this));
        scrollDownLeftButton = rootView.findViewById(R.id.buttonScrollDownL);
        scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
        scrollDownLeftButton.setOnClickListener(new ScrollDownLeftClickListener(this));
        scrollDownLeftButton.setOnTouchListener(new HolderTouchListener(this));
        scrollUpRightButton = rootView.findViewById(R.id.buttonScrollUpR);
        scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
        scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener7(this));
        scrollUpRightButton.setOnTouchListener(new SecondaryTouchForwarder(this));
        scrollDownRightButton = rootView.findViewById(R.id.buttonScrollDownR);
        scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
        scrollDownRightButton.setOnClickListener(new ScrollDownRightClickListener2(this));
        scrollDownRightButton.setOnTouchListener(new ThirdTouchListener(this));
        // Applies the static groupVisibilityMask to the new rows, so a rebuilt view shows the same
        // rows as before.
        refreshGroupVisibility();
        paymentButton = rootView.findViewById(R.id.buttonPayment);
        paymentButton.setBackgroundResource(Main.buttonBackground);
        paymentButton.setOnClickListener(new PaymentClickListener2(this));
        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.m74_im_menu);
        // Must run before clearSelection, which reads the encodedParams lists this fills.
        loadParamArrays();
        clearSelection();
        // Runs after clearSelection, so on a first start clearSelection sees tablesA still null;
        // onResume assigns limits again from the loaded tables.
        loadTablesFromFile();
        // The row listeners are attached last, after the groups and adapters they may touch exist.
        groupParams1.setOnCheckedChangeListener(new ModeCheckListener(this));
        groupParams2.setOnCheckedChangeListener(new RadioCheckListener2(this));
        groupParams3.setOnCheckedChangeListener(new RadioGroupListener3(this));
        groupParams4.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this));
        groupParams5.setOnCheckedChangeListener(new RnCheckedListener(this));
        return rootView;
    }

    /**
     * Decodes group 09: seven cells at offsets 2 to 8, each scaled by 5 / 256, so raw 128 shows
     * 2.500 and raw 255 shows 4.980.
     */
    @SuppressLint("DefaultLocale")
    public void decodeScaledParams(String response) {
        for (int i : cellIndexesH) {
            try {
                switch (i) {
                    case 0x0000: {
                        float value = FragmentParams.parseHexInt(response, 2, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0001: {
                        float value = FragmentParams.parseHexInt(response, 3, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0002: {
                        float value = FragmentParams.parseHexInt(response, 4, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0003: {
                        float value = FragmentParams.parseHexInt(response, 5, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0004: {
                        float value = FragmentParams.parseHexInt(response, 6, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0005: {
                        float value = FragmentParams.parseHexInt(response, 7, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0006: {
                        float value = FragmentParams.parseHexInt(response, 8, 1, false) * 5.0F / 256.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    /**
     * Decodes group 07 replies into text and counters. Cells 0 to 3 turn fixed character slices of
     * the reply into text with DiagFragment.decodeHexText. Cells 4 to 19 read values through
     * parseReversedHexLong, and an all-ones value (0xFFFFFFFF for width 4, 0xFFFF for width 2)
     * shows as empty text. Cell 20 is a flag, and cells 21 and 22 use parseHexLong.
     */
    @SuppressLint("DefaultLocale")
    public void decodeTextParams(String response) {
        for (int i : cellIndexesG) {
            try {
                switch (i) {
                    case 0x0000:
                        // The slices 4-38, 38-58, 58-72 and 72-86 are substring positions in
                        // characters, each passed with true to decodeHexText.
                        params[i].updateValues(DiagFragment.decodeHexText(response.substring(4, 38), true));
                        break;
                    case 0x0001:
                        params[i].updateValues(DiagFragment.decodeHexText(response.substring(38, 58), true));
                        break;
                    case 0x0002:
                        params[i].updateValues(DiagFragment.decodeHexText(response.substring(58, 72), true));
                        break;
                    case 0x0003:
                        params[i].updateValues(DiagFragment.decodeHexText(response.substring(72, 86), true));
                        break;
                    case 0x0004: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 43, 4, false);
                        // Tenths: 1234 shows 123.4.
                        if (rawValue == 0xFFFFFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.format("%.1f", (double) rawValue / 10.0));
                    } break;
                    case 0x0005: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 47, 4, false);
                        // Hundredths: 1234 shows 12.34.
                        if (rawValue == 0xFFFFFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.format("%.2f", (double) rawValue / 100.0));
                    } break;
                    case 0x0006: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 51, 4, false);
                        // Formatted by FragmentParams.formatMinutesDays.
                        if (rawValue == 0xFFFFFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatMinutesDays(rawValue));
                    } break;
                    case 0x0007: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 55, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatHoursMinutesSeconds(rawValue));
                    } break;
                    case 0x0008: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 57, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    // Shown as a plain number; 42 shows "42".
                    case 0x0009: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 59, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.valueOf(rawValue));
                    } break;
                    case 0x000A: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 61, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.valueOf(rawValue));
                    } break;
                    case 0x000B: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 63, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x000C: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 65, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x000D: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 67, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x000E: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 69, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x000F: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 71, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.valueOf(rawValue));
                    } break;
                    case 0x0010: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 73, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x0011: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 75, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x0012: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 77, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x0013: {
                        long rawValue = FragmentParams.parseReversedHexLong(response, 79, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(FragmentParams.formatDaysHoursMinutes(rawValue));
                    } break;
                    case 0x0014:
                        // Any non-zero value counts as yes, not only bit 0.
                        params[i].updateValues(FragmentParams.parseHexInt(response, 81, 1, false) != 0x00
                                ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                        break;
                    case 0x0015: {
                        // parseHexLong is used here, where the cells above use
                        // parseReversedHexLong; 0xFFFF still shows as empty.
                        long rawValue = FragmentParams.parseHexLong(response, 82, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.valueOf(rawValue));
                    } break;
                    case 0x0016: {
                        long rawValue = FragmentParams.parseHexLong(response, 84, 2, false);
                        if (rawValue == 0xFFFFL) params[i].updateValues("");
                        else params[i].updateValues(String.valueOf(rawValue));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    /**
     * Decodes group 04: four values at offsets 18 to 24 divided by 13107 (raw 65535 shows 5.000)
     * and six single values at offsets 26 to 31 scaled by 75 / 100 (raw 200 shows 150.00).
     */
    @SuppressLint("DefaultLocale")
    public void decodeRatioParams(String response) {
        for (int i : cellIndexesD) {
            try {
                switch (i) {
                    case 0x0000: {
                        float value = FragmentParams.parseHexInt(response, 18, 2, false) / 13107.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0001: {
                        float value = FragmentParams.parseHexInt(response, 20, 2, false) / 13107.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0002: {
                        float value = FragmentParams.parseHexInt(response, 22, 2, false) / 13107.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0003: {
                        float value = FragmentParams.parseHexInt(response, 24, 2, false) / 13107.0F;
                        params[i].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0004: {
                        float value = FragmentParams.parseHexInt(response, 26, 1, false) * 75.0F / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0005: {
                        float value = FragmentParams.parseHexInt(response, 27, 1, false) * 75.0F / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0006: {
                        float value = FragmentParams.parseHexInt(response, 28, 1, false) * 75.0F / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0007: {
                        float value = FragmentParams.parseHexInt(response, 29, 1, false) * 75.0F / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0008: {
                        float value = FragmentParams.parseHexInt(response, 30, 1, false) * 75.0F / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0009: {
                        float value = FragmentParams.parseHexInt(response, 31, 1, false) * 75.0F / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    /**
     * Decodes group 10 into seventeen cells, most shown without decimals; Java's %.0f rounds half
     * up, so 12.5 shows 13.
     */
    @SuppressLint("DefaultLocale")
    public void decodeIntegerParams(String response) {
        for (int i : cellIndexesI) {
            try {
                switch (i) {
                    case 0x0000: {
                        // Tenths with one decimal shown: raw 125 gives 12.5.
                        float value = FragmentParams.parseHexInt(response, 2, 1, false) / 10.0F;
                        params[i].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0001: {
                        // Quarter steps: raw 3000 gives 750.
                        float value = FragmentParams.parseHexInt(response, 3, 2, false) * 0.25F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0002: {
                        // Raw 160 gives 160 * 0.75 - 48 = 72; cells 3, 5 and 16 use the same
                        // scale.
                        float value = FragmentParams.parseHexInt(response, 5, 2, false) * 0.75F - 48.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0003: {
                        float value = FragmentParams.parseHexInt(response, 7, 1, false) * 0.75F - 48.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0004: {
                        float value = FragmentParams.parseHexInt(response, 8, 2, false) * 0.25F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0005: {
                        float value = FragmentParams.parseHexInt(response, 10, 1, false) * 0.75F - 48.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0006: {
                        // Raw 25600 gives 25600 / 256 = 100.
                        float value = FragmentParams.parseHexInt(response, 11, 2, false) / 256.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0007: {
                        // Halves: raw 180 gives 90.
                        float value = FragmentParams.parseHexInt(response, 13, 1, false) * 0.5F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0008: {
                        float value = FragmentParams.parseHexInt(response, 14, 1, false) * 0.5F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0009: {
                        int value = FragmentParams.parseHexInt(response, 15, 1, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000A: {
                        // Raw 12800 gives 12800 / 128 = 100.
                        float value = FragmentParams.parseHexInt(response, 16, 2, false) / 128.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000B: {
                        // Raw 10000 gives 10000 * 0.0064 = 64.
                        float value = FragmentParams.parseHexInt(response, 18, 2, false) * 0.0064F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000C: {
                        // Raw 3200 gives 3200 * 0.75 / 32 = 75.
                        float value = FragmentParams.parseHexInt(response, 20, 2, false) * 0.75F / 32.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000D: {
                        // Integer division drops the remainder: raw 7 gives 3.
                        int value = FragmentParams.parseHexInt(response, 22, 1, false) / 2;
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000E: {
                        int value = FragmentParams.parseHexInt(response, 23, 1, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x000F: {
                        int value = FragmentParams.parseHexInt(response, 24, 1, false);
                        params[i].updateValues(String.valueOf(value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                    case 0x0010: {
                        float value = FragmentParams.parseHexInt(response, 25, 1, false) * 0.75F - 48.0F;
                        params[i].updateValues(String.format("%.0f", value));
                        if (Main.onTolerances) params[i].setIndex(checkFloatLimit(i, value));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    /**
     * Resets the tolerance index of every cell in groups A to G to 0, and skips any group whose
     * index list or cell array has not been built yet.
     */
    @Override
    public void onParamsChanged() {
        if (cellIndexesA != null && cellsA != null) for (int i : cellIndexesA) cellsA[i].setIndex(0);
        if (cellIndexesC != null && cellsC != null) for (int i : cellIndexesC) cellsC[i].setIndex(0);
        if (cellIndexesB != null && cellsB != null) for (int i : cellIndexesB) cellsB[i].setIndex(0);
        if (cellIndexesD != null && cellsD != null) for (int i : cellIndexesD) cellsD[i].setIndex(0);
        if (cellIndexesE != null && cellsE != null) for (int i : cellIndexesE) cellsE[i].setIndex(0);
        if (cellIndexesF != null && cellsF != null) for (int i : cellIndexesF) cellsF[i].setIndex(0);
        if (cellIndexesG != null && cellsG != null) for (int i : cellIndexesG) cellsG[i].setIndex(0);
    }

    /**
     * Decodes group 05: nine fractions at offsets 2 to 18 divided by 65535 (raw 32768 shows 0.500,
     * raw 65535 shows 1.000) and one hundredths value at offset 20 (raw 1234 shows 12.34). No
     * setIndex call is made here, so tolerance indexes are not updated for this group.
     */
    @SuppressLint("DefaultLocale")
    public void decodePercentParams(String response) {
        for (int i : cellIndexesE) {
            try {
                switch (i) {
                    case 0x0000: {
                        float value = FragmentParams.parseHexInt(response, 2, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0001: {
                        float value = FragmentParams.parseHexInt(response, 4, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0002: {
                        float value = FragmentParams.parseHexInt(response, 6, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0003: {
                        float value = FragmentParams.parseHexInt(response, 8, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0004: {
                        float value = FragmentParams.parseHexInt(response, 10, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0005: {
                        float value = FragmentParams.parseHexInt(response, 12, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0006: {
                        float value = FragmentParams.parseHexInt(response, 14, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0007: {
                        float value = FragmentParams.parseHexInt(response, 16, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0008: {
                        float value = FragmentParams.parseHexInt(response, 18, 2, false) / 65535.0F;
                        params[i].updateValues(String.format("%.3f", value));
                    } break;
                    case 0x0009: {
                        float value = FragmentParams.parseHexInt(response, 20, 2, false) / 100.0F;
                        params[i].updateValues(String.format("%.2f", value));
                    } break;
                }
            } catch (IndexOutOfBoundsException ignored) {
                // Incomplete frame: skip this parameter
            }
        }
    }

    // The reply code in the first two bytes tells which single value the frame carries
    @SuppressLint("DefaultLocale")
    public void decodeStateParams(String response) {
        // Every entry of presetNames has a case below, so cycling the preset in selectParamButton
        // reaches each one, and an unknown code changes nothing. The params positions written, 0
        // to 19, are fixed per code rather than taken from cellIndexesF.
        int code = FragmentParams.parseHexInt(response, 0, 2, false);
        try {
            switch (code) {
                case 0x0003: {
                    int value = FragmentParams.parseHexInt(response, 25, 1, false);
                    // The 0x0003 reply fills six cells: bits 0x04 to 0x20 of offset 25 as four
                    // flags, offset 28 minus 40 (raw 100 gives 60), and offset 29 times 40 (raw 50
                    // gives 2000).
                    params[0].updateValues((value & 0x04) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                    params[1].updateValues((value & 0x08) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                    params[2].updateValues((value & 0x10) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                    params[3].updateValues((value & 0x20) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                    value = FragmentParams.parseHexInt(response, 28, 1, false) - 40;
                    params[4].updateValues(String.valueOf(value));
                    value = FragmentParams.parseHexInt(response, 29, 1, false) * 40;
                    params[5].updateValues(String.valueOf(value));
                } break;
                case 0x2035: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[6].updateValues(String.valueOf(value));
                } break;
                case 0x2039: {
                    // Thousandths: raw 12345 gives 12.345.
                    float output = FragmentParams.parseHexInt(response, 2, 2, false) / 1000.0F;
                    params[7].updateValues(String.format("%.3f", output));
                } break;
                case 0x203A: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[8].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x203B: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[9].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x203C: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    // This code shows onOffLabels instead of yesNoLabels.
                    params[10].updateValues((value & 0x01) != 0x00 ? DiagStrings.onOffLabels[0x0000] : DiagStrings.onOffLabels[0x0001]);
                } break;
                case 0x203E: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[11].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x2041: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[12].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x2042: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[13].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x2043: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[14].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x2093: {
                    String state;
                    // The two low bits pick one of four texts; the value 3, with both bits set,
                    // falls to the default.
                    switch (FragmentParams.parseHexInt(response, 2, 1, false) & 0x03) {
                        case 0:
                            state = "NO";
                            break;
                        case 1:
                            state = "-";
                            break;
                        case 2:
                            state = "OK";
                            break;
                        default:
                            state = "OK/NO";
                            break;
                    }
                    params[15].updateValues(state);
                } break;
                case 0x222A: {
                    // Tenths: raw 456 gives 45.6.
                    float output = FragmentParams.parseHexInt(response, 2, 2, false) / 10.0F;
                    params[16].updateValues(String.format("%.1f", output));
                } break;
                case 0x222F: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[17].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x2A00: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[18].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
                case 0x2A01: {
                    int value = FragmentParams.parseHexInt(response, 2, 1, false);
                    params[19].updateValues((value & 0x01) != 0x00 ? DiagStrings.yesNoLabels[0x0000] : DiagStrings.yesNoLabels[0x0001]);
                } break;
            }
        } catch (IndexOutOfBoundsException ignored) {
            // Incomplete frame
        }
    }

    /**
     * Builds one description per entry of encodedParamsM86o01 under the key "param_" plus the
     * label index found at that entry's value in encodedParamsM86s01. Example: an entry 2 with
     * encodedParamsM86s01[2] = 57 gives the description for "param_57". Both lists must be loaded,
     * and every entry must be a valid position in the label list.
     */
    @Override
    public String[] getParamNames() {
        int[] labelSelection = encodedParamsM86o01;
        int[] labelIndexes = encodedParamsM86s01;
        ArrayList<String> items = new ArrayList<>();
        for (int h : labelSelection) {
            items.add(DiagStrings.getDescription("param_" + labelIndexes[h]));
        }
        String[] itemArray = new String[items.size()];
        for (int i = 0; i < items.size(); i++)
            itemArray[i] = items.get(i);
        return itemArray;
    }

    /**
     * Rebuilds every group from the loaded lists and selects the group named by selectedParamId
     * again. It stops at once when checkErrors returns false, leaving the old groups as they were.
     * Otherwise each group gets a fresh DataSeries array, label list and ParamAdapter, and
     * sendParamRequests is called for group 01 only.
     */
    @Override
    public void clearSelection() {
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        // Two slots beyond the largest entry; the last one holds the time stamp written by
        // decodeFloatParams.
        values = new float[maxOf(encodedParamsM86o01) + 2];
        // Group 01 takes its cell indexes through mapParamIndices, while every other group uses
        // its list as it is.
        cellIndexesA = mapParamIndices(encodedParamsM86o01);
        labelIndexesA = encodedParamsM86s01;
        // The letters are not in button order: C (buttonParam03) takes o02 and B (buttonParam02)
        // takes o03, matching the pairing in handleResponseFrame.
        cellIndexesC = encodedParamsM86o02;
        labelIndexesC = encodedParamsM86s02;
        cellIndexesB = encodedParamsM86o03;
        labelIndexesB = encodedParamsM86s03;
        // Groups 09 and 10 use the fixed arrays declared above rather than lists from the XML
        // file.
        cellIndexesH = fixedCellIndexesH;
        labelIndexesH = fixedLabelIndexesH;
        cellIndexesG = encodedParamsM86o05;
        labelIndexesG = encodedParamsM86s05;
        cellIndexesD = encodedParamsM86o07;
        labelIndexesD = encodedParamsM86s07;
        cellIndexesE = encodedParamsM86o0D;
        labelIndexesE = encodedParamsM86s0D;
        cellIndexesI = fixedCellIndexesI;
        labelIndexesI = fixedLabelIndexesI;
        cellIndexesF = encodedParamsM86o99;
        labelIndexesF = encodedParamsM86s99;

        sendParamRequests(cellIndexesA, labelIndexesA);
        // Each cell array has room for indexes 0 up to the largest cell index; a list whose
        // largest index is 77 gets 78 slots.
        cellsA = new DataSeries[maxOf(cellIndexesA) + 1];
        labelsA = createParams(cellIndexesA, labelIndexesA, cellsA);
        cellGroupA = new ParamAdapter(getActivity(), labelsA);

        cellsB = new DataSeries[maxOf(cellIndexesB) + 1];
        labelsB = createParams(cellIndexesB, labelIndexesB, cellsB);
        cellGroupB = new ParamAdapter(getActivity(), labelsB);

        cellsC = new DataSeries[maxOf(cellIndexesC) + 1];
        labelsC = createParams(cellIndexesC, labelIndexesC, cellsC);
        cellGroupC = new ParamAdapter(getActivity(), labelsC);

        cellsD = new DataSeries[maxOf(cellIndexesD) + 1];
        labelsD = createParams(cellIndexesD, labelIndexesD, cellsD);
        cellGroupD = new ParamAdapter(getActivity(), labelsD);

        cellsE = new DataSeries[maxOf(cellIndexesE) + 1];
        labelsE = createParams(cellIndexesE, labelIndexesE, cellsE);
        cellGroupE = new ParamAdapter(getActivity(), labelsE);

        cellsF = new DataSeries[maxOf(cellIndexesF) + 1];
        labelsF = createParams(cellIndexesF, labelIndexesF, cellsF);
        cellGroupF = new ParamAdapter(getActivity(), labelsF);

        cellsG = new DataSeries[maxOf(cellIndexesG) + 1];
        labelsG = createParams(cellIndexesG, labelIndexesG, cellsG);
        cellGroupG = new ParamAdapter(getActivity(), labelsG);

        cellsH = new DataSeries[maxOf(cellIndexesH) + 1];
        labelsH = createParams(cellIndexesH, labelIndexesH, cellsH);
        cellGroupH = new ParamAdapter(getActivity(), labelsH);

        cellsI = new DataSeries[maxOf(cellIndexesI) + 1];
        labelsI = createParams(cellIndexesI, labelIndexesI, cellsI);
        cellGroupI = new ParamAdapter(getActivity(), labelsI);

        // Restores the adapter and itemIndex of the remembered button; for groups 05 to 10 limits
        // is not assigned here.
        switch (selectedParamId) {
            case R.id.buttonParam01:
                params = cellsA;
                setListAdapter(cellGroupA);
                updateFontMenuTitle();
                // On a first start tablesA may still be null here, because onCreateView loads the
                // tables after this call.
                limits = tablesA;
                itemIndex = 0x0001;
                break;
            case R.id.buttonParam02:
                params = cellsB;
                setListAdapter(cellGroupB);
                updateFontMenuTitle();
                limits = tablesB;
                itemIndex = 0x0002;
                break;
            case R.id.buttonParam03:
                params = cellsC;
                setListAdapter(cellGroupC);
                updateFontMenuTitle();
                limits = tablesC;
                itemIndex = 0x0003;
                break;
            case R.id.buttonParam04:
                params = cellsD;
                setListAdapter(cellGroupD);
                updateFontMenuTitle();
                limits = tablesD;
                itemIndex = 0x0004;
                break;
            case R.id.buttonParam05:
                params = cellsE;
                setListAdapter(cellGroupE);
                updateFontMenuTitle();
                itemIndex = 0x0005;
                break;
            case R.id.buttonParam06:
                params = cellsF;
                setListAdapter(cellGroupF);
                updateFontMenuTitle();
                itemIndex = 0x0006;
                break;
            case R.id.buttonParam07:
                params = cellsG;
                setListAdapter(cellGroupG);
                updateFontMenuTitle();
                itemIndex = 0x0007;
                break;
            case R.id.buttonParam09:
                params = cellsH;
                setListAdapter(cellGroupH);
                updateFontMenuTitle();
                itemIndex = 0x0009;
                break;
            case R.id.buttonParam10:
                params = cellsI;
                setListAdapter(cellGroupI);
                updateFontMenuTitle();
                itemIndex = 0x000A;
                break;
        }
    }

    /**
     * Checks the remembered button, sets selectedSlot, itemIndex and, for some groups, limits,
     * applies the row mask, then sends the first request. The slot is the button number minus one,
     * except for buttonParam09 and buttonParam10, which use slots 8 and 9; slot 7 is reached only
     * through the alternation of group 02.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (selectedParamId) {
            case R.id.buttonParam01:
                buttonParam01View.setChecked(true);
                selectedSlot = 0x0000;
                itemIndex = 0x0001;
                limits = tablesA;
                break;
            case R.id.buttonParam02:
                buttonParam02View.setChecked(true);
                selectedSlot = 0x0001;
                itemIndex = 0x0002;
                limits = tablesB;
                break;
            case R.id.buttonParam03:
                buttonParam03View.setChecked(true);
                selectedSlot = 0x0002;
                itemIndex = 0x0003;
                limits = tablesC;
                break;
            case R.id.buttonParam04:
                buttonParam04View.setChecked(true);
                selectedSlot = 0x0003;
                itemIndex = 0x0004;
                limits = tablesD;
                break;
            case R.id.buttonParam05:
                buttonParam05View.setChecked(true);
                selectedSlot = 0x0004;
                itemIndex = 0x0005;
                break;
            case R.id.buttonParam06:
                buttonParam06View.setChecked(true);
                selectedSlot = 0x0005;
                // Group 06 resumes with the preset chosen before, not with the first one.
                commandCodes[5] = presetNames[selectedPresetIndex];
                itemIndex = 0x0006;
                break;
            case R.id.buttonParam07:
                buttonParam07View.setChecked(true);
                selectedSlot = 0x0006;
                itemIndex = 0x0007;
                break;
            case R.id.buttonParam09:
                buttonParam09View.setChecked(true);
                selectedSlot = 0x0008;
                itemIndex = 0x0009;
                // Groups 09 and 10 take tablesE and tablesF as their limits.
                limits = tablesE;
                break;
            case R.id.buttonParam10:
                buttonParam10View.setChecked(true);
                selectedSlot = 0x0009;
                itemIndex = 0x000A;
                limits = tablesF;
                break;
        }
        refreshGroupVisibility();
        // Sends commandPrefix plus the code of the slot, for example "220007" for group 04, or an
        // empty string when checkErrors returns false.
        sender.onData(checkErrors() ? commandPrefix + commandCodes[selectedSlot] : "");
    }
    /**
     * Each call builds a new DefaultParameters object and returns its table for the shown group:
     * 01 to 04, 09 and 10 each get one, and any other itemIndex gets null.
     */
    @Override
    public Object[][][] getLimits() {
        switch (itemIndex) {
            default: return null;
            case 0x0001: return new DefaultParameters().getDefaults();
            case 0x0002: return new DefaultParameters().getGains();
            case 0x0003: return new DefaultParameters().getFlags();
            case 0x0004: return new DefaultParameters().getOffsets();
            case 0x0009: return new DefaultParameters().getLimits();
            case 0x000A: return new DefaultParameters().getWeights();
        }
    }

    /**
     * Creates a SettingsWriter2 for this fragment and calls start on it.
     */
    @Override
    public void onRefresh() {
        SettingsWriter2 writer = new SettingsWriter2(this);
        writer.start();
    }
    // Shows the group of the selected button; returns false when a pending command was sent instead
    public boolean selectParamButton(boolean enabled) {
        // Runs once for each data reply, and for status replies only when itemIndex has no case in
        // the handleResponseFrame switch. The enabled argument is the unmatched flag from
        // handleResponseFrame.
        boolean sendNext = true;
        // A pending command takes priority: it is sent as it is, without commandPrefix, and the
        // false result stops handleReply from also sending a poll for this reply.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            sendNext = false;
        } else {
            switch (selectedParamId) {
                // Without a pending command, group 01 always reaches the end of the switch, so it
                // keeps polling slot 0, the status code.
                case R.id.buttonParam01:
                    if (itemIndex != 0x0001) {
                        params = cellsA;
                        setListAdapter(cellGroupA);
                    }
                    updateFontMenuTitle();
                    itemIndex = 0x0001;
                    limits = tablesA;
                    break;
                case R.id.buttonParam02:
                    // While group 02 is shown, it alternates between slot 1 ("0003") and slot 7
                    // ("200D"): from slot 1 it moves to 7, and otherwise back to 1. When it
                    // returns to slot 1 with tolerances on and a matched reply, it breaks instead,
                    // so the status code is requested in between.
                    if (itemIndex == 0x0002) {
                        if (selectedSlot == 0x0001) {
                            selectedSlot = 0x0007;
                            return sendNext;
                        }
                        selectedSlot = 0x0001;
                        if (Main.onTolerances && !enabled) break;
                        return sendNext;
                    }
                    // Switching to group 02 from another group starts at slot 1.
                    params = cellsB;
                    setListAdapter(cellGroupB);
                    updateFontMenuTitle();
                    itemIndex = 0x0002;
                    limits = tablesB;
                    selectedSlot = 0x0001;
                    return sendNext;
                case R.id.buttonParam03:
                    // For groups 03, 04, 09 and 10, a repeated reply keeps polling the same code.
                    // The exception is tolerances on and a matched reply: the break then requests
                    // the status code next, which updates rangeIndex, and that status reply moves
                    // selectedSlot back to the group's code.
                    if (itemIndex == 0x0003) {
                        if (Main.onTolerances && !enabled) break;
                        return sendNext;
                    }
                    params = cellsC;
                    setListAdapter(cellGroupC);
                    updateFontMenuTitle();
                    itemIndex = 0x0003;
                    limits = tablesC;
                    selectedSlot = 0x0002;
                    return sendNext;
                case R.id.buttonParam04:
                    if (itemIndex == 0x0004) {
                        if (Main.onTolerances && !enabled) break;
                        return sendNext;
                    }
                    params = cellsD;
                    setListAdapter(cellGroupD);
                    updateFontMenuTitle();
                    itemIndex = 0x0004;
                    limits = tablesD;
                    selectedSlot = 0x0003;
                    return sendNext;
                case R.id.buttonParam05:
                    // Groups 05 and 07 keep polling their own code; the adapter is swapped only
                    // when the group changes.
                    if (itemIndex != 0x0005) {
                        params = cellsE;
                        setListAdapter(cellGroupE);
                    }
                    updateFontMenuTitle();
                    itemIndex = 0x0005;
                    selectedSlot = 0x0004;
                    return sendNext;
                case R.id.buttonParam06:
                    // Each reply for group 06 moves to the next preset, wrapping from the last
                    // (index 14) to 0. The entry rewritten is commandCodes[selectedSlot], and
                    // selectedSlot was set to 5 when the group was entered.
                    if (itemIndex == 0x0006) {
                        if (selectedPresetIndex < presetNames.length - 1) selectedPresetIndex++;
                        else selectedPresetIndex = 0x0000;
                        commandCodes[selectedSlot] = presetNames[selectedPresetIndex];
                        return sendNext;
                    }
                    params = cellsF;
                    setListAdapter(cellGroupF);
                    updateFontMenuTitle();
                    itemIndex = 0x0006;
                    selectedSlot = 0x0005;
                    // Entering group 06 restarts the preset cycle at "0003".
                    selectedPresetIndex = 0x0000;
                    commandCodes[0x0005] = presetNames[0x0000];
                    return sendNext;
                case R.id.buttonParam07:
                    if (itemIndex != 0x0007) {
                        params = cellsG;
                        setListAdapter(cellGroupG);
                    }
                    updateFontMenuTitle();
                    itemIndex = 0x0007;
                    selectedSlot = 0x0006;
                    return sendNext;
                case R.id.buttonParam09:
                    if (itemIndex == 0x0009) {
                        if (Main.onTolerances && !enabled) break;
                        return sendNext;
                    }
                    params = cellsH;
                    setListAdapter(cellGroupH);
                    updateFontMenuTitle();
                    itemIndex = 0x0009;
                    limits = tablesE;
                    selectedSlot = 0x0008;
                    return sendNext;
                case R.id.buttonParam10:
                    if (itemIndex == 0x000A) {
                        if (Main.onTolerances && !enabled) break;
                        return sendNext;
                    }
                    params = cellsI;
                    setListAdapter(cellGroupI);
                    updateFontMenuTitle();
                    itemIndex = 0x000A;
                    limits = tablesF;
                    selectedSlot = 0x0009;
                    return sendNext;
                // An unknown selectedParamId changes nothing and keeps the current slot.
                default:
                    return sendNext;
            }
            // Next request uses the first command code
            selectedSlot = 0x0000;
        }
        return sendNext;
    }

    /**
     * Keeps the five rows acting as one radio set and records the checked button in
     * selectedParamId. RadioGroup.clearCheck reports -1 to the row's listener; the viewId > -1
     * test and syncingGroups keep such nested calls from clearing rows again.
     */
    public void onGroupChecked(RadioGroup group, int viewId) {
        if (group != null && viewId > -1 && !syncingGroups) {
            if (group == groupParams1) {
                syncingGroups = true;
                groupParams2.clearCheck();
                groupParams3.clearCheck();
                groupParams4.clearCheck();
                groupParams5.clearCheck();
                syncingGroups = false;
            } else if (group == groupParams2) {
                syncingGroups = true;
                groupParams1.clearCheck();
                groupParams3.clearCheck();
                groupParams4.clearCheck();
                groupParams5.clearCheck();
                syncingGroups = false;
            } else if (group == groupParams3) {
                syncingGroups = true;
                groupParams1.clearCheck();
                groupParams2.clearCheck();
                groupParams4.clearCheck();
                groupParams5.clearCheck();
                syncingGroups = false;
            } else if (group == groupParams4) {
                syncingGroups = true;
                groupParams1.clearCheck();
                groupParams2.clearCheck();
                groupParams3.clearCheck();
                groupParams5.clearCheck();
                syncingGroups = false;
            } else if (group == groupParams5) {
                syncingGroups = true;
                groupParams1.clearCheck();
                groupParams2.clearCheck();
                groupParams3.clearCheck();
                groupParams4.clearCheck();
                syncingGroups = false;
            }
        }

        // Runs even while syncingGroups is set; an id outside the nine buttons, -1 included,
        // leaves selectedParamId unchanged.
        switch (viewId) {
            case R.id.buttonParam01:
                selectedParamId = R.id.buttonParam01;
                return;
            case R.id.buttonParam02:
                selectedParamId = R.id.buttonParam02;
                return;
            case R.id.buttonParam03:
                selectedParamId = R.id.buttonParam03;
                return;
            case R.id.buttonParam04:
                selectedParamId = R.id.buttonParam04;
                return;
            case R.id.buttonParam05:
                selectedParamId = R.id.buttonParam05;
                return;
            case R.id.buttonParam06:
                selectedParamId = R.id.buttonParam06;
                return;
            case R.id.buttonParam07:
                selectedParamId = R.id.buttonParam07;
                return;
            case R.id.buttonParam09:
                selectedParamId = R.id.buttonParam09;
                return;
            case R.id.buttonParam10:
                selectedParamId = R.id.buttonParam10;
                return;
        }
    }
}
