/*
 * Polls an engine unit for five groups of live readings (01, 02, 03, 05 and 07), decodes each hex
 * reply into list rows, and lets the user switch groups and send control commands from a menu.
 * Setup in onCreateView runs loadDecodeTables, which reads and decodes the index lists from
 * ecuParams.xml. It then runs clearSelection, which builds a view array and adapter per group, and
 * then loadParamFile, which loads the tolerance tables. Every reply enters handleReply, which
 * strips the framing and dispatches on the reply prefix. handleResponse15 then decodes the group
 * on screen, sends a pending control command first, and moves to the group of the checked radio
 * button, keeping itemIndex, selectedIndex, params and limits in step. Group 1 readings are also
 * kept in values with a timestamp and handed to FloatArrayUtil one reply later.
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

public class ParamsFragment15 extends FragmentParams {

	/**
	 * One radio button per group; onResume re-checks the one whose id equals currentButtonId, and
	 * those ids are what onRadioChecked stores when the user picks a group.
	 */
	RadioButton button01;
	RadioButton button02;
	RadioButton button03;
	RadioButton button05;
	RadioButton button07;

	/**
	 * The up pair is enabled only while the top row of group buttons is hidden, and the down pair
	 * only while the bottom row is hidden; updateScrollButtons applies both rules from scrollMask.
	 */
	Button scrollUpLeftButton;
	Button scrollDownLeftButton;
	Button scrollUpRightButton;
	Button scrollDownRightButton;

	/**
	 * Styled like the group buttons but handled by ShowSelectorClickListener; it belongs to none
	 * of the three radio groups, so onRadioChecked never sees it.
	 */
	RadioButton paymentButton;

	/**
	 * Three rows of group buttons that onRadioChecked turns into one exclusive set; which rows are
	 * visible is decided by the bits of scrollMask.
	 */
	RadioGroup radioGroup1;
	RadioGroup radioGroup2;
	RadioGroup radioGroup3;

	/**
	 * Parameter indices shown for each group, filled by clearSelection; each value is both a slot
	 * in the matching paramViews array and the case label picked in the matching decodeGroup
	 * method.
	 */
	int[] group1Indices;
	int[] group2Indices;
	int[] group3Indices;
	int[] group5Indices;
	int[] group7Indices;

	/**
	 * Decoded sensor lists for each group, handed with the indices to createParams; only the group
	 * 1 list also goes to sendParamRequests.
	 */
	int[] ids1;
	int[] ids2;
	int[] ids3;
	int[] ids5;
	int[] ids7;

	/**
	 * Filled by loadParams from the B17o entries of the selected unit, then replaced by
	 * loadDecodeTables after a successful decode; any that stays null makes every error slot 50.
	 */
	int[] rawParams01 = null;
	int[] rawParams02 = null;
	int[] rawParams03 = null;
	int[] rawParams05 = null;
	int[] rawParams07 = null;

	/**
	 * Filled from the B17s entries in the same way; getParamNames treats each entry of rawParams01
	 * as an index into rawSensors01.
	 */
	int[] rawSensors01 = null;
	int[] rawSensors02 = null;
	int[] rawSensors03 = null;
	int[] rawSensors05 = null;
	int[] rawSensors07 = null;

	/**
	 * Tolerance tables set by loadParamFile, with paramTable1 from values, 2 from ranges, 3 from
	 * limits and 7 from steps. Group 5 has none, and parseScanStatus reads the bounds in
	 * paramTable1[6][3] at minSlot and maxSlot.
	 */
	Object[][][] paramTable1;
	Object[][][] paramTable2;
	Object[][][] paramTable3;
	Object[][][] paramTable7;

	/**
	 * A read request is requestPrefix plus one suffix chosen by selectedIndex. The order is not
	 * numeric: index 3 is "07" and index 4 is "05", so selectedIndex 4 sends "220005".
	 */
	public String requestPrefix = "2200";
	public String[] requestSuffixes = { "01", "02", "03", "07", "05" };

	/**
	 * Copied into readPrefix by onCreateView; the 7F2F branch of handleReply builds its fallback
	 * command from that prefix.
	 */
	public String ioControlPrefix = "2F00";

	/**
	 * Index into requestSuffixes for the next poll, which differs from itemIndex: group 1 maps to
	 * 0, 2 to 1, 3 to 2, 7 to 3 and 5 to 4.
	 */
	int selectedIndex = 0;

	/**
	 * Sized to the largest index of the group plus one, so any index in the group list addresses
	 * its view directly; handleResponse15 points params at one of these arrays.
	 */
	DataSeries[] paramViews1;
	DataSeries[] paramViews2;
	DataSeries[] paramViews3;
	DataSeries[] paramViews5;
	DataSeries[] paramViews7;

	/**
	 * One adapter per group, built once in clearSelection; switching groups swaps the adapter with
	 * setListAdapter instead of rebuilding the rows.
	 */
	ParamAdapter adapter1;
	ParamAdapter adapter2;
	ParamAdapter adapter3;
	ParamAdapter adapter5;
	ParamAdapter adapter7;

	/**
	 * Row lists returned by createParams; each backs the adapter of the same number.
	 */
	ArrayList<DataSeries> views1;
	ArrayList<DataSeries> views2;
	ArrayList<DataSeries> views3;
	ArrayList<DataSeries> views5;
	ArrayList<DataSeries> views7;

	/**
	 * Set by handleReply to the full length of a single-frame reply, or to the declared length of
	 * a multi-frame reply, or to 0 when that reply is shorter than declared. The prefix checks
	 * require it above 4 (above 3 for 6F00).
	 */
	int responseLength = 0;

	/**
	 * Load the encoded parameter lists of the given unit from ecuParams.xml
	 */
	private void loadParams(int unit) {
		DocumentBuilderFactory dbFactory;
		DocumentBuilder dBuilder;
		Document doc;
		NodeList nList;
		Node nNode;
		NodeList proplist;

		String configFile;

		// The file is read again on every call. Main.ecuSelection() decides where it lives.
		configFile = Main.ecuSelection() + "/Data/ecuParams.xml";

		// The file is parsed with the standard DOM parser. Each ecu element whose id attribute
		// equals the unit number as a decimal string is read, so unit 15 matches id "15". Several
		// matching elements are all read in document order.
		try {
			dbFactory = DocumentBuilderFactory.newInstance();
			dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(new File(configFile));
			nList = doc.getElementsByTagName("ecu");
			for (int i = 0; i < nList.getLength(); i++) {

				nNode = nList.item(i);
				// Nodes without attributes are skipped before their id is read.
				if (nNode.getAttributes() == null)
					continue;
				String res = nNode.getAttributes().getNamedItem("id")
						.getNodeValue();
				if (res.equals(String.valueOf(unit))) {
					proplist = nNode.getChildNodes();
					for (int j = 0; j < proplist.getLength(); j++) {
						nNode = proplist.item(j);
						// Child nodes of any other name are skipped, which also passes over the
						// whitespace text between elements.
						if (!nNode.getNodeName().equals("params"))
							continue;
						if (nNode.getAttributes() == null)
							continue;
						res = nNode.getAttributes().getNamedItem("name")
								.getNodeValue();
						// Each name fills one field: B17s names go to the sensor lists and B17o
						// names to the parameter lists. Unknown names are ignored, and a name that
						// appears twice keeps the list parsed last.
						switch (res) {
						case "B17s01":
							rawSensors01 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17s02":
							rawSensors02 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17s03":
							rawSensors03 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17s05":
							rawSensors05 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17s07":
							rawSensors07 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17o01":
							rawParams01 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17o02":
							rawParams02 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17o03":
							rawParams03 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17o05":
							rawParams05 = Main.parseIntList(nNode
									.getTextContent());
							break;
						case "B17o07":
							rawParams07 = Main.parseIntList(nNode
									.getTextContent());
							break;
						}
					}
				}
			}

		} catch (ParserConfigurationException | SAXException | IOException e) {
			// A failed read or parse marks all ten slots 50, the same code used for a missing
			// list; errorCodes must already be allocated, which loadDecodeTables does before
			// calling this method.
			for (int i = 0; i < errorCodes.length; i++)
				errorCodes[i] = 50;
			e.printStackTrace();
		}
	}

	// Work out the tolerance state from the engine speed and the status bit
	private void parseScanStatus(String response) {

		// A reply under 110 characters cannot supply both fields, so the state falls to 4, the
		// same value used when the reading lies outside its bounds.
		if (response.length() < 110) {
			rangeIndex = 4;
			return;
		}

		boolean isMIL = false;
		try {
			// Bit 0 of the byte at position 54, the same bit that decodeGroup1 shows as parameter
			// 50.
			isMIL = (parseHexInt(response, 54, 1, false) & 1) != 0;
		} catch (IndexOutOfBoundsException e) {
			rangeIndex = 4;
			return;
		}

		float engRun = 0;
		try {
			// Read and scaled exactly as parameter 3 in decodeGroup1; a raw value of 3200 gives
			// 800.
			engRun = parseHexInt(response, 6, 2, false) * 25f / 100f;
		} catch (IndexOutOfBoundsException e) {
			rangeIndex = 4;
			return;
		}

		// Zero with the bit set matches no branch and leaves rangeIndex as it was. As an example,
		// a reading of 800 with the bit clear and bounds of 700 to 900 gives 3, bounds of 900 to
		// 1000 give 4, and a null bound skips the range check and gives 3.
		if (engRun == 0 && !isMIL)
			rangeIndex = 1;
		else if (engRun > 0 && isMIL)
			rangeIndex = 2;
		else if (engRun > 0 && !isMIL) {
			if (paramTable1[6][3][minSlot] != null
					&& paramTable1[6][3][maxSlot] != null
					&& (!(engRun >= (Float) paramTable1[6][3][minSlot] && engRun <= (Float) paramTable1[6][3][maxSlot])))
				rangeIndex = 4;
			else
				rangeIndex = 3;
		}
	}

	// Decode the parameter lists once; on a missing list every slot gets 50
	private void loadDecodeTables() {
		// Runs only while errorCodes is null; once the array exists, later calls do nothing, so
		// the XML is read and the lists decoded only on the first call.
		if (errorCodes == null) {
			errorCodes = new int[10];
			for (int i = 0; i < errorCodes.length; i++)
				errorCodes[i] = 0;
			loadParams(Main.selectedUnit);

			// Any list the XML did not supply marks all ten slots 50, and the test on slot 0 below
			// then skips every decode.
			if (rawParams01 == null || rawParams02 == null
					|| rawParams03 == null || rawParams05 == null
					|| rawParams07 == null || rawSensors01 == null
					|| rawSensors02 == null || rawSensors03 == null
					|| rawSensors05 == null || rawSensors07 == null)
				for (int i = 0; i < errorCodes.length; i++)
					errorCodes[i] = 50;

			// Slots 0 to 4 hold the results for the parameter lists 01, 02, 03, 05 and 07, and
			// slots 5 to 9 the sensor lists in the same order. Each list is passed to decArrayInt
			// with its own name, and only a zero result drops the list's final element. A non-zero
			// result stays in its slot while the later lists are still tried.
			if (errorCodes[0] == 0) {
				errorCodes[0] = decArrayInt(MainApp.getAppContext(),
						rawParams01, "B17o01");
				if (errorCodes[0] == 0)
					rawParams01 = dropLastElement(rawParams01);

				errorCodes[1] = decArrayInt(MainApp.getAppContext(),
						rawParams02, "B17o02");
				if (errorCodes[1] == 0)
					rawParams02 = dropLastElement(rawParams02);

				errorCodes[2] = decArrayInt(MainApp.getAppContext(),
						rawParams03, "B17o03");
				if (errorCodes[2] == 0)
					rawParams03 = dropLastElement(rawParams03);

				errorCodes[3] = decArrayInt(MainApp.getAppContext(),
						rawParams05, "B17o05");
				if (errorCodes[3] == 0)
					rawParams05 = dropLastElement(rawParams05);

				errorCodes[4] = decArrayInt(MainApp.getAppContext(),
						rawParams07, "B17o07");
				if (errorCodes[4] == 0)
					rawParams07 = dropLastElement(rawParams07);

				errorCodes[5] = decArrayInt(MainApp.getAppContext(),
						rawSensors01, "B17s01");
				if (errorCodes[5] == 0)
					rawSensors01 = dropLastElement(rawSensors01);

				errorCodes[6] = decArrayInt(MainApp.getAppContext(),
						rawSensors02, "B17s02");
				if (errorCodes[6] == 0)
					rawSensors02 = dropLastElement(rawSensors02);

				errorCodes[7] = decArrayInt(MainApp.getAppContext(),
						rawSensors03, "B17s03");
				if (errorCodes[7] == 0)
					rawSensors03 = dropLastElement(rawSensors03);

				errorCodes[8] = decArrayInt(MainApp.getAppContext(),
						rawSensors05, "B17s05");
				if (errorCodes[8] == 0)
					rawSensors05 = dropLastElement(rawSensors05);

				errorCodes[9] = decArrayInt(MainApp.getAppContext(),
						rawSensors07, "B17s07");
				if (errorCodes[9] == 0)
					rawSensors07 = dropLastElement(rawSensors07);
			}
		}
	}

	public void onScrollButtonClicked(int viewId) {
		// The left and right buttons of each pair behave the same; down shifts the mask right and
		// up shifts it left.
		switch (viewId) {
		case R.id.buttonScrollDownL:
		case R.id.buttonScrollDownR:
			scrollParams(false);
			break;
		case R.id.buttonScrollUpL:
		case R.id.buttonScrollUpR:
			scrollParams(true);
			break;
		}
	}

	public void scrollParams(boolean direction) {
		// The mask is rebuilt from what is actually visible, with row 1 as 4, row 2 as 2 and row 3
		// as 1. For example, rows 1 and 2 visible give 6; down makes it 3 (rows 2 and 3) and up
		// from 3 returns it to 6.
		int scrollMaskLocal = 0;
		if (radioGroup1.getVisibility() == View.VISIBLE)
			scrollMaskLocal = 4;
		if (radioGroup2.getVisibility() == View.VISIBLE)
			scrollMaskLocal += 2;
		if (radioGroup3.getVisibility() == View.VISIBLE)
			scrollMaskLocal += 1;

		if (direction)
			scrollMaskLocal = scrollMaskLocal << 1;
		else
			scrollMaskLocal = scrollMaskLocal >> 1;

		// The new mask is stored in the static field and applied at once; only enabled buttons
		// reach here, so from 6 the only move is down and from 3 the only move is up.
		scrollMask = scrollMaskLocal;
		updateScrollButtons();
	}

	/**
	 * Static, so the visible rows survive recreation of the fragment; the default 6 shows rows 1
	 * and 2.
	 */
	static int scrollMask = 6;

	/**
	 * Static choice of the user; the switch to that group takes place in handleResponse15 after
	 * the next decoded reply, not when the button is pressed.
	 */
	static int currentButtonId = R.id.buttonParam01;

	/**
	 * Set while onRadioChecked clears the other groups, so the listener calls that clearing causes
	 * do not clear groups in turn.
	 */
	static boolean updatingRadios = false;

	/**
	 * Update the availability of scroll buttons depends on current visibility
	 * mask scrollMask
	 */
	public void updateScrollButtons() {

		// Only the three low bits are read; a mask of 7 shows all rows and disables both pairs,
		// and a mask with none of them set hides every row.
		radioGroup1.setVisibility((scrollMask & 4) != 0 ? View.VISIBLE
				: View.GONE);
		radioGroup2.setVisibility((scrollMask & 2) != 0 ? View.VISIBLE
				: View.GONE);
		radioGroup3.setVisibility((scrollMask & 1) != 0 ? View.VISIBLE
				: View.GONE);

		scrollUpLeftButton.setEnabled((scrollMask & 4) == 0);
		scrollUpRightButton.setEnabled((scrollMask & 4) == 0);

		scrollDownLeftButton.setEnabled((scrollMask & 1) == 0);
		scrollDownRightButton.setEnabled((scrollMask & 1) == 0);

	}

	@Override
	public void handleReply(String str) {
		// The first reply after the parameter set changes rebuilds all views and adapters before
		// anything is decoded.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}

		String purged = null;
		boolean errInterrupt = false;
		int expectedLength;
		// A colon marks a multi-frame reply. After normalizeFrame, the first character is dropped
		// and the next two hex digits give a byte count, which is doubled into a character count;
		// a header of "3C" means 60 bytes, or 120 characters expected.
		if (str.contains(":")) {
			// Multi-frame reply: the header holds the byte count
			purged = Main.normalizeFrame(str);
			purged = purged.substring(1);

			int lineCount = "0123456789ABCDEF".indexOf(purged.charAt(0)) * 16
					+ "0123456789ABCDEF".indexOf(purged.charAt(1));
			expectedLength = lineCount * 2;

			// The count may or may not be followed by a space, so two or three characters are
			// skipped to reach the data.
			purged = purged.substring(purged.charAt(2) == ' ' ? 3 : 2);
		} else {
			// A single-frame CAN ERROR reply is only reported; the method returns without sending
			// the next request.
			if (str.contains("CAN ERROR")) {
				sender.onStatus(R.string.error_can);
				return;
			}
			purged = str;
			expectedLength = -1;
		}
		// Spaces are removed so that the offsets used by the decoders count hex characters without
		// gaps.
		purged = purged.replace(" ", "");

		// purged itself is not cut, so characters past the declared length stay in it; a
		// multi-frame reply shorter than declared gets length 0, matches no prefix and simply
		// leads to the next poll.
		if (expectedLength < 0) {
			responseLength = purged.length();
		} else {
			if (purged.length() < expectedLength)
				responseLength = 0;
			else
				responseLength = expectedLength;
		}

		// 6200 is the positive reply to the 22 read request, following the usual 0x40 offset of
		// diagnostic replies. Cutting two characters leaves "00" plus the group, so "62000105"
		// becomes "000105" and handleResponse15 sees "0001".
		if (responseLength > 4
				&& purged.substring(0, 4).equals("6200")) {

			if (Main.connectionState2 == 15) {
				purged = purged.substring(2);
				errInterrupt = !handleResponse15(purged);
			}

		} else if (responseLength > 4
				&& purged.substring(0, 4).equals("7F22")) {

			if (Main.connectionState2 == 15) {
				errInterrupt = !handleResponse15(purged);
			}
		} else if ((responseLength > 3)
				&& purged.substring(0, 4).equals("6F00")) {

			// 6F is the positive reply to the 2F control command. The pending command is cleared
			// first so that handleResponse15 stops resending it, and the rest of the reply goes to
			// handleResponse.
			pendingCommand = "";

			if (Main.connectionState2 == 15) {
				handleResponse(purged.substring(2));
			}

		} else if ((responseLength > 4)
				&& purged.substring(0, 4).equals("7F2F")) {

			// A negative reply to the control command removes the progress dialog from its parent
			// if it is still attached.
			View loadingView = getActivity().findViewById(R.id.im_dialog_layout);
			if (loadingView != null) {
				((ViewGroup) loadingView.getParent()).removeView(loadingView);
			}

			// With readPrefix "2F00", a pending "2F000A03" is not the fallback, so it becomes
			// "2F000A00" and is sent after the next decode. If that fallback is refused as well,
			// the menu item found from "0A" is unchecked and disabled, and nothing is left
			// pending.
			if (pendingCommand.equals(readPrefix
					+ pendingCommand.substring(4, 6) + "00")) {
				int index = findItemIndex(pendingCommand.substring(
						pendingCommand.length() - 4,
						pendingCommand.length() - 2));
				imMenu.setChecked(index, false);
				imMenu.setItemEnabled(index, false);
				pendingCommand = "";
			} else {
				pendingCommand = readPrefix + pendingCommand.substring(4, 6)
						+ "00";
			}

			Toast.makeText(getActivity().getBaseContext(), R.string.error_im,
					Toast.LENGTH_SHORT).show();

		}

		// errInterrupt is true when handleResponse15 has already sent a request itself, so that no
		// second one goes out; in every other case, unknown replies included, the poll of
		// selectedIndex continues.
		if (!errInterrupt && Main.connectionState2 != 0)
			sender.onData(requestPrefix + requestSuffixes[selectedIndex]);

	}

	/**
	 * Handles replies that handleReply has already found to be longer than four characters,
	 * dispatching on the group tag "0001" to "0007" or on "7F22". Returns false when it has sent
	 * the next request itself, and true when the caller should poll selectedIndex. A reply for the
	 * group on screen is decoded. A reply for another group only sets selectedIndex back to the
	 * group on screen.
	 */
	public boolean handleResponse15(String purged) {

		if (purged.substring(0, 4).equals("0001")) {
			// The tolerance state is taken from every group 1 reply, including those polled while
			// another group is on screen.
			if (Main.onTolerances)
				parseScanStatus(purged);
			if (itemIndex == 1) {
				// limits is set again on each decode, so tables that loadParamFile loaded after
				// clearSelection still take effect here.
				limits = paramTable1;
				decodeGroup1(purged);
				adapter1.refresh();
				// A pending control command goes before both the group switch and the normal poll.
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					return false;
				}

				// If the user picked another group, the view array, adapter, title, itemIndex,
				// limits and selectedIndex all move to it and it is requested at once. Group 1
				// itself has no case here, so staying on group 1 ends in true and a new poll of
				// 01.
				switch (currentButtonId) {
				case R.id.buttonParam02:
					params = paramViews2;
					setListAdapter(adapter2);
					updateFontMenuTitle();
					itemIndex = 2;
					limits = paramTable2;
					selectedIndex = 1;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam03:
					params = paramViews3;
					setListAdapter(adapter3);
					updateFontMenuTitle();
					itemIndex = 3;
					limits = paramTable3;
					selectedIndex = 2;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				// Group 5 has no tolerance table, so limits keeps the table of the group shown
				// before.
				case R.id.buttonParam05:
					params = paramViews5;
					setListAdapter(adapter5);
					updateFontMenuTitle();
					itemIndex = 5;
					selectedIndex = 4;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam07:
					params = paramViews7;
					setListAdapter(adapter7);
					updateFontMenuTitle();
					itemIndex = 7;
					limits = paramTable7;
					selectedIndex = 3;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				}
			} else {
				// A group 1 reply while another group is shown comes from the tolerance poll;
				// selectedIndex returns to the group on screen so that group is requested next.
				if (itemIndex == 2)
					selectedIndex = 1;
				else if (itemIndex == 3)
					selectedIndex = 2;
				else if (itemIndex == 5)
					selectedIndex = 4;
				else if (itemIndex == 7)
					selectedIndex = 3;
			}
		}

		// Same pattern as group 1, with group 2 decoded only while itemIndex is 2.
		if (purged.substring(0, 4).equals("0002")) {
			if (itemIndex == 2) {
				limits = paramTable2;
				decodeGroup2(purged);
				adapter2.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					return false;
				}

				switch (currentButtonId) {
				case R.id.buttonParam01:
					params = paramViews1;
					setListAdapter(adapter1);
					updateFontMenuTitle();
					itemIndex = 1;
					limits = paramTable1;
					selectedIndex = 0;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam03:
					params = paramViews3;
					setListAdapter(adapter3);
					updateFontMenuTitle();
					itemIndex = 3;
					limits = paramTable3;
					selectedIndex = 2;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam05:
					params = paramViews5;
					setListAdapter(adapter5);
					updateFontMenuTitle();
					itemIndex = 5;
					selectedIndex = 4;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam07:
					params = paramViews7;
					setListAdapter(adapter7);
					updateFontMenuTitle();
					itemIndex = 7;
					limits = paramTable7;
					selectedIndex = 3;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam02:
					// Staying on group 2 with tolerances on requests group 1 next, so
					// parseScanStatus gets fresh data; that reply sets selectedIndex back to 1,
					// and the polls alternate between 02 and 01.
					if (Main.onTolerances) {
						selectedIndex = 0;
						sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
						return false;
					}
					break;
				}
			} else if (itemIndex == 1)
				selectedIndex = 0;
			else if (itemIndex == 3)
				selectedIndex = 2;
			else if (itemIndex == 5)
				selectedIndex = 4;
			else if (itemIndex == 7)
				selectedIndex = 3;
		}

		// Same pattern for group 3, with the same alternation with group 1 while tolerances are
		// on.
		if (purged.substring(0, 4).equals("0003")) {
			if (itemIndex == 3) {
				limits = paramTable3;
				decodeGroup3(purged);
				adapter3.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					return false;
				}

				switch (currentButtonId) {
				case R.id.buttonParam01:
					params = paramViews1;
					setListAdapter(adapter1);
					updateFontMenuTitle();
					itemIndex = 1;
					limits = paramTable1;
					selectedIndex = 0;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam02:
					params = paramViews2;
					setListAdapter(adapter2);
					updateFontMenuTitle();
					itemIndex = 2;
					limits = paramTable2;
					selectedIndex = 1;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam05:
					params = paramViews5;
					setListAdapter(adapter5);
					updateFontMenuTitle();
					itemIndex = 5;
					selectedIndex = 4;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam07:
					params = paramViews7;
					setListAdapter(adapter7);
					updateFontMenuTitle();
					itemIndex = 7;
					limits = paramTable7;
					selectedIndex = 3;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam03:
					// Staying on group 3 with tolerances on polls group 1 next; without tolerances
					// the switch ends and the method returns true.
					if (Main.onTolerances) {
						selectedIndex = 0;
						sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
						return false;
					}
					break;
				}
			} else if (itemIndex == 1)
				selectedIndex = 0;
			else if (itemIndex == 2)
				selectedIndex = 1;
			else if (itemIndex == 5)
				selectedIndex = 4;
			else if (itemIndex == 7)
				selectedIndex = 3;
		}

		// Group 5 has no case for staying on the same group, so it is polled again through the
		// true return and never alternates with group 1.
		if (purged.substring(0, 4).equals("0005")) {
			if (itemIndex == 5) {
				// no limits
				decodeGroup5(purged);
				adapter5.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					return false;
				}

				switch (currentButtonId) {
				case R.id.buttonParam01:
					params = paramViews1;
					setListAdapter(adapter1);
					updateFontMenuTitle();
					itemIndex = 1;
					limits = paramTable1;
					selectedIndex = 0;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam02:
					params = paramViews2;
					setListAdapter(adapter2);
					updateFontMenuTitle();
					itemIndex = 2;
					limits = paramTable2;
					selectedIndex = 1;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam03:
					params = paramViews3;
					setListAdapter(adapter3);
					updateFontMenuTitle();
					itemIndex = 3;
					selectedIndex = 2;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam07:
					params = paramViews7;
					setListAdapter(adapter7);
					updateFontMenuTitle();
					itemIndex = 7;
					limits = paramTable7;
					selectedIndex = 3;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				}
			} else if (itemIndex == 1)
				selectedIndex = 0;
			else if (itemIndex == 2)
				selectedIndex = 1;
			else if (itemIndex == 3)
				selectedIndex = 2;
			else if (itemIndex == 7)
				selectedIndex = 3;
		}

		// Same pattern for group 7; its own case is the last in the switch, so without tolerances
		// control leaves the switch and reaches return true.
		if (purged.substring(0, 4).equals("0007")) {
			if (itemIndex == 7) {
				limits = paramTable7;
				decodeGroup7(purged);
				adapter7.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					return false;
				}

				switch (currentButtonId) {
				case R.id.buttonParam01:
					params = paramViews1;
					setListAdapter(adapter1);
					updateFontMenuTitle();
					itemIndex = 1;
					limits = paramTable1;
					selectedIndex = 0;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam02:
					params = paramViews2;
					setListAdapter(adapter2);
					updateFontMenuTitle();
					itemIndex = 2;
					limits = paramTable2;
					selectedIndex = 1;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam03:
					params = paramViews3;
					setListAdapter(adapter3);
					updateFontMenuTitle();
					itemIndex = 3;
					limits = paramTable3;
					selectedIndex = 2;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam05:
					params = paramViews5;
					setListAdapter(adapter5);
					updateFontMenuTitle();
					itemIndex = 5;
					selectedIndex = 4;
					sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
					return false;
				case R.id.buttonParam07:
					if (Main.onTolerances) {
						selectedIndex = 0;
						sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
						return false;
					}
				}
			} else if (itemIndex == 1)
				selectedIndex = 0;
			else if (itemIndex == 2)
				selectedIndex = 1;
			else if (itemIndex == 3)
				selectedIndex = 2;
			else if (itemIndex == 5)
				selectedIndex = 4;
		}

		// After a refused read, a pending command is sent first. Otherwise the chosen group is
		// requested again, and the adapter is replaced only when the group changes, so a refused
		// poll of the same group keeps the list as it is.
		if (purged.substring(0, 4).equals("7F22")) {
			if (pendingCommand.length() != 0) {
				sender.onData(pendingCommand);
				return false;
			}

			switch (currentButtonId) {
			case R.id.buttonParam01:
				if (itemIndex != 1) {
					params = paramViews1;
					setListAdapter(adapter1);
				}
				updateFontMenuTitle();
				itemIndex = 1;
				limits = paramTable1;
				selectedIndex = 0;
				sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
				return false;

			case R.id.buttonParam02:
				if (itemIndex != 2) {
					params = paramViews2;
					setListAdapter(adapter2);
				}
				updateFontMenuTitle();
				itemIndex = 2;
				limits = paramTable2;
				selectedIndex = 1;
				sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
				return false;

			case R.id.buttonParam03:
				if (itemIndex != 3) {
					params = paramViews3;
					setListAdapter(adapter3);
				}
				updateFontMenuTitle();
				itemIndex = 3;
				limits = paramTable3;
				selectedIndex = 2;
				sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
				return false;

			case R.id.buttonParam05:
				if (itemIndex != 5) {
					params = paramViews5;
					setListAdapter(adapter5);
				}
				updateFontMenuTitle();
				itemIndex = 5;
				selectedIndex = 4;
				sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
				return false;

			case R.id.buttonParam07:
				if (itemIndex != 7) {
					params = paramViews7;
					setListAdapter(adapter7);
				}
				updateFontMenuTitle();
				itemIndex = 7;
				limits = paramTable7;
				selectedIndex = 3;
				sender.onData(requestPrefix + requestSuffixes[selectedIndex]);
				return false;
			}
		}

		// Nothing was sent here; handleReply will poll requestSuffixes[selectedIndex].
		return true;

	}

	@Override
	public void clearSelection() {
		// While checkErrors fails, no views or adapters are built and the previous ones stay.
		if (!checkErrors())
			return;

		super.clearSelection();
		// A new store drops whatever selection was made before.
		paramSet = new SelectedParamsStore();

		// Group 1
		values = new float[maxOf(rawParams01) + 2];
		// The values array above has one slot per index up to the largest in rawParams01, plus a
		// last slot that decodeGroup1 uses for the timestamp; a largest index of 67 gives 69 slots
		// with the time in slot 68. Only group 1 goes through mapParamIndices; the other groups
		// use their lists as they are.
		group1Indices = mapParamIndices(rawParams01);
		ids1 = rawSensors01;

		// Group 2
		group2Indices = rawParams02;
		ids2 = rawSensors02;

		// Group 3
		group3Indices = rawParams03;
		ids3 = rawSensors03;

		// Group 5
		group5Indices = rawParams05;
		ids5 = rawSensors05;

		// Group 7
		group7Indices = rawParams07;
		ids7 = rawSensors07;

		// Only the group 1 selection is sent through sendParamRequests.
		sendParamRequests(group1Indices, ids1);

		// Prepare views
		paramViews1 = new DataSeries[maxOf(group1Indices) + 1];
		views1 = createParams(group1Indices, ids1, paramViews1);
		adapter1 = new ParamAdapter(getActivity(), views1);

		paramViews2 = new DataSeries[maxOf(group2Indices) + 1];
		views2 = createParams(group2Indices, ids2, paramViews2);
		adapter2 = new ParamAdapter(getActivity(), views2);

		paramViews3 = new DataSeries[maxOf(group3Indices) + 1];
		views3 = createParams(group3Indices, ids3, paramViews3);
		adapter3 = new ParamAdapter(getActivity(), views3);

		paramViews5 = new DataSeries[maxOf(group5Indices) + 1];
		views5 = createParams(group5Indices, ids5, paramViews5);
		adapter5 = new ParamAdapter(getActivity(), views5);

		paramViews7 = new DataSeries[maxOf(group7Indices) + 1];
		views7 = createParams(group7Indices, ids7, paramViews7);
		adapter7 = new ParamAdapter(getActivity(), views7);

		// Shows the group of the chosen button without sending a request; the group 5 case leaves
		// limits unchanged.
		switch (currentButtonId) {
		case R.id.buttonParam01:
			params = paramViews1;
			setListAdapter(adapter1);
			updateFontMenuTitle();
			itemIndex = 1;
			limits = paramTable1;
			break;
		case R.id.buttonParam02:
			params = paramViews2;
			setListAdapter(adapter2);
			updateFontMenuTitle();
			itemIndex = 2;
			limits = paramTable2;
			break;
		case R.id.buttonParam03:
			params = paramViews3;
			setListAdapter(adapter3);
			updateFontMenuTitle();
			itemIndex = 3;
			limits = paramTable3;
			break;
		case R.id.buttonParam05:
			params = paramViews5;
			setListAdapter(adapter5);
			updateFontMenuTitle();
			itemIndex = 5;
			break;
		case R.id.buttonParam07:
			params = paramViews7;
			setListAdapter(adapter7);
			updateFontMenuTitle();
			itemIndex = 7;
			limits = paramTable7;
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Restore radio buttons
		switch (currentButtonId) {
		// Both indices are restored from the static currentButtonId, using the same mapping that
		// handleResponse15 uses, so the first request asks for the group on screen.
		case R.id.buttonParam01:
			button01.setChecked(true);
			selectedIndex = 0;
			itemIndex = 1;
			break;
		case R.id.buttonParam02:
			button02.setChecked(true);
			selectedIndex = 1;
			itemIndex = 2;
			break;
		case R.id.buttonParam03:
			button03.setChecked(true);
			selectedIndex = 2;
			itemIndex = 3;
			break;
		case R.id.buttonParam05:
			button05.setChecked(true);
			selectedIndex = 4;
			itemIndex = 5;
			break;
		case R.id.buttonParam07:
			button07.setChecked(true);
			selectedIndex = 3;
			itemIndex = 7;
			break;
		}

		// This request starts the polling loop that handleReply then keeps going; when checkErrors
		// fails an empty string is sent instead.
		updateScrollButtons();
		sender.onData(checkErrors() ? (requestPrefix + requestSuffixes[selectedIndex])
				: "");

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Attach the result receiver
		try {
			// The activity must implement ParamEventListener, since every request and status goes
			// through sender; otherwise the cast fails with a message naming the activity.
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement onParamEventListener");
		}

		// The superclass call comes after sender is set, so anything it triggers can already use
		// sender.
		super.onActivityCreated(savedInstanceState);

		View listView = getActivity().findViewById(android.R.id.list);
		// The long-click listener is attached only when the list view exists and is visible.
		if (listView != null && listView.getVisibility() == View.VISIBLE) {
			this.getListView().setOnItemLongClickListener(new ListItemLongClickListener(this));
		}

	}

	@Override
	public Object[][][] getLimits() {
		// Returns fresh default tables, not those loaded by loadParamFile: values for group 1,
		// ranges for 2, limits for 3, steps for 7, and null for group 5 or any other index.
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
		return null;
	}

	@Override
	public void onRefresh() {
		// Saving runs on its own thread rather than on the UI thread.
		new SettingsSaveThread2(this).start();
	}

	public void loadParamFile() {
		// Load parameter limits from file
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");

		// The file holds one serialized ParameterDefaults object. Any other object
		// type leaves the tables as they were.
		if (file.exists()) {
			// Reads one object from the file; the stream is closed here, and the file stream also
			// by try-with-resources when reading fails.
			try (FileInputStream fis = new FileInputStream(file)) {
				ObjectInputStream ois = new ObjectInputStream(fis);
				Object obj = ois.readObject();
				if (obj instanceof ParameterDefaults) {
					ParameterDefaults d = (ParameterDefaults) obj;
					paramTable1 = d.getValues();
					paramTable2 = d.getRanges();
					paramTable3 = d.getLimits();
					paramTable7 = d.getSteps();
				}
				ois.close();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			// The tables are not cleared before reading, so this catches a first read that left
			// any of them null. Defaults are then loaded and written back as one
			// ParameterDefaults, and the next start reads them from the file.
			if (paramTable1 == null || paramTable2 == null
					|| paramTable3 == null || paramTable7 == null) {
				loadDefaultParams();

				// Write default in case it's not available
				try (FileOutputStream fos = new FileOutputStream(file)) {
					// The four tables are stored in a single object in the same value, range,
					// limit and step order that the read path expects.
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					ParameterDefaults d = new ParameterDefaults();
					d.setValues(paramTable1);
					d.setRanges(paramTable2);
					d.setLimits(paramTable3);
					d.setSteps(paramTable7);
					oos.writeObject(d);
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			// When no file exists, defaults are used but no file is written.
			loadDefaultParams();
		}

	}

	public void loadDefaultParams() {
		// Four separate default instances, one per table.
		paramTable1 = new ParameterDefaults().getValues();
		paramTable2 = new ParameterDefaults().getRanges();
		paramTable3 = new ParameterDefaults().getLimits();
		paramTable7 = new ParameterDefaults().getSteps();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without a container no view is built and none of the fields below are set.
		if (container == null) {
			return null;
		}

		// The 7F2F branch of handleReply builds its fallback command from readPrefix.
		readPrefix = ioControlPrefix;

		rootView = inflater.inflate(R.layout.params_m75, container, false);

		radioGroup1 = (RadioGroup) rootView
				.findViewById(R.id.radioGroupParams1);
		radioGroup2 = (RadioGroup) rootView
				.findViewById(R.id.radioGroupParams2);
		radioGroup3 = (RadioGroup) rootView
				.findViewById(R.id.radioGroupParams3);

		// Each group button is looked up by the same id that onRadioChecked and currentButtonId
		// use.
		button01 = (RadioButton) rootView.findViewById(R.id.buttonParam01);
		button01.setBackgroundResource(Main.buttonBackground);

		button02 = (RadioButton) rootView.findViewById(R.id.buttonParam02);
		button02.setBackgroundResource(Main.buttonBackground);

		button03 = (RadioButton) rootView.findViewById(R.id.buttonParam03);
		button03.setBackgroundResource(Main.buttonBackground);

		button05 = (RadioButton) rootView.findViewById(R.id.buttonParam05);
		button05.setBackgroundResource(Main.buttonBackground);

		button07 = (RadioButton) rootView.findViewById(R.id.buttonParam07);
		button07.setBackgroundResource(Main.buttonBackground);

		// Each scroll button gets a click listener and a touch listener of its own class, all
		// holding this fragment.
		scrollUpLeftButton = (Button) rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton.setOnClickListener(new ScrollUpClickListener2(this));
		scrollUpLeftButton.setOnTouchListener(new TouchEventListener(this));

		scrollDownLeftButton = (Button) rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownClickListener2(this));
		scrollDownLeftButton.setOnTouchListener(new PanelTouchListener(this));

		scrollUpRightButton = (Button) rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener(this));
		scrollUpRightButton.setOnTouchListener(new GestureTouchListener3(this));

		scrollDownRightButton = (Button) rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownRightClickListener(this));
		scrollDownRightButton.setOnTouchListener(new TouchForwardListener6(this));

		// Needs the three radio groups and all four scroll buttons already assigned, and applies
		// the static mask left from before.
		updateScrollButtons();

		paymentButton = (RadioButton) rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new ShowSelectorClickListener(this));

		// The control menu calls back into this fragment; its items come from the m74_im_menu
		// resource.
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.m74_im_menu);

		// The order matters: clearSelection builds views from the decoded lists, and loadParamFile
		// fills the tolerance tables that later decodes use through limits.
		loadDecodeTables();
		clearSelection();
		loadParamFile();

		// Listeners are attached after setup, so the buttons checked in onResume pass through
		// onRadioChecked.
		radioGroup1.setOnCheckedChangeListener(new ModeRadioListener(this));
		radioGroup2.setOnCheckedChangeListener(new RadioCheckListener(this));
		radioGroup3.setOnCheckedChangeListener(new RadioChangeListener(this));

		return rootView;
	}

	public void onRadioChecked(RadioGroup group, int checkedId) {

		// Clearing another group calls its listener with checkedId -1. The guard and the -1 filter
		// stop those calls from clearing again, so only a real user pick clears the other two
		// rows.
		if (group != null && checkedId > -1 && !updatingRadios) {
			if (group == radioGroup1) {
				updatingRadios = true;
				radioGroup2.clearCheck();
				radioGroup3.clearCheck();
				updatingRadios = false;
			} else if (group == radioGroup2) {
				updatingRadios = true;
				radioGroup1.clearCheck();
				radioGroup3.clearCheck();
				updatingRadios = false;
			} else if (group == radioGroup3) {
				updatingRadios = true;
				radioGroup1.clearCheck();
				radioGroup2.clearCheck();
				updatingRadios = false;
			}
		}

		// A cleared group sends -1, which matches no case and leaves currentButtonId unchanged.
		switch (checkedId) {
		case R.id.buttonParam01:
			currentButtonId = R.id.buttonParam01;
			break;
		case R.id.buttonParam02:
			currentButtonId = R.id.buttonParam02;
			break;
		case R.id.buttonParam03:
			currentButtonId = R.id.buttonParam03;
			break;
		case R.id.buttonParam05:
			currentButtonId = R.id.buttonParam05;
			break;
		case R.id.buttonParam07:
			currentButtonId = R.id.buttonParam07;
			break;
		}

	}

	@Override
	public String[] getParamNames() {
		// Each entry of rawParams01 indexes rawSensors01, whose value names a description key;
		// rawParams01 {0, 3} with rawSensors01 {12, 40, 7, 99} gives "param_12" and "param_99".
		int[] indices = rawParams01;
		int[] indices2 = rawSensors01;
		String[] names = null;
		ArrayList<String> list = new ArrayList<String>();
		for (int i : indices)
			list.add(DiagStrings.getDescription("param_" + indices2[i]));
		names = new String[list.size()];
		for (int i = 0; i < list.size(); i++)
			names[i] = list.get(i);
		return names;
	}

	@Override
	public void onParamsChanged() {
		// Resets the index of every shown row in all five groups to 0; the null checks skip groups
		// that clearSelection has not built yet.
		if (group1Indices != null && paramViews1 != null) {
			for (int i : group1Indices) {
				paramViews1[i].setIndex(0);
			}
		}
		if (group2Indices != null && paramViews2 != null) {
			for (int i : group2Indices) {
				paramViews2[i].setIndex(0);
			}
		}
		if (group3Indices != null && paramViews3 != null) {
			for (int i : group3Indices) {
				paramViews3[i].setIndex(0);
			}
		}
		if (group5Indices != null && paramViews5 != null) {
			for (int i : group5Indices) {
				paramViews5[i].setIndex(0);
			}
		}
		if (group7Indices != null && paramViews7 != null) {
			for (int i : group7Indices) {
				paramViews7[i].setIndex(0);
			}
		}
	}

	/**
	 * Decodes a group 1 reply into the rows on screen and into values for recording. Before
	 * decoding, the row from the previous reply is handed on: its timestamp first, then the values
	 * in group1Indices order. Readings are therefore recorded one reply late, and the first row is
	 * all zeros.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup1(String purged) {
		// Hand the previous values to the recorder, then start a new row
		int count = group1Indices.length + 1;
		float[] row = new float[count];
		row[0] = values[values.length - 1];
		for (int i = 0; i < count - 1; i++)
			row[i + 1] = values[group1Indices[i]];
		FloatArrayUtil.addFloats(row);
		// Every slot is zeroed before decoding, so a field the reply is too short for is recorded
		// as 0 while its row keeps the last text shown.
		for (int i = 0; i < values.length; i++)
			values[i] = 0.0f;
		// Seconds since Main.startTime, kept in the last slot for the next call to hand on.
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0f;

		// Each case reads its field at a fixed position and width, scales it, stores it in values,
		// shows it, and checks it against limits when tolerances are on; a field beyond the end of
		// the reply is skipped.
		for (int paramIndex : group1Indices) {
			switch (paramIndex) {
			case 0:
				try {
					int value = parseHexInt(purged, 2, 1, false);
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.valueOf(value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 1:
				try {
					float value = parseHexInt(purged, 3, 1, false) / 10f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 2:
				try {
					// A raw value of 200 gives 200 × 0.75 − 48 = 102.0.
					float value = parseHexInt(purged, 4, 2, false) * 75f / 100f - 48f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 3:
				try {
					// A raw value of 3200 gives 800.0; parseScanStatus reads the same field.
					float value = parseHexInt(purged, 6, 2, false) * 25f / 100f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 4:
				try {
					float value = parseHexInt(purged, 8, 1, false) * 125f / 100f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 5:
				try {
					float value = parseHexInt(purged, 9, 1, true) * 75f / 100f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 6:
				try {
					// A raw value of 10000 gives 63.40.
					float value = parseHexInt(purged, 10, 2, false) * 634f / 100000f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 7:
				try {
					// A raw value of 2048 gives 2048 × 100 / 4096 = 50.0.
					float value = parseHexInt(purged, 12, 2, false) * 100f / 4096f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 8:
				try {
					float value = parseHexInt(purged, 14, 2, false) * 100f / 65536f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 9:
				try {
					float value = parseHexInt(purged, 16, 2, false) * 75f / 3200f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 10:
				try {
					float value = parseHexInt(purged, 18, 2, false) / 10f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 11:
				try {
					// A raw value of 128 gives 128 / 256 + 0.5 = 1.00.
					float value = parseHexInt(purged, 20, 1, false) / 256f + 0.5f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 12:
				try {
					float value = parseHexInt(purged, 21, 1, false) / 200f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 13:
				try {
					float value = parseHexInt(purged, 22, 1, false) / 100f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 14:
				try {
					float value = parseHexInt(purged, 23, 1, false) / 200f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 15:
				try {
					// A raw value of 16384 gives 0.50.
					float value = parseHexInt(purged, 24, 2, false) / 32768f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 16:
				try {
					float value = parseHexInt(purged, 26, 1, false) / 64f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 17:
				try {
					// Read with the boolean argument set to true, unlike most fields here; a raw
					// value of 2500 gives 1.00.
					float value = parseHexInt(purged, 27, 2, true) * 4f / 10000f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 18:
				try {
					float value = parseHexInt(purged, 29, 2, false) / 32768f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 19:
				try {
					float value = parseHexInt(purged, 31, 1, true) / 4096f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.3f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 20:
				try {
					float value = parseHexInt(purged, 32, 1, false) / 256f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 21:
				try {
					// A raw value of 1000 gives 2.15.
					float value = parseHexInt(purged, 33, 2, false) * 0.00215f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 22:
				try {
					float value = parseHexInt(purged, 35, 1, false) * 75f / 100f - 48f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 23:
				try {
					float value = parseHexInt(purged, 36, 2, false) * 100f / 65536f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 24:
				try {
					float value = parseHexInt(purged, 38, 2, false) / 16384f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 25:
				try {
					float value = parseHexInt(purged, 40, 1, true) * 75f / 100f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 26:
				try {
					// Shown as a whole number; a raw value of 90 gives 900.
					int value = parseHexInt(purged, 41, 1, false) * 10;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.valueOf(value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 27:
				try {
					float value = parseHexInt(purged, 42, 2, true) * 100f / 32768f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 28:
				try {
					float value = parseHexInt(purged, 44, 2, false) / 10f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 29:
				try {
					float value = parseHexInt(purged, 46, 2, true) * 100f / 32768f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 30:
				try {
					float value = parseHexInt(purged, 48, 2, true) * 100f / 32768f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.2f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 31:
				try {
					float value = parseHexInt(purged, 50, 1, false) * 75f / 100f - 48f;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.format("%.1f", value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 32:
				try {
					// Cases 32 to 65 are flags. The byte at position 51 gives bits 0, 2, 5 and 6.
					// The bytes at 52 give bits 0 to 5, and the bytes at 53, 54 and 55 give bits 0
					// to 7. A set bit shows the first label and stores 1. A byte of 0x21 at 51
					// sets cases 32 and 34 and clears 33 and 35.
					boolean boolVal = (parseHexInt(purged, 51, 1, false) & 1) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 33:
				try {
					boolean boolVal = (parseHexInt(purged, 51, 1, false) & 4) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 34:
				try {
					boolean boolVal = (parseHexInt(purged, 51, 1, false) & 0x20) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 35:
				try {
					boolean boolVal = (parseHexInt(purged, 51, 1, false) & 0x40) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 36:
				try {
					boolean boolVal = (parseHexInt(purged, 52, 1, false) & 1) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 37:
				try {
					boolean boolVal = (parseHexInt(purged, 52, 1, false) & 2) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 38:
				try {
					boolean boolVal = (parseHexInt(purged, 52, 1, false) & 4) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 39:
				try {
					boolean boolVal = (parseHexInt(purged, 52, 1, false) & 8) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 40:
				try {
					boolean boolVal = (parseHexInt(purged, 52, 1, false) & 0x10) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 41:
				try {
					boolean boolVal = (parseHexInt(purged, 52, 1, false) & 0x20) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 42:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 1) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);

					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 43:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 2) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 44:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 4) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 45:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 8) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 46:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 0x10) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 47:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 0x20) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 48:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 0x40) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 49:
				try {
					boolean boolVal = (parseHexInt(purged, 53, 1, false) & 0x80) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 50:
				try {
					// The same bit that parseScanStatus reads to choose the tolerance state.
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 1) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 51:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 2) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 52:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 4) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 53:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 8) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 54:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 0x10) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 55:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 0x20) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 56:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 0x40) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 57:
				try {
					boolean boolVal = (parseHexInt(purged, 54, 1, false) & 0x80) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 58:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 1) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 59:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 2) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 60:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 4) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 61:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 8) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 62:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 0x10) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 63:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 0x20) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 64:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 0x40) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 65:
				try {
					boolean boolVal = (parseHexInt(purged, 55, 1, false) & 0x80) != 0;
					values[paramIndex] = boolVal ? 1 : 0;
					params[paramIndex].updateValues(boolVal ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, boolVal));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 66:
				try {
					// A raw value of 500 gives 3000.
					int value = parseHexInt(purged, 56, 2, false) * 6;
					values[paramIndex] = value;
					params[paramIndex].updateValues(String.valueOf(value));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, value));
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			case 67:
				// Raw hex text, no limit check
				try {

					// Stored as 0, so the recorder gets no number for this row.
					values[paramIndex] = 0.0f;

					// Four characters from index 116 are shown as they are, with no limit check.
					String error = purged.substring(116, 120);

					params[paramIndex].updateValues(error);
				} catch (IndexOutOfBoundsException e) {
				}
				break;

			}

		}

	}

	/**
	 * Decodes a group 2 reply into its rows only; nothing is written to values, so group 2 is not
	 * recorded. The first four fields are signed readings, the next five are raw integers, then
	 * come flags, and the last four are raw integers read through a float.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup2(String purged) {

		for (int paramIndex : group2Indices) {
			float fval;
			switch (paramIndex) {
			case 0:
				try {
					int param = parseHexInt(purged, 18, 2, true);
					// A raw value of 16384 gives 16384 × 8.583069e-05 − 2.8125 = −1.406.
					float sensor = param * 8.583069e-05f - 2.8125f;
					params[paramIndex].updateValues(String.format("%.3f", sensor));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, sensor));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 1:
				try {
					int param = parseHexInt(purged, 22, 2, true);
					float sensor = param * 8.583069e-05f - 2.8125f;
					params[paramIndex].updateValues(String.format("%.3f", sensor));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, sensor));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 2:
				try {
					int param = parseHexInt(purged, 26, 2, true);
					float sensor = param * 8.583069e-05f - 2.8125f;
					params[paramIndex].updateValues(String.format("%.3f", sensor));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, sensor));
				} catch (IndexOutOfBoundsException e) {

				}
				break;
			case 3:
				try {
					int param = parseHexInt(purged, 30, 2, true);
					float sensor = param * 8.583069e-05f - 2.8125f;
					params[paramIndex].updateValues(String.format("%.3f", sensor));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, sensor));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 4:
				try {
					// Cases 4 to 8 show the raw integer and check it unscaled.
					int param = parseHexInt(purged, 34, 2, false);
					String sensor = String.valueOf(param);
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, param));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 5:
				try {
					int param = parseHexInt(purged, 36, 2, false);
					String sensor = String.valueOf(param);
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, param));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 6:
				try {
					int param = parseHexInt(purged, 38, 2, false);
					String sensor = String.valueOf(param);
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, param));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 7:
				try {
					int param = parseHexInt(purged, 40, 2, false);
					String sensor = String.valueOf(param);
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, param));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 8:
				try {
					int param = parseHexInt(purged, 42, 2, false);
					String sensor = String.valueOf(param);
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, param));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 9:
				try {
					// Cases 9 to 15 are bits 0 to 6 of the byte at position 44, and cases 16 to 19
					// are bits 0 to 3 of the byte at 45; any set bit shows the first label.
					int param = 0x01 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 10:
				try {
					int param = 0x02 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 11:
				try {
					int param = 0x04 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 12:
				try {
					int param = 0x08 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 13:
				try {
					int param = 0x10 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 14:
				try {
					int param = 0x20 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 15:
				try {
					int param = 0x40 & parseHexInt(purged, 44, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 16:
				try {
					int param = 0x01 & parseHexInt(purged, 45, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 17:
				try {
					int param = 0x02 & parseHexInt(purged, 45, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 18:
				try {
					int param = 0x04 & parseHexInt(purged, 45, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 19:
				try {
					int param = 0x08 & parseHexInt(purged, 45, 1, false);
					String sensor = param != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1];
					params[paramIndex].updateValues(sensor);
					if (Main.onTolerances) {
						boolean yesno = param != 0;
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, yesno));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 20:
				try {
					// The integer is kept in a float for the limit check and shown cut back to an
					// integer.
					fval = parseHexInt(purged, 46, 2, false);
					params[paramIndex].updateValues(String.valueOf((int) fval));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, fval));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 21:
				try {
					fval = parseHexInt(purged, 48, 2, false);
					params[paramIndex].updateValues(String.valueOf((int) fval));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, fval));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 22:
				try {
					fval = parseHexInt(purged, 50, 2, false);
					params[paramIndex].updateValues(String.valueOf((int) fval));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, fval));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 23:
				try {
					fval = parseHexInt(purged, 52, 2, false);
					params[paramIndex].updateValues(String.valueOf((int) fval));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, fval));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			}
		}
	}

	/**
	 * Decodes a group 3 reply into its rows with a fixed scale per field; as in group 2, values is
	 * not touched.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup3(String purged) {

		for (int paramIndex : group3Indices) {
			switch (paramIndex) {
			case 0:
				try {
					// A raw value of 106 gives 106 / 10.616, shown as 9.99.
					float f = (float) parseHexInt(purged, 2, 1, false) / 10.616f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 1:
				try {
					// A raw value of 128 gives 128 × 5 / 256 = 2.500.
					float f = parseHexInt(purged, 3, 1, false) * 5f / 256;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 2:
				try {
					float f = parseHexInt(purged, 4, 1, false) * 5f / 256;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 3:
				try {
					int param = parseHexInt(purged, 5, 2, false);
					float f = param / 10.f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 4:
				try {
					// A raw value of 1024 gives 1.250.
					float f = parseHexInt(purged, 7, 2, false) * 1.25f / 1024f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 5:
				try {
					float f = parseHexInt(purged, 9, 2, false) * 1.25f / 1024f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 6:
				try {
					// A raw value of 3103 gives 10.000.
					float f = (float) parseHexInt(purged, 11, 2, false) / 310.3f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 7:
				try {
					float f = (float) parseHexInt(purged, 13, 2, false) / 310.3f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 8:
				try {
					// A raw value of 200 gives 5.000.
					float f = parseHexInt(purged, 15, 1, false) * 25f / 1000f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 9:
				try {
					// Doubled and shown as an integer; a raw value of 1500 gives 3000.
					int f = 2 * parseHexInt(purged, 16, 2, false);
					params[paramIndex].updateValues(String.valueOf(f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 10:
				try {
					float f = parseHexInt(purged, 18, 1, false) * 25f / 1000f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 11:
				try {
					int f = 2 * parseHexInt(purged, 19, 2, false);
					params[paramIndex].updateValues(String.valueOf(f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 12:
				try {
					// A raw value of 65535 gives 5.000.
					float f = (float) parseHexInt(purged, 21, 2, false) / 13107f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 13:
				try {
					float f = 0.0942f * parseHexInt(purged, 23, 1, false);
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 14:
				try {
					int f = parseHexInt(purged, 24, 1, false);
					params[paramIndex].updateValues(String.valueOf(f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 15:
				try {
					// Cases 15 to 18 are bits 0 to 3 of the byte at position 26.
					boolean b = (0x01 & parseHexInt(purged, 26, 1, false)) != 0;
					params[paramIndex].updateValues(b ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, b));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 16:
				try {
					boolean b = (0x02 & parseHexInt(purged, 26, 1, false)) != 0;
					params[paramIndex].updateValues(b ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, b));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 17:
				try {
					boolean b = (0x04 & parseHexInt(purged, 26, 1, false)) != 0;
					params[paramIndex].updateValues(b ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, b));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 18:
				try {
					boolean b = (0x08 & parseHexInt(purged, 26, 1, false)) != 0;
					params[paramIndex].updateValues(b ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkBoolLimit(paramIndex, b));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			}

		}

	}

	/**
	 * Decodes a group 5 reply into text rows with no tolerance checks and no recording. The first
	 * four rows are text decoded from fixed character ranges. Counters read through
	 * parseReversedHexLong follow, and a value with every bit set is shown as an empty row. The
	 * last three rows are a yes/no byte and two plain numbers.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup5(String purged) {

		for (int paramIndex : group5Indices) {

			switch (paramIndex) {
			case 0:
				try {
					// The four text ranges, [4,38), [38,58), [58,72) and [72,86), follow one
					// another with no gap.
					params[paramIndex].updateValues(DiagFragment.decodeHexText(purged.substring(4, 38), true));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 1:
				try {
					params[paramIndex].updateValues(DiagFragment.decodeHexText(purged.substring(38, 58), true));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 2:
				try {
					params[paramIndex].updateValues(DiagFragment.decodeHexText(purged.substring(58, 72), true));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 3:
				try {
					params[paramIndex].updateValues(DiagFragment.decodeHexText(purged.substring(72, 86), true));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 4:
				try {

					// Four-wide counters test for 0xFFFFFFFF; any other value is shown divided by
					// 10, so 12345 becomes "1234.5".
					long time = parseReversedHexLong(purged, 43, 4, false);
					if (time == 0xFFFFFFFFL) {
						params[paramIndex].updateValues("");
					} else {
						double timeDouble = (double) time;
						params[paramIndex].updateValues(String
								.format("%.1f", timeDouble / 10.0));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 5:
				try {

					// Divided by 100 with two decimals, so 12345 becomes "123.45".
					long time = parseReversedHexLong(purged, 47, 4, false);
					if (time == 0xFFFFFFFFL) {
						params[paramIndex].updateValues("");
					} else {
						double timeDouble = (double) time;
						params[paramIndex].updateValues(String
								.format("%.2f", timeDouble / 100.0));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 6:
				try {
					long counter = parseReversedHexLong(purged, 51, 4, false);
					if (counter == 0xFFFFFFFFL) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatMinutesDays(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 7:
				try {
					// Two-wide counters test for 0xFFFF instead of the four-wide value.
					long counter = parseReversedHexLong(purged, 55, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatHoursMinutesSeconds(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 8:
				try {
					long counter = parseReversedHexLong(purged, 57, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						// Cases 8, 11 to 14 and 16 to 19 go through formatDaysHoursMinutes, and
						// cases 9, 10 and 15 show the plain count.
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 9:
				try {
					long counter = parseReversedHexLong(purged, 59, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(String.valueOf(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 10:
				try {
					long counter = parseReversedHexLong(purged, 61, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(String.valueOf(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 11:
				try {
					long counter = parseReversedHexLong(purged, 63, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 12:
				try {
					long counter = parseReversedHexLong(purged, 65, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 13:
				try {
					long counter = parseReversedHexLong(purged, 67, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 14:
				try {
					long counter = parseReversedHexLong(purged, 69, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 15:
				try {
					long counter = parseReversedHexLong(purged, 71, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(String.valueOf(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 16:
				try {
					long counter = parseReversedHexLong(purged, 73, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 17:
				try {
					long counter = parseReversedHexLong(purged, 75, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 18:
				try {
					long counter = parseReversedHexLong(purged, 77, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 19:
				try {
					long counter = parseReversedHexLong(purged, 79, 2, false);
					if (counter == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(formatDaysHoursMinutes(counter));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 20:
				try {
					// Any non-zero byte shows the first label.
					int state = parseHexInt(purged, 81, 1, false);
					params[paramIndex].updateValues(state != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 21:
				try {

					// Read with parseHexLong, not the reversed reader used above, and shown
					// without scaling unless it is 0xFFFF.
					long voltage = parseHexLong(purged, 82, 2, false);
					if (voltage == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(String.valueOf(voltage));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 22:
				try {

					long voltage = parseHexLong(purged, 84, 2, false);
					if (voltage == 0xFFFF) {
						params[paramIndex].updateValues("");
					} else {
						params[paramIndex].updateValues(String.valueOf(voltage));
					}
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			}

		}
	}

	/**
	 * Decodes a group 7 reply into its rows and checks each against limits when tolerances are on;
	 * values is not touched.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup7(String purged) {

		for (int paramIndex : group7Indices) {
			switch (paramIndex) {
			case 0:
				try {
					// A raw value of 65535 gives 65535 / 13107 = 5.000.
					float f = parseHexInt(purged, 18, 2, false) / 13107f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 1:
				try {
					float f = parseHexInt(purged, 20, 2, false) / 13107f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 2:
				try {
					float f = parseHexInt(purged, 22, 2, false) / 13107f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 3:
				try {
					float f = parseHexInt(purged, 24, 2, false) / 13107f;
					params[paramIndex].updateValues(String.format("%.3f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 4:
				try {
					// Cases 4 to 9 read one-wide fields at positions 26 to 31; a raw value of 100
					// gives 75.00.
					float f = parseHexInt(purged, 26, 1, false) * 75f / 100f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 5:
				try {
					float f = parseHexInt(purged, 27, 1, false) * 75f / 100f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 6:
				try {
					float f = parseHexInt(purged, 28, 1, false) * 75f / 100f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 7:
				try {
					float f = parseHexInt(purged, 29, 1, false) * 75f / 100f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 8:
				try {
					float f = parseHexInt(purged, 30, 1, false) * 75f / 100f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 9:
				try {
					float f = parseHexInt(purged, 31, 1, false) * 75f / 100f;
					params[paramIndex].updateValues(String.format("%.2f", f));
					if (Main.onTolerances)
						params[paramIndex].setIndex(checkFloatLimit(paramIndex, f));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			}
		}
	}

}
