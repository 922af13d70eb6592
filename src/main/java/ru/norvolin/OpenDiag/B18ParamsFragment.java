/*
 * Shows live ECU parameters on five switchable pages and drives the request and reply loop behind
 * them. onCreateView builds the view, decodes the parameter tables from the ECU XML while
 * errorCodes is still null, builds one list and adapter per page through clearSelection, and loads
 * the per-unit limit grids. Each reply reaches handleReply, which strips spaces and passes 61 and
 * 7F21 frames to handleFrame. handleFrame decodes the frame into the page that asked for it,
 * switches to a newly selected page or sends a pending command, and reports whether handleReply
 * must still send the next request. Pages 01, 02, 03 and 07 read the 2101 reply at different byte
 * offsets, page 05 reads the 2104 reply, and suffixIndex picks which request goes out next.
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
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.settings.TileSheet;

/**
 * Keeps its page state in fields it inherits, such as itemIndex, params, limits, values and
 * pendingCommand. handleFrame, clearSelection and onResume must keep these consistent with
 * selectedParamId.
 */
public class B18ParamsFragment extends FragmentParams {

	/**
	 * Static, so the chosen page survives recreation; clearSelection and onResume read it back.
	 */
	static int selectedParamId = R.id.buttonParam01;
	/**
	 * Bit 0x4 shows radioGroup1, 0x2 shows radioGroup2 and 0x1 shows radioGroup3, so the start
	 * value 0x6 shows the first two groups. The field is static, so the scroll position outlives
	 * the view.
	 */
	static int scrollFlags = 0x6; // visibility flags for radio groups
	/**
	 * Set while onRadioChecked clears the other groups, so the change events those clears raise do
	 * not clear groups in turn.
	 */
	static boolean groupChecking = false;

	/**
	 * Per-page parameter lists read from the XML entries B18Mo01 to B18Mo07 and decoded by
	 * initParamTables. clearSelection passes mo01 through mapParamIndices into indexes1 and uses
	 * the others directly as indexes2 to indexes5.
	 */
	int[] mo01 = null;
	int[] mo02 = null;
	int[] mo03 = null;
	int[] mo05 = null;
	int[] mo07 = null;
	/**
	 * Companion lists B18Ms01 to B18Ms07, used as ids1 to ids5. getParamNames indexes ms01 with
	 * the entries of mo01, so ms01 must be long enough for every entry of mo01.
	 */
	int[] ms01 = null;
	int[] ms02 = null;
	int[] ms03 = null;
	int[] ms05 = null;
	int[] ms07 = null;

	/**
	 * Three rows of page buttons that scrollParams shows and hides according to scrollFlags.
	 * onRadioChecked keeps a check in only one group at a time.
	 */
	RadioGroup radioGroup1;
	RadioGroup radioGroup2;
	RadioGroup radioGroup3;
	/**
	 * Page buttons. Their ids are the values selectedParamId takes, and onResume checks one of
	 * them.
	 */
	RadioButton button01;
	RadioButton button02;
	RadioButton button03;
	RadioButton button05;
	RadioButton button07;
	Button scrollUpLeftButton;
	Button scrollDownLeftButton;
	Button scrollUpRightButton;
	Button scrollDownRightButton;
	RadioButton paymentButton;

	/**
	 * Lists 1 to 5 back the pages 01, 02, 03, 05 and 07 in that order, so list4, adapter4, items4
	 * and indexes4 belong to page 05 and the fifth set belongs to page 07.
	 */
	ArrayList list1;
	ArrayList list2;
	ArrayList list3;
	ArrayList list4;
	ArrayList list5;

	/**
	 * One adapter per page. handleFrame refreshes the adapter of the page it decoded and passes a
	 * different one to setListAdapter when the page changes.
	 */
	ParamAdapter adapter1;
	ParamAdapter adapter2;
	ParamAdapter adapter3;
	ParamAdapter adapter4;
	ParamAdapter adapter5;

	/**
	 * Parameter indexes of each page. Each decodeBlock loops over its own array, and an index that
	 * matches no case of its switch is skipped.
	 */
	int[] indexes1;
	int[] indexes2;
	int[] indexes3;
	int[] indexes4;
	int[] indexes5;

	int[] ids1;
	int[] ids2;
	int[] ids3;
	int[] ids4;
	int[] ids5;

	/**
	 * Per-page DataSeries arrays sized to the highest index plus one, so each entry sits at its
	 * parameter index. params points at one of them, and the decoders write through params[i].
	 */
	DataSeries[] items1;
	DataSeries[] items2;
	DataSeries[] items3;
	DataSeries[] items4;
	DataSeries[] items5;

	/**
	 * Limit grids for pages 01, 02, 03 and 07; page 05 has no grid. loadParamSets fills them from
	 * the unit's .cfg file or the TileSheet defaults, and handleFrame copies the active one into
	 * limits.
	 */
	Object[][][] grid1;
	Object[][][] grid2;
	Object[][][] grid3;
	Object[][][] grid4;

	/**
	 * A request is readPrefix plus one suffix: "2101" when suffixIndex is 0 and "2104" when it is
	 * 1. Positive replies start with "6101" or "6104" and negative ones with "7F21".
	 */
	public String readPrefix = "21";
	public String[] readSuffixes = {"01", "04"};
	/**
	 * Prefix of the stop form that handleReply builds for pendingCommand after a "7F30" reply.
	 */
	public String stopCode = "30";

	/**
	 * Index into readSuffixes for the next regular request. It is 1 while page 05 is shown and 0
	 * for the other pages.
	 */
	int suffixIndex = 0;
	/**
	 * Length of the last reply after spaces are removed. handleReply tests it before every
	 * substring call on the reply.
	 */
	int replyLength = 0;
	/**
	 * Two when Main.selectedUnit is 38, otherwise zero. It shifts every offset that lies after the
	 * two fields that are one byte wider on that unit.
	 */
	int paramOffset = 0;

	/**
	 * Reads the ecu elements with id 37 or 38 from ecuParams.xml under Main.ecuSelection() and
	 * keeps the text of their "params" children named B18Mo01 to B18Ms07, parsed by
	 * Main.parseIntList. Names that match no case are ignored. A later element with the same name
	 * replaces an earlier one, so when both ids carry a list, the last one in document order wins.
	 * On a parse or read failure every error code becomes 50, which makes initParamTables skip
	 * decoding.
	 */
	private void loadEcuParams() {
		try {
			final File file = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
			final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			final NodeList ecuList = document.getElementsByTagName("ecu");
			for (int i = 0; i < ecuList.getLength(); i++) {
				final Node ecuNode = ecuList.item(i);
				// The null check skips nodes without attributes. The id attribute is compared as
				// text against "37" and "38".
				if ((ecuNode.getAttributes() != null) &&
					(ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(37)) ||
					ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(38)))) {
					final NodeList params = ecuNode.getChildNodes();
					// The children include whitespace text nodes. Their node name is never
					// "params", so they fall through.
					for (int j = 0; j < params.getLength(); j++) {
						final Node param = params.item(j);
						if (param.getNodeName().equals("params") && (param.getAttributes() != null)) {
							// A switch on a String compares with equals, and each matching name
							// fills its own field.
							switch (param.getAttributes().getNamedItem("name").getNodeValue()) {
								case "B18Mo01": {
									mo01 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Mo02": {
									mo02 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Mo03": {
									mo03 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Mo05": {
									mo05 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Mo07": {
									mo07 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Ms01": {
									ms01 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Ms02": {
									ms02 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Ms03": {
									ms03 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Ms05": {
									ms05 = Main.parseIntList(param.getTextContent());
									break;
								}
								case "B18Ms07": {
									ms07 = Main.parseIntList(param.getTextContent());
									break;
								}
								default: break;
							}
						}
					}
				}
			}
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// errorCodes is already allocated here, because initParamTables creates it before
			// calling this method.
			for (int i = 0; i < errorCodes.length; i++) {
				errorCodes[i] = 50;
			}
			e.printStackTrace();
		}
	}

	/**
	 * Parses the reply string of the query 21 01 and sets the flag status code
	 * @param data The reply string
	 */
	private void checkFlagStatus(String data) {
		// Once spaces are gone the reply holds two hex characters per byte, so this test asks for
		// 55 + paramOffset bytes. That is 110 characters when paramOffset is 0 and 114 when it is
		// 2. rangeIndex 4 marks the reply as out of range.
		if (data.length() < ((54 + 1 + paramOffset) * 2)) { // reply too short
			rangeIndex = 4;
			return;
		}
		boolean holdFlag;
		int variable;
		try {
			// Bit 0x8 of the byte at 107 + paramOffset is the bit that decodeBlock1 shows as
			// parameter 52. A reply too short to hold that byte throws, which the catch below
			// turns into rangeIndex 4.
			holdFlag = (parseHexInt(data, 107 + paramOffset, 1, false) & 8) != 0;
			// Reads the two bytes at offset 2, the same ones decodeBlock1 decodes as parameter 0.
			variable = parseHexInt(data, 2, 2, false);
		} catch (IndexOutOfBoundsException ex) {
			rangeIndex = 4;
			return;
		}
		// Uses the scale of decodeBlock1 case 0 but in float, so nothing is truncated. Raw 402
		// gives 100.5 here and 100 there.
		float pedalPosition = variable * 25f / 100;
		// A zero value with the flag clear gives 1, and a positive value with the flag set gives
		// 2. A positive value with the flag clear gives 3 inside the limits and 4 outside them. A
		// zero value with the flag set matches no branch and leaves rangeIndex as it was.
		if ((pedalPosition == 0.0f) && !holdFlag) {
			rangeIndex = 1;
		} else if ((pedalPosition > 0.0f) && holdFlag) {
			rangeIndex = 2;
		} else if ((pedalPosition > 0.0f) && !holdFlag) {
			// The bounds are tested only when both the minSlot and maxSlot entries of grid1 row 6,
			// column 3 exist, so a missing bound counts as inside. With bounds 10 and 90, the
			// value 95.0 gives 4 and 50.0 gives 3.
			if (grid1[6][3][minSlot] != null && grid1[6][3][maxSlot] != null &&
				(!(pedalPosition >= (float) grid1[6][3][minSlot]) || !(pedalPosition <= (float) grid1[6][3][maxSlot]))) {
				rangeIndex = 4;
			} else {
				rangeIndex = 3;
			}
		}
	}

	/**
	 * Decodes the ten tables only while errorCodes is null. Once errorCodes is set, later calls
	 * return at once and reuse the tables already held.
	 */
	private void initParamTables() {
		if (errorCodes == null) {
			// Code k stands for the k-th table in the order mo01, mo02, mo03, mo05, mo07, ms01,
			// ms02, ms03, ms05, ms07.
			errorCodes = new int[10];
			for (int i = 0; i < errorCodes.length; i++) {
				errorCodes[i] = 0;
			}
			loadEcuParams();
			// A table the XML lacked leaves its field null. All ten codes then become 50, and
			// decoding is skipped for every table.
			if (mo01 == null || mo02 == null || mo03 == null || mo05 == null || mo07 == null ||
				ms01 == null || ms02 == null || ms03 == null || ms05 == null || ms07 == null) {
				for (int i = 0; i < errorCodes.length; i++) {
					errorCodes[i] = 50;
				}
			}
			// errorCodes[0] is 50 after either failure path above and 0 otherwise, so it gates all
			// ten decodes.
			if (errorCodes[0] == 0) {
				// decArrayInt decodes each table in place under its XML name. Only on a zero
				// result does dropLastElement cut off that table's last element. A failing table
				// keeps its own code while the others still run.
				errorCodes[0] = decArrayInt(MainApp.getAppContext(), mo01, "B18Mo01");
				if (errorCodes[0] == 0) mo01 = dropLastElement(mo01);
				errorCodes[1] = decArrayInt(MainApp.getAppContext(), mo02, "B18Mo02");
				if (errorCodes[1] == 0) mo02 = dropLastElement(mo02);
				errorCodes[2] = decArrayInt(MainApp.getAppContext(), mo03, "B18Mo03");
				if (errorCodes[2] == 0) mo03 = dropLastElement(mo03);
				errorCodes[3] = decArrayInt(MainApp.getAppContext(), mo05, "B18Mo05");
				if (errorCodes[3] == 0) mo05 = dropLastElement(mo05);
				errorCodes[4] = decArrayInt(MainApp.getAppContext(), mo07, "B18Mo07");
				if (errorCodes[4] == 0) mo07 = dropLastElement(mo07);
				errorCodes[5] = decArrayInt(MainApp.getAppContext(), ms01, "B18Ms01");
				if (errorCodes[5] == 0) ms01 = dropLastElement(ms01);
				errorCodes[6] = decArrayInt(MainApp.getAppContext(), ms02, "B18Ms02");
				if (errorCodes[6] == 0) ms02 = dropLastElement(ms02);
				errorCodes[7] = decArrayInt(MainApp.getAppContext(), ms03, "B18Ms03");
				if (errorCodes[7] == 0) ms03 = dropLastElement(ms03);
				errorCodes[8] = decArrayInt(MainApp.getAppContext(), ms05, "B18Ms05");
				if (errorCodes[8] == 0) ms05 = dropLastElement(ms05);
				errorCodes[9] = decArrayInt(MainApp.getAppContext(), ms07, "B18Ms07");
				if (errorCodes[9] == 0) ms07 = dropLastElement(ms07);
			}
		}
	}

	/**
	 * The two up buttons and the two down buttons map to scrollParams. Any other id does nothing.
	 */
	public void onScrollButton(int button) {
		switch (button) {
			case R.id.buttonScrollUpL:
			case R.id.buttonScrollUpR: {
				scrollParams(true);
				break;
			}
			case R.id.buttonScrollDownL:
			case R.id.buttonScrollDownR: {
				scrollParams(false);
				break;
			}
			default: break;
		}
	}

	/**
	 * Grids come from a serialized TileSheet in a file named after Main.toleranceFilePrefix and
	 * Main.selectedUnit, so each unit keeps its own limits. If the file exists but any
	 * grid is still null after reading, all four are reset to defaults and written back. Without a
	 * file, the defaults are used and nothing is written.
	 */
	public void loadParamSets() {
		TileSheet tileSheet;
		// The unit number is part of the file name, so with unit 38 the path is Main.dataDir, the
		// prefix and "38.cfg".
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if (file.exists()) {
			try (FileInputStream fileInput = new FileInputStream(file);
				ObjectInputStream objectInput = new ObjectInputStream(fileInput)) {
				Object object = objectInput.readObject();
				// An object of another type leaves the grids as they were. The null test below
				// catches any grid that is still null.
				if (object instanceof TileSheet) {
					tileSheet = (TileSheet) object;
					grid1 = tileSheet.getGrid();
					grid2 = tileSheet.getAltGrid();
					grid3 = tileSheet.getThirdGrid();
					grid4 = tileSheet.getFourthGrid();
				}
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			// Rewriting the file with the defaults means the next load finds four grids.
			if ((grid1 == null) || (grid2 == null) || (grid3 == null) || (grid4 == null)) {
				resetParamSets();
				try (FileOutputStream fileOutput = new FileOutputStream(file);
					ObjectOutputStream objectOutput = new ObjectOutputStream(fileOutput)) {
					tileSheet = new TileSheet();
					tileSheet.setGrid(grid1);
					tileSheet.setAltGrid(grid2);
					tileSheet.setThirdGrid(grid3);
					tileSheet.setFourthGrid(grid4);
					objectOutput.writeObject(tileSheet);
					objectOutput.flush();
					objectOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			resetParamSets();
		}
	}

	/**
	 * The object returned by getActivity() must implement ParamEventListener. The cast runs before super.onActivityCreated,
	 * so a mismatch fails here with a message built from its toString.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException castException) {
			throw new ClassCastException(getActivity().toString() +	" must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		// The long-click listener is attached only when the activity shows a visible view with
		// android.R.id.list.
		final View detailsFrame = getActivity().findViewById(android.R.id.list);
		if ((detailsFrame != null) && (detailsFrame.getVisibility() == View.VISIBLE)) {
			getListView().setOnItemLongClickListener(new ItemLongClickListener10(this));
		}
	}

	/*
	 * Parses a 61 xx or 7F 21 reply from the ECU and updates the adapter.
	 * Returns false if the next request was already sent, true if the caller has to continue the query.
	 */
	public boolean handleFrame(String data) {
		// Stays true unless a branch below sends a request itself. In that case handleReply sends
		// none, so each reply leads to a single request.
		boolean continueQuery = true;
		// handleReply calls this only for replies longer than four characters, so the
		// four-character prefix reads stay in range.
		if (data.substring(0, 4).equals("6101")) {
			if (Main.onTolerances) {
				// Runs before the decode, so rangeIndex reflects this reply whichever page is
				// shown.
				checkFlagStatus(data);
			}
			// The reply is decoded into the page that asked for it before the selection is
			// checked. If the user picked another page, the switch happens here: that page's
			// adapter is passed to setListAdapter, the limits grid is swapped and its request is sent at once.
			// Picking the page already shown matches no case and falls to the default, which
			// leaves the regular request to handleReply.
			if (itemIndex == 1) { // handle first block
				// limits gets this page's grid before the decode, so the limit checks inside the
				// decode use page 01's grid.
				limits = grid1;
				decodeBlock1(data);
				adapter1.refresh();
				// An empty pendingCommand means no IM command is waiting. Otherwise that command
				// goes out instead, and the page switch waits for a later reply.
				if (pendingCommand.length() == 0) {
					switch (selectedParamId) {
						// Each case sets params, the adapter, the menu title, itemIndex, limits
						// and suffixIndex together before sending. The next reply is then decoded
						// into the page whose request it answers.
						case R.id.buttonParam02: {
							params = items2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 2;
							limits = grid2;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam03: {
							params = items3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = grid3;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						// Page 05 reads the 2104 reply, so suffixIndex becomes 1 and the request
						// sent is "2104".
						case R.id.buttonParam05: {
							params = items4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							suffixIndex = 1;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam07: {
							params = items5;
							setListAdapter(adapter5);
							updateFontMenuTitle();
							itemIndex = 7;
							limits = grid4;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						default: break;
					}
				} else { // pending command
					// handleReply clears pendingCommand when the "70" reply arrives. Until then,
					// each reply handled here sends the command again.
					sender.onData(pendingCommand);
					continueQuery = false;
				}
			} else if (itemIndex == 2) { // handle second block
				limits = grid2;
				decodeBlock2(data);
				adapter2.refresh();
				if (pendingCommand.length() == 0) {
					switch (selectedParamId) {
						case R.id.buttonParam01: {
							params = items1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = grid1;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam03: {
							params = items3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = grid3;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam05: {
							params = items4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							suffixIndex = 1;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam07: {
							params = items5;
							setListAdapter(adapter5);
							updateFontMenuTitle();
							itemIndex = 7;
							limits = grid4;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						default: break;
					}
				} else { // pending command
					sender.onData(pendingCommand);
					continueQuery = false;
				}
			} else if (itemIndex == 3) { // handle third block
				limits = grid3;
				decodeBlock3(data);
				adapter3.refresh();
				if (pendingCommand.length() == 0) {
					switch (selectedParamId) {
						case R.id.buttonParam01: {
							params = items1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = grid1;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam02: {
							params = items2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 2;
							limits = grid2;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam05: {
							params = items4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							suffixIndex = 1;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam07: {
							params = items5;
							setListAdapter(adapter5);
							updateFontMenuTitle();
							itemIndex = 7;
							limits = grid4;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						default: break;
					}
				} else { // pending command
					sender.onData(pendingCommand);
					continueQuery = false;
				}
			} else if (itemIndex == 5) {
				suffixIndex = 1;
			} else if (itemIndex == 7) {
				limits = grid4;
				decodeBlock5(data);
				adapter5.refresh();
				if (pendingCommand.length() == 0) {
					switch (selectedParamId) {
						case R.id.buttonParam01: {
							params = items1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = grid1;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam02: {
							params = items2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 2;
							limits = grid2;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam03: {
							params = items3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = grid3;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam05: {
							params = items4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							suffixIndex = 1;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						default: break;
					}
				} else { // pending command
					sender.onData(pendingCommand);
					continueQuery = false;
				}
			}
		}
		// Only page 05 decodes a 6104 reply. When another page is shown, suffixIndex 0 sends the
		// loop back to "2101".
		if (data.substring(0, 4).equals("6104")) {
			if (itemIndex == 5) {
				// decodeBlock4 reads its offsets without paramOffset and sets no limit index.
				decodeBlock4(data);
				adapter4.refresh();
				if (pendingCommand.length() == 0) {
					switch (selectedParamId) {
						case R.id.buttonParam01: {
							params = items1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = grid1;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam02: {
							params = items2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 2;
							limits = grid2;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam03: {
							params = items3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 3;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						case R.id.buttonParam07: {
							params = items5;
							setListAdapter(adapter5);
							updateFontMenuTitle();
							itemIndex = 7;
							limits = grid4;
							suffixIndex = 0;
							sender.onData(readPrefix + readSuffixes[suffixIndex]);
							continueQuery = false;
							break;
						}
						default: break;
					}
				} else { // pending command
					sender.onData(pendingCommand);
					continueQuery = false;
				}
			} else {
				// Sets the next regular request back to 2101 for pages 01, 02, 03 and 07.
				suffixIndex = 0;
			}
		}
		// A negative response to a 21 request. With no pending command, the selected page's
		// request is repeated at once. Every path that sends returns false, and true is left only
		// when selectedParamId matches none of the five ids.
		if (data.substring(0, 4).equals("7F21")) { // negative response
			if (pendingCommand.length() == 0) {
				switch (selectedParamId) {
					case R.id.buttonParam01: {
						// setListAdapter is skipped when this page is already shown, so the
						// current adapter stays in place on a repeated 7F21.
						if (itemIndex != 1) { // is unselected
							params = items1;
							setListAdapter(adapter1);
						}
						updateFontMenuTitle();
						itemIndex = 1;
						limits = grid1;
						suffixIndex = 0;
						sender.onData(readPrefix + readSuffixes[suffixIndex]);
						return false;
					}
					case R.id.buttonParam02: {
						if (itemIndex != 2) { // is unselected
							params = items2;
							setListAdapter(adapter2);
						}
						updateFontMenuTitle();
						itemIndex = 2;
						limits = grid2;
						suffixIndex = 0;
						sender.onData(readPrefix + readSuffixes[suffixIndex]);
						return false;
					}
					case R.id.buttonParam03: {
						if (itemIndex != 3) { // is unselected
							params = items3;
							setListAdapter(adapter3);
						}
						updateFontMenuTitle();
						itemIndex = 3;
						limits = grid3;
						suffixIndex = 0;
						sender.onData(readPrefix + readSuffixes[suffixIndex]);
						return false;
					}
					case R.id.buttonParam05: {
						if (itemIndex != 5) { // is unselected
							params = items4;
							setListAdapter(adapter4);
						}
						updateFontMenuTitle();
						itemIndex = 5;
						suffixIndex = 1;
						sender.onData(readPrefix + readSuffixes[suffixIndex]);
						return false;
					}
					case R.id.buttonParam07: {
						if (itemIndex != 7) { // is unselected
							params = items5;
							setListAdapter(adapter5);
						}
						updateFontMenuTitle();
						itemIndex = 7;
						limits = grid4;
						suffixIndex = 0;
						sender.onData(readPrefix + readSuffixes[suffixIndex]);
						return false;
					}
					default: break;
				}
			} else {
				sender.onData(pendingCommand);
				return false;
			}
		}
		// true tells handleReply to send readPrefix plus readSuffixes[suffixIndex] itself.
		return continueQuery;
	}

	/**
	 * Rebuilds scrollFlags from the groups that are visible now, then shifts it one bit. Up moves
	 * the visible window toward radioGroup1, and down moves it toward radioGroup3. With groups 1
	 * and 2 shown, 0x6 shifted down gives 0x3, which shows groups 2 and 3. Shifting 0x3 up gives
	 * 0x6 again.
	 */
	public void scrollParams(boolean isUp) {
		scrollFlags = (radioGroup1.getVisibility() == View.VISIBLE) ? 0x4 : 0;
		scrollFlags += (radioGroup2.getVisibility() == View.VISIBLE) ? 0x2 : 0;
		scrollFlags += (radioGroup3.getVisibility() == View.VISIBLE) ? 0x1 : 0;
		scrollFlags = isUp ? (scrollFlags << 1) : (scrollFlags >> 1);
		updateScrollButtons();
	}

	/**
	 * Applies scrollFlags to the three groups. The up buttons are disabled once radioGroup1 shows
	 * and the down buttons once radioGroup3 shows, because a further shift would push the visible
	 * groups past the end. onCreateView and onResume call it, so a new view opens at the stored
	 * position.
	 */
	public void updateScrollButtons() {
		radioGroup1.setVisibility((scrollFlags & 0x4) != 0 ? View.VISIBLE : View.GONE);
		radioGroup2.setVisibility((scrollFlags & 0x2) != 0 ? View.VISIBLE : View.GONE);
		radioGroup3.setVisibility((scrollFlags & 0x1) != 0 ? View.VISIBLE : View.GONE);
		scrollUpLeftButton.setEnabled((scrollFlags & 0x4) == 0);
		scrollUpRightButton.setEnabled((scrollFlags & 0x4) == 0);
		scrollDownLeftButton.setEnabled((scrollFlags & 0x1) == 0);
		scrollDownRightButton.setEnabled((scrollFlags & 0x1) == 0);
	}

	/**
	 * Entry point for each reply. It rebuilds the pages when paramsLoaded asks for it and passes
	 * 61 and 7F21 frames to handleFrame while Main.connectionState2 is 15. It also handles the IM
	 * replies "70" and "7F30". It sends the regular request unless handleFrame already sent one or
	 * connectionState2 is 0.
	 */
	@Override
	public void handleReply(String data) {
		boolean isNormal = true; // continue the query after handling
		// When paramsLoaded is set, clearSelection rebuilds every page before this reply is
		// decoded. The flag is cleared so this happens once per setting.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		// Spaces are removed so that every offset counts two characters per byte.
		data = data.replace(" ", "");
		replyLength = data.length();
		// More than four characters are needed for the four-character prefix tests in handleFrame.
		if (replyLength > 4) {
			// The three-character test lets both 6101 and 6104 through. Other 610x replies also
			// reach handleFrame, match none of its branches and return true.
			if (data.substring(0, 3).equals("610")) { // reply to a 21 xx request
				if (Main.connectionState2 == 15) {
					isNormal = handleFrame(data);
				}
			} else if (data.substring(0, 4).equals("7F21")) {
				if (Main.connectionState2 == 15) {
					isNormal = handleFrame(data);
				}
			}
		}
		// The "70" reply ends the pending IM command. handleResponse runs only while
		// connectionState2 is 15, but the command is cleared in any state.
		if ((replyLength > 2) && data.substring(0, 2).equals("70")) { // positive IM reply
			pendingCommand = ""; // clear command on 70 reply
			if (Main.connectionState2 == 15) {
				handleResponse(data);
			}
		} else if ((replyLength > 4) && data.substring(0, 4).equals("7F30")) { // negative IM reply
			final View dialog = getActivity().findViewById(R.id.im_dialog_layout);
			if (dialog != null) {
				((ViewGroup) dialog.getParent()).removeView(dialog);
			}
			// Both branches read characters 2 and 3 of pendingCommand, so it must hold at least
			// four characters here. For example, a pending "3112FF" becomes "301200". If "301200"
			// is then refused, the menu item found by "12" is switched off.
			if (pendingCommand.equals(stopCode + pendingCommand.substring(2, 4) + "00")) {
				int index = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
				imMenu.setActive(index, false);
				imMenu.setChecked(index, false);
				pendingCommand = "";
			} else {
				// The stop form stays pending. It goes out through the pendingCommand branches of
				// handleFrame on a later reply.
				pendingCommand = stopCode + pendingCommand.substring(2, 4) + "00";
			}
			// The error toast shows for both outcomes above.
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		}
		// isNormal is false when handleFrame already sent the next request. A connectionState2 of
		// 0 stops the loop.
		if (isNormal && (Main.connectionState2 != 0)) {
			sender.onData(readPrefix + readSuffixes[suffixIndex]); // continue query
		}
	}

	/**
	 * Decodes page 01 from a 2101 reply and logs at the same time. The previous values of page
	 * 01's indexes, with their time stamp first, go to FloatArrayUtil.addFloats before values is
	 * zeroed and stamped with the seconds since Main.startTime. Each listed index then reads its
	 * bytes at a fixed offset, scales them, stores values[i], updates the text of params[i] and,
	 * when Main.onTolerances is set, its limit index. A field past the end of the reply throws,
	 * and the catch works per index.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeBlock1(String data) {
		int variable; // general purpose
		float pedalPosition;
		// Slot 0 carries the time and slots 1 onward carry the values in indexes1 order, so the
		// array is one longer than indexes1.
		float[] tempValues = new float[indexes1.length + 1];

		// The last slot of values holds the time stamp written at the end of the previous decode.
		tempValues[0] = values[values.length - 1]; // time
		for (int i = 0; i < tempValues.length - 1; i++) {
			tempValues[i + 1] = values[indexes1[i]];
		}
		FloatArrayUtil.addFloats(tempValues);
		// Because values is zeroed first, a field that fails to decode is logged as 0 next time
		// while its text keeps the old value.
		for (int i = 0; i < (values.length); i++) { // reset values
			values[i] = 0.0f;
		}
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f; // log time

		// Offsets up to 45 are fixed. From case 28 on, each offset adds paramOffset, because cases
		// 26 and 27 are one byte wider each on unit 38.
		for (int i : indexes1) {
			try {
				switch (i) {
					case 0: {
						// Integer math multiplies before dividing, so raw 402 gives 10050 / 100 =
						// 100 and the fraction is cut.
						variable = parseHexInt(data, 2, 2, false) * 25 / 100;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 1: {
						variable = parseHexInt(data, 4, 2, false) * 25 / 100;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 2: {
						variable = parseHexInt(data, 6, 2, true) * 25 / 100;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 3: {
						// Raw 128 gives 128 * 0.75 - 48 = 48.0, and raw 0 gives -48.0.
						pedalPosition = parseHexInt(data, 8, 2, false) * 75f / 100 - 48;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 4: {
						// The one-byte fields at 10 and 11 use the same scale as case 3.
						pedalPosition = parseHexInt(data, 10, 1, false) * 75f / 100 - 48;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 5: {
						pedalPosition = parseHexInt(data, 11, 1, false) * 75f / 100 - 48;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 6: {
						// Raw 32 gives 32 / 64 = 0.50.
						pedalPosition = parseHexInt(data, 12, 1, false) / 64f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 7: {
						// Same 0.75 scale without the offset. Cases 7 to 10 pass true to
						// parseHexInt, whereas cases 3 to 6 pass false.
						pedalPosition = parseHexInt(data, 13, 1, true) * 75f / 100;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 8: {
						pedalPosition = parseHexInt(data, 14, 1, true) * 75f / 100;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 9: {
						pedalPosition = parseHexInt(data, 15, 1, true) * 75f / 100;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 10: {
						pedalPosition = parseHexInt(data, 16, 1, true) * 75f / 100;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 11: {
						// Raw 1000 gives 1.00.
						float afLearn = parseHexInt(data, 17, 2, false) / 1000f;
						values[i] = afLearn;
						params[i].updateValues(String.format("%.2f", afLearn));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 12: {
						// Integer division drops the last digit, so raw 255 gives 25.
						variable = parseHexInt(data, 19, 2, false) / 10;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 13: {
						variable = parseHexInt(data, 21, 2, false) / 10;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 14: {
						// Int math, so raw 32768 gives 32768 * 100 / 65536 = 50.
						variable = parseHexInt(data, 23, 2, false) * 100 / 65536;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 15: {
						// Raw 2048 gives 50.00.
						pedalPosition = parseHexInt(data, 25, 2, false) * 100f / 4096;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 16: {
						// Raw 1000 gives 6.40.
						pedalPosition = parseHexInt(data, 27, 2, false) * 0.0064f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 17: {
						// Raw 128 gives 3.0. Case 18 uses half the divisor, so the same raw value
						// gives 6.0 there.
						pedalPosition = parseHexInt(data, 29, 2, false) * 3f / 128;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 18: {
						pedalPosition = parseHexInt(data, 31, 2, false) * 3f / 64;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 19: {
						pedalPosition = parseHexInt(data, 33, 2, false) * 3f / 128;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 20: {
						// Passes true to parseHexInt. Raw 16384 gives 50.00.
						pedalPosition = parseHexInt(data, 35, 2, true) * 100f / 32768;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 21: {
						// Raw 32768 gives 1.0. It is shown with one decimal, whereas case 25, on
						// the same scale, uses two.
						pedalPosition = parseHexInt(data, 37, 2, false) / 32768f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 22: {
						// Raw 150 gives 1.50.
						pedalPosition = parseHexInt(data, 39, 1, false) / 100f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 23: {
						pedalPosition = parseHexInt(data, 40, 1, false) / 100f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 24: {
						// Offset by 0.5, so raw 0 gives 0.50 and raw 128 gives 1.00.
						pedalPosition = 0.5f + parseHexInt(data, 41, 1, false) / 256f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 25: {
						pedalPosition = parseHexInt(data, 42, 2, false) / 32768f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 26: {
						// Unit 38 reads two bytes at 44 and other units read one. The quotient of
						// the raw value and Main.selectedUnit only picks the shown value: exactly
						// 38 gives 1000 and anything else gives 100. For example, raw 1444 on unit
						// 38 gives 1000.
						pedalPosition = parseHexInt(data, 44, (Main.selectedUnit == 38) ? 2 : 1, false) / ((float) Main.selectedUnit);
						pedalPosition = (pedalPosition == 38f) ? 1000f : 100f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 27: {
						// Starts at 46 on unit 38, right after the two bytes of case 26, and at 45
						// otherwise. The result is chosen as in case 26.
						pedalPosition = parseHexInt(data, ((Main.selectedUnit == 38) ? 46 : 45), (Main.selectedUnit == 38) ? 2 : 1, false) / ((float) Main.selectedUnit);
						pedalPosition = (pedalPosition == 38f) ? 1000f : 100f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 28: {
						// The first offset shifted by paramOffset: byte 46 on other units and 48
						// on unit 38. Raw 640 gives 1.0.
						pedalPosition = parseHexInt(data, paramOffset + 46, 2, false) / 640f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 29: {
						// Cases 29 to 36 each test one bit of the byte at 48 + paramOffset, from
						// 0x1 up to 0x80. values gets 1 or 0, and the label comes from
						// DiagStrings.yesNoLabels, with index 0 for a set bit.
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x1);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 30: {
						byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x2);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 31: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x4);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 32: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x8);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 33: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x10);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 34: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x20);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 35: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x40);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 36: {
						// The byte cast turns 0x80 into -128, which is still non-zero, so the test
						// holds for the top bit.
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 48, 1, false) & 0x80);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 37: {
						// The same byte that decodeBlock3 shows as its parameter 0, on the same
						// scale. Raw 125 gives 12.50.
						pedalPosition = parseHexInt(data, paramOffset + 49, 1, false) / 10f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 38: {
						// Cases 38 to 43 test bits 0x1 to 0x20 of the byte at 65 + paramOffset.
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 65, 1, false) & 0x1);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 39: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 65, 1, false) & 0x2);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 40: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 65, 1, false) & 0x4);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 41: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 65, 1, false) & 0x8);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 42: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 65, 1, false) & 0x10);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 43: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 65, 1, false) & 0x20);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 44: {
						// Cases 44 to 47 read the four bytes at 86 to 89 + paramOffset with
						// parseHexInt's flag set to true. decodeBlock5 shows the same bytes as its
						// parameters 0 to 3. Raw 40 gives 30.0.
						pedalPosition = parseHexInt(data, paramOffset + 86, 1, true) * 0.75f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 45: {
						pedalPosition = parseHexInt(data, paramOffset + 87, 1, true) * 0.75f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 46: {
						pedalPosition = parseHexInt(data, paramOffset + 88, 1, true) * 0.75f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 47: {
						pedalPosition = parseHexInt(data, paramOffset + 89, 1, true) * 0.75f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 48: {
						// A single byte shown unscaled.
						variable = parseHexInt(data, paramOffset + 106, 1, false);
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 49: {
						// Cases 49 to 55 test bits of the byte at 107 + paramOffset. Case 52 tests
						// 0x8, the flag checkFlagStatus reads, and case 55 tests 0x80 after case
						// 54's 0x20.
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x1);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 50: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x2);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 51: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x4);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 52: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x8);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 53: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x10);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 54: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x20);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 55: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 107, 1, false) & 0x80);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 56: {
						// Integer division, so raw 25600 gives 200.
						variable = parseHexInt(data, paramOffset + 108, 2, false) / 128;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 57: {
						// Raw 1000 gives 2.15.
						pedalPosition = parseHexInt(data, paramOffset + 110, 2, false) * 0.00215f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 58: {
						// Cases 58 to 61 scale one byte to 0 to 99 in int math. Raw 128 gives 50
						// and raw 255 gives 99.
						variable = parseHexInt(data, paramOffset + 112, 1, false) * 100 / 256;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 59: {
						variable = parseHexInt(data, paramOffset + 113, 1, false) * 100 / 256;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 60: {
						variable = parseHexInt(data, paramOffset + 114, 1, false) * 100 / 256;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 61: {
						variable = parseHexInt(data, paramOffset + 115, 1, false) * 100 / 256;
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 62: {
						// Cases 62 to 69 test bits 0x1 to 0x80 of the byte at 116 + paramOffset.
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x1);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 63: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x2);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 64: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x4);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 65: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x8);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 66: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x10);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 67: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x20);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 68: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x40);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 69: {
						final byte databyte = (byte) (parseHexInt(data, paramOffset + 116, 1, false) & 0x80);
						values[i] = (databyte != 0) ? 1 : 0;
						params[i].updateValues((databyte != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) {
							params[i].setIndex(checkBoolLimit(i, databyte != 0));
						}
						break;
					}
					case 70: {
						// Cases 70 to 72 and case 75 show single bytes unscaled.
						variable = parseHexInt(data, paramOffset + 117, 1, false);
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 71: {
						variable = parseHexInt(data, paramOffset + 118, 1, false);
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 72: {
						variable = parseHexInt(data, paramOffset + 119, 1, false);
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 73: {
						// Float math, so raw 255 gives 100.0 and raw 51 gives 20.0.
						pedalPosition = parseHexInt(data, paramOffset + 120, 1, false) * 100f / 255;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 74: {
						// Same 1/640 scale as case 28, but with two decimals. Raw 1600 gives 2.50.
						pedalPosition = parseHexInt(data, paramOffset + 121, 2, false) * 0.0015625f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 75: {
						variable = parseHexInt(data, paramOffset + 125, 1, false);
						values[i] = variable;
						params[i].updateValues(String.valueOf(variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 76: {
						// Raw 255 gives 255 * 15.68627, which is about 3999.999 and is shown as
						// 4000.0.
						pedalPosition = parseHexInt(data, paramOffset + 126, 1, false) * 15.68627f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 77: {
						// A scale of 5/1024, so raw 1024 gives 5.00.
						pedalPosition = parseHexInt(data, paramOffset + 127, 2, false) * 0.0048828125f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					case 78: {
						// Raw 512 gives 2.0.
						pedalPosition = parseHexInt(data, paramOffset + 129, 2, false) / 256f;
						values[i] = pedalPosition;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, values[i]));
						}
						break;
					}
					default: {
						break;
					}
				}
			} catch (IndexOutOfBoundsException ex) {
				// Skips only this index and goes on with the next, so a short reply still updates
				// every field it covers.
				continue;
			}
		}
	}

	/**
	 * Decodes page 02 from the same 2101 reply: twelve raw integers from the bytes at 66 to 85 +
	 * paramOffset, shown unscaled. Unlike decodeBlock1 it writes nothing to values, so these
	 * fields are not logged, and the limit checks get the raw number.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeBlock2(String data) {
		int rpm; // general purpose
		for (int i : indexes2) {
			try {
				switch (i) {
					case 0: {
						rpm = parseHexInt(data, paramOffset + 66, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 1: {
						rpm = parseHexInt(data, paramOffset + 68, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 2: {
						rpm = parseHexInt(data, paramOffset + 70, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 3: {
						rpm = parseHexInt(data, paramOffset + 72, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 4: {
						// Cases 4 to 7 are single bytes, and the other cases are two bytes wide.
						rpm = parseHexInt(data, paramOffset + 74, 1, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 5: {
						rpm = parseHexInt(data, paramOffset + 75, 1, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 6: {
						rpm = parseHexInt(data, paramOffset + 76, 1, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 7: {
						rpm = parseHexInt(data, paramOffset + 77, 1, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 8: {
						rpm = parseHexInt(data, paramOffset + 78, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 9: {
						rpm = parseHexInt(data, paramOffset + 80, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 10: {
						rpm = parseHexInt(data, paramOffset + 82, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					case 11: {
						rpm = parseHexInt(data, paramOffset + 84, 2, false);
						params[i].updateValues(String.valueOf(rpm));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, rpm));
						}
						break;
					}
					default: {
						break;
					}
				}
			} catch (IndexOutOfBoundsException ex) {
				continue;
			}
		}
	}

	/**
	 * Decodes page 03 from the 2101 reply, using byte 49 and bytes 52 to 64, each plus
	 * paramOffset, into scaled floats. It writes only text and limit indexes and leaves values
	 * untouched. A field past the end of the reply is skipped for that index.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeBlock3(String data) {
		float variable;
		for (int i : indexes3) {
			try {
				switch (i) {
					case 0: {
						variable = parseHexInt(data, paramOffset + 49, 1, false) / 10f;
						params[i].updateValues(String.format("%.2f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 1: {
						// Raw 1000 gives 3.227. Cases 1 to 4 share this scale.
						variable = (parseHexInt(data, paramOffset + 52, 2, false) * 0.003227f);
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 2: {
						variable = (parseHexInt(data, paramOffset + 54, 2, false) * 0.003227f);
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 3: {
						variable = (parseHexInt(data, paramOffset + 56, 2, false) * 0.003227f);
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 4: {
						variable = (parseHexInt(data, paramOffset + 58, 2, false) * 0.003227f);
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 5: {
						// Raw 200 gives 1.000.
						variable = parseHexInt(data, paramOffset + 60, 1, false) * 0.005f;
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 6: {
						variable = parseHexInt(data, paramOffset + 61, 1, false) * 0.005f;
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 7: {
						variable = parseHexInt(data, paramOffset + 62, 1, false) / 256f;
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 8: {
						variable = parseHexInt(data, paramOffset + 63, 1, false) / 100f;
						params[i].updateValues(String.format("%.3f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					case 9: {
						// Raw 41 gives 0.0100, shown with four decimals.
						variable = parseHexInt(data, paramOffset + 64, 1, false) / 4100f;
						params[i].updateValues(String.format("%.4f", variable));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, variable));
						}
						break;
					}
					default: {
						break;
					}
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Decodes page 05 from the 2104 reply. Offsets start at 2, right after the "6104" header, and
	 * do not add paramOffset, so the layout is the same on every unit. No limit index is set here.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeBlock4(String data) {
		int variable; // general purpose
		for (int i : indexes4) {
			try {
				switch (i) {
					case 0: {
						// Four bytes read as a long through parseHexLong.
						final long millis = parseHexLong(data, 2, 4, false);
						params[i].updateValues(String.valueOf(millis));
						break;
					}
					case 1: {
						// Raw 125 gives 12.5.
						float advance = parseHexInt(data, 6, 2, false) / 10f;
						params[i].updateValues(String.format("%.1f", advance));
						break;
					}
					case 2: {
						variable = parseHexInt(data, 8, 1, false);
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 3: {
						// Cases 3 to 14 are two-byte values cut to an int by the division by 10,
						// so raw 1234 gives 123.
						variable = parseHexInt(data, 9, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 4: {
						variable = parseHexInt(data, 11, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 5: {
						variable = parseHexInt(data, 13, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 6: {
						variable = parseHexInt(data, 15, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 7: {
						variable = parseHexInt(data, 17, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 8: {
						variable = parseHexInt(data, 19, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 9: {
						variable = parseHexInt(data, 21, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 10: {
						variable = parseHexInt(data, 23, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 11: {
						variable = parseHexInt(data, 25, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 12: {
						variable = parseHexInt(data, 27, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 13: {
						variable = parseHexInt(data, 29, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 14: {
						variable = parseHexInt(data, 31, 2, false) / 10;
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					case 15: {
						variable = parseHexInt(data, 33, 1, false);
						params[i].updateValues(String.valueOf(variable));
						break;
					}
					default: {
						break;
					}
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Decodes page 07 from the 2101 reply, using bytes 86 to 105 + paramOffset. The first four are
	 * the bytes that decodeBlock1 also shows as parameters 44 to 47. Like decodeBlock2, it leaves
	 * values untouched.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeBlock5(String data) {
		float pedalPosition; // general purpose
		for (int i : indexes5) {
			try {
				switch (i) {
					case 0: {
						pedalPosition = parseHexInt(data, paramOffset + 86, 1, true) * 0.75f;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 1: {
						pedalPosition = parseHexInt(data, paramOffset + 87, 1, true) * 0.75f;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 2: {
						pedalPosition = parseHexInt(data, paramOffset + 88, 1, true) * 0.75f;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 3: {
						pedalPosition = parseHexInt(data, paramOffset + 89, 1, true) * 0.75f;
						params[i].updateValues(String.format("%.1f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 4: {
						// Cases 4 to 11 map two bytes onto 0 to 5. Raw 32768 gives 2.50, and raw
						// 65535 gives about 5.00.
						pedalPosition = parseHexInt(data, paramOffset + 90, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 5: {
						pedalPosition = parseHexInt(data, paramOffset + 92, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 6: {
						pedalPosition = parseHexInt(data, paramOffset + 94, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 7: {
						pedalPosition = parseHexInt(data, paramOffset + 96, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 8: {
						pedalPosition = parseHexInt(data, paramOffset + 98, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 9: {
						pedalPosition = parseHexInt(data, paramOffset + 100, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 10: {
						pedalPosition = parseHexInt(data, paramOffset + 102, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					case 11: {
						pedalPosition = parseHexInt(data, paramOffset + 104, 2, false) * 5f / 65536;
						params[i].updateValues(String.format("%.2f", pedalPosition));
						if (Main.onTolerances) {
							params[i].setIndex(checkFloatLimit(i, pedalPosition));
						}
						break;
					}
					default: {
						break;
					}
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/*
	 * Resets the grids to the defaults
	 */
	public void resetParamSets() {
		// Each grid comes from its own new TileSheet.
		grid1 = new TileSheet().getGrid();
		grid2 = new TileSheet().getAltGrid();
		grid3 = new TileSheet().getThirdGrid();
		grid4 = new TileSheet().getFourthGrid();
	}

	/**
	 * Creates the layout of the parameter pages.
	 * @return View containing the layout
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a container, nothing is built and every field stays as it was.
		if (container == null) return null;
		// paramOffset is fixed here from Main.selectedUnit, and the decoders shift their later
		// offsets by it.
		paramOffset = (Main.selectedUnit == 38) ? 2 : 0;
		rootView = inflater.inflate(R.layout.params_m75, container, false);
		radioGroup1 = rootView.findViewById(R.id.radioGroupParams1);
		radioGroup2 = rootView.findViewById(R.id.radioGroupParams2);
		radioGroup3 = rootView.findViewById(R.id.radioGroupParams3);

		// The page buttons get the shared background here. onResume sets which one is checked.
		button01 = rootView.findViewById(R.id.buttonParam01);
		button01.setBackgroundResource(Main.buttonBackground);
		button02 = rootView.findViewById(R.id.buttonParam02);
		button02.setBackgroundResource(Main.buttonBackground);
		button03 = rootView.findViewById(R.id.buttonParam03);
		button03.setBackgroundResource(Main.buttonBackground);
		button05 = rootView.findViewById(R.id.buttonParam05);
		button05.setBackgroundResource(Main.buttonBackground);
		button07 = rootView.findViewById(R.id.buttonParam07);
		button07.setBackgroundResource(Main.buttonBackground);

		scrollUpLeftButton = rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		// Each scroll button gets a click listener and a touch listener, both bound to this
		// fragment.
		scrollUpLeftButton.setOnClickListener(new ScrollUpLeftClickListener3(this));
		scrollUpLeftButton.setOnTouchListener(new ScrollUpLeftTouchListener2(this));
		scrollDownLeftButton = rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownLeftClickListener3(this));
		scrollDownLeftButton.setOnTouchListener(new TouchEventListener2(this));
		scrollUpRightButton = rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollUpClickListener4(this));
		scrollUpRightButton.setOnTouchListener(new TouchForwardListener8(this));
		scrollDownRightButton = rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownClickListener3(this));
		scrollDownRightButton.setOnTouchListener(new TouchForwarderB(this));
		// Applies the static scrollFlags, so a new view opens at the last scroll position.
		updateScrollButtons();
		paymentButton = rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new ShowDialogClickListener4(this));
		// The IM menu reports item clicks back to this fragment and is filled from
		// R.menu.b18_im_menu.
		imMenu = rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.b18_im_menu);

		// initParamTables must fill the mo and ms tables before clearSelection builds pages from
		// them. loadParamSets can come later, because handleFrame assigns limits from the grids
		// again before every decode.
		initParamTables();
		clearSelection();
		loadParamSets(); // load grids, reset them if missing
		// The group listeners are attached last, after the page tables exist.
		radioGroup1.setOnCheckedChangeListener(new SettingRadioListener(this));
		radioGroup2.setOnCheckedChangeListener(new DisplayModeListener(this));
		radioGroup3.setOnCheckedChangeListener(new GroupCheckListener3(this));
		return rootView;
	}

	/**
	 * Sets the index of every DataSeries on all five pages back to 0. The null checks skip pages
	 * whose tables are not built yet.
	 */
	@Override
	public void onParamsChanged() {
		if ((indexes1 != null) && (items1 != null)) {
			for (int index : indexes1) {
				items1[index].setIndex(0);
			}
		}
		if ((indexes2 != null) && (items2 != null)) {
			for (int index : indexes2) {
				items2[index].setIndex(0);
			}
		}
		if ((indexes3 != null) && (items3 != null)) {
			for (int index : indexes3) {
				items3[index].setIndex(0);
			}
		}
		if ((indexes4 != null) && (items4 != null)) {
			for (int index : indexes4) {
				items4[index].setIndex(0);
			}
		}
		if ((indexes5 != null) && (items5 != null)) {
			for (int index : indexes5) {
				items5[index].setIndex(0);
			}
		}
	}

	/**
	 * Builds the names for page 01. For each entry k of mo01 it takes the id ms01[k] and looks up
	 * the description "param_" followed by that id. For example, an mo01 entry 3 with ms01[3] =
	 * 120 gives "param_120". mo01 must be loaded, because its length is read directly.
	 */
	@Override
	public String[] getParamNames() {
		final int[] source = mo01;
		final int[] lookup = ms01;
		final List<String> result = new ArrayList<>();
		for (int i = 0, length = source.length; i < length; i++) {
			result.add(DiagStrings.getDescription("param_" + lookup[source[i]]));
		}
		// Copied into an array in the same order.
		String[] output = new String[result.size()];
		for (int i = 0; i < result.size(); i++) {
			output[i] = result.get(i);
		}
		return output;
	}

	/**
	 * Creates the param indexes and Parameter instances and sets up the adapter
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void clearSelection() {
		// When checkErrors fails, nothing is rebuilt and the previous pages stay.
		if (!checkErrors()) return;
		super.clearSelection();

		paramSet = new SelectedParamsStore();
		// Sized to the largest entry of mo01 plus two. Slots 0 up to that maximum hold parameter
		// values, and the last slot holds decodeBlock1's time stamp.
		values = new float[maxOf(mo01) + 2]; // two extra slots
		// Only page 01 maps its list through mapParamIndices. Pages 02 to 07 use their lists
		// directly as indexes.
		indexes1 = mapParamIndices(mo01);
		ids1 = ms01;
		indexes2 = mo02;
		ids2 = ms02;
		indexes3 = mo03;
		ids3 = ms03;
		// Page 05's tables mo05 and ms05 become list 4, and page 07's tables become list 5.
		indexes4 = mo05;
		ids4 = ms05;
		indexes5 = mo07;
		ids5 = ms07;
		// Sent once per rebuild, with page 01's indexes and ids.
		sendParamRequests(indexes1, ids1);
		// Sized to the highest index plus one, so createParams can place each DataSeries at its
		// index.
		items1 = new DataSeries[maxOf(indexes1) + 1];
		list1 = createParams(indexes1, ids1, items1); // build the params listArray for indexes1
		adapter1 = new ParamAdapter(getActivity(), list1);
		items2 = new DataSeries[maxOf(indexes2) + 1];
		list2 = createParams(indexes2, ids2, items2); // build the params listArray for indexes2
		adapter2 = new ParamAdapter(getActivity(), list2);
		items3 = new DataSeries[maxOf(indexes3) + 1];
		list3 = createParams(indexes3, ids3, items3); // build the params listArray for indexes3
		adapter3 = new ParamAdapter(getActivity(), list3);
		items4 = new DataSeries[maxOf(indexes4) + 1];
		list4 = createParams(indexes4, ids4, items4); // build the params listArray for indexes4
		adapter4 = new ParamAdapter(getActivity(), list4);
		items5 = new DataSeries[maxOf(indexes5) + 1];
		list5 = createParams(indexes5, ids5, items5); // build the params listArray for indexes5
		adapter5 = new ParamAdapter(getActivity(), list5);
		// Restores the page from the static selectedParamId, so the list matches the button that
		// onResume checks.
		switch (selectedParamId) {
			case R.id.buttonParam01: {
				params = items1;
				setListAdapter(adapter1);
				updateFontMenuTitle();
				itemIndex = 1;
				limits = grid1;
				break;
			}
			case R.id.buttonParam02: {
				params = items2;
				setListAdapter(adapter2);
				updateFontMenuTitle();
				itemIndex = 2;
				limits = grid2;
				break;
			}
			case R.id.buttonParam03: {
				params = items3;
				setListAdapter(adapter3);
				updateFontMenuTitle();
				itemIndex = 3;
				limits = grid3;
				break;
			}
			case R.id.buttonParam05: {
				params = items4;
				setListAdapter(adapter4);
				updateFontMenuTitle();
				itemIndex = 5;
				break;
			}
			case R.id.buttonParam07: {
				params = items5;
				setListAdapter(adapter5);
				updateFontMenuTitle();
				itemIndex = 7;
				limits = grid4;
				break;
			}
			default: break;
		}
	}

	/**
	 * Checks the selected page and resumes the query
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Checks the button of the stored page and sets suffixIndex and itemIndex to match, so the
		// first reply after resuming is decoded into the right page.
		switch (selectedParamId) {
			case R.id.buttonParam01: {
				button01.setChecked(true);
				suffixIndex = 0;
				itemIndex = 1;
				break;
			}
			case R.id.buttonParam02: {
				button02.setChecked(true);
				suffixIndex = 0;
				itemIndex = 2;
				break;
			}
			case R.id.buttonParam03: {
				button03.setChecked(true);
				suffixIndex = 0;
				itemIndex = 3;
				break;
			}
			case R.id.buttonParam05: {
				button05.setChecked(true);
				suffixIndex = 1;
				itemIndex = 5;
				break;
			}
			case R.id.buttonParam07: {
				button07.setChecked(true);
				suffixIndex = 0;
				itemIndex = 7;
				break;
			}
			default: break;
		}
		updateScrollButtons();
		// The request loop starts here. When checkErrors reports table errors, an empty string is
		// sent instead of a request.
		sender.onData((checkErrors() ? (readPrefix + readSuffixes[suffixIndex]) : "")); // empty request on errors
	}

	/**
	 * Returns a new default grid from a fresh TileSheet for pages 01, 02, 03 and 07, not the grids
	 * that loadParamSets loaded. Page 05 and any other itemIndex get null.
	 */
	@Override
	public Object[][][] getLimits() {
		switch (itemIndex) {
			case 1: return new TileSheet().getGrid();
			case 2: return new TileSheet().getAltGrid();
			case 3: return new TileSheet().getThirdGrid();
			case 7: return new TileSheet().getFourthGrid();
			default: return null;
		}
	}

	/**
	 * Starts a SettingsSaverThread for this fragment and returns at once without waiting for it.
	 */
	@Override
	public void onRefresh () {
		SettingsSaverThread sendThread = new SettingsSaverThread(this);
		sendThread.start();
	}

	/*
	 * Called from the OnCheckedChangeListeners of the radio groups
	 */
	public void onRadioChecked(RadioGroup group, int checkedId) {
		// A check in one group clears the other two. groupChecking is raised around the clears so
		// the events they trigger skip this block. A clear also reports -1, which the checkedId
		// test rejects.
		if ((group != null) && (checkedId > -1) && !groupChecking) {
			if (group == radioGroup1) {
				groupChecking = true;
				radioGroup2.clearCheck();
				radioGroup3.clearCheck();
				groupChecking = false;
			} else if (group == radioGroup2) {
				groupChecking = true;
				radioGroup1.clearCheck();
				radioGroup3.clearCheck();
				groupChecking = false;
			} else if (group == radioGroup3) {
				groupChecking = true;
				radioGroup1.clearCheck();
				radioGroup2.clearCheck();
				groupChecking = false;
			}
		}
		// Only the five page ids change selectedParamId, and -1 or any other id leaves it
		// unchanged. The new page takes effect when handleFrame handles the next reply.
		switch (checkedId) {
			case R.id.buttonParam01: {
				selectedParamId = R.id.buttonParam01;
				break;
			}
			case R.id.buttonParam02: {
				selectedParamId = R.id.buttonParam02;
				break;
			}
			case R.id.buttonParam03: {
				selectedParamId = R.id.buttonParam03;
				break;
			}
			case R.id.buttonParam05: {
				selectedParamId = R.id.buttonParam05;
				break;
			}
			case R.id.buttonParam07: {
				selectedParamId = R.id.buttonParam07;
				break;
			}
			default: break;
		}
	}
}
