/*
 * Polls a diagnostic unit for live parameters, shows them in five switchable groups and marks
 * values against limit tables. onCreateView loads per-unit index lists from ecuParams.xml through
 * initDecodedFlags, builds value arrays, series and adapters in clearSelection, then loads the
 * limit tables. onResume sends the first request, "21" plus "01" or "04". Every reply enters
 * handleReply, which passes parameter replies to handleResponse12. That method decodes the current
 * group at fixed offsets, refreshes its adapter, and sends the same request, a queued
 * pendingCommand or the newly chosen group's request. Static fields keep the chosen group and the
 * visible radio rows across fragment instances.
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

import app.settings.TileSheet;

/**
 * Much of the state used here is inherited from FragmentParams: params, values, limits, itemIndex,
 * pendingCommand, errorCodes, rangeIndex, sender, imMenu and the minSlot and maxSlot indices.
 * itemIndex names the group whose reply is awaited (1, 2, 3, 5 or 7). Whenever it changes, params
 * and the list adapter are switched with it, and so is limits for every group but 5, so the
 * decoders write into the series that is on screen.
 */
public class RadioOwnerScreen extends FragmentParams {
    /**
     * Radio button id of the group the user chose. It is static, so the choice outlives the
     * fragment and onResume restores it. It is written only by onGroupChecked and read when
     * replies arrive, so a new choice takes effect with the next reply rather than at the click.
     */
    static int selectedButtonId = R.id.buttonParam01;
    /**
     * Bit mask of visible radio rows: 4 for radioGroup1, 2 for radioGroup2 and 1 for radioGroup3.
     * The starting value 6 shows the first two rows. It is static, so the scroll position survives
     * recreation of the view.
     */
    static int groupVisibilityMask = 6;
    /**
     * Raised while onGroupChecked clears the other two rows, so that the check-change callbacks
     * fired by clearCheck do not start another round of clearing.
     */
    static boolean suppressCheckChange;

    /**
     * One radio button per parameter group. onResume checks the one that matches selectedButtonId
     * to restore the selection on screen.
     */
    RadioButton paramButton01;
    RadioButton paramButton02;
    RadioButton paramButton03;
    RadioButton paramButton05;
    RadioButton paramButton07;
    /**
     * Scroll buttons on both sides. updateGroupVisibility disables the up pair while the first row
     * is visible and the down pair while the last row is visible.
     */
    Button scrollUpLeftButton;
    Button scrollDownLeftButton;
    Button scrollUpRightButton;
    Button scrollDownRightButton;
    /**
     * Gets its click listener and Main.buttonBackground in onCreateView, like the other buttons.
     */
    RadioButton paymentButton;

    /**
     * Three rows of radio buttons that act as one selection. onGroupChecked clears the other two
     * rows when one is checked, and groupVisibilityMask decides which rows are shown.
     */
    RadioGroup radioGroup1;
    RadioGroup radioGroup2;
    RadioGroup radioGroup3;

    /**
     * One list adapter per group, all recreated by clearSelection. handleResponse12 calls refresh
     * on the adapter of the group just decoded, and setListAdapter when the group changes.
     */
    ParamAdapter adapter1;
    ParamAdapter adapter2;
    ParamAdapter adapter3;
    ParamAdapter adapter5;
    ParamAdapter adapter7;

    /**
     * Series arrays indexed by raw parameter index and sized to the largest index plus one.
     * Entries between listed indices stay null, and params points at one of these arrays.
     */
    DataSeries[] items1;
    DataSeries[] items2;
    DataSeries[] items3;
    DataSeries[] items5;
    DataSeries[] items7;
    /**
     * Name-key lists for each group, copied from the dataEs lists in clearSelection and passed to
     * createParams alongside the index lists.
     */
    int[] paramKeys1;
    int[] paramKeys2;
    int[] paramKeys3;
    int[] paramKeys5;
    int[] paramKeys7;
    /**
     * Parameter indices each decoder iterates over. Only group1Indices goes through
     * mapParamIndices; the others are the dataEo arrays themselves. An index with no case in a
     * decoder's switch is passed over silently.
     */
    int[] group1Indices;
    int[] group2Indices;
    int[] group3Indices;
    int[] group5Indices;
    int[] group7Indices;

    /**
     * Limit tables for groups 1, 2, 3 and 7, read from the per-unit cfg file or built by
     * initTables. Group 5 has no table, so limits keeps its previous value while group 5 is shown.
     */
    Object[][][] paramTable1;
    Object[][][] paramTable2;
    Object[][][] paramTable3;
    Object[][][] paramTable7;
    /**
     * Raw lists returned by createParams; each one backs the adapter with the same number.
     */
    ArrayList itemList1;
    ArrayList itemList2;
    ArrayList itemList3;
    ArrayList itemList5;
    ArrayList itemList7;
    int[] dataEo01 = null; // индексы параметров из ecuParams.xml
    int[] dataEo02 = null;
    int[] dataEo03 = null;
    int[] dataEo05 = null;
    int[] dataEo07 = null;
    int[] dataEs01 = null; // ключи названий параметров из ecuParams.xml
    int[] dataEs02 = null;
    int[] dataEs03 = null;
    int[] dataEs05 = null;
    int[] dataEs07 = null;

    /**
     * Request header. The request actually sent is this prefix followed by subCommands[subIndex],
     * which gives "2101" or "2104".
     */
    public String commandPrefix = "21";

    /**
     * Request suffixes: index 0 is used for groups 1, 2, 3 and 7, and index 1 for group 5.
     */
    public String[] subCommands = new String[] {
            "01", "04"
    };
    /**
     * Picks the suffix in subCommands. handleReply sends commandPrefix + subCommands[subIndex]
     * whenever a reply leaves the resend to it, so this value must match the awaited group.
     */
    int subIndex = 0;

    /**
     * Start of the command built after a "7F30" reply: clearCommand, then characters 2–3 of the
     * pending command, then "00".
     */
    public String clearCommand = "30";

    /**
     * Length of the last reply after its spaces are removed. The prefix checks in handleReply
     * require it to be above 2 or 4 before taking substrings.
     */
    int responseLength = 0;

    /**
     * Fills the ten dataEo and dataEs lists from the params children of the ecu element whose id
     * attribute equals selectedEcu. A list whose name is absent keeps its previous value, which
     * initDecodedFlags detects as null. A parse or read failure sets every slot of errorCodes to
     * 50, so errorCodes must already be allocated when this runs.
     */
    private void loadEcuParams(final int selectedEcu) {
        try {
            // The file sits in the Data folder under the directory returned by
            // Main.ecuSelection().
            File fileEcu = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(fileEcu);
            NodeList listEcu = doc.getElementsByTagName("ecu");
            // All ecu elements are scanned without stopping at the first match. When two elements
            // share the id, the lists of the later one overwrite those of the earlier one.
            for (int i = 0; i < listEcu.getLength(); i++) {
                Node xmlNode = listEcu.item(i);
                // Every ecu element must carry an id attribute. Without one, getNamedItem returns
                // null and getNodeValue throws a NullPointerException, which is not among the
                // exceptions caught below.
                if (xmlNode.getAttributes() != null && xmlNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(selectedEcu))) {
                    NodeList branches = xmlNode.getChildNodes();
                    // Only direct children are checked. Text nodes between elements fail the
                    // params name test and are skipped.
                    for (int j = 0; j < branches.getLength(); j++) {
                        Node branch = branches.item(j);
                        if (branch.getNodeName().equals("params")) {
                            if (branch.getAttributes() != null) {
                                // A params element needs a name attribute, for the same reason an
                                // ecu element needs an id.
                                String argName = branch.getAttributes().getNamedItem("name").getNodeValue();
                                // Names with no case here are ignored, and a repeated name
                                // overwrites the list parsed earlier.
                                switch (argName) {
                                    case "B18Eo01":
                                        dataEo01 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Eo02":
                                        dataEo02 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Eo03":
                                        dataEo03 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Eo05":
                                        dataEo05 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Eo07":
                                        dataEo07 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Es01":
                                        dataEs01 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Es02":
                                        dataEs02 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Es03":
                                        dataEs03 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Es05":
                                        dataEs05 = Main.parseIntList(branch.getTextContent());
                                        break;
                                    case "B18Es07":
                                        dataEs07 = Main.parseIntList(branch.getTextContent());
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // 50 in every slot marks the load as failed. initDecodedFlags then skips decoding,
            // because it only proceeds while slot 0 is still 0.
            for (int i = 0; i < errorCodes.length; i++) {
                errorCodes[i] = 50;
            }
            e.printStackTrace();
        }
    }

    /**
     * Sets rangeIndex from the first two-wide field (pp) and from bit 3 of the field at 107. The
     * result is 4 for a reply under 110 characters or one too short for the reads, and 1 when pp
     * is 0 and the bit is clear. It is 2 when pp is positive and the bit is set. When pp is
     * positive and the bit is clear, it is 3 inside the group-1 limits or with no limits set, and
     * 4 outside them. With the bit set and pp not positive, or with pp negative, rangeIndex keeps
     * its earlier value.
     */
    private void validateResponse(String response) {
        // оценка ответа по параметру 0 и биту 3 байта 107
        if (response.length() < 110) {
            // Short replies map to 4 before any parsing takes place.
            rangeIndex = 4;
            return;
        }
        // Default outcome, kept when neither pp nor the bit is set.
        int range = 1;
        int coCode;
        int ppCode;
        float pp;
        try {
            // A reply too short for either read makes parseHexInt throw IndexOutOfBoundsException,
            // which also yields 4.
            coCode = parseHexInt(response, 107, 1, false);
            ppCode = parseHexInt(response, 2, 2, false);
        } catch (IndexOutOfBoundsException ignored) {
            rangeIndex = 4;
            return;
        }
        // Same scale as parameter 0 in decodeParams1, but in float so the fraction is kept: ppCode
        // 400 gives 25 * 400 = 10000, divided by 100f, so pp = 100.0.
        pp = 25 * ppCode / 100f;

        // Entered with pp non-zero, the bit set, or both. pp = 0 with the bit clear skips straight
        // to range 1.
        if (pp != 0 || (coCode & 8) != 0) {
            // pp positive with the bit set gives 2.
            if (pp > 0 && ((coCode & 8) != 0)) {
                rangeIndex = 2;
                return;
            }
            // Returns without writing rangeIndex when the bit is set here or when pp is negative.
            // Only a positive pp with the bit clear goes on.
            if (pp <= 0 || (coCode & 8) != 0) {
                return;
            }
            // pp positive with the bit clear gives 3, unless the limits below reject it.
            range = 3;
            // The bounds come from row 6, column 3 of paramTable1, at the inherited minSlot and
            // maxSlot positions. They must be Float objects for the casts, and a null bound skips
            // the check. Example: with bounds 50.0 and 150.0, pp = 100.0 stays at 3 and pp = 160.0
            // gives 4. paramTable1 must already be loaded.
            if (paramTable1[6][3][minSlot] != null && paramTable1[6][3][maxSlot] != null) {
                if (pp < (float) paramTable1[6][3][minSlot] || pp > (float) paramTable1[6][3][maxSlot]) {
                    rangeIndex = 4;
                    return;
                }
            }
        }
        // Reached with range 1, or with 3 once pp has passed the limit check.
        rangeIndex = range;
    }

    /**
     * Runs its body only while errorCodes is null, so the XML is read once for each errorCodes
     * array. It allocates ten zero slots and fills the data lists. If any list is missing it sets
     * all slots to 50; otherwise it runs decArrayInt on each list and stores the result in the
     * matching slot. Eo01, 02, 03, 05 and 07 go to slots 0 to 4, and Es01 to Es07 go to slots 5 to
     * 9.
     */
    private void initDecodedFlags() {
        if (errorCodes == null) {
            errorCodes = new int[10];
            for (int i = 0; i < errorCodes.length; i++) {
                errorCodes[i] = 0;
            }
            // парсинг xml с параметрами Eo и Es
            loadEcuParams(Main.selectedUnit);
            // All ten lists are needed. A single missing list marks every slot 50, not only its
            // own.
            if (dataEo01 == null || dataEo02 == null
                    || dataEo03 == null || dataEo05 == null
                    || dataEo07 == null || dataEs01 == null
                    || dataEs02 == null || dataEs03 == null
                    || dataEs05 == null || dataEs07 == null) {
                for (int i = 0; i < errorCodes.length; i++) {
                    errorCodes[i] = 50;
                }
            }
            // Slot 0 stands for the whole load here, because at this point the slots are either
            // all 0 or all 50.
            if (errorCodes[0] == 0) // данные загружены без ошибок?
            {
                // A result of 0 from decArrayInt is taken as success for that list, and only then
                // is the list replaced by the result of dropLastElement. A non-zero result leaves
                // the list as loaded and keeps the code in its slot.
                errorCodes[0] = decArrayInt(MainApp.getAppContext(), dataEo01, "B18Eo01");
                if (errorCodes[0] == 0) {
                    dataEo01 = dropLastElement(dataEo01);
                }
                errorCodes[1] = decArrayInt(MainApp.getAppContext(), dataEo02, "B18Eo02");
                if (errorCodes[1] == 0) {
                    dataEo02 = dropLastElement(dataEo02);
                }
                errorCodes[2] = decArrayInt(MainApp.getAppContext(), dataEo03, "B18Eo03");
                if (errorCodes[2] == 0) {
                    dataEo03 = dropLastElement(dataEo03);
                }
                errorCodes[3] = decArrayInt(MainApp.getAppContext(), dataEo05, "B18Eo05");
                if (errorCodes[3] == 0) {
                    dataEo05 = dropLastElement(dataEo05);
                }
                errorCodes[4] = decArrayInt(MainApp.getAppContext(), dataEo07, "B18Eo07");
                if (errorCodes[4] == 0) {
                    dataEo07 = dropLastElement(dataEo07);
                }
                errorCodes[5] = decArrayInt(MainApp.getAppContext(), dataEs01, "B18Es01");
                if (errorCodes[5] == 0) {
                    dataEs01 = dropLastElement(dataEs01);
                }
                errorCodes[6] = decArrayInt(MainApp.getAppContext(), dataEs02, "B18Es02");
                if (errorCodes[6] == 0) {
                    dataEs02 = dropLastElement(dataEs02);
                }
                errorCodes[7] = decArrayInt(MainApp.getAppContext(), dataEs03, "B18Es03");
                if (errorCodes[7] == 0) {
                    dataEs03 = dropLastElement(dataEs03);
                }
                errorCodes[8] = decArrayInt(MainApp.getAppContext(), dataEs05, "B18Es05");
                if (errorCodes[8] == 0) {
                    dataEs05 = dropLastElement(dataEs05);
                }
                errorCodes[9] = decArrayInt(MainApp.getAppContext(), dataEs07, "B18Es07");
                if (errorCodes[9] == 0) {
                    dataEs07 = dropLastElement(dataEs07);
                }
            }
        }
    }

    /**
     * Both up buttons scroll up and both down buttons scroll down; any other id does nothing.
     */
    public void onScrollButton(int btnId) {
        switch (btnId) {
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
     * Limit tables are stored per unit in dataDir + toleranceFilePrefix + selectedUnit + ".cfg".
     * If any of the four fields is still null after reading, because the file was unreadable or
     * held another type, the defaults are built and written back. When no file exists, the
     * defaults are used and no file is written.
     */
    public void loadTablesFromFile() {
        // Example: with selectedUnit 3 the path is Main.dataDir, then Main.toleranceFilePrefix,
        // then "3.cfg".
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
        if (file.exists()) {
            // try-with-resources closes both streams even when readObject throws. The catch only
            // prints the trace and leaves recovery to the null check below.
            try (FileInputStream is = new FileInputStream(file);
                 ObjectInputStream ois = new ObjectInputStream(is)) {
                Object obj = ois.readObject();
                // An object of another type leaves the four fields as they were before the call.
                if (obj instanceof TileSheet) {
                    paramTable1 = ((TileSheet) obj).getGrid();
                    paramTable2 = ((TileSheet) obj).getAltGrid();
                    paramTable3 = ((TileSheet) obj).getThirdGrid();
                    paramTable7 = ((TileSheet) obj).getFourthGrid();
                }
                ois.close();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }
            // A null from any getter counts the same as a failed read. All four tables are then
            // rebuilt together so they come from one source.
            if (paramTable1 == null || paramTable2 == null || paramTable3 == null || paramTable7 == null) {
                initTables();
                // The new file replaces the unreadable one, so the next load reads the defaults
                // straight from it.
                try (FileOutputStream os = new FileOutputStream(file);
                     ObjectOutputStream oos = new ObjectOutputStream(os)) {
                    TileSheet table = new TileSheet();
                    table.setGrid(paramTable1);
                    table.setAltGrid(paramTable2);
                    table.setThirdGrid(paramTable3);
                    table.setFourthGrid(paramTable7);
                    oos.writeObject(table);
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a file the defaults exist only in memory.
            initTables();
        }
    }

    /**
     * The host activity must implement ParamEventListener. Otherwise the cast fails and is
     * rethrown with the activity's toString in the message. sender is assigned before the
     * superclass call runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
        // The long-click listener is attached only when the activity has an android.R.id.list view
        // and that view is visible.
        final View indicatorFrame = getActivity().findViewById(android.R.id.list);
        if (indicatorFrame != null) {
            if (indicatorFrame.getVisibility() == View.VISIBLE) {
                getListView().setOnItemLongClickListener(new ItemLongClickListener16(this));
            }
        }
    }

    /**
     * Drives the polling cycle for "6101", "6104" and "7F21" replies. It returns true when the
     * caller should resend the current request itself. On "6101" the group in itemIndex is decoded
     * and, unless a pendingCommand is queued, the selected group's request is sent. If the
     * selection equals the current group, the switch falls to default and returns true. Each
     * switch sets params, adapter, menu title, itemIndex, subIndex and limits (except for group 5)
     * before sending.
     */
    public boolean handleResponse12(String reply) {
        boolean startAllowed = false;
        // "6101" answers the "2101" request that groups 1, 2, 3 and 7 send. The three prefix
        // checks are separate ifs, so each reply is tested by all three. Callers pass replies of
        // at least five characters, so substring(0, 4) is valid.
        if (reply.substring(0, 4).equals("6101")) {
            // оценка ответа по допускам
            if (Main.onTolerances) {
                // Done on every "6101" reply, before decoding and whatever group is current.
                validateResponse(reply);
            }
            // limits is pointed at paramTable1 before decodeParams1 runs its limit checks.
            if (itemIndex == 1) {
                limits = paramTable1;
                decodeParams1(reply);
                adapter1.refresh();
                // A queued pendingCommand takes priority over a group change. The new selection is
                // picked up on a later reply, once pendingCommand is empty again.
                if (pendingCommand.length() == 0) {
                    // Switches to the chosen group. Example: group 1 is current and the user
                    // selects group 5. params becomes items5, subIndex becomes 1 and "2104" is
                    // sent, so the next reply starts with "6104".
                    switch (selectedButtonId) {
                        case R.id.buttonParam02:
                            params = items2;
                            setListAdapter(adapter2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = paramTable2;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam03:
                            params = items3;
                            setListAdapter(adapter3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = paramTable3;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam05:
                            params = items5;
                            setListAdapter(adapter5);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            subIndex = 1;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam07:
                            params = items7;
                            setListAdapter(adapter7);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = paramTable7;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        // The chosen group is still group 1, so true is returned and handleReply
                        // sends "2101" again.
                        default:
                            startAllowed = true;
                            break;
                    }
                } else {
                    // pendingCommand is sent unchanged. In this file it is cleared by a "70"
                    // reply, or by a second "7F30" reply for its "00" form.
                    sender.onData(pendingCommand);
                }
            } else if (itemIndex == 2) {
                limits = paramTable2;
                decodeParams2(reply);
                adapter2.refresh();
                if (pendingCommand.length() == 0) {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = items1;
                            setListAdapter(adapter1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = paramTable1;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam03:
                            params = items3;
                            setListAdapter(adapter3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = paramTable3;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam05:
                            params = items5;
                            setListAdapter(adapter5);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            subIndex = 1;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam07:
                            params = items7;
                            setListAdapter(adapter7);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = paramTable7;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        default:
                            startAllowed = true;
                            break;
                    }
                } else {
                    sender.onData(pendingCommand);
                }
            } else if (itemIndex == 3) {
                limits = paramTable3;
                decodeParams3(reply);
                adapter3.refresh();
                if (pendingCommand.length() == 0) {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = items1;
                            setListAdapter(adapter1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = paramTable1;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam02:
                            params = items2;
                            setListAdapter(adapter2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = paramTable2;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam05:
                            params = items5;
                            setListAdapter(adapter5);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            subIndex = 1;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam07:
                            params = items7;
                            setListAdapter(adapter7);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = paramTable7;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        default:
                            startAllowed = true;
                            break;
                    }
                } else {
                    sender.onData(pendingCommand);
                }
            } else if (itemIndex == 5) {
                subIndex = 1;
                startAllowed = true;
            } else if (itemIndex == 7) {
                limits = paramTable7;
                decodeParams7(reply);
                adapter7.refresh();
                if (pendingCommand.length() == 0) {
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = items1;
                            setListAdapter(adapter1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = paramTable1;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam02:
                            params = items2;
                            setListAdapter(adapter2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = paramTable2;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam03:
                            params = items3;
                            setListAdapter(adapter3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = paramTable3;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        case R.id.buttonParam05:
                            params = items5;
                            setListAdapter(adapter5);
                            updateFontMenuTitle();
                            itemIndex = 5;
                            subIndex = 1;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            break;
                        default:
                            startAllowed = true;
                            break;
                    }
                } else {
                    sender.onData(pendingCommand);
                }
            } else {
                startAllowed = true;
            }
        } else {
            // A reply that is not "6101" starts as true. The "6104" and "7F21" blocks below turn
            // it to false when they send a request themselves.
            startAllowed = true;
        }

        // "6104" answers "2104", which only group 5 sends.
        if (reply.substring(0, 4).equals("6104")) {
            if (itemIndex == 5) {
                // decodeParams5 sets no tolerance indices, so limits is not touched here.
                decodeParams5(reply);
                adapter5.refresh();
                if (pendingCommand.length() == 0) {
                    // There is no case for group 5 itself. If it is still selected, startAllowed
                    // stays true from the block above and handleReply sends "2104" again.
                    switch (selectedButtonId) {
                        case R.id.buttonParam01:
                            params = items1;
                            setListAdapter(adapter1);
                            updateFontMenuTitle();
                            itemIndex = 1;
                            limits = paramTable1;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            startAllowed = false;
                            break;
                        case R.id.buttonParam02:
                            params = items2;
                            setListAdapter(adapter2);
                            updateFontMenuTitle();
                            itemIndex = 2;
                            limits = paramTable2;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            startAllowed = false;
                            break;
                        case R.id.buttonParam03:
                            params = items3;
                            setListAdapter(adapter3);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            startAllowed = false;
                            break;
                        case R.id.buttonParam07:
                            params = items7;
                            setListAdapter(adapter7);
                            updateFontMenuTitle();
                            itemIndex = 7;
                            limits = paramTable7;
                            subIndex = 0;
                            sender.onData(commandPrefix + subCommands[subIndex]);
                            startAllowed = false;
                            break;
                    }
                } else {
                    // The queued command goes out first, and false stops handleReply from sending
                    // a second request.
                    sender.onData(pendingCommand);
                    startAllowed = false;
                }
            } else {
                // A "6104" for a group other than 5 resets subIndex to 0, so handleReply's resend
                // is "2101" for the current group.
                subIndex = 0;
            }
        }

        // "7F21" is the negative reply to a parameter request. Nothing is decoded. The selected
        // group's request or the queued pendingCommand is sent, and false is returned so only one
        // request goes out.
        if (reply.substring(0, 4).equals("7F21")) {
            if (pendingCommand.length() == 0) {
                switch (selectedButtonId) {
                    case R.id.buttonParam01:
                        // The series array and the adapter are swapped only when the group
                        // actually changes, while the request is sent either way. Example: with
                        // group 2 both current and selected, params stays items2 and "2101" is
                        // resent.
                        if (itemIndex != 1) {
                            params = items1;
                            setListAdapter(adapter1);
                        }
                        updateFontMenuTitle();
                        itemIndex = 1;
                        limits = paramTable1;
                        subIndex = 0;
                        sender.onData(commandPrefix + subCommands[subIndex]);
                        startAllowed = false;
                        break;
                    case R.id.buttonParam02:
                        if (itemIndex != 2) {
                            params = items2;
                            setListAdapter(adapter2);
                        }
                        updateFontMenuTitle();
                        itemIndex = 2;
                        limits = paramTable2;
                        subIndex = 0;
                        sender.onData(commandPrefix + subCommands[subIndex]);
                        startAllowed = false;
                        break;
                    case R.id.buttonParam03:
                        if (itemIndex != 3) {
                            params = items3;
                            setListAdapter(adapter3);
                        }
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = paramTable3;
                        subIndex = 0;
                        sender.onData(commandPrefix + subCommands[subIndex]);
                        startAllowed = false;
                        break;
                    case R.id.buttonParam05:
                        if (itemIndex != 5) {
                            params = items5;
                            setListAdapter(adapter5);
                        }
                        updateFontMenuTitle();
                        itemIndex = 5;
                        subIndex = 1;
                        sender.onData(commandPrefix + subCommands[subIndex]);
                        startAllowed = false;
                        break;
                    case R.id.buttonParam07:
                        if (itemIndex != 7) {
                            params = items7;
                            setListAdapter(adapter7);
                        }
                        updateFontMenuTitle();
                        itemIndex = 7;
                        limits = paramTable7;
                        subIndex = 0;
                        sender.onData(commandPrefix + subCommands[subIndex]);
                        startAllowed = false;
                        break;
                }
            } else {
                sender.onData(pendingCommand);
                startAllowed = false;
            }
        }
        // true means handleReply should send commandPrefix + subCommands[subIndex]. false means a
        // request has already been sent here.
        return startAllowed;
    }

    /**
     * Rebuilds the mask from the actual row visibility, then shifts it one bit left for up or one
     * bit right for down. Example: with rows 1 and 2 shown (6), down gives 3, showing rows 2 and
     * 3, and up from 3 gives 6 again. Up from 6 gives 12, which keeps only bit 4, so row 1 is
     * shown alone.
     */
    public void scrollParams(boolean isUp) {
        groupVisibilityMask =
                (radioGroup1.getVisibility() == View.VISIBLE ? 4:0) +
                        (radioGroup2.getVisibility() == View.VISIBLE ? 2:0) +
                        (radioGroup3.getVisibility() == View.VISIBLE ? 1:0);
        // The button enabling in updateGroupVisibility stops clicks at the ends. With row 1
        // visible, up is disabled; with row 3 visible, down is disabled.
        groupVisibilityMask = isUp ? groupVisibilityMask << 1 : groupVisibilityMask >> 1;
        updateGroupVisibility();
    }

    /**
     * Applies groupVisibilityMask to the three rows and the four scroll buttons. The buttons must
     * be found first, as onCreateView does before its call.
     */
    public void updateGroupVisibility() {
        radioGroup1.setVisibility((groupVisibilityMask & 4) != 0 ? View.VISIBLE : View.GONE);
        radioGroup2.setVisibility((groupVisibilityMask & 2) != 0 ? View.VISIBLE : View.GONE);
        radioGroup3.setVisibility((groupVisibilityMask & 1) != 0 ? View.VISIBLE : View.GONE);
        scrollUpLeftButton.setEnabled((groupVisibilityMask & 4) == 0);
        scrollUpRightButton.setEnabled((groupVisibilityMask & 4) == 0);
        scrollDownLeftButton.setEnabled((groupVisibilityMask & 1) == 0);
        scrollDownRightButton.setEnabled((groupVisibilityMask & 1) == 0);
    }

    @Override
    public void handleReply(String reply) {
        // The flag is cleared right after clearSelection, so one setting of it causes one rebuild.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        boolean startAllowed;
        // Spaces are stripped so that prefixes and the decoders' offsets are taken from one
        // continuous string.
        reply = reply.replace(" ", "");

        responseLength = reply.length();

        // The length guard comes before substring, so replies of four characters or fewer never
        // reach these prefix checks. "610" matches both "6101" and "6104".
        if (responseLength > 4 && reply.substring(0, 3).equals("610")) {
            // пакет от параметров
            if (Main.connectionState2 != 15) {
                startAllowed = true;
            } else {
                startAllowed = handleResponse12(reply);
            }
        } else if (responseLength > 4 && reply.substring(0, 4).equals("7F21")) {
            // отрицательный ответ на запрос параметров
            if (Main.connectionState2 != 15) {
                startAllowed = true;
            } else {
                startAllowed = handleResponse12(reply);
            }
        } else {
            // A "70" reply needs only more than two characters to be handled.
            if (responseLength > 2 && reply.substring(0, 2).equals("70")) {
                // пакет от иммобилайзера
                pendingCommand = "";
                // pendingCommand has already been cleared above, whatever the connection state.
                if (Main.connectionState2 == 15) {
                    handleResponse(reply);
                }
            } else if (responseLength > 4 && reply.substring(0, 4).equals("7F30")) {
                // отрицательный ответ на команду иммобилайзера
                View imProgressDialog = getActivity().findViewById(R.id.im_dialog_layout);
                // The progress view is removed from its parent only if it is currently in the
                // layout.
                if (imProgressDialog != null) {
                    ViewGroup parentLayout = (ViewGroup) imProgressDialog.getParent();
                    parentLayout.removeView(imProgressDialog);
                }
                // Two-step retry. The first "7F30" for a command turns pendingCommand into
                // clearCommand + its characters 2–3 + "00". A "7F30" that arrives while that form
                // is pending unlocks the menu item, ends its progress state and clears
                // pendingCommand. Example: a pending "30AB12" becomes "30AB00", and a second
                // refusal then releases item "AB".
                String syncCmd = pendingCommand;
                // pendingCommand must hold at least four characters here, because substring(2, 4)
                // is taken before the comparison.
                if (syncCmd.equals(clearCommand + pendingCommand.substring(2, 4) + "00")) {
                    // For a six-character command, the two characters before the last two are
                    // characters 2–3, which is the key passed to findItemIndex.
                    final int itemId = findItemIndex(syncCmd.substring(syncCmd.length() - 4, pendingCommand.length() - 2));
                    imMenu.setItemLocked(itemId, false); // пункт не заблокирован
                    imMenu.setItemInProgress(itemId, false);
                    pendingCommand = "";
                } else {
                    // The rewritten command is not sent here. handleResponse12 sends a non-empty
                    // pendingCommand the next time it handles a reply.
                    pendingCommand = clearCommand + syncCmd.substring(2, 4) + "00";
                }
                // The toast is shown at both steps of the retry.
                Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
            }
            // Every reply outside the parameter replies, "70" and "7F30" included, ends with a
            // resend of the current request.
            startAllowed = true;
        }
        // Connection state 0 suppresses the resend.
        if (startAllowed) {
            if (Main.connectionState2 != 0) {
                sender.onData(commandPrefix + subCommands[subIndex]);
            }
        }
    }

    /**
     * Decodes a group-1 reply into values and the group-1 series. The previous poll time and the
     * previous value of every group-1 index are first handed to FloatArrayUtil.addFloats. Then
     * values is zeroed, the new poll time goes into its last slot, and each listed index is parsed
     * from its fixed offset and width, scaled and shown. With Main.onTolerances on, each value is
     * also checked. Cases written as int arithmetic divide before widening to float, so their
     * fraction is dropped.
     */
    @SuppressLint("DefaultLocale")
    public void decodeParams1(String reply) {
        // предыдущие значения: время опроса и параметры группы
        float[] pullFloats = new float[group1Indices.length + 1];
        // Slot 0 of the snapshot holds the previous poll time, and the following slots follow
        // group1Indices order. Example: group1Indices {0, 6} gives {time, values[0], values[6]}.
        pullFloats[0] = values[values.length - 1];
        for (int i = 0; i < pullFloats.length - 1; i++) {
            pullFloats[i + 1] = values[group1Indices[i]];
        }
        FloatArrayUtil.addFloats(pullFloats);

        // After zeroing, an index that is not listed, or one skipped because the reply is short,
        // reads 0 in the next snapshot.
        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }

        // Elapsed time since Main.startTime in seconds: 2500 ms gives 2.5.
        values[values.length - 1] = ((float) (System.currentTimeMillis() - Main.startTime)) / 1000; // время опроса в секундах

        // The try sits inside the loop, so an IndexOutOfBoundsException skips only that index and
        // the remaining ones are still decoded.
        for (int item : group1Indices) {
            try {
                switch (item) {
                    case 0:
                        // int arithmetic: raw 7 gives 175 / 100 = 1. Case 1 at offset 4 works the
                        // same way.
                        values[item] = 25 * parseHexInt(reply, 2, 2, false) / 100;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[0].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 1:
                        values[item] = 25 * parseHexInt(reply, 4, 2, false) / 100;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[1].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 2:
                        // Same scale as cases 0 and 1, but parseHexInt is called with its last
                        // argument true.
                        values[item] = 25 * parseHexInt(reply, 6, 2, true) / 100;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[2].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 3:
                        // Scaled by 0.75, then offset by 48: raw 100 gives 75 - 48 = 27.0, and raw
                        // 0 gives -48.0.
                        values[item] = (float) 75 * parseHexInt(reply, 8, 2, false) / 100 - 48;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[3].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 4:
                        // One-wide fields at 10 and 11 use the same scale and offset as case 3.
                        values[item] = 75 * parseHexInt(reply, 10, 1, false) / 100f - 48;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[4].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 5:
                        values[item] = 75 * parseHexInt(reply, 11, 1, false) / 100f - 48;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[5].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 6:
                        // raw 96 / 64 gives 1.50.
                        values[item] = parseHexInt(reply, 12, 1, false) / 64f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[6].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 7:
                        // Cases 7 to 10 read the one-wide fields at 13 to 16 with the last
                        // argument true, scaled by 0.75: raw 40 gives 30.0.
                        values[item] = 75f * parseHexInt(reply, 13, 1, true) / 100f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[7].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 8:
                        values[item] = 75f * parseHexInt(reply, 14, 1, true) / 100f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[8].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 9:
                        values[item] = 75f * parseHexInt(reply, 15, 1, true) / 100f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[9].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 10:
                        values[item] = 75f * parseHexInt(reply, 16, 1, true) / 100f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[10].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;

                    case 11:
                        // raw 1500 gives 1.50.
                        values[item] = parseHexInt(reply, 17, 2, false) / 1000f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[11].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 12:
                        // int division by 10: raw 1234 gives 123. Case 13 at offset 21 works the
                        // same way.
                        values[item] = parseHexInt(reply, 19, 2, false) / 10;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[12].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 13:
                        values[item] = parseHexInt(reply, 21, 2, false) / 10;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[13].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 14:
                        // int arithmetic: raw 32768 gives 3276800 / 65536 = 50, and raw 655 gives
                        // 0.
                        values[item] = 100 * parseHexInt(reply, 23, 2, false) / 65536;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[14].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 15:
                        // raw 2048 gives 50.00.
                        values[item] = 100f * parseHexInt(reply, 25, 2, false) / 4096f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[15].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 16:
                        // raw 1000 gives 6.40.
                        values[item] = 0.0064f * parseHexInt(reply, 27, 2, false);
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[16].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 17:
                        // Cases 17 and 19 divide by 128 and case 18 divides by 64: raw 256 gives
                        // 6.0 and 12.0 respectively.
                        values[item] = 3f * parseHexInt(reply, 29, 2, false) / 128f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[17].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 18:
                        values[item] = 3f * parseHexInt(reply, 31, 2, false) / 64f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[18].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 19:
                        values[item] = 3f * parseHexInt(reply, 33, 2, false) / 128f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[19].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 20:
                        // Read with the last argument true: raw 16384 gives 50.00.
                        values[item] = 100f * parseHexInt(reply, 35, 2, true) / 32768f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[20].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 21:
                        // Same divisor as case 20 but without the factor 100: raw 16384 gives 0.5.
                        values[item] = parseHexInt(reply, 37, 2, false) / 32768f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[21].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 22:
                        // Cases 22, 23, 26 and 27 read one-wide fields divided by 100: raw 150
                        // gives 1.50.
                        values[item] = parseHexInt(reply, 39, 1, false) / 100f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[22].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 23:
                        values[item] = parseHexInt(reply, 40, 1, false) / 100f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[23].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 24:
                        // raw 128 gives 0.5 + 0.5 = 1.00, and raw 0 gives 0.50.
                        values[item] = parseHexInt(reply, 41, 1, false) / 256f + 0.5f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[24].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 25:
                        // raw 32768 gives 1.00.
                        values[item] = parseHexInt(reply, 42, 2, false) / 32768f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[25].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 26:
                        values[item] = parseHexInt(reply, 44, 1, false) / 100f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[26].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 27:
                        values[item] = parseHexInt(reply, 45, 1, false) / 100f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[27].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 28:
                        // raw 6400 gives 10.0.
                        values[item] = parseHexInt(reply, 46, 2, false) / 640f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[28].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 29:
                        // Cases 29 to 36 each take one bit of the field at 48, from bit 0 up to
                        // bit 7. values gets 1 or 0. The text is yesNoLabels[0] for a set bit and
                        // yesNoLabels[1] otherwise, and checkBoolLimit receives the bit as a
                        // boolean. The field is parsed again for each use.
                        values[item] = (parseHexInt(reply, 48, 1, false) & 1) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[29].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 1) != 0));
                        }
                        break;
                    case 30:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 2) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[30].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 2) != 0));
                        }
                        break;
                    case 31:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 4) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[31].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 4) != 0));
                        }
                        break;
                    case 32:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 8) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[32].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 8) != 0));
                        }
                        break;
                    case 33:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 0x10) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[33].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 0x10) != 0));
                        }
                        break;
                    case 34:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[34].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 0x20) != 0));
                        }
                        break;
                    case 35:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 0x40) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[35].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 0x40) != 0));
                        }
                        break;
                    case 36:
                        values[item] = (parseHexInt(reply, 48, 1, false) & 0x80) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 48, 1, false) & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[36].setIndex(checkBoolLimit(item, (parseHexInt(reply, 48, 1, false) & 0x80) != 0));
                        }
                        break;
                    case 37:
                        // Same field and scale as case 0 of decodeParams3: raw 25 gives 2.50.
                        values[item] = parseHexInt(reply, 49, 1, false) / 10f;
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[37].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 38:
                        // Cases 38 to 43 take bits 0 to 5 of the field at 65 in the same way.
                        values[item] = (parseHexInt(reply, 65, 1, false) & 1) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 65, 1, false) & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[38].setIndex(checkBoolLimit(item, (parseHexInt(reply, 65, 1, false) & 1) != 0));
                        }
                        break;
                    case 39:
                        values[item] = (parseHexInt(reply, 65, 1, false) & 2) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 65, 1, false) & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[39].setIndex(checkBoolLimit(item, (parseHexInt(reply, 65, 1, false) & 2) != 0));
                        }
                        break;
                    case 40:
                        values[item] = (parseHexInt(reply, 65, 1, false) & 4) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 65, 1, false) & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[40].setIndex(checkBoolLimit(item, (parseHexInt(reply, 65, 1, false) & 4) != 0));
                        }
                        break;
                    case 41:
                        values[item] = (parseHexInt(reply, 65, 1, false) & 8) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 65, 1, false) & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[41].setIndex(checkBoolLimit(item, (parseHexInt(reply, 65, 1, false) & 8) != 0));
                        }
                        break;
                    case 42:
                        values[item] = (parseHexInt(reply, 65, 1, false) & 0x10) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 65, 1, false) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[42].setIndex(checkBoolLimit(item, (parseHexInt(reply, 65, 1, false) & 0x10) != 0));
                        }
                        break;
                    case 43:
                        values[item] = (parseHexInt(reply, 65, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 65, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[43].setIndex(checkBoolLimit(item, (parseHexInt(reply, 65, 1, false) & 0x20) != 0));
                        }
                        break;
                    case 44:
                        // Cases 44 to 47 read offsets 86 to 89 with the last argument true, scaled
                        // by 0.75. Cases 0 to 3 of decodeParams7 read the same fields.
                        values[item] = 0.75f * parseHexInt(reply, 86, 1, true);
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[44].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 45:
                        values[item] = 0.75f * parseHexInt(reply, 87, 1, true);
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[45].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 46:
                        values[item] = 0.75f * parseHexInt(reply, 88, 1, true);
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[46].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 47:
                        values[item] = 0.75f * parseHexInt(reply, 89, 1, true);
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[47].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;

                    case 48:
                        // Shown unscaled.
                        values[item] = parseHexInt(reply, 106, 1, false);
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[48].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 49:
                        // Cases 49 to 54 take bits 0 to 5 of the field at 107. validateResponse
                        // reads bit 3 of the same field.
                        values[item] = (parseHexInt(reply, 107, 1, false) & 1) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[49].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 1) != 0));
                        }
                        break;
                    case 50:
                        values[item] = (parseHexInt(reply, 107, 1, false) & 2) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[50].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 2) != 0));
                        }
                        break;
                    case 51:
                        values[item] = (parseHexInt(reply, 107, 1, false) & 4) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[51].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 4) != 0));
                        }
                        break;
                    case 52:
                        values[item] = (parseHexInt(reply, 107, 1, false) & 8) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[52].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 8) != 0));
                        }
                        break;
                    case 53:
                        values[item] = (parseHexInt(reply, 107, 1, false) & 0x10) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[53].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 0x10) != 0));
                        }
                        break;
                    case 54:
                        values[item] = (parseHexInt(reply, 107, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[54].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 0x20) != 0));
                        }
                        break;
                    case 55:
                        // Case 55 takes bit 7 (0x80). Bit 6 of this field has no case in this
                        // switch.
                        values[item] = (parseHexInt(reply, 107, 1, false) & 0x80) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 107, 1, false) & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[55].setIndex(checkBoolLimit(item, (parseHexInt(reply, 107, 1, false) & 0x80) != 0));
                        }
                        break;
                    case 56:
                        // int division: raw 300 gives 2.
                        values[item] = parseHexInt(reply, 108, 2, false) / 128;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[56].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 57:
                        // raw 1000 gives 2.15.
                        values[item] = 0.00215f * parseHexInt(reply, 110, 2, false);
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[57].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 58:
                        // Cases 58 to 61 use int arithmetic on offsets 112 to 115: raw 128 gives
                        // 50, and raw 255 gives 25500 / 256 = 99.
                        values[item] = 100 * parseHexInt(reply, 112, 1, false) / 256;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[58].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 59:
                        values[item] = 100 * parseHexInt(reply, 113, 1, false) / 256;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[59].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 60:
                        values[item] = 100 * parseHexInt(reply, 114, 1, false) / 256;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[60].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 61:
                        values[item] = 100 * parseHexInt(reply, 115, 1, false) / 256;
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[61].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 62:
                        // Cases 62 to 69 take bits 0 to 7 of the field at 116.
                        values[item] = (parseHexInt(reply, 116, 1, false) & 1) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[62].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 1) != 0));
                        }
                        break;
                    case 63:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 2) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[63].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 2) != 0));
                        }
                        break;
                    case 64:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 4) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[64].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 4) != 0));
                        }
                        break;
                    case 65:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 8) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[65].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 8) != 0));
                        }
                        break;
                    case 66:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 0x10) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[66].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 0x10) != 0));
                        }
                        break;
                    case 67:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 0x20) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[67].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 0x20) != 0));
                        }
                        break;
                    case 68:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 0x40) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[68].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 0x40) != 0));
                        }
                        break;
                    case 69:
                        values[item] = (parseHexInt(reply, 116, 1, false) & 0x80) != 0 ? 1 : 0;
                        params[item].updateValues((parseHexInt(reply, 116, 1, false) & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            params[69].setIndex(checkBoolLimit(item, (parseHexInt(reply, 116, 1, false) & 0x80) != 0));
                        }
                        break;
                    case 70:
                        // Cases 70 to 72 show the fields at 117 to 119 unscaled.
                        values[item] = parseHexInt(reply, 117, 1, false);
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[70].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 71:
                        values[item] = parseHexInt(reply, 118, 1, false);
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[71].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 72:
                        values[item] = parseHexInt(reply, 119, 1, false);
                        params[item].updateValues(String.valueOf((int) values[item]));
                        if (Main.onTolerances) {
                            params[72].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 73:
                        // raw 51 gives 20.0, and raw 255 gives 100.0.
                        values[item] = 100f * parseHexInt(reply, 120, 1, false) / 255f;
                        params[item].updateValues(String.format("%.1f", values[item]));
                        if (Main.onTolerances) {
                            params[73].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                    case 74:
                        // raw 6400 gives 10.00.
                        values[item] = 0.0015625f * parseHexInt(reply, 121, 2, false);
                        params[item].updateValues(String.format("%.2f", values[item]));
                        if (Main.onTolerances) {
                            params[74].setIndex(checkFloatLimit(item, values[item]));
                        }
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // короткий ответ: параметр пропускается
            }
        }
    }

    /**
     * Group 2 shows raw integers without scaling, taken from the same "6101" reply. Cases 0–3 and
     * 8–11 read two-wide fields at 66 to 72 and 78 to 84, and cases 4–7 read one-wide fields at 74
     * to 77. Each value is passed to checkFloatLimit unchanged. No history snapshot is taken and
     * values is not touched.
     */
    @SuppressLint("DefaultLocale")
    public void decodeParams2(String reply) {
        for (int item : group2Indices) {
            try {
                switch (item) {
                    case 0: {
                        int value = parseHexInt(reply, 66, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[0].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 1: {
                        int value = parseHexInt(reply, 68, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[1].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 2: {
                        int value = parseHexInt(reply, 70, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[2].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 3: {
                        int value = parseHexInt(reply, 72, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[3].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 4: {
                        int value = parseHexInt(reply, 74, 1, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[4].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 5: {
                        int value = parseHexInt(reply, 75, 1, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[5].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 6: {
                        int value = parseHexInt(reply, 76, 1, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[6].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 7: {
                        int value = parseHexInt(reply, 77, 1, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[7].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 8: {
                        int value = parseHexInt(reply, 78, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[8].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 9: {
                        int value = parseHexInt(reply, 80, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[9].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 10: {
                        int value = parseHexInt(reply, 82, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[10].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 11: {
                        int value = parseHexInt(reply, 84, 2, false);
                        params[item].updateValues(String.valueOf(value));
                        if (Main.onTolerances) {
                            params[11].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // короткий ответ: параметр пропускается
            }
        }
    }

    /**
     * Group 3 decodes offsets 49 to 64 of a "6101" reply. It formats to three or four decimals and
     * checks each value when Main.onTolerances is on, without touching values.
     */
    @SuppressLint("DefaultLocale")
    public void decodeParams3(String reply) {
        for (int item : group3Indices) {
            try {
                switch (item) {
                    case 0: {
                        // Reads the same field as case 37 of decodeParams1 and scales it the same
                        // way.
                        float value = (float) parseHexInt(reply, 49, 1, false) / 10;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[0].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 1: {
                        // Cases 1 to 4 are two-wide fields at 52 to 58, multiplied by 0.003227:
                        // raw 1000 gives 3.227.
                        float value = parseHexInt(reply, 52, 2, false) * 0.003227f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[1].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 2: {
                        float value = parseHexInt(reply, 54, 2, false) * 0.003227f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[2].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 3: {
                        float value = parseHexInt(reply, 56, 2, false) * 0.003227f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[3].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 4: {
                        float value = parseHexInt(reply, 58, 2, false) * 0.003227f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[4].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 5: {
                        // Cases 5 and 6 multiply by 0.005: raw 200 gives 1.000.
                        float value = parseHexInt(reply, 60, 1, false) * 0.005f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[5].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 6: {
                        float value = parseHexInt(reply, 61, 1, false) * 0.005f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[6].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 7: {
                        // raw 64 gives 0.250.
                        float value = (float) parseHexInt(reply, 62, 1, false) / 256;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[7].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 8: {
                        // raw 150 gives 1.500.
                        float value = (float) parseHexInt(reply, 63, 1, false) / 100;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[8].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 9: {
                        // raw 205 gives 0.0500.
                        float value = (float) parseHexInt(reply, 64, 1, false) / 4100;
                        params[item].updateValues(String.format("%.4f", value));
                        if (Main.onTolerances) {
                            params[9].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 10: {
                        // Case 10 reads offset 50, which comes before case 1's field: raw 1024
                        // gives 5.000.
                        float value = parseHexInt(reply, 50, 2, false) * 1.25f / 256f;
                        params[item].updateValues(String.format("%.3f", value));
                        if (Main.onTolerances) {
                            params[10].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // короткий ответ: параметр пропускается
            }
        }
    }

    /**
     * Group 5 decodes the "6104" reply, whose offsets restart at 2 and run to 33. It only updates
     * the displayed text; no tolerance indices are set and values is not touched.
     */
    @SuppressLint("DefaultLocale")
    public void decodeParams5(String reply) {
        for (int item : group5Indices) {
            try {
                switch (item) {
                    case 0:
                        // The only parseHexLong read in this file, four wide.
                        params[item].updateValues(String.valueOf(parseHexLong(reply, 2, 4, false)));
                        break;
                    case 1:
                        // raw 253 gives 25.3.
                        params[item].updateValues(String.format("%.1f", (float) parseHexInt(reply, 6, 2, false) / 10));
                        break;
                    case 2:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 8, 1, false)));
                        break;
                    case 3:
                        // Cases 3 to 14 are two-wide fields at 9 to 31, shown as int after int
                        // division by 10: raw 1234 gives 123.
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 9, 2, false) / 10));
                        break;
                    case 4:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 11, 2, false) / 10));
                        break;
                    case 5:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 13, 2, false) / 10));
                        break;
                    case 6:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 15, 2, false) / 10));
                        break;
                    case 7:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 17, 2, false) / 10));
                        break;
                    case 8:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 19, 2, false) / 10));
                        break;
                    case 9:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 21, 2, false) / 10));
                        break;
                    case 10:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 23, 2, false) / 10));
                        break;
                    case 11:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 25, 2, false) / 10));
                        break;
                    case 12:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 27, 2, false) / 10));
                        break;
                    case 13:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 29, 2, false) / 10));
                        break;
                    case 14:
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 31, 2, false) / 10));
                        break;
                    case 15:
                        // The last field, one wide and unscaled.
                        params[item].updateValues(String.valueOf(parseHexInt(reply, 33, 1, false)));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // короткий ответ: параметр пропускается
            }
        }
    }

    /**
     * Returns null when there is no container. Otherwise it inflates the layout, finds the rows
     * and buttons, and gives every button Main.buttonBackground and its listeners. It then applies
     * the scroll mask and prepares data in a fixed order: initDecodedFlags fills the index lists,
     * clearSelection builds arrays and adapters from them, and loadTablesFromFile sets the limit
     * tables. The check listeners are attached last.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.params_m75, container, false);
        radioGroup1 = rootView.findViewById(R.id.radioGroupParams1);
        radioGroup2 = rootView.findViewById(R.id.radioGroupParams2);
        radioGroup3 = rootView.findViewById(R.id.radioGroupParams3);
        paramButton01 = rootView.findViewById(R.id.buttonParam01);
        paramButton01.setBackgroundResource(Main.buttonBackground);
        paramButton02 = rootView.findViewById(R.id.buttonParam02);
        paramButton02.setBackgroundResource(Main.buttonBackground);
        paramButton03 = rootView.findViewById(R.id.buttonParam03);
        paramButton03.setBackgroundResource(Main.buttonBackground);
        paramButton05 = rootView.findViewById(R.id.buttonParam05);
        paramButton05.setBackgroundResource(Main.buttonBackground);
        paramButton07 = rootView.findViewById(R.id.buttonParam07);
        paramButton07.setBackgroundResource(Main.buttonBackground);

        scrollUpLeftButton = rootView.findViewById(R.id.buttonScrollUpL);
        scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
        scrollUpLeftButton.setOnClickListener(new ScrollUpLeftListener(this));
        // Each scroll button gets its own click listener and touch listener object, both
        // constructed with this fragment.
        scrollUpLeftButton.setOnTouchListener(new PlotTouchListener(this));
        scrollDownLeftButton = rootView.findViewById(R.id.buttonScrollDownL);
        scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
        scrollDownLeftButton.setOnClickListener(new ScrollDownLeftListener(this));
        scrollDownLeftButton.setOnTouchListener(new IgGestureListener(this));

        scrollUpRightButton = rootView.findViewById(R.id.buttonScrollUpR);
        scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
        scrollUpRightButton.setOnClickListener(new ScrollUpListener(this));
        scrollUpRightButton.setOnTouchListener(new GestureTouchListener2(this));
        scrollDownRightButton = rootView.findViewById(R.id.buttonScrollDownR);
        scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
        scrollDownRightButton.setOnClickListener(new ScrollDownListener(this));
        scrollDownRightButton.setOnTouchListener(new TouchForwardListener(this));
        // Needs all four scroll buttons found above, because it sets their enabled state.
        updateGroupVisibility();

        paymentButton = rootView.findViewById(R.id.buttonPayment);
        paymentButton.setBackgroundResource(Main.buttonBackground);
        // Click listener constructed with this fragment.
        paymentButton.setOnClickListener(new ShowAlternateDialogListener(this));

        // imMenu receives this fragment as its click callback and the b18_im_menu items. The
        // "7F30" branch of handleReply unlocks its items and ends their progress state.
        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.b18_im_menu);
        // Must run before clearSelection, which reads the dataEo and dataEs lists filled here.
        initDecodedFlags();
        // Also skipped when checkErrors fails, for example after a failed XML load.
        clearSelection();
        // clearSelection has already assigned limits from the paramTable fields before they are
        // loaded here. handleResponse12 reassigns limits from the tables each time it decodes
        // groups 1, 2, 3 or 7.
        loadTablesFromFile();


        // Each row gets its own listener object, constructed with this fragment. They are attached
        // after setup, and the setChecked call in onResume then reaches them.
        radioGroup1.setOnCheckedChangeListener(new ModeRadioListener5(this));
        radioGroup2.setOnCheckedChangeListener(new RadioGroupCheckListener2(this));
        radioGroup3.setOnCheckedChangeListener(new RadioCheckedListener6(this));

        return rootView;
    }

    /**
     * Group 7 decoder. Cases 0 to 3 read offsets 86 to 89 like cases 44 to 47 of decodeParams1,
     * and cases 4 to 11 read two-wide fields at 90 to 104. Values are checked when
     * Main.onTolerances is on, and values is not touched.
     */
    @SuppressLint("DefaultLocale")
    public void decodeParams7(String reply) {
        for (int item : group7Indices) {
            try {
                switch (item) {
                    case 0: {
                        float value = 0.75f * parseHexInt(reply, 86, 1, true);
                        params[item].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) {
                            params[0].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 1: {
                        float value = 0.75f * parseHexInt(reply, 87, 1, true);
                        params[item].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) {
                            params[1].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 2: {
                        float value = 0.75f * parseHexInt(reply, 88, 1, true);
                        params[item].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) {
                            params[2].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 3: {
                        float value = 0.75f * parseHexInt(reply, 89, 1, true);
                        params[item].updateValues(String.format("%.1f", value));
                        if (Main.onTolerances) {
                            params[3].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 4: {
                        // 5 * raw is computed in int, then divided by 65536 as float: raw 32768
                        // gives 2.50.
                        float value = 5 * parseHexInt(reply, 90, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[4].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 5: {
                        float value = 5 * parseHexInt(reply, 92, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[5].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 6: {
                        float value = 5 * parseHexInt(reply, 94, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[6].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 7: {
                        float value = 5 * parseHexInt(reply, 96, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[7].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 8: {
                        float value = 5 * parseHexInt(reply, 98, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[8].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 9: {
                        float value = 5 * parseHexInt(reply, 100, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[9].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 10: {
                        float value = 5 * parseHexInt(reply, 102, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[10].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                    case 11: {
                        float value = 5 * parseHexInt(reply, 104, 2, false) / (float) 0x10000;
                        params[item].updateValues(String.format("%.2f", value));
                        if (Main.onTolerances) {
                            params[11].setIndex(checkFloatLimit(item, value));
                        }
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // короткий ответ: параметр пропускается
            }
        }
    }

    /**
     * Sets the index of every listed series in all five groups back to 0. The null checks let it
     * run before clearSelection has built the arrays.
     */
    @Override
    public void onParamsChanged() {
        if (group1Indices != null && items1 != null) {
            for (int item : group1Indices) {
                items1[item].setIndex(0);
            }
        }

        if (group2Indices != null && items2 != null) {
            for (int item : group2Indices) {
                items2[item].setIndex(0);
            }
        }

        if (group3Indices != null && items3 != null) {
            for (int item : group3Indices) {
                items3[item].setIndex(0);
            }
        }

        if (group5Indices != null && items5 != null) {
            for (int item : group5Indices) {
                items5[item].setIndex(0);
            }
        }

        if (group7Indices != null && items7 != null) {
            for (int item : group7Indices) {
                items7[item].setIndex(0);
            }
        }
    }

    /**
     * Builds display names for group 1. Each entry of dataEo01 is used as a position in dataEs01,
     * and the key found there is looked up as "param_" + key. Example: eo {0, 2} and es {7, 9, 11}
     * give the descriptions of "param_7" and "param_11". dataEo01 must be loaded, and each of its
     * entries must be a valid position in dataEs01.
     */
    @Override
    public String[] getParamNames() {
        int[] eo = dataEo01;
        int[] es = dataEs01;

        ArrayList<String> temp = new ArrayList<>();
        for (int value : eo) {
            temp.add(DiagStrings.getDescription("param_" + es[value]));
        }
        String[] result = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            result[i] = temp.get(i);
        }
        return result;
    }

    /**
     * Rebuilds all per-group data from the loaded lists; when checkErrors reports a problem,
     * nothing changes. values is recreated, and so are the group arrays, series, item lists and
     * adapters, so the old series are dropped. Finally params, the adapter, limits and itemIndex
     * are pointed at the chosen group.
     */
    @Override
    public void clearSelection() {
        if (!checkErrors()) {
            return;
        }
        super.clearSelection();
        // A new SelectedParamsStore replaces the old one on every rebuild.
        paramSet = new SelectedParamsStore();
        // Example: a largest index of 74 gives 76 slots. Slots 0 to 74 hold parameters, and slot
        // 75 holds the poll time that decodeParams1 writes.
        values = new float[maxOf(dataEo01) + 2]; // последний элемент — время опроса
        // Only the group-1 indices go through mapParamIndices. Groups 2, 3, 5 and 7 share the
        // arrays of the dataEo lists.
        group1Indices = mapParamIndices(dataEo01);
        paramKeys1 = dataEs01;
        group2Indices = dataEo02;
        group3Indices = dataEo03;
        group5Indices = dataEo05;
        group7Indices = dataEo07;
        paramKeys2 = dataEs02;
        paramKeys3 = dataEs03;
        paramKeys5 = dataEs05;
        paramKeys7 = dataEs07;

        // Called with the group-1 lists only.
        sendParamRequests(group1Indices, paramKeys1);

        // Sized by the largest index so that items1[index] is valid for every listed index.
        // Example: indices {0, 5, 9} give an array of 10.
        items1 = new DataSeries[maxOf(group1Indices) + 1];
        itemList1 = createParams(group1Indices, paramKeys1, items1);
        adapter1 = new ParamAdapter(getActivity(), itemList1);

        items2 = new DataSeries[maxOf(group2Indices) + 1];
        itemList2 = createParams(group2Indices, paramKeys2, items2);
        adapter2 = new ParamAdapter(getActivity(), itemList2);

        items3 = new DataSeries[maxOf(group3Indices) + 1];
        itemList3 = createParams(group3Indices, paramKeys3, items3);
        adapter3 = new ParamAdapter(getActivity(), itemList3);

        items5 = new DataSeries[maxOf(group5Indices) + 1];
        itemList5 = createParams(group5Indices, paramKeys5, items5);
        adapter5 = new ParamAdapter(getActivity(), itemList5);

        items7 = new DataSeries[maxOf(group7Indices) + 1];
        itemList7 = createParams(group7Indices, paramKeys7, items7);
        adapter7 = new ParamAdapter(getActivity(), itemList7);

        // Group 5 leaves limits as it was; the other groups point it at their own table.
        switch (selectedButtonId) {
            case R.id.buttonParam01:
                params = items1;
                setListAdapter(adapter1);
                updateFontMenuTitle();
                limits = paramTable1;
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                params = items2;
                setListAdapter(adapter2);
                updateFontMenuTitle();
                limits = paramTable2;
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                params = items3;
                setListAdapter(adapter3);
                updateFontMenuTitle();
                limits = paramTable3;
                itemIndex = 3;
                break;
            case R.id.buttonParam05:
                params = items5;
                setListAdapter(adapter5);
                updateFontMenuTitle();
                itemIndex = 5;
                break;
            case R.id.buttonParam07:
                params = items7;
                setListAdapter(adapter7);
                updateFontMenuTitle();
                limits = paramTable7;
                itemIndex = 7;
                break;
        }

    }

    /**
     * Restores the checked radio button, and the subIndex and itemIndex of the chosen group, then
     * applies the scroll mask. When checkErrors passes it starts polling with "2101" or "2104";
     * otherwise it passes an empty string to sender.onData.
     */
    @Override
    public
    void onResume() {
        super.onResume();
        // setChecked can fire the row's check listener, which only records the same id again.
        switch (selectedButtonId) {
            case R.id.buttonParam01:
                paramButton01.setChecked(true);
                subIndex = 0;
                itemIndex = 1;
                break;
            case R.id.buttonParam02:
                paramButton02.setChecked(true);
                subIndex = 0;
                itemIndex = 2;
                break;
            case R.id.buttonParam03:
                paramButton03.setChecked(true);
                subIndex = 0;
                itemIndex = 3;
                break;
            case R.id.buttonParam05:
                paramButton05.setChecked(true);
                subIndex = 1;
                itemIndex = 5;
                break;
            case R.id.buttonParam07:
                paramButton07.setChecked(true);
                subIndex = 0;
                itemIndex = 7;
                break;
        }
        updateGroupVisibility();
        if (checkErrors()) {
            sender.onData(commandPrefix + subCommands[subIndex]);
        } else {
            sender.onData("");
        }
    }

    /**
     * Returns the default tables from a new TileSheet for the current group, not the tables loaded
     * from file. Returns null for group 5 and for any other itemIndex.
     */
    @Override
    public Object[][][] getLimits() {
        switch (itemIndex) {
            case 1:
                return new TileSheet().getGrid();
            case 2:
                return new TileSheet().getAltGrid();
            case 3:
                return new TileSheet().getThirdGrid();
            case 7:
                return new TileSheet().getFourthGrid();
            default:
                return null;
        }
    }

    /**
     * Hands the work to a new SaveStateThread4, constructed with this fragment and started right
     * away.
     */
    @Override
    public void onRefresh() {
        new SaveStateThread4(this).start();
    }

    /**
     * Keeps the three radio rows acting as one group and records the chosen id. When a button is
     * checked (id above -1) outside a clearing pass, the other two rows are cleared with
     * suppressCheckChange raised. clearCheck reports -1 through their listeners, which matches no
     * case below, so the stored selection is kept.
     */
    public void onGroupChecked(RadioGroup group, int checkedId) {
        if (group != null) {
            if (checkedId > -1 && !suppressCheckChange) {
                if (group == radioGroup1) {
                    suppressCheckChange = true;
                    radioGroup2.clearCheck();
                    radioGroup3.clearCheck();
                    suppressCheckChange = false;
                } else if (group == radioGroup2) {
                    suppressCheckChange = true;
                    radioGroup1.clearCheck();
                    radioGroup3.clearCheck();
                    suppressCheckChange = false;
                } else if (group == radioGroup3) {
                    suppressCheckChange = true;
                    radioGroup1.clearCheck();
                    radioGroup2.clearCheck();
                    suppressCheckChange = false;
                }
            }
        }
        // Only the five group buttons change selectedButtonId. handleResponse12 acts on the new
        // value when the next reply arrives.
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
     * All four tables come from separate new TileSheet instances, matching what loadTablesFromFile
     * writes when it rebuilds the file.
     */
    public void initTables() {
        paramTable1 = new TileSheet().getGrid();
        paramTable2 = new TileSheet().getAltGrid();
        paramTable3 = new TileSheet().getThirdGrid();
        paramTable7 = new TileSheet().getFourthGrid();
    }

}
